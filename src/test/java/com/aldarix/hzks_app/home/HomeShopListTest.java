/*
 * Exercises the home page for a member with no shop, where it shows a shop list: the city from
 * location or a default, search, the city picker, pull to refresh, pull to load more, and joining.
 * The @Before step only prepares the account and the location permission. Each test calls
 * startList itself after any extra seeding, so the first list request sees whatever store or
 * location changes were made before that call.
 */
package com.aldarix.hzks_app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.utils.GPSUtils;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 首页（未加入门店）：按定位城市（找不到地址时用默认城市）列门店、搜索、选城市、下拉刷新和上拉加载、加入门店。
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShopListTest extends HomeTestBase {

    private MainActivity mActivity;
    private RecyclerView mList;

    /** 会员 1 先退出门店再登录，首页就是门店列表；定位权限已给 */
    @Before
    public void openShopList() throws Exception {
        // An empty shop id removes member 1 from shop 101 before sign-in, so the home opens as the
        // list.
        store().joinShop(member(1), "");
        signIn("13800000001", "abc123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void startList() {
        mActivity = startHome();
        mList = mActivity.findViewById(R.id.ShopListrecyclerView);
    }

    @Test
    public void locatedWithoutAddressFallsBackToXianThenSearches() throws Exception {
        // 有一个定位结果，但 Robolectric 的 Geocoder 找不到地址
        Field instance = GPSUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(34.2);
        here.setLongitude(108.9);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // A last known network location is set but no address resolves from it, and the expected
        // city is 西安市 with two shops.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        startList();
        waitTicking(() -> count(mList) == 2);
        assertEquals("西安市", text(mActivity, R.id.tv_city));
        assertEquals("店铺列表", text(mActivity, R.id.tv_title));
        assertEquals("高新店", text(row(mList, 0, 0), R.id.tv_deptBranchName));

        EditText input = mActivity.findViewById(R.id.input);
        input.setText("曲江");
        mActivity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> count(mList) == 1);
        assertEquals("曲江店", text(row(mList, 0, 0), R.id.tv_deptBranchName));

        input.setText("没有这家店");
        mActivity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> count(mList) == 0);
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void cityPickerSendsFullNameAndPagesWithPulls() {
        // 乌鲁木齐再开 11 家，共 12 家：两页
        for (int i = 0; i < 11; i++) {
            // Eleven deep copies of shop 106 with ids 200 to 210 give that city twelve shops, more
            // than the first page of ten.
            JsonObject shop = store().shop("106").deepCopy();
            shop.addProperty("deptId", String.valueOf(200 + i));
            store().section("shops").add(shop);
        }
        startList();
        waitTicking(() -> count(mList) == 2);

        mActivity.findViewById(R.id.ll_city).performClick();
        waitFor(() -> mActivity.getSupportFragmentManager().findFragmentByTag("CityPicker") != null);
        DialogFragment picker = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag("CityPicker");
        waitFor(() -> picker.getView() != null);
        ListView all = picker.getView().findViewById(R.id.lv_cp_all);
        int urumqi = 0;
        while (!"乌鲁木齐市".equals(all.getItemAtPosition(urumqi))) urumqi++;
        all.performItemClick(null, urumqi, urumqi);
        // 标签截短，请求用全名
        waitFor(() -> count(mList) == 10);
        assertEquals("乌鲁木...", text(mActivity, R.id.tv_city));
        assertEquals("天山店", text(row(mList, 0, 0), R.id.tv_deptBranchName));

        View refresh = mActivity.findViewById(R.id.refreshLayout);
        mList.scrollToPosition(9);
        // The test waits until the list cannot scroll further down, so the upward drag reaches the
        // pull-up loader; that loads page two, giving 10 + 2 = 12 rows.
        waitTicking(() -> !mList.canScrollVertically(1));
        drag(refresh, -600);
        waitTicking(() -> count(mList) == 12);
        // 加载的提示两秒后收起，之后才能再拉
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        mList.scrollToPosition(0);
        waitTicking(() -> !mList.canScrollVertically(-1));
        // From the top, a 600 drag downward refreshes the list back to the first page of ten.
        drag(refresh, 600);
        waitTicking(() -> count(mList) == 10);
    }

    @Test
    public void joinShopStoresDeptAndSwitchesToDetails() {
        startList();
        waitTicking(() -> count(mList) == 2);

        row(mList, 0, R.id.ll_Join_stores).performClick();
        // Joining the first listed shop, 104, stores its id in prefs and on the member and raises
        // its headcount to 43.
        waitFor(() -> "104".equals(SPUtils.get(context(), "deptId", "")));
        assertEquals("104", Json.str(member(1), "deptId"));
        assertEquals("43", Json.str(store().shop("104"), "headcount"));
        assertEquals("加入成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_hint));

        // 两秒后切到门店详情
        View details = mActivity.findViewById(R.id.nestedScrollView);
        // The switch to details is timed, so waitTicking advances the clock until the details show
        // the joined branch; the list container is gone by then.
        waitTicking(() -> "(高新店)".equals(text(details, R.id.tv_deptBranchName)));
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.ll_shopList).getVisibility());
    }
}
