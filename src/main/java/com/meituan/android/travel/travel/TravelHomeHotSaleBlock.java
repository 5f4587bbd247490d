/*
 * Builds the hot-sale deals section of the travel home page. The constructor inflates the layout
 * and wires the hotMore button, which logs the click and opens the hot-sale list screen for this
 * block's cityId, cityName and title. moreClickListener routes clicks to onDealClick, which turns
 * a view tag into a pager position, looks the deal up in the HotSalePagerAdapter and opens the
 * deal page. The anonymous listener reads the block's fields through the static accessors.
 */
package com.meituan.android.travel.travel;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.base.util.ParseUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.TravelHotSaleDeal;
import com.meituan.android.travel.utils.EventTracker;
import com.meituan.android.travel.utils.TravelRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

public class TravelHomeHotSaleBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tracker used by both the deal click path and the more click path. It is private, so the
     * anonymous listener reaches it through getTracker.
     */
    private EventTracker analytics;
    /**
     * Forwarded unchanged to the list screen. A value of -1 makes that screen fall back to the
     * current city and its name.
     */
    long cityId;
    String cityName;
    View.OnClickListener moreClickListener;
    /**
     * Title for the list screen. When it is null or empty, the launcher substitutes a fixed
     * default.
     */
    String title;

    public static EventTracker getTracker(TravelHomeHotSaleBlock travelHomeHotSaleBlock) {
        return travelHomeHotSaleBlock.analytics;
    }

    public static long getCityId(TravelHomeHotSaleBlock travelHomeHotSaleBlock) {
        return travelHomeHotSaleBlock.cityId;
    }

    public static String getCityName(TravelHomeHotSaleBlock travelHomeHotSaleBlock) {
        return travelHomeHotSaleBlock.cityName;
    }

    public static String getTitle(TravelHomeHotSaleBlock travelHomeHotSaleBlock) {
        return travelHomeHotSaleBlock.title;
    }

    // Handles a click on a hot-sale deal; the view's tag holds the deal's position in the pager.
    public static void onDealClick(TravelHomeHotSaleBlock travelHomeHotSaleBlock, View view) {
        if (PatchProxy.isSupport(new Object[]{travelHomeHotSaleBlock, view}, null, changeQuickRedirect, true, "644eff8a4f4fc7d2b0498c8b8889864f", 4611686018427387904L, new Class[]{TravelHomeHotSaleBlock.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelHomeHotSaleBlock, view}, null, changeQuickRedirect, true, "644eff8a4f4fc7d2b0498c8b8889864f", new Class[]{TravelHomeHotSaleBlock.class, View.class}, Void.TYPE);
            return;
        }
        // A null tag ends the click without logging or navigation.
        Object tag = view.getTag();
        if (tag != null) {
            // The tag is parsed through its string form, with 0 passed as the fallback. An Integer
            // 3 and a String "3" both give position 3.
            int position = ParseUtils.parseInt(String.valueOf(tag), 0);
            // Requires the pager's adapter to be a HotSalePagerAdapter and the position to be
            // valid for it. The deal it returns feeds both the analytics and the deal link.
            TravelHotSaleDeal deal = ((HotSalePagerAdapter) ((ViewPager) travelHomeHotSaleBlock.findViewById(R.id.hotSalePager)).getAdapter()).getDeal(position);
            // The mge value is 1-based while the track value below is 0-based. The first deal
            // reports 1 here and 0 there.
            AnalyseUtils.mge(new String[]{travelHomeHotSaleBlock.getResources().getString(R.string.trip_travel__travel_home), travelHomeHotSaleBlock.getResources().getString(R.string.trip_travel__travel_home_hotsale_act), String.valueOf(position + 1), deal.brandName});
            travelHomeHotSaleBlock.analytics.track("popdeal", String.valueOf(position));
            // Opens the deal page through a deal URI carrying the deal id, its stid and channel,
            // and the fixed category 78.
            TravelRouter.startActivity(travelHomeHotSaleBlock.getContext(), new UriUtils.Builder("deal").appendParam("did", String.valueOf(deal.id)).appendParam("stid", deal.stid).appendParam("channel", deal.channel).appendParam("cid", "78").toIntent());
        }
    }

    public TravelHomeHotSaleBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "1b4f3ca4296c22ab5f77f03b4f90beea", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "1b4f3ca4296c22ab5f77f03b4f90beea", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.analytics = EventTracker.getInstance("lvyouhomepage");
        // Each click through this listener delegates to onDealClick with this block.
        this.moreClickListener = view -> onDealClick(this, view);
        // If this dispatch runs, the layout is not inflated and hotMore gets no listener.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c0fdab7621907826c59b442c5d03e52", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c0fdab7621907826c59b442c5d03e52", new Class[0], Void.TYPE);
        } else {
            // Attaching the layout to this block lets hotMore be found here and hotSalePager be
            // found in onDealClick. It also lets HotSalePageListener find the indicator.
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__layout_travel_home_hot_sale, this);
            findViewById(R.id.hotMore).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "601299bd5d96cc7560e9b5f09f7328f9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "601299bd5d96cc7560e9b5f09f7328f9", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // This event sends only the page and action strings, with no position or
                    // value.
                    AnalyseUtils.mge(new String[]{TravelHomeHotSaleBlock.this.getResources().getString(R.string.trip_travel__travel_home), TravelHomeHotSaleBlock.this.getResources().getString(R.string.trip_travel__travel_home_hotsale_more_act)});
                    TravelHomeHotSaleBlock.getTracker(TravelHomeHotSaleBlock.this).track("popdeal", "more");
                    // City and title are read at click time, so values set after construction are
                    // the ones passed to the list screen.
                    TravelHomeHotSaleListActivity.launch(TravelHomeHotSaleBlock.this.getContext(), TravelHomeHotSaleBlock.getCityId(TravelHomeHotSaleBlock.this), TravelHomeHotSaleBlock.getCityName(TravelHomeHotSaleBlock.this), TravelHomeHotSaleBlock.getTitle(TravelHomeHotSaleBlock.this));
                }
            });
        }
    }
}
