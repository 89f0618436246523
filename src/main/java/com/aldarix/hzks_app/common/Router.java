package com.aldarix.hzks_app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.aldarix.hzks_app.ui.activity.BookingCourseDetailsActivity;
import com.aldarix.hzks_app.ui.activity.CourseBookingActivity;
import com.aldarix.hzks_app.ui.activity.DataViewActivity;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.activity.NavigationActivity;
import com.aldarix.hzks_app.ui.activity.NavigationPageActivity;
import com.aldarix.hzks_app.ui.activity.NewsCentreActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.AboutUsActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.AccountManagementActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.AddPasswordActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.AutographActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.ChangeMobileActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.ChangePasswordActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.CommentDetailsActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.DetailsActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.FeedbackActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.InformationModActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.KindlyReminderActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.MemberInfoActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.MessageNotificationActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.MyMallPointsActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.MyPrivateEducationActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.MyTeamActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.NewsActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.NicknameActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.OfficialWebsiteActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.PraiseMeDetailsActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.PrivateEducationActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.RegisteredActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.ShareDownloadActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.SystemMessagesActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.SystemSetupActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.UserAgreementActivity;
import com.aldarix.hzks_app.ui.activity.ShopListActivity;
import com.aldarix.hzks_app.ui.activity.VideoPlayActivity;
import com.aldarix.hzks_app.ui.activity.comment.CommentActivity;
import com.aldarix.hzks_app.ui.activity.comment.MoreEvaluationsActivity;
import com.aldarix.hzks_app.ui.activity.comment.ReplyCommentsActivity;
import com.aldarix.hzks_app.ui.activity.home.BusinessAllianceActivity;
import com.aldarix.hzks_app.ui.activity.home.CoachProfileActivity;
import com.aldarix.hzks_app.ui.activity.home.DiscountDetailsActivity;
import com.aldarix.hzks_app.ui.activity.home.MembershipCheckActivity;
import com.aldarix.hzks_app.ui.activity.home.SchoolTimetableActivity;
import com.aldarix.hzks_app.ui.activity.home.SharingInvitationsActivity;
import com.aldarix.hzks_app.ui.activity.home.ShopDetailsActivity;
import com.aldarix.hzks_app.ui.activity.home.ShopFeedbackActivity;
import com.aldarix.hzks_app.ui.activity.home.SpecialOfferActivity;
import com.aldarix.hzks_app.ui.activity.login.ForgotPasswordActivity;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.activity.login.NextRegisterActivity;
import com.aldarix.hzks_app.ui.activity.login.QuickLoginActivity;
import com.aldarix.hzks_app.ui.activity.login.RegisterActivity;
import com.aldarix.hzks_app.ui.bean.CourseListInfo;
import com.aldarix.hzks_app.ui.bean.LoginInfos;
import com.aldarix.hzks_app.ui.bean.MyCoachCourseInfo;
import com.aldarix.hzks_app.ui.bean.MyCommentsInfo;
import com.aldarix.hzks_app.ui.bean.MyCommentsZanInfo;
import com.aldarix.hzks_app.ui.bean.SelectDetailsInfo;
import com.aldarix.hzks_app.ui.bean.ViewVideoInfo;
import com.aldarix.hzks_app.ui.utils.lib.common.GlobalRouter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Each method maps one screen to its launch extras. The string keys written here are what the
 * target activity reads back, so renaming a key on either side silently loses the value.
 */
public class Router extends GlobalRouter {

    /**
     * 登录页
     * @param context 当前activity
     */
    public static void navigateToLogInActivity(Context context, boolean skip) {
        Bundle bundle = new Bundle();
        // The target reads this under "skip" with getBoolean. A missing or wrongly typed key reads
        // as false.
        bundle.putBoolean("skip",skip);
        navigateTo(context, LogInActivity.class,bundle);
    }

    /**
     * 快速登录页
     * @param context 当前activity
     */
    public static void navigateToQuickLoginActivity(Context context) {
        navigateTo(context, QuickLoginActivity.class, null);
    }

