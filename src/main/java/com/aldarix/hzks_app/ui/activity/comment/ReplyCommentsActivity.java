/*
 * Lets the user write a reply to a comment and send it, optionally as anonymous. The launching
 * intent supplies a map of reply fields. Sending adds anonymityFlag from the switch state and the
 * trimmed text, then passes the map and the stored token to the presenter. A text watcher caps the
 * input at 200 characters and updates the counter, and a focus listener shows the hint only when
 * the box is unfocused and empty. A successful response closes the screen, and a 401 opens the
 * login screen.
 */
package com.aldarix.hzks_app.ui.activity.comment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.ReplyCommentsActivityPresenter.ReplyCommentsActivityContract;
import com.aldarix.hzks_app.presenter.ReplyCommentsActivityPresenter.ReplyCommentsActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.widget.SwitchButton;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;

public class ReplyCommentsActivity extends BaseActivity implements ReplyCommentsActivityContract.View {

    private static final String TAG = "ReplyCommentsActivity";

    private ReplyCommentsActivityContract.Presenter mPresenter;

    /**
     * Request fields from the intent, such as replyCommentId, replyParentId and toUserId. Each
     * send writes anonymityFlag and replyContent into this same map, so a resend overwrites them.
     */
    private HashMap<String, String> hashMap;
    /**
     * Switch state, false until the switch is toggled.
     */
    private boolean mIson;

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.tv_hint)
    TextView mHint;
    @BindView(R.id.tv_totality)
    TextView mTotality;
    @BindView(R.id.but_send)
    Button mSend;
    //要上传的
    @BindView(R.id.et_comment)
    EditText mComment;

    @OnClick({R.id.ll_back, R.id.but_send})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.but_send:
                setSendOk();
                break;
            default:
                break;
        }
    }

    private void setSendOk() {
        // Whitespace-only input counts as empty: "  " sends nothing and only shows a toast.
        String trim = mComment.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showShort("您还没有发表任何评论！");
        } else {
            try {
                String token = (String) SPUtils.get(this, "token", "");

                // "1" when the switch is on, "0" otherwise.
                hashMap.put("anonymityFlag", mIson ? "1" : "0");
                hashMap.put("replyContent", mComment.getText().toString().trim());

                //取消请求
                OkHttpUtils.getInstance().cancelTag("SccCommentsReply");
                mPresenter.doGetSccCommentsReply(hashMap, token);
            } catch (Exception e) {
                // Any exception while sending is only printed; no toast appears.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_reply_comments;
    }

    @Override
    protected void initVariables() {
        mPresenter = new ReplyCommentsActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("回复评论");

        // The intent must carry a serializable HashMap under "hashMap". With no extras,
        // getExtras() is null and this line throws.
        hashMap = (HashMap<String, String>) getIntent().getExtras().getSerializable("hashMap");
        initViewData();

        setEditFocusa();
    }

    private void initViewData() {
        // Forced off at the start, so mIson's default of false matches what the switch shows.
        switchButton.setToggleOff();
        switchButton.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                mIson = on;
            }
        });
    }

    private void setEditFocusa() {
        //监听焦点
        mComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The hint hides on focus. On losing focus it reappears only if the trimmed
                    // text is empty, so text left in the box keeps it hidden.
                    mHint.setVisibility(View.GONE);
                } else {
                    String trim = mComment.getText().toString().trim();
                    if (trim.length() == 0) {
                        mHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //移除监听
                mComment.removeTextChangedListener(this);
                // Pasting text up to 230 characters cuts it to the first 200, moves the cursor to
                // position 200 and shows a toast; the counter then reads "200 / 200".
                if (s.length() > 200) {
                    mComment.setText(s.toString().substring(0, 200));
                    mComment.setSelection(200);
                    ToastUtils.showShort("输入已超过200字，请修改后在发送！");
                } else if (s.length() > 0) {

                }
                //重新添加监听
                mComment.addTextChangedListener(this);
                // Past 200, s still holds the text before the cut, so the box is counted.
                mTotality.setText(mComment.length() + " / 200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "editable=" + s.toString());
            }
        });
    }

    @Override
    public void showSccCommentsReply(String commentsReply) {
        Log.d(TAG, "res=" + commentsReply);
        try {
            BaseInfo baseInfo = com.alibaba.fastjson.JSON.parseObject(commentsReply, BaseInfo.class);
            if (baseInfo != null && baseInfo.isSuccess()) {
                ToastUtils.showShort("回复评论成功！");
                finish();
            } else {
                if (baseInfo != null && baseInfo.getCode() == 401) {
                    ToastUtils.showShort(baseInfo.getMsg());
                    Router.navigateToLogInActivity(ReplyCommentsActivity.this, false);
                } else {
                    // Failures other than 401 show the server message, or a fixed failure text
                    // when parsing gave null.
                    ToastUtils.showShort(baseInfo != null ? baseInfo.getMsg() : "回复评论失败！");
                }
            }
        } catch (Exception e) {
            // Parse failures are only printed, and the screen stays open.
            e.printStackTrace();
        }
    }
}
