/*
 * Builds a white vertical container for one search result's hung deals and the rows that describe
 * them. The constructor stores the item data and sets orientation, layout params and 5dp vertical
 * padding. buildDescView inflates a 26dp-high row for one description, styles its tag and colors
 * marked ranges of its text, and returns the row without adding it. setListener makes a tap on the
 * whole container report the stored item data to the caller's listener. The generic PoiData is
 * never inspected here, only handed back on click. Every method first checks PatchProxy.isSupport
 * and, when it is true, dispatches through PatchProxy.accessDispatch instead of running its body.
 */
package com.meituan.android.travel.search.searchresult.block;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.fatherson.view.FatherSonTagStyler;
import com.meituan.android.travel.search.searchresult.bean.TravelOptimizationSearchResultData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.metrics.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

public class TravelSearchResultHangDealBlock<PoiData> extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Item data given at construction; onClick passes it to the listener unchanged.
     */
    private PoiData poiData;

    /**
     * Two PatchProxy checks run in sequence. The first can take over the whole constructor before
     * poiData is set. The second runs after poiData is stored, so if it redirects, poiData is set
     * but orientation, background, layout params and padding stay at their defaults.
     */
    public TravelSearchResultHangDealBlock(Context context, PoiData poiData) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, poiData}, this, changeQuickRedirect, false, "5e9b0c5a05c1231c66f54c1de4d3bac0", 6917529027641081856L, new Class[]{Context.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, poiData}, this, changeQuickRedirect, false, "5e9b0c5a05c1231c66f54c1de4d3bac0", new Class[]{Context.class, Object.class}, Void.TYPE);
            return;
        }
        this.poiData = poiData;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b16cfeb55ba0b56d2150f856bfde4e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b16cfeb55ba0b56d2150f856bfde4e6", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        // The layout params are match_parent wide and wrap_content tall.
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, BaseConfig.dp2px(5), 0, BaseConfig.dp2px(5));
    }

    /**
     * A null hangDeals yields null, so callers must handle a missing row. The row is inflated
     * without a parent, so its layout params are set here: full width by 26dp. Example: descsText
     * "Open today" with one colorIndexs entry of start 0 and end 4 shows "Open" in the parsed
     * color.
     */
    View buildDescView(TravelOptimizationSearchResultData.PoiDealDescInfos hangDeals) {
        if (PatchProxy.isSupport(new Object[]{hangDeals}, this, changeQuickRedirect, false, "119ba95ef220cda06369f6770583848b", 4611686018427387904L, new Class[]{TravelOptimizationSearchResultData.PoiDealDescInfos.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{hangDeals}, this, changeQuickRedirect, false, "119ba95ef220cda06369f6770583848b", new Class[]{TravelOptimizationSearchResultData.PoiDealDescInfos.class}, View.class);
        } else if (hangDeals == null) {
            return null;
        } else {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__search_result_hang_deal_simple, null, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseConfig.dp2px(26)));
            // Without a tagModel the tag view keeps its inflated look.
            if (hangDeals.tagModel != null) {
                FatherSonTagStyler.applyTagStyle(hangDeals.tagModel, (TextView) view.findViewById(R.id.tag), getContext());
            }
            // descsText is the plain text, and the colored spans are laid over it below.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hangDeals.descsText);
            // setSpan throws when a start or end falls outside the text. The exception is
            // reported, and the row still shows the text with any spans set before the failure.
            try {
                // Highlight each marked range of the description in the given color.
                if (!ListUtils.isEmpty(hangDeals.colorIndexs)) {
                    for (TravelOptimizationSearchResultData.ColorIndexs colorIndex : hangDeals.colorIndexs) {
                        // Every range gets the same color, from TravelCompatUtils.parseColor with
                        // hangDeals.color and R.color.white as the second argument, and the color
                        // is parsed again for each range. Flag 33 is
                        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
                        // colored.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(TravelCompatUtils.parseColor(hangDeals.color, R.color.white)), colorIndex.start, colorIndex.end, 33);
                    }
                }
            } catch (Exception e) {
                ExceptionReporter.report(e, 1, "Trip_TravelOptimizationSearchResultFragment", true);
            }
            ((TextView) view.findViewById(R.id.desc)).setText(spannableStringBuilder);
            return view;
        }
    }

    /**
     * The click listener is set on the container itself, so a tap anywhere on it reports the same
     * poiData. A null listener is accepted, and taps then do nothing.
     */
    public void setListener(final AbstractPoiHangDealsView.NewHangDealClickListener<PoiData> newHangDealClickListener) {
        if (PatchProxy.isSupport(new Object[]{newHangDealClickListener}, this, changeQuickRedirect, false, "fd29e3b0c81ff806a2dd12034ff6085f", 4611686018427387904L, new Class[]{AbstractPoiHangDealsView.NewHangDealClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newHangDealClickListener}, this, changeQuickRedirect, false, "fd29e3b0c81ff806a2dd12034ff6085f", new Class[]{AbstractPoiHangDealsView.NewHangDealClickListener.class}, Void.TYPE);
        } else {
            setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "efee1ba3f788d3e0d75ed80e6aed0ef7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "efee1ba3f788d3e0d75ed80e6aed0ef7", new Class[]{View.class}, Void.TYPE);
                    } else if (newHangDealClickListener != null) {
                        newHangDealClickListener.onClick(view, TravelSearchResultHangDealBlock.this.poiData);
                    }
                }
            });
        }
    }
}
