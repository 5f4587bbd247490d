/*
 * Bottom buy bar for a package tour deal: it inflates a layout with price, original price, time
 * and a buy button, and a buy tap opens the tour order screen for the current deal. Callers fill
 * the public fields dealId, stid and tourDeal, and may set a result starter. The static onBuyClick
 * reads those fields when it runs, not when the view is built. Each constructor and onBuyClick
 * first asks PatchProxy whether a replacement is registered; if one is, the call is handed over
 * and the body is skipped.
 */
package com.meituan.android.travel.dealdetail.block;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.utils.ActivityResultListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealBuyBarAgencyBlock extends FrameLayout {
    /**
     * Static, so one value applies to every instance. It is passed to PatchProxy before each body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Button buyButton;
    /**
     * onBuyClick ignores taps while this is zero or negative. Constructors set it to -1, so a
     * block whose id was never assigned does nothing.
     */
    public long dealId;
    /**
     * When set, the order screen is started through it with request code 4, so the host gets the
     * result. When null, onBuyClick falls back to a plain startActivity on the view's context.
     */
    private ActivityResultListener resultStarter;
    public TextView originPriceView;
    public TextView priceView;
    /**
     * If non-empty, a tap sets the global stid to this value plus "_g2" before navigating; for
     * example "abc" becomes "abc_g2".
     */
    public String stid;
    /**
     * Source of the bookDate sent with the order. A null value sends -1.
     */
    public PackageTourDeal.ExtraParams tourDeal;
    public TextView timeView;

    public void setStartActivityForResult(ActivityResultListener markerInterface) {
        this.resultStarter = markerInterface;
    }

    public DealBuyBarAgencyBlock(Context context) {
        super(context);
        Object[] params = {context};
        // If PatchProxy reports a replacement for this constructor, the call is forwarded and
        // nothing below runs. The view fields then stay null and dealId keeps its default of 0.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "132d24e10c2afd0598b774bf5bdba061", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "132d24e10c2afd0598b774bf5bdba061", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.dealId = -1L;
        Object[] initParams = new Object[0];
        // A second PatchProxy check guards the shared view setup. If it takes over, no layout is
        // inflated here.
        if (PatchProxy.isSupport(initParams, this, changeQuickRedirect, false, "259b23c00e3c053fc35821e7baf51347", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "259b23c00e3c053fc35821e7baf51347", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            // isInEditMode is true in the layout editor preview, so inflation is skipped there.
            // attachToRoot is true, so the layout becomes this FrameLayout's children and
            // findViewById below searches them.
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__view_tour_deal_buy_bar_block_mt, this, true);
            this.priceView = (TextView) findViewById(R.id.price);
            this.originPriceView = (TextView) findViewById(R.id.origin_price);
            this.timeView = (TextView) findViewById(R.id.time);
            this.buyButton = (Button) findViewById(R.id.buy);
            // The listener is built around this block, so a tap can use fields that are assigned
            // after construction.
            this.buyButton.setOnClickListener(AgencyBlockClickListener.create(this));
        }
    }

    /**
     * Same steps as the Context-only constructor, in the form LayoutInflater uses when the view
     * comes from XML.
     */
    public DealBuyBarAgencyBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] params = {context, attributeSet};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "a32083091cb9a8ca8e8ef6a035668d78", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "a32083091cb9a8ca8e8ef6a035668d78", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.dealId = -1L;
        Object[] initParams = new Object[0];
        if (PatchProxy.isSupport(initParams, this, changeQuickRedirect, false, "259b23c00e3c053fc35821e7baf51347", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "259b23c00e3c053fc35821e7baf51347", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__view_tour_deal_buy_bar_block_mt, this, true);
            this.priceView = (TextView) findViewById(R.id.price);
            this.originPriceView = (TextView) findViewById(R.id.origin_price);
            this.timeView = (TextView) findViewById(R.id.time);
            this.buyButton = (Button) findViewById(R.id.buy);
            this.buyButton.setOnClickListener(AgencyBlockClickListener.create(this));
        }
    }

    /**
     * Same steps again, with a default style attribute passed to FrameLayout.
     */
    public DealBuyBarAgencyBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] params = {context, attributeSet, Integer.valueOf(i)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "17f363d82d70232b3f5f3f8a03c9d7eb", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "17f363d82d70232b3f5f3f8a03c9d7eb", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.dealId = -1L;
        Object[] initParams = new Object[0];
        if (PatchProxy.isSupport(initParams, this, changeQuickRedirect, false, "259b23c00e3c053fc35821e7baf51347", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "259b23c00e3c053fc35821e7baf51347", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__view_tour_deal_buy_bar_block_mt, this, true);
            this.priceView = (TextView) findViewById(R.id.price);
            this.originPriceView = (TextView) findViewById(R.id.origin_price);
            this.timeView = (TextView) findViewById(R.id.time);
            this.buyButton = (Button) findViewById(R.id.buy);
            this.buyButton.setOnClickListener(AgencyBlockClickListener.create(this));
        }
    }

    /**
     * Builds the order request from the block's fields at tap time. It does nothing when dealId is
     * not positive, such as the -1 set by the constructors.
     */
    public static void onBuyClick(DealBuyBarAgencyBlock dealBuyBarAgencyBlock, View view) {
        Object[] params = {dealBuyBarAgencyBlock, view};
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "dbdb893e02cbae65cd3d0c9268bea508", 4611686018427387904L, new Class[]{DealBuyBarAgencyBlock.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealBuyBarAgencyBlock, view}, null, changeQuickRedirect, true, "dbdb893e02cbae65cd3d0c9268bea508", new Class[]{DealBuyBarAgencyBlock.class, View.class}, Void.TYPE);
        } else if (dealBuyBarAgencyBlock.dealId <= 0) {
        } else {
            // -1 when no tour deal date is selected
            long bookDate = -1;
            if (dealBuyBarAgencyBlock.tourDeal != null) {
                // The timestamp is copied whatever its value. DealBuyBarBlock instead maps a zero
                // date to -1.
                bookDate = dealBuyBarAgencyBlock.tourDeal.timestamp;
            }
            if (!TextUtils.isEmpty(dealBuyBarAgencyBlock.stid)) {
                // BaseConfig.setStid changes global state, and it runs before the order screen is
                // started.
                BaseConfig.setStid(String.format("%s_g2", dealBuyBarAgencyBlock.stid));
            }
            // For example, dealId 123 with no tourDeal adds dealId=123 and bookDate=-1 as
            // parameters of the order route.
            UriUtils.Builder builder = new UriUtils.Builder("mtp/group/tour/order").appendParam("dealId", dealBuyBarAgencyBlock.dealId).appendParam("bookDate", bookDate);
            if (dealBuyBarAgencyBlock.resultStarter != null) {
                // The order screen reports back under request code 4.
                dealBuyBarAgencyBlock.resultStarter.startForResult(builder.toIntent(), 4);
            } else {
                // Without a result starter, the view's own context starts the screen, and no
                // result comes back through this block.
                dealBuyBarAgencyBlock.getContext().startActivity(builder.toIntent());
            }
        }
    }
}
