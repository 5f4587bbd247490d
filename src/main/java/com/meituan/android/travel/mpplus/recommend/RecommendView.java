/*
 * Renders the recommendation block: the presenter stores a CollaborativeRecommendEntity in the
 * ValueHolder model, and onViewReady reads it, assigns each deal a stid and passes the data to
 * setModel, which fills the title and up to four deal rows. Each row gets a DealClickListener that
 * routes taps to openDeal, which starts the deal detail screen with the deal attached as JSON.
 * createView must run before onViewReady, since both it and setModel use the views createView
 * looks up, and missing data hides the whole block.
 */
package com.meituan.android.travel.mpplus.recommend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.json.JsonUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.singleton.LocatorSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.deal.CollaborativeRecommend;
import com.meituan.android.travel.deal.CollaborativeRecommendEntity;
import com.meituan.android.travel.block.common.CommonDealItemHolder;
import com.meituan.android.travel.utils.TravelIntentUtils;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.common.utils.IntentUtils;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.model.CollectionUtils;

import java.util.List;
import java.util.Map;

/**
 * 推荐模块的View
 */
public class RecommendView extends BaseRipperView<ValueHolder<CollaborativeRecommendEntity>, RecommendPresenter> {

    private LinearLayout containerView;
    private TextView titleView;
    private LinearLayout listView;

    /**
     * Fetched once in the constructor; its current location is read again for every deal row when
     * binding.
     */
    protected LocationProvider locator;

    public RecommendView(Context context) {
        super(context);
        locator = LocatorSingleton.getInstance();
    }

    @Override
    public final ValueHolder<CollaborativeRecommendEntity> createModel() {
        return new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        // Inflated without attaching to container; the returned root goes back to the framework,
        // and the title and list views are looked up inside it.
        containerView = (LinearLayout) LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__mpplus_block_template, container, false);
        titleView = (TextView) containerView.findViewById(R.id.title);
        listView = (LinearLayout) containerView.findViewById(R.id.list);
        return containerView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        // A null entity or null data hides the block and skips the stid mapping.
        CollaborativeRecommendEntity entity = getModel().getValue();
        if (entity != null && entity.data != null) {
            CollaborativeRecommend data = entity.data;
            // Deals without their own entry in entity.stids fall back to this default stid.
            data.defaultStid = entity.stid;
            Map stidMap = new ArrayMap();
            data.stidMap = stidMap;
            if (!CollectionUtils.isEmpty(entity.stids)) {
                for (CollaborativeRecommendEntity.Stids stids : entity.stids) {
                    // If a dealid appears twice, the stid of its last entry wins.
                    stidMap.put(stids.dealid, stids.stid);
                }
            }
            if (!CollectionUtils.isEmpty(data.deals)) {
                for (Deal deal : data.deals) {
                    // Example: with stids mapping dealid 7 to "a", deal 7 gets "a" and every other
                    // deal gets entity.stid.
                    deal.setStid(stidMap.containsKey(deal.getId()) ? (String) stidMap.get(deal.getId()) : entity.stid);
                }
            }

            setModel(data);
        } else {
            containerView.setVisibility(View.GONE);
        }
    }

    private void setModel(CollaborativeRecommend data) {
        // Data
        if (data == null) {
            containerView.setVisibility(View.GONE);
            return;
        }

        // Title
        String title = data.title;
        // A null title is shown as empty text.
        title = title == null ? "" : title;
        titleView.setText(title);

        // Deal
        List<Deal> dealList = data.deals;
        // An empty or null deal list hides the block even when a title exists.
        if (CollectionUtils.isEmpty(dealList)) {
            containerView.setVisibility(View.GONE);
            return;
        } else {
            containerView.setVisibility(View.VISIBLE);
        }
        // Cleared first so a later render replaces the rows instead of adding to them.
        listView.removeAllViews();
        final int maxCount = 4;
        int count = dealList.size();
        // Caps the rows at four: 6 deals show the first 4, 2 deals show both.
        count = maxCount < count ? maxCount : count;
        for (int i = 0; i < count; i++) {
            Deal deal = dealList.get(i);
            CommonDealItemHolder dealHolder = new CommonDealItemHolder(getContext2(), R.layout.trip_travel__listitem_around_deal);
            dealHolder.useSoldCount = true;
            dealHolder.bindDeal(deal, null, locator.getLocation());
            // Each row's listener captures its own deal, so a tap opens the deal shown in that
            // row.
            dealHolder.itemView.setOnClickListener(DealClickListener.create(this, deal));
            listView.addView(dealHolder.itemView);
        }
    }

    public static void openDeal(RecommendView recommendView, Deal deal, View v) {
        // Builds a deal link that carries the deal id as the did query parameter; the full deal
        // also goes into the intent as JSON under the deal extra.
        Uri uri = UriUtils.uriBuilder().appendPath("deal")
                .appendQueryParameter("did", String.valueOf(deal.getId())).build();
        Intent intent = IntentUtils.createIntent(uri);
        intent.putExtra("deal", JsonUtils.toJson(deal));
        TravelIntentUtils.startActivity(recommendView.getContext2(), intent);
    }
}
