/*
 * A horizontal list-row view that inflates a deal item layout into itself and exposes the inflated
 * child views, an image size and two resolved colors as public fields. The constructor runs init
 * once to look all of these up, so the fields are set by the time construction returns.
 * buildLabels does not touch the views: it merges a deal's campaign tags and package labels into
 * one label list.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.hoteltrip.list.bean.TripPackageLabel;
import com.meituan.android.travel.hoteltrip.list.widget.TripPackageDealLabelBlock;
import com.meituan.android.travel.utils.DealDiscountUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class JJDealView extends LinearLayout {


    public boolean flag;
    public ImageView image;
    public TextView brand;
    public TextView solds;
    public TextView distance;
    public TripPackageDealLabelBlock labelBlock;
    public TextView extend;
    public TextView price;
    public TextView originalPrice;
    public int imageWidth;
    public int imageHeight;
    public View distanceDivider;
    public int redColor;
    public int greenColor;
    public Context context;
    private View rootView;
    /**
     * Static and shared by every instance. Each method first asks PatchProxy whether a replacement
     * is registered here; if one is, it dispatches to it and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public JJDealView(Context context, boolean hasImage) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Byte((byte) 1)}, this, changeQuickRedirect, false, "a617fe3b2daf17073e880bd35e017c95", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte((byte) 1)}, this, changeQuickRedirect, false, "a617fe3b2daf17073e880bd35e017c95", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.flag = false;
        this.flag = true;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4a1886a0d0e2cd90ba02f67308babaa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4a1886a0d0e2cd90ba02f67308babaa", new Class[0], Void.TYPE);
            return;
        }
        this.context = getContext();
        LayoutInflater inflater = LayoutInflater.from(this.context);
        setBackgroundDrawable(getResources().getDrawable(R.drawable.trip_travel__listitem_background));
        setPadding(BaseConfig.dp2px(12), BaseConfig.dp2px(10), BaseConfig.dp2px(12), BaseConfig.dp2px(10));
        setOrientation(HORIZONTAL);
        // Passing this as root attaches the inflated layout to this view, and inflate then returns
        // this. So rootView is the view itself, and the lookups below search its new children.
        rootView = inflater.inflate(R.layout.trip_travel__jj_listitem_deal, this);
        this.image = (ImageView) this.rootView.findViewById(R.id.image);
        this.brand = (TextView) this.rootView.findViewById(R.id.brand);
        this.price = (TextView) this.rootView.findViewById(R.id.price);
        this.originalPrice = (TextView) this.rootView.findViewById(R.id.original_price);
        this.solds = (TextView) this.rootView.findViewById(R.id.solds);
        this.distance = (TextView) this.rootView.findViewById(R.id.distance);
        this.labelBlock = (TripPackageDealLabelBlock) this.rootView.findViewById(R.id.trip_package_label_block);
        this.extend = (TextView) this.rootView.findViewById(R.id.extend);
        this.distanceDivider = this.rootView.findViewById(R.id.distance_divider);
        // The image size is converted from 102 by 98 dp to pixels once per instance.
        this.imageWidth = BaseConfig.dp2px(102);
        this.imageHeight = BaseConfig.dp2px(98);
        // Resolved once here, so the fields hold plain color ints rather than resource ids.
        this.redColor = getResources().getColor(R.color.trip_travel__red4);
        this.greenColor = getResources().getColor(R.color.trip_travel__green);
    }

    /**
     * Returns a new list and never null. It holds one label per campaign tag first, then every
     * package label in its existing order. For example, with two campaigns and one package label
     * the result has three entries, and the first two are typed -1.
     */
    public List<TripPackageLabel> buildLabels(TravelDealBean deal) {
        if (PatchProxy.isSupport(new Object[]{deal}, this, changeQuickRedirect, false, "ec66f0ee8f775e8e76948396dfec7615", 4611686018427387904L, new Class[]{TravelDealBean.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{deal}, this, changeQuickRedirect, false, "ec66f0ee8f775e8e76948396dfec7615", new Class[]{TravelDealBean.class}, List.class);
        }
        List<TripPackageLabel> labels = new ArrayList();
        // deal and deal.deal must be non-null. A null or empty campaigns list adds nothing.
        List<DealDiscountUtils.DealDiscount> dds = deal.deal.campaigns;
        if (!CollectionUtils2.isEmpty(dds)) {
            for (int i = 0; i < dds.size(); i++) {
                TripPackageLabel label = new TripPackageLabel();
                // Each campaign-derived label gets type -1 and a name; no other field is set here.
                label.type = -1;
                label.name = dds.get(i).tag;
                labels.add(label);
            }
        }
        if (!CollectionUtils2.isEmpty(deal.packageLabels)) {
            // addAll adds the same label objects, so the returned list shares them with the deal.
            labels.addAll(deal.packageLabels);
        }
        return labels;
    }
}
