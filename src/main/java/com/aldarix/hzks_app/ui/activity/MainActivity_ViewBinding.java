/*
 * Binds MainActivity's RadioGroup field to the view with id id_radio_group and clears it in
 * unbind. The one-argument constructor searches the window's decor view, and unbind throws if it
 * is called a second time.
 */
package com.aldarix.hzks_app.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if no RadioGroup with this id exists in the source view.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.id_radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
  }
}
