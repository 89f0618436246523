/*
 * Drives a RecyclerView of system messages whose rows are RecyclerItemView swipe rows with other
 * and delete buttons. Read state is held in hashMap as status strings keyed by position, and the
 * unread marker is drawn from it. isRead updates that state, and removeData shifts it along with
 * mList. The adapter is also each row's sliding listener and tracks the one open row in recyclers,
 * so touching or tapping another row closes it. A delete tap removes the message through the
 * DaoSession, then passes the position to onSvcl.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.GreenDao.DaoSession;
import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.utils.BasisTimesUtils;
import com.aldarix.hzks_app.ui.widget.SideSlipRemoved.RecyclerItemView;
import com.aldarix.hzks_app.ui.widget.SideSlipRemoved.RecyclerUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SystemNewsCentreAdapter extends RecyclerView.Adapter<SystemNewsCentreAdapter.SimpleHolder> implements RecyclerItemView.onSlidingButtonListener {
    /**
     * Set through setOnSlidListener. The click handlers call it without a null check, so it has to
     * be set before rows are tapped.
     */
    private onSlidingViewClickListener onSvcl;
    private Context context;
    /**
     * The row whose menu is open, or null when none is. Set by onMenuIsOpen and cleared by
     * closeMenu.
     */
    private RecyclerItemView recyclers;
    private List<Messages> mList = new ArrayList<>();
    /**
     * Position mapped to status string. It stays null after the one-argument constructor until
     * setData runs, and binding reads it.
     */
    private HashMap<Integer, String> hashMap;
    /**
     * Fetched from the application on first use if the constructor did not set it.
     */
    private DaoSession daoSession;

    /**
     * context must be an Activity whose Application is app, since the session is taken from it
     * here.
     */
    public SystemNewsCentreAdapter(Context context) {
        this.context = context;
        daoSession = ((app) ((Activity) context).getApplication()).getDaoSession();
    }

    /**
     * Does not fetch the session; the delete handler and setReadMess fetch it when needed. A null
     * mList leaves the map empty.
     */
    public SystemNewsCentreAdapter(Context context, List<Messages> mList) {
        this.context = context;
        this.mList = mList;
        hashMap = new HashMap<>();
        for (int i = 0; mList != null && i < mList.size(); i++) {
            hashMap.put(i, mList.get(i).getStatus());
        }
    }

    public void setData(List<Messages> mList) {
        this.mList = mList;
        hashMap = new HashMap<>();

        // Copies each status by position. For example, ["0", "1"] gives {0: "0", 1: "1"}. Needs a
        // non-null list.
        for (int i = 0; i < this.mList.size(); i++) {
            hashMap.put(i, this.mList.get(i).getStatus());
        }
        notifyDataSetChanged();
    }

    @Override
    public SimpleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).
                inflate(R.layout.news_centre_item, parent, false);
        return new SimpleHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final SimpleHolder holder, final int position) {
        // The left layer is sized to the full screen width on every bind.
        holder.layout_left.getLayoutParams().width = RecyclerUtils.getScreenWidth(context);
        holder.title.setText(mList.get(position).getTitle());
        holder.content.setText(mList.get(position).getIntro());
        holder.time.setText("发布时间：" + BasisTimesUtils.getValidDateStr(new Date(BasisTimesUtils.getLongTime(mList.get(position).getPushTime()))));
        // Only the exact string "0" shows the marker; a missing key or null status hides it.
        if ("0".equals(hashMap.get(position))) {
            holder.mNotRead.setVisibility(View.VISIBLE);
        } else {
            holder.mNotRead.setVisibility(View.INVISIBLE);

        }
        holder.layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while any menu is open only closes that menu and skips onItemClick. The
                // read marking and navigation below still run.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    int n = holder.getLayoutPosition();
                    onSvcl.onItemClick(v, n);
                }
                // Marks the row read only in the adapter map; the database is not touched here.
                // Read at the click, as a delete above moves this row after binding.
                int p = holder.getLayoutPosition();
                isRead(p, "1");
                Router.navigateToDetailsActivity(context,mList.get(p).getId(),mList.get(p).getTitle(),mList.get(p).getContent(),mList.get(p).getPushTime(),mList.get(p).getType(),mList.get(p).getUrl(),mList.get(p).getDeptName(),mList.get(p).getDeptId(),mList.get(p).getPushType());
            }
        });
        holder.other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position read at click time, so rows removed after binding are taken into
                // account.
                int n = holder.getLayoutPosition();
                if (daoSession == null) {
                    daoSession = ((app) ((Activity) context).getApplication()).getDaoSession();
                }
                // The stored row is deleted first, by the row's current position, before the
                // listener shrinks the list, so the message deleted is the one tapped.
                if (mList != null && mList.size() > n) {
                    daoSession.delete(mList.get(n));
                }
                // The listener gets the same position and is called even if the size check skipped
                // the delete.
                onSvcl.onDeleteSystemBtnCilck(v, n);
            }
        });
    }

    /**
     * Looks up the stored message whose id is i with a raw where clause. If found, it sets the
     * status to "1" and saves it. This repeats once for each entry in mList.
     */
    private void setReadMess(int i) {
        if (daoSession == null) {
            daoSession = ((app) ((Activity) context).getApplication()).getDaoSession();
        }
        for (int j = 0; j < mList.size(); j++) {
            List<Messages> messages = daoSession.queryRaw(Messages.class, "where id = ?", i + "");
            if(messages.size()>0){
                Messages mes = messages.get(0);
                mes.setStatus("1");
                daoSession.update(mes);
            }
        }
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public void onMenuIsOpen(View view) {
        recyclers = (RecyclerItemView) view;
    }

    @Override
    public void onDownOrMove(RecyclerItemView recyclerItemView) {
        if (menuIsOpen()) {
            if (recyclers != recyclerItemView) {
                closeMenu();
            }
        }
    }
    /**
     * Sets the status string for one position and redraws all rows. For example, isRead(2, "1")
     * hides row 2's marker.
     */
    public void isRead(int position, String status) {
        hashMap.put(position, status);
        notifyDataSetChanged();
    }

    /**
     * notifyItemRemoved lets the removal animate instead of redrawing the whole list. The read
     * flags after the removed row move up with their rows.
     */
    public void removeData(int position) {
        mList.remove(position);
        // Example: five rows with statuses 0,1,0,1,1 and position 1. mList drops to four, keys 1
        // to 3 take the values of keys 2 to 4, giving 0,0,1,1, and key 4 is removed.
        for (int i = position; i < mList.size(); i++) {
            hashMap.put(i, hashMap.get(i + 1));
        }
        hashMap.remove(mList.size());
        notifyItemRemoved(position);
    }
    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Requires an open row; the callers shown check menuIsOpen first, since recyclers is
        // otherwise null.
        recyclers.closeMenu();
        recyclers = null;
    }

    /**
     * 判断是否有菜单打开
     */
    public Boolean menuIsOpen() {
        // A menu counts as open when onMenuIsOpen has recorded a row and closeMenu has not yet
        // cleared it.
        if (recyclers != null) {
            return true;
        }
        return false;
    }

    public void setOnSlidListener(onSlidingViewClickListener onSvcl) {
        this.onSvcl = onSvcl;
    }
    /**
     * Looks up a row's views once and registers the adapter as the row's sliding listener. The
     * item view is cast, so it must be a RecyclerItemView.
     */
    class SimpleHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout_left;//左层
        public ImageView image;//图像
        public ImageView mNotRead;//是否已读
        public TextView title, content;//标题,内容
        public TextView time;//发布时间
        public TextView other;//其他
        public TextView delete;//删除

        public SimpleHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            mNotRead = itemView.findViewById(R.id.iv_not_read);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            time = (TextView) itemView.findViewById(R.id.time);
            other = (TextView) itemView.findViewById(R.id.other);
            delete = (TextView) itemView.findViewById(R.id.delete);
            layout_left = (LinearLayout) itemView.findViewById(R.id.layout_left);
            ((RecyclerItemView) itemView).setSlidingButtonListener(SystemNewsCentreAdapter.this);
        }

    }

    /**
     * onItemClick gets left-layer taps made while no menu was open. onDeleteSystemBtnCilck gets
     * delete taps after the stored message has been deleted.
     */
    public interface onSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteSystemBtnCilck(View view, int position);
    }

}
