/*
 * Shows the deal's POI list as tappable rows, each with a title, a star rating and a score label.
 * The model is filled by PoiInfoPresenter.bindDeal. onViewReady rebuilds the rows from it and
 * hides the whole block when the list is empty. Each row stores its PoiInfoBean as its view tag,
 * and the shared click handler reads that tag back to send a PoiInfoEvent to the presenter.
 */
package com.meituan.android.travel.mpplus.poiinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.utils.TravelCompatUtils;

import java.util.List;

public class PoiInfoView extends BaseRipperView<ValueHolder<List<MpplusDeal.PoiInfoBean>>, PoiInfoPresenter> implements View.OnClickListener {
    public PoiInfoView(Context context) {
        super(context);
    }

    /**
     * Root of the block, hidden as a whole when there are no POIs.
     */
    private View container30;
    /**
     * Row container that is cleared and refilled on each onViewReady.
     */
    private LinearLayout itemsLayout;

    @Override
    public final ValueHolder<List<MpplusDeal.PoiInfoBean>> createModel() {
        return new ValueHolder<>();
    }   // Model，返回List<MpplusDeal.PoiInfoBean>

    @Override
    public final View createView(Bundle argument, ViewGroup container) {
        container30 = LayoutInflater.from(container.getContext())
                .inflate(R.layout.trip_travel__mpplus_poi_info_block, container, false);
        itemsLayout = (LinearLayout) container30.findViewById(R.id.items);
        return container30;
    }

    @Override
    public final void onViewReady(View contentView, Bundle argument, ViewGroup container) {
        // Clearing first avoids duplicate rows when onViewReady runs more than once.
        itemsLayout.removeAllViews();
        List<MpplusDeal.PoiInfoBean> list = getModel().getValue();
        // Both a null list and an empty list hide the block; otherwise it is made visible again,
        // since an earlier call may have hidden it.
        if (TravelCompatUtils.isCollectionEmpty(list)) {
            container30.setVisibility(View.GONE);
            return;
        } else {
            container30.setVisibility(View.VISIBLE);
        }
        for (MpplusDeal.PoiInfoBean poiInfoBean : list) {
            View view = generatePoiInfoItem(container, poiInfoBean);
            if (view != null) {
                itemsLayout.addView(view);
            }
        }
    }

    /**
     * Returns null for a null bean so the caller can skip that entry without adding a row.
     */
    public View generatePoiInfoItem(ViewGroup container, MpplusDeal.PoiInfoBean poiInfoBean) {
        if (poiInfoBean == null) {
            return null;
        }
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.trip_travel__mpplus_poi_info_item, container, false);
        // The tag is what onClick reads back, so each row carries its own bean and one listener
        // serves every row.
        view.setTag(poiInfoBean);
        view.setOnClickListener(this);

        ((TextView) view.findViewById(R.id.name)).setText(poiInfoBean.getTitle());

        // 设置星级评价和评分显示
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.avg_score_rating);
        TextView scoreText = (TextView) view.findViewById(R.id.score);
        // Only a positive rate shows stars and a score. A rate of 4.5 sets 4.5 stars and formats
        // the score string with "4.5", while a rate of 0 hides the stars and shows the
        // not-available text instead.
        if (Double.compare(poiInfoBean.getRate(), 0.) > 0) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating((float) poiInfoBean.getRate());
            scoreText.setVisibility(View.VISIBLE);
            scoreText.setTextColor(getContext2().getResources().getColor(R.color.trip_travel__orange5));
            // String.valueOf on a double always keeps a decimal, so a rate of 4 is shown as "4.0".
            scoreText.setText(String.format(getContext2().getString(R.string.trip_travel__poi_score), String.valueOf(poiInfoBean.getRate())));
        } else {
            ratingBar.setVisibility(View.GONE);
            scoreText.setText(R.string.trip_travel__poi_list_rating_no_available);
            scoreText.setTextColor(getContext2().getResources().getColor(R.color.trip_travel__black3));
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Rows built by generatePoiInfoItem always carry a PoiInfoBean tag; the null check covers
        // views without one.
        MpplusDeal.PoiInfoBean poiInfoBean = (MpplusDeal.PoiInfoBean) v.getTag();
        if (poiInfoBean != null) {
            getPresenter().onEvent(new PoiInfoEvent(poiInfoBean));
        }
    }
}
