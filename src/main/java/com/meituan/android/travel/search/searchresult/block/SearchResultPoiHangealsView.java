/*
 * Renders one search-result POI card with its hanging list of deals, supplying the base hang-deals
 * view with concrete block, card, deal-row and recommend views. bind stores the card's TravelPoi
 * before handing the FoldGroup to the base class. Each deal row built by createDealView registers
 * a VisibilityTracker that, on Show, looks up the deal at its index and reports the POI and deal
 * ids to the listener given to setDealIsVisibleListener. prepareDealView and attachPoiAdapter
 * append a description of each deal or POI to LogBuffer, and the inner PoiFoldAdapter draws the
 * fold button and a collapse row whose text and click target come from setMoreTitle and
 * setMoreUri. Apart from the setters, each method first checks PatchProxy.isSupport and, when it
 * reports true, hands the call to PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.travel.search.searchresult.block;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.data.FoldGroup;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.search.searchresult.utils.PoiCardView2;
import com.meituan.android.travel.utils.LogBuffer;
import com.meituan.android.travel.utils.SpannableStringUtils;
import com.meituan.android.travel.utils.TravelDescriptions;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.AbstractDealView;
import com.meituan.android.travel.widgets.DealView2;
import com.meituan.android.travel.widgets.FoldButtonAdapter;
import com.meituan.android.travel.widgets.fold.FoldAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPoiHangealsView extends AbstractPoiHangDealsView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * POI of the most recent bind whose group carried one; visibility reports are sent only while
     * this is non-null.
     */
    private TravelPoi travelPoi;
    /**
     * Target opened when the collapse row is tapped; when it is null or empty, getCollapseView
     * attaches no click listener.
     */
    private String moreUri;
    /**
     * Text units for the collapse row; getCollapseView reads them at call time and overwrites each
     * unit's color in place.
     */
    private List<SpannableStringUtils.ColorTextUnit> moreTitle;
    /**
     * Receives one PoiDealClick per Show event of a deal row; reports are dropped while it is
     * null.
     */
    private TravelSearchResultAdapter.DealVisibleListener dealIsVisibleListener;
    /**
     * One tracker is appended for every deal view created by createDealView; nothing in this class
     * removes them.
     */
    public List<VisibilityTracker> dealVisibilityTrackers;

    /**
     * Stored by reference, so later changes to the caller's list show up in the next collapse row.
     */
    public void setMoreTitle(final List<SpannableStringUtils.ColorTextUnit> moreTitle) {
        this.moreTitle = moreTitle;
    }

    public void setMoreUri(final String moreUri) {
        this.moreUri = moreUri;
    }

    public void setDealIsVisibleListener(final TravelSearchResultAdapter.DealVisibleListener dealIsVisibleListener) {
        this.dealIsVisibleListener = dealIsVisibleListener;
    }

    /**
     * When the first dispatch check succeeds, the constructor returns before the tracker list and
     * fold adapter are set up.
     */
    public SearchResultPoiHangealsView(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "04b29538a4ba9e827aa1cb90cccf406d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "04b29538a4ba9e827aa1cb90cccf406d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Created before the fold adapter is installed so that createDealView always has a list to
        // add to.
        this.dealVisibilityTrackers = new ArrayList<VisibilityTracker>();
        // This second check only decides whether the fold button provider is installed; the
        // tracker list already exists.
        if (PatchProxy.isSupport(new Object[0], this, SearchResultPoiHangealsView.changeQuickRedirect, false, "9b4f820ef5131b18fee2e696e4fc717a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, SearchResultPoiHangealsView.changeQuickRedirect, false, "9b4f820ef5131b18fee2e696e4fc717a", new Class[0], Void.TYPE);
            return;
        }
        this.setFoldViewProvider(new PoiFoldAdapter(this.getContext()));
    }

    @Override
    public final TravelSearchResultHangDealBlock createHangDealBlock(final Context context, final Object o) {
        // The base class hands over its data as Object, so callers must pass a ShowPoi or the cast
        // throws ClassCastException.
        final ShowPoi showPoi = (ShowPoi) o;
        if (PatchProxy.isSupport(new Object[]{context, showPoi}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "6f16d600166ffcfab4101866ee7c3dd2", 4611686018427387904L, new Class[]{Context.class, ShowPoi.class}, TravelSearchResultHangDealBlock.class)) {
            return (TravelSearchResultHangDealBlock) PatchProxy.accessDispatch(new Object[]{context, showPoi}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "6f16d600166ffcfab4101866ee7c3dd2", new Class[]{Context.class, ShowPoi.class}, TravelSearchResultHangDealBlock.class);
        }
        return new TravelSearchResultHangDealBlock<>(context, showPoi);
    }

    @Override
    public final PoiCardView2 createPoiAdapter(final ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "505c57529c1ca395f5386e941f798376", 4611686018427387904L, new Class[]{ViewGroup.class}, PoiCardView2.class)) {
            return (PoiCardView2) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "505c57529c1ca395f5386e941f798376", new Class[]{ViewGroup.class}, PoiCardView2.class);
        }
        // viewGroup is not used; the card is always a SearchResultPoiView built from this view's
        // context.
        return new SearchResultPoiView(this.getContext());
    }

    @Override
    public final void prepareDealView(final AbstractDealView abstractDealView) {
        if (PatchProxy.isSupport(new Object[]{abstractDealView}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "88ddfcfbc7eca818fe28885353aebde7", 4611686018427387904L, new Class[]{AbstractDealView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{abstractDealView}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "88ddfcfbc7eca818fe28885353aebde7", new Class[]{AbstractDealView.class}, Void.TYPE);
            return;
        }
        if (abstractDealView == null) {
            return;
        }
        // The cast assumes every deal view came from createDealView, which only returns DealView2.
        final DealView2.DealItem dealItem = ((DealView2) abstractDealView).getData();
        if (dealItem == null) {
            return;
        }
        // Unless TravelDescriptions reports a redirect, the entry is built inline: dealId 12 with
        // stid "abc" gives "dealid:12, stid:abc;".
        LogBuffer.appendBuffer("0102100321",
                PatchProxy.isSupport(new Object[]{dealItem}, null, TravelDescriptions.changeQuickRedirect, true, "8dae4f25fcf030aaccf666178326d0ea", 4611686018427387904L, new Class[]{DealView2.DealItem.class}, String.class)
                        ? (String) PatchProxy.accessDispatch(new Object[]{dealItem}, null, TravelDescriptions.changeQuickRedirect, true, "8dae4f25fcf030aaccf666178326d0ea", new Class[]{DealView2.DealItem.class}, String.class)
                        : dealItem == null ? null : "dealid:" + String.valueOf(dealItem.dealId) + ", stid:" + dealItem.stid + ";");
    }

    @Override
    public final void attachPoiAdapter(final PoiCardView2 poiCardView2) {
        if (PatchProxy.isSupport(new Object[]{poiCardView2}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "9c8ea06d8f4a4bf01520ab41ac27e1a2", 4611686018427387904L, new Class[]{PoiCardView2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiCardView2}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "9c8ea06d8f4a4bf01520ab41ac27e1a2", new Class[]{PoiCardView2.class}, Void.TYPE);
            return;
        }
        if (poiCardView2 == null) {
            return;
        }
        // The card's data is expected to be a ShowPoi; cards without a TravelPoi are not logged.
        final ShowPoi showPoi = (ShowPoi) poiCardView2.getData();
        if (showPoi == null || showPoi.getTravelPoi() == null) {
            return;
        }
        // Logged under the same key as the deals in prepareDealView, so POI and deal entries share
        // one buffer stream.
        LogBuffer.appendBuffer("0102100321", TravelDescriptions.describePoi(showPoi.getTravelPoi()));
    }

    @Override
    public final TravelSearchResultFatherSonBolck createFatherSonBlock(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "004fbb2979711a22e6b0ce48a183270f", 4611686018427387904L, new Class[]{Context.class}, TravelSearchResultFatherSonBolck.class)) {
            return (TravelSearchResultFatherSonBolck) PatchProxy.accessDispatch(new Object[]{context}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "004fbb2979711a22e6b0ce48a183270f", new Class[]{Context.class}, TravelSearchResultFatherSonBolck.class);
        }
        return new TravelSearchResultFatherSonBolck(context);
    }

    @Override
    public final AbstractDealView createDealView(final ViewGroup viewGroup, final int n) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(n)}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "7628e281833cc5832d04958c00c3eef1", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, AbstractDealView.class)) {
            return (AbstractDealView) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(n)}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "7628e281833cc5832d04958c00c3eef1", new Class[]{ViewGroup.class, Integer.TYPE}, AbstractDealView.class);
        }
        final DealView2 dealView2 = new DealView2(this.getContext());
        final Resources resources = this.getResources();
        // Price margins and padding reuse text-size dimensions as pixel sizes.
        dealView2.setPriceMargins(resources.getDimensionPixelSize(R.dimen.text_size_h15), resources.getDimensionPixelSize(R.dimen.text_size_h3));
        dealView2.setPricePadding(resources.getDimensionPixelSize(R.dimen.text_size_h10), resources.getDimensionPixelSize(R.dimen.text_size_h11));
        dealView2.setBuyPriceTextColor(this.getResources().getColor(R.color.trip_travel__red4));
        dealView2.setBuyPriceBold(false);
        // reports the deal at position n once it becomes visible
        this.dealVisibilityTrackers.add(new VisibilityTracker(dealView2, new VisibilityTracker.VisibilityListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onVisibilityChanged(final VisibilityTracker.VisibilityState visibilityState) {
                if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "a2b7446db45f9b9ec9fb0251192f6c16", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "a2b7446db45f9b9ec9fb0251192f6c16", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
                    return;
                }
                // Only the Show state produces a report; every other state is ignored.
                if (visibilityState != VisibilityTracker.VisibilityState.Show) {
                    return;
                }
                if (SearchResultPoiHangealsView.this.getData() == null) {
                    return;
                }
                if (ListUtils.isEmpty(SearchResultPoiHangealsView.this.getData().dealList)) {
                    return;
                }
                // Guards the index lookup when the bound list is shorter than when the view was
                // created: with three deals, n = 3 returns here.
                if (SearchResultPoiHangealsView.this.getData().dealList.size() <= n) {
                    return;
                }
                final DealView2.DealItem dealItem = (DealView2.DealItem) SearchResultPoiHangealsView.this.getData().dealList.get(n);
                // travelPoi comes from bind, so rows shown before any bind with a TravelPoi send
                // nothing.
                if (SearchResultPoiHangealsView.this.travelPoi != null && dealItem != null && SearchResultPoiHangealsView.this.dealIsVisibleListener != null) {
                    // The report pairs the POI id and stid with the deal's id and stid, for
                    // example POI 7 and deal 12 give PoiDealClick(7, poiStid, 12, dealStid).
                    SearchResultPoiHangealsView.this.dealIsVisibleListener.onDealVisible(new TravelSearchResultAdapter.PoiDealClick(SearchResultPoiHangealsView.this.travelPoi.getId(), SearchResultPoiHangealsView.this.travelPoi.getStid(), dealItem.dealId, dealItem.stid));
                }
            }
        }, 0.01f));
        return dealView2;
    }

    @Override
    public final TravelSearchResultRecommendView createRecommendView(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "e50a5b788b76ee796406df1d63cdb102", 4611686018427387904L, new Class[]{Context.class}, TravelSearchResultRecommendView.class)) {
            return (TravelSearchResultRecommendView) PatchProxy.accessDispatch(new Object[]{context}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "e50a5b788b76ee796406df1d63cdb102", new Class[]{Context.class}, TravelSearchResultRecommendView.class);
        }
        return new TravelSearchResultRecommendView(context);
    }

    @Override
    public final void bind(@NonNull final FoldGroup foldGroup) {
        if (PatchProxy.isSupport(new Object[]{foldGroup}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "43d18d0b65695dee7403274f424c08eb", 4611686018427387904L, new Class[]{FoldGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foldGroup}, this, SearchResultPoiHangealsView.changeQuickRedirect, false, "43d18d0b65695dee7403274f424c08eb", new Class[]{FoldGroup.class}, Void.TYPE);
            return;
        }
        // When the group has no POI data or no TravelPoi, travelPoi keeps the value from an
        // earlier bind.
        if (foldGroup.poiData != null && ((ShowPoi) foldGroup.poiData).getTravelPoi() != null) {
            this.travelPoi = ((ShowPoi) foldGroup.poiData).getTravelPoi();
        }
        // travelPoi is assigned before the base class binds the group, so it is already current
        // while that binding runs.
        super.bind(foldGroup);
    }

    /**
     * Fold button provider installed by the constructor; being an inner class, it reads moreTitle
     * and moreUri from the enclosing view each time it is asked for a view.
     */
    private final class PoiFoldAdapter extends FoldButtonAdapter
    {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PoiFoldAdapter(final Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{SearchResultPoiHangealsView.this, context}, this, PoiFoldAdapter.changeQuickRedirect, false, "1263702917d4bf330033c4ab4d36c2b3", 6917529027641081856L, new Class[]{SearchResultPoiHangealsView.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SearchResultPoiHangealsView.this, context}, this, PoiFoldAdapter.changeQuickRedirect, false, "1263702917d4bf330033c4ab4d36c2b3", new Class[]{SearchResultPoiHangealsView.class, Context.class}, Void.TYPE);
            }
        }

        @Override
        public final String getFoldText(final int n) {
            if (PatchProxy.isSupport(new Object[]{new Integer(n)}, this, PoiFoldAdapter.changeQuickRedirect, false, "8599223e892c99cb45263c39f2d5d050", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{new Integer(n)}, this, PoiFoldAdapter.changeQuickRedirect, false, "8599223e892c99cb45263c39f2d5d050", new Class[]{Integer.TYPE}, String.class);
            }
            // n is inserted into the format string, so each fold button label carries the count
            // passed in.
            return this.context.getString(R.string.trip_travel__look_other_discount_format, Integer.valueOf(n));
        }

        @Override
        public final View getCollapseView(@NonNull final FoldAdapter foldAdapter, final View view, @NonNull final ViewGroup viewGroup) {
            // The dispatch receives null in place of the view argument, and the body below ignores
            // that argument too.
            if (PatchProxy.isSupport(new Object[]{foldAdapter, null, viewGroup}, this, PoiFoldAdapter.changeQuickRedirect, false, "ea31f91422322e8f3c1fd98563d25941", 4611686018427387904L, new Class[]{FoldAdapter.class, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{foldAdapter, null, viewGroup}, this, PoiFoldAdapter.changeQuickRedirect, false, "ea31f91422322e8f3c1fd98563d25941", new Class[]{FoldAdapter.class, View.class, ViewGroup.class}, View.class);
            }
            // With no title units there is no collapse row, and null is returned instead of a
            // view.
            if (CollectionUtils.isEmpty(SearchResultPoiHangealsView.this.moreTitle)) {
                return null;
            }
            // Each non-null unit is recolored to the blue color string; null entries are skipped,
            // and the shared list stays changed for later calls.
            for (final SpannableStringUtils.ColorTextUnit colorTextUnit : SearchResultPoiHangealsView.this.moreTitle) {
                if (colorTextUnit != null) {
                    colorTextUnit.color = SearchResultPoiHangealsView.this.getResources().getString(R.string.trip_travel__blue_color);
                }
            }
            // FoldContainer does not add the returned view, so the row is added to viewGroup here;
            // the lookup below and the click listener act on the row, not on viewGroup.
            final View inflate = LayoutInflater.from(SearchResultPoiHangealsView.this.getContext()).inflate(R.layout.trip_travel__travel_folding_container_btn, viewGroup, false);
            // Every call inflates and adds a fresh row to viewGroup; nothing here removes an
            // earlier one.
            viewGroup.addView(inflate);
            final Resources resources = SearchResultPoiHangealsView.this.getResources();
            final TextView textView = (TextView) inflate.findViewById(R.id.fold_btn);
            // poicell_text_blue is passed to buildColorText along with the units just recolored.
            textView.setText(SpannableStringUtils.buildColorText(SearchResultPoiHangealsView.this.moreTitle, resources.getColor(R.color.trip_travel__poicell_text_blue)));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.trip_travel__grey_arrow_bottom), null);
            // Without a target the row gets no click listener from this method.
            if (!TextUtils.isEmpty(SearchResultPoiHangealsView.this.moreUri)) {
                inflate.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(final View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "071e3f3b9281cf833da1b2f5b7d85a65", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "071e3f3b9281cf833da1b2f5b7d85a65", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Reads moreUri when tapped, so a value set after the row was built is the
                        // one opened.
                        TravelNavigator.openUri(SearchResultPoiHangealsView.this.getContext(), SearchResultPoiHangealsView.this.moreUri);
                    }
                });
            }
            return inflate;
        }

        @Override
        public final void setupButton(final View view, final TextView textView) {
            if (PatchProxy.isSupport(new Object[]{view, textView}, this, PoiFoldAdapter.changeQuickRedirect, false, "ed8cba34b6ee11c7dc342b9725eaa24d", 4611686018427387904L, new Class[]{View.class, TextView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, textView}, this, PoiFoldAdapter.changeQuickRedirect, false, "ed8cba34b6ee11c7dc342b9725eaa24d", new Class[]{View.class, TextView.class}, Void.TYPE);
                return;
            }
            // The base setup runs first so the arrow drawable and blue text color set below
            // replace whatever it applied.
            super.setupButton(view, textView);
            final Resources resources = this.context.getResources();
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.trip_travel__grey_arrow_bottom), null);
            textView.setTextColor(resources.getColor(R.color.trip_travel__poicell_text_blue));
        }
    }
}
