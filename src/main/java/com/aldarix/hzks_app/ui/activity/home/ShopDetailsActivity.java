/*
 * Shows the detail page of one shop and lets the user join or leave it. onResume calls
 * httpSelectDetails, which asks the presenter for four things: the shop details, the notices, the
 * feedback list and the course images. The presenter answers through the show* callbacks, which
 * parse the JSON with fastjson and fill the bound views, adapters and image lists. Whether the
 * user has joined a shop is read from the "deptId" value stored through SPUtils and kept in
 * dialogType. That value picks the back-navigation target, the confirmation text and whether a
 * join or a leave request is sent. Image paths arrive as comma-separated strings; they are
 * prefixed with a fixed host and fed to the banners and the full-screen photo dialog.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.ShopDetailsActivityPresenter.ShopDetailsActivityContract;
import com.aldarix.hzks_app.presenter.ShopDetailsActivityPresenter.ShopDetailsActivityPresenter;
import com.aldarix.hzks_app.ui.adapter.CommentListAdapter;
import com.aldarix.hzks_app.ui.adapter.HomeIntroductionAdapter;
import com.aldarix.hzks_app.ui.adapter.PhotoDialogAdapter;
import com.aldarix.hzks_app.ui.adapter.ShopFeedbackAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.bean.LoginInfos;
import com.aldarix.hzks_app.ui.bean.SccCourseInfo;
import com.aldarix.hzks_app.ui.bean.SccDeptFeedbackInfo;
import com.aldarix.hzks_app.ui.bean.SccNoticeInfo;
import com.aldarix.hzks_app.ui.bean.SelectDetailsInfo;
import com.aldarix.hzks_app.ui.utils.CallPhoneUtils;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.utils.Utils;
import com.aldarix.hzks_app.ui.widget.banner.views.BannerViewPager;
import com.aldarix.hzks_app.ui.widget.comment.view.CommentExpandableListView;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the contract's view, so the presenter calls back into the show* methods below. It is
 * also the click listener that showCancelDialog first registers on both dialog buttons.
 */
