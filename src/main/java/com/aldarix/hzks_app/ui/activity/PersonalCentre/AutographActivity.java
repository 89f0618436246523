/*
 * Lets the user edit a signature of at most 20 characters and save it to the server as "remark".
 * initViews passes the field to ProhibitEmojiUtil, attaches a watcher that cuts input to 20 and
 * updates the "n/20" counter, then fills the field with the stored remark. Saving sends the
 * trimmed text and the stored token to the presenter. On success, or on back, the screen finishes
 * with result code 2 and puts the signature in the "Autograph" extra, empty on back.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.AutographActivityPresenter.AutographActivityContract;
import com.aldarix.hzks_app.presenter.AutographActivityPresenter.AutographActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.SccUserUpdateInfo;
import com.aldarix.hzks_app.ui.utils.ProhibitEmojiUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;

public class AutographActivity extends BaseActivity implements AutographActivityContract.View {
  private static final String TAG = "AutographActivity";
  @BindView(R.id.tv_title)
  TextView mTitle;
  @BindView(R.id.tv_conservation)
  TextView mConservation;
  @BindView(R.id.et_Autograph)
  EditText mAutograph;
  @BindView(R.id.tv_totality)
  TextView mTotality;

  private AutographActivityContract.Presenter mPresenter;

  @OnClick({R.id.ll_back, R.id.tv_conservation})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        // Back returns an empty "Autograph" extra under the same result code 2 as a save.
        setBackData("");
        break;
      case R.id.tv_conservation:
        if (TextUtils.isEmpty(mAutograph.getText().toString().trim())) {
          ToastUtils.showShort("请先设置您的签名");
        } else if (mAutograph.getText().toString().trim().length() > 20) {
          ToastUtils.showShort("设置您的签名不能超过10个文字");
        } else {
          HashMap<String, String> map = new HashMap<>();
          // The remark is sent as plain trimmed text; the answer arrives in showSccUserUpdate.
          map.put("remark", mAutograph.getText().toString().trim());
          String token = (String) SPUtils.get(this, "token", "");
          OkHttpUtils.getInstance().cancelTag("sccUserUpdate");
          mPresenter.doGetSccUserUpdate(map, token);
        }
    }
  }

  /**
   * Result code 2 is fixed for both back and save, so the caller tells them apart only by the
   * extra's content.
   */
  private void setBackData(String Autograph) {
    Intent intent = new Intent();
    intent.putExtra("Autograph", Autograph);
    setResult(2, intent);
    finish();
  }

  @Override
  protected Object getContentView() {
    return R.layout.activity_autograph;
  }

  @Override
  protected void initVariables() {
    mPresenter = new AutographActivityPresenter();
    mPresenter.attachView(this);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    mTitle.setText("设置签名");
    mConservation.setVisibility(View.VISIBLE);
    ProhibitEmojiUtil.getInstance().setProhibitEmoji(mAutograph, 20);
    String remark = (String) SPUtils.get(this, "remark", "");
    // The watcher is added before setText, so the counter shows the saved signature's length.
    setEditFocusa();
    mAutograph.setText(remark);
    mAutograph.setSelection(mAutograph.getText().toString().length());
  }

  private void setEditFocusa() {
    mAutograph.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The listener is removed while it calls setText and added back afterwards, so the
        // truncating setText does not re-enter this method.
        mAutograph.removeTextChangedListener(this);
        if (charSequence.length() > 20) {
          // Example: pasting 25 characters keeps the first 20 and puts the cursor at position 20.
          mAutograph.setText(charSequence.toString().substring(0, 20));
          mAutograph.setSelection(20);
          mTotality.setText(charSequence.length() + "/20");
        } else {
          int length = charSequence.length();
          mTotality.setText(charSequence.length() + "/20");
        }
        mAutograph.addTextChangedListener(this);
      }


      @Override
      public void afterTextChanged(Editable editable) {
        Log.d(TAG, "editable=" + editable.toString());
      }
    });
  }

  @Override
  protected void loadData() {

  }

  @Override
  public void showSccUserUpdate(String res) {
    Log.d(TAG, "res=" + res);
    try {
      SccUserUpdateInfo sccUserUpdateInfo = JSON.parseObject(res, SccUserUpdateInfo.class);
      if (sccUserUpdateInfo != null && sccUserUpdateInfo.isSuccess()) {
        // The success path reads the saved text from mAutograph; if it is null, nothing happens
        // and the screen stays open.
        if (mAutograph != null) {
          setBackData(mAutograph.getText().toString().trim());
        }
      } else if (sccUserUpdateInfo != null && sccUserUpdateInfo.getCode() == 401) {
        ToastUtils.showShort(sccUserUpdateInfo.getMsg());
        Router.navigateToLogInActivity(AutographActivity.this, false);
      } else {
        ToastUtils.showShort(sccUserUpdateInfo != null ? sccUserUpdateInfo.getMsg() : "签名设置失败");
      }
    } catch (Exception e) {
      e.printStackTrace();
      ToastUtils.showShort("签名设置失败");
    }
  }
}
