// Stand-in for the FlowLayout library: supplies the tag views of a TagFlowLayout and the tags to
// show as selected when it is (re)filled.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> mTagData;
    private final Set<Integer> mCheckedPositions = new HashSet<>();
    private Runnable mOnDataChanged;

    public TagAdapter(List<T> data) {
        mTagData = data;
    }

    int getCount() {
        return mTagData == null ? 0 : mTagData.size();
    }

    T getItem(int position) {
        return mTagData.get(position);
    }

    /**
     * 第 position 个标签的视图。
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 设置预先选中的标签并刷新所在的布局（不回调 OnSelectListener）。
     */
    public void setSelectedList(int... positions) {
        mCheckedPositions.clear();
        if (positions != null) {
            for (int position : positions) {
                mCheckedPositions.add(position);
            }
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPositions;
    }

    private void notifyDataChanged() {
        if (mOnDataChanged != null) {
            mOnDataChanged.run();
        }
    }

    void setOnDataChangedListener(Runnable listener) {
        mOnDataChanged = listener;
    }
}