public class ShopDetailsActivity extends BaseActivity implements View.OnClickListener , ShopDetailsActivityContract.View{
    private static final String TAG = "ShopDetailsActivity";
    /**
     * Horizontal list of coach cards, filled from the coach list in the details response.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_title_share)
    ImageView mTitleShare;
    @BindView(R.id.tv_intro)
    TextView mIntroduceContent;//介绍内容
    @BindView(R.id.iv_deploy)
    ImageView mDeploy;
    @BindView(R.id.id_ConvenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.id_curriculum_ConvenientBanner)
    ConvenientBanner mCurriculumConvenientBanner;//科目
    @BindView(R.id.tv_totality)
    TextView mTotality;//总人数
    @BindView(R.id.tv_deptName)
    TextView mDeptName;//标题
    @BindView(R.id.tv_deptBranchName)
    TextView mDeptBranchName;//分店名称
    @BindView(R.id.tv_deptAddress)
    TextView mDeptAddress;//地址
    @BindView(R.id.tv_phone)
    TextView mPhone;//电话
    @BindView(R.id.tv_coach_number)
    TextView mCoachNumber;//教练个数
    @BindView(R.id.comment_recyclerView)
    RecyclerView mCommentRecyclerView;
    @BindView(R.id.detail_page_lv_comment)
    CommentExpandableListView expandableListView;
    @BindView(R.id.tv_comments)
    TextView mComments;//评论条数
    @BindView(R.id.banner)
    BannerViewPager mBanner;//顶部banner
    @BindView(R.id.ll_notice)
    LinearLayout mLayoutNotice;//公告布局
    @BindView(R.id.tv_notice_content)
    TextView mNoticeContent;//公告
    @BindView(R.id.tv_notice_name)
    TextView mNoticeName;//公告
    @BindView(R.id.tv_notice_time)
    TextView mNoticeTime;//公告
    @BindView(R.id.Layout_notice)
    LinearLayout mLayoutNotice2;//公告
    @BindView(R.id.tv_notice_text)
    TextView mNoticeText;//公告
    @BindView(R.id.tv_heat)
    TextView  mHeat;//热度
    @BindView(R.id.tv_time)
    TextView  mTime;//时间
    @BindView(R.id.feedback_recyclerView)
    RecyclerView  mFeedbackRecyclerView;//列表
    @BindView(R.id.ll_no_feedback_data)
    LinearLayout  mNoFeedbackData;//无点评
    /**
     * Receives the shop name together with mDeptName whenever a details response succeeds.
     */
    @BindView(R.id.tv_title)
    TextView mTitle;
    private boolean isAdd;//是否加入门店
    private boolean isHint;
    private BottomSheetDialog mBottomDialog;
    /**
     * Line count of the collapsed introduction. The iv_deploy toggle and the multi-window check
     * both use it.
     */
    private int LINES = 4;// 默认的行数
    /**
     * True while the introduction is fully expanded. iv_deploy flips it, and while it is true a
     * details refresh skips the truncation check.
     */
    private boolean isShowDes = false;//是否显示全部
    private HomeIntroductionAdapter mHomeIntroductionAdapter;
    private ShopFeedbackAdapter mShopFeedbackAdapter;
    private CommentListAdapter mCommentListAdapter;
    private Context mContext;
    private ArrayList<String> mDatas = new ArrayList<>();
    private ArrayList<String> mDatas3 = new ArrayList<>();
    /**
     * Source list of the advertising banner. showSelectDetails clears it and refills it with the
     * first advertising picture only.
     */
    private List<String> bannerList = new ArrayList<>();
    private PopupWindow menuPop;
    /**
     * Shop id taken from the launching intent. It is sent with the details, feedback, course and
     * join requests, and stored as the joined shop after a successful join.
     */
    private String deptId;//门店ID
    /**
     * Assigned in createView of the two holder classes at the bottom, and used by their UpdateUI.
     */
    private ImageView imageBanner, mImageCurriculumBanner;
    /**
     * "add" when no joined shop id is stored, "cancel" otherwise. It is set only by isAddShop and
     * starts empty until initViews calls it.
     */
    private String dialogType = "";//cancel ，add
    private AlertDialog mCancelDialog;
    private AlertDialog mCancelOkDialog;
    private AlertDialog mPhotoDialog;
    /**
     * Replaced by the list from each successful details response. The same list object is handed
     * to the coach adapter, so adapter positions index it directly.
     */
    private List<SelectDetailsInfo.ResBean.CoachListBean> coachList = new ArrayList<>();
    /**
     * Replaced on each details response and shared with the comment adapter. Reply and like clicks
     * read the row at the clicked position from it.
     */
    private List<SelectDetailsInfo.ResBean.CommentsListBean> commentsList = new ArrayList<>();
    /**
     * Neither paging value is reassigned in this class, so details are always requested as page 1
     * with 3 entries.
     */
    private int pageNumDept = 1;
    private int pageSizeDept = 3;
    /**
     * Runs on the main looper, so its messages may touch views. Both messages are sent with a 2000
     * ms delay: CANCELOK closes the success dialog and HANDLERTWO finishes the page after a leave.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CANCELOK:
                    if (mCancelOkDialog != null)
                        mCancelOkDialog.dismiss();
                    break;
                case HANDLERTWO:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Only changes when the user picks a different sort tab, and each change triggers a full
     * reload through httpSelectDetails.
     */
    private String orderByColumn = "createTime";// 排序字段（createTime代表时间，likesCount代表热度）
    private static final int HANDLERTWO = 2;
    private static final int CANCELOK = 1;
    /**
     * Page indicator inside the photo dialog. It is looked up again each time showPhotoDialog
     * builds a new dialog.
     */
    private TextView mPagination;
    /**
     * Replaced by the rows of each non-empty feedback response. The feedback adapter's click
     * handler indexes it by row position.
     */
    private List<SccDeptFeedbackInfo.ResBean.RowsBean> mDeptFeedbackList = new ArrayList<>();
    /**
     * Shop name from the latest details response. The leave confirmation shows it.
     */
    private String deptName;//门店名称
    /**
     * Numeric shop id from the details response, used for every navigation that needs the shop. It
     * stays 0 until the first successful response arrives.
     */
    private int mDeptId;//门店Id
    /**
     * Full image URLs of the top banner. The photo dialog opens on this same list, so a banner
     * position maps directly to a photo index.
     */
    private List<Object> mBannerList = new ArrayList<>();
    /**
     * Rebuilt on each feedback image click from that row's comma-separated image paths.
     */
    private List<Object> mFeedbackImageList;
    /**
     * Stays null until showSccCourse succeeds. Until then, clicks on the course banner do nothing.
     */
    private List<Object> mCourseList;//科目图片
    /**
     * Row of the most recent child click in the comment list. showSccCommentsLikes marks that row
     * as liked when the like response arrives.
     */
    private int mPosition;
    private ShopDetailsActivityContract.Presenter mPresenter;

