/*
 * Buy bar for a tour deal whose booking date is a plain field. It inflates the same buy bar layout
 * as DealBuyBarAgencyBlock and, on a buy tap, opens the tour order screen. Callers fill dealId,
 * bookDate and stid and may set a result starter. onBuyClick reads them when it runs and picks
 * startForResult or startActivity depending on whether a starter is set.
 */
package com.meituan.android.travel.dealdetail.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.ActivityResultListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealBuyBarBlock extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Button buyButton;
    /**
     * 0 means no date. onBuyClick then sends -1 instead.
     */
    public long bookDate;
    /**
     * Defaults to 0, and onBuyClick does nothing while it is 0. Negative values still pass that
     * check.
     */
    public long dealId;
    private ActivityResultListener resultStarter;
    public TextView originPriceView;
    public TextView priceView;
    public String stid;
    public TextView timeView;

    public void setStartActivityForResult(ActivityResultListener markerInterface) {
        this.resultStarter = markerInterface;
    }

    /**
     * Only the Context constructor is declared. LayoutInflater needs the (Context, AttributeSet)
     * form, so this view can only be built in code.
     */
    public DealBuyBarBlock(Context context) {
        super(context);
        Object[] params = {context};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "2d28370ba59af358e5422ed4fe723232", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2d28370ba59af358e5422ed4fe723232", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        Object[] initParams = new Object[0];
        if (PatchProxy.isSupport(initParams, this, changeQuickRedirect, false, "86dc3ff9edb5df05f203b0b2f839dfe9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86dc3ff9edb5df05f203b0b2f839dfe9", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__view_tour_deal_buy_bar_block_mt, this, true);
            this.priceView = (TextView) findViewById(R.id.price);
            this.originPriceView = (TextView) findViewById(R.id.origin_price);
            this.timeView = (TextView) findViewById(R.id.time);
            this.buyButton = (Button) findViewById(R.id.buy);
            // The listener holds this block, so a tap sees the fields as they are at tap time.
            this.buyButton.setOnClickListener(BuyBarBlockClickListener.create(this));
        }
    }

    /**
     * Example: dealId 55 with bookDate 0 sends dealId 55 and bookDate -1. Any nonzero bookDate is
     * sent unchanged.
     */
    public static void onBuyClick(DealBuyBarBlock dealBuyBarBlock, View view) {
        Object[] params = {dealBuyBarBlock, view};
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "e01e84c8509ba8fa1ace0d8aed1efbbe", 4611686018427387904L, new Class[]{DealBuyBarBlock.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealBuyBarBlock, view}, null, changeQuickRedirect, true, "e01e84c8509ba8fa1ace0d8aed1efbbe", new Class[]{DealBuyBarBlock.class, View.class}, Void.TYPE);
        } else if (dealBuyBarBlock.dealId != 0) {
            // -1 when no book date is set
            long bookDate = -1;
            if (dealBuyBarBlock.bookDate != 0) {
                bookDate = dealBuyBarBlock.bookDate;
            }
            if (!TextUtils.isEmpty(dealBuyBarBlock.stid)) {
                // The global stid gets the "_g2" suffix before the order screen opens.
                BaseConfig.setStid(String.format("%s_g2", dealBuyBarBlock.stid));
            }
            UriUtils.Builder builder = new UriUtils.Builder("mtp/group/tour/order").appendParam("dealId", dealBuyBarBlock.dealId).appendParam("bookDate", bookDate);
            if (dealBuyBarBlock.resultStarter != null) {
                // The order screen reports back under request code 4.
                dealBuyBarBlock.resultStarter.startForResult(builder.toIntent(), 4);
            } else {
                dealBuyBarBlock.getContext().startActivity(builder.toIntent());
            }
        }
    }
}
