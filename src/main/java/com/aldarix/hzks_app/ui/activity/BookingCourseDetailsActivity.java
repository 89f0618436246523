/*
 * Shows one bookable course passed in through the intent and lets the user reserve it. setData
 * fills the views from the course bean and sets isBespeak, which decides whether tapping the
 * booking button opens the confirmation dialog. Confirming sends the course id and the stored
 * token to the presenter, which is created and attached in initVariables. The presenter answers
 * through showReservation, which parses the JSON reply and then does one of three things: locks
 * the button, sends the user to login on code 401, or shows the server message.
 */
package com.aldarix.hzks_app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.BookingCourseDetailsActivityPresenter.BookingCourseDetailsActivityContract;
import com.aldarix.hzks_app.presenter.BookingCourseDetailsActivityPresenter.BookingCourseDetailsActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.CourseListInfo;
import com.aldarix.hzks_app.ui.bean.ReservationInfo;
import com.aldarix.hzks_app.ui.utils.BasisTimesUtils;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.Utils;
import com.aldarix.hzks_app.ui.widget.SaleProgressView;

import java.util.HashMap;

/**
 * 预约课程详情
 */
public class BookingCourseDetailsActivity extends BaseActivity implements BookingCourseDetailsActivityContract.View {

    private Context mContext;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_photo)
    ImageView mPhoto;
    @BindView(R.id.tv_item_name)
    TextView mItemName;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.tv_courseCost)
    TextView mCourseCost;
    @BindView(R.id.spv)
    SaleProgressView spv;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.tv_coach)
    TextView mCoach;
    @BindView(R.id.tv_courseNum)
    TextView mCourseNum;
    @BindView(R.id.tv_courseStartTime)
    TextView mCourseStartTime;
    @BindView(R.id.tv_bespeak)
    TextView mBespeak;
    /**
     * True blocks the booking dialog. It is set when the course is already booked, not yet open,
     * full, or has just been booked.
     */
    private boolean isBespeak = false;
    private CourseListInfo.ResBean.RowsBean rowsBean;
    private BookingCourseDetailsActivityContract.Presenter mPresenter;
    private static final String TAG = "BookingCourseDetails";
    /**
     * Label drawn beside the title by setTagStringReturnText; it stays null when no blocking case
     * sets it.
     */
    private String tagstr1;
    /**
     * Kept in a field so the dialog's button listeners can dismiss it.
     */
    private AlertDialog mCancelDialog;

    @Override
    protected Object getContentView() {
        return R.layout.activity_booking_course_details;
    }

    @Override
    protected void initVariables() {
        mPresenter = new BookingCourseDetailsActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("课程详情");
        mContext = this;
        // The course must arrive as a Serializable extra under the key "rowsBean"; setData returns
        // early if it is null.
        rowsBean = (CourseListInfo.ResBean.RowsBean) getIntent().getExtras().getSerializable("rowsBean");
        setData();
    }

    @Override
    protected void loadData() {
    }

    private void setData() {
        if (rowsBean == null) {
            return;
        }
        // Photo values that do not start with "http" are treated as server paths and given the
        // server base as a prefix, e.g. "/upload/a.jpg" becomes base plus "/upload/a.jpg".
        String url = rowsBean.getPhoto() != null && rowsBean.getPhoto().startsWith("http") ? rowsBean.getPhoto() : "http://api.app.example" + rowsBean.getPhoto();
        ImageLoadUtil.loadRoundImage(mContext, 30, url, mPhoto, -1);
        // Start and end times are converted to long values, then formatted as year-month-day
        // strings joined by " ~ ".
        mTime.setText("预约时间：" + BasisTimesUtils.getStringTimeOfYMD(BasisTimesUtils.getLongTime(rowsBean.getStartTime())) + " ~ " + BasisTimesUtils.getStringTimeOfYMD(BasisTimesUtils.getLongTime(rowsBean.getEndTime())));
        mCourseCost.setText(rowsBean.getCourseCost() + "");
        // peopleNum arrives as a string and is parsed to an int; the bar shows it against quota as
        // the total.
        spv.setTotalAndCurrentCount(rowsBean.getQuota(), Integer.parseInt(rowsBean.getPeopleNum()));
        mCoach.setText("教练：" + rowsBean.getCoachName());
        mCourseNum.setText("课时：" + rowsBean.getCourseNum() + "节");
        mCourseStartTime.setText("开课时间：" + rowsBean.getCourseStartTime());
        mContent.setText(rowsBean.getContent());
        // Branch order matters: an existing booking wins over the time check, and the time check
        // wins over the full check. The button stays active only when all three fail.
        if (rowsBean.isIfAppoint()) {
            isBespeak = true;
            mBespeak.setText("已预约");
            mBespeak.setTextColor(getResources().getColor(R.color.color_666666));
            mBespeak.setBackgroundResource(R.drawable.booking_course_details_bg_shape2);
        } else if (!BasisTimesUtils.specificSize(BasisTimesUtils.getDeviceTime(), rowsBean.getStartTime())) {
            isBespeak = true;
            tagstr1 = "预约时间未到";
            mBespeak.setText("立即预约");
            mBespeak.setTextColor(getResources().getColor(R.color.color_666666));
            mBespeak.setBackgroundResource(R.drawable.booking_course_details_bg_shape2);
        } else if (Integer.parseInt(rowsBean.getPeopleNum()) == rowsBean.getQuota()) {
            isBespeak = true;
            tagstr1 = "预约人数满";
            mBespeak.setText("预约结束");
        } else {
            // Only this branch leaves the button active and gives it the active background.
            isBespeak = false;
            mBespeak.setBackgroundResource(R.drawable.booking_course_details_bg_shape);
        }
        Utils.setTagStringReturnText(mItemName, rowsBean.getTitle(), R.drawable.coures_booking_item_bg_shape, tagstr1, -1, "", 10);

    }

    @OnClick({R.id.ll_back, R.id.tv_bespeak})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_bespeak:
                // Taps are ignored while isBespeak is true, so a booked, not-yet-open or full
                // course does not open the dialog.
                if (!isBespeak) {
                    showCancelDialog();
                }

                break;
        }
    }

    /**
     * Builds the booking confirmation dialog from a custom layout; the OK button, not this method,
     * starts the reservation.
     */
    public void showCancelDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialogNoBg);
        // 获取布局
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.cance_dialog, null);
        builder.setView(view2);
        TextView hint = (TextView) view2.findViewById(R.id.tv_hint);
        TextView remarks = (TextView) view2.findViewById(R.id.tv_remarks);
        TextView tv_ok = (TextView) view2.findViewById(R.id.tv_ok);
        TextView cance = (TextView) view2.findViewById(R.id.tv_cance);
        // Html markup colors the course title inside the question.
        hint.setText(Html.fromHtml("确定预约<font color= \"#0B85FF\">" + rowsBean.getTitle() + "</font>吗？"));
        remarks.setText("(预约成功后开课时间具体事宜会推送消息通知，请注意查看。)");
        mCancelDialog = builder.create();
        mCancelDialog.show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelDialog.dismiss();
                // The token is read through SPUtils with an empty-string default, so a missing
                // token still produces a request.
                String token = (String) SPUtils.get(mContext, "token", "");
                HashMap<String, String> map = new HashMap<>();
                // The course id is sent as a decimal string under the key courseId.
                map.put("courseId", String.valueOf(rowsBean.getId()));
                mPresenter.doReservation(map, token);
            }
        });
        cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelDialog.dismiss();
            }
        });
    }

    /**
     * 预约
     */
    @Override
    public void showReservation(String str) {
        Log.d(TAG, "showReservation=" + str);
        try {
            // A reply that fails to parse throws into the catch below, leaving the screen
            // unchanged.
            ReservationInfo reservationInfo = JSON.parseObject(str, ReservationInfo.class);
            //成功
            if (reservationInfo != null && reservationInfo.isSuccess()) {
                ToastUtils.showShort("预约成功！");
                isBespeak = true;
                mBespeak.setText("已预约");
                mBespeak.setTextColor(getResources().getColor(R.color.color_666666));
                mBespeak.setBackgroundResource(R.drawable.booking_course_details_bg_shape2);
                // Only the display moves up by one, e.g. peopleNum "5" with quota 20 shows 6 of
                // 20; rowsBean itself is not changed.
                spv.setTotalAndCurrentCount(rowsBean.getQuota(), Integer.parseInt(rowsBean.getPeopleNum()) + 1);
            } else if (reservationInfo != null && reservationInfo.getCode() == 401) {
                ToastUtils.showShort(reservationInfo.getMsg());
                Router.navigateToLogInActivity(mContext, false);
            } else {
                // A null parse result falls back to a generic failure message.
                ToastUtils.showShort(reservationInfo != null ? reservationInfo.getMsg() : "预约失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
