/*
 * Binds views from the NavigationActivity layout into the activity's fields and sends clicks on
 * eight image views to the activity's click handler. The constructor looks up every required id
 * and throws if one is missing or has the wrong type. It keeps a reference to each clickable image
 * so that unbind can detach its listener. unbind then clears the activity's fields and those
 * references. It can be called only once per binding, and a second call throws.
 */
package com.aldarix.hzks_app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.Image3D.Image3DSwitchView;

public class NavigationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs, and null from then on. unbind uses that null to
   * detect a repeated call.
   */
  private NavigationActivity target;

  /**
   * Of the eight clickable images, only image1 is also stored on the activity. The other seven are
   * held only in these fields so that unbind can reach them and remove their listeners.
   */
  private View image1View;

  private View image2View;

  private View image3View;

  private View image4View;

  private View image5View;

  private View image6View;

  private View image7View;

  private View image8View;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // Binds against the whole window decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the given class. If the view is absent or
    // has the wrong type, it fails with the quoted description in the message.
    target.mImage3DSwitchView = Utils.findRequiredViewAsType(source, R.id.image_switch_view, "field 'mImage3DSwitchView'", Image3DSwitchView.class);
    target.mRgIndicator = Utils.findRequiredViewAsType(source, R.id.rg_indicator, "field 'mRgIndicator'", RadioGroup.class);
    target.mIndicator1 = Utils.findRequiredViewAsType(source, R.id.iv_indicator1, "field 'mIndicator1'", RadioButton.class);
    target.mIndicator2 = Utils.findRequiredViewAsType(source, R.id.iv_indicator2, "field 'mIndicator2'", RadioButton.class);
    target.mIndicator3 = Utils.findRequiredViewAsType(source, R.id.iv_indicator3, "field 'mIndicator3'", RadioButton.class);
    target.mIndicator4 = Utils.findRequiredViewAsType(source, R.id.iv_indicator4, "field 'mIndicator4'", RadioButton.class);
    // image1 fills a field and also gets a click handler, so both appear in the description. Its
    // type is checked separately by castView.
    view = Utils.findRequiredView(source, R.id.image1, "field 'mImage1' and method 'onViewClick'");
    target.mImage1 = Utils.castView(view, R.id.image1, "field 'mImage1'", ImageView.class);
    image1View = view;
    // The debouncing listener filters out rapid repeat clicks before it forwards a click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight images call the same onViewClick, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClick(p0);
      }
    });
    // Images 2 to 8 have no activity field and are found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.image2, "method 'onViewClick'");
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image3, "method 'onViewClick'");
    image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image4, "method 'onViewClick'");
    image4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image5, "method 'onViewClick'");
    image5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image6, "method 'onViewClick'");
    image6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image7, "method 'onViewClick'");
    image7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image8, "method 'onViewClick'");
    image8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call fails fast at the check above.
    this.target = null;

    target.mImage3DSwitchView = null;
    target.mRgIndicator = null;
    target.mIndicator1 = null;
    target.mIndicator2 = null;
    target.mIndicator3 = null;
    target.mIndicator4 = null;
    target.mImage1 = null;

    // Each anonymous listener captures the activity. Removing the listeners stops these views from
    // keeping the activity reachable after unbind.
    image1View.setOnClickListener(null);
    image1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
    image3View.setOnClickListener(null);
    image3View = null;
    image4View.setOnClickListener(null);
    image4View = null;
    image5View.setOnClickListener(null);
    image5View = null;
    image6View.setOnClickListener(null);
    image6View = null;
    image7View.setOnClickListener(null);
    image7View = null;
    image8View.setOnClickListener(null);
    image8View = null;
  }
}
