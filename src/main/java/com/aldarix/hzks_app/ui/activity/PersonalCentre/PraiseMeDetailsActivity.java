/*
 * Shows one of the user's comments and the people who liked it. The comment's author and text come
 * from a serialized bean in the launching intent. initViews fills them in and sets up an empty
 * list. loadData then asks the presenter for the likers, using the comment's id and the stored
 * token. The presenter hands the raw JSON back through showMyCommentsZanDetailed, which fills in
 * the count and the adapter, or reacts to an error code.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.PraiseMeDetailsActivityPresenter.PraiseMeDetailsActivityContract;
import com.aldarix.hzks_app.presenter.PraiseMeDetailsActivityPresenter.PraiseMeDetailsActivityPresenter;
import com.aldarix.hzks_app.ui.adapter.PraiseMeAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.MyCommentsZanInfo;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.lzy.okhttputils.OkHttpUtils;

/**
 * 点赞详情：我的一条评论，以及给它点过赞的人
 */
public class PraiseMeDetailsActivity extends BaseActivity implements PraiseMeDetailsActivityContract.View {
    private static final String TAG = "PraiseMeDetailsActivity";
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.comment_item_userName)
    TextView mUserName;
    @BindView(R.id.comment_item_content)
    TextView mContent;
    @BindView(R.id.tv_zan_count)
    TextView mZanCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//点赞列表

    private PraiseMeDetailsActivityContract.Presenter mPresenter;
    private MyCommentsZanInfo.ResBean mResBean;
    private PraiseMeAdapter mPraiseMeAdapter;

    @OnClick(R.id.ll_back)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_praise_me_details;
    }

    @Override
    protected void initVariables() {
        // Attached to this view so that the presenter's response can reach
        // showMyCommentsZanDetailed.
        mPresenter = new PraiseMeDetailsActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("点赞详情");
        // 获取接收的数据
        mResBean = (MyCommentsZanInfo.ResBean) getIntent().getExtras().getSerializable("resBean");
        // The launching intent must carry a serializable 'resBean' extra. Its comment id drives
        // the request made in loadData.
        mUserName.setText(mResBean.getUserName());
        mContent.setText(mResBean.getContent());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPraiseMeAdapter = new PraiseMeAdapter(R.layout.praise_me_item);
        recyclerView.setAdapter(mPraiseMeAdapter);
    }

    @Override
    protected void loadData() {
        // A missing token reads as an empty string and is sent as it is. Any pending OkHttpUtils
        // request tagged PraiseMeDetails is cancelled before the new request goes out.
        String token = (String) SPUtils.get(this, "token", "");
        OkHttpUtils.getInstance().cancelTag("PraiseMeDetails");
        mPresenter.doGetMyCommentsZanDetailed(String.valueOf(mResBean.getCommentId()), token);
    }

    // 这条评论的点赞
    @Override
    public void showMyCommentsZanDetailed(String res) {
        Log.d(TAG, "res=" + res);
        try {
            MyCommentsZanInfo zanInfo = JSON.parseObject(res, MyCommentsZanInfo.class);
            if (zanInfo != null && zanInfo.isSuccess()) {
                // The count is the number of entries returned; for example, three entries give "3
                // 人赞了这条评论".
                mZanCount.setText(zanInfo.getRes().size() + " 人赞了这条评论");
                mPraiseMeAdapter.setNewData(zanInfo.getRes());
            } else if (zanInfo != null && zanInfo.getCode() == 401) {
                // Code 401 shows the server's message and opens the login screen. Any other
                // failure only shows the message, and a null parse result changes nothing.
                ToastUtils.showShort(zanInfo.getMsg());
                // 跳转登录界面
                Router.navigateToLogInActivity(this, false);
            } else if (zanInfo != null) {
                ToastUtils.showShort(zanInfo.getMsg());
            }
        } catch (Exception e) {
            // A malformed body is logged, and the screen stays as it was.
            e.printStackTrace();
        }
    }
}
