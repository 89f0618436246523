/*
 * Shows a message centre built from every Messages row in the GreenDao session. Rows with push
 * type "1" are shop messages and all other rows are system messages. The type field selects which
 * of the two lists is shown, and the shop and system tabs toggle it. Unread messages, those with
 * status "0", are copied into mShopList2 and mSystemList2, and the sizes of those lists are the
 * counts shown in the mDpu and mTvSystem badges. "Mark all read" writes status "1" to every loaded
 * row and zeroes both badges. Swipe-delete callbacks from either adapter remove the row and lower
 * the matching unread count.
 */
package com.aldarix.hzks_app.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarix.hzks_app.GreenDao.DaoSession;
import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.ui.adapter.NewsCentreAdapter;
import com.aldarix.hzks_app.ui.adapter.SystemNewsCentreAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both adapters' listener interfaces, so this one activity handles deletes and item
 * clicks from both lists.
 */
public class NewsCentreActivity extends BaseActivity implements NewsCentreAdapter.onSlidingViewClickListener, SystemNewsCentreAdapter.onSlidingViewClickListener {


    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_conservation)
    TextView mConservation;
    @BindView(R.id.mess_recyclerView)
    RecyclerView mMessRecyclerView;
    @BindView(R.id.System_recyclerView)
    RecyclerView mSystemRecyclerView;
    @BindView(R.id.iv_shop)
    ImageView mShop;
    @BindView(R.id.iv_system)
    ImageView mSystem;
    @BindView(R.id.tv_dpu)
    TextView mDpu;
    @BindView(R.id.tv_system)
    TextView mTvSystem;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;

    /**
     * Holds either "shop" or "system". It picks which adapter setDataSystemMessages fills and
     * whose badge setStatus and setReadMess update.
     */
    private String type = "shop";
    private DaoSession daoSession;
    /**
     * Holds the full query result. setReadMess iterates over it, so setDataSystemMessages must run
     * before mark-all-read.
     */
    private List<Messages> messagesList;

    /**
     * Stays null until a load returns at least one row. Each such load replaces it with a fresh
     * list.
     */
    private List<Messages> mShopList;
    private List<Messages> mSystemList;
    // 未读消息
    private List<Messages> mShopList2 = new ArrayList<>();
    /**
     * Neither unread list is ever null. Both are cleared and rebuilt by setStatus, and each delete
     * callback removes one message from them using equals.
     */
    private List<Messages> mSystemList2 = new ArrayList<>();
    private NewsCentreAdapter mNewsCentreAdapter;
    private SystemNewsCentreAdapter mSystemNewsCentreAdapter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_news_centre;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mTitle.setText("消息中心");

        // Both adapters are created here, and loadData later calls setData on them.
        setConservation();
        setRecyclerView();
        setSystemRecyclerView();
    }
    private void setSystemRecyclerView() {
        mSystemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSystemNewsCentreAdapter = new SystemNewsCentreAdapter(this);
        mSystemRecyclerView.setAdapter(mSystemNewsCentreAdapter);
        mSystemRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSystemNewsCentreAdapter.setOnSlidListener(this);
    }

    private void setRecyclerView() {
        mMessRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNewsCentreAdapter = new NewsCentreAdapter(this);
        mMessRecyclerView.setAdapter(mNewsCentreAdapter);
        mMessRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mNewsCentreAdapter.setOnSlidListener(this);

    }

    @Override
    protected void loadData() {
        setDataSystemMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts unread messages from the cached lists without querying the database again. It
        // therefore sees only status changes made on these same Messages objects.
        setStatus();
    }

    private void setStatus() {
        if (mDpu != null) {
            // When the list is null or empty, the recount is skipped and the badge keeps its
            // previous text.
            if (mShopList != null && mShopList.size() > 0) {
                mShopList2.clear();
                for (int i = 0; i < mShopList.size(); i++) {
                    // Status "0" counts as unread. For example, statuses "0", "1", "0" give a
                    // badge text of "2".
                    if (mShopList.get(i).getStatus().equals("0")) {
                        mShopList2.add(mShopList.get(i));
                    }
                }
                mDpu.setText(String.valueOf(mShopList2.size()));
            }
        }
        if (mTvSystem != null) {
            if (mSystemList != null && mSystemList.size() > 0) {
                mSystemList2.clear();
                for (int i = 0; i < mSystemList.size(); i++) {
                    if (mSystemList.get(i).getStatus().equals("0")) {
                        mSystemList2.add(mSystemList.get(i));
                    }
                }
                mTvSystem.setText(String.valueOf(mSystemList2.size()));
            }
        }
        // Only the current tab's badge is adjusted. The shop badge is shown when its count is
        // above zero and hidden at zero. The system badge is hidden at zero, and a non-zero count
        // leaves its visibility unchanged.
        switch (type) {
            case "shop":
                if (mShopList2 != null && mShopList2.size() > 0) {
                    mDpu.setVisibility(View.VISIBLE);
                } else {
                    mDpu.setText(String.valueOf(mShopList2.size()));
                    mDpu.setVisibility(View.GONE);
                }
                break;
            case "system":
                if (mSystemList2 != null && mSystemList2.size() > 0) {
                } else {
                    mTvSystem.setText(String.valueOf(mSystemList2.size()));
                    mTvSystem.setVisibility(View.GONE);
                }
                break;
        }
    }


    private void setDataSystemMessages() {

        //显示所有的数据
        messagesList = queryAll();
        // An empty database shows the no-data layout and leaves both split lists unchanged, which
        // means null on the first load.
        if (messagesList.size() > 0) {
            if (mLlNoData != null) {
                mLlNoData.setVisibility(View.GONE);
            }
            // New lists are made on each load, so loading again does not duplicate entries.
            mShopList = new ArrayList<>();
            mSystemList = new ArrayList<>();
            for (int i = 0; i < messagesList.size(); i++) {
                // Written as "1".equals so that a null push type is allowed, and such a message
                // falls into the system list.
                if ("1".equals(messagesList.get(i).getPushType())) {
                    mShopList.add(messagesList.get(i));
                } else {
                    mSystemList.add(messagesList.get(i));
                }
            }
            // Only the visible tab's adapter receives data here. The other adapter gets its list
            // when its tab is tapped.
            switch (type) {
                case "shop":
                    mNewsCentreAdapter.setData(mShopList);
                    break;
                case "system":
                    mSystemNewsCentreAdapter.setData(mSystemList);
                    break;
            }
        } else {
            if (mLlNoData != null) {
                mLlNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 查询数据库的所有数据
     */
    private List<Messages> queryAll() {
        // The session is fetched lazily from the application object, which is cast to app.
        if (daoSession == null) {
            daoSession = ((app) this.getApplication()).getDaoSession();
        }
        // loadAll returns every stored Messages row, not only the unread ones.
        return daoSession.loadAll(Messages.class);
    }

    private void setConservation() {
        mConservation.setText("全部已读");
        mConservation.setTextSize(14);
        mConservation.setTextColor(getResources().getColor(R.color.color_999999));
        Drawable drawable = getResources().getDrawable(R.mipmap.xiaoxi_qingchu);
        // setCompoundDrawables does not size the drawable, so its bounds are set to its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mConservation.setCompoundDrawables(drawable, null, null, null);
        mConservation.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_back, R.id.ll_shop, R.id.ll_system, R.id.tv_conservation})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_system:
                type = "system";
                ImageLoadUtil.loadImage(this, R.mipmap.dianpu_nomass_icon, mShop);
                ImageLoadUtil.loadImage(this, R.mipmap.xit_mass_icon, mSystem);
                if (mMessRecyclerView != null) {
                    mMessRecyclerView.setVisibility(View.GONE);
                }
                if (mSystemRecyclerView != null) {
                    mSystemRecyclerView.setVisibility(View.VISIBLE);
                }
                // Falls back to an empty list so the adapter always receives a non-null list.
                if (mSystemList != null && mSystemList.size() > 0) {
                    mSystemNewsCentreAdapter.setData(mSystemList);
                } else {
                    mSystemList = new ArrayList<>();
                    mSystemNewsCentreAdapter.setData(mSystemList);
                }
                // Shows the system badge only when it has unread messages, and always hides the
                // shop badge while this tab is active.
                if (mSystemList2 != null && mSystemList2.size() > 0) {
                    mTvSystem.setVisibility(View.VISIBLE);
                    mDpu.setVisibility(View.GONE);
                } else {
                    mTvSystem.setVisibility(View.GONE);
                    mDpu.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_shop:
                type = "shop";
                ImageLoadUtil.loadImage(this, R.mipmap.dianpu_mess_icon, mShop);
                ImageLoadUtil.loadImage(this, R.mipmap.xitong_nomass_iccon, mSystem);
                if (mSystemRecyclerView != null) {
                    mSystemRecyclerView.setVisibility(View.GONE);
                }
                if (mMessRecyclerView != null) {
                    mMessRecyclerView.setVisibility(View.VISIBLE);
                }
                if (mShopList != null && mShopList.size() > 0) {
                    mNewsCentreAdapter.setData(mShopList);
                } else {
                    mShopList = new ArrayList<>();
                    mNewsCentreAdapter.setData(mShopList);
                }
                if (mShopList2 != null && mShopList2.size() > 0) {
                    mDpu.setVisibility(View.VISIBLE);
                    mTvSystem.setVisibility(View.GONE);
                } else {
                    mDpu.setVisibility(View.GONE);
                    mTvSystem.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_conservation:
                // Marks every loaded row as read in the database, on both tabs, whichever tab is
                // showing.
                setReadMess();

                if (mShopList != null && mShopList.size() > 0) {
                    for (int i = 0; i < mShopList.size(); i++) {
                        // Updates each adapter row by index so the visible items show the read
                        // status without a reload.
                        mNewsCentreAdapter.isRead(i, "1");
                    }
                }
                if (mSystemList != null && mSystemList.size() > 0) {
                    setReadMess();
                    for (int i = 0; i < mSystemList.size(); i++) {
                        mSystemNewsCentreAdapter.isRead(i, "1");
                    }
                }
                mDpu.setText("0");
                mDpu.setVisibility(View.GONE);
                // Empties the unread lists so that later deletes and setStatus both start from a
                // count of zero.
                if (mShopList2 != null && mSystemList2 != null) {
                    mShopList2.clear();
                    mSystemList2.clear();
                }
                mTvSystem.setText("0");
                mTvSystem.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 系统消息删除
     */
    @Override
    public void onDeleteSystemBtnCilck(View view, int position) {
        // An exception here, for example from an out-of-range position or a null mSystemList, is
        // caught and printed. This lets the adapter removal below still run.
        try {
            // position indexes the full list; the unread list drops that same message.
            if (mSystemList2 != null && mSystemList2.remove(mSystemList.get(position))) {
                mTvSystem.setText(String.valueOf(mSystemList2.size()));
            }
            if (mSystemList2 != null && mSystemList2.size() == 0){
                mTvSystem.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSystemNewsCentreAdapter.removeData(position);
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // As in the system handler, a failure while updating the badge is caught so the row is
        // still removed.
        try {
            // position indexes the full list; the unread list drops that same message.
            if (mShopList2 != null && mShopList2.remove(mShopList.get(position))) {
                mDpu.setText(String.valueOf(mShopList2.size()));
            }
            // Hides the shop badge once the last unread shop message has been deleted.
            if (mShopList2.size() == 0){
                mDpu.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mNewsCentreAdapter.removeData(position);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    private void setReadMess() {
        if (daoSession == null) {
            daoSession = ((app) getApplication()).getDaoSession();
        }
        for (int i = 0; i < messagesList.size(); i++) {
            // Re-reads each message by id, sets its status to "1" and writes it back. A row
            // deleted since the load returns no results and is skipped.
            List<Messages> messages = daoSession.queryRaw(Messages.class, "where id = ?", messagesList.get(i).getId() + "");
            if (messages.size() > 0) {
                Messages messagesInfo = messages.get(0);
                messagesInfo.setStatus("1");
                daoSession.update(messagesInfo);

            }
        }
        // Zeroes only the current tab's badge. The mark-all-read click then also zeroes both
        // badges.
        switch (type) {
            case "shop":
                mDpu.setText("0");
                mDpu.setVisibility(View.GONE);
                break;
            case "system":
                mTvSystem.setText("0");
                mTvSystem.setVisibility(View.GONE);
                break;
        }
    }
}
