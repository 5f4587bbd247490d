/*
 * Builds the list header inside a caller-supplied FrameLayout and keeps it in step with the hub's
 * data. The constructor inflates a title, a subtitle and a divider into the container, then
 * subscribes to two string streams on the hub's data hub. "update_list_title" replaces the title
 * only with a non-empty value. "update_list_sub_title" shows the subtitle and divider for a
 * non-empty value and hides both otherwise.
 */
package com.meituan.android.travel.trip.newdeallist.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TitleBlock {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by the inflation step in the constructor and read by the subscribers; they stay
     * null if PatchProxy replaces that step.
     */
    TextView titleView;
    TextView subTitleView;
    View divider;
    private FrameLayout container;
    private Context context;
    private TendonListHub tendonHub;

    public TitleBlock(TendonListHub gtyListHub, Context context, FrameLayout container) {
        if (PatchProxy.isSupport(new Object[]{gtyListHub, context, container}, this, changeQuickRedirect, false, "4092378cc632eeb6c060f1a3e180aac1", 6917529027641081856L, new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gtyListHub, context, container}, this, changeQuickRedirect, false, "4092378cc632eeb6c060f1a3e180aac1", new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE);
            return;
        }
        this.tendonHub = gtyListHub;
        this.context = context;
        this.container = container;
        // Inflation and subscription are separate steps, each with its own PatchProxy check.
        // Inflation runs first so the views are in place before any value arrives.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb03c5155243bbb1d4bc72aa0709343a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb03c5155243bbb1d4bc72aa0709343a", new Class[0], Void.TYPE);
        } else {
            // With a null parent, the layout root's own layout params are not applied, so the
            // explicit params given to addView decide its size.
            View titleView2 = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__view_gty_deal_list_title, null);
            this.titleView = (TextView) titleView2.findViewById(R.id.gty_list_title);
            this.subTitleView = (TextView) titleView2.findViewById(R.id.gty_list_sub_title);
            this.divider = titleView2.findViewById(R.id.gty_list_title_divider);
            // Clearing first leaves this header as the container's only child, even if a block is
            // built again on the same container.
            this.container.removeAllViews();
            // The header is full width and a fixed 40dp tall, converted to pixels.
            this.container.addView(titleView2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(this.context, 40.0f)));
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e0b118078e68c6baaf7d2c703342149", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e0b118078e68c6baaf7d2c703342149", new Class[0], Void.TYPE);
            return;
        }
        // The returned subscriptions are not kept, so nothing in this class unsubscribes. With no
        // observeOn, the callbacks run on whatever thread emits.
        this.tendonHub.getDataHub().getObservable("update_list_title", String.class).subscribe(new Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(String titleString) {
                if (PatchProxy.isSupport(new Object[]{titleString}, this, changeQuickRedirect, false, "3b25834aa7a03a7e814d96a05de4514a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{titleString}, this, changeQuickRedirect, false, "3b25834aa7a03a7e814d96a05de4514a", new Class[]{String.class}, Void.TYPE);
                } else if (TitleBlock.this.titleView != null && !TextUtils.isEmpty(titleString)) {
                    TitleBlock.this.titleView.setText(titleString);
                }
            }
        });
        this.tendonHub.getDataHub().getObservable("update_list_sub_title", String.class).subscribe(new Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(String subTitleString) {
                if (PatchProxy.isSupport(new Object[]{subTitleString}, this, changeQuickRedirect, false, "030f627edcbf71b761957a335aa9eb31", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{subTitleString}, this, changeQuickRedirect, false, "030f627edcbf71b761957a335aa9eb31", new Class[]{String.class}, Void.TYPE);
                } else if (TitleBlock.this.subTitleView != null && !TextUtils.isEmpty(subTitleString)) {
                    TitleBlock.this.subTitleView.setText(subTitleString);
                    TitleBlock.this.divider.setVisibility(View.VISIBLE);
                    TitleBlock.this.subTitleView.setVisibility(View.VISIBLE);
                } else {
                    TitleBlock.this.divider.setVisibility(View.GONE);
                    TitleBlock.this.subTitleView.setVisibility(View.GONE);
                }
            }
        });
    }
}
