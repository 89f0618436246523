/*
 * Full-screen dialog that lists a located city, hot cities laid out in rows and a fixed list of
 * all cities. Tapping any city dismisses the dialog and reports that city through OnPickListener.
 * Hot cities are read once in onCreateView, so setHotCities must run before the view is built. The
 * located row has three states (the city name, locating, or tap to locate), driven by mLocatedCity
 * and isLocating. A tap with no city starts locating through onLocate, and
 * CityPicker.locateComplete ends it through locationChanged. Cancelling, by the button or by the
 * dialog's own cancel, reports onCancel.
 */
package com.aldarix.hzks_app.ui.widget.citypicker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.citypicker.adapter.OnPickListener;
import com.aldarix.hzks_app.ui.widget.citypicker.model.City;
import com.aldarix.hzks_app.ui.widget.citypicker.model.HotCity;
import com.aldarix.hzks_app.ui.widget.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 城市选择弹窗，由 {@link CityPicker} 创建和显示。
 */
public class CityPickerDialogFragment extends DialogFragment {

    /**
     * 定位成功
     */
    public static final int LOCATE_SUCCESS = 132;
    /**
     * Three items per row, each sharing its row equally: 7 hot cities give rows of 3, 3 and 1, and
     * the single item in the last row spans the full width.
     */
    private static final int HOT_COLUMNS = 3;

    /**
     * 全部城市
     */
    private static final List<City> ALL_CITIES = Arrays.asList(
            new City("北京市", "北京", "101010100"),
            new City("上海市", "上海", "101020100"),
            new City("广州市", "广东", "101280101"),
            new City("深圳市", "广东", "101280601"),
            new City("杭州市", "浙江", "101210101"),
            new City("成都市", "四川", "101270101"),
            new City("兰州市", "甘肃", "101160101"),
            new City("西安市", "陕西", "101110101"),
            new City("宝鸡市", "陕西", "101110901"),
            new City("呼和浩特市", "内蒙古", "101080101"),
            new City("乌鲁木齐市", "新疆", "101130101"));

    /**
     * 0 means no style was set, and onStart then leaves the window animation alone.
     */
    private int mAnimStyle;
    private LocatedCity mLocatedCity;
    /**
     * Never null: setHotCities replaces null with an empty list.
     */
    private List<HotCity> mHotCities = new ArrayList<>();
    private OnPickListener mOnPickListener;
    /**
     * Null until onCreateView runs, which is why showLocated checks it.
     */
    private TextView mLocated;
    /**
     * Set when a locate is requested and cleared by locationChanged; while it is set, further taps
     * are ignored, so onLocate fires once per attempt.
     */
    private boolean isLocating;

    void setAnimationStyle(int style) {
        mAnimStyle = style;
    }

    void setLocatedCity(LocatedCity location) {
        mLocatedCity = location;
    }

    void setHotCities(List<HotCity> data) {
        mHotCities = data == null ? new ArrayList<HotCity>() : data;
    }

    void setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cp_dialog_city_picker, container, false);
        view.findViewById(R.id.tv_cp_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // dismiss does not go through onCancel, so the cancel button reports the cancel
                // here itself.
                if (mOnPickListener != null) {
                    mOnPickListener.onCancel();
                }
            }
        });
        mLocated = view.findViewById(R.id.tv_cp_located);
        mLocated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLocatedCity != null) {
                    // A known located city is picked with position 0; each position only has
                    // meaning within its own source list.
                    pick(0, mLocatedCity);
                } else if (!isLocating) {
                    isLocating = true;
                    showLocated();
                    if (mOnPickListener != null) {
                        mOnPickListener.onLocate();
                    }
                }
            }
        });
        // Fills the located row with any city that was set before the view existed.
        showLocated();
        setHotCityViews((LinearLayout) view.findViewById(R.id.ll_cp_hot));
        ListView listView = view.findViewById(R.id.lv_cp_all);
        List<String> names = new ArrayList<>();
        for (City city : ALL_CITIES) {
            names.add(city.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes ALL_CITIES, because the adapter's names were built from that
                // list in the same order.
                pick(position, ALL_CITIES.get(position));
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // MATCH_PARENT in both directions makes the dialog window cover the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
        }
    }

    /**
     * 热门城市，每行 HOT_COLUMNS 个
     */
    private void setHotCityViews(LinearLayout hotLayout) {
        LinearLayout row = null;
        for (int i = 0; i < mHotCities.size(); i++) {
            // A new row starts at indices 0, 3, 6 and so on; since i starts at 0, row is always
            // set before its first use.
            if (i % HOT_COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                hotLayout.addView(row);
            }
            // Copied to a final local so each listener keeps its own index.
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(mHotCities.get(i).getName());
            item.setGravity(Gravity.CENTER);
            // Padding here is in raw pixels, not dp.
            item.setPadding(0, 24, 0, 24);
            item.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(position, mHotCities.get(position));
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void showLocated() {
        if (mLocated == null) {
            return;
        }
        if (mLocatedCity != null) {
            mLocated.setText(mLocatedCity.getName());
        } else if (isLocating) {
            mLocated.setText("正在定位…");
        } else {
            mLocated.setText("点击定位");
        }
    }

    /**
     * 定位结束：成功时显示定位城市，失败时可再点一次重试
     */
    void locationChanged(LocatedCity location, int state) {
        isLocating = false;
        // Any state other than LOCATE_SUCCESS drops the location, even when one was passed.
        mLocatedCity = state == LOCATE_SUCCESS ? location : null;
        showLocated();
        // After a failure showLocated first sets the tap-to-locate text, which this replaces with
        // the failure text; because isLocating is now false, a later tap starts locating again.
        if (mLocatedCity == null && mLocated != null) {
            mLocated.setText("定位失败，点击重试");
        }
    }

    private void pick(int position, City city) {
        // The dialog is dismissed before the callback runs, and dismiss does not report onCancel,
        // so a pick never also reports a cancel.
        dismiss();
        if (mOnPickListener != null) {
            mOnPickListener.onPick(position, city);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Runs when the dialog is cancelled, for example by the back key; pick and the cancel
        // button use dismiss, which skips this method.
        super.onCancel(dialog);
        if (mOnPickListener != null) {
            mOnPickListener.onCancel();
        }
    }
}
