/*
 * Binds OfficialWebsiteActivity's WebView and title to their fields by id. Taps on the back row go
 * to back(), which steps through web history before closing. unbind releases the fields and the
 * listener and rejects a second call.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class OfficialWebsiteActivity_ViewBinding implements Unbinder {
  private OfficialWebsiteActivity target;

  private View llBackView;

  public OfficialWebsiteActivity_ViewBinding(OfficialWebsiteActivity target) {
    // Searching from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public OfficialWebsiteActivity_ViewBinding(final OfficialWebsiteActivity target, View source) {
    this.target = target;

    View view;
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OfficialWebsiteActivity target = this.target;
    // target doubles as the bound flag. It is nulled before the fields, so a repeat call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
    target.mTitle = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
