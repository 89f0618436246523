/*
 * Shows a shop list screen with a dark title bar, a RecyclerView inside a pull-to-refresh layout,
 * and a city picker opened from the city row. The base-class hooks supply the layout id, and
 * initViews styles the title bar and sets up the list. The @BindView fields must be bound before
 * initViews touches them. The refresh and load-more handlers only end their animations after two
 * seconds, and loadData is empty, so no shop data is loaded here. Picking a city writes its name
 * into mCity. The status bar turns white while the picker is open and goes back to the dark colour
 * afterwards.
 */
package com.aldarix.hzks_app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.adapter.ShopListApadter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.widget.citypicker.CityPicker;
import com.aldarix.hzks_app.ui.widget.citypicker.adapter.OnPickListener;
import com.aldarix.hzks_app.ui.widget.citypicker.model.City;
import com.aldarix.hzks_app.ui.widget.citypicker.model.HotCity;
import com.aldarix.hzks_app.ui.widget.citypicker.model.LocatedCity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.Layout_title_bar)
    RelativeLayout mLayout_bar;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.iv_back)
    ImageView mBack;

    @BindView(R.id.tv_city)
    TextView mCity;

    private ShopListApadter mShopListApadter;

    private List<String> mlist = new ArrayList<>();

    private int theme;
    private List<HotCity> hotCities;
    private boolean enable;
    private int anim;

    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };



    /**
     * Both ids are routed here; any other id falls through the switch with no effect.
     */
    @OnClick({R.id.ll_back,R.id.ll_city})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
            break;
            case R.id.ll_city:
                setCityList();
            break;
        }
    }


    private void setCityList() {
        theme = R.style.CustomTheme;

        // The six hot cities are rebuilt on every tap, so repeated taps replace the list instead
        // of adding to it.
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        hotCities.add(new HotCity("西安", "陕西", "101110101"));

        // setLocatedCity(null) leaves the located entry unset until onLocate reports a city.
        CityPicker.from(this)
                .enableAnimation(enable)
                .setAnimationStyle(anim)
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // Only the picked city's name is shown; nothing else about the pick is
                        // kept.
                        mCity.setText(data.getName());
                        // Restores the dark status bar from setTitleBar, undoing the white one set
                        // when the picker opened.
                        StatusBarUtil.setStatusBar(ShopListActivity.this, getResources().getColor(R.color.color_413C6B));
                    }

                    @Override
                    public void onCancel() {
                        StatusBarUtil.setStatusBar(ShopListActivity.this, getResources().getColor(R.color.color_413C6B));
                        Toast.makeText(getApplicationContext(), "取消选择", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLocate() {
                        //开始定位，这里模拟一下定位
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 132: located state "success"
                                CityPicker.from(ShopListActivity.this).locateComplete(new LocatedCity("西安", "陕西", "101110101"), 132);
                            }
                        }, 3000);
                    }
                })
                .show();
        // This runs right after show(), so the status bar stays white while the picker is up until
        // the pick or cancel callback switches it back.
        StatusBarUtil.setStatusBar(ShopListActivity.this, getResources().getColor(R.color.white));
    }







    @Override
    protected Object getContentView() {
        // Returns the layout resource id, boxed as Object to fit the base-class signature.
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Both helpers read bound views, so they must run after binding.
        setTitleBar();
        setRecyclerView();
    }

    private void setTitleBar() {

        StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.color_413C6B));
        mLayout_bar.setBackgroundResource(R.color.color_413C6B);
        mTitle.setText("店铺列表");
        mTitle.setTextColor(getResources().getColor(R.color.white));

        // Tints the back arrow white so it stands out against the dark bar.
        mBack.setColorFilter(Color.parseColor("#FFFFFF"));
    }

    private void setRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is given only the row layout and no data list, so the list starts empty.
        mShopListApadter = new ShopListApadter(R.layout.shop_list_item);
        mRecyclerView.setAdapter(mShopListApadter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // finishRefresh(2000) ends the refresh animation after a 2000 ms delay, and no
                // data is fetched.
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Load more behaves the same way: the animation ends after 2000 ms and no items
                // are appended.
                refreshLayout.finishLoadMore(2000);
            }
        });

    }

    @Override
    protected void loadData() {

    }
}
