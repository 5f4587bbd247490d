/*
 * A LinearLayout that renders package description data as groups of titled sections. Construction
 * inflates a container layout into itself and keeps its title view and description container.
 * fillDescriptions then appends one inflated group view per group to that container, and
 * clearDescriptions removes every child after the container's first one so the data can be filled
 * in again. Inside a group, each section adds a title and each feature adds its name. The
 * feature's details follow either as plain text lines or, for enabled features, as paired strings
 * in a DetailTableLayout.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.DetailTableLayout;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionData;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionData.DescriptionGroup;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionData.DescriptionGroup.DescriptionSection;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionData.DescriptionGroup.DescriptionSection.DescriptionFeature;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class PackageDescriptionLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in initViews. Its first child survives clearDescriptions, and fillDescriptions appends
     * the group views after it.
     */
    public LinearLayout descriptionContainer;
    /**
     * Looked up in initViews but never written by any method here; since the field is public,
     * callers set its text directly.
     */
    public TextView titleView;

    public PackageDescriptionLayout(Context context) {
        super(context);
        // In all three constructors, a PatchProxy redirect replaces initViews, which leaves
        // descriptionContainer and titleView null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "db52dea1cc8dc8ad6bcb6dde3d6ee57e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "db52dea1cc8dc8ad6bcb6dde3d6ee57e", new Class[]{Context.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public PackageDescriptionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "6865162333adab4a175e59d7085239a6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "6865162333adab4a175e59d7085239a6", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public PackageDescriptionLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "b03be4ac5e82a95f733037ee1208d109", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "b03be4ac5e82a95f733037ee1208d109", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initViews();
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cc428f38910895aaf4c179e6ffc57cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cc428f38910895aaf4c179e6ffc57cb", new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated views under this layout, so the
        // findViewById calls that follow search them.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__layout_hotelx_package_description_container, this);
        this.descriptionContainer = (LinearLayout) findViewById(R.id.description_container);
        this.titleView = (TextView) findViewById(R.id.title);
    }

    public final void clearDescriptions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86a7adf8572673b4baca6d983177a416", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86a7adf8572673b4baca6d983177a416", new Class[0], Void.TYPE);
        } else if (this.descriptionContainer != null) {
            // Keeps the first child and removes all the descriptions after it
            this.descriptionContainer.removeViews(1, this.descriptionContainer.getChildCount() - 1);
        }
    }

    public final void fillDescriptions(PackageDescriptionData packageDescriptionData) {
        if (PatchProxy.isSupport(new Object[]{packageDescriptionData}, this, changeQuickRedirect, false, "54da96e331b30a71865289881ef756ef", 4611686018427387904L, new Class[]{PackageDescriptionData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{packageDescriptionData}, this, changeQuickRedirect, false, "54da96e331b30a71865289881ef756ef", new Class[]{PackageDescriptionData.class}, Void.TYPE);
            return;
        }
        // Groups are appended after whatever the container already holds, so calling this twice
        // without clearDescriptions in between shows every group twice.
        for (DescriptionGroup descriptionGroup : packageDescriptionData.groups) {
            // Each group view is inflated without a parent, filled, and then attached to
            // descriptionContainer at the end of the loop body.
            LinearLayout groupLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__layout_hotelx_package_description, null);
            ((TextView) groupLayout.findViewById(R.id.category)).setText(descriptionGroup.title);
            LinearLayout contentContainer = (LinearLayout) groupLayout.findViewById(R.id.content_container);
            // Every section title except the first one gets a top padding
            boolean addPadding = false;
            for (DescriptionSection descriptionSection : descriptionGroup.sections) {
                TextView sectionTitle = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__layout_hotelx_package_description_out_title, null);
                if (addPadding) {
                    // setPadding also sets left, right and bottom to 0, replacing any padding the
                    // inflated title layout had on those sides.
                    sectionTitle.setPadding(0, BaseConfig.dp2px(14), 0, 0);
                } else {
                    addPadding = true;
                }
                sectionTitle.setText(descriptionSection.title);
                contentContainer.addView(sectionTitle);
                for (DescriptionFeature descriptionFeature : descriptionSection.features) {
                    TextView featureName = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__layout_hotelx_package_description_inner_title, null);
                    featureName.setText(descriptionFeature.name);
                    contentContainer.addView(featureName);
                    // Disabled features show each detail string as its own text line, in order and
                    // without pairing. An enabled feature with an odd number of details shows only
                    // its name line, because neither branch below runs for it.
                    if (!descriptionFeature.enabled) {
                        for (String detail : descriptionFeature.details) {
                            TextView detailView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__layout_hotelx_package_description_content, null);
                            detailView.setText(detail);
                            contentContainer.addView(detailView);
                        }
                    } else if (descriptionFeature.details.size() % 2 == 0) {
                        // Details come in pairs that are shown as "key ：value" rows of a table
                        ArrayList arrayList = new ArrayList();
                        StringBuffer stringBuffer = new StringBuffer();
                        // For details [Breakfast, Included, Parking, Free], even indexes append
                        // the item plus " ：" and odd indexes close the entry. This gives the two
                        // strings "Breakfast ：Included" and "Parking ：Free", and a fresh buffer
                        // starts after each pair.
                        for (int i = 0; i < descriptionFeature.details.size(); i++) {
                            stringBuffer.append(descriptionFeature.details.get(i));
                            if (i % 2 == 1) {
                                arrayList.add(stringBuffer.toString());
                                stringBuffer = new StringBuffer();
                            } else {
                                stringBuffer.append(" ：");
                            }
                        }
                        // The table is inflated without a parent and receives every pair string in
                        // a single addTextViews call before it is attached.
                        DetailTableLayout detailTableLayout = (DetailTableLayout) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__layout_hotelx_package_description_detail_table, null);
                        detailTableLayout.addTextViews(arrayList);
                        contentContainer.addView(detailTableLayout);
                    }
                }
            }
            this.descriptionContainer.addView(groupLayout);
        }
    }
}
