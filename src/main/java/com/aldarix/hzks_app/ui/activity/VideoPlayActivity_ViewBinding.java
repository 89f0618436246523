/*
 * Connects VideoPlayActivity's annotated fields to the views of its layout and wires the close
 * button, as ButterKnife binding classes do. The constructor looks up each id in the source view
 * through Utils, which throws if a required view is missing or of the wrong type. It also keeps
 * the close button so unbind can detach its listener. unbind then sets every bound field to null,
 * and a second call throws because target is already cleared.
 */
package com.aldarix.hzks_app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.Video.view.PlayTextureView;
import com.aldarix.hzks_app.ui.widget.Video.view.VideoTouchView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private VideoPlayActivity target;

  private View ivCloseView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity content.
   */
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.playTextureView = Utils.findRequiredViewAsType(source, R.id.playTextureView, "field 'playTextureView'", PlayTextureView.class);
    target.videoTouchView = Utils.findRequiredViewAsType(source, R.id.videoTouchView, "field 'videoTouchView'", VideoTouchView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.mPause = Utils.findRequiredViewAsType(source, R.id.iv_Pause, "field 'mPause'", ImageView.class);
    target.pb_play_progress = Utils.findRequiredViewAsType(source, R.id.pb_play_progress, "field 'pb_play_progress'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.rl_change_progress = Utils.findRequiredViewAsType(source, R.id.rl_change_progress, "field 'rl_change_progress'", RelativeLayout.class);
    target.iv_change_progress = Utils.findRequiredViewAsType(source, R.id.iv_change_progress, "field 'iv_change_progress'", ImageView.class);
    target.tv_change_progress = Utils.findRequiredViewAsType(source, R.id.tv_change_progress, "field 'tv_change_progress'", TextView.class);
    target.pb_video = Utils.findRequiredViewAsType(source, R.id.pb_video, "field 'pb_video'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    ivCloseView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on close
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Guards against unbinding twice; the fields below are only nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playTextureView = null;
    target.videoTouchView = null;
    target.iv_cover = null;
    target.mPause = null;
    target.pb_play_progress = null;
    target.tv_progress = null;
    target.rl_change_progress = null;
    target.iv_change_progress = null;
    target.tv_change_progress = null;
    target.pb_video = null;
    target.recyclerView = null;
    target.mTitle = null;

    // Removing the listener drops the close view's reference back to the activity through target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
