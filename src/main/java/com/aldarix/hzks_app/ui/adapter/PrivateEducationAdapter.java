/*
 * Binds a member's private coaching courses: coach, phone, course title, cost, remaining lessons,
 * and a stepper for how many lessons to confirm. Remaining is the parsed surplus count minus the
 * awaiting-review sum, and at zero or below the row is disabled. The stepper's value lives only in
 * each row's number TextView. The confirm button passes the row position and that text to the
 * onOkItemClickListener, and the phone row dials the coach.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.MyCoachCourseInfo;
import com.aldarix.hzks_app.ui.utils.CallPhoneUtils;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.List;

public class PrivateEducationAdapter extends BaseQuickAdapter<MyCoachCourseInfo.ResBean.SccUserCoachCourseListBean, BaseViewHolder> {

    /**
     * Scratch value for the stepper handlers; each click re-parses it from the tapped row's text
     * before using it.
     */
    private int number;
    private String mText = "1";
    private int mPosition;
    /**
     * Stays null until setOnOkItemClickListener is called; confirm taps do nothing while it is
     * null.
     */
    private onOkItemClickListener mListener = null;

    public PrivateEducationAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void setNewData(List<MyCoachCourseInfo.ResBean.SccUserCoachCourseListBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCoachCourseInfo.ResBean.SccUserCoachCourseListBean item) {
        // The lesson text shows remaining lessons, then the total in grey through the font tag;
        // for example surplus "10", awaiting 3 and total "12" give 7 remaining of 12.
        // getCourseSurplusTime must parse as an int, otherwise parseInt throws.
        helper.addOnClickListener(R.id.ll_subduction)
                .addOnClickListener(R.id.ll_add)
                .addOnClickListener(R.id.but_ok)
                .addOnClickListener(R.id.rl_my_Private_education)
                .setText(R.id.tv_name, item.getCoachName())
                .setText(R.id.tv_tel, item.getCoachPhone())
                .setText(R.id.tv_courseTitle, item.getCourseTitle())
                .setText(R.id.tv_courseCourseTime, Html.fromHtml("剩余" + (Integer.parseInt(item.getCourseSurplusTime()) - item.getAwaitStatusSum()) + "节课<font color= \"#666666\">(共" + item.getCourseCourseTime() + "节课程)</font>"))
                .setText(R.id.tv_courseCost, item.getCourseCost());
        final TextView mNumber = (TextView) helper.getView(R.id.tv_number);
        final Button mBut_ok = (Button) helper.getView(R.id.but_ok);
        ImageView iv_subduction = (ImageView) helper.getView(R.id.iv_subduction);
        ImageView iv_add = (ImageView) helper.getView(R.id.iv_add);
        // Every property is set in both branches because row views are recycled; for example
        // surplus 2 with 2 awaiting gives 0, so the row shows 0 with the disabled button and grey
        // icons.
        if (Integer.parseInt(item.getCourseSurplusTime()) - item.getAwaitStatusSum() <= 0) {
            mNumber.setText("0");
            mNumber.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            mBut_ok.setBackgroundResource(R.drawable.private_education_button2_shape);
            mBut_ok.setText("课程结束");
            mBut_ok.setEnabled(false);
            iv_subduction.setImageResource(R.mipmap.minus_no_icon);
            iv_add.setImageResource(R.mipmap.and_no_icon);
        } else {
            // The stepper restarts at 1 on every bind, so a chosen count is lost when the row is
            // rebound.
            mNumber.setText("1");
            mNumber.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            mBut_ok.setBackgroundResource(R.drawable.private_education_button_shape);
            mBut_ok.setText("确认上课");
            iv_subduction.setImageResource(R.mipmap.minus_icon);
            iv_add.setImageResource(R.mipmap.and_icon);
            mBut_ok.setEnabled(true);
        }

        String coachAvatar = null;
        // Values that start with "http" are used as they are; any other value is appended to the
        // server prefix.
        if (item.getCoachAvatar() != null && item.getCoachAvatar().startsWith("http")) {
            coachAvatar = item.getCoachAvatar();
        } else {
            coachAvatar = "http://api.fitness-app.example" + item.getCoachAvatar();
        }
        ImageLoadUtil.loadRoundImageCrop(mContext,coachAvatar,(ImageView) helper.getView(R.id.iv_head),R.mipmap.touxiang);
        //减
        helper.getView(R.id.ll_subduction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrement is ignored when nothing remains and stops at 1; for example 3 goes to
                // 2, then 1, then stays.
                if ((Integer.parseInt(item.getCourseSurplusTime()) - item.getAwaitStatusSum()) <= 0) {
                    return;
                }
                // Reads the count from this row's text rather than from the field, so each row
                // keeps its own count.
                number = Integer.parseInt(mNumber.getText().toString());
                if (number == 1) {
                    return;
                }
                number--;
                helper.setText(R.id.tv_number, String.valueOf(number));
            }
        });
        //加
        helper.getView(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Integer.parseInt(item.getCourseSurplusTime()) - item.getAwaitStatusSum()) <= 0) {
                    return;
                }
                number = Integer.parseInt(mNumber.getText().toString());
                // Increment is capped at the remaining count; with surplus 5 and 2 awaiting, the
                // count climbs to 3 and stops. The text is rewritten even when the count did not
                // change.
                if (!TextUtils.isEmpty(item.getCourseSurplusTime()) && number < Integer.parseInt(item.getCourseSurplusTime()) - item.getAwaitStatusSum()) {
                    number++;
                }
                helper.setText(R.id.tv_number, String.valueOf(number));
            }
        });
        //确认上课
        helper.getView(R.id.but_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(item.getCourseSurplusTime()) <= 0) {
                    return;
                }
                // getLayoutPosition is read at click time, so the listener gets the row's current
                // position rather than the one it had at bind.
                TextView mNumber = (TextView) helper.getView(R.id.tv_number);
                if (mListener != null) {
                    mListener.onOkItemClick(v, helper.getLayoutPosition(), mNumber.getText().toString());
                }
            }
        });
        //拨打电话
        helper.getView(R.id.ll_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials the coach's phone through CallPhoneUtils.
                CallPhoneUtils.callPhone(mContext, item.getCoachPhone());
            }
        });

        TextView tv_hint = (TextView) helper.getView(R.id.tv_hint);
        // Done lessons are the total minus the surplus, so the surplus includes the lessons
        // awaiting review; for example total "12", surplus "10" and awaiting 3 read as 2 done and
        // 3 awaiting.
        tv_hint.setText("已上" + (Integer.parseInt(item.getCourseCourseTime()) - Integer.parseInt(item.getCourseSurplusTime())) + "节课，" + "待审核" + item.getAwaitStatusSum() + "节课");
    }

    /**
     * Replaces any earlier listener; passing null turns the confirm callback off.
     */
    public void setOnOkItemClickListener(onOkItemClickListener listener) {
        mListener = listener;
    }

    /**
     * position is the layout position at click time; data is the stepper text, such as "2", left
     * unparsed.
     */
    public interface onOkItemClickListener {
        void onOkItemClick(View view, int position, String data);
    }
}
