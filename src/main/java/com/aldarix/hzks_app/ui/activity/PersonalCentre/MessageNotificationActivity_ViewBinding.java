/*
 * Wires MessageNotificationActivity to its layout with ButterKnife: the constructor looks up each
 * required view in the source tree, stores it in the activity's fields, and attaches debounced
 * click listeners to five views that all call the activity's onViewClick. The clicked views are
 * also kept here so that unbind can detach their listeners later. unbind may run only once; it
 * nulls the activity's view fields and the kept views so nothing stays reachable through the
 * binding.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageNotificationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private MessageNotificationActivity target;

    /**
     * This and the following View fields are kept only so unbind can remove the click listeners
     * set in the constructor.
     */
    private View tvConservationView;

    private View llBackView;

    private View rlSystemMessagesView;

    private View rlCommentView;

    private View rlPraiseMeView;

    public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window; the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MessageNotificationActivity_ViewBinding(final MessageNotificationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // absent or the view has the wrong type, so a layout change that drops one of these ids
        // fails here at bind time rather than later with a null.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        // The conservation text view is both a bound field and a click target, so it is looked up
        // once as a plain View, then cast for the field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_conservation, "field 'mConservation' and method 'onViewClick'");
        target.mConservation = Utils.castView(view, R.id.tv_conservation, "field 'mConservation'", TextView.class);
        tvConservationView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled, then forwards the clicked view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mRecSystemMessages = Utils.findRequiredViewAsType(source, R.id.rec_System_messages, "field 'mRecSystemMessages'", RecyclerView.class);
        target.mRecPraiseMe = Utils.findRequiredViewAsType(source, R.id.rec_Praise_me, "field 'mRecPraiseMe'", RecyclerView.class);
        target.mCommentOnMy = Utils.findRequiredViewAsType(source, R.id.rec_Comment_on_my, "field 'mCommentOnMy'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refreshLayout2, "field 'refreshLayout2'", SmartRefreshLayout.class);
        target.refreshLayout3 = Utils.findRequiredViewAsType(source, R.id.refreshLayout3, "field 'refreshLayout3'", SmartRefreshLayout.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mNoData'", RelativeLayout.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
        target.mNoHint = Utils.findRequiredViewAsType(source, R.id.tv_no_hint, "field 'mNoHint'", TextView.class);
        target.mNotRead = Utils.findRequiredViewAsType(source, R.id.tv_not_read, "field 'mNotRead'", TextView.class);
        target.mComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mComment'", TextView.class);
        target.mPraiseMe = Utils.findRequiredViewAsType(source, R.id.tv_Praise_me, "field 'mPraiseMe'", TextView.class);
        // The back, system-messages, comment and praise views are only click targets, not fields;
        // each shares onViewClick with the conservation view, which receives the clicked view
        // itself.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_System_messages, "method 'onViewClick'");
        rlSystemMessagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_Comment, "method 'onViewClick'");
        rlCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_Praise_me, "method 'onViewClick'");
        rlPraiseMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageNotificationActivity target = this.target;
        // A second call fails here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding holds no reference to the activity afterwards.
        this.target = null;

        target.mTitle = null;
        target.mConservation = null;
        target.mRecSystemMessages = null;
        target.mRecPraiseMe = null;
        target.mCommentOnMy = null;
        target.refreshLayout = null;
        target.refreshLayout2 = null;
        target.refreshLayout3 = null;
        target.mNoData = null;
        target.mIvNoData = null;
        target.mNoHint = null;
        target.mNotRead = null;
        target.mComment = null;
        target.mPraiseMe = null;

        // Listeners are removed because each anonymous listener captures the activity; leaving
        // them would keep the activity reachable from these views.
        tvConservationView.setOnClickListener(null);
        tvConservationView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        rlSystemMessagesView.setOnClickListener(null);
        rlSystemMessagesView = null;
        rlCommentView.setOnClickListener(null);
        rlCommentView = null;
        rlPraiseMeView.setOnClickListener(null);
        rlPraiseMeView = null;
    }
}
