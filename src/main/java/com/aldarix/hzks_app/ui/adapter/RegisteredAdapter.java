/*
 * Binds registered course rows, each with a lesson stepper and a confirm button. The awaiting and
 * remaining counts are kept in two position-keyed maps, so a confirmation can change a row without
 * new data. setNewData seeds the maps, and a confirm click stores the chosen count in number and
 * reports it to the listener. setRefreshData(position) then flags a row, and its next bind moves
 * that count from remaining to awaiting.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.MyListInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.HashMap;
import java.util.List;

public class RegisteredAdapter extends BaseQuickAdapter<MyListInfo.ResBean.RowsBean, BaseViewHolder> {
    public RegisteredAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Awaiting-review count per adapter position.
     */
    private HashMap<Integer, Integer> hashMap;
    /**
     * Remaining lessons per position; can go negative when the source counts exceed the course
     * length.
     */
    private HashMap<Integer, Integer> hashMap2;
    /**
     * The count shown on the row last stepped or confirmed. The confirmed row moves this amount
     * when it is refreshed.
     */
    private int number = 1;
    /**
     * -1 means no row is pending; setRefreshData sets it and convert clears it once the counts are
     * applied.
     */
    private int mPosition = -1;

    @Override
    public void setNewData(List<MyListInfo.ResBean.RowsBean> data) {
        super.setNewData(data);
        hashMap = new HashMap<>();
        hashMap2 = new HashMap<>();
        // Remaining is the course time minus awaiting minus done; for example "10", 2 and 3 give
        // 5. A non-numeric course time makes parseInt throw here.
        for (int i = 0; i < data.size(); i++) {
            hashMap.put(i, data.get(i).getAwaitStatusSum());
            hashMap2.put(i, Integer.parseInt(data.get(i).getCourseTime()) - data.get(i).getAwaitStatusSum() - data.get(i).getSuccessStatusSum());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyListInfo.ResBean.RowsBean item) {
        // The flagged row moves number lessons from left to awaiting, once. For example, awaiting 2
        // and left 5 with number 2 become 4 and 3; later binds and reloads show the maps as they are.
        if (helper.getLayoutPosition() == mPosition) {
            hashMap.put(helper.getLayoutPosition(), hashMap.get(helper.getLayoutPosition()) + number);
            hashMap2.put(helper.getLayoutPosition(), hashMap2.get(helper.getLayoutPosition()) - number);
            mPosition = -1;
        }
        helper.setText(R.id.tv_item_name, item.getTitle())
                .setText(R.id.tv_time, "开课时间：" + item.getCourseStartTime())
                .setText(R.id.tv_coachName, "教练：" + item.getCoachName())
                .setText(R.id.tv_courseTime, "课时：" + item.getCourseTime() + "节")
                .addOnClickListener(R.id.ll_subduction);

        Integer integer = hashMap2.get(helper.getLayoutPosition());
        // A negative remaining count is shown as 0 in the summary. The done count comes from the
        // item, while the awaiting and remaining counts come from the maps so that applied
        // confirmations show.
        if (hashMap2.get(helper.getLayoutPosition()) < 0) {
            helper.setText(R.id.tv_Course_information, "(已上" + item.getSuccessStatusSum() + "节课，待审核" + String.valueOf(hashMap.get(helper.getLayoutPosition())) + "节课，剩余" + 0 + "节课)");
        } else {
            helper.setText(R.id.tv_Course_information, "(已上" + item.getSuccessStatusSum() + "节课，待审核" + String.valueOf(hashMap.get(helper.getLayoutPosition())) + "节课，剩余" + String.valueOf(hashMap2.get(helper.getLayoutPosition())) + "节课)");
        }
        String photo = null;
        // Values that start with "http" are used as they are; any other value is appended to the
        // server prefix.
        if (item.getPhoto() != null && item.getPhoto().startsWith("http")) {
            photo = item.getPhoto();
        }else {
                photo = "http://api.fitness-app.example" + item.getPhoto();
            }

        ImageLoadUtil.loadRoundImage(mContext,30,photo,(ImageView) helper.getView(R.id.iv_photo),-1);
        final TextView mNumber = (TextView) helper.getView(R.id.tv_number);
        final Button mBut_ok = (Button) helper.getView(R.id.but_ok);
        ImageView iv_subduction = (ImageView) helper.getView(R.id.iv_subduction);
        ImageView iv_add = (ImageView) helper.getView(R.id.iv_add);
        // At zero or below the row gets the finished look; the button stays enabled here, so its
        // click handler's map check is what refuses the tap.
        if (hashMap2.get(helper.getLayoutPosition()) <= 0) {
            mNumber.setText("0");
            mNumber.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            mBut_ok.setBackgroundResource(R.drawable.private_education_button2_shape);
            mBut_ok.setText("课程结束");
            iv_subduction.setImageResource(R.mipmap.minus_no_icon);
            iv_add.setImageResource(R.mipmap.and_no_icon);
        } else {
            // The stepper resets to 1 on every bind, so the count shown after a refresh starts
            // over.
            mNumber.setText("1");
            mNumber.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            mBut_ok.setBackgroundResource(R.drawable.booking_course_details_bg_shape);
            mBut_ok.setText("确认上课");
            iv_subduction.setImageResource(R.mipmap.minus_icon);
            iv_add.setImageResource(R.mipmap.and_icon);
        }
        //减
        helper.getView(R.id.ll_subduction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrement is refused when nothing remains and stops at 1.
                if (hashMap2.get(helper.getLayoutPosition()) <= 0) {
                    return;
                }
                // Writes the shared field, so number ends up holding the count of whichever row
                // was stepped last.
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
                if (hashMap2.get(helper.getLayoutPosition()) <= 0) {
                    return;
                }
                number = Integer.parseInt(mNumber.getText().toString());
                // Increment is capped at the stored remaining count; with 3 remaining the count
                // goes 1, 2, 3 and stops.
                if (!TextUtils.isEmpty(hashMap2.get(helper.getLayoutPosition()) + "") && number < hashMap2.get(helper.getLayoutPosition())) {
                    number++;
                }
                helper.setText(R.id.tv_number, String.valueOf(number));
            }
        });
        //确认上课
        helper.getView(R.id.but_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refused when nothing remains; otherwise the shown count goes into number, so a
                // following setRefreshData on this position moves exactly that many lessons.
                if (hashMap2.get(helper.getLayoutPosition()) <= 0) {
                    return;
                }
                final TextView mNumber = (TextView) helper.getView(R.id.tv_number);
                number = Integer.parseInt(mNumber.getText().toString());
                if (mListener != null) {
                    mListener.onOkItemClick(v, helper.getLayoutPosition(), mNumber.getText().toString());
                }
            }
        });
    }

    /**
     * Null until set; confirm taps still update number but call nothing while it is null.
     */
    private onOkItemClickListener mListener = null;

    public void setOnOkItemClickListener(onOkItemClickListener listener) {
        mListener = listener;
    }

    public interface onOkItemClickListener {
        void onOkItemClick(View view, int position, String data);
    }

    /**
     * Flags one row and rebinds all rows so the flagged row applies number. Call it only after a
     * confirm on that row, because number holds the last-touched row's count.
     */
    public void setRefreshData(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }
}
