/*
 * Builds a single white card for a recommendation list item. The constructor chain ends in the
 * three-argument constructor, which inflates the item layout straight into this RelativeLayout and
 * stores its child views in public fields for callers to fill. After the lookups it gives the
 * inner panel a top-to-bottom gradient, then sets the card's own padding, layout params and white
 * background. Each constructor checks PatchProxy for a registered replacement and dispatches to it
 * when one exists; in the three-argument constructor that skips all setup.
 */
package com.meituan.android.travel.homepage.block.newguesslike.itemview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OptimizationView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    public ImageView backgroundImage;
    public TextView typeView;
    public TextView titleView;
    public TextView describeView;
    public ImageView dislikeView;
    public TextView watchCountView;
    private LinearLayout whiteBackgroundLayout;
    public Context context;

    /**
     * Delegates with a null AttributeSet, so the view is always built by the three-argument
     * constructor.
     */
    public OptimizationView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public OptimizationView(Context context, AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public OptimizationView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            // When a replacement handles the call, returning here skips inflation, so every view
            // field stays null unless the replacement sets it.
            return;
        }
        // A second check, with no arguments, guards the initialisation body separately from the
        // constructor call itself.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        this.context = getContext();
        // Passing this as the root attaches the inflated children to this view, so inflate returns
        // this view itself and rootView is the card rather than a separate child.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__guesslike_item_optimization, this);
        // Each lookup depends on the ids in the inflated layout, and each cast depends on the view
        // type declared there.
        this.backgroundImage = (ImageView) this.rootView.findViewById(R.id.background);
        this.typeView = (TextView) this.rootView.findViewById(R.id.type);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title);
        this.describeView = (TextView) this.rootView.findViewById(R.id.describe);
        this.dislikeView = (ImageView) this.rootView.findViewById(R.id.dislike);
        this.watchCountView = (TextView) this.rootView.findViewById(R.id.watchcount);
        this.whiteBackgroundLayout = (LinearLayout) this.rootView.findViewById(R.id.whitebackground);
        // Translucent white fading to almost opaque white
        this.whiteBackgroundLayout.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-1711276033, -218103809}));
        // Full width and a height that wraps the content; a parent that adds this view with its
        // own params replaces these.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Padding is 12dp left and right and 15dp top and bottom, each converted to pixels for the
        // current density, e.g. 12dp becomes 36px at a density of 3.
        setPadding(DimenUtils.dpToPx(this.context, 12.0f), DimenUtils.dpToPx(this.context, 15.0f), DimenUtils.dpToPx(this.context, 12.0f), DimenUtils.dpToPx(this.context, 15.0f));
        setLayoutParams(layoutParams);
        // Paints the whole card white, behind the gradient panel set above.
        setBackgroundColor(Color.WHITE);
    }
}
