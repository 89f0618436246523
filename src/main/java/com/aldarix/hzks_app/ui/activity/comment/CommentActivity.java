/*
 * Lets a user write a comment of up to 200 characters, pick tags from a server-supplied list and
 * choose to post anonymously, then sends it through a presenter. initVariables creates and
 * attaches the presenter. loadData asks it for tag types using the saved token, and
 * showSccCommentsType fills the tag layout from the reply. Selected tags are kept as positions in
 * mSet, and setSend turns them back into type codes from sccCommentsType, so that list and the
 * shown tags must stay in step. Both server replies are parsed as JSON, and a 401 code sends the
 * user to login.
 */
package com.aldarix.hzks_app.ui.activity.comment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.aldarix.hzks_app.presenter.CommentActivityPresenter.CommentActivityContract;
import com.aldarix.hzks_app.presenter.CommentActivityPresenter.CommentActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.bean.SccCommentsTypeInfo;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.widget.SwitchButton;
import com.lzy.okhttputils.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class CommentActivity extends BaseActivity implements CommentActivityContract.View {

    @BindView(R.id.flow)
    TagFlowLayout mFlow;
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
    @BindView(R.id.et_comment)
    EditText mComment;
    private TagAdapter mTagAdapter;
    /**
     * Holds the tag rows in display order; positions in mSet index into this list.
     */
    private List<SccCommentsTypeInfo.ResBean> sccCommentsType = new ArrayList<>();
    private String TAG = "CommentActivity";
    /**
     * Anonymity choice copied from the switch; it stays false until the user turns the switch on.
     */
    private boolean mIson;
    private CommentActivityContract.Presenter mPresenter;
    /**
     * Department id from the launching intent, passed to the tag-type request.
     */
    private int mDeptId;

    @OnClick({R.id.ll_back, R.id.but_send})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.but_send:
                setSend();
                break;
        }
    }

    /**
     * Positions of the tags selected now, or null until the first selection callback.
     */
    private Set<Integer> mSet;

    private void setSend() {
        // Input made only of whitespace counts as empty, and nothing is sent.
        if (TextUtils.isEmpty(mComment.getText().toString().trim())) {
            ToastUtils.showShort("您还没有发表任何评论！");
            return;
        }
        String deptId = (String) SPUtils.get(this, "deptId", "");
        try {
            List<String> mList = new ArrayList<>();
            if (mSet != null) {
                // Maps each selected position to its type code in the set's iteration order; for
                // example, positions 0 and 2 over types A, B, C give A and C, which are joined
                // below as "A,C,".
                for (Integer next : mSet) {
                    mList.add(sccCommentsType.get(next).getCommentType());
                }
            }
            StringBuffer mTags = new StringBuffer();
            for (int i = 0; i < mList.size(); i++) {
                mTags = mTags.append(mList.get(i)).append(",");
            }
            String token = (String) SPUtils.get(CommentActivity.this, "token", "");
            HashMap<String, String> mMap = new HashMap<>();
            if (mIson) {
                // The server receives anonymity as the string 1 or 0.
                mMap.put("anonymityFlag", "1");
            } else {
                mMap.put("anonymityFlag", "0");
            }
            mMap.put("content", mComment.getText().toString().trim());
            // "A,B," becomes "A,B"; with no tag selected the types are sent empty.
            mMap.put("commentTypes", mTags.length() > 0 ? mTags.substring(0, mTags.length() - 1) : "");
            // Cancels any request registered under the presenter as its tag before this one is
            // issued.
            OkHttpUtils.getInstance().cancelTag(mPresenter);
            mPresenter.doGetSccCommentsReply(mMap, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initVariables() {
        mPresenter = new CommentActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle bundle) {
        mTitle.setText("发表评论");
        // getInt returns 0 when the deptId key is absent from the extras.
        mDeptId = getIntent().getExtras().getInt("deptId");
        initViewData();
        setEditFocusa();
    }

    private void setEditFocusa() {
        mComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint hides while the box has focus, and comes back on blur only if the
                // trimmed text is empty.
                if (hasFocus) {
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches itself so that the setText below does not call
                // onTextChanged again from inside itself, and it reattaches afterwards.
                mComment.removeTextChangedListener(this);
                // For example, pasting up to 205 characters keeps the first 200 and puts the
                // cursor at the end.
                if (s.length() > 200) {
                    mComment.setText(s.toString().substring(0, 200));
                    //设置新的光标所在位置
                    mComment.setSelection(200);
                } else {
                    int length = s.length();
                }
                mComment.addTextChangedListener(this);
                // Past 200, s still holds the text before the cut, so the box is counted.
                mTotality.setText(mComment.length() + " / 200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "editable=" + s.toString());
            }

        });
    }

    /**
     * Builds the tag layout from data, inflating each tag's TextView from tag_flow_item.
     */
    private void setTagFlowLayout(final List<SccCommentsTypeInfo.ResBean> data) {

        mTagAdapter = new TagAdapter<SccCommentsTypeInfo.ResBean>(data) {

            @Override
            public View getView(FlowLayout parent, int position, SccCommentsTypeInfo.ResBean s) {
                TextView textView = (TextView) LayoutInflater
                        .from(CommentActivity.this)
                        .inflate(
                                R.layout.tag_flow_item,
                                mFlow, false);
                String commentsLabel = s.getCommentsLabel();
                // Text from the first '(' onward is dropped, so "Fast(12)" shows as "Fast".
                int indexOf = commentsLabel.indexOf('(');
                // 标签没有括号时显示完整文字
                String substring = indexOf >= 0 ? commentsLabel.substring(0, indexOf) : commentsLabel;
                textView.setText(substring);
                return textView;
            }
        };
        mFlow.setAdapter(mTagAdapter);
        mFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The listener passes the whole current selection, so mSet is replaced rather than
                // merged.
                mSet = selectPosSet;
            }
        });
    }

    @Override
    protected void loadData() {
        String token = (String) SPUtils.get(this, "token", "");
        // Uses the token saved at login; an empty string is sent when none is saved.
        mPresenter.doGetSccCommentsType(mDeptId, token);
    }


    private void initViewData() {
        // The switch starts off, which matches mIson's default of false.
        switchButton.setToggleOff();
        switchButton.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                mIson = on;
                if (on) {
                    ToastUtils.showShort("开启匿名点评");
                }
            }
        });
    }

    @Override
    public void showSccCommentsReply(String res) {
        Log.d(TAG, "res=" + res);
        try {
            BaseInfo info = JSON.parseObject(res, BaseInfo.class);
            if (info != null && info.isSuccess()) {
                ToastUtils.showShort("发表评论成功！");
                String account = (String) SPUtils.get(this, "loginName", "");
                SPUtils.put(this, "comments", account);
                // The count is stored as a string: "3" becomes "4", and an empty value is left
                // unset.
                String count = (String) SPUtils.get(this, "CommentsCount", "");
                if (!TextUtils.isEmpty(count)) {
                    int i = Integer.parseInt(count) + 1;
                    SPUtils.put(this, "CommentsCount", String.valueOf(i));
                }
                finish();
            } else if (info != null && info.getCode() == 401) {
                ToastUtils.showShort(info.getMsg());
                Router.navigateToLogInActivity(this, false);
            } else {
                // Falls back to a fixed retry message when the reply could not be parsed into an
                // object.
                ToastUtils.showShort(info != null ? info.getMsg() : "请求失败，请稍后重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSccCommentsType(String res) {
        Log.d(TAG, "res=" + res);
        try {
            SccCommentsTypeInfo info = JSON.parseObject(res, SccCommentsTypeInfo.class);
            if (info != null && info.isSuccess()) {
                // The list is replaced before the adapter is built, so tag positions line up with
                // the codes that setSend reads.
                sccCommentsType = info.getRes();
                setTagFlowLayout(sccCommentsType);
            } else if (info != null && info.getCode() == 401) {
                ToastUtils.showShort(info.getMsg());
                Router.navigateToLogInActivity(this, false);
            } else {
                ToastUtils.showShort(info != null ? info.getMsg() : "请求失败，请稍后重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