    /**
     * 注册页
     * @param context 当前activity
     */
    public static void navigateToRegisterActivity(Context context) {
        navigateTo(context, RegisterActivity.class, null);
    }
    /**
     * 注册下一步
     * @param context 当前activity
     */
    public static void navigateToNextRegisterActivity(Context context,String type,String mobile,String verifyCode,String code) {
        // All four values travel as strings under these exact keys. A null argument is stored as
        // null and is not skipped, so the target must handle null for each.
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("mobile",mobile);
        bundle.putString("verifyCode",verifyCode);
        bundle.putString("code",code);
        navigateTo(context, NextRegisterActivity.class,bundle);
    }

    /**
     *忘记密码
     * @param context 当前activity
     */
    public static void navigateToForgotPasswordActivity(Context context) {
        navigateTo(context, ForgotPasswordActivity.class, null);
    }

    /**
     * 首次登录选择分店
     * @param context 当前activity
     */
    public static void navigateToNavigationActivity(Context context) {
        navigateTo(context, NavigationActivity.class, null);
    }

    /**
     * 首次登录导航页
     * @param context 当前activity
     */
    public static void navigateToNavigationPageActivity(Context context, LoginInfos.ResBean info,String register) {
        Bundle bundle = new Bundle();
        // info must be Serializable for putSerializable to accept it. Every field it references
        // must be Serializable too, or sending the intent fails at runtime.
        bundle.putSerializable("res",info);
        bundle.putString("register",register);
        navigateTo(context, NavigationPageActivity.class, bundle);
    }

    /**
     * 主页
     * @param context 当前activity
     */
    public static void navigateToMainActivity(Context context,int page) {
        // page is stored as an int. A receiver reading it with getString would get null, not the
        // number.
        Bundle bundle = new Bundle();
        bundle.putInt("page",page);
        navigateTo(context, MainActivity.class,bundle);
    }

    /**
     * 门店页
     * @param context 当前activity
     */
    public static void navigateToShopListActivity(Context context) {
        navigateTo(context, ShopListActivity.class, null);
    }

    /**
     * 导师评语/教练评语
     * @param context 当前activity
     */
    public static void navigateToCommentActivity(Context context,int deptId) {
        Bundle bundle = new Bundle();
        // deptId is an int here and in the other comment, shop feedback and timetable routes, but
        // a String in the shop-details route. A receiver must use the getter matching its caller:
        // getInt on a String value returns 0.
        bundle.putInt("deptId",deptId);
        navigateTo(context, CommentActivity.class,bundle);
    }

    /**
     * 回复评价
     * @param context 当前activity
     */
    public static void navigateToReplyCommentsActivity(Context context, HashMap<String, String> hashMap) {
        Bundle bundle = new Bundle();
        // The map is stored as Serializable, so the declared HashMap type is what lets it into the
        // bundle. Passing another Map type would need a change here.
        bundle.putSerializable("hashMap", hashMap);
        navigateTo(context, ReplyCommentsActivity.class,bundle);
    }


    /**
     * 个人中心-个人信息修改
     * @param context 当前activity
     */
    public static void navigateToInformationModActivity(Context context) {
        navigateTo(context, InformationModActivity.class, null);
    }

    /**
     * 个人中心-昵称
     * @param context 当前activity
     */
    public static void navigateToNicknameActivity(Context context) {
        // context must really be an Activity, or this cast throws ClassCastException. Request code
        // 1 must match what the caller's onActivityResult checks, and must differ from the 2 used
        // for the signature screen.
        Intent intent = new Intent(context, NicknameActivity.class);
        ((Activity) context).startActivityForResult(intent,1);
    }

    /**
     * 个人中心-个性签名
     * @param context 当前activity
     */
    public static void navigateToAutographActivity(Context context) {
        // Same Activity precondition as the nickname route. Request code 2 lets the caller tell
        // this result apart from the nickname result (code 1).
        Intent intent = new Intent(context, AutographActivity.class);
        ((Activity) context).startActivityForResult(intent,2);
    }

