/*
 * Replaces the page's nearby brief block with a suggestion view when one can be made.
 * createNearbyBriefBlock asks SuggestionManager for a view keyed by scene and the fragment's POI
 * id. It links that view to the fragment's scrolling through PoiDetailKingSuggestionScrollListener
 * and wraps it in a ripper view, a presenter and a WeaverBlock. When no view comes back, the
 * superclass block is used.
 */
package com.meituan.android.travel.poidetail;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.pt.mtsuggestion.SuggestionManager;
import com.meituan.android.pt.mtsuggestion.view.SuggestionView;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.poidetail.weaver.PoiDetailWeaver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PoiDetailKingSuggestionWeaver extends PoiDetailWeaver {
    public final Context context;
    public final TravelPoiDetailKingFragment fragment;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Two contexts are taken: the first goes to the PoiDetailWeaver superclass, and the second is
     * kept for the suggestion view and its wrappers.
     */
    public PoiDetailKingSuggestionWeaver(TravelPoiDetailKingFragment travelPoiDetailKingFragment, Context context, int i, Fragment fragment, Context context2) {
        super(context, i, fragment);
        this.fragment = travelPoiDetailKingFragment;
        this.context = context2;
    }

    @Override
    public final RipperBlock2 createNearbyBriefBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b285637e75b13cae7d0fe7debdb615a1", 4611686018427387904L, new Class[0], RipperBlock2.class)) {
            return (RipperBlock2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b285637e75b13cae7d0fe7debdb615a1", new Class[0], RipperBlock2.class);
        }
        // String.valueOf turns the POI id into a string, so every map value is a string;
        // ImmutableMap.builder rejects null values and duplicate keys.
        ImmutableMap params = ImmutableMap.builder().put("scene", "jny_poi_best").put("poi_id", String.valueOf(TravelPoiDetailKingFragment.getPoiId(this.fragment))).build();
        SuggestionView suggestionView = SuggestionManager.getInstance().createSuggestionView(this.context, params);
        // Use the suggestion view as the block when one is available, otherwise the default block.
        if (suggestionView != null) {
            // The listener is registered before the block is returned, so scrolls reach the view
            // once the block is in use.
            this.fragment.addScrollListener(new PoiDetailKingSuggestionScrollListener(this, suggestionView));
            // The presenter is built around the ripper view and shares this weaver's blockHelper (its white board).
            return new WeaverBlock(new PoiDetailKingSuggestionPresenter(this, this.context, new PoiDetailKingSuggestionRipperView(this, this.context, suggestionView)), this.blockHelper);
        }
        return super.createNearbyBriefBlock();
    }
}
