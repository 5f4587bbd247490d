/*
 * Builds a vertical column of product rows from a list of MotorModuleTabItemData. Each row shows
 * an image, an optional image tag, a title, a price and an optional book button, and opens the
 * item's uri when tapped. renderItems is the only entry point, and the source string passed to it
 * decides which tracking tag and bid the rows get and which bid is reported to ItemBuriedListener
 * on click. poiId is read while rows are built, so setPoiId must come before renderItems, while
 * the listener is read only when a click happens.
 */
package com.meituan.android.travel.poidetail.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.bean.MotorModuleTabItemData;
import com.meituan.android.travel.utils.NumberParser;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.TripLabelView;
import com.meituan.android.travel.widgets.TripPriceView;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

public class MotorModuleTabItemView extends LinearLayout {
    /**
     * Static hook passed to each PatchProxy.isSupport call in this class; when a check reports
     * support, accessDispatch runs instead of the code after it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String poiId;

    /**
     * Each row's click handler reads this field when the click happens, so it may be set before or
     * after renderItems.
     */
    private ItemBuriedListener itemBuriedListener;

    public interface ItemBuriedListener {
        void onBuried(String str, String str2);
    }

    public MotorModuleTabItemView(Context context) {
        // All setup happens in the two-argument constructor; the PatchProxy check here runs
        // afterwards.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "66665d72faf3f54955774323d30c5b27", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "66665d72faf3f54955774323d30c5b27", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public MotorModuleTabItemView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "d0fee299e0fd00e45650b425eed2ba56", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "d0fee299e0fd00e45650b425eed2ba56", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8034b377dd3f79e373c26f2fc724e3f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8034b377dd3f79e373c26f2fc724e3f", new Class[0], Void.TYPE);
        } else {
            // Only orientation is set here; rows are added later by renderItems.
            setOrientation(VERTICAL);
        }
    }

    /**
     * Fills this view with one item view per entry; returns null when the list is empty.
     */
    public final MotorModuleTabItemView renderItems(List<MotorModuleTabItemData> list, String str) {
        if (PatchProxy.isSupport(new Object[]{list, str}, this, changeQuickRedirect, false, "c18dec9fcd0e31e659f6c24d8e67f259", 4611686018427387904L, new Class[]{List.class, String.class}, MotorModuleTabItemView.class)) {
            return (MotorModuleTabItemView) PatchProxy.accessDispatch(new Object[]{list, str}, this, changeQuickRedirect, false, "c18dec9fcd0e31e659f6c24d8e67f259", new Class[]{List.class, String.class}, MotorModuleTabItemView.class);
        } else if (ToastUtils.isEmpty((Collection) list)) {
            return null;
        } else {
            // Clearing first means a second call replaces the rows instead of appending to them.
            removeAllViews();
            for (MotorModuleTabItemData motorModuleTabItemData : list) {
                // Null entries are skipped; a non-empty list whose entries are all null still
                // returns this, with no rows.
                if (motorModuleTabItemData != null) {
                    // attachToRoot is false so the row can be fully configured and then added with
                    // addView at the end of the iteration.
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__poi_detail_motor_goods_list_item, this, false);
                    // equals is called on str, so str must not be null. Only goodsList and tabList
                    // get a tracking tag and click bid; any other value still gets the extras
                    // below.
                    if (str.equals("goodsList")) {
                        IcebergTracker.bindTag(inflate, "travel_poi_detail_motor_module_goods_list_spTag");
                        IcebergTracker.clickEvent(inflate).bid("b_ocjcztol").channel("travel");
                    } else if (str.equals("tabList")) {
                        IcebergTracker.bindTag(inflate, "travel_poi_detail_motor_module_compound_list_spTag");
                        IcebergTracker.clickEvent(inflate).bid("b_x4y9np6a").channel("travel");
                    }
                    // The poi id is parsed for every row, with -1 passed as the fallback.
                    IcebergTracker.extras(inflate).setPoiId(NumberParser.parseLong(this.poiId, -1L)).setUri(motorModuleTabItemData.uri);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.item_img);
                    CollectionUtils2.loadImage(getContext(), motorModuleTabItemData.getImageUrl(), imageView);
                    TextView textView = (TextView) inflate.findViewById(R.id.item_tag);
                    if (motorModuleTabItemData.imageTag != null) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(motorModuleTabItemData.imageTag.text);
                        textView.setBackgroundColor(motorModuleTabItemData.imageTag.getBackgroundColor(R.color.trip_travel__destination_block_item_tag_bg));
                        // The argument -1 as an ARGB int is opaque white (0xFFFFFFFF).
                        textView.setTextColor(motorModuleTabItemData.imageTag.getColor(-1));
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                    ((TextView) inflate.findViewById(R.id.item_name)).setText(motorModuleTabItemData.title);
                    TripPriceView tripPriceView = (TripPriceView) inflate.findViewById(R.id.item_price);
                    // The original price is hidden and the suffix is shown at 11sp, converted to
                    // pixels for the current screen, before the price itself is set.
                    tripPriceView.setOriginPriceVisible(false);
                    tripPriceView.setPriceSuffixVisible(true);
                    tripPriceView.setPriceSuffixTextSize(DimenUtils.spToPx(getContext(), 11.0f));
                    tripPriceView.setPrice(motorModuleTabItemData.price);
                    TripLabelView tripLabelView = (TripLabelView) inflate.findViewById(R.id.item_trip_label);
                    if (motorModuleTabItemData.bookButton != null) {
                        tripLabelView.setVisibility(View.VISIBLE);
                        // The label text is 13sp, with 6dp left and right padding and 4dp top and
                        // bottom padding; at density 2.0 that is about 12px and 8px.
                        tripLabelView.setLabSize(DimenUtils.spToPx(getContext(), 13.0f));
                        tripLabelView.setData(motorModuleTabItemData.bookButton);
                        int horizontalPadding = DimenUtils.dpToPx(getContext(), 6.0f);
                        int verticalPadding = DimenUtils.dpToPx(getContext(), 4.0f);
                        tripLabelView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    } else {
                        tripLabelView.setVisibility(View.GONE);
                    }
                    // Final copies let the anonymous click listener capture the source string and
                    // this iteration's item.
                    final String str2 = str;
                    final MotorModuleTabItemData motorModuleTabItemData2 = motorModuleTabItemData;
                    inflate.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "20309260288522a5f357c170e2b92722", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "20309260288522a5f357c170e2b92722", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            if (MotorModuleTabItemView.this.itemBuriedListener != null) {
                                // Reports the bid that matches the source, together with the
                                // item's uri; any other source reports nothing.
                                if (str2.equalsIgnoreCase("goodsList")) {
                                    MotorModuleTabItemView.this.itemBuriedListener.onBuried("b_ocjcztol", motorModuleTabItemData2.uri);
                                } else if (str2.equalsIgnoreCase("tabList")) {
                                    MotorModuleTabItemView.this.itemBuriedListener.onBuried("b_x4y9np6a", motorModuleTabItemData2.uri);
                                }
                            }
                            // The uri opens on every click, whether or not a listener is set or
                            // the source matched.
                            CollectionUtils2.openUri(MotorModuleTabItemView.this.getContext(), motorModuleTabItemData2.uri);
                        }
                    });
                    addView(inflate);
                }
            }
            // Returning this instead of null lets callers tell the empty case apart and use the
            // filled view directly.
            return this;
        }
    }

    public void setPoiId(String str) {
        this.poiId = str;
    }

    public void setOnItemViewBuriedListener(ItemBuriedListener itemBuriedListener) {
        this.itemBuriedListener = itemBuriedListener;
    }
}
