package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.utils.Utils;

/**
 * 关于我们：当前版本号，进入官方网站。
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_version)
    TextView mVersion;

    @OnClick({R.id.ll_back, R.id.ll_website})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_website:
                Router.navigateToOfficialWebsiteActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("关于我们");
        mVersion.setText("V" + Utils.getVersionName(this));
    }

    @Override
    protected void loadData() {

    }
}
