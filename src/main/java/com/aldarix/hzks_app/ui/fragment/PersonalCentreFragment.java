/*
 * Personal-centre screen: it shows the user's avatar, nickname and signature from
 * SharedPreferences, then fills store, diet and sport figures from the presenter's JSON reply.
 * Each onResume rereads the stored dept id to decide whether the user has joined a store, rebuilds
 * the grid of function entries to match, and fires a fresh info request. A one-time hint dialog
 * per login name appears for users without a store and closes itself after two seconds through the
 * handler. Most navigation goes through Router, often finishing the host activity first and
 * storing which fragment MainActivity should reopen.
 */
package com.aldarix.hzks_app.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldarix.hzks_app.GreenDao.DaoSession;
import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.GreenDao.MessagesDao;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.PersonalCentreFragmentPresenter.PersonalCentreFragmentContract;
import com.aldarix.hzks_app.presenter.PersonalCentreFragmentPresenter.PersonalCentreFragmentPresenter;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.adapter.FunctionAdapter;
import com.aldarix.hzks_app.ui.base.BaseFragment;
import com.aldarix.hzks_app.ui.bean.FunctionInfo;
import com.aldarix.hzks_app.ui.bean.SccUserPersonalInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.utils.Utils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View so the presenter can deliver the raw response string to
 * showSccUserPersonalInfo.
 */
public class PersonalCentreFragment extends BaseFragment implements PersonalCentreFragmentContract.View{

    /**
     * Also used as the value compared against the stored "fragment" key in onResume.
     */
    public static final String TAG = "PersonalCentreFragment";

    @BindView(R.id.Layout_title_bar)
    RelativeLayout mLayout_bar;

    @BindView(R.id.iv_back)
    ImageView mBack;

    @BindView(R.id.tv_title)
    TextView mTitle;

    private Context mContext;

    private PersonalCentreFragmentContract.Presenter mPresenter;

    @BindView(R.id.function_RecyclerView)
    RecyclerView mFunctionRecyclerView;

    @BindView(R.id.ll_Store)
    LinearLayout mStore;//门店信息

    @BindView(R.id.iv_deptLogo)
    ImageView mDeptLogo;//门店logo

    @BindView(R.id.tv_deptName)
    TextView mDeptName;

    @BindView(R.id.tv_deptBranchName)
    TextView mDeptBranchName;

    @BindView(R.id.tv_deptAddress)
    TextView mDeptAddress;

    @BindView(R.id.tv_headcount)
    TextView mHeadcount;

    private FunctionAdapter mFunctionAdapter;

    @BindView(R.id.iv_head)
    ImageView mHead;//头像

    @BindView(R.id.tv_Nickname)
    TextView mNickname;//昵称

    @BindView(R.id.Autograph)
    TextView mAutograph;//签名

    @BindView(R.id.tv_Still_ingested)
    TextView mStillIngested;//还能摄取量

    @BindView(R.id.tv_diet)
    TextView mDiet;//饮食摄取量

    @BindView(R.id.tv_consume)
    TextView mConsume;//消耗总能量

    @BindView(R.id.tv_duration)
    TextView mDuration;//运动时长

    /**
     * Taps on the two data panels finish the host and relaunch MainActivity on tab 2 after saving
     * "PersonalPlanFragment" and a plan type, so that screen knows which plan to open; the store
     * entry relaunches on tab 0 with "HomeFragment".
     */
    @OnClick({R.id.ll_Movement_data, R.id.ll_Dietary_data, R.id.iv_head,R.id.tv_In_the_shop,R.id.ll_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Movement_data://运动数据
                getActivity().finish();
                SPUtils.put(getActivity(),"fragment","PersonalPlanFragment");
                isClick = true;
                SPUtils.put(mContext,"planType","movement");
                Router.navigateToMainActivity(mContext,2);
                break;
            case R.id.ll_Dietary_data://饮食数据
                getActivity().finish();
                SPUtils.put(getActivity(),"fragment","PersonalPlanFragment");
                isClick = true;
                SPUtils.put(mContext,"planType","dietary");
                Router.navigateToMainActivity(mContext,2);
                break;
            case R.id.iv_head://头像跳转编辑
                Router.navigateToInformationModActivity(getActivity());
                break;
            case R.id.tv_In_the_shop:
                getActivity().finish();
                SPUtils.put(getActivity(),"fragment","HomeFragment");
                Router.navigateToMainActivity(mContext,0);
                break;
            // mContext is cast to MainActivity, so this fragment must be hosted by MainActivity or
            // the cast throws.
            case R.id.ll_back://返回导航页
                Router.navigateToNavigationPageActivity(getActivity(),null,"");
                ((MainActivity)mContext).finish();
                break;

        }
    }

