/*
 * Shows a list of offers passed in through the launching Intent and sends each tap to one of two
 * screens. initViews sets the title, reads the serialized list stored under "list", then builds
 * the RecyclerView. The list must be read before setRecyclerView runs, because both the adapter
 * and the click handler use mList. The back row closes the screen. initVariables and loadData do
 * no work, so nothing is fetched here.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.adapter.SpecialOfferAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.SelectDetailsInfo;

import java.util.List;

/**
 * 优惠活动
 */
public class SpecialOfferActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_hint)
    TextView mHint;
    private SpecialOfferAdapter mSpecialOfferAdapter;
    /**
     * The same list object goes to the adapter and is indexed by the click handler, so an adapter
     * position is also an index into this list.
     */
    private List<SelectDetailsInfo.ResBean.AdvertisingInfoBean> mList;

    @Override
    protected Object getContentView() {
        return R.layout.activity_special_offer;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("优惠活动");
        // Unchecked cast: whatever the caller stored under "list" must be a List of
        // AdvertisingInfoBean, or a later element access throws ClassCastException.
        mList = (List<SelectDetailsInfo.ResBean.AdvertisingInfoBean>) getIntent().getSerializableExtra("list");
        setRecyclerView();
    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mSpecialOfferAdapter = new SpecialOfferAdapter(R.layout.special_offer_item, mList);
        recyclerView.setAdapter(mSpecialOfferAdapter);
        mSpecialOfferAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items whose type equals "1001" open the invitation-sharing screen and pass no
                // item data. Every other item, including one with a null type, opens the discount
                // details screen with the tapped bean.
                if ("1001".equals(mList.get(position).getType())) {
                    Router.navigateToSharingInvitationsActivity(SpecialOfferActivity.this);
                } else {
                    Router.navigateToDiscountDetailsActivity(SpecialOfferActivity.this, mList.get(position));
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ll_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
