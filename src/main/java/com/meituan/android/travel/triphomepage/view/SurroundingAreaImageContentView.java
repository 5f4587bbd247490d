/*
 * Shows one nearby district tile: a centre-cropped image under a mask background, plus name and
 * distance labels, and passes taps on to a listener. The constructor inflates the layout and
 * caches the child views so that setData can fill them later. setData copies the text, visibility,
 * line limits and ellipsize mode from an ImageDistrictData and loads the picture, or hides the
 * whole tile when given null. The click handler reads uri, name and id from the current data at
 * tap time, so the listener always sees the item that setData stored last.
 */
package com.meituan.android.travel.triphomepage.view;

import com.meituan.android.travel.utils.CollectionUtils2;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaData;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SurroundingAreaImageContentView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView distanceText; // 小区距离
    private ImageContentClickListener clickListener; // 点击事件的监听
    private TextView areaText; // 小区名称
    private View maskedView; // 图片蒙版
    private ImageView imageView; // 小区图片

    /**
     * The last item passed to setData. setData compares against it by reference to skip rebinding,
     * and the click handler reads it.
     */
    private SurroundingAreaData.ImageDistrictData data;

    /**
     * Receives the tapped item's uri, name and id, in that order.
     */
    public interface ImageContentClickListener {
        void onClick(String str, String str2, String str3);
    }

    /**
     * Forwards to the two-argument constructor; the PatchProxy check here runs only after the
     * delegated constructors have finished building the view.
     */
    public SurroundingAreaImageContentView(@NonNull Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c368fbd4c276d65c9bf033e5ad622d65", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c368fbd4c276d65c9bf033e5ad622d65", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Forwards to the three-argument constructor, which does all inflation and wiring.
     */
    public SurroundingAreaImageContentView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "eb470657114b5c07e82b8dcc3fbac3fe", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "eb470657114b5c07e82b8dcc3fbac3fe", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public SurroundingAreaImageContentView(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int i) {
        super(context, attributeSet, 0);
        // Unless PatchProxy takes over, the view is built here. The layout must contain
        // area_image, masked_view, text_area and text_distance, because each is looked up and used
        // straight away.
        if (!PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "c9e7364bf72569f093a49913328acf01", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f23f2a3e4279571a27c8e6a5d78fcbcc", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f23f2a3e4279571a27c8e6a5d78fcbcc", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            inflate(context, R.layout.trip_travel__surrounding_image_view, this);
            this.imageView = (ImageView) findViewById(R.id.area_image);
            this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.maskedView = findViewById(R.id.masked_view);
            this.maskedView.setBackgroundResource(R.drawable.trip_travel__destination_collection_mask_background);
            this.areaText = (TextView) findViewById(R.id.text_area);
            this.distanceText = (TextView) findViewById(R.id.text_distance);
            this.distanceText.setTextColor(getResources().getColor(R.color.trip_travel__homepage_surround_area_district_item_distance_text_color));
            // Registers the tile with IcebergTracker under a fixed tag, and sets up its click
            // event with the given bid and the travel channel.
            IcebergTracker.bindTag(this, "trip_homepage_new_around_content_view_tag");
            IcebergTracker.clickEvent(this).bid("b_xt2aeagz").channel("travel");
            setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fbeca6f939196b606f041e10d670c015", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fbeca6f939196b606f041e10d670c015", new Class[]{View.class}, Void.TYPE);
                    } else if (SurroundingAreaImageContentView.this.clickListener != null) {
                        SurroundingAreaImageContentView.this.clickListener.onClick(SurroundingAreaImageContentView.this.data.getUri(), SurroundingAreaImageContentView.this.data.getName(), SurroundingAreaImageContentView.this.data.getId());
                    }
                }
            });
        }
    }

    public void setData(SurroundingAreaData.ImageDistrictData imageDistrictData) {
        if (PatchProxy.isSupport(new Object[]{imageDistrictData}, this, changeQuickRedirect, false, "b16d53f1a960a6326f663a639733ffe6", 4611686018427387904L, new Class[]{SurroundingAreaData.ImageDistrictData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageDistrictData}, this, changeQuickRedirect, false, "b16d53f1a960a6326f663a639733ffe6", new Class[]{SurroundingAreaData.ImageDistrictData.class}, Void.TYPE);
        } else if (this.data != imageDistrictData) {
            this.data = imageDistrictData;
            if (imageDistrictData != null) {
                // Visibility and max-line values come straight from the data, so nameDisplay and
                // distanceDisplay must be View visibility constants. Both labels share the same
                // textEnd() ellipsize mode.
                this.areaText.setVisibility(imageDistrictData.nameDisplay);
                this.areaText.setText(imageDistrictData.name);
                this.areaText.setMaxLines(imageDistrictData.nameMaxLine);
                this.areaText.setEllipsize(imageDistrictData.textEnd());
                this.distanceText.setVisibility(imageDistrictData.distanceDisplay);
                this.distanceText.setText(imageDistrictData.distance);
                this.distanceText.setMaxLines(imageDistrictData.displayMaxLine);
                this.distanceText.setEllipsize(imageDistrictData.textEnd());
                // The picture is loaded into the cached ImageView using this view's context.
                CollectionUtils2.loadImage(getContext(), imageDistrictData.getPoiImage(), this.imageView);
                setVisibility(View.VISIBLE);
                return;
            }
            // Null data only hides the tile; the previous text and image stay in the child views.
            setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops click callbacks, but the tracker binding
     * set in the constructor stays.
     */
    public void setOnImageContentClickListener(ImageContentClickListener imageContentClickListener) {
        this.clickListener = imageContentClickListener;
    }
}
