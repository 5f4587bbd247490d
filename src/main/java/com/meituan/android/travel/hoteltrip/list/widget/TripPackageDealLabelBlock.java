/*
 * Lays out one horizontal row of package labels and hides the labels that would run past the
 * screen width. Callers fill the public labels list and then call layoutLabels, which rebuilds one
 * TripPackageLabelItemView per label and records them in itemViews. A one-shot pre-draw listener
 * then reads the measured widths and, while expanded is false, hides every label from the first
 * one that would overflow.
 */
package com.meituan.android.travel.hoteltrip.list.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.list.bean.TripPackageLabel;
import com.meituan.android.travel.widgets.travelpackage.TripPackageLabelItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TripPackageDealLabelBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Starts false; while false the pre-draw pass trims overflowing labels, while true every label
     * stays visible.
     */
    private boolean expanded;
    /**
     * Same order as labels and as the children added in layoutLabels; the pre-draw pass reads
     * measured widths from it.
     */
    private List<TripPackageLabelItemView> itemViews;
    /**
     * Must be non-null before layoutLabels runs, since its size is read there.
     */
    public List<TripPackageLabel> labels;

    /**
     * The one- and two-argument constructors chain to the three-argument one, so all setup has
     * already run when their own PatchProxy checks are reached.
     */
    public TripPackageDealLabelBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d9ff03c391deaaa158cb21fec29db315", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d9ff03c391deaaa158cb21fec29db315", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TripPackageDealLabelBlock(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "11a36ec156d579314555024f0e34d325", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "11a36ec156d579314555024f0e34d325", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TripPackageDealLabelBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "59c795737fab6d7c8faecf3163e94da2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "59c795737fab6d7c8faecf3163e94da2", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.expanded = false;
        this.itemViews = new ArrayList<>();
        this.context = context;
        // This second check covers only the row's look; if it redirects, orientation, background
        // and padding keep their defaults while the fields above are already set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc5d0d6d221d5613492ba9ac32a8d433", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc5d0d6d221d5613492ba9ac32a8d433", new Class[0], Void.TYPE);
            return;
        }
        Resources resources = getResources();
        setOrientation(HORIZONTAL);
        setBackgroundColor(resources.getColor(R.color.white));
        // 15dp on the left and on the right; the overflow limit in layoutLabels subtracts the same
        // 30dp from the screen width.
        setPadding(BaseConfig.dp2px(15), BaseConfig.dp2px(12), BaseConfig.dp2px(15), 0);
    }

    /**
     * Rebuilds the row from labels on each call, clearing old children and itemViews first so
     * repeated calls don't stack labels.
     */
    public void layoutLabels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4105d35023dcf982be5575ef25af69d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4105d35023dcf982be5575ef25af69d7", new Class[0], Void.TYPE);
            return;
        }
        removeAllViews();
        this.itemViews.clear();
        for (int i = 0; i < this.labels.size(); i++) {
            TripPackageLabelItemView tripPackageLabelItemView = new TripPackageLabelItemView(this.context);
            tripPackageLabelItemView.setPadding(0, 0, BaseConfig.dp2px(5), 0);
            tripPackageLabelItemView.setLabel(this.labels.get(i));
            addView(tripPackageLabelItemView);
            this.itemViews.add(tripPackageLabelItemView);
        }
        // Widths exist only after measuring, so the check waits for the next pre-draw; the
        // listener removes itself first so it runs once per layoutLabels call.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onPreDraw() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45e3826009fa405645df354d1e29768b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45e3826009fa405645df354d1e29768b", new Class[0], Boolean.TYPE)).booleanValue();
                }
                TripPackageDealLabelBlock.this.getViewTreeObserver().removeOnPreDrawListener(this);
                if (!TripPackageDealLabelBlock.this.expanded) {
                    // Hide every label from the first one that no longer fits in the row.
                    int i = BaseConfig.width - BaseConfig.dp2px(30);
                    int i2 = 0;
                    int i3 = i2;
                    while (i3 < TripPackageDealLabelBlock.this.itemViews.size()) {
                        // Each label counts its measured width plus 5dp. With a 330px limit and
                        // counts of 100, 120 and 130, the sums are 100, 220 and 350; 350 reaches
                        // the limit, so the loop stops at index 2. A label that makes the sum
                        // exactly equal the limit is also treated as not fitting.
                        int measuredWidth = i2 + (TripPackageDealLabelBlock.this.itemViews.get(i3).getMeasuredWidth() + BaseConfig.dp2px(5));
                        if (measuredWidth >= i) {
                            break;
                        }
                        i3++;
                        i2 = measuredWidth;
                    }
                    // Everything from the first overflow on is hidden, even a later label short
                    // enough to fit.
                    while (i3 < TripPackageDealLabelBlock.this.itemViews.size()) {
                        TripPackageDealLabelBlock.this.itemViews.get(i3).setVisibility(View.GONE);
                        i3++;
                    }
                }
                // Returning true lets this frame draw; the hidden labels then take no space in the
                // next layout.
                return true;
            }
        });
    }
}