    /**
     * Lazily fetches the DaoSession from the application, then lists messages whose status equals
     * "0"; any exception is printed and null is returned, which callers must handle.
     */
    private List<Messages> queryNotRead() {
        List<Messages> messages = null;
        try {
            if (daoSession == null) {
                daoSession = ((app) getActivity().getApplication()).getDaoSession();
            }
            MessagesDao messagesDao;
            messagesDao = daoSession.getMessagesDao();
            messages = messagesDao.queryBuilder().where(MessagesDao.Properties.Status.eq("0")).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messages;
    }

    //用于提示用户没有加入门店
    private static final int NOADDHINT = 1;
    /**
     * Set in onResume from the stored dept id, and read by both the function list builder and the
     * grid click handler, so the two stay in step.
     */
    private boolean isAddShop;//标记是否加入门店
    private DaoSession daoSession;
    /**
     * Shown by showNoAddDialog, dismissed by the delayed NOADDHINT message or in onDestroy.
     */
    private AlertDialog mNoAddDialog;
    private boolean isClick=false;
    /**
     * Bound to the looper of the thread that constructs the fragment; its only handled message
     * closes the no-store dialog.
     */
    private Handler mHander = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NOADDHINT:
                    if (mNoAddDialog != null) {
                        mNoAddDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected Object getContentView() {
        return R.layout.personal_centre_fragment;
    }

    @Override
    protected void initVariables() {
        // The presenter is attached here, before initViews and onResume, so it is ready when
        // onResume requests data.
        mPresenter = new PersonalCentreFragmentPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // mContext is the host activity and is used for navigation, preferences and dialogs
        // throughout.
        mContext = getActivity();
        setTitle();
        setmFunctionRecyclerView();

    }

    private void setmFunctionRecyclerView(){

        // Four columns, so the 10 or 11 entries from setFunctioList wrap into three rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mFunctionRecyclerView.setLayoutManager(manager);
        mFunctionAdapter = new FunctionAdapter(R.layout.function_item);
        mFunctionRecyclerView.setAdapter(mFunctionAdapter);
        mFunctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow setFunctioList, whose order depends on isAddShop: with a store
                // the "加入店铺" entry is omitted and every later entry moves up one, so the case
                // labels only match the list for users without a store.
                switch (position){
                    case 0://个人信息
                        Router.navigateToInformationModActivity(mContext);
                        break;
                    case 1://消息中心
                        Router.navigateToNewsActivity(mContext);
                        break;
                    case 2://我的积分
                        Router.navigateToMyMallPointsActivity(getActivity(),mPoints);
                        break;
                    case 3://我的团队
                        Router.navigateToMyTeamActivity(mContext);
                        break;
                    case 4://我的私教
                        Router.navigateToPrivateEducationActivity(mContext);
                        break;
                    case 5://已预约课
                        Router.navigateToRegisteredActivity(mContext);
                        break;
                    case 6://会籍信息
                        Router.navigateToMemberInfoActivity(mContext);
                        break;
                    case 7://加入店铺
                        // Position 7 is "分享下载" when a store is joined, otherwise it is the
                        // join-store entry, which relaunches MainActivity on the home tab.
                        if (isAddShop) {//已在门店分享下载
                            Router.navigateToShareDownloadActivity(mContext);
                        }else {
                            getActivity().finish();
                            SPUtils.put(getActivity(),"fragment","HomeFragment");
                            Router.navigateToMainActivity(mContext,0);
                        }
                        break;
                    case 8://分享下载
                        // Position 8 is system setup with a store, share/download without.
                        if (isAddShop)//已加入门店系统设置
                            Router.navigateToSystemSetupActivity(mContext);
                        else//未加入门店分享下载
                            Router.navigateToShareDownloadActivity(mContext);
                        break;
                    case 9://系统设置
                        // Position 9 is feedback with a store, system setup without.
                        if (isAddShop)//已加入门店意见反馈
                            Router.navigateToFeedbackActivity(mContext);
                        else//未加入门店系统设置
                            Router.navigateToSystemSetupActivity(mContext);
                        break;
                    // Position 10 exists only when the list has 11 entries, i.e. when no store is
                    // joined.
                    case 10://意见反馈
                            Router.navigateToFeedbackActivity(mContext);
                        break;

                }
            }
        });
    }

    /**
     * Builds the entries in the fixed order the click handler expects; the message-centre badge
     * text is the unread count, for example 3 unread rows give "3", and an empty string when there
     * are none or the query failed.
     */
    private ArrayList<FunctionInfo> setFunctioList(){

        ArrayList<FunctionInfo> data = new ArrayList<>();
        data.add(new FunctionInfo(R.mipmap.me_myxinx_icon, "个人信息",""));
        List<Messages> messages = queryNotRead();
        if (messages != null && messages.size() > 0) {
            data.add(new FunctionInfo(R.mipmap.me_xinx_icon, "消息中心", String.valueOf(messages.size())));
        } else {
            data.add(new FunctionInfo(R.mipmap.me_xinx_icon, "消息中心", ""));
        }
        data.add(new FunctionInfo(R.mipmap.me_jifen_icon, "我的积分",""));
        data.add(new FunctionInfo(R.mipmap.me_team_icon, "我的团队",""));
        data.add(new FunctionInfo(R.mipmap.me_sijiao_icon, "我的私教",""));
        data.add(new FunctionInfo(R.mipmap.me_kecheng_icon, "已预约课",""));
        data.add(new FunctionInfo(R.mipmap.me_huiji_icon, "会籍信息",""));
        // Skipped for store members, which shortens the list from 11 to 10 entries.
        if(!isAddShop)//未加入门店
            data.add(new FunctionInfo(R.mipmap.me_dianpu_icon, "加入店铺",""));
        data.add(new FunctionInfo(R.mipmap.me_fenx_icon, "分享下载",""));
        data.add(new FunctionInfo(R.mipmap.me_xit_icon, "系统设置",""));
        data.add(new FunctionInfo(R.mipmap.me_yijian_icon, "意见反馈",""));

        return  data;
    }

    //设置标题
    private void setTitle() {
        mTitle.setText("我的");
        mTitle.setTextColor(getResources().getColor(R.color.white));
        mLayout_bar.setBackgroundResource(R.color.color_2D2B4A);
        mBack.setImageDrawable(getResources().getDrawable(R.mipmap.me_retron_icon));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar colour is set only when the stored current-fragment name equals TAG.
        if(TAG.equals((String)SPUtils.get(getActivity(), "fragment","")))
            StatusBarUtil.setStatusBar(mContext, getResources().getColor(R.color.color_312D4B));
        setTabHint();
        // An empty dept id means no store: the store panel is hidden and isAddShop is cleared;
        // isAddShop is only updated when the panel view is bound.
        String deptId = (String) SPUtils.get(mContext, "deptId", "");
        //判断是否已加入店铺、并展示门店信息
        if(!TextUtils.isEmpty(deptId)){
            if(mStore!=null){
                mStore.setVisibility(View.VISIBLE);
                isAddShop = true;
            }
        }else {
            if(mStore!=null){//未加入店铺隐藏门店信息
                mStore.setVisibility(View.GONE);
                isAddShop = false;
            }
            SPUtils.get(getActivity(), "NoAddDialog",SPUtils.get(getActivity(), "loginName",""));
            String loginName = (String) SPUtils.get(getActivity(), "loginName", "");//账号
            // The flag key is the login name plus "Dialog", so each account sees the hint at most
            // once; the flag is saved before showing.
            if(!(boolean)SPUtils.get(getActivity(), loginName+"Dialog", false)){
                SPUtils.put(getActivity(), loginName+"Dialog",true);
                showNoAddDialog();
                // Closes the dialog automatically after 2000 ms via the handler.
                mHander.sendEmptyMessageDelayed(NOADDHINT,2000);
            }
        }
        //获取个人信息和门店信息
        String token = (String) SPUtils.get(mContext, "token", "");
        // Cancels any still-pending request with this tag so repeated resumes do not stack
        // responses.
        OkHttpUtils.getInstance().cancelTag("sccUserPersonalInfo");
        mPresenter.doGetSccUserPersonalInfo(token);

        String avatar = (String) SPUtils.get(getActivity(), "avatar", "");//头像
        String userName = (String) SPUtils.get(getActivity(), "userName", "");//昵称
        String remark = (String) SPUtils.get(getActivity(), "remark", "");//签名
        //个人头像
        if (!TextUtils.isEmpty(avatar)){
            // Values starting with "http" are loaded as given; anything else is treated as a path
            // and prefixed with the server base URL; an empty value shows the default head image.
            if(avatar.startsWith("http"))//网络头像
                ImageLoadUtil.loadRoundImageCrop(getActivity(), avatar, mHead, R.mipmap.me_morenhead);
            else
                ImageLoadUtil.loadRoundImageCrop(getActivity(), "http://api.fitapp.example"+avatar, mHead, R.mipmap.me_morenhead);

        }else
            ImageLoadUtil.loadRoundImageCrop(getActivity(),R.mipmap.me_morenhead, mHead);

        //昵称
        if (mNickname!=null&&!TextUtils.isEmpty(userName)){
            mNickname.setText(userName);
        }else{
            // Falls back to the login name when no nickname is stored.
            String loginName = (String) SPUtils.get(getActivity(), "loginName", "");//账号
            mNickname.setText(loginName);
        }
        //签名
        if (mAutograph!=null&&!TextUtils.isEmpty(remark)){
            mAutograph.setText(remark);
        }
        //功能列表
        ArrayList<FunctionInfo> data = setFunctioList();
        // Rebuilt on every resume so the unread badge and the store-dependent entries reflect
        // current state.
        mFunctionAdapter.setNewData(data);
    }

    //设置导航栏是否显示
    private void setTabHint(){
        // Reads the stored flag and passes it to the host's hintRadioGroup; requires MainActivity
        // as host.
        boolean isTab = (boolean) SPUtils.get(mContext, "isTab", false);
        ((MainActivity)getActivity()).hintRadioGroup(isTab);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG,"hidden="+hidden);
        // Reapplies the status bar colour whenever the fragment is shown again.
        if(!hidden)
            StatusBarUtil.setStatusBar(mContext, getResources().getColor(R.color.color_312D4B));
    }

    @Override
    public void onDestroy() {
        // Pending dismiss messages are removed first so the handler cannot touch the dialog after
        // the fragment is destroyed.
        mHander.removeMessages(NOADDHINT);
        if (mNoAddDialog != null && mNoAddDialog.isShowing()) {
            mNoAddDialog.dismiss();
        }
        mNoAddDialog = null;
        super.onDestroy();
    }

    public void showNoAddDialog() {
        // Inflates a custom layout into the dialog, shows it, then sizes it through Utils with a
        // width of 270 and a height argument of 0.
        AlertDialog.Builder builder  = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.no_add_dialog, null);
        builder.setView(view);//自定义dialog
        mNoAddDialog = builder.create();
        ImageView ivOk = (ImageView) view.findViewById(R.id.iv_ok);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        mNoAddDialog.show();
        Utils.setDialogWidthAndHeight(mContext, mNoAddDialog, 270, 0);
    }

    /**
     * Filled from the response and passed to the points screen from grid position 2; null until a
     * successful response arrives.
     */
    private String mPoints;

    @Override
    public void showSccUserPersonalInfo(String res) {
        Log.d(TAG,"res="+res);
        try {
            // Parse errors or null fields are caught below and only printed, leaving the views
            // unchanged.
            SccUserPersonalInfo bean = JSON.parseObject(res, SccUserPersonalInfo.class);
            if (bean != null && bean.isSuccess()) {
                mPoints = bean.getRes().getPoints();
                //门店相关
                if (bean.getRes().getDeptDto()!=null){
                    if (mDeptLogo!=null&&!TextUtils.isEmpty(bean.getRes().getDeptDto().getDeptLogo())){
                        if(bean.getRes().getDeptDto().getDeptLogo().startsWith("http"))//网络图片
                            ImageLoadUtil.loadRoundImageCrop(getActivity(), bean.getRes().getDeptDto().getDeptLogo(), mDeptLogo, R.mipmap.dianpu);
                        else
                            ImageLoadUtil.loadRoundImageCrop(getActivity(), "http://api.fitapp.example"+bean.getRes().getDeptDto().getDeptLogo(), mDeptLogo, R.mipmap.dianpu);
                    }else
                        ImageLoadUtil.loadRoundImageCrop(getActivity(),R.mipmap.dianpu, mDeptLogo);
                    // The name is written only when both name and branch name are non-null.
                    if (mDeptName!=null&&bean.getRes().getDeptDto().getDeptName()!=null&&bean.getRes().getDeptDto().getDeptBranchName()!=null) {
                        if (!TextUtils.isEmpty(bean.getRes().getDeptDto().getDeptBranchName())){
                            // The branch name is appended in parentheses: name "AB" with branch
                            // "C" gives "AB(C)", bold over 0..2 and 11dp text over 2..5, covering
                            // the parentheses too.
                            String text = bean.getRes().getDeptDto().getDeptName()+"("+bean.getRes().getDeptDto().getDeptBranchName()+")";
                            SpannableString ss = new SpannableString(text);
                            ss.setSpan(new StyleSpan(Typeface.BOLD),0,bean.getRes().getDeptDto().getDeptName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
                            ss.setSpan(new AbsoluteSizeSpan(11,true),bean.getRes().getDeptDto().getDeptName().length(),text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置分校名称字号
                            mDeptName.setText(ss);
                        }else{
                            mDeptName.setText(bean.getRes().getDeptDto().getDeptName());
                        }
                    }
                    if (mDeptAddress!=null&&bean.getRes().getDeptDto().getMinuteAddress()!=null){
                        // Province, city, county and detailed address are joined with no
                        // separators, and only when the detailed address is non-null.
                        mDeptAddress.setText(Utils.orEmpty(bean.getRes().getDeptDto().getProvince())+Utils.orEmpty(bean.getRes().getDeptDto().getCity())+Utils.orEmpty(bean.getRes().getDeptDto().getCounty())+bean.getRes().getDeptDto().getMinuteAddress());
                    }
                    if (mHeadcount!=null&&bean.getRes().getDeptDto().getHeadcount()!=null){
                        mHeadcount.setText("加入人数："+bean.getRes().getDeptDto().getHeadcount());
                    }
                }
                //饮食数据
                if (bean.getRes().getDietPlan()!=null){
                    // Diet and sport figures are written only if their plan objects are present;
                    // otherwise the previous text stays.
                    if (mDiet!=null){
                        mDiet.setText(String.valueOf(bean.getRes().getDietPlan().getCalorieDoneSum()));
                    }
                    if (mStillIngested!=null){
                        mStillIngested.setText("还能摄取量"+String.valueOf(bean.getRes().getDietPlan().getRemainCalorieSum())+"千卡");
                    }
                }
                //运动数据
                if (bean.getRes().getSportPlan()!=null){
                    if (mConsume!=null){
                        mConsume.setText("消耗总能量"+String.valueOf(bean.getRes().getSportPlan().getCalorieDoneSum())+"千卡");
                    }
                    if (mDuration!=null){
                        mDuration.setText(String.valueOf(bean.getRes().getSportPlan().getDurationDoneSum()));
                    }
                }
            } else if (bean != null && bean.getCode() == 401) {//未授权
                // A 401 code shows the server message and opens the login screen.
                ToastUtils.showShort(bean.getMsg());
                Router.navigateToLogInActivity(getActivity(),false);
            } else {
                // Other failures show the server message, or a generic retry text when parsing
                // gave null.
                ToastUtils.showShort(bean != null ? bean.getMsg() : "请求失败，请稍后重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
