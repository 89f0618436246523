/*
 * Backs a photo grid of up to three picked files plus an add cell. setListData swaps in a new file
 * list and refreshes. getCount caps the grid at three cells and adds one empty cell when there are
 * fewer photos. getView fills photo cells with the image and a delete icon, leaves the extra cell
 * bare, and passes delete taps with the cell position to the registered listener.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridPhotoAdapter extends BaseAdapter {

    private List<File> arrayList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;

    private OnClickClickListener mOnClickClickListener;
    private String TAG="GridPhotoAdapter";


    public GridPhotoAdapter(Context context)

    {

        mContext = context;

        inflater = LayoutInflater.from(context);

    }

    /**
     * The list must be non-null, since its size is logged here and read by getCount.
     */
    public void setListData(List<File> list) {
        this.arrayList = list;
        Log.d(TAG, "arrayList = "+arrayList.size());

        notifyDataSetChanged();
    }


    // 最多显示 3 格；不足 3 张时多出一格用于添加
    @Override

    public int getCount() {

        // With 2 files there are 3 cells, the last being the add cell. With 3 or more files
        // exactly 3 cells show, and any files beyond the third are not displayed.
        if (arrayList.size()>=3){
            return 3;
        }else {
            return arrayList.size() + 1;

        }

    }

    @Override

    public Object getItem(int arg0)

    {

        return arrayList.get(arg0);

    }


    @Override

    public long getItemId(int arg0)

    {

        return arg0;

    }

    @Override

    public View getView(int position, View arg1, ViewGroup arg2)

    {

        // A new view is inflated on every call instead of reusing arg1, so no state from an
        // earlier cell carries over.
        View view = inflater.inflate(R.layout.grid_photo_item, null);

        ImageView iv_photo = (ImageView) view.findViewById(R.id.iv_grid_photo);

        ImageView iv_photo_delete =(ImageView)view. findViewById(R.id.iv_photo_delete);
        // Cells past the last file, which means the add cell, hide the delete icon.
        if (arrayList.size()>0&&position<arrayList.size()){
            ImageLoadUtil.loadImage(mContext,arrayList.get(position).getPath(),iv_photo);
            iv_photo_delete.setVisibility(View.VISIBLE);
        }else {
            iv_photo_delete.setVisibility(View.GONE);
        }

        iv_photo_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickClickListener.onClickClickListener(v,position);
            }
        });

        return view;

    }

    public interface OnClickClickListener {
        void onClickClickListener(View v, int position);
    }

    public void setOnClickClickListener(OnClickClickListener listener) {
        mOnClickClickListener = listener;
    }

}
