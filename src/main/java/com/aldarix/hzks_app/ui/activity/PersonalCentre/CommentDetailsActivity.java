/*
 * Shows one comment reply passed in through the intent extra "resBean", loads the replies under it
 * into a list, and lets a shop member post a new reply. initVariables creates and attaches the
 * presenter, initViews reads the extra into mResBean and fills the header, and loadData asks the
 * presenter for the detail. The presenter answers with JSON strings through
 * showMyCommentsReplyInfoDetailed and showSccCommentsReply. mResBean is only set in initViews, so
 * loadData and the send button depend on initViews having run.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.CommentDetailsActivityPresenter.CommentDetailsActivityContract;
import com.aldarix.hzks_app.presenter.CommentDetailsActivityPresenter.CommentDetailsActivityPresenter;
import com.aldarix.hzks_app.ui.adapter.CommentDetailsAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.bean.MyCommentsInfo;
import com.aldarix.hzks_app.ui.bean.MyCommentsReplyInfoDetailedInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.widget.comment.view.CircleImageView;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;

/**
 * 查看评论
 */
public class CommentDetailsActivity extends BaseActivity implements CommentDetailsActivityContract.View {
    private static final String TAG = "CommentDetailsActivity";
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.comment_item_userName)
    TextView mCommentItemUserName;
    @BindView(R.id.comment_item_content)
    TextView mCommentItemContent;
    @BindView(R.id.comment_item_logo)
    CircleImageView mCommentItemLogo;
    @BindView(R.id.comment_item_time)
    TextView mCommentItemTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//评论列表
    @BindView(R.id.et_comment)
    EditText mComment;
    @BindView(R.id.tv_hint)
    TextView mHint;

    /**
     * Every network request on this screen goes through this presenter; it is created and attached
     * in initVariables.
     */
    private CommentDetailsActivityContract.Presenter mPresenter;
    /**
     * The comment passed in by the caller. Its user id, comment id and reply id choose both the
     * detail request and the target of a new reply.
     */
    private MyCommentsInfo.ResBean mResBean;
    private CommentDetailsAdapter mCommentDetailsAdapter;


    @OnClick({R.id.ll_back,
              R.id.but_send})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.but_send:// 发表回复
                // The checks run in order: non-blank text, then a stored deptId, then a reply that
                // does not come from the shop. Each failing check shows a toast and sends nothing.
                if (TextUtils.isEmpty(mComment.getText().toString().trim())) {
                    ToastUtils.showShort("您还没有发表任何评论！");
                    return;
                }
                if(TextUtils.isEmpty((String) SPUtils.get(this,"deptId",""))){
                    ToastUtils.showShort("只有加入店铺才能参与评论哦");
                    return;
                }
                if(!mResBean.isDeptReplyFlag()) {
                    HashMap<String,String> map = new HashMap<String,String>();
                    // The new reply stays on the same comment, uses the viewed reply as its parent
                    // and is addressed to the viewed reply's author; anonymityFlag is always sent
                    // as "0".
                    map.put("replyCommentId",String.valueOf(mResBean.getReplyCommentId()));
                    map.put("replyParentId",String.valueOf(mResBean.getReplyId()));
                    map.put("toUserId",String.valueOf(mResBean.getUserId()));
                    map.put("anonymityFlag","0");
                    map.put("replyContent",mComment.getText().toString().trim());
                    String token = (String) SPUtils.get(this, "token", "");
                    // Cancels any pending requests tagged "SccCommentsReply" before a new one is
                    // issued.
                    OkHttpUtils.getInstance().cancelTag("SccCommentsReply");
                    mPresenter.doGetSccCommentsReply(map,token);
                }else{
                    ToastUtils.showShort("店家评论暂不支持回复!");
                }
                break;
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_comment_details;
    }

    @Override
    protected void initVariables() {

        mPresenter = new CommentDetailsActivityPresenter();
        mPresenter.attachView(this);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("查看评论");
        // 收起软件盘
        hideKeyboard(mComment);

        // 获取接收的数据
        mResBean = (MyCommentsInfo.ResBean) getIntent().getExtras().getSerializable("resBean");
        // A header field is set only when the extra carries a value for it; otherwise the layout's
        // own text stays.
        if(mCommentItemUserName != null && mResBean.getCommentUserName()!= null){
            mCommentItemUserName.setText(mResBean.getCommentUserName());
        }
        if(mCommentItemContent != null && mResBean.getReplyContent()!= null){
            mCommentItemContent.setText(mResBean.getReplyContent());
        }
        if(mCommentItemTime != null && mResBean.getCommentTime()!= null){
            mCommentItemTime.setText(mResBean.getCommentTime());
        }
        if(mResBean.getReplyUserAvatar()!= null){
            // The avatar value is appended to a fixed host prefix before it is loaded into the
            // round image view.
            ImageLoadUtil.loadImage(CommentDetailsActivity.this, "http://api.shop.example" + mResBean.getReplyUserAvatar(), mCommentItemLogo);
        }

        setRecyclerView();
        setFocusChange();
    }

    /**
     * 当 EditText 获取焦点时隐藏 mHint 显示
     */
    private void setFocusChange() {
        // The hint lies over the input. It hides when the input gains focus and comes back on blur
        // only if the text is blank, so typed text is never covered.
        mComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    mHint.setVisibility(View.GONE);
                }else{
                    if (mComment.getText().toString().trim().length() == 0){
                        mHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 设置评论列表
     */
    private void setRecyclerView(){
        // 设置一个布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; showMyCommentsReplyInfoDetailed fills it through setNewData.
        mCommentDetailsAdapter = new CommentDetailsAdapter(R.layout.comment_details_item);
        recyclerView.setAdapter(mCommentDetailsAdapter);
    }

    @Override
    protected void loadData() {
        String token = (String) SPUtils.get(this, "token", "");
        // Cancels any pending request tagged "ReplyInfoDetailed" before the detail is requested
        // again.
        OkHttpUtils.getInstance().cancelTag("ReplyInfoDetailed");
        mPresenter.doGetMyCommentsReplyInfoDetailed(mResBean.getUserId(),mResBean.getReplyCommentId(),
                mResBean.getReplyId(),token);
    }

    // 用户评论详情
    @Override
    public void showMyCommentsReplyInfoDetailed(String res) {
        Log.d(TAG, "res=" + res);
        MyCommentsReplyInfoDetailedInfo replyInfoDetailedInfo = null;
        try {

            replyInfoDetailedInfo = JSON.parseObject(res, MyCommentsReplyInfoDetailedInfo.class);
            if (replyInfoDetailedInfo != null && replyInfoDetailedInfo.isSuccess()) {
                // Each successful detail response lowers the stored unread counter by one but
                // never below zero; for example, 3 becomes 2 and 0 stays 0.
                int UnreadReplyCount = (int) SPUtils.get(this, "UnreadReplyCount", 0);
                if(UnreadReplyCount>0){
                    UnreadReplyCount = UnreadReplyCount -1;
                    SPUtils.put(this,"UnreadReplyCount",UnreadReplyCount);
                }
                // A missing or empty list leaves the adapter as it is instead of clearing it.
                if(replyInfoDetailedInfo.getRes() != null && replyInfoDetailedInfo.getRes().size()>0){
                    mCommentDetailsAdapter.setNewData(replyInfoDetailedInfo.getRes());
                }

            }
        } catch (Exception e) {
            // Parse failures are only logged, and the list keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    // 用户评论回复提交
    @Override
    public void showSccCommentsReply(String res) {
        Log.d(TAG, "res=" + res);
        BaseInfo baseInfo = null;
        try {

            baseInfo = JSON.parseObject(res, BaseInfo.class);
            if (baseInfo != null && baseInfo.isSuccess()) {
               ToastUtils.showShort("回复评论成功！");
               finish();
            } else if (baseInfo != null && baseInfo.getCode() == 401) {
                String msg = baseInfo.getMsg();
                ToastUtils.showShort(msg);
                // 跳转登录界面
                Router.navigateToLogInActivity(this, false);
            } else {
                // Any other failure shows the server's message, or the generic failure toast when
                // parsing returned nothing.
                ToastUtils.showShort(baseInfo != null ? baseInfo.getMsg() : "回复评论失败！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON lands here and shows the same generic failure toast.
            ToastUtils.showShort("回复评论失败！");
        }
    }

    /**
     * InputMethodManager - 获取系统服务输入法管理器
     * toggleSoftInput() - 显示或关闭输入法 两个参数  第一个：总填写：0
     */
    private void showInputMethod(Context context) {
        InputMethodManager inputManeger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard: it shows it when hidden and hides it when shown.
        inputManeger.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method manager reports itself active; the view's
        // application window token names the window the keyboard is hidden from.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
