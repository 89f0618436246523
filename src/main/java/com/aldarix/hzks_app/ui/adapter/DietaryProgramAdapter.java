/*
 * Shows one day's meal plan, one row per meal, each with a check-in button whose look depends on a
 * per-row status. setNewData rebuilds hashMap from each item's done flag, and setClickok changes
 * one row's status later. setWeekDiet picks which day of the week's menu to show, and both of
 * these redraw the full list. convert reads the status by layout position, so setNewData must
 * build hashMap before any row is bound.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.SccDietPlanInfo;
import com.aldarix.hzks_app.ui.bean.WeekDietInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.HashMap;
import java.util.List;

public class DietaryProgramAdapter extends BaseQuickAdapter<SccDietPlanInfo.ResBean.InfoBean, BaseViewHolder> {
    /**
     * Maps a row position to its status: 0 means done and 1 means pending. Any other value hides
     * the button and shows a spinning wait image instead.
     */
    private HashMap<Integer, Integer> hashMap = null;
    /**
     * A one-based day index into the week menu; convert reads entry mStageDay-1.
     */
    private int mStageDay;

    public DietaryProgramAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setNewData(List<SccDietPlanInfo.ResBean.InfoBean> list) {
        super.setNewData(list);

        // A fresh map on every call drops the statuses of the previous list, so positions always
        // line up with the new items.
        hashMap = new HashMap();
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).isDoneFlag()){
                hashMap.put(i, 0);
            }else {
                hashMap.put(i, 1);
            }

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SccDietPlanInfo.ResBean.InfoBean item) {

        // The meal type string picks the label, picture, card background and divider colour. A
        // type other than these three leaves those views as the reused holder last showed them.
        if ("breakfast".equals(item.getType())) {
            helper.setText(R.id.tv_name, "早餐");
            ImageLoadUtil.loadImage(mContext, R.mipmap.zaocan, (ImageView) helper.getView(R.id.iv_food));
            helper.getView(R.id.ll_Layout).setBackgroundResource(R.drawable.zaocan_bg_shape);

            helper.getView(R.id.tv_line).setBackgroundResource(R.color.color_FFB125);
        } else if ("lunch".equals(item.getType())) {
            helper.setText(R.id.tv_name, "午餐");
            ImageLoadUtil.loadImage(mContext, R.mipmap.wucan, (ImageView) helper.getView(R.id.iv_food));
            helper.getView(R.id.ll_Layout).setBackgroundResource(R.drawable.wucan_bg_shape);
            helper.getView(R.id.tv_line).setBackgroundResource(R.color.color_F97E4C);
        } else if ("dinner".equals(item.getType())) {
            helper.setText(R.id.tv_name, "晚餐");
            ImageLoadUtil.loadImage(mContext, R.mipmap.wancan, (ImageView) helper.getView(R.id.iv_food));
            helper.getView(R.id.ll_Layout).setBackgroundResource(R.drawable.wancan_bg_shape);
            helper.getView(R.id.tv_line).setBackgroundResource(R.color.color_FF44A0FA);
        }

        // addOnClickListener routes taps on the finish button to the adapter's item-child click
        // listener.
        helper.setText(R.id.tv_time, item.getDuration())
                .setText(R.id.tv_mess, item.getAuxiliary())
                .setText(R.id.tv_energy, "能量" + item.getCalorie() + "千卡")
                .setText(R.id.tv_protein, item.getContent())
                .addOnClickListener(R.id.but_finish);

        Button but_finish = helper.getView(R.id.but_finish);
        ImageView iv_wait = helper.getView(R.id.iv_wait);
        // Status 0 gets the done background with white text, and status 1 gets the pending
        // background with the to-do label.
        if (hashMap.get(helper.getLayoutPosition())==0) {
            //已完成
            iv_wait.setVisibility(View.GONE);
            but_finish.setVisibility(View.VISIBLE);
            but_finish.setBackgroundResource(R.drawable.diet_bg2_shape);
            but_finish.setText("已打卡");
            but_finish.setTextColor(mContext.getResources().getColor(R.color.white));

        } else if (hashMap.get(helper.getLayoutPosition())==1) {
            //待完成
            iv_wait.setVisibility(View.GONE);
            but_finish.setVisibility(View.VISIBLE);
            but_finish.setBackgroundResource(R.drawable.diet_bg_shape);
            but_finish.setText("去打卡");
            // The pending text colour depends only on position, not on meal type. Row 0, row 1 and
            // all later rows each get their own fixed colour.
            if (helper.getLayoutPosition()==0){

                but_finish.setTextColor(mContext.getResources().getColor(R.color.color_FABE54));

            }else if (helper.getLayoutPosition()==1){
                but_finish.setTextColor(mContext.getResources().getColor(R.color.color_FF8F61));
            }else {
                but_finish.setTextColor(mContext.getResources().getColor(R.color.color_56ABFF));
            }
        } else {
            // 其他状态：隐藏按钮，显示旋转的等待图
            but_finish.setVisibility(View.GONE);
            // The wait image follows the same position rule as the pending colours.
            if (helper.getLayoutPosition() == 0) {
                ImageLoadUtil.loadImage(mContext, R.mipmap.semi_circle, iv_wait);
            } else if (helper.getLayoutPosition() == 1) {
                ImageLoadUtil.loadImage(mContext, R.mipmap.semi_circle2, iv_wait);
            } else {
                ImageLoadUtil.loadImage(mContext, R.mipmap.semi_circle3, iv_wait);
            }
            iv_wait.setVisibility(View.VISIBLE);
            // The rotation is loaded and started afresh each time such a row is bound.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotaterepeat);

            iv_wait.startAnimation(animation);

        }

        // The weekDiet JSON is parsed on every bind. With seven or more entries, entry mStageDay-1
        // fills the content; for example, mStageDay 3 reads index 2. With fewer entries, the
        // content view keeps its previous text.
        List<WeekDietInfo> list = JSON.parseArray(item.getWeekDiet(), WeekDietInfo.class);
            if (list!=null&&list.size()>=7){
            helper.setText(R.id.tv_content,list.get(mStageDay-1).getValue());
        }
    }

    /**
     * Stores a new status for one row and then redraws. For example, setClickok(1, 0) marks the
     * second row as done.
     */
    public void setClickok(int position, int cancle) {

        hashMap.put(position, cancle);
        notifyDataSetChanged();
    }

    /**
     * The value is stored as a one-based day, so days 1 to 7 read indexes 0 to 6 of the week menu.
     */
    public void setWeekDiet(int status) {
        mStageDay=status;
        notifyDataSetChanged();
    }
}
