/*
 * Shows an exercise plan as rows with title, duration, calories and difficulty, plus a check-in
 * icon. The icon's look comes from a state map keyed by layout position. setNewData builds the map
 * from each item's done flag (0 done, 1 waiting). setClickok can store any other value, which
 * swaps the icon for a rotating wait spinner until a later call stores 0 or 1. The map matches the
 * rows only while the list is unchanged since the last setNewData.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.SccPlanInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.HashMap;
import java.util.List;

public class SportsDetailsAdapter extends BaseQuickAdapter<SccPlanInfo.ResBean.InfoBean, BaseViewHolder> {

    public SportsDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void setNewData(List<SccPlanInfo.ResBean.InfoBean> data) {
        // The map is rebuilt after the base class takes the list. This requires a non-null list,
        // since data.size() is read.
        super.setNewData(data);
        hashMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isDoneFlag()) {
                hashMap.put(i, 0);
            } else {
                hashMap.put(i, 1);
            }
        }
    }

    /**
     * Layout position mapped to check-in state. It is null until setNewData runs, and convert
     * reads it, so setNewData has to come first.
     */
    private HashMap<Integer, Integer> hashMap;

    @Override
    protected void convert(BaseViewHolder helper, SccPlanInfo.ResBean.InfoBean item) {
        helper.setText(R.id.tv_Sports_items, item.getTitle())
                .setText(R.id.tv_Sports_time, "时长" + item.getDuration() + "分钟")
                .setText(R.id.tv_Sports_energy, "消耗" + item.getCalorie() + "千卡").addOnClickListener(R.id.iv_clock);
        // Any other type sets no difficulty text, so a recycled view keeps whatever it showed
        // last.
        if ("primary".equals(item.getType())) {//初级难度
            helper.setText(R.id.tv_Sports_difficulty, "难度初级");
        } else if ("intermediate".equals(item.getType())) {//中级
            helper.setText(R.id.tv_Sports_difficulty, "难度中级");
        } else if ("senior".equals(item.getType())) {//高级
            helper.setText(R.id.tv_Sports_difficulty, "难度高级");
        }else if ("inferno".equals(item.getType())) {//地狱
            helper.setText(R.id.tv_Sports_difficulty, "地狱");
        }
        ImageView ivWait = helper.getView(R.id.iv_wait);
        ImageView ivClock = helper.getView(R.id.iv_clock);
        // Stored value 0 shows the done icon and 1 the waiting icon. Any other value falls through
        // to the spinner branch.
        if (hashMap.get(helper.getLayoutPosition()) == 0) {//已完成打卡
            ivClock.setVisibility(View.VISIBLE);
            ivWait.setVisibility(View.GONE);
            ImageLoadUtil.loadImage(mContext, R.mipmap.yund_daka_sel, helper.getView(R.id.iv_clock));
        } else if (hashMap.get(helper.getLayoutPosition()) == 1) {//等待打卡
            ivClock.setVisibility(View.VISIBLE);
            ivWait.setVisibility(View.GONE);
            ImageLoadUtil.loadImage(mContext, R.mipmap.yund_daka_notsele, helper.getView(R.id.iv_clock));//等待打卡
        } else {//加载动画
            ivClock.setVisibility(View.GONE);
            ivWait.setVisibility(View.VISIBLE);
            ivWait.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotaterepeat));
        }
    }

    /**
     * Stores a value for one position and redraws all rows. For example, setClickok(3, 2) shows
     * the spinner on row 3, and setClickok(3, 0) later shows it as done.
     */
    public void setClickok(int position, int value) {
        hashMap.put(position, value);
        notifyDataSetChanged();
    }
}
