/*
 * Drives a two-mode home screen from the stored "deptId" preference. With no shop joined, it shows
 * a searchable, paged shop list filtered by a located or picked city. With a shop joined, it shows
 * that shop's details, notices, feedback, courses and offers. The http* methods read the "token"
 * and "deptId" preferences and hand parameters to mPresenter, whose answers come back as raw JSON
 * in the show* callbacks; those callbacks parse it with fastjson and fill the bound views. Joining
 * and leaving write or clear "deptId" first, then post a delayed message to the main-thread
 * handler, which switches the page or finishes the activity. Shared fields such as mSpList,
 * mShopListPosition, mPosition and dialogType link a tap to the response that later answers it.
 */
package com.aldarix.hzks_app.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.HomeFragmentPresenter.HomeFragmentContract;
import com.aldarix.hzks_app.presenter.HomeFragmentPresenter.HomeFragmentPresenter;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.adapter.CommentListAdapter;
import com.aldarix.hzks_app.ui.adapter.HomeIntroductionAdapter;
import com.aldarix.hzks_app.ui.adapter.NoticeAdapter;
import com.aldarix.hzks_app.ui.adapter.PhotoDialogAdapter;
import com.aldarix.hzks_app.ui.adapter.ShopFeedbackAdapter;
import com.aldarix.hzks_app.ui.adapter.ShopListApadter;
import com.aldarix.hzks_app.ui.base.BaseFragment;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.bean.CourseListInfo;
import com.aldarix.hzks_app.ui.bean.SccCourseInfo;
import com.aldarix.hzks_app.ui.bean.SccDeptFeedbackInfo;
import com.aldarix.hzks_app.ui.bean.SccNoticeInfo;
import com.aldarix.hzks_app.ui.bean.SelectDetailsInfo;
import com.aldarix.hzks_app.ui.bean.ShopListInfo;
import com.aldarix.hzks_app.ui.utils.CallPhoneUtils;
import com.aldarix.hzks_app.ui.utils.GPSUtils;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.ProhibitEmojiUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.utils.Utils;
import com.aldarix.hzks_app.ui.widget.Notice.AutoPollAdapter;
import com.aldarix.hzks_app.ui.widget.Notice.AutoPollRecyclerView;
import com.aldarix.hzks_app.ui.widget.banner.views.BannerViewPager;
import com.aldarix.hzks_app.ui.widget.citypicker.CityPicker;
import com.aldarix.hzks_app.ui.widget.citypicker.adapter.OnPickListener;
import com.aldarix.hzks_app.ui.widget.citypicker.model.City;
import com.aldarix.hzks_app.ui.widget.citypicker.model.HotCity;
import com.aldarix.hzks_app.ui.widget.citypicker.model.LocatedCity;
import com.aldarix.hzks_app.ui.widget.comment.view.CommentExpandableListView;
import com.aldarix.hzks_app.zxing.android.CaptureActivity;
import com.lzy.okhttputils.OkHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Also serves as the click listener for the confirm dialog's buttons (see onClick), and implements
 * the contract view so the presenter can deliver responses to the show* methods.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, HomeFragmentContract.View {

    /**
     * Prefix for the Log.d lines that print every raw server response and the located coordinates.
     */
    public static final String TAG = "HomePageFragment";
    /**
     * The three handler codes are only compared against each other in the handler's switch, so
     * they just need to be distinct.
     */
    private static final int HANDLER_LOCALITY = 0x003;// 定位
    private static final int HANDLERONE = 0x001;// 加入门店
    private static final int HANDLERTWO = 0x002;// 退出门店
    private static final int INTERNET = 1;
    /**
     * Request code for the camera permission asked before scanning; the location permission uses
     * the literal 1 instead, and onRequestPermissionsResult tells the two apart by these values.
     */
    private static final int SCAN = 2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.input)
    EditText mInput;
    @BindView(R.id.clear)
    ImageButton mClear;
    /**
     * Shows the city label, which may be shortened; after a pick, its tag holds the full city name
     * that httpShopList sends instead.
     */
    @BindView(R.id.tv_city)
    TextView mCity;
    @BindView(R.id.image_Business_Alliance)
    ImageView mImageBusinessAlliance;
    @BindView(R.id.tv_intro)
    TextView mIntroduceContent;
    @BindView(R.id.tv_deptName)
    TextView mDeptName;
    @BindView(R.id.tv_deptBranchName)
    TextView mDeptBranchName;
    @BindView(R.id.tv_deptAddress)
    TextView mDeptAddress;
    @BindView(R.id.tv_totality)
    TextView mTotality;
    @BindView(R.id.tv_phone)
    TextView mPhone;
    /**
     * Expand/collapse arrow for the intro, made visible by getContextLine only when the intro text
     * is cut off with an ellipsis.
     */
    @BindView(R.id.iv_deploy)
    ImageView mDeploy;
    @BindView(R.id.tv_coach_number)
    TextView mCoachNumber;
    /**
     * Top banner of shop photos built by setTopBanner from mBannerList; tapping a page opens the
     * full-screen photo viewer.
     */
    @BindView(R.id.banner)
    BannerViewPager mBanner;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoData;
    @BindView(R.id.tv_tz)
    TextView mTz;
    @BindView(R.id.ll_layout)
    LinearLayout mLayout;
    @BindView(R.id.ll_notice)
    LinearLayout mLayoutNotice;
    @BindView(R.id.Layout_notice)
    LinearLayout mLayoutNotice2;
    @BindView(R.id.Layout_title_bar)
    RelativeLayout mLayoutBar;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.ShopListrecyclerView)
    RecyclerView mShopListrecyclerView;
    @BindView(R.id.iv_title_share)
    ImageView mTitleShare;
    @BindView(R.id.iv_scan)
    ImageView mScan;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_comments)
    TextView mComments;
    @BindView(R.id.comment_recyclerView)
    RecyclerView mCommentRecyclerView;
    @BindView(R.id.feedback_recyclerView)
    RecyclerView mFeedbackRecyclerView;
    /**
     * Horizontal notice strip that scrolls by itself once start() is called in
     * setNoticeRecyclerView.
     */
    @BindView(R.id.notice_recyclerView)
    AutoPollRecyclerView mNoticeRecyclerView;
    @BindView(R.id.tv_notice_name)
    TextView mNoticeName;
    @BindView(R.id.tv_notice_content)
    TextView mNoticeContent;
    @BindView(R.id.tv_notice_time)
    TextView mNoticeTime;
    @BindView(R.id.tv_notice_text)
    TextView mNoticeText;
    @BindView(R.id.tv_search)
    TextView mSearch;
    /**
     * Pull-to-refresh and load-more container that pages the shop list through pageNum.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ll_shopList)
    LinearLayout mShopList;
    @BindView(R.id.ll_Business_Alliance)
    LinearLayout mLlBusinessAlliance;
    @BindView(R.id.ll_ShopActivities)
    LinearLayout mShopActivities;
    @BindView(R.id.ll_course)
    LinearLayout mLlCourse;
    @BindView(R.id.detail_page_lv_comment)
    CommentExpandableListView expandableListView;
    @BindView(R.id.tv_Business_Alliance)
    TextView mTvBusinessAlliance;
    /**
     * Advertising banner fed with at most three pictures by showSelectDetails; its tap positions
     * index into advertisingInfoList.
     */
    @BindView(R.id.id_ConvenientBanner)
    ConvenientBanner mConvenientBanner;
    /**
     * Banner with a single local image; tapping it opens the course images loaded by
     * showSccCourse.
     */
    @BindView(R.id.id_curriculum_ConvenientBanner)
    ConvenientBanner mCurriculumConvenientBanner;
    @BindView(R.id.tv_heat)
    TextView mHeat;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.ll_no_feedback_data)
    LinearLayout mNoFeedbackData;
    @BindView(R.id.ll_Course_Booking)
    LinearLayout mCourseBooking;
    /**
     * Banner with a single local image that opens course booking; the section around it is shown
     * only when showSccCourseList finds rows.
     */
    @BindView(R.id.id_Course_Booking_ConvenientBanner)
    ConvenientBanner Course_Booking_ConvenientBanner;

    private ImageView ImageCurriculumBanner;
    private ImageView imageBanner;
    /**
     * Built once on the first showPopup call and reused afterwards; only its click listeners are
     * set again on each call.
     */
    private PopupWindow menuPop;
    /**
     * Rebuilt from the tapped feedback row's comma-separated images. A row without images leaves
     * the list from the previous tap in place.
     */
    private List<Object> mFeedbackImageList;
    private Context mContext;
    private ShopListApadter mShopListApadter;
    private ShopFeedbackAdapter mShopFeedbackAdapter;

    private static final int REQUEST_CODE_SCAN = 0x0000;
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    private NoticeAdapter mNoticeAdapter;
    private ArrayList<String> mDatas = new ArrayList<>();
    private ArrayList<String> mDatas3 = new ArrayList<>();
    private TextView mPagination;
    private AlertDialog mPhotoDialog;
    private BottomSheetDialog mBottomDialog;
    private HomeIntroductionAdapter mHomeIntroductionAdapter;
    private CommentListAdapter mCommentListAdapter;
    /**
     * Picture URLs for the advertising banner, cleared and refilled with the first three ads on
     * each details response.
     */
    private List<String> bannerList = new ArrayList<>();
    private int theme;
    private List<HotCity> hotCities;
    private boolean enable;
    private int anim;
    /**
     * Full advertising list from the last details response. Banner tap positions 0 to 2 match its
     * first three entries because bannerList is built from the same order. Stays null until a
     * response with ads arrives.
     */
    private List<SelectDetailsInfo.ResBean.AdvertisingInfoBean> advertisingInfoList;
    /**
     * Replaced on each details response and given to the coach adapter, so the adapter's tap
     * position indexes this same list.
     */
    private List<SelectDetailsInfo.ResBean.CoachListBean> coachList = new ArrayList<>();
    /**
     * Same list the comment adapter shows; like and reply taps read the comment and user ids from
     * it by adapter position.
     */
    private List<SelectDetailsInfo.ResBean.CommentsListBean> commentsList = new ArrayList<>();
    /**
     * Row of the most recent like tap; showSccCommentsLikes marks this row as liked when the
     * response succeeds.
     */
    private int mPosition;
    /**
     * Shop name from the last details response, placed into the leave confirmation text.
     */
    private String deptName;
    /**
     * Either "add" or "cancel". It chooses the text in the confirm dialog and the icon and text in
     * the result dialog. It is set by isAddShop, the join handler message and the popup's leave
     * item.
     */
    private String dialogType;
    private AlertDialog mCancelDialog;
    /**
     * Accumulated shop rows across loaded pages; join taps and showSccDeptAdd read the tapped row
     * from it by index.
     */
    private List<ShopListInfo.ResBean.RowsBean> mSpList = new ArrayList<>();
    /**
     * Row index of the last join tap, kept until showSccDeptAdd stores that row's deptId.
     */
    private int mShopListPosition;
    /**
     * Stored deptId read once by isAddShop; empty means list mode, which decides what initViews
     * loads.
     */
    private String isAddShop;
    /**
     * City and province from reverse geocoding. They are written on a background thread in Request
     * and read on the main thread by the locality message and setCityList.
     */
    private String mLocality;
    private String mAdminArea;
    private LocationManager locationManager;
    /**
     * Numeric shop id from the last details response, passed to the evaluations, feedback and
     * comment screens; it is 0 until details load.
     */
    private int mDeptId;
    private boolean isAdd;
    private boolean isHint;
    private AlertDialog mCancelOkDialog;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Shop list paging, 10 rows per page. It is reset to 1 by search, refresh and city pick,
     * raised by load-more, and lowered again by showList when a later page comes back empty.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Page values sent with the details request (page 1, size 3); nothing in this class advances
     * them.
     */
    private int pageNumDept = 1;
    private int pageSizeDept = 3;
    /**
     * Page values for the course list request (page 1, size 10), used only to decide whether the
     * booking section shows.
     */
    private int pageCourseNumDept = 1;
    private int pageCourseSizeDept = 10;
    /**
     * Sort column sent with the details request; tv_time sets "createTime" and tv_heat sets
     * "likesCount", and each change triggers a reload.
     */
    private String orderByColumn = "createTime";
    private HomeFragmentContract.Presenter mPresenter;
    /**
     * Feedback rows from the last successful response; feedback photo taps read the image list
     * from this by adapter position.
     */
    private List<SccDeptFeedbackInfo.ResBean.RowsBean> mDeptFeedbackList = new ArrayList<>();
    /**
     * Typed as Object so the same list can be passed to showPhotoDialog. It holds absolute photo
     * URLs for the top banner.
     */
    private List<Object> mBannerList = new ArrayList<>();
    /**
     * True while the intro is expanded; the deploy arrow click reads it to choose collapse or
     * expand, then flips it.
     */
    private boolean isShowDes=false;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Runs 2 seconds after a successful join. It switches the page to detail mode,
                // mirroring the joined branch of isAddShop(), with a white status bar and dark
                // title. It then sets dialogType to "cancel" so later dialogs speak of leaving.
                // Dropped if the view is destroyed first.
                case HANDLERONE:
                    if (mCancelOkDialog != null) mCancelOkDialog.dismiss();
                    StatusBarUtil.setStatusBar(mContext, getResources().getColor(R.color.white));//设置状态栏字体为深色
                    dialogType = "cancel";
                    mLayoutBar.setBackgroundResource(R.color.white);
                    mTitle.setTextColor(getResources().getColor(R.color.color_1B1C27));
                    mBack.setColorFilter(Color.parseColor("#000000"));
                    mNestedScrollView.setVisibility(View.VISIBLE);
                    mShopList.setVisibility(View.GONE);
                    httpSelectDetails();
                    if (mTitleShare != null && mLayout != null) {
                        mTitleShare.setVisibility(View.VISIBLE);
                    }
                    if (mScan != null) {
                        mScan.setVisibility(View.VISIBLE);
                    }
                    break;
                // Runs 2 seconds after a successful leave. By then "deptId" is already cleared,
                // and the host activity is finished. Dropped if the view is destroyed first.
                case HANDLERTWO:
                    getActivity().finish();
                    break;
                // Runs 1 second after any location outcome. It shows the geocoded city or the
                // fallback "西安市" and then loads the list. httpShopList sends this label unless a
                // picked city name already sits in the tag.
                case HANDLER_LOCALITY:
                    // mCity is null once the view is unbound, so no request is made then.
                    if (mCity != null){
                        if (!TextUtils.isEmpty(mLocality)){
                            mCity.setText(mLocality);
                        }else {
                            mCity.setText("西安市");
                        }
                        httpShopList();
                    }
                    break;
            }
        }
    };
    /**
     * Collapsed intro height in lines: the deploy arrow restores it on collapse, and
     * onMultiWindowModeChanged uses it as the threshold for hiding the intro.
     */
    private int LINES = 4;

    @Override
    protected Object getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initVariables() {
        // Every http* method and every like, join and leave tap calls mPresenter, so the presenter
        // must be created and attached before any of them can run.
        mPresenter = new HomeFragmentPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The host activity serves as the Context for preferences, dialogs and image loading
        // throughout the class.
        mContext = getActivity();
        // Loads a custom font from the app's assets and applies it only to mTz.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ysbt.TTF");
        mTz.setTypeface(typeface);
        //禁止输入Emoji表情
        ProhibitEmojiUtil.getInstance().setProhibitEmoji(mInput, 20);
        // Share and scan icons are set up here; the branch below then hides or shows them
        // depending on whether a shop is joined.
        mTitleShare.setVisibility(View.VISIBLE);
        mTitleShare.setImageResource(R.mipmap.me_ewm_fenx);
        mScan.setVisibility(View.VISIBLE);
        mScan.setImageResource(R.mipmap.saoma);
        // Must run before the branch below because it fills isAddShop and sets dialogType, and
        // both are read later.
        isAddShop();
        // The adapters are created before any request is sent, so the show* callbacks always find
        // an adapter to call setNewData on.
        setNoticeRecyclerView();//公告
        setShopListrecyclerView();
        setRecyclerView();
        setCommentRecyclerView();
        initEvent();
        setFeedbackRecyclerView();
        // List mode: the list loads after location. Below API 23 no location lookup starts, so the
        // first list load waits for a search, refresh or city pick. Share and scan are hidden
        // because they belong to a joined shop.
        if (TextUtils.isEmpty(isAddShop)) {
            //定位
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Request();
            }
            if (mTitleShare != null && mLayout != null) {
                mTitleShare.setVisibility(View.GONE);
            }
            if (mScan != null) {
                mScan.setVisibility(View.GONE);
            }
        } else {
            // Detail mode: the shop id is already stored, so all detail requests go out now.
            httpSelectDetails();
            if (mTitleShare != null && mLayout != null) {
                mTitleShare.setVisibility(View.VISIBLE);
            }
            if (mScan != null) {
                mScan.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets up a horizontal, divider-separated notice strip. The auto-poll adapter is created here
     * and scrolling starts right away.
     */
    private void setNoticeRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mNoticeRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        mNoticeRecyclerView.addItemDecoration(dividerItemDecoration);
        mAutoPollAdapter = new AutoPollAdapter(getActivity());
        //给RecyclerView设置适配器
        mNoticeRecyclerView.setAdapter(mAutoPollAdapter);
        //开始滚动
        mNoticeRecyclerView.start();
    }

    /**
     * Feedback rows show up to three photo slots. A tap on slot 1, 2 or 3 opens the viewer at
     * index 0, 1 or 2 of that row's images. For example, "a.jpg,b.jpg" tapped on the second slot
     * opens at page 2 of 2.
     */
    private void setFeedbackRecyclerView() {
        mFeedbackRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mShopFeedbackAdapter = new ShopFeedbackAdapter(R.layout.shop_feedback_item);
        mFeedbackRecyclerView.setAdapter(mShopFeedbackAdapter);
        mShopFeedbackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The image list is rebuilt only when the tapped row has an image string, which is
                // split on commas in order.
                if (!TextUtils.isEmpty(mDeptFeedbackList.get(position).getImages())) {
                    String images = mDeptFeedbackList.get(position).getImages();
                    String[] split = images.split(",");
                    mFeedbackImageList = new ArrayList<>();
                    if (split != null && split.length > 0) {
                        for (int i = 0; i < split.length; i++) {
                            mFeedbackImageList.add(split[i]);
                        }
                    }
                }
                switch (view.getId()) {
                    case R.id.iv_photo:
                        // Skips the tap if the list is empty or a viewer is already showing, so
                        // repeated taps do not stack dialogs.
                        if (mFeedbackImageList != null && mFeedbackImageList.size() > 0)
                            if (mPhotoDialog == null || !mPhotoDialog.isShowing()) {
                                //保证在当前页点击触发
                                showPhotoDialog(mFeedbackImageList, 0);
                            }
                        break;
                    case R.id.iv_photo2:
                        if (mFeedbackImageList != null && mFeedbackImageList.size() > 0)
                            if (mPhotoDialog == null || !mPhotoDialog.isShowing()) {
                                //保证在当前页点击触发
                                showPhotoDialog(mFeedbackImageList, 1);
                            }
                        break;
                    case R.id.iv_photo3:
                        if (mFeedbackImageList != null && mFeedbackImageList.size() > 0)

                            if (mPhotoDialog == null || !mPhotoDialog.isShowing()) {
                                //保证在当前页点击触发
                                showPhotoDialog(mFeedbackImageList, 2);
                            }
                        break;
                }
            }
        });
    }

    /**
     * Wires the search box. The clear button follows whether the box is empty, and the keyboard's
     * search action reloads from page 1 using the current text.
     */
    private void initEvent() {
        //edittext的监听
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches to VISIBLE only while hidden; any empty text hides the button again.
                if (!TextUtils.isEmpty(s) && mClear.getVisibility() == View.GONE) {
                    mClear.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    mClear.setVisibility(View.GONE);
                }
            }
        });
        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Search resets to page 1 so showList replaces the list instead of
                        // appending to it.
                        pageNum = 1;
                        httpShopList();
                        break;
                    default:
                        break;
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the request.
                return false;
            }
        });


    }

    /**
     * Sets up a vertical comment list. Taps on a row's like or reply area are handled by index
     * into commentsList.
     */
    private void setCommentRecyclerView() {
        mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCommentListAdapter = new CommentListAdapter(R.layout.comment_item);
        mCommentRecyclerView.setAdapter(mCommentListAdapter);
        mCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored so showSccCommentsLikes knows which row to mark once the like succeeds.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.ll_comment_item_like:
                        String accessToken = (String) SPUtils.get(mContext, "token", "");
                        // Drops any pending request tagged "sccCommentsLikes", so only the latest
                        // like tap is in flight and mPosition matches its response.
                        OkHttpUtils.getInstance().cancelTag("sccCommentsLikes");
                        mPresenter.doGetSccCommentsLikes(commentsList.get(position).getCommentId(), accessToken);
                        break;
                    case R.id.ll_comment_item_comments:
                        // Replies need a joined shop (non-empty "deptId"). Comments flagged as
                        // shop replies cannot be answered. Otherwise the reply screen opens with
                        // the comment id, parent "0" and the author's user id.
                        String deptId = (String) SPUtils.get(mContext, "deptId", "");
                        if (TextUtils.isEmpty(deptId)) {
                            ToastUtils.showShort("只有加入店铺才能参与评论哦");
                        } else {
                            if (commentsList.get(position).isDeptReplyFlag()) {
                                ToastUtils.showShort("店家评论暂不支持回复!");
                                return;
                            } else {
                                HashMap<String, String> replyMap = new HashMap<>();
                                replyMap.put("replyCommentId", String.valueOf(commentsList.get(position).getCommentId()));
                                replyMap.put("replyParentId", "0");
                                replyMap.put("toUserId", String.valueOf(commentsList.get(position).getSccUserId()));
                                Router.navigateToReplyCommentsActivity(mContext, replyMap);
                            }
                        }
                        break;
                }
            }
        });

    }

    /**
     * Chooses the page mode from the stored "deptId". An empty value means list mode: shop list
     * visible, purple bar, white title and back arrow, and dialogType "add". Otherwise it selects
     * detail mode and dialogType "cancel", and leaves the bar styling as it is.
     */
    private void isAddShop() {
        isAddShop = (String) SPUtils.get(mContext, "deptId", "");
        if (TextUtils.isEmpty(isAddShop)) {
            dialogType = "add";
            //没有加入门店
            mNestedScrollView.setVisibility(View.GONE);
            mShopList.setVisibility(View.VISIBLE);
            mLayoutBar.setBackgroundResource(R.color.color_413C6B);
            mTitle.setText("店铺列表");
            mTitle.setTextColor(getResources().getColor(R.color.white));
            mBack.setColorFilter(Color.parseColor("#FFFFFF"));
        } else {
            //已加入门店
            dialogType = "cancel";
            mNestedScrollView.setVisibility(View.VISIBLE);
            mShopList.setVisibility(View.GONE);
        }
    }

    /**
     * Shop rows join on child tap, and the refresh layout pages the list.
     */
    private void setShopListrecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mShopListrecyclerView.setLayoutManager(layoutManager);
        mShopListApadter = new ShopListApadter(R.layout.shop_list_item);
        mShopListrecyclerView.setAdapter(mShopListApadter);
        mShopListApadter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mShopListApadter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept for showSccDeptAdd, which stores the deptId of this row once the join
                // succeeds.
                mShopListPosition = position;
                String accessToken = (String) SPUtils.get(mContext, "token", "");
                // Cancels any pending join request before sending the new one, so only the latest
                // tapped row is joined.
                OkHttpUtils.getInstance().cancelTag("sccDeptAdd");
                //加入指定门店
                mPresenter.doGetSccDeptAdd(mSpList.get(position).getDeptId(), accessToken);
            }
        });
        //下拉刷新与加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. finishRefresh(2000) ends the indicator after 2000 ms
                // whether or not the response has arrived.
                pageNum = 1;
                httpShopList();
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; if it comes back empty, showList lowers pageNum again.
                // For example, an empty page 3 sets it back to 2, so the next load-more asks for
                // page 3 again.
                pageNum = pageNum + 1;
                httpShopList();
                refreshLayout.finishLoadMore(2000);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is recolored only when the "fragment" preference names this screen:
        // purple in list mode, white in detail mode. The tab visibility below is applied on every
        // resume.
        if ("HomeFragment".equals(SPUtils.get(getActivity(), "fragment", ""))) {
            if (TextUtils.isEmpty((String) SPUtils.get(mContext, "deptId", ""))) {
                StatusBarUtil.setStatusBar(mContext, getResources().getColor(R.color.color_413C6B));//设置状态栏字体为深色// 浅色背景
            } else {
                StatusBarUtil.setStatusBar(mContext, getResources().getColor(R.color.white));//设置状态栏字体为深色
            }
        }
        setTabHint();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The delayed join, leave and city messages need the view, so they go with it.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends five requests using the token and deptId read fresh from preferences, so a deptId
     * stored just before (as in the join message) is used. Each response is handled by its own
     * show* callback, and none of them waits for another.
     */
    private void httpSelectDetails() {

        String accessToken = (String) SPUtils.get(mContext, "token", "");
        String deptId = (String) SPUtils.get(mContext, "deptId", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("deptId", deptId);//String
        // Details are asked in descending order of orderByColumn, so the time and heat toggles
        // change which comments come first.
        params.put("isAsc", "desc");//String
        params.put("orderByColumn", orderByColumn);//String
        params.put("pageNum", String.valueOf(pageNumDept));//String
        params.put("pageSize", String.valueOf(pageSizeDept));
        mPresenter.doGetSelectDetails(params, accessToken);
        mPresenter.doGetNotice(accessToken);
        mPresenter.doGetSccDeptFeedback(deptId, accessToken);
        mPresenter.doGetSccCourse(deptId, accessToken);
        HashMap<String, String> CourseListparams = new HashMap<>();
        CourseListparams.put("pageNum", String.valueOf(pageCourseNumDept));//String
        CourseListparams.put("pageSize", String.valueOf(pageCourseSizeDept));//String
        mPresenter.doGetCourseList(CourseListparams, accessToken);
    }


    /**
     * The shop list filters by the picked city's full name (the label until one is picked) and the
     * trimmed search text, with the current page.
     */
    private void httpShopList() {
        String accessToken = (String) SPUtils.get(mContext, "token", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("city", mCity.getTag() != null ? (String) mCity.getTag() : mCity.getText().toString().trim());
        params.put("deptName", mInput.getText().toString().trim());
        params.put("pageNum", String.valueOf(pageNum));//String
        params.put("pageSize", String.valueOf(pageSize));
        // Cancels any pending request tagged "list" before sending, so an earlier page or filter
        // does not get answered after this one.
        OkHttpUtils.getInstance().cancelTag("list");
        mPresenter.doGetList(params, accessToken);
    }

    /**
     * to hind or show the Tab
     */
    private void setTabHint() {
        // "isTab" defaults to false when unset. The cast requires the host to be MainActivity,
        // which shows or hides its tab group from this flag.
        boolean isTab = (boolean) SPUtils.get(mContext, "isTab", false);
        ((MainActivity) getActivity()).hintRadioGroup(isTab);
    }

    /**
     * Sets up a horizontal, fixed-size coach strip; tapping a coach opens that coach's profile
     * using the bean from coachList at the tapped position.
     */
    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mHomeIntroductionAdapter = new HomeIntroductionAdapter(R.layout.home_introduction_item);
        mRecyclerView.setAdapter(mHomeIntroductionAdapter);
        //设置点击事件
        mHomeIntroductionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectDetailsInfo.ResBean.CoachListBean coachListBean = coachList.get(position);
                Router.navigateToCoachProfileActivity(getActivity(), coachList.get(position));
            }
        });
    }

    private void getContextLine() {
        // Posting delays the check until after the TextView has laid out the new text, so
        // getLayout() can return the line layout.
        mIntroduceContent.post(new Runnable() {
            public void run() {
                try {
                    if (mIntroduceContent != null) {
                        // A positive ellipsis count on the last line means the text was cut, so
                        // the expand arrow is needed. Exceptions such as a missing layout are
                        // caught and leave the arrow as it was.
                        int ellipsisCount = mIntroduceContent.getLayout().getEllipsisCount(mIntroduceContent.getLineCount() - 1);
                        int lines = mIntroduceContent.getLayout().getEllipsisCount(mIntroduceContent.getLineCount() - 1);
                        if (ellipsisCount > 0) {
                            mDeploy.setVisibility(View.VISIBLE);
                        } else {
                            mDeploy.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setTopBanner() {
        // Builds the photo pager from mBannerList with 10/15 page margins, 6 dot spacing, 5
        // auto-turn and 44 corner rounding, then opens the photo viewer at the tapped page.
        mBanner.initBanner(mBannerList, false)
                .addPageMargin(10, 15) // 设置页边距
                .addPointMargin(6) // 点的间隔
                .addStartTimer(5) // 间隔.5自动翻页
                .addPointBottom(7) // 距离底部高度
                .addRoundCorners(44) // 圆角
                .finishConfig()
                .addPointBottom(20)
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        if (mPhotoDialog == null || !mPhotoDialog.isShowing()) {
                            //保证在当前页点击触发
                            showPhotoDialog(mBannerList, position);
                        }
                    }
                });
    }

    @Override
    protected void loadData() {

        // Both fixed banners get one local image each, so their tap handlers ignore the position.
        List<Integer> curriculumList = new ArrayList<>();
        curriculumList.add(R.mipmap.curriculum);
        setCurriculumBanner(curriculumList);
        List<Integer> Course_Bookinglist = new ArrayList<>();
        Course_Bookinglist.add(R.mipmap.course_booking);
        setCourseBookingConvenientBanner(Course_Bookinglist);
    }

    private void setCourseBookingConvenientBanner(  List<Integer> List) {

        // The banner is absent when the view is not bound, and then nothing is configured.
        if (Course_Booking_ConvenientBanner==null)
        return;

        Course_Booking_ConvenientBanner.setPages(new CBViewHolderCreator<ImageBooking_ConvenientHolderView>() {
            @Override
            public ImageBooking_ConvenientHolderView createHolder() {
                return new ImageBooking_ConvenientHolderView();
            }
        }, List).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Router.navigateToCourseBookingActivity(getActivity());
                    }
                });


    }

    private void setCurriculumBanner(List<Integer> List) {
        if (mCurriculumConvenientBanner == null)
            return;

        mCurriculumConvenientBanner.setPages(new CBViewHolderCreator<ImageCurriculumHolderView>() {
            @Override
            public ImageCurriculumHolderView createHolder() {
                return new ImageCurriculumHolderView();
            }
        }, List).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // mCourseList stays null until showSccCourse parses images, so early taps
                        // or shops without course images only show a toast.
                        if (mCourseList != null && mCourseList.size() > 0) {
                            if (mPhotoDialog == null || !mPhotoDialog.isShowing()) {
                                //保证在当前页点击触发
                                showPhotoDialog(mCourseList, 0);
                            }
                        } else {
                            ToastUtils.showShort("暂无课程安排！");
                        }
                    }
                });

    }

    /**
     * Advertising pages come from bannerList. A tap on an ad of type "1001" opens the invitation
     * screen; any other type opens discount details with the ad bean. Auto-turning starts once the
     * pages are set.
     */
    private void setBanner(List<String> bannerList) {
        if (mConvenientBanner == null)
            return;
        mConvenientBanner.setPages(new CBViewHolderCreator<ImageHolderView>() {
            @Override
            public ImageHolderView createHolder() {
                return new ImageHolderView();
            }
        }, bannerList).setPageIndicator(new int[]{R.drawable.banner_point_3, R.drawable.banner_point_2})//设置圆点指示器
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position comes from the banner built on bannerList, whose entries are
                        // the first three of advertisingInfoList in order, so the index lines up.
                        if ("1001".equals(advertisingInfoList.get(position).getType())) {
                            //好友邀请
                            Router.navigateToSharingInvitationsActivity(getActivity());
                        } else {
                            Router.navigateToDiscountDetailsActivity(getActivity(), advertisingInfoList.get(position));
                        }
                    }
                });//设置指示器的位置，小点点，中间，右边
        startBanner();
    }

    /**
     * Success fills the detail views field by field, a 401 code shows the message and opens login,
     * and other codes toast the message. Any exception, such as a missing result object, is
     * caught, so the views after the failing field keep their previous content.
     */
    @Override
    public void showSelectDetails(String res) {
        try {
            Log.d(TAG, "response=" + res);
            SelectDetailsInfo selectDetailsInfo = JSON.parseObject(res, SelectDetailsInfo.class);
            Log.d(TAG, "selectDetailsInfo=" + selectDetailsInfo.toString());
            if (selectDetailsInfo != null && selectDetailsInfo.isSuccess()) {
                //保存门店id
                mDeptId = selectDetailsInfo.getRes().getDeptId();
                deptName = selectDetailsInfo.getRes().getDeptName();
                if (selectDetailsInfo != null) {
                    if (mDeptName != null) {
                        //门店名字
                        mDeptName.setText(selectDetailsInfo.getRes().getDeptName());
                        // Names longer than 12 characters are cut for the title bar. A
                        // 15-character name, for example, becomes its first 12 characters followed
                        // by "...". The name view itself gets the full text.
                        if (selectDetailsInfo.getRes().getDeptName().length() > 12) {
                            mTitle.setText(selectDetailsInfo.getRes().getDeptName().substring(0, 12) + "...");
                        } else {
                            mTitle.setText(selectDetailsInfo.getRes().getDeptName());
                        }
                    }
                    // Branch name is shown in parentheses only when non-empty; otherwise the view
                    // is hidden.
                    if (mDeptBranchName != null && !TextUtils.isEmpty(selectDetailsInfo.getRes().getDeptBranchName())) {
                        mDeptBranchName.setVisibility(View.VISIBLE);
                        mDeptBranchName.setText("(" + selectDetailsInfo.getRes().getDeptBranchName() + ")");
                    } else {
                        mDeptBranchName.setVisibility(View.GONE);
                    }
                    if (mDeptAddress != null) {
                        // The address is written only when province, city and county are all
                        // present; the detailed part is appended as it is.
                        if (selectDetailsInfo.getRes().getProvince() != null && selectDetailsInfo.getRes().getCity() != null && selectDetailsInfo.getRes().getCounty() != null) {
                            //门店地址
                            if (mDeptAddress != null) {
                                mDeptAddress.setText(Utils.orEmpty(selectDetailsInfo.getRes().getProvince()) + Utils.orEmpty(selectDetailsInfo.getRes().getCity())
                                        + Utils.orEmpty(selectDetailsInfo.getRes().getCounty()) + selectDetailsInfo.getRes().getMinuteAddress());
                            }
                        }
                    }
                    if (mTotality != null && selectDetailsInfo.getRes().getHeadcount() != null) {
                        //总人数
                        mTotality.setText(selectDetailsInfo.getRes().getHeadcount());
                    }
                    if (mPhone != null) {
                        //客服电话
                        mPhone.setText(selectDetailsInfo.getRes().getPhone());
                    }
                    if (mIntroduceContent != null) {
                        //简介
                        mIntroduceContent.setText("\t\t\t\t"+selectDetailsInfo.getRes().getIntro());
                        //点击查看全部
                        getContextLine();
                    }
                    if (mCoachNumber != null && selectDetailsInfo.getRes().getCoachList() != null) {
                        //超级教练
                        mCoachNumber.setText("+" + selectDetailsInfo.getRes().getCoachList().size() + "位超级教练");
                        // The new coach list replaces the field as well as the adapter data, so
                        // coach taps index the list that is shown.
                        coachList = selectDetailsInfo.getRes().getCoachList();
                        mHomeIntroductionAdapter.setNewData(coachList);
                    }

                    if (mComments != null && selectDetailsInfo.getRes().getCommentsCount() != null) {
                        //评论条数
                        SPUtils.put(getActivity(), "CommentsCount", selectDetailsInfo.getRes().getCommentsCount());
                        //更多评论跳转传递评论条数
                        mComments.setText("（" + selectDetailsInfo.getRes().getCommentsCount() + "条）");
                    }
                    if (selectDetailsInfo.getRes().getCommentsList() != null) {
                        //评论列表
                        commentsList = selectDetailsInfo.getRes().getCommentsList();
                        mCommentListAdapter.setNewData(commentsList);
                    }
                    // Photos arrive as one comma-separated string. Paths starting with "http" are
                    // kept; others get the fixed host prefix, so "/p/a.jpg" becomes the prefix
                    // followed by "/p/a.jpg". Clearing first keeps a reload, such as a sort
                    // toggle, from duplicating pages.
                    if (!TextUtils.isEmpty(selectDetailsInfo.getRes().getDeptPhoto())) {
                        String bannerImg = selectDetailsInfo.getRes().getDeptPhoto();
                        String[] deptPhoto = bannerImg.split(",");
                        mBannerList.clear();
                        if (deptPhoto != null && deptPhoto.length > 0) {
                            for (String photo : deptPhoto) {
                                if (photo.startsWith("http")) {
                                    mBannerList.add(photo);
                                } else {
                                    mBannerList.add("http://api.fitness-shop.example" + photo);
                                }
                            }
                            setTopBanner();
                        }

                    }
                    // When ads are present, the section shows and only indexes 0 to 2 go to the
                    // banner: five ads give three pages, while the full five stay in
                    // advertisingInfoList for the more-activities screen. When no ad list comes
                    // back at all, the section's visibility is left as it was.
                    if (selectDetailsInfo.getRes().getAdvertisingInfo() != null) {
                        if (selectDetailsInfo.getRes().getAdvertisingInfo().size() > 0) {
                            if (mShopActivities != null) {
                                mShopActivities.setVisibility(View.VISIBLE);
                            }
                            //优惠活动
                            advertisingInfoList = selectDetailsInfo.getRes().getAdvertisingInfo();
                            bannerList.clear();
                            for (int i = 0; i < selectDetailsInfo.getRes().getAdvertisingInfo().size(); i++) {
                                if (i <= 2) {
                                    bannerList.add(selectDetailsInfo.getRes().getAdvertisingInfo().get(i).getPicture());
                                }
                            }
                            setBanner(bannerList);
                        } else {
                            if (mShopActivities != null) {
                                mShopActivities.setVisibility(View.GONE);
                            }

                        }
                    }
                    // The alliance entry shows only when alliedStatus is true. Its image loads
                    // with radius 10 and a coupon placeholder, and a relative path gets the same
                    // host prefix as the photos.
                    if (selectDetailsInfo.getRes().getAlliedStatus() != null && selectDetailsInfo.getRes().getAlliedStatus()) {
                        if (mLlBusinessAlliance != null && mImageBusinessAlliance != null) {
                            mLlBusinessAlliance.setVisibility(View.VISIBLE);
                            if (selectDetailsInfo.getRes().getAlliedImg() != null) {
                                if (selectDetailsInfo.getRes().getAlliedImg().startsWith("http")) {
                                    ImageLoadUtil.loadRoundImage(getActivity(), 10, selectDetailsInfo.getRes().getAlliedImg(), mImageBusinessAlliance, R.mipmap.card_coupons);
                                } else {
                                    ImageLoadUtil.loadRoundImage(getActivity(), 10, "http://api.fitness-shop.example" + selectDetailsInfo.getRes().getAlliedImg(), mImageBusinessAlliance, R.mipmap.card_coupons);
                                }
                            }
                        }

                    } else {
                        if (mLlBusinessAlliance != null) {
                            mLlBusinessAlliance.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (selectDetailsInfo != null && selectDetailsInfo.getCode() == 401) {
                ToastUtils.showShort(selectDetailsInfo.getMsg());
                Router.navigateToLogInActivity(mContext, false);
            } else {
                ToastUtils.showShort(selectDetailsInfo.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the result dialog shows (dialogType is "cancel" here, so it reads as leaving),
     * and "deptId" is cleared right away. HANDLERTWO then closes the activity 2 seconds later. A
     * 401 code opens login, and other failures toast the server message or a fallback.
     */
    @Override
    public void showSccDeptCancel(String res) {
        Log.d(TAG, "response=" + res);
        try {
            BaseInfo baseInfo = JSON.parseObject(res, BaseInfo.class);
            if (baseInfo != null && baseInfo.isSuccess()) {
                showCancelOKDialog();
                SPUtils.put(mContext, "deptId", "");
                handler.sendEmptyMessageDelayed(HANDLERTWO, 2000);
            } else if (baseInfo != null && baseInfo.getCode() == 401) {
                ToastUtils.showShort(baseInfo.getMsg());
                Router.navigateToLogInActivity(getActivity(), false);
            } else {
                ToastUtils.showShort(baseInfo != null ? baseInfo.getMsg() : "请求失败，请稍后重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Page 1 results replace the list and later pages are appended. An empty first page clears the
     * list and shows the no-data view, while an empty later page undoes the page increment.
     * Responses without success are ignored.
     */
    @Override
    public void showList(String res) {
        Log.d(TAG, "response=" + res);
        try {
            ShopListInfo shopListInfo = JSON.parseObject(res, ShopListInfo.class);
            if (shopListInfo != null && shopListInfo.isSuccess()) {
                if (shopListInfo.getRes().getRows().size() > 0) {
                    List<ShopListInfo.ResBean.RowsBean> mSpLists = shopListInfo.getRes().getRows();
                    if (pageNum == 1) {
                        // The parsed rows become the backing list, so later pages are appended
                        // into this same list object.
                        mSpList = mSpLists;
                    } else {
                        mSpList.addAll(mSpLists);
                    }
                    mNoData.setVisibility(View.GONE);
                    mShopListApadter.setNewData(mSpList);
                } else {
                    if (pageNum == 1) {
                        mSpList.clear();
                        mShopListApadter.setNewData(mSpList);
                        mNoData.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("暂无数据！");
                    } else {
                        // Keeps pageNum on the last page that had rows; no-data shows only if
                        // nothing was loaded at all.
                        pageNum--;
                        if (mSpList.size() > 0) {
                            mNoData.setVisibility(View.GONE);
                        } else {
                            mNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success marks the row in mPosition as liked through the adapter, a 401 code opens login, and
     * other failures toast a message.
     */
    @Override
    public void showSccCommentsLikes(String res) {
        Log.d(TAG, "res=" + res);
        try {
            BaseInfo baseInfo = JSON.parseObject(res, BaseInfo.class);
            if (baseInfo != null && baseInfo.isSuccess()) {
                mCommentListAdapter.setPraiseMe(mPosition, true);
            } else if (baseInfo != null && baseInfo.getCode() == 401) {
                ToastUtils.showShort(baseInfo.getMsg());
                Router.navigateToLogInActivity(mContext, false);
            } else {
                ToastUtils.showShort(baseInfo != null ? baseInfo.getMsg() : "请求失败，请稍后重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the result dialog shows with the join text, because dialogType is "add" in list
     * mode. The tapped row's deptId is stored before the delayed HANDLERONE, so the detail
     * requests it triggers read the new shop. Failed responses are ignored.
     */
    @Override
    public void showSccDeptAdd(String res) {
        Log.d(TAG, "response=" + res);
        try {
            BaseInfo baseInfo = JSON.parseObject(res, BaseInfo.class);
            if (baseInfo != null && baseInfo.isSuccess()) {
                showCancelOKDialog();
                SPUtils.put(mContext, "deptId", mSpList.get(mShopListPosition).getDeptId());
                handler.sendEmptyMessageDelayed(HANDLERONE, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first notice fills the title, time and content views. Every later notice is joined into
     * one HTML ticker line of bracketed title, content and time separated by spaces. With three
     * notices, one fills the card and two scroll in the ticker; with one, the ticker is hidden.
     */
    @Override
    public void showSccNotice(String res) {
        Log.d(TAG, "response=" + res);
        try {
            SccNoticeInfo sccNoticeInfo = JSON.parseObject(res, SccNoticeInfo.class);
            if (sccNoticeInfo != null && sccNoticeInfo.isSuccess()) {
                if (sccNoticeInfo.getRes() != null && sccNoticeInfo.getRes().size() > 0) {
                    if (mLayoutNotice != null) {
                        mLayoutNotice.setVisibility(View.VISIBLE);
                    }
                    //公告标题
                    if (mNoticeName != null && sccNoticeInfo.getRes().get(0).getNoticeTitle() != null) {
                        mNoticeName.setText(sccNoticeInfo.getRes().get(0).getNoticeTitle());
                    }
                    //时间
                    if (mNoticeTime != null && sccNoticeInfo.getRes().get(0).getCreateTime() != null) {
                        mNoticeTime.setText(sccNoticeInfo.getRes().get(0).getCreateTime());
                    }
                    //内容
                    if (mNoticeContent != null && sccNoticeInfo.getRes().get(0).getNoticeContent() != null) {
                        mNoticeContent.setText(sccNoticeInfo.getRes().get(0).getNoticeContent());
                    }
                    List<SccNoticeInfo.ResBean> dataList = sccNoticeInfo.getRes();
                    // Removes the first notice from the parsed list itself, leaving only the ones
                    // meant for the ticker.
                    dataList.remove(0);
                    if (dataList != null && dataList.size() > 0) {
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < dataList.size(); i++) {
                            buffer.append("<font size=\"2\" color= \"#333333\">【" + dataList.get(i).getNoticeTitle() + "】</font>");
                            buffer.append("     ");
                            buffer.append(dataList.get(i).getNoticeContent());
                            buffer.append("     ");
                            buffer.append(dataList.get(i).getCreateTime());
                            buffer.append("     ");
                        }
                        if (mLayoutNotice2 != null && mNoticeText != null) {
                            mLayoutNotice2.setVisibility(View.VISIBLE);
                            // A marquee TextView only scrolls while selected, so the ticker is
                            // selected before its text is set.
                            mNoticeText.setSelected(true);
                            mNoticeText.setText(Html.fromHtml(buffer.toString()));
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows replace both mDeptFeedbackList and the adapter data, keeping photo taps and displayed
     * rows in step. An empty success, a failure or an exception shows the no-feedback view, and a
     * 401 code opens login.
     */
    @Override
    public void showSccDeptFeedback(String res) {
        Log.d(TAG, "response=" + res);
        try {
            SccDeptFeedbackInfo feedbackInfo = JSON.parseObject(res, SccDeptFeedbackInfo.class);
            if (feedbackInfo != null && feedbackInfo.isSuccess()) {
                if (feedbackInfo.getRes().getRows() != null && feedbackInfo.getRes().getRows().size() > 0) {
                    mDeptFeedbackList.clear();
                    mDeptFeedbackList = feedbackInfo.getRes().getRows();
                    mShopFeedbackAdapter.setNewData(feedbackInfo.getRes().getRows());
                } else {
                    if (mNoFeedbackData != null) {
                        mNoFeedbackData.setVisibility(View.VISIBLE);
                    }

                }
            } else if (feedbackInfo != null && feedbackInfo.getCode() == 401) {
                ToastUtils.showShort(feedbackInfo.getMsg());
                Router.navigateToLogInActivity(getActivity(), false);
            } else {
                ToastUtils.showShort(feedbackInfo != null ? feedbackInfo.getMsg() : "请求失败，请稍后重试");
                if (mNoFeedbackData != null) {
                    mNoFeedbackData.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mNoFeedbackData != null) {
                mNoFeedbackData.setVisibility(View.VISIBLE);
            }
        }
    }

    // 课程
    private List<Object> mCourseList;

    /**
     * Splits the course image string on commas into mCourseList; a missing result or image string
     * hides the course section. A 401 code opens login, and other failures change nothing.
     */
    @Override
    public void showSccCourse(String res) {
        Log.d(TAG, "res=" + res);
        try {
            SccCourseInfo sccCourseInfo = JSON.parseObject(res, SccCourseInfo.class);
            if (sccCourseInfo != null && sccCourseInfo.isSuccess()) {
                if (sccCourseInfo.getRes() != null && sccCourseInfo.getRes().getImg() != null) {
                    String[] img = sccCourseInfo.getRes().getImg().split(",");
                    //取出所有数据
                    mCourseList = new ArrayList<>();
                    if (img != null) {
                        for (int i = 0; i < img.length; i++) {
                            // 将所有图片的地址存到mCourseList
                            mCourseList.add(img[i].toString());
                        }
                    }
                } else {
                    if (mLlCourse != null) {
                        //暂无数据，隐藏控件
                        mLlCourse.setVisibility(View.GONE);
                    }
                }
            } else if (sccCourseInfo != null && sccCourseInfo.getCode() == 401) {
                ToastUtils.showShort(sccCourseInfo.getMsg());
                Router.navigateToLogInActivity(getActivity(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The booking section shows only when the course list has at least one row. A parse failure or
     * a missing result hides it through the catch.
     */
    @Override
    public void showSccCourseList(String res) {
        Log.d(TAG, "showSccCourseList=" + res);
        try {
            CourseListInfo courseListInfo = JSON.parseObject(res, CourseListInfo.class);
            if (courseListInfo != null && courseListInfo.getRes().getRows().size() > 0) {
                if (mCourseBooking != null) {
                    mCourseBooking.setVisibility(View.VISIBLE);
                }
            } else {
                if (mCourseBooking != null) {
                    mCourseBooking.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mCourseBooking != null) {
                mCourseBooking.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Banner holder for advertising pictures: each page is a stretched ImageView loaded with
     * radius 20, and relative paths get the fixed host prefix.
     */
    class ImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {

        @Override
        public View createView(Context context) {
            //加载布局
            imageBanner = new ImageView(context);
            imageBanner.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageBanner;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            if (data.startsWith("http")) {
                ImageLoadUtil.loadRoundImage(mContext, 20, data, imageBanner, -1);
            } else {
                ImageLoadUtil.loadRoundImage(mContext, 20, "http://api.fitness-shop.example" + data, imageBanner, -1);
            }

        }
    }

    /**
     * Holder for local drawable ids; each page loads the resource as a rounded image with radius
     * 20.
     */
    class ImageCurriculumHolderView implements com.bigkoo.convenientbanner.holder.Holder<Integer> {

        @Override
        public View createView(Context context) {
            //加载布局
            ImageCurriculumBanner = new ImageView(context);
            ImageCurriculumBanner.setScaleType(ImageView.ScaleType.FIT_XY);
            return ImageCurriculumBanner;
        }

        @Override
        public void UpdateUI(Context context, final int position, Integer data) {
            ImageLoadUtil.loadRoundImage(mContext, 20, data, ImageCurriculumBanner);
        }
    }
    class ImageBooking_ConvenientHolderView implements com.bigkoo.convenientbanner.holder.Holder<Integer> {

        @Override
        public View createView(Context context) {
            //加载布局
            ImageCurriculumBanner = new ImageView(context);
            ImageCurriculumBanner.setScaleType(ImageView.ScaleType.FIT_XY);
            return ImageCurriculumBanner;
        }

        @Override
        public void UpdateUI(Context context, final int position, Integer data) {
            ImageLoadUtil.loadRoundImage(mContext, 20, data, ImageCurriculumBanner);
        }
    }

    /**
     * Turns the advertising banner every 3000 ms; setBanner calls it after new pages are set.
     */
    public void startBanner() {
        if (mConvenientBanner == null)
            return;
        //开始轮播
        mConvenientBanner.startTurning(3000);
    }

    public void stopBanner() {
        if (mConvenientBanner == null)
            return;
        //停止轮播
        mConvenientBanner.stopTurning();
    }

    /**
     * Toggles the soft keyboard using the given context's input method service.
     */
    private void showInputMethod(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hides the keyboard for the window of the given view, but only when the input method is
     * active.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);//隐藏键盘
        }
    }

    /**
     * When the fragment is shown again, the status bar color is chosen by mode like onResume, but
     * without checking the "fragment" preference.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (TextUtils.isEmpty((String) SPUtils.get(mContext, "deptId", ""))) {
                StatusBarUtil.setStatusBar(mContext, getResources().getColor(R.color.color_413C6B));// 浅色背景
            } else {
                StatusBarUtil.setStatusBar(mContext, getResources().getColor(R.color.white));//设置状态栏字体为深色
            }
        }
    }

    /**
     * One handler for all listed view ids; each case starts a screen, toggles a view or sends a
     * request.
     */
    @OnClick({R.id.ll_back, R.id.ll_more_evaluations, R.id.clear, R.id.tv_search, R.id.ll_city, R.id.tv_More_Course_Booking, R.id.ll_phone, R.id.tv_More_activities, R.id.iv_deploy, R.id.iv_scan, R.id.iv_title_share, R.id.tv_to_comment, R.id.tv_deptAddress, R.id.tv_feedback, R.id.tv_Business_Alliance, R.id.image_Business_Alliance,R.id.tv_heat,R.id.tv_time})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Business_Alliance:
            case R.id.image_Business_Alliance:
                Router.navigateToBusinessAllianceActivity(getActivity());
                break;
            case R.id.ll_back:
                //焦点转会首页
                Router.navigateToNavigationPageActivity(getActivity(), null, "");
                getActivity().finish();
                break;
            case R.id.ll_more_evaluations:
                Router.navigateToMoreEvaluationsActivity(mContext, mDeptId);
                break;
            case R.id.ll_phone:

                // Dials whatever number the phone view currently shows, which is empty until
                // details load.
                CallPhoneUtils.callPhone(mContext, mPhone.getText().toString().trim());
                break;
            case R.id.tv_More_Course_Booking:
                Router.navigateToCourseBookingActivity(getActivity());
                break;
//            微商城更多活动
            case R.id.tv_More_activities:
                // Passes the full ad list, which is null if no details response with ads has
                // arrived.
                Router.navigateToSpecialOfferActivity(getActivity(), advertisingInfoList);
                break;
//                门店详情复制
            case R.id.tv_deptAddress:
                // Copies the shown address text to the clipboard as plain text under the label
                // "copy DeptAddress".
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("copy DeptAddress", mDeptAddress.getText().toString()));
                ToastUtils.showShort("复制成功");
                break;
            // 留言板跳转页面
            case R.id.tv_feedback:
                Router.navigateToShopFeedbackActivity(getActivity(), mDeptId);
                break;
            case R.id.clear:
                if (mInput != null) {
                    mInput.setText("");
                }
                break;
            case R.id.iv_deploy:
                // Collapsing restores end ellipsis at LINES (4) lines, and expanding removes the
                // ellipsis and allows many lines. The arrow icon is swapped to match, and the flag
                // flips afterwards so the next tap does the opposite.
                if (isShowDes){
                    //收起
                    mIntroduceContent.setEllipsize(TextUtils.TruncateAt.END);
                    mIntroduceContent.setLines(LINES);
                    //显示的图标
                    ImageLoadUtil.loadImage(mContext, R.mipmap.xiala,mDeploy);
                }else {
                    //展开
                    mIntroduceContent.setEllipsize(null);
                    mIntroduceContent.setSingleLine(false);
                    //显示的图标
                    ImageLoadUtil.loadImage(mContext, R.mipmap.shangla_icon,mDeploy);
                }
                //改变值，为了加载实时图标
                isShowDes = !isShowDes;

                break;
            case R.id.iv_scan:
                //检查权限
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限,申请权限
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, SCAN);
                } else {
                    //有权限,执行扫描动作
                    goScan();
                }
                break;
            case R.id.iv_title_share:
                showPopup();
                break;
            // The time and heat sorts reload details only when the sort actually changes; the
            // colors swap to mark the active sort.
            case R.id.tv_time:
                if (!orderByColumn.equals("createTime")){
                    orderByColumn = "createTime";
                    mTime.setTextColor(getResources().getColor(R.color.color_333333));
                    mHeat.setTextColor(getResources().getColor(R.color.color_999999));
                    httpSelectDetails();
                }
                break;
            case R.id.tv_heat:
                if (!orderByColumn.equals("likesCount")){
                    orderByColumn = "likesCount";
                    mHeat.setTextColor(getResources().getColor(R.color.color_333333));
                    mTime.setTextColor(getResources().getColor(R.color.color_999999));
                    httpSelectDetails();
                }
                break;
            case R.id.tv_to_comment:

//                判断用户知否评论过该门店
                String loginName = (String) SPUtils.get(mContext, "loginName", "");
                // When the stored "comments" value equals the login name, the user is treated as
                // having already commented and gets a toast instead of the comment screen.
                if (loginName.equals((String) SPUtils.get(mContext, "comments", ""))) {
                    ToastUtils.showShort("已评论过了哦！");
                } else {
                    Router.navigateToCommentActivity(mContext, mDeptId);
                }
                break;
            case R.id.tv_search:
                pageNum = 1;
                httpShopList();
                break;
            // 城市选择
            case R.id.ll_city:
                setCityList();

                break;
        }
    }

    /**
     * The scan result comes back to onActivityResult under REQUEST_CODE_SCAN.
     */
    private void goScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }


    /**
     * Shows the shop menu below the share icon with leave, feedback and customer service items.
     * The leave item sets dialogType to "cancel" before asking for confirmation.
     */
    private void showPopup() {
        if (menuPop == null) {
            //view根布局
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_percent, null);
            //设置宽高
            menuPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        View view = menuPop.getContentView();

        LinearLayout dropOut = (LinearLayout) view.findViewById(R.id.ll_drop_out);
        LinearLayout feedback = (LinearLayout) view.findViewById(R.id.ll_feedback);
        LinearLayout customService = (LinearLayout) view.findViewById(R.id.ll_custom_service);
        dropOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                dialogType = "cancel";
                showCancelDialog();
            }
        });
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                Router.navigateToShopFeedbackActivity(getActivity(), mDeptId);
            }
        });
        customService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                CallPhoneUtils.callPhone(mContext, mPhone.getText().toString().trim());
            }
        });
        //显示的位置

        //先根据view的测量模式得到view的大小
        view.measure(0, 0);
        // An x offset of anchor width minus popup width right-aligns the popup with the icon. For
        // example, a 300 px popup under a 60 px icon is offset by -240, and 20 px below it.
        menuPop.showAsDropDown(mTitleShare, -view.getMeasuredWidth() + mTitleShare.getWidth(), 20);
    }

    /**
     * Builds the join or leave confirmation. dialogType picks the text, and the shop name is
     * highlighted in the leave text.
     */
    public void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.cance_dialog,
                null);
        builder.setView(view);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cance = view.findViewById(R.id.tv_cance);
        tv_ok.setOnClickListener(this);
        tv_cance.setOnClickListener(this);
        if (dialogType == "add") {
            tv_hint.setText(Html.fromHtml("确认加入店铺，我们会根据您的身体数据给您拟定<font  color=\"#0B85FF\">健康计划</font>吗？"));
        } else {
            tv_hint.setText(Html.fromHtml("您确定退出<font  color=\"#0B85FF\">" + deptName + "</font>吗？"));
        }

        mCancelDialog = builder.create();
        mCancelDialog.show();
        // This listener replaces the fragment listener set just above. Confirming dismisses the
        // dialog and, unless dialogType is "add", cancels any pending leave request and sends a
        // new one. The result dialog then comes from showSccDeptCancel.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelDialog.dismiss();
                String accessToken = (String) SPUtils.get(getActivity(), "token", "");
                if (dialogType != "add") {
                    OkHttpUtils.getInstance().cancelTag("sccDeptCancel");
                    //退出指定门店
                    mPresenter.doGetSccDeptCancel(accessToken);
                }
            }
        });
    }

    /**
     * Opens a full-screen horizontal pager over the given images that snaps one page at a time,
     * starts at position and labels the page as "n/total". For example, position 1 of 5 reads
     * "2/5".
     */
    public void showPhotoDialog(List<Object> mBannerList, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        View view = LayoutInflater.from(mContext).inflate(R.layout.photo_dialog,
                null);
        builder.setView(view);
        mPhotoDialog = builder.create();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mPagination = (TextView) view.findViewById(R.id.tv_pagination);
        mPagination.setText((position + 1) + "/" + mBannerList.size());
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);

//      recyclerView List数据
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The layout manager is told the start page before the adapter is attached, so the viewer
        // opens on the tapped image.
        layoutManager.scrollToPositionWithOffset(position, 0);
        recyclerView.setLayoutManager(layoutManager);
        PhotoDialogAdapter photoDialogAdapter = new PhotoDialogAdapter(R.layout.photo_item);
        recyclerView.setAdapter(photoDialogAdapter);
        photoDialogAdapter.setNewData(mBannerList);
        photoDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any tap on a page or its photo view closes the viewer held in mPhotoDialog.
                mPhotoDialog.dismiss();
            }
        });
        photoDialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.photoview:
                        mPhotoDialog.dismiss();
                        break;
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    // 没有滚动
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 获取第一个可见元素的位置
                        int firstVisible = layoutManager.findFirstVisibleItemPosition();
                        // 显示当前位置
                        mPagination.setText((firstVisible + 1) + " / " + mBannerList.size());
                        break;
                    // 开始滚动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        layoutManager.findFirstVisibleItemPosition();
                        break;
                    // 结束滚动
                    case RecyclerView.SCROLL_STATE_SETTLING:

                        break;
                }
            }
        });
        builder.setView(view);
        mPhotoDialog = builder.create();
        // The window is stretched to match the screen in both directions, centered, animated and
        // without decor padding, so the pager fills the display.
        Window window = mPhotoDialog.getWindow();
        window.setGravity(Gravity.CENTER);//此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialog_animation);  //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mPhotoDialog.show();

    }

    /**
     * Shows the join or leave result: dialogType "add" gives the success icon with blue text, and
     * any other value gives the leave icon with grey text. The dialog is sized 120 by 120 after it
     * is shown.
     */
    public void showCancelOKDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.cance_ok_dialog,
                null);
        builder.setView(view);
        mCancelOkDialog = builder.create();
        ImageView iv_ok = view.findViewById(R.id.iv_ok);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        if (dialogType == "add") {
            ImageLoadUtil.loadImage(mContext, R.mipmap.shop_cansuc_succe, iv_ok);
            tv_hint.setTextColor(getResources().getColor(R.color.color_0B85FF));
            tv_hint.setText("加入成功");

        } else {
            ImageLoadUtil.loadImage(mContext, R.mipmap.shop_cansuc, iv_ok);
            tv_hint.setTextColor(getResources().getColor(R.color.color_666666));
            tv_hint.setText("退出成功");
        }
        mCancelOkDialog.show();
        Utils.setDialogWidthAndHeight(mContext, mCancelOkDialog, 120, 120);
    }


    @Override
    public void onClick(View v) {
        // Click handler for the confirm dialog's buttons; cancel simply closes the dialog.
        switch (v.getId()) {
            case R.id.tv_cance:
                mCancelDialog.dismiss();
                break;
            case R.id.tv_ok:
                mCancelDialog.dismiss();
                showCancelOKDialog();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                Router.navigateToMembershipCheckActivity(getActivity(),content);

            }
        }
    }

    /**
     * Needs coarse location. Without it, the permission is requested with code 1 and the result
     * posts HANDLER_LOCALITY. With it, GPSUtils reports a location, which is reverse geocoded on a
     * new thread because Geocoder blocks. Each branch ends by posting HANDLER_LOCALITY, so the
     * list always loads, falling back to "西安市" when no city is found.
     */
    void Request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //GPS定位权限限制
            if (getActivity().checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);
            } else {
                //GPS模块
                if (GPSUtils.getInstance(getActivity()).getLngAndLat(new GPSUtils.OnLocationResultListener() {

                    @Override
                    public void onLocationResult(Location location) {
                        if (location != null) {
                            Log.d(TAG, "经度=" + location.getLatitude() + "纬度=" + location.getLongitude());
                            //获取地址信息
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final List<Address> addresses = getAddress(location);
                                    //判断一下address不为空
                                    if (addresses != null && addresses.size() > 0) {
                                        //获取城市名，省名等你想要的地址信息
                                        mLocality = addresses.get(0).getLocality();
                                        mAdminArea = addresses.get(0).getAdminArea();
                                    }
                                    // The 1 second delay is the same on all location paths.
                                    // HANDLER_LOCALITY then loads the list for mLocality, or
                                    // for the fallback city when no address was found.
                                    handler.sendEmptyMessageDelayed(HANDLER_LOCALITY, 1000);
                                }
                            }).start();
                        } else {
                            handler.sendEmptyMessageDelayed(HANDLER_LOCALITY, 1000);
                        }

                    }

                    @Override
                    public void OnLocationChange(Location location) {

                    }
                }) == null) {
                    // A null return from getLngAndLat means no lookup started, so the list is
                    // loaded with the fallback city right away.
                    handler.sendEmptyMessageDelayed(HANDLER_LOCALITY, 1000);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // The location result is not checked: granted or denied, the list loads 1 second
            // later. No location lookup follows, so the label is the fallback unless mLocality was
            // set earlier.
            case 1:
                handler.sendEmptyMessageDelayed(HANDLER_LOCALITY, 1000);
                break;
            case SCAN:
                // 如果权限被拒绝，grantResults 为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //执行扫描动作
                    goScan();
                } else {
                    ToastUtils.showShort("你拒绝了权限申请，可能无法打开相机扫码哟！");
                }
                break;
        }
    }

    /**
     * Returns at most one address for the coordinates. A null location, or any exception such as a
     * geocoder without network, gives null, which Request treats as no city found.
     */
    private List<Address> getAddress(Location location) {
        List<Address> result = null;
        try {
            if (location != null) {
                Geocoder gc = new Geocoder(getActivity(), Locale.getDefault());
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Opens the city picker with six hot cities. It offers the located city only when geocoding
     * found one. The status bar turns white while the picker is open and purple again on pick or
     * cancel.
     */
    private void setCityList() {
        theme = R.style.CustomTheme;
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        hotCities.add(new HotCity("西安", "陕西", "101110101"));
        LocatedCity locatedCity = null;
        if (!TextUtils.isEmpty(mLocality)) {
            locatedCity = new LocatedCity(mLocality, mAdminArea, "");
        }
        CityPicker cityPicker = CityPicker.from(getActivity())//activity或者fragment
                .enableAnimation(enable)
                .setAnimationStyle(anim)
                .setLocatedCity(locatedCity)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // Names longer than three characters are shortened for the label: "乌鲁木齐市"
                        // shows as "乌鲁木...". The full name goes into the tag and is used by the
                        // request.
                        if (data != null && data.getName().length() > 3) {
                            mCity.setText(data.getName().substring(0, 3) + "...");
                        } else {
                            mCity.setText(data.getName());
                        }
                        // The full name is kept for the request; the label may be cut.
                        mCity.setTag(data.getName());
                        //设置状态栏字体为深色
                        StatusBarUtil.setStatusBar(getActivity(), getResources().getColor(R.color.color_413C6B));
                        // A new city restarts paging so showList replaces the old city's rows.
                        pageNum = 1;
                        httpShopList();
                    }

                    @Override
                    public void onCancel() {
                        StatusBarUtil.setStatusBar(getActivity(), getResources().getColor(R.color.color_413C6B));
                    }

                    @Override
                    public void onLocate() {
                        //定位接口，需要APP自身实现，这里模拟一下定位
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Answers the picker's locate request after 3 seconds with a fixed
                                // "西安市" entry rather than a real lookup.
                                CityPicker.from(getActivity()).locateComplete(new LocatedCity("西安市", "陕西", "101110101"), 132);
                            }
                        }, 3000);
                    }
                });
        cityPicker.show();

        StatusBarUtil.setStatusBar(getActivity(), getResources().getColor(R.color.white));//设置状态栏字体为深色
    }

    /**
     * Adapter of the auto-scrolling notice strip, created in setNoticeRecyclerView.
     */
    private AutoPollAdapter mAutoPollAdapter;

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // 分屏模式下简介不足LINES行时隐藏
        if (isInMultiWindowMode ) {
            if (mIntroduceContent.getLineCount() < LINES) {
                mIntroduceContent.setVisibility(View.GONE);
            }
        }
    }
}
