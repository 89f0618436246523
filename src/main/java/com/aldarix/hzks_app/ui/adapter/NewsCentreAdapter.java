/*
 * Shows stored messages in swipe-to-reveal rows, marks unread ones and opens a details screen on
 * tap. setData copies each message's status into hashMap by position, and binding shows the unread
 * marker where that status is "0"; a tap sets the flag to "1" in the map only. Each row reports
 * menu opens and touches to this adapter through RecyclerItemView, and recyclers tracks the one
 * open row so touching another row closes it. Delete removes the message from the DaoSession
 * store, then passes the position to the registered listener, and removeData keeps the list and
 * read flags aligned.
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

public class NewsCentreAdapter extends RecyclerView.Adapter<NewsCentreAdapter.SimpleHolder> implements RecyclerItemView.onSlidingButtonListener{

    private Context context;
    private onSlidingViewClickListener onSvcl;
    private RecyclerItemView recyclers;
    private List<Messages> mList = new ArrayList<>();
    private DaoSession daoSession;
    private HashMap<Integer,String> hashMap;

    /**
     * The context must be an Activity whose Application is app; the other constructor leaves
     * daoSession null, and the delete handler fetches it when needed.
     */
    public NewsCentreAdapter(Context context){
        this.context = context;
        daoSession = ((app) ((Activity) context).getApplication()).getDaoSession();
    }

    public NewsCentreAdapter(Context context, List<Messages> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * Read flags are keyed 0 to size-1 from each message's status; the list reference itself is
     * kept, so removeData also shrinks the caller's list.
     */
    public void setData(List<Messages> list){
        this.mList = list;
        hashMap = new HashMap<>();
        for (int i = 0; i <mList.size() ; i++) {
            hashMap.put(i,mList.get(i).getStatus());
        }
        notifyDataSetChanged();
    }

    @Override
    public SimpleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_centre_item, parent, false);
        return new SimpleHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleHolder holder, final int position) {
        // Any failure while filling the row, such as a push time that cannot be parsed, is printed
        // and skips the rest of the fill, leaving earlier fields set.
        try {
            int screenWidth = RecyclerUtils.getScreenWidth(context);
            holder.layout_left.getLayoutParams().width = screenWidth;//设置自适应屏幕宽
            holder.title.setText(mList.get(position).getTitle());
            holder.content.setText(mList.get(position).getIntro());
            holder.time.setText("发布时间："+ BasisTimesUtils.getValidDateStr(new Date(BasisTimesUtils.getLongTime(mList.get(position).getPushTime()))));
            holder.deptName.setText("来源："+mList.get(position).getDeptName());
            // Only status "0" shows the marker; any other value, null included, hides it with
            // INVISIBLE, so the marker keeps its space.
            if("0".equals(hashMap.get(position))){
                holder.mNotRead.setVisibility(View.VISIBLE);
            }else {
                holder.mNotRead.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.layout_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With any row's menu open the tap closes it instead of calling onItemClick, but
                // marking read and navigation below still run.
                if (menuIsOpen()) {
                    closeMenu();//如果菜单打开，则关闭菜单
                } else {
                    int n = holder.getLayoutPosition();
                    onSvcl.onItemClick(view, n);
                }
                //设置已读
                // Read at the click, as a delete above moves this row after binding.
                int p = holder.getLayoutPosition();
                // Only the in-memory flag changes and every row is rebound; the stored message
                // status is not written here.
                isRead(p,"1");

                Router.navigateToDetailsActivity(context,mList.get(p).getId(),mList.get(p).getTitle(),mList.get(p).getContent(),
                        mList.get(p).getPushTime(),mList.get(p).getType(),mList.get(p).getUrl(),mList.get(p).getDeptName(),
                        mList.get(p).getDeptId(),mList.get(p).getPushType());
            }
        });

        holder.other.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int n = holder.getLayoutPosition();
                // Needed for adapters built with the list constructor, which sets no session.
                if (daoSession == null) {
                    daoSession = ((app) ((Activity) context).getApplication()).getDaoSession();
                }

                // The stored row is deleted first, by the row's current position, before the
                // listener shrinks the list, so the message deleted is the one tapped.
                if (mList != null && mList.size() > n) {
                    daoSession.delete(mList.get(n));
                }
                // The listener gets the same position; removing the row from mList happens outside
                // this handler.
                onSvcl.onDeleteBtnCilck(view, n);
            }
        });

    }

    /**
     * Marks the stored message with the given id as read by querying it by id, setting status "1"
     * and writing it back.
     */
    private void setReadMess(int id){
        if (daoSession == null) {
            daoSession = ((app) ((Activity) context).getApplication()).getDaoSession();
        }

        for (int i = 0; i <mList.size() ; i++) {
            Messages userMessages;
            //按id查询并标记为已读
            List<Messages> users = daoSession.queryRaw(Messages.class, "where id = ?", "" + id);
            if (users.size() > 0) {
                userMessages = users.get(0);
                userMessages.setStatus("1");
                daoSession.update(userMessages);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Remembers the row whose menu just opened, which makes menuIsOpen true.
        recyclers = (RecyclerItemView) view;
    }

    @Override
    public void onDownOrMove(RecyclerItemView recyclerItemView) {
        // A touch in another row while a menu is open closes that menu; a touch in the same row
        // leaves it open.
        if (menuIsOpen()) {
            if (recyclers != recyclerItemView) {
               closeMenu();
            }
        }
    }

    /**
     * Sets one row's read flag and rebinds all rows so the marker updates.
     */
    public void isRead(int position,String flag){
        hashMap.put(position,flag);
        notifyDataSetChanged();
    }

    /**
     * The read flags after the removed row move up with their rows.
     */
    public void removeData(int position) {
        mList.remove(position);
        // With four rows and position 1, flags 2 and 3 move down to 1 and 2 and the stale key 3 is
        // removed; only the removed row is then animated.
        for (int i = position; i < mList.size(); i++) {
            hashMap.put(i, hashMap.get(i + 1));
        }
        hashMap.remove(mList.size());
        notifyItemRemoved(position);
    }


    /**
     * recyclers is dereferenced here, so callers check menuIsOpen first.
     */
    public void closeMenu() {
        recyclers.closeMenu();
        recyclers = null;
    }

    /**
     * A menu counts as open exactly while recyclers holds a row.
     */
    public Boolean menuIsOpen() {
        if (recyclers != null) {
            return true;
        }
        return false;
    }

    /**
     * Callbacks for a row tap and for its revealed delete button, both given the row's layout
     * position at the click.
     */
    public interface onSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    public void setOnSlidListener(onSlidingViewClickListener onSvcl) {
        this.onSvcl = onSvcl;
    }


    class SimpleHolder extends RecyclerView.ViewHolder {
        public TextView title,time,other,delete,content,deptName;
        public LinearLayout layout_left;
        public ImageView image,mNotRead;

        /**
         * The item layout's root must be a RecyclerItemView, because itemView is cast to it and
         * given this adapter as its sliding listener.
         */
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
            deptName = (TextView) itemView.findViewById(R.id.deptName);
            //注册滑动事件
            RecyclerItemView item = (RecyclerItemView) itemView;
            item.setSlidingButtonListener(NewsCentreAdapter.this);
        }
    }

}
