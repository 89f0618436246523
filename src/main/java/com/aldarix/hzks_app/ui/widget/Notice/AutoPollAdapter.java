/*
 * Adapter that shows its text list as an endless run of single-line TextViews, repeating the
 * entries by taking the adapter position modulo the list size.
 */
package com.aldarix.hzks_app.ui.widget.Notice;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动公告的适配器：有内容时无限循环，第 n 行显示第 n % size 条。
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {

    private final Context mContext;
    private final List<String> mData = new ArrayList<>();

    public AutoPollAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        // The width wraps the text and the height fills the list, so each row is as wide as its
        // line and as tall as the RecyclerView.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        return new BaseViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // With 3 entries, position 7 shows entry 1.
        holder.textView.setText(mData.get(position % mData.size()));
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes the list practically endless. An empty list reports 0 rows, so
        // onBindViewHolder never runs with a zero size for the modulo.
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        BaseViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
