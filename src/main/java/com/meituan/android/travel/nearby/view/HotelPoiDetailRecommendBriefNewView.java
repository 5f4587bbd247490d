/*
 * Shows a titled list of recommended POIs with a "more" link, built from
 * TravelPoiDetailRecommendBriefNewData. The view starts hidden, and bind shows it only for data
 * that has items. On each such bind it rebuilds one PoiListCellView per POI. Each cell and the
 * more link get listeners that route clicks back through the static onItemClick and onMoreClick to
 * the registered OnBriefClickListener. inputParam must be set before bind, because bind reads the
 * POI location and city id from it. BriefLoadedAction and BriefErrorAction let an rx subscription
 * feed bind.
 */
package com.meituan.android.travel.nearby.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ICityController;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.exported.view.ShowPoiListHelper;
import com.meituan.android.travel.nearby.HotelPoiDetailRecommendBriefInputParam;
import com.meituan.android.travel.nearby.TravelPoiDetailRecommendBriefNewData;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.trip.list.poilist.widget.PoiListCellView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;
import rx.functions.Action1;

public class HotelPoiDetailRecommendBriefNewView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout itemsContainer;

    private TextView titleView, moreView;

    /**
     * May be null, and both click handlers check it before use, so clicks are then dropped.
     */
    private OnBriefClickListener listener;

    public HotelPoiDetailRecommendBriefNewView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e0fe6ab979b48554e42ddcd2a4a24d99", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e0fe6ab979b48554e42ddcd2a4a24d99", new Class[]{Context.class}, Void.TYPE);
            // The patched path returns before the inflate, so init never runs and the child view
            // fields stay null.
            return;
        }
        // Stays hidden until bind gets data with at least one item.
        setVisibility(GONE);
        setPadding(0, 0, 0, 0);
        // Must inflate into this before init, because init finds the title, items and more views
        // in the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.trip_travel__hotel_poi_detail_recommend_brief_new_view, this);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e20133dea9519b7a666372eaa75b189e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e20133dea9519b7a666372eaa75b189e", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        titleView = (TextView) findViewById(R.id.recommend_brief_title);
        // Makes the title bold through its paint rather than a bold typeface.
        titleView.getPaint().setFakeBoldText(true);
        itemsContainer = (LinearLayout) findViewById(R.id.recommend_brief_items);
        moreView = (TextView) findViewById(R.id.recommend_see_more);
    }

    public final void bind(TravelPoiDetailRecommendBriefNewData apiData) {
        if (PatchProxy.isSupport(new Object[]{apiData}, this, changeQuickRedirect, false, "0e76aee17dec0290b2fc0555473bbd38", 4611686018427387904L, new Class[]{TravelPoiDetailRecommendBriefNewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{apiData}, this, changeQuickRedirect, false, "0e76aee17dec0290b2fc0555473bbd38", new Class[]{TravelPoiDetailRecommendBriefNewData.class}, Void.TYPE);
            return;
        }
        // A null response, null data or empty item list all hide the view. The cells of an earlier
        // bind remain in the container, just unseen.
        if (apiData == null || apiData.data == null || CollectionUtils.isEmpty(apiData.data.items)) {
            setVisibility(View.GONE);
            return;
        }
        TravelPoiDetailRecommendBriefNewData.DataBean dataBean = apiData.data;
        setVisibility(View.VISIBLE);
        // Resets to the default label on each bind. Without it, a moreDataTitle from an earlier
        // bind would stay when this bind has no titleInfo.
        moreView.setText(R.string.trip_travel__more_spot);
        // With no titleInfo, the title keeps its previous text.
        if (dataBean.titleInfo != null) {
            if (!TextUtils.isEmpty(dataBean.titleInfo.title)) {
                titleView.setText(dataBean.titleInfo.title);
            }
            if (!TextUtils.isEmpty(dataBean.titleInfo.moreDataTitle)) {
                moreView.setText(dataBean.titleInfo.moreDataTitle);
                moreView.setVisibility(View.VISIBLE);
            } else {
                // Hidden until a later bind gives moreDataTitle.
                moreView.setVisibility(View.GONE);
            }
        }
        // Each bind installs a new listener that holds this bind's dataBean.
        moreView.setOnClickListener(MoreClickListener.create(this, dataBean));
        // Clears the earlier bind's cells so repeated binds don't stack items.
        itemsContainer.removeAllViews();
        itemsContainer.setVisibility(View.VISIBLE);
        Picasso picasso = PicassoHolder.getInstance();
        // Stays 0 when no city controller exists. Each cell gets it together with
        // inputParam.cityId.
        long currentCityId = 0;
        ICityController cityController = CityControllerProvider.getInstance();
        if (cityController != null) {
            currentCityId = cityController.getLocateCityId();
        }
        // 5dp becomes the cells' left padding and 10dp the divider's left margin, both converted
        // to pixels.
        int padding = BaseConfig.dp2px(5);
        int margin = BaseConfig.dp2px(10);
        // The converted list may hold null entries, and the loop below skips them.
        List<ShowPoi> pois = ShowPoiListHelper.toShowPois(dataBean.items, inputParam.poiLocation);
        for (int i = 0; i < pois.size(); i++) {
            ShowPoi poi = pois.get(i);
            // position of the item, handed to the click listener
            final String index = String.valueOf(i);
            // A null entry gets no cell but still uses up its index. For pois [A, null, B], B is
            // reported with index "2".
            if (poi != null) {
                PoiListCellView poiView = new PoiListCellView(getContext());
                poiView.bindPoi(picasso, poi, currentCityId, inputParam.cityId);
                poiView.setPadding(padding, 0, 0, 0);
                poiView.setDividerMargin(margin, 0, 0, 0);
                // onItemClick reads this tag back from the clicked view to find which POI was
                // tapped.
                poiView.setTag(poi);
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each item listener holds the whole response and this item's index, so every
                // click reports the ctPois of the bind that built the cell.
                poiView.setOnClickListener(ItemClickListener.create(this, apiData, index));
                itemsContainer.addView(poiView, layoutParams);
            }
        }
    }

    /**
     * Replaces any earlier listener. Null is allowed, because both click handlers check for it.
     */
    public void setOnBriefClickListener(OnBriefClickListener listener) {
        this.listener = listener;
    }

    public interface OnBriefClickListener {
        void onPoiClick(ShowPoi poi, Map<String, String> ctPois, String index);

        void onBriefClick(TravelPoiDetailRecommendBriefNewData.DataBean dataBean, HotelPoiDetailRecommendBriefInputParam param, String title);
    }

    /**
     * Read by bind for each cell and passed unchanged to onBriefClick.
     */
    public HotelPoiDetailRecommendBriefInputParam inputParam;

    /**
     * The title is read from titleView at click time, so it is whatever is shown then, which can
     * be a title kept from an earlier bind. It falls back to an empty string only when titleView
     * or its text is null.
     */
    public static void onMoreClick(HotelPoiDetailRecommendBriefNewView briefNewView, TravelPoiDetailRecommendBriefNewData.DataBean dataBean, View clickedView) {
        if (PatchProxy.isSupport(new Object[]{briefNewView, dataBean, clickedView}, null, changeQuickRedirect, true, "e6eaa1d17ca4dec8c67d6b669eda47c5", 4611686018427387904L, new Class[]{HotelPoiDetailRecommendBriefNewView.class, TravelPoiDetailRecommendBriefNewData.DataBean.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{briefNewView, dataBean, clickedView}, null, changeQuickRedirect, true, "e6eaa1d17ca4dec8c67d6b669eda47c5", new Class[]{HotelPoiDetailRecommendBriefNewView.class, TravelPoiDetailRecommendBriefNewData.DataBean.class, View.class}, Void.TYPE);
            return;
        }
        String title = "";
        if (briefNewView.titleView != null && briefNewView.titleView.getText() != null) {
            title = briefNewView.titleView.getText().toString();
        }
        if (briefNewView.listener != null) {
            briefNewView.listener.onBriefClick(dataBean, briefNewView.inputParam, title);
        }
    }

    public static void onItemClick(HotelPoiDetailRecommendBriefNewView briefNewView, TravelPoiDetailRecommendBriefNewData apiData, String index, View clickedView) {
        if (PatchProxy.isSupport(new Object[]{briefNewView, apiData, index, clickedView}, null, changeQuickRedirect, true, "0bba70ee770a40d9a1f266c5fc5c4ba2", 4611686018427387904L, new Class[]{HotelPoiDetailRecommendBriefNewView.class, TravelPoiDetailRecommendBriefNewData.class, String.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{briefNewView, apiData, index, clickedView}, null, changeQuickRedirect, true, "0bba70ee770a40d9a1f266c5fc5c4ba2", new Class[]{HotelPoiDetailRecommendBriefNewView.class, TravelPoiDetailRecommendBriefNewData.class, String.class, View.class}, Void.TYPE);
            return;
        }
        // The click is ignored unless the cell's tag is a ShowPoi whose getTravelPoi is non-null.
        if (clickedView.getTag() instanceof ShowPoi) {
            ShowPoi poi = (ShowPoi) clickedView.getTag();
            if (poi != null && poi.getTravelPoi() != null) {
                Map<String, String> extra = null;
                // ctPois is passed through as the map itself. Without a response or ctPois, the
                // listener gets null.
                if (apiData != null && apiData.ctPois != null) {
                    extra = apiData.ctPois;
                }
                if (briefNewView.listener != null) {
                    briefNewView.listener.onPoiClick(poi, extra, index);
                }
            }
        }
    }

    /**
     * Hands a loaded brief to the view, which hides itself for empty data.
     */
    public static final class BriefLoadedAction implements Action1<TravelPoiDetailRecommendBriefNewData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final HotelPoiDetailRecommendBriefNewView view;

        public BriefLoadedAction(HotelPoiDetailRecommendBriefNewView view) {
            this.view = view;
        }

        @Override
        public final void call(TravelPoiDetailRecommendBriefNewData data) {
            this.view.bind(data);
        }
    }

    /**
     * A failed brief load is shown as no brief: the view binds null, which hides it.
     */
    public static final class BriefErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final HotelPoiDetailRecommendBriefNewView view;

        public BriefErrorAction(HotelPoiDetailRecommendBriefNewView view) {
            this.view = view;
        }

        @Override
        public final void call(Throwable throwable) {
            this.view.bind(null);
        }
    }
}
