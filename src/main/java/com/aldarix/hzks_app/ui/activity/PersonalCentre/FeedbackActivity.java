package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import com.aldarix.hzks_app.presenter.FeedbackActivityPresenter.FeedbackActivityContract;
import com.aldarix.hzks_app.presenter.FeedbackActivityPresenter.FeedbackActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;

/**
 * 意见反馈：填写对 App 的意见（最多 200 字）并提交
 */
public class FeedbackActivity extends BaseActivity implements FeedbackActivityContract.View {

    private static final String TAG = "FeedbackActivity";
    private static final int MAX_LENGTH = 200;

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.et_content)
    EditText mContent;
    @BindView(R.id.tv_totality)
    TextView mTotality;

    private FeedbackActivityContract.Presenter mPresenter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initVariables() {
        mPresenter = new FeedbackActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("意见反馈");
        mContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        mTotality.setText("0/" + MAX_LENGTH);
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTotality.setText(s.length() + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                String content = mContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请填写您的意见或建议");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("content", content);
                String token = (String) SPUtils.get(this, "token", "");
                // 重复点击时只保留最后一次提交
                OkHttpUtils.getInstance().cancelTag("sccFeedbackAdd");
                mPresenter.doGetSccFeedbackAdd(map, token);
                break;
        }
    }

    @Override
    public void showSccFeedbackAdd(String data) {
        Log.d(TAG, "res=" + data);
        try {
            BaseInfo info = JSON.parseObject(data, BaseInfo.class);
            if (info != null && info.isSuccess()) {
                ToastUtils.showShort("提交成功，感谢您的反馈！");
                finish();
            } else if (info != null && info.getCode() == 401) {
                ToastUtils.showShort(info.getMsg());
                Router.navigateToLogInActivity(this, false);
            } else if (info != null) {
                ToastUtils.showShort(info.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
