/*
 * Backs a ListView of messages. getView inflates or recycles a row, fills its text from the
 * Messages at that position, and sizes the right-hand action area to the width given at
 * construction. Taps on that area go to the listener set by setOnRightItemClickListener, along
 * with the row position. setStatus changes the message object in the shared list, so later binds
 * of that row read the new value.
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
import java.util.List;

/**
 * List adapter for shop messages. Each row shows title, intro, source and push time, plus an
 * unread marker driven by the message's own status, so it follows the row when rows are deleted.
 */
public class ShopMessageAdapter extends BaseAdapter {
	private List<Messages> list;
	private Context context;

	/**
	 * The list is kept by reference, so changes the caller makes to it appear after the next
	 * notifyDataSetChanged. rightWidth is in pixels and is used as given for the right action
	 * area.
	 */
	public ShopMessageAdapter(List<Messages> list, Context context, int rightWidth) {
		this.list = list;
		this.context = context;
		this.mRightWidth=rightWidth;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Positions serve as ids, so an id no longer points to the same message once rows are
		// removed or reordered.
		return position;
	}
	/**
	 * Pixel width applied to each row's right-hand layout. Field initializers run before the
	 * constructor body, so the constructor's value is the one kept.
	 */
	private int mRightWidth = 0;
	/**
	 * Null until setOnRightItemClickListener is called; taps on the right area do nothing while it
	 * is null.
	 */
	private onRightItemClickListener mListener = null;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder;
		// A new row is inflated and its views are looked up once. The Holder stored as the tag is
		// then reused when the row is recycled for other positions.
		if (convertView == null) {
			holder = new Holder();
			// Inflating with a null parent means the root's layout params from XML are not
			// applied.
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
		holder.tv_source.setText("来源："+list.get(position).getDeptName());
		// The push time is turned into a long by getLongTime, wrapped in a Date, and formatted
		// back into display text.
		holder.tv_tiem.setText("发布时间："+BasisTimesUtils.getValidDateStr(new Date(BasisTimesUtils.getLongTime(list.get(position).getPushTime()))));
		// Status "0" (unread) shows the marker. INVISIBLE rather than GONE keeps the row layout
		// the same either way.
		if ("0".equals(list.get(position).getStatus())){
			holder.iv_read.setVisibility(View.VISIBLE);
		}else {
			holder.iv_read.setVisibility(View.INVISIBLE);
		}

		// A fresh LayoutParams on each bind makes the right area exactly mRightWidth wide and as
		// tall as its parent, whatever the XML says.
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				mRightWidth, LinearLayout.LayoutParams.FILL_PARENT);
		holder.text_right_layout.setLayoutParams(lp1);
		// A new click listener is set on every bind so that a recycled row reports its current
		// position, captured from the final parameter.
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
	 * Converts dp to pixels by scaling with display density and adding 0.5 before truncating. For
	 * example, 10dp at density 1.5 gives (int)(15.5) = 15.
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

	/**
	 * Caches the child views looked up once per inflated row.
	 */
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
		/**
		 * Receives the tapped view and the position the row was last bound to.
		 */
		void onRightItemClick(View v, int position);
	}
	/**
	 * Sets the status of the message at this position ("1" read, "0" unread) and redraws every
	 * row.
	 */
	public void setStatus(int position,boolean isStatus) {
		list.get(position).setStatus(isStatus ? "1" : "0");
		notifyDataSetChanged();
	}
}
