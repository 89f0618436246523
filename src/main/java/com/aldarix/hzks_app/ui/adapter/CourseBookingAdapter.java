/*
 * Binds each bookable course with its photo, title, coach, cost, booking window and a
 * booking-state line.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.CourseListInfo;
import com.aldarix.hzks_app.ui.utils.BasisTimesUtils;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.List;

/**
 * 可预约课程：图片、标题、教练、费用、预约时间和预约状态。
 */
public class CourseBookingAdapter extends BaseQuickAdapter<CourseListInfo.ResBean.RowsBean, BaseViewHolder> {

    public CourseBookingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void setNewData(List<CourseListInfo.ResBean.RowsBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListInfo.ResBean.RowsBean item) {
        // A photo starting with "http" is used as given, and any other path is appended to the
        // fixed host; the image is then loaded with a corner radius of 20.
        String url = item.getPhoto().startsWith("http") ? item.getPhoto() : "http://api.app.example" + item.getPhoto();
        ImageLoadUtil.loadRoundImage(mContext, 20, url, (ImageView) helper.getView(R.id.iv_photo), -1);
        // The start and end times each go through getLongTime and then getStringTimeOfYMD, and are
        // joined by " ~ ".
        helper.setText(R.id.tv_item_name, item.getTitle())
                .setText(R.id.tv_coach, "教练：" + item.getCoachName())
                .setText(R.id.tv_courseCost, "￥" + item.getCourseCost())
                .setText(R.id.tv_time, "预约时间：" + BasisTimesUtils.getStringTimeOfYMD(BasisTimesUtils.getLongTime(item.getStartTime()))
                        + " ~ " + BasisTimesUtils.getStringTimeOfYMD(BasisTimesUtils.getLongTime(item.getEndTime())));
        // The state follows the same order as the details page: reserved, then full.
        String state;
        // isIfAppoint takes precedence over the count. Otherwise the course counts as full when
        // peopleNum equals quota compared as text: "10" with a quota of 10 gives "已约满", and "3"
        // with 10 gives "已预约 3/10".
        if (item.isIfAppoint()) {
            state = "已预约";
        } else if (item.getPeopleNum().equals(String.valueOf(item.getQuota()))) {
            state = "已约满";
        } else {
            state = "已预约 " + item.getPeopleNum() + "/" + item.getQuota();
        }
        helper.setText(R.id.tv_state, state);
    }
}