    /**
     * 更多评语
     * @param context 当前activity
     */
    public static void navigateToMoreEvaluationsActivity(Context context,int deptId) {
        Bundle bundle = new Bundle();
        bundle.putInt("deptId",deptId);
        navigateTo(context, MoreEvaluationsActivity.class,bundle);
    }
    /**
     * 个人中心消息通知
     * @param context 当前activity
     */
    public static void navigateToMessageNotificationActivity(Context context) {
        navigateTo(context, MessageNotificationActivity.class, null);
    }
    /**
     * 系统设置
     * @param context 当前activity
     */
    public static void navigateToSystemSetupActivity(Context context) {
        navigateTo(context, SystemSetupActivity.class, null);
    }

    /**
     * 账号管理
     * @param context 当前activity
     */
    public static void navigateToAccountManagementActivity(Context context) {
        navigateTo(context, AccountManagementActivity.class, null);
    }

    /**
     * 修改手机号
     * @param context 当前activity
     */
    public static void navigateToChangeMobileActivity(Context context) {
        navigateTo(context, ChangeMobileActivity.class, null);
    }

    /**
     * 修改密码
     * @param context 当前activity
     */
    public static void navigateToChangePasswordActivity(Context context) {
        navigateTo(context, ChangePasswordActivity.class, null);
    }

    /**
     * 意见反馈
     * @param context 当前activity
     */
    public static void navigateToFeedbackActivity(Context context) {
        navigateTo(context, FeedbackActivity.class, null);
    }

    /**
     * 系统设置-我的团队
     * @param context 当前activity
     */
    public static void navigateToMyTeamActivity(Context context) {
        navigateTo(context, MyTeamActivity.class, null);
    }

