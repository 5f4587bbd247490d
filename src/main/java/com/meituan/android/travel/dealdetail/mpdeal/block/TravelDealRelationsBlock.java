/*
 * Shows same-brand deals and owns the request and row cap that TravelDealRecommendsBlock reuses.
 * load cancels any running request and subscribes again; show builds one RelationsView per deal up
 * to MAX_COUNT. Each row wraps its deal in a Relation for the click listener, and
 * Relation.onRelationClick opens the deal page.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.block.common.CommonDealItemHolder;
import com.meituan.android.travel.deal.CollaborativeRecommend;
import com.meituan.android.travel.deal.CollaborativeRecommendEntity;
import com.meituan.android.travel.deal.RecommendScene;
import com.meituan.android.travel.mpplus.net.MpplusDealRecommendService;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.dao.Deal;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Deals related to the one on the page (same brand), as a titled list of at most four rows. The
 * block stays hidden until the list has loaded with at least one deal.
 */
public class TravelDealRelationsBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so TravelDealRecommendsBlock caps its list with the same limit.
     */
    static final int MAX_COUNT = 4;

    private final TextView titleView;
    private final LinearLayout listView;
    private Subscription subscription;

    public TravelDealRelationsBlock(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.trip_travel__mpplus_block_template, this);
        this.titleView = (TextView) findViewById(R.id.title);
        this.listView = (LinearLayout) findViewById(R.id.list);
        setVisibility(GONE);
    }

    /**
     * Loads the deals related to dealId; a failed load keeps the block hidden.
     */
    public void load(long dealId, FragmentManager fragmentManager) {
        // Cancelling first stops an answer for an earlier deal from replacing the list of the
        // current one.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        this.subscription = requestRecommends(RecommendScene.ofSameBrand(dealId))
                .subscribe(entity -> show(entity), throwable -> setVisibility(GONE));
    }

    /**
     * The service is created from the BASE_API Retrofit on each call, and the scene becomes the
     * query map. The call runs on the io scheduler, and results come back on the main thread so
     * subscribers can update views.
     */
    static rx.Observable<CollaborativeRecommendEntity> requestRecommends(RecommendScene scene) {
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.BASE_API).create(MpplusDealRecommendService.class)
                .getCollaborativeRecommendDeal(scene.toParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void show(CollaborativeRecommendEntity entity) {
        CollaborativeRecommend data = entity != null ? entity.data : null;
        // Any missing part of the answer hides the block, including a block that an earlier load
        // had shown.
        if (data == null || data.deals == null || data.deals.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        this.titleView.setText(data.title == null ? "" : data.title);
        // Without clearing, a second load would add its rows after the old ones.
        this.listView.removeAllViews();
        List<Deal> deals = data.deals;
        // With MAX_COUNT 4, a list of six deals gives four rows and a list of three gives three.
        for (int i = 0; i < Math.min(MAX_COUNT, deals.size()); i++) {
            RelationsView row = new RelationsView(getContext());
            // The row's view goes into the list before it is bound; both steps are needed for a
            // visible, clickable row.
            row.attachTo(this.listView);
            row.bind(deals.get(i));
        }
        setVisibility(VISIBLE);
    }

    /**
     * One deal row; a tap opens the deal's page.
     */
    public static class RelationsView {
        /**
         * Kept so a tap can start the deal page from this context.
         */
        private final Context context;
        private final CommonDealItemHolder holder;

        public RelationsView(Context context) {
            this.context = context;
            // The holder inflates the row layout; its itemView has no parent until attachTo.
            this.holder = new CommonDealItemHolder(context, R.layout.trip_travel__listitem_around_deal);
        }

        public void attachTo(ViewGroup parent) {
            parent.addView(this.holder.itemView);
        }

        public void bind(Deal deal) {
            this.holder.bindDeal(deal, null, null);
            // Each bind wraps the deal in a new Relation, so the listener always opens the deal
            // just bound.
            this.holder.itemView.setOnClickListener(TravelDealRelationsClickListener.create(new Relation(deal), this.context));
        }
    }

    /**
     * A related deal as a row shows it.
     */
    public static class Relation {
        public final Deal deal;

        public Relation(Deal deal) {
            this.deal = deal;
        }

        /**
         * Opens the deal's page, imeituan://www.meituan.com/deal?did=&lt;id&gt;.
         */
        public static void onRelationClick(Relation relation, Context context, View view) {
            // A tap with no deal, no id or no context does nothing.
            if (relation == null || relation.deal == null || relation.deal.getId() == null || context == null) {
                return;
            }
            Uri uri = UriUtils.uriBuilder().appendPath("deal").appendQueryParameter("did", String.valueOf(relation.deal.getId())).build();
            context.startActivity(new UriUtils.Builder(uri).toIntent());
        }
    }
}