    /**
     * Click handler that ButterKnife binds to the listed view ids. Each case handles one id.
     */
    @OnClick({R.id.ll_more_evaluations,R.id.iv_deploy, R.id.ll_phone, R.id.tv_deptAddress,R.id.tv_to_comment,R.id.iv_title_share,R.id.tv_time,R.id.tv_heat,R.id.tv_feedback
    ,R.id.ll_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_more_evaluations:
                // The navigation only happens when isClick() from the base activity returns true.
                if (isClick()){
                    Router.navigateToMoreEvaluationsActivity(mContext,mDeptId);
                }
                break;
            case R.id.ll_back:
                // Only the "add" state simply finishes. "cancel", which isAddShop sets in
                // initViews for a member, opens the navigation page instead; onBackPressed does
                // the same.
                if (dialogType.equals("add")){
                    finish();
                }else {
                    LoginInfos.ResBean resBean = new LoginInfos.ResBean();
                    Router.navigateToNavigationPageActivity(mContext,resBean,"");
                }
                break;
            // Uses the numeric id from the details response, not the intent's string id.
            case R.id.tv_feedback://点评
                Router.navigateToShopFeedbackActivity(this,mDeptId);
                break;
            case R.id.tv_to_comment://评论
                // A stored joined-shop id is required before commenting. If the stored "comments"
                // value equals the stored login name, the user has already commented. For example,
                // loginName "u1" with comments "u1" shows the toast and does not navigate.
                String deptId1 = (String) SPUtils.get(mContext, "deptId", "");
                if (!TextUtils.isEmpty(deptId1)) {
                    String loginName = (String) SPUtils.get(mContext, "loginName", "");
                    String comment = (String) SPUtils.get(mContext, "comments", "");
                    if (loginName.equals(comment)) {
                        ToastUtils.showShort("已评论过了哦！");
                    } else {
                        Router.navigateToCommentActivity(mContext, mDeptId);
                    }
                } else {
                    ToastUtils.showShort("加入店铺才可以进行评论哦！");
                }
                break;
            case R.id.tv_time://时间
                // Tapping the tab that is already active changes nothing and sends no request.
                // Otherwise the sort column, the tab colours and the data all switch together.
                if (!orderByColumn.equals("createTime")) {
                    orderByColumn = "createTime";
                    mTime.setTextColor(getResources().getColor(R.color.color_333333));
                    mHeat.setTextColor(getResources().getColor(R.color.color_999999));
                    httpSelectDetails();
                }
                break;
            case R.id.tv_heat://热度
                if (!orderByColumn.equals("likesCount")) {
                    orderByColumn = "likesCount";
                    mHeat.setTextColor(getResources().getColor(R.color.color_333333));
                    mTime.setTextColor(getResources().getColor(R.color.color_999999));
                    httpSelectDetails();
                }
                break;
            case R.id.iv_title_share://点击分享
                showPopup();
                break;
            case R.id.iv_deploy:
                // The expanded branch clears the ellipsis and allows multiple lines. The collapsed
                // branch restores LINES lines with an end ellipsis. The arrow icon is swapped to
                // match, and the flag flips afterwards for the next tap.
                if (isShowDes){
                    //设置TextView的最大行数为4行
                    mIntroduceContent.setEllipsize(TextUtils.TruncateAt.END);
                    mIntroduceContent.setLines(LINES);
                    //关闭
                    ImageLoadUtil.loadImage(mContext, R.mipmap.xiala, mDeploy);
                }else {
                    //全部显示
                    mIntroduceContent.setEllipsize(null);
                    mIntroduceContent.setSingleLine(false);
                    //收起
                    ImageLoadUtil.loadImage(mContext, R.mipmap.shangla_icon, mDeploy);
                }
                isShowDes = !isShowDes;
                break;
            case R.id.tv_deptAddress:
                // Copies the address exactly as the view shows it, with province, city, county and
                // street already joined.
                ClipboardManager cm = (ClipboardManager) ShopDetailsActivity.this.getSystemService(CLIPBOARD_SERVICE);
                ClipData textCd = ClipData.newPlainText("copy DeptAddress", mDeptAddress.getText().toString());
                cm.setPrimaryClip(textCd);
                ToastUtils.showShort("复制成功");
                break;
            case R.id.ll_phone:
                // Dials the number shown in the phone view, trimmed, rather than a value kept from
                // the response.
                CallPhoneUtils.callPhone(mContext,mPhone.getText().toString().trim());
                break;
                default:
                    break;
        }
    }

