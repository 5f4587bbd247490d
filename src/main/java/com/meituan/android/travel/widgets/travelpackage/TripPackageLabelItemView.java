/*
 * Shows one package label as a single inflated TextView, with its text taken from the label's name
 * and its background and text colour chosen by the label's type. A caller builds the view, which
 * inflates the item layout into itself, and then calls setLabel. setLabel stores the label and
 * redraws it at once through drawUI, so the shown text matches the stored label after every call.
 * Each constructor and method first asks PatchProxy whether a patch is registered for it and, if
 * so, passes the call to accessDispatch.
 */
package com.meituan.android.travel.widgets.travelpackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.list.bean.TripPackageLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TripPackageLabelItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private TextView labelView;

    private TripPackageLabel label;

    public TripPackageLabelItemView(Context context) {
        this (context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2303363ec104a4bc6077151a13468cf7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2303363ec104a4bc6077151a13468cf7", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TripPackageLabelItemView(Context context, AttributeSet attrs) {
        this (context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "835a1be9ad1ef356897e1e92c117cb01", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "835a1be9ad1ef356897e1e92c117cb01", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * The other two constructors end up here. When the patch check dispatches, this constructor
     * returns before the layout is inflated, so labelView is never looked up.
     */
    public TripPackageLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "f8de61801d8cf8e73cc4725000428c95", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "f8de61801d8cf8e73cc4725000428c95", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        this.context = context;
        // Inflating with attachToRoot set to true makes the item layout's views children of this
        // LinearLayout, so the findViewById call below can reach the package_label TextView.
        LayoutInflater.from(context).inflate(R.layout.trip_travel__hotel_package_label_item, this, true);

        labelView = (TextView) findViewById(R.id.package_label);
    }

    /**
     * The label must be non-null, because drawUI reads its name and type without checking. Calling
     * this again with another label restyles the same TextView in place.
     */
    public void setLabel(TripPackageLabel label) {
        if (PatchProxy.isSupport(new Object[]{label}, this, changeQuickRedirect, false, "99147d2752d0630bcadfcfa122566a02", 4611686018427387904L, new Class[]{TripPackageLabel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label}, this, changeQuickRedirect, false, "99147d2752d0630bcadfcfa122566a02", new Class[]{TripPackageLabel.class}, Void.TYPE);
            return;
        }

        this.label = label;
        drawUI();
    }

    /**
     * Sets the text first, then picks a style by type. Types -1, 4 and 5 each set a matching
     * background drawable and text colour. Any other type, such as 0, changes only the text and
     * keeps whatever background and colour the TextView already had, either from the layout or
     * from an earlier label shown on this view.
     */
    private void drawUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c441f070f0f31b30b233c58df9ac0e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c441f070f0f31b30b233c58df9ac0e0", new Class[0], Void.TYPE);
            return;
        }
        labelView.setText(label.name);
        switch (label.type) {
            case -1:
                // 红底白字标签
                labelView.setBackground(getResources().getDrawable(R.drawable.trip_travel__hotel_bg_label_trip_package_all_red));
                labelView.setTextColor(getResources().getColor(R.color.trip_travel__hotel_package_label_white));
                break;
            case 4:
                // 蓝色标签
                labelView.setBackground(getResources().getDrawable(R.drawable.trip_travel__hotel_bg_label_trip_package_blue));
                labelView.setTextColor(getResources().getColor(R.color.trip_travel__hotel_package_label_blue));
                break;
            case 5:
                // 红色标签
                labelView.setBackground(getResources().getDrawable(R.drawable.trip_travel__hotel_bg_label_trip_package_red));
                labelView.setTextColor(getResources().getColor(R.color.trip_travel__hotel_package_label_red));
                break;
            default:
                break;
        }
    }
}
