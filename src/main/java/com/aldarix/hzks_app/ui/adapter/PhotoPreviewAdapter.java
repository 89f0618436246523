/*
 * Pages through photos in a ViewPager, giving each page a zoomable view. instantiateItem inflates
 * a page, loads the image from a full URL or a backend-relative path, adds the page root to the
 * container and returns it as the page key, which isViewFromObject compares and destroyItem
 * removes.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.List;

public class PhotoPreviewAdapter extends PagerAdapter {
    /**
     * Page count and order follow this list, kept as the reference passed in.
     */
    private final List<String> mPhotoList;
    OnClickListener listener;
    private final Context mContext;

    public PhotoPreviewAdapter(Context context, List<String> mList) {
        mContext = context;
        this.mPhotoList = mList;
    }

    @Override
    public int getCount() {
        return mPhotoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The layout is inflated with no parent; it is attached through container.addView below.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.photo_item, null);
        PhotoView photoView = inflate.findViewById(R.id.photoview);
        RelativeLayout layout = inflate.findViewById(R.id.ll_photoview);
        // The attacher adds zoom and pan handling to the photo view, and update is called after
        // the load starts.
        final PhotoViewAttacher mAttacher = new PhotoViewAttacher(photoView);

        if(mPhotoList.get(position).startsWith("http")){
            ImageLoadUtil.loadImage(mContext,mPhotoList.get(position),photoView);
        }else {
            ImageLoadUtil.loadImage(mContext,"http://api.backend.example"+mPhotoList.get(position),photoView);
        }
        mAttacher.update();
        // The view found by ll_photoview is the one added and returned, so the pager treats it as
        // this page's object.
        container.addView(layout);
        return layout;
    }

    /**
     * Stores the callback in listener; it is not wired to any view in this class.
     */
    public void setOnItemClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void OnClick(View view, int positon, String entity);
    }
}
