/*
 * Renders the hotel recommendation block: a header with a title and a see-more link, then one row
 * per search result with image, name, sales tag, price, address and score. Data arrives through
 * the HotelRecommendModel that the presenter fills; onViewReady renders it once per load and keeps
 * the block hidden when there are no results. Row clicks, link clicks and rows being seen are
 * turned into action objects and passed to the presenter's onEvent. ctPoiMap links each poiid to
 * its ct_poi for those actions, and impressionTrackers holds the visibility trackers that the
 * presenter releases on destroy.
 */
package com.meituan.android.travel.poidetail.blocks.hotelrecommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions.HotelRecommendBookAction;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions.HotelRecommendBookAction.BookParams;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions.HotelRecommendDetailAction;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions.HotelRecommendDetailAction.DetailParams;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions.HotelRecommendMapAction;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions.HotelRecommendMapAction.MapParams;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;

public class PoiDetailHotelRecommendView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each poiid to its ct_poi from the response's ct_pois; it is filled in onViewReady and
     * read by row clicks and trackImpression. Entries are added or overwritten but never removed
     * here, so after a second load a poiid from the first load may still resolve.
     */
    private SparseArrayCompat<String> ctPoiMap;
    /**
     * Holds one tracker per rendered row. It is package-private so that the presenter can release
     * and clear the trackers on DESTROY, the only place this code does so.
     */
    ArrayList<VisibilityTracker> impressionTrackers;
    private Picasso picasso;
    /**
     * The layout inflated in createView; onViewReady assumes it is set, so createView must run
     * first.
     */
    private View rootView;

    /**
     * The fields are set only in the branch taken when PatchProxy has no handler; with a handler,
     * the dispatched code runs instead.
     */
    public PoiDetailHotelRecommendView(Context context) {
        super(context);
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "15c8ad85ae60d0c69dbc761c72eacdae", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            this.picasso = Picasso.with(context);
            this.ctPoiMap = new SparseArrayCompat<>();
            this.impressionTrackers = new ArrayList<>();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "15c8ad85ae60d0c69dbc761c72eacdae", new Class[]{Context.class}, Void.TYPE);
    }

    /**
     * Supplies the HotelRecommendModel that the presenter fills and onViewReady reads; its loaded
     * flag and its value carry the data between the two.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4de54df1bcb88c4adc0df84529f5547f", 4611686018427387904L, new Class[0], HotelRecommendModel.class) ? (HotelRecommendModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4de54df1bcb88c4adc0df84529f5547f", new Class[0], HotelRecommendModel.class) : new HotelRecommendModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "fcfdcbbd9f48062adba74470127454c9", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "fcfdcbbd9f48062adba74470127454c9", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated without a parent and hidden with GONE until onViewReady has data with at
        // least one result.
        this.rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__poi_detail_hotel_recommend, null);
        this.rootView.setVisibility(View.GONE);
        return this.rootView;
    }

    /**
     * Renders only when the presenter has marked new data as loaded, and resets the flag first so
     * that repeated calls do not rebuild the rows. With data, it shows the block, sets the header
     * title and see-more link, fills the ctPoiMap lookup, and inflates one row per non-null search
     * result, each with its own click handler and impression tracker.
     */
    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        String str;
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "06f9bcba045557d20c09be553b6366e9", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "06f9bcba045557d20c09be553b6366e9", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        if (((HotelRecommendModel) getModel()).loaded) {
            ((HotelRecommendModel) getModel()).loaded = false;
            PoiDetailHotelRecommendData poiDetailHotelRecommendData = ((HotelRecommendModel) getModel()).getValue();
            // Uses the same emptiness test as PoiDetailHotelRecommendData.isValid; when the test
            // fails, the whole block is hidden and the method stops before touching any child
            // view.
            if (poiDetailHotelRecommendData == null || poiDetailHotelRecommendData.data == null || TravelCompatUtils.isCollectionEmpty((Collection) poiDetailHotelRecommendData.data.searchresult)) {
                this.rootView.setVisibility(View.GONE);
                return;
            }
            this.rootView.setVisibility(View.VISIBLE);
            TextView textView = (TextView) this.rootView.findViewById(R.id.recommend_hotel_title);
            // An empty title hides the header text rather than leaving a blank line; a non-empty
            // title is drawn with fake bold.
            if (!TextUtils.isEmpty(poiDetailHotelRecommendData.data.modelTitle)) {
                textView.setVisibility(View.VISIBLE);
                textView.getPaint().setFakeBoldText(true);
                textView.setText(poiDetailHotelRecommendData.data.modelTitle);
            } else {
                textView.setVisibility(View.GONE);
            }
            TextView textView2 = (TextView) this.rootView.findViewById(R.id.recommend_hotel_more);
            // The see-more link appears only when there is a URL; clicking it sends a
            // HotelRecommendMapAction, which the presenter opens.
            if (!TextUtils.isEmpty(poiDetailHotelRecommendData.data.seeMoreUrl)) {
                textView2.setVisibility(View.VISIBLE);
                textView2.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "18130e5816db9aefbf115711336f2e20", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "18130e5816db9aefbf115711336f2e20", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        MapParams mapParams = new MapParams();
                        // The URL comes from the data captured when this render ran, not from the
                        // model at click time.
                        mapParams.url = poiDetailHotelRecommendData.data.seeMoreUrl;
                        ((PoiDetailHotelRecommendPresenter) PoiDetailHotelRecommendView.this.getPresenter()).onEvent(new HotelRecommendMapAction(mapParams));
                    }
                });
            } else {
                textView2.setVisibility(View.GONE);
            }
            LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.recommend_hotel_items);
            // ct_pois is optional; when poiids repeat, the last ct_poi wins, since put replaces
            // the earlier entry.
            if (poiDetailHotelRecommendData.ctPois != null) {
                for (PoiDetailHotelRecommendData.CtPoisBean ctPoisBean : poiDetailHotelRecommendData.ctPois) {
                    this.ctPoiMap.put(ctPoisBean.poiid, ctPoisBean.ctPoi);
                }
            }
            // Clears the rows of a previous render, so a new load replaces them instead of
            // appending to them.
            linearLayout.removeAllViews();
            for (PoiDetailHotelRecommendData.DataBean.SearchresultBean searchresultBean : poiDetailHotelRecommendData.data.searchresult) {
                // Null entries are skipped, so three results with one null, for example, give two
                // rows.
                if (searchresultBean != null) {
                    View inflate = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__poi_detail_hotel_recommend_item, null);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
                    if (TextUtils.isEmpty(searchresultBean.frontImg)) {
                        // Without an image URL, any Picasso load aimed at this ImageView is
                        // cancelled and the default background is used.
                        this.picasso.cancelRequest(imageView);
                        imageView.setBackgroundResource(R.drawable.bg_default_poi_list);
                    } else {
                        // Both sides are set to 95dp converted to pixels, so the builder asks for
                        // a square image of that size; the placeholder shows until Picasso
                        // finishes.
                        int convertDpToPx = TravelCompatUtils.convertDpToPx(95);
                        ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(searchresultBean.frontImg);
                        imageUrlBuilder.width = convertDpToPx;
                        imageUrlBuilder.height = convertDpToPx;
                        str = imageUrlBuilder.buildUrl();
                        this.picasso.load(str).placeholder(R.drawable.bg_default_poi_list).into(imageView);
                    }
                    ((TextView) inflate.findViewById(R.id.recommend_name)).setText(searchresultBean.name);
                    ((TextView) inflate.findViewById(R.id.solds)).setText(searchresultBean.poiSaleAndSpanTag);
                    ((TextView) inflate.findViewById(R.id.price)).setText(String.format("¥%d", new Object[]{Integer.valueOf(searchresultBean.lowestPrice)}));
                    ((TextView) inflate.findViewById(R.id.address)).setText(searchresultBean.addr);
                    // Only a score above 0 is shown, e.g. 4.5 gives a 4.5-star rating and "4.5分";
                    // 4.0 shows as "4.0分" because of String.valueOf. A score of 0 or below hides
                    // the rating and score with INVISIBLE, which keeps their space in the row.
                    double avgScore = searchresultBean.avgScore;
                    if (avgScore > 0.0d) {
                        // The noScore view is hidden only when a score is shown; in the else
                        // branch it keeps its layout visibility.
                        inflate.findViewById(R.id.noScore).setVisibility(View.INVISIBLE);
                        ((RatingBar) inflate.findViewById(R.id.rating)).setRating((float) avgScore);
                        ((TextView) inflate.findViewById(R.id.score)).setText(String.format("%s分", new Object[]{String.valueOf(avgScore)}));
                    } else {
                        inflate.findViewById(R.id.rating).setVisibility(View.INVISIBLE);
                        inflate.findViewById(R.id.score).setVisibility(View.INVISIBLE);
                    }
                    // A row click sends a HotelRecommendDetailAction with the hotel's detail URL,
                    // its poiid as text and its ct_poi from ctPoiMap, which is null when there is
                    // no entry; the presenter opens the URL only if it is non-empty.
                    inflate.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "40bfe2fc328d421b87c0f9d2d0821ced", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "40bfe2fc328d421b87c0f9d2d0821ced", new Class[]{View.class}, Void.TYPE);
                            } else if (searchresultBean != null) {
                                DetailParams detailParams = new DetailParams();
                                detailParams.url = searchresultBean.poiDetailUrl;
                                detailParams.title = String.valueOf(searchresultBean.poiid);
                                detailParams.subTitle = PoiDetailHotelRecommendView.this.ctPoiMap.get(searchresultBean.poiid);
                                ((PoiDetailHotelRecommendPresenter) PoiDetailHotelRecommendView.this.getPresenter()).onEvent(new HotelRecommendDetailAction(detailParams));
                            }
                        }
                    });
                    // Reports an impression once at least 10% of the item is visible
                    VisibilityTracker visibilityTracker = new VisibilityTracker(inflate, HotelRecommendDispatcher.create(this, searchresultBean), 0.1f);
                    // Kept so that the presenter can release the tracker on DESTROY.
                    this.impressionTrackers.add(visibilityTracker);
                    // Rows are added in searchresult order.
                    linearLayout.addView(inflate);
                }
            }
        }
    }

    /**
     * Turns a visibility change for one row into a HotelRecommendBookAction, sent only for
     * VisibilityState.Show; other states and a null item do nothing. The action carries the poiid
     * as title and its ct_poi as url, e.g. poiid 1234 mapped to "x" gives title "1234" and url
     * "x". An unmapped poiid gives a null url, which the presenter sends as an empty string.
     */
    public static void trackImpression(PoiDetailHotelRecommendView poiDetailHotelRecommendView, PoiDetailHotelRecommendData.DataBean.SearchresultBean searchresultBean, VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{poiDetailHotelRecommendView, searchresultBean, state}, null, changeQuickRedirect, true, "f9e809fafa78461cd333f3651cc6fb3f", 4611686018427387904L, new Class[]{PoiDetailHotelRecommendView.class, PoiDetailHotelRecommendData.DataBean.SearchresultBean.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiDetailHotelRecommendView, searchresultBean, state}, null, changeQuickRedirect, true, "f9e809fafa78461cd333f3651cc6fb3f", new Class[]{PoiDetailHotelRecommendView.class, PoiDetailHotelRecommendData.DataBean.SearchresultBean.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (state == VisibilityTracker.VisibilityState.Show && searchresultBean != null) {
            BookParams bookParams = new BookParams();
            bookParams.title = String.valueOf(searchresultBean.poiid);
            bookParams.url = poiDetailHotelRecommendView.ctPoiMap.get(searchresultBean.poiid);
            ((PoiDetailHotelRecommendPresenter) poiDetailHotelRecommendView.getPresenter()).onEvent(new HotelRecommendBookAction(bookParams));
        }
    }
}
