/*
 * Renders the recommended-deal list block from the CollaborativeRecommendEntity held in its
 * ValueHolder model. createView inflates the template and keeps the root, title and list views.
 * onViewReady then gives each deal its stid, sets the title and adds at most visibleCount deal
 * rows. If deals remain, it also adds a footer showing how many. Tapping that footer goes through
 * LoadMoreClickListener to expandDeals, which swaps the footer for the remaining rows. createView
 * must run before onViewReady and expandDeals, because both use the views it stores.
 */
package com.meituan.android.travel.mpplus.relation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.deal.CollaborativeRecommend;
import com.meituan.android.travel.deal.CollaborativeRecommendEntity;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealRelationsBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.model.CollectionUtils;

import java.util.List;
import java.util.Map;

public class RelationView extends BaseRipperView<ValueHolder<CollaborativeRecommendEntity>, RelationPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the block; it is set to GONE whenever there is nothing to show and to VISIBLE before
     * rows are added.
     */
    private LinearLayout rootView;
    private LinearLayout listView;
    private TextView titleView;
    /**
     * Number of rows shown before the footer. The constructor sets it to 4, and onViewReady raises
     * any lower value back to 4. expandDeals reads it but never changes it, so every render starts
     * collapsed again.
     */
    private int visibleCount;

    public RelationView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c4220d116fdcf0c2a56ca5c7ebc9bbd0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c4220d116fdcf0c2a56ca5c7ebc9bbd0", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Set only when the constructor is not dispatched through PatchProxy; otherwise it
            // stays 0 until onViewReady raises it.
            this.visibleCount = 4;
        }
    }

    @Override
    public final ValueHolder<CollaborativeRecommendEntity> createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fd39e3d3c2705ba657011347899bfd4", 4611686018427387904L, new Class[0], ValueHolder.class)) {
            return (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fd39e3d3c2705ba657011347899bfd4", new Class[0], ValueHolder.class);
        }
        return new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "bcb6207ce88d19ed5d5657cfed7b8ddd", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "bcb6207ce88d19ed5d5657cfed7b8ddd", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // inflate with attachToRoot false returns the template root without adding it to
        // container. The casts require a LinearLayout root holding a TextView title and a
        // LinearLayout list; any other view types throw ClassCastException.
        this.rootView = (LinearLayout) LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__mpplus_block_template, container, false);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title);
        this.listView = (LinearLayout) this.rootView.findViewById(R.id.list);
        return this.rootView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "5ddd127771a724e87aef70e5edcbd48b", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "5ddd127771a724e87aef70e5edcbd48b", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        CollaborativeRecommendEntity entity = getModel().getValue();
        // A missing entity or missing data hides the whole block and skips everything below.
        if (entity == null || entity.data == null) {
            this.rootView.setVisibility(View.GONE);
            return;
        }
        CollaborativeRecommend data = entity.data;
        // The entity-level stid becomes the default for the data and for any deal without its own
        // entry.
        data.defaultStid = entity.stid;
        // Maps each deal id to its stid; deals without an entry fall back to the entity's stid.
        Map stidMap = new ArrayMap();
        data.stidMap = stidMap;
        if (!CollectionUtils.isEmpty(entity.stids)) {
            for (CollaborativeRecommendEntity.Stids stids : entity.stids) {
                // If two entries share a dealid, the later one wins because put replaces the
                // earlier value.
                stidMap.put(stids.dealid, stids.stid);
            }
        }
        if (!CollectionUtils.isEmpty(data.deals)) {
            for (Deal deal : data.deals) {
                // Example: with one stids entry for deal 7, deal 7 gets that entry's stid and
                // every other deal gets the entity's stid.
                deal.setStid(stidMap.containsKey(deal.getId()) ? (String) stidMap.get(deal.getId()) : entity.stid);
            }
        }
        // When this call is dispatched, the stids above are already assigned, but the title and
        // rows below are never rendered.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "8e8f64cd876296a5808f50c499c276c2", 4611686018427387904L, new Class[]{CollaborativeRecommend.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "8e8f64cd876296a5808f50c499c276c2", new Class[]{CollaborativeRecommend.class}, Void.TYPE);
            return;
        }
        if (data == null) {
            this.rootView.setVisibility(View.GONE);
            return;
        }
        String title = data.title;
        if (title == null) {
            title = "";
        }
        this.titleView.setText(title);
        List<Deal> deals = data.deals;
        // An empty or null deal list hides the block, even though the title has already been set.
        if (CollectionUtils.isEmpty(deals)) {
            this.rootView.setVisibility(View.GONE);
            return;
        }
        if (this.visibleCount < 4) {
            this.visibleCount = 4;
        }
        this.rootView.setVisibility(View.VISIBLE);
        // Clears the rows and any footer from a previous render, so running this again does not
        // duplicate rows.
        this.listView.removeAllViews();
        int count = deals.size();
        // Example: 6 deals with visibleCount 4 give 4 rows here; 3 deals give 3 rows and no
        // footer.
        if (this.visibleCount < count) {
            count = this.visibleCount;
        }
        for (int i = 0; i < count; i++) {
            TravelDealRelationsBlock.RelationsView dealView = new TravelDealRelationsBlock.RelationsView(getContext2());
            dealView.attachTo(this.listView);
            dealView.bind(deals.get(i));
        }
        if (this.visibleCount < deals.size()) {
            // With 6 deals and visibleCount 4 this is 2, the number written into the footer text.
            int remainingDealsCount = deals.size() - this.visibleCount;
            if (PatchProxy.isSupport(new Object[]{remainingDealsCount, deals}, this, changeQuickRedirect, false, "531e3c043e30b365541de571b8a222ef", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{remainingDealsCount, deals}, this, changeQuickRedirect, false, "531e3c043e30b365541de571b8a222ef", new Class[]{Integer.TYPE, List.class}, Void.TYPE);
                return;
            }
            // Inflated without attaching, so its layout params come from listView. It is then
            // added last, so expandDeals can find it as the final child.
            View relationFooter = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__mpplus_relation_footer, this.listView, false);
            // The listener holds the full list; expandDeals uses visibleCount to skip the rows
            // already shown.
            relationFooter.setOnClickListener(LoadMoreClickListener.create(this, deals));
            TextView footer = (TextView) relationFooter.findViewById(R.id.load_more);
            footer.setText(getContext2().getString(R.string.trip_travel__more_deal, remainingDealsCount));
            this.listView.addView(relationFooter);
        }
    }

    // Replaces the "more" footer with the deals that were not shown yet.
    public static void expandDeals(RelationView relationView, final List deals, View footer) {
        if (PatchProxy.isSupport(new Object[]{relationView, deals, footer}, null, changeQuickRedirect, true, "9de0304538e33f263fff4d7f420efff1", 4611686018427387904L, new Class[]{RelationView.class, List.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{relationView, deals, footer}, null, changeQuickRedirect, true, "9de0304538e33f263fff4d7f420efff1", new Class[]{RelationView.class, List.class, View.class}, Void.TYPE);
            return;
        }
        // Relies on the footer being the list's last child, as onViewReady adds it last; the
        // footer argument is not what gets removed.
        int childCount = relationView.listView.getChildCount();
        relationView.listView.removeViewAt(childCount - 1);
        int count = deals.size();
        // Starts at index visibleCount, so with 6 deals and visibleCount 4, the deals at indexes 4
        // and 5 are appended after the four rows already shown.
        for (int i = relationView.visibleCount; i < count; i++) {
            TravelDealRelationsBlock.RelationsView dealView = new TravelDealRelationsBlock.RelationsView(relationView.getContext2());
            dealView.attachTo(relationView.listView);
            dealView.bind((Deal) deals.get(i));
        }
    }
}