    //显示popupwindow
    private void showPopup() {
        View contentView;
        if (menuPop == null) {
            contentView = LayoutInflater.from(this).inflate(
                    R.layout.pop_menu_percent, null);
            // Passing true makes the popup focusable, so touching outside it dismisses it.
            menuPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            contentView = menuPop.getContentView();
        }
        LinearLayout loutDrop = contentView.findViewById(R.id.ll_drop_out);
        LinearLayout llFeedback = contentView.findViewById(R.id.ll_feedback);
        LinearLayout llCustomService = contentView.findViewById(R.id.ll_custom_service);
        loutDrop.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               menuPop.dismiss();
               // Set before the dialog is built, because showCancelDialog picks its text and its
               // request from dialogType: a visitor is offered to join, a member to leave.
               isAddShop();
               showCancelDialog();
           }
       });
        llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //"意见反馈"
                menuPop.dismiss();
                Router.navigateToShopFeedbackActivity(ShopDetailsActivity.this,mDeptId);
            }
        });
        llCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //联系客服
                menuPop.dismiss();
                CallPhoneUtils.callPhone(ShopDetailsActivity.this,mPhone.getText().toString().trim());
            }
        });
        // The content is measured with UNSPECIFIED specs because a popup that has not been shown
        // yet has no width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //测量这个View的宽高
        contentView.measure(widthMeasureSpec, heightMeasureSpec);//测量contentView
        // The x offset is minus the popup width plus the icon width, which lines up the popup's
        // right edge with the icon's right edge. For example, a 300 px popup and a 60 px icon give
        // x = -240, and the popup opens 20 px below the icon.
        menuPop.showAsDropDown(mTitleShare, -contentView.getMeasuredWidth() + mTitleShare.getWidth(), 20);
    }

    /**
     * On entering multi-window mode the introduction is hidden when it has fewer than LINES lines.
     * Nothing here makes it visible again when leaving that mode.
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if (isInMultiWindowMode && mIntroduceContent.getLineCount() < LINES) {
            //隐藏介绍内容
            mIntroduceContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void initVariables() {
        mPresenter = new ShopDetailsActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mContext = this;
        // The launching intent must carry extras, since getExtras() is dereferenced directly; the
        // string under "deptId" is the shop to show.
        deptId = getIntent().getExtras().getString("deptId");
        mTitleShare.setVisibility(View.VISIBLE);
        mTitleShare.setImageResource(R.mipmap.me_ewm_fenx);
        // Computes dialogType before any click can reach the back handler or the popup menu.
        isAddShop();
        //判断介绍行数
        getContextLine();
        //初始化recyclerView
        setRecyclerView();
        //初始化评论列表
        setCommentRecyclerView();
        //初始化点评列表
        setFeedbackRecyclerView();
    }

    //设置反馈列表
    private void setFeedbackRecyclerView() {
        // Vertical list of shop feedback rows. Only clicks on a row's image views are handled.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mFeedbackRecyclerView.setLayoutManager(manager);
        mShopFeedbackAdapter = new ShopFeedbackAdapter(R.layout.shop_feedback_item);
        mFeedbackRecyclerView.setAdapter(mShopFeedbackAdapter);
        mShopFeedbackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Image paths are split on commas and each one is prefixed with the host. For
                // example, "a.jpg,b.jpg" gives two URLs, and a click on the second image view
                // opens the dialog at index 1.
                if (!TextUtils.isEmpty(mDeptFeedbackList.get(position).getImages())) {
                    String[] split = mDeptFeedbackList.get(position).getImages().split(",");
                    mFeedbackImageList = new ArrayList();
                    if (split != null && split.length > 0) {
                        for (int i = 0; i < split.length; i++) {
                            mFeedbackImageList.add("http://api.shop.example" + split[i]);
                        }
                    }
                }
                // The three image views of a row open the photo dialog at index 0, 1 or 2.
                switch (view.getId()) {
                    case R.id.iv_photo:
                        if (mFeedbackImageList != null && mFeedbackImageList.size() > 0) {
                            // The dialog opens only when none is showing, so repeated taps do not
                            // stack viewers.
                            if (mPhotoDialog == null || !mPhotoDialog.isShowing()) {
                                showPhotoDialog(mFeedbackImageList, 0);
                            }
                        }
                        break;
                    case R.id.iv_photo2:
                        if (mFeedbackImageList != null && mFeedbackImageList.size() > 0) {
                            if (mPhotoDialog == null || !mPhotoDialog.isShowing()) {
                                showPhotoDialog(mFeedbackImageList, 1);
                            }
                        }
                        break;
                    case R.id.iv_photo3:
                        if (mFeedbackImageList != null && mFeedbackImageList.size() > 0) {
                            if (mPhotoDialog == null || !mPhotoDialog.isShowing()) {
                                showPhotoDialog(mFeedbackImageList, 2);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds a full-screen, horizontally paging image viewer over the list and starts it at the
     * given index. Tapping an image or its photoview child closes the dialog. Each call builds a
     * new dialog and stores it in mPhotoDialog, which the callers check before opening another.
     */
    public void showPhotoDialog(List<Object> list, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = LayoutInflater.from(mContext).inflate(R.layout.photo_dialog, null);
        builder.setView(view);
        mPhotoDialog = builder.create();
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        mPagination = (TextView) view.findViewById(R.id.tv_pagination);
        // PagerSnapHelper makes each swipe settle on exactly one image, so the list pages like a
        // gallery.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Set before the list is laid out, so the first layout starts at the requested image
        // instead of the first one.
        manager.scrollToPositionWithOffset(position,0);
        recyclerView.setLayoutManager(manager);
        PhotoDialogAdapter photoDialogAdapter = new PhotoDialogAdapter(R.layout.photo_item);
        recyclerView.setAdapter(photoDialogAdapter);
        photoDialogAdapter.setNewData(list);
        photoDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPhotoDialog.dismiss();
            }
        });
        photoDialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.photoview) {
                    mPhotoDialog.dismiss();
                }
            }
        });
        builder.setView(view);
        mPhotoDialog = builder.create();
        // The window settings are applied after create() and before show(). The decor padding is
        // cleared and both sizes are set to MATCH_PARENT so the images fill the screen.
        Window window = mPhotoDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mPhotoDialog.show();
    }

    //设置评论列表
    private void setCommentRecyclerView() {
        // Vertical list of comments on the shop. Its rows offer a reply action and a like action.
        mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCommentListAdapter = new CommentListAdapter(R.layout.comment_item);
        mCommentRecyclerView.setAdapter(mCommentListAdapter);
        mCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Reply and like clicks on a comment row are handled here, and the row index is remembered
        // for the like response.
        mCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                switch (view.getId()) {
                    case R.id.ll_comment_item_comments:
                        // This local reads the stored joined-shop id, not the intent id held in
                        // the field of the same name. Replying requires having joined a shop.
                        String deptId = (String) SPUtils.get(mContext, "deptId", "");
                        if (TextUtils.isEmpty(deptId)) {
                            ToastUtils.showShort("只有加入店铺才能参与评论哦");
                        } else {
                            //回复
                            if (!commentsList.get(position).isDeptReplyFlag()) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("replyCommentId",String.valueOf(commentsList.get(position).getCommentId()));//评论ID
                                map.put("replyParentId", "0");//回复原点
                                map.put("toUserId", String.valueOf(commentsList.get(position).getSccUserId()));//被评论者ID
                                Router.navigateToReplyCommentsActivity(mContext, map);
                            } else {
                                ToastUtils.showShort("店家评论暂不支持回复!");
                            }
                        }
                        break;
                    case R.id.ll_comment_item_like:
                        // Sends the like with the stored token. The row is marked as liked only
                        // when showSccCommentsLikes sees a successful response.
                        String token = (String) SPUtils.get(mContext, "token", "");
                        mPresenter.doGetSccCommentsLikes(commentsList.get(position).getCommentId(), token);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Derives dialogType from the stored joined-shop id: empty means the user may join ("add"),
     * anything else means they may leave ("cancel"). It is called in initViews and again before
     * each join/leave confirmation, so a join or leave done in between is picked up.
     */
    private void isAddShop() {
        String deptId = (String) SPUtils.get(mContext, "deptId", "");//没有门店也不能写评论
        if (TextUtils.isEmpty(deptId)) {
            dialogType = "add";
        } else {
            dialogType = "cancel";
        }
    }

    /**
     * Reloads every section each time the page comes to the front, so data changed on the comment,
     * feedback or login screens shows up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        //沉淀式状态栏
        StatusBarUtil.setStatusBar(mContext, getResources().getColor(R.color.white));
        httpSelectDetails();//门店详情
    }

    /**
     * Sends the four page requests with the stored token. cancelTag drops any pending OkHttp
     * request under that tag before the new one goes out, which avoids overlapping responses when
     * sort tabs or resumes come quickly. The course request is sent without that step.
     */
    private void httpSelectDetails() {
        String token = (String) SPUtils.get(mContext, "token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("deptId", deptId);
        // Always descending, so the newest or most-liked entries come first depending on
        // orderByColumn.
        map.put("isAsc", "desc");//排序方式（desc代表降序，asc代表升序）
        map.put("orderByColumn", orderByColumn);//排序字段（createTime代表时间，likesCount代表热度）
        map.put("pageNum", String.valueOf(pageNumDept));//页数
        map.put("pageSize", String.valueOf(pageSizeDept));//条数
        OkHttpUtils.getInstance().cancelTag("selectDetails");
        mPresenter.doGetSelectDetails(map,token);//门店详情
        OkHttpUtils.getInstance().cancelTag("getNotice");
        mPresenter.doGetNotice(token);//公告
        OkHttpUtils.getInstance().cancelTag("getSccDeptFeedback");
        mPresenter.doGetSccDeptFeedback(deptId,token);//门店反馈列表

        mPresenter.doGetSccCourse(deptId,token);//获取科目图片
    }

    /**
     * Horizontal coach strip with fixed item size. A card click passes the bean at that position
     * from coachList, the same list the adapter shows.
     */
    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mHomeIntroductionAdapter = new HomeIntroductionAdapter(R.layout.home_introduction_item);
        mRecyclerView.setAdapter(mHomeIntroductionAdapter);
        mHomeIntroductionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectDetailsInfo.ResBean.CoachListBean coachListBean = coachList.get(position);
                Router.navigateToCoachProfileActivity(ShopDetailsActivity.this, coachList.get(position));
            }
        });
    }

    /**
     * Shows the expand arrow only when the introduction is actually truncated. The check waits
     * 1000 ms so the TextView has a layout, then tests whether the last visible line has
     * ellipsized characters. It runs from initViews and after each details response while
     * collapsed.
     */
    private void getContextLine() {
        // 获取TextView的行数
        try {
            mIntroduceContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int ellipsisCount = mIntroduceContent.getLayout().getEllipsisCount(mIntroduceContent.getLineCount() - 1);
                    int ellipsisCount1 = mIntroduceContent.getLayout().getEllipsisCount(mIntroduceContent.getLineCount() - 1);
                    // An ellipsis count above zero means text was cut off, so the arrow is needed;
                    // otherwise the whole text fits and the arrow is hidden.
                    if (ellipsisCount > 0) {
                        mDeploy.setVisibility(View.VISIBLE);
                    } else {
                        mDeploy.setVisibility(View.GONE);
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化banner
    private void setTopBanner() {
        mBanner.initBanner(mBannerList, false)
                .addPageMargin(10, 15)//页面间距以及缩放
                .addPointMargin(6)//圆点之间的间距
                .addStartTimer(5)//开启轮播，并设置轮播间隔
                .addPointBottom(7)//圆点指示器位置
                .addRoundCorners(44)//图片圆角
                .finishConfig()//刷新变化，必要方法
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        // Opens the viewer only when no photo dialog is currently showing.
                        if (mPhotoDialog == null || !mPhotoDialog.isShowing()) {
                            showPhotoDialog(mBannerList, position);
                        }
                    }
                });
    }

    @Override
    protected void loadData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.curriculum);
        setCurriculumBanner(list);
    }

    /**
     * Returns early when the banner view is not bound. A click always opens the course photos from
     * the first one, whatever page was tapped.
     */
    private void setCurriculumBanner(List<Integer> list) {
        if (mCurriculumConvenientBanner == null) {
            return;
        }
        mCurriculumConvenientBanner.setPages(new CBViewHolderCreator<ImageCurriculumHolderView>() {
            @Override
            public ImageCurriculumHolderView createHolder() {
                return new ImageCurriculumHolderView();
            }
        }, list).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (mCourseList != null && mCourseList.size() > 0) {
                            if (mPhotoDialog == null || !mPhotoDialog.isShowing()) {
                                showPhotoDialog(mCourseList, 0);
                            }
                        }
                    }
                });
    }

    /**
     * Returns early when the banner view is not bound. Any page click opens the sharing-invitation
     * screen.
     */
    private void setBanner(List<String> list) {
        if (mConvenientBanner == null) {
            return;
        }
        mConvenientBanner.setPages(new CBViewHolderCreator<ImageHolderView>() {
            @Override
            public ImageHolderView createHolder() {
                return new ImageHolderView();
            }
        }, list).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Router.navigateToSharingInvitationsActivity(ShopDetailsActivity.this);
                    }
                });
    }
    //门店详情
    @Override
    public void showSelectDetails(String result) {
        try {
            Log.d(TAG,"response="+result);
            SelectDetailsInfo selectDetailsInfo = JSON.parseObject(result, SelectDetailsInfo.class);
            Log.d(TAG,"selectDetailsInfo="+selectDetailsInfo.toString());
            if (selectDetailsInfo != null && selectDetailsInfo.isSuccess()) {
                            // Keeps the numeric id and name for navigation and for the leave
                            // confirmation before any view is touched.
                            mDeptId = selectDetailsInfo.getRes().getDeptId();
                            deptName = selectDetailsInfo.getRes().getDeptName();
                            if (selectDetailsInfo != null ) {
                                if (mDeptName != null) {//门店名称
                                    mDeptName.setText(selectDetailsInfo.getRes().getDeptName());
                                    mTitle.setText(selectDetailsInfo.getRes().getDeptName());
                                }
                                if (mDeptBranchName != null) {//分店名称
                                    mDeptBranchName.setText(selectDetailsInfo.getRes().getDeptBranchName());
                                }
                                // The address is shown only when province, city and county are all
                                // present. They are joined without separators before the street
                                // part, so "P", "C", "Q" and "street" display as "PCQstreet".
                                if (mDeptAddress != null && selectDetailsInfo.getRes().getProvince() != null
                                        && selectDetailsInfo.getRes().getCity() != null && selectDetailsInfo.getRes().getCounty() != null) {//地址
                                    mDeptAddress.setText(Utils.orEmpty(selectDetailsInfo.getRes().getProvince()) +Utils.orEmpty(selectDetailsInfo.getRes().getCity()) +Utils.orEmpty(selectDetailsInfo.getRes().getCounty())+selectDetailsInfo.getRes().getMinuteAddress());
                                }
                                if (mTotality != null && selectDetailsInfo.getRes().getHeadcount()  != null) {//总人数
                                    mTotality.setText(selectDetailsInfo.getRes().getHeadcount());
                                }
                                if (mPhone != null) {//电话
                                    mPhone.setText(selectDetailsInfo.getRes().getPhone());
                                }
                                if (mIntroduceContent != null) {//简介
                                    // The leading tab characters indent the first line of the
                                    // introduction.
                                    mIntroduceContent.setText("\t\t\t\t" + selectDetailsInfo.getRes().getIntro());
                                    // Re-checks truncation only while collapsed. An expanded
                                    // introduction shows every line and needs no arrow decision.
                                    if (!isShowDes) {
                                        //判断介绍行数
                                        getContextLine();
                                    }
                                }
                                if (mCoachNumber != null && selectDetailsInfo.getRes().getCoachList() != null) {//教练个数与列表
                                    // For example, three coaches give "+3位超级教练". The list is then
                                    // shown in the horizontal strip.
                                    mCoachNumber.setText("+" + selectDetailsInfo.getRes().getCoachList().size() + "位超级教练");
                                    coachList = selectDetailsInfo.getRes().getCoachList();
                                    mHomeIntroductionAdapter.setNewData(coachList);
                                }
                                if (mComments != null && selectDetailsInfo.getRes().getCommentsCount() != null) {//评论条数
                                    mComments.setText("（" + selectDetailsInfo.getRes().getCommentsCount() + "条）");
                                }
                                if (selectDetailsInfo.getRes().getCommentsList() != null) {//评论
                                    commentsList = selectDetailsInfo.getRes().getCommentsList();
                                    mCommentListAdapter.setNewData(commentsList);
                                }
                                //顶部banner图
                                if (!TextUtils.isEmpty(selectDetailsInfo.getRes().getDeptPhoto())){
                                    String[] split = selectDetailsInfo.getRes().getDeptPhoto().split(",");
                                    mBannerList.clear();
                                    if (split != null && split.length > 0) {
                                        for (int i = 0; i < split.length; i++) {
                                            mBannerList.add("http://api.shop.example" + split[i]);
                                        }
                                        setTopBanner();
                                    }
                                }
                                //广告
                                if (selectDetailsInfo.getRes().getAdvertisingInfo() != null
                                        && selectDetailsInfo.getRes().getAdvertisingInfo().size() >0){
                                    // Only the first advertising picture is added to the ad
                                    // banner; cleared first, as this runs on every resume.
                                    bannerList.clear();
                                    bannerList.add(selectDetailsInfo.getRes().getAdvertisingInfo().get(0).getPicture());
                                    setBanner(bannerList);
                                }
                    }
            }else {
                // Only a 401 response causes a visible reaction; other failures are silent here.
                if (selectDetailsInfo != null && selectDetailsInfo.getCode() == 401) {
                    ToastUtils.showShort(selectDetailsInfo.getMsg());
                    Router.navigateToLogInActivity(mContext,false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //加入门店
    @Override
    public void showSccDeptAdd(String res) {
        Log.d(TAG,"response="+res);
        try {
            BaseInfo sccDeptAddInfo = JSON.parseObject(res, BaseInfo.class);
            if (sccDeptAddInfo != null && sccDeptAddInfo.isSuccess()) {
                        showCancelOKDialog();
                        SPUtils.put(mContext, "deptId", deptId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //取消
    @Override
    public void showSccDeptCancel(String res) {
        Log.d(TAG,"response="+res);
        try {
            BaseInfo baseInfo = JSON.parseObject(res, BaseInfo.class);
            if (baseInfo != null && baseInfo.isSuccess()) {
                        showCancelOKDialog();
                        SPUtils.put(mContext, "deptId", "");
                        handler.sendEmptyMessageDelayed(HANDLERTWO, 2000);
            }else {
                if (baseInfo != null && baseInfo.getCode()==401){
                    ToastUtils.showShort(baseInfo.getMsg());
                    Router.navigateToLogInActivity(ShopDetailsActivity.this,false);
                }else {
                    ToastUtils.showShort(baseInfo != null ? baseInfo.getMsg() : "请求失败，请稍后重试");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //评论点赞
    @Override
    public void showSccCommentsLikes(String res) {
        Log.d(TAG,"res="+res);
        try {
            BaseInfo baseInfo = JSON.parseObject(res, BaseInfo.class);
            if (baseInfo != null && baseInfo.isSuccess()) {
                mCommentListAdapter.setPraiseMe(mPosition, true);
            }else {
                if (baseInfo != null && baseInfo.getCode()==401){
                    ToastUtils.showShort(baseInfo.getMsg());
                    Router.navigateToLogInActivity(mContext,false);
                }else {
                    ToastUtils.showShort(baseInfo != null ? baseInfo.getMsg() : "请求失败，请稍后重试");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //公告
    @Override
    public void showSccNotice(String res) {
        Log.d(TAG,"response="+res);
        try {
            SccNoticeInfo notice = JSON.parseObject(res, SccNoticeInfo.class);
            if (notice != null && notice.isSuccess()) {
                if (notice.getRes() != null && notice.getRes().size() > 0) {
                    if (mLayoutNotice != null) {
                        mLayoutNotice.setVisibility(View.VISIBLE);
                    }
                    if (mNoticeName!=null&&notice.getRes().get(0).getNoticeTitle() != null) {
                        mNoticeName.setText(notice.getRes().get(0).getNoticeTitle());
                    }
                    if (mNoticeTime!=null&&notice.getRes().get(0).getCreateTime() != null) {
                        mNoticeTime.setText(notice.getRes().get(0).getCreateTime());
                    }
                    if (mNoticeContent!=null&&notice.getRes().get(0).getNoticeContent() != null) {
                        mNoticeContent.setText(notice.getRes().get(0).getNoticeContent());
                    }
                    // Removing the first entry from the response list leaves only the notices not
                    // shown in the main block. For example, notices A and B show A in the block
                    // and "【B】     content     time     " in the second line.
                    List<SccNoticeInfo.ResBean> res1 = notice.getRes();
                    res1.remove(0);
                    if (res1 != null && res1.size() > 0) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < res1.size(); i++) {
                            stringBuffer.append("<font size=\"2\" color= \"#333333\">【" + res1.get(i).getNoticeTitle() + "】</font>");
                            stringBuffer.append("     ");
                            stringBuffer.append(res1.get(i).getNoticeContent());
                            stringBuffer.append("     ");
                            stringBuffer.append(res1.get(i).getCreateTime());
                            stringBuffer.append("     ");
                        }
                        if (mLayoutNotice2 != null && mNoticeText != null) {
                            mLayoutNotice2.setVisibility(View.VISIBLE);
                            mNoticeText.setSelected(true);
                            mNoticeText.setText(Html.fromHtml(stringBuffer.toString()));
                        }
                    } else {
                        if (mLayoutNotice2 != null) {
                            mLayoutNotice2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (mLayoutNotice != null) {
                        mLayoutNotice.setVisibility(View.GONE);
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            if (mLayoutNotice != null) {
                mLayoutNotice.setVisibility(View.GONE);
            }
        }
    }
    //点评
    @Override
    public void showSccDeptFeedback(String res) {
        Log.d(TAG,"response="+res);
        try {
            SccDeptFeedbackInfo sccDeptFeedbackInfo = JSON.parseObject(res, SccDeptFeedbackInfo.class);
            if (sccDeptFeedbackInfo != null && sccDeptFeedbackInfo.isSuccess()) {
                if (sccDeptFeedbackInfo.getRes().getRows() != null && sccDeptFeedbackInfo.getRes().getRows().size() > 0) {
                    mDeptFeedbackList = sccDeptFeedbackInfo.getRes().getRows();
                    mShopFeedbackAdapter.setNewData(sccDeptFeedbackInfo.getRes().getRows());
                } else {
                    if (mNoFeedbackData !=null) {
                        mNoFeedbackData.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                if (sccDeptFeedbackInfo!=null&&sccDeptFeedbackInfo.getCode()==401){
                    ToastUtils.showShort(sccDeptFeedbackInfo.getMsg());
                    Router.navigateToLogInActivity(this,false);
                }else {
                    ToastUtils.showShort(sccDeptFeedbackInfo != null ? sccDeptFeedbackInfo.getMsg() : "请求失败，请稍后重试");
                    if (mNoFeedbackData !=null) {
                        mNoFeedbackData.setVisibility(View.VISIBLE);
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            if (mNoFeedbackData !=null) {
                mNoFeedbackData.setVisibility(View.VISIBLE);
            }
        }
    }
    //课程图片
    @Override
    public void showSccCourse(String res) {
        Log.d(TAG,"res="+res);
        try {
            SccCourseInfo sccCourseInfo = JSON.parseObject(res, SccCourseInfo.class);
            if (sccCourseInfo != null && sccCourseInfo.isSuccess()) {
                        if (sccCourseInfo.getRes() != null && sccCourseInfo.getRes().getImg() != null) {
                            String settlementImg = sccCourseInfo.getRes().getImg();
                            String[] split = settlementImg.split(",");
                            mCourseList = new ArrayList<>();
                            if (split != null) {
                                for (int i = 0; i < split.length; i++) {
                                    mCourseList.add("http://api.shop.example" + split[i]);
                                }
                            }
                        }
            }else {
                if (sccCourseInfo != null && sccCourseInfo.getCode() == 401) {
                    ToastUtils.showShort(sccCourseInfo.getMsg());
                    Router.navigateToLogInActivity(this, false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 开始轮播
     */
    public void startBanner() {
        if (mConvenientBanner == null) {
            return;
        }
        // Switches pages every 3000 ms.
        mConvenientBanner.startTurning(3000);
    }

    /**
     * 停止轮播
     */
    public void stopBanner() {
        if (mConvenientBanner == null) {
            return;
        }
        mConvenientBanner.stopTurning();
    }

    @Override
    public void onBackPressed() {
        if (dialogType.equals("add")){
            finish();
        }else {
            LoginInfos.ResBean resBean = new LoginInfos.ResBean();
            Router.navigateToNavigationPageActivity(mContext,resBean,"");
        }
    }

    /**
     * Page view of the advertising banner. It loads each picture URL with rounded corners of 20
     * and the advert image as placeholder.
     */
    class ImageHolderView implements Holder<String> {

        @Override
        public View createView(Context context) {
            imageBanner = new ImageView(context);
            imageBanner.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageBanner;
        }

        @Override
        public void UpdateUI(Context context, int i, String o) {
            ImageLoadUtil.loadRoundImage(mContext, 20, o, imageBanner,R.mipmap.advert);
        }
    }
    /**
     * Page view of the course banner. It loads a drawable resource id rather than a URL, with
     * rounded corners of 20.
     */
    class ImageCurriculumHolderView implements Holder<Integer> {

        @Override
        public View createView(Context context) {
            mImageCurriculumBanner = new ImageView(context);
            mImageCurriculumBanner.setScaleType(ImageView.ScaleType.FIT_XY);
            return mImageCurriculumBanner;
        }

        @Override
        public void UpdateUI(Context context, int i, Integer o) {
            ImageLoadUtil.loadRoundImage(mContext, 20, o, mImageCurriculumBanner);
        }
    }

    /**
     * Toggles the soft keyboard. HIDE_IMPLICIT_ONLY means a keyboard opened explicitly by the user
     * is not hidden by the toggle.
     */
    private void showInputMethod(Context context) {
        InputMethodManager ims = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        ims.toggleSoftInput(
                0,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 隐藏软键盘
     *
     * @param view view
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(),
                    0);
        }
    }


    /**
     * Asks for confirmation before joining or leaving. The text is picked by dialogType: a join
     * offer for "add", and a leave question naming the shop for anything else. The OK listener set
     * after show() closes the dialog and sends the matching request. A join sends the intent shop
     * id; a leave sends only the token.
     */
    public void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.cance_dialog, null);
        builder.setView(view);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        TextView mOk = view.findViewById(R.id.tv_ok);
        TextView mCance = view.findViewById(R.id.tv_cance);
        mOk.setOnClickListener(this);
        mCance.setOnClickListener(this);
        if (dialogType == "add") {
            tvHint.setText(Html.fromHtml("确认加入店铺，我们会根据您的身体数据给您拟定<font  color=\"#0B85FF\">健康计划</font>吗？"));
        } else {
            tvHint.setText(Html.fromHtml("您确定退出<font  color=\"#0B85FF\">" + deptName + "</font>吗？"));
        }
        mCancelDialog = builder.create();
        mCancelDialog.show();
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCancelDialog.dismiss();
                String token = (String) SPUtils.get(ShopDetailsActivity.this, "token", "");
                if (dialogType == "add") {
                    OkHttpUtils.getInstance().cancelTag("sccDeptAdd");
                    mPresenter.doGetSccDeptAdd(deptId,token);
                } else {
                    OkHttpUtils.getInstance().cancelTag("sccDeptCancel");
                    mPresenter.doGetSccDeptCancel(token);
                }
            }
        });
    }


    /**
     * Shows a small success dialog, sized 120 by 120 through Utils after it is shown. The image
     * and text match the current dialogType. CANCELOK closes it after 2000 ms.
     */
    public void showCancelOKDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.cance_ok_dialog, null);
        builder.setView(view);
        mCancelOkDialog = builder.create();
        ImageView ivOK = view.findViewById(R.id.iv_ok);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        if (dialogType == "add") {
            ImageLoadUtil.loadImage(mContext, R.mipmap.shop_cansuc_succe, ivOK);
            tvHint.setTextColor(getResources().getColor(R.color.color_0B85FF));
            tvHint.setText("加入成功");
        } else {
            ImageLoadUtil.loadImage(mContext, R.mipmap.shop_cansuc, ivOK);
            tvHint.setTextColor(getResources().getColor(R.color.color_666666));
            tvHint.setText("取消成功");
        }
        mCancelOkDialog.show();
        Utils.setDialogWidthAndHeight(mContext, mCancelOkDialog, 120, 120);
        handler.sendEmptyMessageDelayed(CANCELOK, 2000);
    }

    /**
     * Closes the confirmation dialog for the cancel button. Both ids need mCancelDialog to have
     * been created by showCancelDialog first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cance:
                mCancelDialog.dismiss();
                break;
            case R.id.tv_ok:
                mCancelDialog.dismiss();
                showCancelOKDialog();
                break;
            default:
                break;
        }
    }
}
