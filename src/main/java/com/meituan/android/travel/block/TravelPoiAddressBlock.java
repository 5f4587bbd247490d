/*
 * Shows a POI address row with a location icon and opens the map screen for the POI when tapped.
 * initView inflates the layout into this block and registers the block as click listener for the
 * root and the address text. onClick checks the view id, a non-null poi and a valid coordinate
 * pair before starting the map intent. Callers fill the public poi field and call setAddress.
 */
package com.meituan.android.travel.block;

import com.meituan.android.travel.utils.TravelUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.GsonProvider;
import com.meituan.android.base.ui.widget.CopiedTextView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.LocationUtils;

public class TravelPoiAddressBlock extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public, so other code can reach the address text view directly.
     */
    public CopiedTextView addressView;
    private View rootView;
    /**
     * Assigned by callers. While it is null, every tap is ignored.
     */
    public TravelPoi poi;

    public TravelPoiAddressBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "7dd5aec035e70a3b8f4d808207f64d53", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "7dd5aec035e70a3b8f4d808207f64d53", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public TravelPoiAddressBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1b01d1e87f443fe161d964f85178cce9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1b01d1e87f443fe161d964f85178cce9", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19ca071ab3beba9efbcbebec0ce4d99e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19ca071ab3beba9efbcbebec0ce4d99e", new Class[0], Void.TYPE);
            return;
        }
        try {
            if (!isInEditMode()) {
                // With a parent given, inflate attaches to it and returns that parent. So rootView
                // is this block, and the listener below is set on the block itself.
                this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__poi_address_block, this);
                if (this.rootView == null) {
                    throw new NullPointerException("PoiAddressBlock root can not been null");
                }
                this.rootView.setOnClickListener(this);
                this.addressView = (CopiedTextView) this.rootView.findViewById(R.id.addr);
                Drawable drawable = getResources().getDrawable(R.drawable.trip_travel__poi_detail_adrress_icon_new);
                // The icon is bounded to 15x17dp and drawn left of the text with a 10dp gap.
                drawable.setBounds(0, 0, BaseConfig.dp2px(15), BaseConfig.dp2px(17));
                this.addressView.setCompoundDrawables(drawable, null, null, null);
                this.addressView.setCompoundDrawablePadding(BaseConfig.dp2px(10));
                this.addressView.setOnClickListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAddress(String address) {
        if (PatchProxy.isSupport(new Object[]{address}, this, changeQuickRedirect, false, "b44a599cba0fcd003704c99d452e099e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address}, this, changeQuickRedirect, false, "b44a599cba0fcd003704c99d452e099e", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(address)) {
            // The format receives the new address and the text already in the view. A second call
            // therefore builds on the output of the first. Null or empty addresses change nothing.
            this.addressView.setText(getResources().getString(R.string.trip_travel__format_address, new Object[]{address, this.addressView.getText().toString()}));
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "84f2c33471ea8b5c30ad6b4edcb8c8fc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "84f2c33471ea8b5c30ad6b4edcb8c8fc", new Class[]{View.class}, Void.TYPE);
        } else {
            int id = view.getId();
            // Only views with the address id or the address-phone layout id act, and only once poi
            // is set.
            if ((id == R.id.addr || id == R.id.addr_phone_layout) && this.poi != null) {
                // The analytics event is sent before the coordinate check, so it fires even when
                // no map opens.
                AnalyseUtils.gaEvent(AnalyseUtils.getStrings(getContext(), new int[]{R.string.ga_category_poidetail, R.string.ga_action_jump_map}));
                // Coordinates are checked as one "lat,lng" string. An invalid pair opens nothing.
                if (LocationUtils.isValidLatLng(this.poi.getLat() + "," + this.poi.getLng())) {
                    Intent intent = new Intent("com.meituan.android.intent.action.poi_map");
                    // The POI goes through TravelUtils.toPoi and is passed as JSON in the "poi"
                    // extra of an implicit intent.
                    intent.putExtra("poi", GsonProvider.gson.toJson(TravelUtils.toPoi(this.poi)));
                    getContext().startActivity(intent);
                }
            }
        }
    }
}
