/*
 * Abstract base for a white, vertically stacked block. The subclass title view sits above a
 * RecyclerView that scrolls side to side. The block starts GONE, so a subclass must make it
 * visible before it takes space. The constructor calls getTitleView while the subclass's own
 * fields are still at their defaults. It also opens the "travel" statistics channel. A
 * VisibilityTracker, which this class never creates, is released and cleared when the view leaves
 * the window.
 */
package com.meituan.android.travel.block.sideslipblock;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class SideSlipBaseBlock<T, D> extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Channel channel;
    protected RecyclerView recyclerView;
    protected float slideRatio;
    protected VisibilityTracker tracker;

    public SideSlipBaseBlock(Context context) {
        super(context);
        // When this check redirects, the dispatch stands in for all setup below, and this
        // constructor creates no views.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3899dd511887188b5a86dfbf3a5f022a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3899dd511887188b5a86dfbf3a5f022a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Default of 0.5f, set before any view is built.
        this.slideRatio = 0.5f;
        // The block takes no space until made visible.
        setVisibility(View.GONE);
        // dp2px converts 11dp of top padding into pixels for the current screen.
        setPadding(0, BaseConfig.dp2px(11), 0, 0);
        // The title is stacked above the list.
        setOrientation(VERTICAL);
        this.recyclerView = new RecyclerView(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The list scrolls side to side.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // Full width, with height wrapping the items.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 10dp left and 11dp top margin separate the list from the edge and from the title.
        layoutParams.setMargins(BaseConfig.dp2px(10), BaseConfig.dp2px(11), 0, 0);
        // Added first, so in the vertical layout the title sits above the list; it is called
        // during construction, before subclass field initializers have run.
        addView(getTitleView());
        addView(this.recyclerView, layoutParams);
        setBackgroundColor(getResources().getColor(R.color.white));
        this.channel = Statistics.getChannel("travel");
    }

    /**
     * Must return a fresh view; it is called from the base constructor, so it cannot rely on
     * subclass fields.
     */
    public abstract View getTitleView();

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a234e03d507db80c485f7856849ae21", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a234e03d507db80c485f7856849ae21", new Class[0], Void.TYPE);
            return;
        }
        // The base class detaches first, and then the tracker is released.
        super.onDetachedFromWindow();
        // The tracker may never have been set, and clearing it after release keeps a later detach
        // from releasing it twice.
        if (this.tracker != null) {
            this.tracker.release();
            this.tracker = null;
        }
    }
}
