/*
 * Restyles the flexible search title bar for the destination homepage: one blend factor tints the
 * background, fades the icon and recolors the search hint together.
 */
package com.meituan.android.travel.destinationhomepage;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.titlebar.TravelFlexSearchTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DestinationHomepageTitleBar extends TravelFlexSearchTitleBar {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageBaseFragment fragment;

    public DestinationHomepageTitleBar(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment, Context context) {
        super(context);
        this.fragment = travelDestinationHomepageBaseFragment;
    }

    @Override
    public final void applyBackgroundFilter(View view, ImageView imageView, TextView textView, float f) {
        // When a Robust patch is registered for this method, the call goes to the patch and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{view, imageView, textView, new Float(f)}, this, changeQuickRedirect, false, "f795a941c460414c39e5f3d69e0f7a39", 4611686018427387904L, new Class[]{View.class, ImageView.class, TextView.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, imageView, textView, new Float(f)}, this, changeQuickRedirect, false, "f795a941c460414c39e5f3d69e0f7a39", new Class[]{View.class, ImageView.class, TextView.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // SRC_ATOP paints the blended color only where the background drawable is opaque, so its
        // shape is kept.
        view.getBackground().setColorFilter(new PorterDuffColorFilter(TravelCompatUtils.blendColor(getResources().getColor(R.color.trip_travel__destination_category_indicator_selected), -855305, f), PorterDuff.Mode.SRC_ATOP));
        // Icon alpha falls linearly with f: f=0 gives 0.8*255=204, and f=1 gives 127.5, truncated
        // to 127.
        imageView.getDrawable().setAlpha((int) ((0.8f + (-0.3f * f)) * 255.0f));
        // The hint blends between two fixed ARGB colors using the same factor.
        textView.setHintTextColor(TravelCompatUtils.blendColor(-1725947099, 1713382181, f));
    }
}
