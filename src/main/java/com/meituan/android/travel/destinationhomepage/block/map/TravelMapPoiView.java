/*
 * Shows one POI row for the map window: title, rating bar, review text, distance, an icon and a
 * description, inflated from trip_travel__map_poi_view into a horizontal white row of fixed
 * height. PoiData holds the values for a row, and its bind method pushes them into the child views
 * the constructor looked up. Title mode hides the review block and the distance.
 */
package com.meituan.android.travel.destinationhomepage.block.map;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 地图窗口的POI信息
 */
public class TravelMapPoiView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;

    private RatingBar ratingBar;

    private TextView reviewView;

    private View reviewLayout;

    private TextView distanceView;

    private ImageView iconView;

    private TextView descView;

    public TravelMapPoiView(Context context) {
        super(context);
        // The constructor has two PatchProxy hooks: the first covers the constructor as a whole,
        // the second guards the setup body below; either one can take over the call.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a663b74b51dbf2f1dc65e61f35805b86", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a663b74b51dbf2f1dc65e61f35805b86", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bbaf29d1821674190785432b03f71e83", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bbaf29d1821674190785432b03f71e83", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Height is fixed at 86dp converted to pixels, and only the left side gets padding (15dp).
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 86.0f)));
        setPadding(DisplayUtils.dp2px(context, 15.0f), 0, 0, 0);
        setBackgroundColor(Color.WHITE);

        // The layout is inflated into this view, so the lookups below search its children; an ID
        // missing from that layout leaves its field null.
        inflate(context, R.layout.trip_travel__map_poi_view, this);
        titleView = (TextView) findViewById(R.id.title);
        ratingBar = (RatingBar) findViewById(R.id.rating);
        reviewView = (TextView) findViewById(R.id.review);
        reviewLayout = findViewById(R.id.review_layout);
        distanceView = (TextView) findViewById(R.id.distance);
        iconView = (ImageView) findViewById(R.id.icon);
        descView = (TextView) findViewById(R.id.desc);
    }

    /**
     * Title mode hides both the review block and the distance. Leaving it shows the review block
     * again but does not touch the distance, whose visibility is left as bind set it from PoiData.
     */
    public void setTitleMode(boolean titleMode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(titleMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "81f8eda54d889f5be795fa21aaada122", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(titleMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "81f8eda54d889f5be795fa21aaada122", new Class[]{boolean.class}, Void.TYPE);
        } else {
            if (titleMode) {
                reviewLayout.setVisibility(GONE);
                distanceView.setVisibility(GONE);
            } else {
                reviewLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * poi 数据显示
     */
    public static class PoiData {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 标题
         */
        public String title;

        /**
         * POI 分数
         */
        public float rating;

        public String review;

        public String distance;

        /**
         * 距离的可见性
         */
        public int distanceVisibility;

        public String extraText;

        /**
         * 图标地址
         */
        public String iconUrl;

        /**
         * Poi 描述信息
         */
        public String desc;

        /**
         * 只显示标题
         */
        public boolean titleMode;

        public PoiData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10877452f7513f54308fba95376695a6", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10877452f7513f54308fba95376695a6", new Class[0], Void.TYPE);
            }
        }

        /**
         * A null view is ignored. setTitleMode runs last, so it takes priority over
         * distanceVisibility: with titleMode true and distanceVisibility VISIBLE, the distance
         * ends up GONE. With titleMode false the distance keeps distanceVisibility and the review
         * block is made visible.
         */
        public final void bind(TravelMapPoiView poiView) {
            if (PatchProxy.isSupport(new Object[]{poiView}, this, changeQuickRedirect, false, "4032b155396fc03a051419482444f728", 4611686018427387904L, new Class[]{TravelMapPoiView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{poiView}, this, changeQuickRedirect, false, "4032b155396fc03a051419482444f728", new Class[]{TravelMapPoiView.class}, Void.TYPE);
                return;
            }
            if (poiView == null) {
                return;
            }
            poiView.titleView.setText(title);
            poiView.ratingBar.setRating(rating);
            poiView.reviewView.setText(review);
            poiView.distanceView.setText(distance);
            poiView.distanceView.setVisibility(distanceVisibility);
            // The icon is loaded through CollectionUtils2 using the row view's own context.
            CollectionUtils2.loadImage(poiView.getContext(), iconUrl, poiView.iconView);
            poiView.descView.setText(desc);
            poiView.setTitleMode(titleMode);
        }
    }
}
