/*
 * Shows the user's mall points on a screen with a white status bar: initViews sets the title and
 * writes the "points" string from the launching intent's extras into the points text view, and the
 * back area closes the screen.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;

public class MyMallPointsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.Layout_title_bar)
    RelativeLayout mLayout_bar;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_jifen)
    TextView mJifen;

    @Override
    protected Object getContentView() {
        return R.layout.activity_my_mall_points;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ll_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            // ll_back is the only registered id, so every click that reaches this handler finishes
            // the activity.
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.white));
        mTitle.setText("我的积分");
        // Reads "points" as a String, so the caller must store it as a string; a missing key or
        // another type yields null, and the text view then shows empty text.
        String jifen = getIntent().getExtras().getString("points");
        mJifen.setText(jifen);
    }
}
