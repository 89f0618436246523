/*
 * Binds stored messages into swipeable rows: the left part opens a message, and the side buttons
 * include delete. Each row view is a RecyclerItemView that tells this adapter when its menu opens
 * and when a touch starts. The adapter keeps the one open row in recyclers, so a tap, or a touch
 * on another row, closes that menu first. Tapping a row marks its message read in the database
 * through the DaoSession and in mList, then opens the details screen with the message's fields.
 * The context must be an Activity whose application is app, because the session is fetched through
 * that cast.
 */
package com.aldarix.hzks_app.ui.widget.SideSlipRemoved;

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
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.SimpleHolder> implements RecyclerItemView.onSlidingButtonListener {

    /**
     * Starts empty so getItemCount works before setData; setData and the two-argument constructor
     * replace it with the caller's list itself, not a copy.
     */
    private List<Messages> mList = new ArrayList<>();
    /**
     * The row whose menu is open, or null when none is; menuIsOpen looks only at this field.
     */
    private RecyclerItemView recyclers;
    private Context context;
    private int mPosition;
    private onSlidingViewClickListener onSvcl;
    private DaoSession daoSession;


    public RecyclerViewAdapter(Context context) {
        this.context = context;
        // Only this constructor fetches the session up front; with the other one it stays null
        // until setReadMess or a delete looks it up.
        daoSession = ((app) ((Activity)this.context).getApplication()).getDaoSession();
    }

    public RecyclerViewAdapter(Context context, List<Messages> list) {
        this.context = context;
        this.mList = list;
    }

    /**
     * Shows these messages. Each row's dot follows the message's own status ("0" unread), so it
     * stays with its message when rows are removed.
     */
    public void setData(List<Messages> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.system_messages_item, viewGroup, false);
        SimpleHolder simpleHolder = new SimpleHolder(view);
        return simpleHolder;
    }

    @Override
    public void onBindViewHolder(final SimpleHolder holder, final int position) {
        mPosition = position;
        ViewGroup.LayoutParams lp = holder.layout_left.getLayoutParams();
        // Makes the left part as wide as the screen, so it fills the visible row on its own.
        lp.width = RecyclerUtils.getScreenWidth(context);
        holder.title.setText(mList.get(position).getTitle());
        holder.content.setText(mList.get(position).getIntro());
        holder.time.setText(mList.get(position).getPushTime());
        // Status "0" shows the unread dot; any other value, null included, hides it.
        if ("0".equals(mList.get(position).getStatus())) {
            holder.mNotRead.setVisibility(View.VISIBLE);
        } else {
            holder.mNotRead.setVisibility(View.GONE);
        }
        // Type "text" gets one icon; every other type, null included, gets the other.
        if ("text".equals(mList.get(position).getType())) {
            ImageLoadUtil.loadImage(context, R.mipmap.xit_wben_icon, holder.image);
        } else {
            ImageLoadUtil.loadImage(context, R.mipmap.xit_fli_icon, holder.image);
        }
        holder.layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a menu is open only closes that menu and skips onItemClick. The
                // message is still marked read and opened.
                // The row's current place, not the index captured at bind time: rows above it may
                // have been removed since.
                int n = holder.getLayoutPosition();
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    onSvcl.onItemClick(v, n);
                }
                // The read state goes to both the database and mList, so the rebind that isRead
                // triggers already hides this row's dot.
                setReadMess(mList.get(n).getId());
                isRead(n, "1");
                Router.navigateToDetailsActivity(context, mList.get(n).getId(), mList.get(n).getTitle(), mList.get(n).getContent(), mList.get(n).getPushTime(), mList.get(n).getType(),
                        mList.get(n).getUrl(), mList.get(n).getDeptName(), mList.get(n).getDeptId(), mList.get(n).getPushType());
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
                // The database delete and the listener both use the row's current place.
                int n = holder.getLayoutPosition();

                if (daoSession == null) {
                    daoSession = ((app) ((Activity)context).getApplication()).getDaoSession();
                }
                // With an empty list the database delete is skipped, but the listener is still
                // called.
                if (mList != null && mList.size()> 0){
                    daoSession.delete(mList.get(n));
                }
                // mList is not changed here; removeData is the method that drops the row and
                // animates its removal.
                onSvcl.onDeleteBtnCilck(v, n);

            }
        });

    }

    /**
     * 把消息改变为已读状态
     * @param id
     */
    private void setReadMess(int id) {
        if(daoSession == null){
            daoSession = ((app) ((Activity) context).getApplication()).getDaoSession();
        }
        for(int i = 0;i < mList.size();i++){
            // Looks the message up by its id column with a raw where clause, sets status "1" on
            // the first match and writes it back; with no match the database is left as it was.
            List<Messages> list = daoSession.queryRaw(Messages.class, "where id = ?", id + "");
            if(list.size() > 0){
                Messages unique = list.get(0);
                unique.setStatus("1");
                daoSession.update(unique);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Called by a row when its menu opens; the cast holds because only RecyclerItemView rows
        // register this adapter, in SimpleHolder.
        recyclers = (RecyclerItemView) view;
    }

    @Override
    public void onDownOrMove(RecyclerItemView recyclerItemView) {
        // A touch on the row whose menu is open leaves that menu open; a touch on any other row
        // closes it.
        if (menuIsOpen()) {
            if (recyclers != recyclerItemView) {
                closeMenu();
            }
        }
    }

    /**
     * 实现是否已读功能
     *
     * @param id
     * @param str 0：未读；1：已读
     */
    public void isRead(int id, String str) {
        // id is a list position. Every row is rebound so the dot updates.
        mList.get(id).setStatus(str);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // position must be valid in mList; notifyItemRemoved shifts the later rows up, which is
        // why the click handlers read getLayoutPosition instead of the index from bind time.
        mList.remove(position);
        notifyItemRemoved(position);
    }

    class SimpleHolder extends RecyclerView.ViewHolder {
        public ImageView mNotRead;
        public TextView title;
        public TextView time;
        public TextView content;
        public TextView other;
        public TextView delete;
        public ImageView image;
        public LinearLayout layout_left;

        public SimpleHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            mNotRead = (ImageView) itemView.findViewById(R.id.iv_not_read);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            time = (TextView) itemView.findViewById(R.id.time);
            other = (TextView) itemView.findViewById(R.id.other);
            delete = (TextView) itemView.findViewById(R.id.delete);
            layout_left = (LinearLayout) itemView.findViewById(R.id.layout_left);
            ((RecyclerItemView) itemView).setSlidingButtonListener(RecyclerViewAdapter.this);
        }
    }

    public void closeMenu() {
        // Precondition: a menu is open, since recyclers is dereferenced; callers check menuIsOpen
        // first.
        recyclers.closeMenu();
        recyclers = null;
    }

    public Boolean menuIsOpen() {
        if (recyclers != null) {
            return true;
        }
        return false;
    }

    public void setOnSlidListener(onSlidingViewClickListener onSvcl) {
        this.onSvcl = onSvcl;
    }

    public interface onSlidingViewClickListener {
        void onItemClick(View v, int position);

        void onDeleteBtnCilck(View view, int position);
    }

}
