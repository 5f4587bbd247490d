/*
 * Fills the "also viewed" list through the request that TravelDealRelationsBlock builds, and caps
 * the rows with that class's MAX_COUNT. load cancels any request still running and subscribes
 * again; show runs on the main thread and rebuilds the title and rows or hides the block;
 * onRecommendClick turns a tapped deal into a deal page intent.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.block.common.CommonDealItemHolder;
import com.meituan.android.travel.deal.CollaborativeRecommend;
import com.meituan.android.travel.deal.CollaborativeRecommendEntity;
import com.meituan.android.travel.deal.RecommendScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.dao.Deal;

import java.util.List;

import rx.Subscription;

/**
 * Deals that people who viewed this one also viewed, as a titled list of at most four rows. The
 * block stays hidden until the list has loaded with at least one deal.
 */
public class TravelDealRecommendsBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final TextView titleView;
    private final LinearLayout listView;
    private Subscription subscription;

    /**
     * The shared template gives a title and a row container; the block starts GONE so nothing
     * shows before an answer arrives.
     */
    public TravelDealRecommendsBlock(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.trip_travel__mpplus_block_template, this);
        this.titleView = (TextView) findViewById(R.id.title);
        this.listView = (LinearLayout) findViewById(R.id.list);
        setVisibility(GONE);
    }

    /**
     * Loads the deals recommended with dealId; a failed load keeps the block hidden.
     */
    public void load(long dealId, FragmentManager fragmentManager) {
        // Cancelling first stops a late answer for a previous deal from overwriting the rows of
        // the new one.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        // requestRecommends already delivers on the main thread, so both handlers may touch views
        // directly.
        this.subscription = TravelDealRelationsBlock.requestRecommends(RecommendScene.ofViewV4(dealId))
                .subscribe(entity -> show(entity), throwable -> setVisibility(GONE));
    }

    private void show(CollaborativeRecommendEntity entity) {
        CollaborativeRecommend data = entity != null ? entity.data : null;
        // A null entity, null data, or a null or empty deal list all hide the block, even if an
        // earlier load had shown it.
        if (data == null || data.deals == null || data.deals.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        this.titleView.setText(data.title == null ? "" : data.title);
        // Clearing first makes a reload replace the rows instead of appending to them.
        this.listView.removeAllViews();
        List<Deal> deals = data.deals;
        // The cap is MAX_COUNT (4): seven deals give four rows, two deals give two.
        for (int i = 0; i < Math.min(TravelDealRelationsBlock.MAX_COUNT, deals.size()); i++) {
            Deal deal = deals.get(i);
            CommonDealItemHolder holder = new CommonDealItemHolder(getContext(), R.layout.trip_travel__listitem_around_deal);
            holder.bindDeal(deal, null, null);
            holder.itemView.setOnClickListener(TravelDealRecommendsClickListener.create(this, deal));
            this.listView.addView(holder.itemView);
        }
        setVisibility(VISIBLE);
    }

    /**
     * Opens the recommended deal's page, imeituan://www.meituan.com/deal?did=&lt;id&gt;.
     */
    public static void onRecommendClick(TravelDealRecommendsBlock block, Deal deal, View view) {
        // The id is a boxed value; without it there is no deal page to open, so the tap does
        // nothing.
        if (block == null || deal == null || deal.getId() == null) {
            return;
        }
        Uri uri = UriUtils.uriBuilder().appendPath("deal").appendQueryParameter("did", String.valueOf(deal.getId())).build();
        block.getContext().startActivity(new UriUtils.Builder(uri).toIntent());
    }
}
