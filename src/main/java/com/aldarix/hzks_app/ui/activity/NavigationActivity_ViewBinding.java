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
  private NavigationActivity target;

  private View view7f0a0133;

  private View view7f0a0134;

  private View view7f0a0135;

  private View view7f0a0136;

  private View view7f0a0137;

  private View view7f0a0138;

  private View view7f0a0139;

  private View view7f0a013a;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    target.mImage3DSwitchView = Utils.findRequiredViewAsType(source, R.id.image_switch_view, "field 'mImage3DSwitchView'", Image3DSwitchView.class);
    target.mRgIndicator = Utils.findRequiredViewAsType(source, R.id.rg_indicator, "field 'mRgIndicator'", RadioGroup.class);
    target.mIndicator1 = Utils.findRequiredViewAsType(source, R.id.iv_indicator1, "field 'mIndicator1'", RadioButton.class);
    target.mIndicator2 = Utils.findRequiredViewAsType(source, R.id.iv_indicator2, "field 'mIndicator2'", RadioButton.class);
    target.mIndicator3 = Utils.findRequiredViewAsType(source, R.id.iv_indicator3, "field 'mIndicator3'", RadioButton.class);
    target.mIndicator4 = Utils.findRequiredViewAsType(source, R.id.iv_indicator4, "field 'mIndicator4'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.image1, "field 'mImage1' and method 'onViewClick'");
    target.mImage1 = Utils.castView(view, R.id.image1, "field 'mImage1'", ImageView.class);
    view7f0a0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "method 'onViewClick'");
    view7f0a0134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image3, "method 'onViewClick'");
    view7f0a0135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image4, "method 'onViewClick'");
    view7f0a0136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image5, "method 'onViewClick'");
    view7f0a0137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image6, "method 'onViewClick'");
    view7f0a0138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image7, "method 'onViewClick'");
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image8, "method 'onViewClick'");
    view7f0a013a = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage3DSwitchView = null;
    target.mRgIndicator = null;
    target.mIndicator1 = null;
    target.mIndicator2 = null;
    target.mIndicator3 = null;
    target.mIndicator4 = null;
    target.mImage1 = null;

    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
    view7f0a0135.setOnClickListener(null);
    view7f0a0135 = null;
    view7f0a0136.setOnClickListener(null);
    view7f0a0136 = null;
    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    view7f0a0138.setOnClickListener(null);
    view7f0a0138 = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