    /**
     * 现阶段未设置密码
     * @param context 当前activity
     */
    public static void navigateToAddPasswordActivity(Context context,boolean reset) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("reset",reset);
        navigateTo(context, AddPasswordActivity.class,bundle);
    }


    /**
     * 首页-分享有奖-活动邀请码
     * @param context 当前activity
     */
    public static void navigateToSharingInvitationsActivity(Context context) {
        navigateTo(context, SharingInvitationsActivity.class, null);
    }

    /**
     * 首页-选店
     * @param context 当前activity
     */
    public static void navigateToShopDetailsActivity(Context context, String deptId) {
        // Here deptId is a String, unlike the int deptId of the comment and shop routes.
        // ShopDetailsActivity must read it with getString.
        Bundle bundle = new Bundle();
        bundle.putString("deptId",deptId);
        navigateTo(context, ShopDetailsActivity.class,bundle);
    }

    /**
     * 首页-分享下载有奖
     * @param context 当前activity
     */
    public static void navigateToShareDownloadActivity(Context context) {
        navigateTo(context, ShareDownloadActivity.class, null);
    }

    /**
     * 首页-消息详情
     * @param context 当前activity
     */
    public static void navigateToDetailsActivity(Context context, int id,String title,String content,String pushTime,String type,String url,
        String deptName,String deptId,String pushType) {
        // Nine separate extras. id is the only int, and every other value is a string that may be
        // null. The keys must match what DetailsActivity reads one for one.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("pushTime", pushTime);
        bundle.putString("type", type);
        bundle.putString("url", url);
        bundle.putString("deptName", deptName);
        bundle.putString("deptId", deptId);
        bundle.putString("pushType", pushType);
        navigateTo(context, DetailsActivity.class,bundle);
    }

    /**
     * 首页-评论详情
     * @param context 当前activity
     */
    public static void navigateToCommentDetailsActivity(Context context, MyCommentsInfo.ResBean resBean) {
        Bundle bundle = new Bundle();
        // The same key "resBean" is used for two different bean types on two screens. Each target
        // must cast to its own type.
        bundle.putSerializable("resBean", resBean);
        navigateTo(context, CommentDetailsActivity.class,bundle);
    }

    /**
     * 首页-评论点赞详情
     * @param context 当前activity
     */
    public static void navigateToPraiseMeDetailsActivity(Context context, MyCommentsZanInfo.ResBean resBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("resBean", resBean);
        navigateTo(context, PraiseMeDetailsActivity.class,bundle);
    }

    /**
     * 系统设置-关于我们
     * @param context 当前activity
     */
    public static void navigateToAboutUsActivity(Context context) {
        navigateTo(context, AboutUsActivity.class, null);
    }

    /**
     * 系统设置-官网
     * @param context 当前activity
     */
    public static void navigateToOfficialWebsiteActivity(Context context) {
        navigateTo(context, OfficialWebsiteActivity.class, null);
    }

    /**
     * 首页-选店-到店反馈
     * @param context 当前activity
     */
    public static void navigateToShopFeedbackActivity(Context context,int deptId) {
        Bundle bundle = new Bundle();
        bundle.putInt("deptId", deptId);
        navigateTo(context, ShopFeedbackActivity.class,bundle);
    }

    /**
     * 首页-选店-查看课程
     * @param context 当前activity
     */
    public static void navigateToSchoolTimetableActivity(Context context,int deptId) {
        Bundle bundle = new Bundle();
        bundle.putInt("deptId", deptId);
        navigateTo(context, SchoolTimetableActivity.class,bundle);
    }

    /**
     * 首页-选店-导师/教练详情
     * @param context 当前activity
     */
    public static void navigateToCoachProfileActivity(Context context,SelectDetailsInfo.ResBean.CoachListBean coachListBean) {
        Bundle bundle = new Bundle();
        // coachListBean must be Serializable, along with every nested object it holds.
        bundle.putSerializable("coachListBean", coachListBean);
        navigateTo(context, CoachProfileActivity.class,bundle);
    }

    /**
     * 首页-系统消息
     * @param context 当前activity
     */
    public static void navigateToSystemMessagesActivity(Context context) {
        navigateTo(context, SystemMessagesActivity.class, null);
    }

    /**
     * 系统设置-用户协议
     * @param context 当前activity
     */
    public static void navigateToUserAgreementActivity(Context context) {
        navigateTo(context, UserAgreementActivity.class, null);
    }

    /**
     * 系统设置-友情提醒
     * @param context 当前activity
     */
    public static void navigateToKindlyReminderActivity(Context context) {
        navigateTo(context, KindlyReminderActivity.class, null);
    }

    /**
     * 首页-我的积分
     * @param context 当前activity
     */
    public static void navigateToMyMallPointsActivity(Context context, String points) {
        // points is passed as a string, not a number. Any arithmetic on it in the target needs
        // parsing first.
        Bundle bundle = new Bundle();
        bundle.putString("points", points);
        navigateTo(context, MyMallPointsActivity.class,bundle);
    }

    /**
     * 首页-浏览视频-播放
     * @param context 当前activity
     */
    public static void navigateToVideoPlayActivity(Context context,ViewVideoInfo.ResBean.ListBean listBean, ImageView image) {
        // The extra key is "ListBean" with a capital L. putExtra compiles here only because the
        // bean is Serializable or Parcelable.
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("ListBean",listBean);
        // The reveal animation starts from the image's full bounds. If the image has not been laid
        // out yet, its width and height are 0, so the reveal starts from an empty rectangle. This
        // call also bypasses navigateTo, so it does not get whatever that adds.
        ActivityCompat.startActivity(context,intent, ActivityOptionsCompat.makeClipRevealAnimation(image, 0, 0, image.getWidth(), image.getHeight()).toBundle());
    }

    /**
     * 首页-联盟商家
     * @param context 当前activity
     */
    public static void navigateToBusinessAllianceActivity(Context context) {
        navigateTo(context, BusinessAllianceActivity.class, null);
    }

    /**
     * 首页-联盟商家-详情
     * @param context 当前activity
     */
    public static void navigateToMembershipCheckActivity(Context context, String businessId) {
        Bundle bundle = new Bundle();
        // businessId is stored under the key "deptId", as a String. MembershipCheckActivity must
        // read "deptId" with getString to get the business id.
        bundle.putString("deptId", businessId);
        navigateTo(context, MembershipCheckActivity.class,bundle);
    }

    /**
     * 首页-新闻中心
     * @param context 当前activity
     */
    public static void navigateToNewsCentreActivity(Context context) {
        navigateTo(context, NewsCentreActivity.class, null);
    }

    /**
     * 首页-新闻中心
     * @param context 当前activity
     */
    public static void navigateToNewsActivity(Context context) {
        navigateTo(context, NewsActivity.class, null);
    }

    /**
     * 私人教练
     * @param context 当前activity
     */
    public static void navigateToPrivateEducationActivity(Context context) {
        navigateTo(context, PrivateEducationActivity.class, null);
    }

    /**
     * 首页-我的导师/我的教练-预约私教课
     * @param context 当前activity
     */
    public static void navigateToMyPrivateEducationActivity(Context context,MyCoachCourseInfo.ResBean.SccCoachUserListBean sccCoachUserListBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sccCoachUserListBean", sccCoachUserListBean);
        navigateTo(context, MyPrivateEducationActivity.class,bundle);
    }

    /**
     * /我的会籍
     * @param context 当前activity
     */
    public static void navigateToMemberInfoActivity(Context context) {
        navigateTo(context, MemberInfoActivity.class, null);
    }

    /**
     * 首页-广告-铂金/钻石卡
     * @param context 当前activity
     */
    public static void navigateToSpecialOfferActivity(Context context,List<SelectDetailsInfo.ResBean.AdvertisingInfoBean> list) {
        // This route builds its own intent instead of calling navigateTo. Starting an activity
        // from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, which is not set
        // here, so callers should pass an Activity.
        Intent intent = new Intent(context, SpecialOfferActivity.class);
        // This cast only succeeds if the runtime list implements Serializable. An ArrayList does,
        // but a list from Arrays.asList-style wrappers or Collections views may not, and that
        // throws ClassCastException. A large list can exceed the roughly 1 MB binder limit on
        // intent extras.
        intent.putExtra("list", (Serializable) list);
        context.startActivity(intent);
    }

    /**
     * 首页-广告-优惠活动
     * @param context 当前activity
     */
    public static void navigateToDiscountDetailsActivity(Context context,SelectDetailsInfo.ResBean.AdvertisingInfoBean bean) {
        Bundle bundle = new Bundle();
        // The bean type matches one element of the list sent to SpecialOfferActivity. A single
        // advertisement can be forwarded from that list unchanged.
        bundle.putSerializable("advertisingInfoBean", bean);
        navigateTo(context, DiscountDetailsActivity.class,bundle);
    }

    /**
     * 数据统计
     * @param context 当前activity
     */
    public static void navigateToDataViewActivity(Context context,int stage) {
        Bundle bundle = new Bundle();
        // stage is stored as an int. DataViewActivity must read it with getInt.
        bundle.putInt("stage", stage);
        navigateTo(context, DataViewActivity.class,bundle);
    }

    /**
     * 搜索预约课程
     * @param context 当前activity
     */
    public static void navigateToCourseBookingActivity(Context context) {
        navigateTo(context, CourseBookingActivity.class, null);
    }

    /**
     * 课程预约详情
     * @param context 当前activity
     */
    public static void navigateToBookingCourseDetailsActivity(Context context, CourseListInfo.ResBean.RowsBean rowsBean) {
        Bundle bundle = new Bundle();
        // rowsBean must be Serializable, along with every nested object it holds.
        bundle.putSerializable("rowsBean", rowsBean);
        navigateTo(context, BookingCourseDetailsActivity.class,bundle);
    }

    /**
     * 跳转注册/登录页面
     * @param context 当前activity
     */
    public static void navigateToRegisteredActivity(Context context) {
        navigateTo(context, RegisteredActivity.class, null);
    }

    /**
     * 首页-浏览视频-播放
     * @param context 当前activity
     */
    public static void navigateToVideoPlaybackActivity(Context context, ViewVideoInfo.ResBean.ListBean listBean, ImageView image) {
        // Opens VideoPlayActivity with the same extra key and animation. Callers
        // must pass an image that is already laid out, or the reveal starts from a 0 by 0
        // rectangle.
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("ListBean",listBean);
        ActivityCompat.startActivity(context,intent, ActivityOptionsCompat.makeClipRevealAnimation(image, 0, 0, image.getWidth(), image.getHeight()).toBundle());
    }

}
