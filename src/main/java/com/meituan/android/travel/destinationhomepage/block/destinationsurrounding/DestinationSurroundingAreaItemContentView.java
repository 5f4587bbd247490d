/*
 * Builds one tile of the surrounding-area grid by inflating a fixed layout into this FrameLayout
 * and keeping public references to its image, text and mask children. Nothing here binds data:
 * DestinationSurroundingAreaPageItemView sets texts, visibility and images through these fields
 * right after it constructs a tile. The one- and two-argument constructors both chain into the
 * three-argument one, which does the inflation, so the fields are set once construction finishes
 * unless a PatchProxy dispatch returns first.
 */
package com.meituan.android.travel.destinationhomepage.block.destinationsurrounding;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DestinationSurroundingAreaItemContentView extends FrameLayout {
    /**
     * Passed to each PatchProxy.isSupport call in this class; when a redirect is supported, the
     * constructor body is handed to PatchProxy.accessDispatch instead of running.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These child views are public so the page view can bind them directly, and each stays null
     * until the inflation in the three-argument constructor has run.
     */
    public TextView areaTextView;
    public ImageView areaImage;
    public TextView distanceTextView;
    public TextView tagTextView;
    public ImageView maskedGlassView;
    public View maskedView;

    public DestinationSurroundingAreaItemContentView(@NonNull Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0d4efb4be8104b4ba72fd8f529146891", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0d4efb4be8104b4ba72fd8f529146891", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public DestinationSurroundingAreaItemContentView(@NonNull Context context, AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "df8c32ce90472ad9a1fe097b4112eacb", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "df8c32ce90472ad9a1fe097b4112eacb", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public DestinationSurroundingAreaItemContentView(@NonNull Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "77be756e925d6b4c13ef4e048b422d6f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "77be756e925d6b4c13ef4e048b422d6f", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            // Returning here skips the inflation, so every view field stays null.
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "944415fedca635130db12e4c81e8a721", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "944415fedca635130db12e4c81e8a721", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The layout must be inflated into this view before the findViewById lookups below,
        // because they search only this view's own children.
        inflate(context, R.layout.trip_travel__destination_surrounding_image_view, this);
        this.areaImage = (ImageView) findViewById(R.id.area_image);
        // CENTER_CROP fills the image bounds whatever the source aspect ratio, cropping any
        // overflow.
        this.areaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.maskedView = findViewById(R.id.masked_view);
        this.areaTextView = (TextView) findViewById(R.id.text_area);
        this.distanceTextView = (TextView) findViewById(R.id.text_distance);
        // The distance text color comes from a resource rather than the layout, so it is applied
        // to every tile built here.
        this.distanceTextView.setTextColor(getResources().getColor(R.color.trip_travel__homepage_surround_area_district_item_distance_text_color));
        this.tagTextView = (TextView) findViewById(R.id.tag_text);
        this.maskedGlassView = (ImageView) findViewById(R.id.masked_glass_view);
    }
}
