/*
 * Shows stored push messages from the greenDAO messages table in two swipe lists: rows with push
 * type "1" go to the shop tab and rows with push type "0" go to the system tab. Unread badges
 * count the rows whose status is "0". initViews loads both lists once, while onResume recounts the
 * badges and picks the starting tab from the "pushType" value kept through SPUtils, which
 * onBackPressed resets to "1". Tapping a row writes status "1" and opens the details screen, and
 * the swipe action deletes the row by key. Both tabs share mNoData, so whichever method runs last
 * decides whether it shows.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarix.hzks_app.GreenDao.DaoSession;
import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.GreenDao.MessagesDao;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.adapter.ShopMessageAdapter;
import com.aldarix.hzks_app.ui.adapter.SystemMessageAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.widget.CollectDialogueSwipeListView;

import java.util.List;

/**
 * describle 消息中心
 */
public class NewsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_conservation)
    TextView mConservation;
    @BindView(R.id.ll_shop)
    LinearLayout mLlShop;
    @BindView(R.id.iv_shop)
    ImageView mIvShop;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.ll_system)
    LinearLayout mLlSystem;
    @BindView(R.id.iv_system)
    ImageView mIvSystem;
    @BindView(R.id.tv_system)
    TextView mTvSystem;
    @BindView(R.id.shop_msg_listView)
    CollectDialogueSwipeListView mShopMsgListView;
    @BindView(R.id.system_msg_listView)
    CollectDialogueSwipeListView mSystemMsgListView;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoData;

    /**
     * Taken from the application in initViews; every query and write in this screen goes through
     * messagesDao.
     */
    private DaoSession daoSession;
    private MessagesDao messagesDao;
    /**
     * All shop rows, read or not; the positions given by the shop list's callbacks index into this
     * list.
     */
    private List<Messages> mShopList;
    private ShopMessageAdapter mShopMessageAdapter;
    private SystemMessageAdapter mSystemMessageAdapter;
    /**
     * All system rows, read or not; the positions given by the system list's callbacks index into
     * this list.
     */
    private List<Messages> mSystemList;

    /**
     * Either "shop" or "system"; setMessType uses it to decide which list is visible, and
     * setUnreadData sets it again on every resume.
     */
    private String messageType = "shop";
    private String pushType;
    /**
     * Only the sizes of these two unread lists are used, to fill the badge texts.
     */
    private List<Messages> mUnreadSystemList;
    private List<Messages> mUnreadShoplist;

    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected Object getContentView() {
        return R.layout.activity_news;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("消息中心");
        setConservation();
        // The DAO must be ready before the two list setups below, because both of them query it
        // straight away.
        daoSession = ((app) getApplication()).getDaoSession();
        messagesDao = daoSession.getMessagesDao();
        // The shop setup runs first and sets mNoData from the shop rows; the later onResume call
        // to setMessType gives the final state.
        setShopRecyclerView();
        setSystemRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the badges and the chosen tab reflect statuses
        // changed since the last visit.
        setUnreadData();
    }

    /**
     * Turns the toolbar text view into the "mark all read" button, with its icon in front of the
     * text.
     */
    private void setConservation() {
        mConservation.setText("全部已读");
        mConservation.setTextSize(14);
        mConservation.setTextColor(getResources().getColor(R.color.color_999999));
        Drawable top = getResources().getDrawable(R.mipmap.xiaoxi_qingchu);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());//必须要有这句才能显示Drawable
        // The drawable goes in the left slot, even though the variable is named top, so the icon
        // appears before the text.
        mConservation.setCompoundDrawables(top, null, null, null);
        mConservation.setVisibility(View.VISIBLE);
    }

    private void setUnreadData() {
        // A stored "0" selects the system tab; any other value, including the empty default,
        // selects the shop tab.
        pushType = (String) SPUtils.get(NewsActivity.this, "pushType", "");
        if ("0".equals(pushType)) {
            messageType = "system";
        } else {
            messageType = "shop";
        }
        // The badges are recounted before setMessType because setMessType reads the badge texts to
        // decide whether to show them.
        setUnreadShop();
        setUnreadSystem();
        setMessType(messageType);
    }

    private void setUnreadSystem() {
        // The two where calls are combined with AND, so only rows with push type "0" and status
        // "0" are counted; for example, 3 such rows give a visible badge reading "3", and 0 rows
        // hide it.
        mUnreadSystemList = messagesDao.queryBuilder()
                .where(MessagesDao.Properties.PushType.eq("0"))
                .where(MessagesDao.Properties.Status.eq("0"))
                .list();
        if (mUnreadSystemList != null) {
            mTvSystem.setText(String.valueOf(mUnreadSystemList.size()));
            if (mUnreadSystemList.size() > 0) {
                mTvSystem.setVisibility(View.VISIBLE);
            } else {
                mTvSystem.setVisibility(View.GONE);
            }
        }
    }

    private void setUnreadShop() {
        // Counts the rows with push type "1" and status "0"; unlike the system count, this also
        // toggles mNoData based on the number of unread shop rows.
        mUnreadShoplist = messagesDao.queryBuilder()
                .where(MessagesDao.Properties.PushType.eq("1"))
                .where(MessagesDao.Properties.Status.eq("0"))
                .list();
        if (mUnreadShoplist != null) {
            mTvShop.setText(String.valueOf(mUnreadShoplist.size()));
            if (mUnreadShoplist.size() > 0) {
                mTvShop.setVisibility(View.VISIBLE);
                mNoData.setVisibility(View.GONE);
            } else {
                mTvShop.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    // 设置消息中心  系统 消息列表
    private void setSystemRecyclerView() {
        mSystemList = messagesDao.queryBuilder().where(MessagesDao.Properties.PushType.eq("0")).list();
        // The swipe width of the list view is passed so the adapter can size the right-hand
        // action.
        mSystemMessageAdapter = new SystemMessageAdapter(mSystemList, NewsActivity.this, mSystemMsgListView.getRightViewWidth());
        mSystemMsgListView.setAdapter(mSystemMessageAdapter);
        mSystemMessageAdapter.setOnRightItemClickListener(new SystemMessageAdapter.onRightItemClickListener() {
            @Override
            public void onRightItemClick(View v, int position) {
                try {
                    // The size check skips a position that is no longer in the list; otherwise the
                    // row is deleted by its primary key _id, removed from the list, and the badge
                    // is recounted.
                    if (mSystemList != null && mSystemList.size() > position) {
                        messagesDao.deleteByKey(mSystemList.get(position).get_id());
                        mSystemList.remove(position);
                        setUnreadSystem();
                    }
                    // The adapter is refreshed even when nothing was removed, and mNoData then
                    // follows the number of system rows left.
                    mSystemMessageAdapter.notifyDataSetChanged();
                    if (mSystemList != null && mSystemList.size() > 0) {
                        mNoData.setVisibility(View.GONE);
                    } else {
                        mNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mSystemMsgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int m, long l) {
                // Looks up rows whose Id equals the tapped row's Id and sets status "1" on the
                // first match only; if no row matches, nothing is written, but the details screen
                // still opens.
                List<Messages> messagesList = messagesDao.queryBuilder().where(MessagesDao.Properties.Id.eq(mSystemList.get(m).getId())).list();
                if (messagesList != null && messagesList.size() > 0) {
                    messagesList.get(0).setStatus("1");
                    messagesDao.update(messagesList.get(0));
                }
                mSystemList.get(m).getPushType();
                mSystemMessageAdapter.setStatus(m, true);
                // System messages pass an empty department name, whereas the shop list passes
                // getDeptName.
                Router.navigateToDetailsActivity(NewsActivity.this, mSystemList.get(m).getId(), mSystemList.get(m).getTitle(),
                        mSystemList.get(m).getContent(), mSystemList.get(m).getPushTime(), mSystemList.get(m).getType(),
                        mSystemList.get(m).getUrl(), "", mSystemList.get(m).getDeptId(), mSystemList.get(m).getPushType());
            }
        });
    }


    // 设置消息中心  门店 消息列表
    private void setShopRecyclerView() {
        // Here mNoData follows the total number of shop rows, whether or not they are read.
        mShopList = messagesDao.queryBuilder().where(MessagesDao.Properties.PushType.eq("1")).list();
        if (mShopList != null && mShopList.size() > 0) {
            mNoData.setVisibility(View.GONE);
        } else {
            mNoData.setVisibility(View.VISIBLE);
        }
        mShopMessageAdapter = new ShopMessageAdapter(mShopList, NewsActivity.this, mShopMsgListView.getRightViewWidth());
        mShopMsgListView.setAdapter(mShopMessageAdapter);
        mShopMessageAdapter.setOnRightItemClickListener(new ShopMessageAdapter.onRightItemClickListener() {
            @Override
            public void onRightItemClick(View v, int position) {
                try {
                    // Same delete flow as the system list: the row is deleted by _id, removed from
                    // the list, the shop badge is recounted, and mNoData is updated.
                    if (mShopList != null && mShopList.size() > position) {
                        messagesDao.deleteByKey(mShopList.get(position).get_id());
                        mShopList.remove(position);
                        setUnreadShop();
                    }
                    mShopMessageAdapter.notifyDataSetChanged();
                    if (mShopList != null && mShopList.size() > 0) {
                        mNoData.setVisibility(View.GONE);
                    } else {
                        mNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mShopMsgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks the first row with a matching Id as status "1" before navigating away, so
                // the badge is lower when onResume runs on return.
                List<Messages> messagesList = messagesDao.queryBuilder().where(MessagesDao.Properties.Id.eq(mShopList.get(i).getId())).list();
                if (messagesList != null && messagesList.size() > 0) {
                    messagesList.get(0).setStatus("1");
                    messagesDao.update(messagesList.get(0));
                }
                mShopMessageAdapter.setStatus(i, true);
                Router.navigateToDetailsActivity(NewsActivity.this, mShopList.get(i).getId(), mShopList.get(i).getTitle(),
                        mShopList.get(i).getContent(), mShopList.get(i).getPushTime(), mShopList.get(i).getType(),
                        mShopList.get(i).getUrl(), mShopList.get(i).getDeptName(), mShopList.get(i).getDeptId(), mShopList.get(i).getPushType());
            }
        });
    }

    /**
     * ButterKnife wires these four ids to this method through NewsActivity_ViewBinding.
     */
    @OnClick({R.id.ll_back,
            R.id.tv_conservation, R.id.ll_shop, R.id.ll_system})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_conservation:
                // The database is updated first; then both lists are queried again with new
                // adapters so the rows show as read, and setUnreadData recounts the badges, which
                // also reselects the tab from the stored "pushType" instead of keeping the current
                // tab.
                setAllRead();
                setShopRecyclerView();
                setSystemRecyclerView();
                setUnreadData();
                break;
            case R.id.ll_shop:
                // Switching tabs changes only what is visible; no query is run again.
                messageType = "shop";
                setMessType(messageType);
                break;
            case R.id.ll_system:
                messageType = "system";
                setMessType(messageType);
                break;
        }
    }

    private void setAllRead() {
        // Issues one update per unread row, so N unread rows cost N update calls; an empty result
        // writes nothing.
        List<Messages> messagesList = messagesDao.queryBuilder().where(MessagesDao.Properties.Status.eq("0")).list();
        if (messagesList != null && messagesList.size() > 0) {
            for (int i = 0; i < messagesList.size(); i++) {
                messagesList.get(i).setStatus("1");
                messagesDao.update(messagesList.get(i));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Storing "1" makes the next visit open on the shop tab; the main activity is then started
        // with 4, and the "fragment" and "cilckPosition" values are stored before the normal back
        // handling finishes this screen.
        SPUtils.put(NewsActivity.this, "pushType", "1");
        Router.navigateToMainActivity(this, 4);
        SPUtils.put(NewsActivity.this, "fragment", "PersonalCentreFragment");
        SPUtils.put(this, "cilckPosition", 4);
        super.onBackPressed();
    }

    // 设置消息中心消息列表
    private void setMessType(String type) {
        switch (type) {
            case "shop":
                mShopMsgListView.setVisibility(View.VISIBLE);
                mSystemMsgListView.setVisibility(View.GONE);

                ImageLoadUtil.loadImage(this,R.mipmap.dianpu_mess_icon,mIvShop);
                ImageLoadUtil.loadImage(this,R.mipmap.xitong_nomass_iccon,mIvSystem);

                // The badge text comes from setUnreadShop, so this check depends on that method
                // having run first; a text of "0" hides the badge.
                if (mTvShop != null && !"0".equals(mTvShop.getText().toString())) {
                    mTvShop.setVisibility(View.VISIBLE);
                } else {
                    mTvShop.setVisibility(View.GONE);
                }
                if (mShopList != null && mShopList.size()>0){
                    mNoData.setVisibility(View.GONE);
                }else {
                    mNoData.setVisibility(View.VISIBLE);
                }
                break;
            case "system":
                mShopMsgListView.setVisibility(View.GONE);
                mSystemMsgListView.setVisibility(View.VISIBLE);

                ImageLoadUtil.loadImage(this,R.mipmap.dianpu_nomass_icon,mIvShop);
                ImageLoadUtil.loadImage(this,R.mipmap.xit_mass_icon,mIvSystem);

                if (mTvSystem != null && !"0".equals(mTvSystem.getText().toString())) {
                    mTvSystem.setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);
                } else {
                    mTvSystem.setVisibility(View.GONE);
                }

                // This check runs last in the system case, so the visibility of mNoData is decided
                // by the number of system rows alone.
                if (mSystemList != null && mSystemList.size() > 0){
                    mNoData.setVisibility(View.GONE);
                }else {
                    mNoData.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void loadData() {

    }


}
