/*
 * Backs a ListView of system messages with the same row layout and right-hand action area as the
 * shop list, but hides the source line. The constructor also records a read flag per position in
 * hashMap, and setStatus updates that map and redraws. getView itself takes the unread marker from
 * each message's status field. Taps on the right area go to the listener with the row position.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.utils.BasisTimesUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SystemMessageAdapter extends BaseAdapter {
	private List<Messages> list;
	private Context context;
	/**
	 * Position mapped to read flag, filled once in the constructor. Keys are not shifted if the
	 * list changes later.
	 */
	private final HashMap<Integer, Boolean> hashMap;

	/**
	 * list must be non-null, since its size is read to build the map. rightWidth is a pixel width
	 * for the right area.
	 */
	public SystemMessageAdapter(List<Messages> list, Context context, int rightWidth) {
		this.list = list;
		this.context = context;
		this.mRightWidth=rightWidth;
		hashMap = new HashMap<>();

		// For example, statuses "0", "1", "0" give {0: false, 1: true, 2: false}. A null status
		// counts as read, because only the exact string "0" maps to false.
		for(int i = 0; i<list.size(); i++){
			if ("0".equals(list.get(i).getStatus())){
				hashMap.put(i,false);
			}else {
				hashMap.put(i,true);
			}
		}
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	/**
	 * The constructor's value replaces this initializer, since field initializers run before the
	 * constructor body.
	 */
	private int mRightWidth = 0;
	/**
	 * Null until setOnRightItemClickListener is called; taps are ignored while it is null.
	 */
	private onRightItemClickListener mListener = null;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder;
		// The row is inflated and its views are looked up only when there is no recycled view.
		// Otherwise the Holder comes back from the tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.right_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tv_source = (TextView) convertView.findViewById(R.id.tv_source);
			holder.tv_tiem = (TextView) convertView.findViewById(R.id.tv_tiem);
			holder.iv_read = (ImageView) convertView.findViewById(R.id.iv_read);
			holder.item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt);
			holder.text_right_layout = (LinearLayout) convertView.findViewById(R.id.text_right_layout);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.title.setText(list.get(position).getTitle());
		holder.tv_content.setText(list.get(position).getIntro());
		// The source view stays in the layout but is hidden; INVISIBLE keeps its space so rows
		// line up with the shop list.
		holder.tv_source.setVisibility(View.INVISIBLE);
		holder.tv_tiem.setText("发布时间："+BasisTimesUtils.getValidDateStr(new Date(BasisTimesUtils.getLongTime(list.get(position).getPushTime()))));
		// The marker follows the message's own status, not hashMap.
		if ("0".equals(list.get(position).getStatus())){
			holder.iv_read.setVisibility(View.VISIBLE);
		}else {
			holder.iv_read.setVisibility(View.INVISIBLE);
		}

		// Forces the right area to mRightWidth pixels wide and the parent's full height on every
		// bind.
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				mRightWidth, LinearLayout.LayoutParams.FILL_PARENT);
		holder.text_right_layout.setLayoutParams(lp1);
		// Rebound on each call so a recycled row reports the position it now shows.
		holder.text_right_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onRightItemClick(v, position);
				}
			}
		});
		return convertView;
	}

	/**
	 * Rounds dp times density to the nearest pixel for positive values. For example, 8dp at
	 * density 2.75 gives (int)(22.5) = 22.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	/***
	 * 监听点击事件
	 *
	 * @param listener
	 */
	public void setOnRightItemClickListener(onRightItemClickListener listener) {
		mListener = listener;
	}

	class Holder {
		TextView title,tv_content,tv_source,tv_tiem;
		ImageView iv_read;
		TextView item_right_txt;
		LinearLayout text_right_layout;
	}

	/**
	 * 创建点击事件
	 *
	 */
	public interface onRightItemClickListener {
		void onRightItemClick(View v, int position);
	}
	/**
	 * Changes only the map entry, not the message, then redraws all rows.
	 */
	public void setStatus(int position,boolean isStatus) {
		hashMap.put(position, isStatus);
		notifyDataSetChanged();
	}
}
