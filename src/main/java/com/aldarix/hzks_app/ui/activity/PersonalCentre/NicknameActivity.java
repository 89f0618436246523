/*
 * Lets the user edit a nickname of up to 15 characters and send it through a presenter. The field
 * is prefilled from the stored "userName", and a text watcher cuts longer input and shows an "n /
 * 15" counter. The save button checks the input, then calls doGetSccUserUpdate with the stored
 * token. The presenter passes the raw JSON reply to showSccUserUpdate: on success the trimmed
 * nickname goes back as the "nickname" extra with result code 0x1, code 401 opens the login
 * screen, and any other reply shows a message.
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
import com.aldarix.hzks_app.presenter.NicknameActivityPresenter.NicknameActivityContract;
import com.aldarix.hzks_app.presenter.NicknameActivityPresenter.NicknameActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.SccUserUpdateInfo;
import com.aldarix.hzks_app.ui.utils.ProhibitEmojiUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;

/**
 * describle 设置昵称页面
 */
public class NicknameActivity extends BaseActivity implements NicknameActivityContract.View {

    private static final String TAG = "NicknameActivity";
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_conservation)
    TextView mConservation;
    @BindView(R.id.et_nickname)
    EditText mNickname;
    @BindView(R.id.tv_totality)
    TextView mTotality;
    /**
     * Created and attached in initVariables, before any click can reach doGetSccUserUpdate.
     */
    private NicknameActivityContract.Presenter mPresenter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void initVariables() {
        mPresenter = new NicknameActivityPresenter();
        mPresenter.attachView(this);
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("设置昵称");
        mConservation.setVisibility(View.VISIBLE);
        // Gets the same limit of 15 that the watcher below applies.
        ProhibitEmojiUtil.getInstance().setProhibitEmoji(mNickname, 15);
        String name = (String) SPUtils.get(this, "userName", "");
        // The watcher is added before setText, so the prefilled name already updates the counter.
        setEditFocusa();
        mNickname.setText(name);
        // Puts the cursor at the end of the prefilled name.
        mNickname.setSelection(mNickname.getText().toString().length());
    }

    private void setEditFocusa() {
        mNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher removes itself so its own setText does not call it again, and it is
                // added back afterwards; for example, pasting 18 characters keeps the first 15 and
                // puts the cursor at 15, while 7 characters show "7 / 15".
                mNickname.removeTextChangedListener(this);
                if (s.length() > 15) {
                    mNickname.setText(s.toString().substring(0, 15));
                    mNickname.setSelection(15);
                } else {
                    s.length();
                    mTotality.setText(s.length() + " / 15");
                }
                mNickname.addTextChangedListener(this);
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

    @OnClick({R.id.ll_back, R.id.tv_conservation})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back returns an empty nickname.
                setBackData("");
                break;
            case R.id.tv_conservation:
                // Input that is empty or only whitespace is rejected before any request is made.
                if (TextUtils.isEmpty(mNickname.getText().toString().trim())) {
                    ToastUtils.showShort("请先设置您的昵称");
                    return;
                }
                // The length check uses the trimmed text, so leading and trailing spaces do not
                // count toward the 15.
                if (mNickname.getText().toString().trim().length() > 15) {
                    ToastUtils.showShort("设置您的昵称不能超过10个文字");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("userName", mNickname.getText().toString().trim());
                String token = (String) SPUtils.get(this, "token", "");
                // Cancels any OkHttpUtils request tagged "sccUserUpdate" before starting a new
                // one.
                OkHttpUtils.getInstance().cancelTag("sccUserUpdate");
                mPresenter.doGetSccUserUpdate(map, token);
                break;
        }
    }

    private void setBackData(String userName) {
        Intent intent = new Intent();
        intent.putExtra("nickname", userName);
        // The caller receives result code 0x1 both on success and on back, and tells them apart by
        // the "nickname" extra.
        setResult(0x1, intent);
        finish();
    }


    @Override
    public void showSccUserUpdate(String userUpdate) {
        Log.d(TAG, "res=" + userUpdate);
        try {
            // Any parse failure is caught and only logged, which leaves the screen open.
            SccUserUpdateInfo sccUserUpdateInfo = JSON.parseObject(userUpdate, SccUserUpdateInfo.class);
            if (sccUserUpdateInfo != null && sccUserUpdateInfo.isSuccess()) {
                if (mNickname != null) {
                    // The nickname sent back is read again from the field, not taken from the
                    // reply.
                    setBackData(mNickname.getText().toString().trim());
                }
            } else if (sccUserUpdateInfo != null && sccUserUpdateInfo.getCode() == 401) {
                ToastUtils.showShort(sccUserUpdateInfo.getMsg());
                Router.navigateToLogInActivity(NicknameActivity.this, false);
            } else {
                // If parsing returned null, a fixed fallback message is shown in place of the
                // server's message.
                ToastUtils.showShort(sccUserUpdateInfo != null ? sccUserUpdateInfo.getMsg() : "昵称设置失败，请稍后重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
