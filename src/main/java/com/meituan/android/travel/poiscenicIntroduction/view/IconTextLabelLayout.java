/*
 * Builds one child view per item for a wrapping label layout: each item must be a
 * FacilityTrafficTextConfig, whose text is loaded as an image into the icon and whose hint becomes
 * the label. Each call first goes through the PatchProxy check, which can take over the method and
 * return its own view instead.
 */
package com.meituan.android.travel.poiscenicIntroduction.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.block.common.WrapLabelLayout;
import com.meituan.android.travel.poiscenicIntroduction.block.facilitytraffic.FacilityTrafficTitleProvider;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IconTextLabelLayout extends WrapLabelLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final View createView(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "f6f8c3d0799e17c0a5c85e34031938d0", 4611686018427387904L, new Class[]{FacilityTrafficTitleProvider.FacilityTrafficTextConfig.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "f6f8c3d0799e17c0a5c85e34031938d0", new Class[]{FacilityTrafficTitleProvider.FacilityTrafficTextConfig.class}, View.class);
        }
        // Inflated with a null root, so the view comes back unattached and without layout params
        // from the XML root; the caller adds it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.trip_travel__facility_traffic_item, null);
        TextView txtView = (TextView) itemView.findViewById(R.id.facility_traffic_item_name);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.facility_traffic_icon);
        // Any other item type fails here with a ClassCastException.
        FacilityTrafficTitleProvider.FacilityTrafficTextConfig config = (FacilityTrafficTitleProvider.FacilityTrafficTextConfig) item;
        CollectionUtils2.loadImage(context, config.text, imageView);
        txtView.setIncludeFontPadding(false);
        txtView.setText(config.hint);
        return itemView;
    }

    protected IconTextLabelLayout() {
        super(null);
    }
}
