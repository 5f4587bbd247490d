/*
 * Builds a city card inside a given container and wires up its analytics. The constructor replaces
 * the container's children with a SearchResultCityCardView and routes card clicks to a link plus
 * three tracker calls. It then attaches a VisibilityTracker whose CityCardStateListener calls back
 * into onCardStateChanged. cityId and selectedDistrict are public fields set from outside. The
 * click handler reads cityId at click time, and the exposure report reads both fields when the
 * card is shown.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.block;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchTracker;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchDistrict;
import com.meituan.android.travel.search.scenicsearchresult.view.SearchResultCityCardView;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CityCardBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when the constructor gets a null container; in that case nothing is built and no
     * tracking is attached.
     */
    public SearchResultCityCardView cardView;
    private VisibilityTracker cardPresenter;
    /**
     * Read lazily by the click handler and by exposure tracking, so it should be set before the
     * card can be clicked or shown. If it is still null, the trackers receive null.
     */
    public String cityId;
    public ScenicSearchDistrict selectedDistrict;

    /**
     * Static accessor that the anonymous click listener uses to read cityId.
     */
    public static String getCityId(CityCardBlock block) {
        return block.cityId;
    }

    public CityCardBlock(ViewGroup container, Context context) {
        if (PatchProxy.isSupport(new Object[]{container, context}, this, changeQuickRedirect, false, "afb7c40ce804da30bb3c31b25eb8d79b", 6917529027641081856L, new Class[]{ViewGroup.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, context}, this, changeQuickRedirect, false, "afb7c40ce804da30bb3c31b25eb8d79b", new Class[]{ViewGroup.class, Context.class}, Void.TYPE);
        } else if (container != null) {
            // Clears whatever the container held before, so afterwards it contains only this card.
            container.removeAllViews();
            this.cardView = new SearchResultCityCardView(context);
            this.cardView.setListener(new SearchResultCityCardView.CityCardClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(ScenicSearchDistrict district) {
                    if (PatchProxy.isSupport(new Object[]{district}, this, changeQuickRedirect, false, "6b365973c64895f344b2e31c5df8625d", 4611686018427387904L, new Class[]{ScenicSearchDistrict.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{district}, this, changeQuickRedirect, false, "6b365973c64895f344b2e31c5df8625d", new Class[]{ScenicSearchDistrict.class}, Void.TYPE);
                        return;
                    }
                    // district is dereferenced without a check, so the card view must never pass
                    // null to onClick.
                    TravelNavigator.openLink(context, district.uri);
                    // The list tag and cell tag are updated before trackCellClick, in this order.
                    // Each call uses the district's id and the fixed cell type "city".
                    ScenicSearchTracker.updateSearchListTag(CityCardBlock.getCityId(CityCardBlock.this));
                    ScenicSearchTracker.updateCellTag(CityCardBlock.getCityId(CityCardBlock.this), district.districtId, "city");
                    ScenicSearchTracker.trackCellClick(CityCardBlock.getCityId(CityCardBlock.this), district.districtId, "city");
                }
            });
            container.addView(this.cardView);
            this.cardPresenter = new VisibilityTracker(this.cardView, CityCardStateListener.create(this));
        }
    }

    // Reports an exposure once the card becomes visible.
    public static void onCardStateChanged(CityCardBlock block, VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{block, state}, null, changeQuickRedirect, true, "81a8ae3f017b633ca602dea4307bcc73", 4611686018427387904L, new Class[]{CityCardBlock.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, state}, null, changeQuickRedirect, true, "81a8ae3f017b633ca602dea4307bcc73", new Class[]{CityCardBlock.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (state == VisibilityTracker.VisibilityState.Show && block.selectedDistrict != null) {
            ScenicSearchTracker.trackCellExposure(block.cityId, block.selectedDistrict.districtId, "city");
        }
    }
}
