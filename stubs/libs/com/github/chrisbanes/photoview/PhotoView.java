// Stand-in for the PhotoView library: an ImageView that shows its picture fitted to the view and
// lets the user pinch-zoom and drag it (through a PhotoViewAttacher).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private PhotoViewAttacher mAttacher;

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new PhotoViewAttacher(this);
    }

    /**
     * 最近一次创建在这个视图上的 attacher 接管缩放，之前的被解除。
     */
    void setAttacher(PhotoViewAttacher attacher) {
        if (mAttacher != null && mAttacher != attacher) {
            mAttacher.detach();
        }
        mAttacher = attacher;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }
}
