/*
 * Shows video frames and measures itself to the largest size that fits the parent's space while
 * keeping the video's aspect ratio. setVideoSize stores the size and asks for a new layout only
 * when the size changes, and onMeasure then narrows one side to match. resetTextureView either
 * clears the rotation before a new video or reattaches a SurfaceTexture kept by the player.
 */
package com.aldarix.hzks_app.ui.widget.Video.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 视频画面。给出视频宽高后按比例缩放到父布局之内（居中由父布局决定）。
 */
public class PlayTextureView extends TextureView {

    private int mVideoWidth;
    private int mVideoHeight;

    public PlayTextureView(Context context) {
        super(context);
    }

    public PlayTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 视频的宽高（像素），用于保持画面比例
     */
    public void setVideoSize(int width, int height) {
        // Non-positive sizes are ignored, so the previous size and layout stay.
        if (width <= 0 || height <= 0) {
            return;
        }
        if (mVideoWidth != width || mVideoHeight != height) {
            mVideoWidth = width;
            mVideoHeight = height;
            requestLayout();
        }
    }

    /**
     * 换播新视频前调用：清掉上个视频的旋转角度，重新布局
     */
    public void resetTextureView() {
        resetTextureView(null);
    }

    /**
     * 恢复已有画面：把播放器留着的 SurfaceTexture 重新挂到本控件上，画面停在最后一帧
     */
    public void resetTextureView(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            setRotation(0);
        } else if (surfaceTexture != getSurfaceTexture()) {
            setSurfaceTexture(surfaceTexture);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until a size is known, getDefaultSize with 0 takes the spec's size for AT_MOST and
        // EXACTLY, so the view fills the given space.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0 && width > 0 && height > 0) {
            // 宽高都按可用空间取，再按视频比例收窄一边
            if (mVideoWidth * height > width * mVideoHeight) {
                height = width * mVideoHeight / mVideoWidth;
            } else {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
