/*
 * Shows the hot-city row on the trip and destination home pages. createView builds a single
 * HotCityLayout lazily and tags it for view tracking by page type; later calls reuse that layout
 * and call addItem(null) on the HotCityModel. onViewReady reads the model's added flag and resets
 * it; when the section has cities, it pushes the section into setData. setData rebuilds a title
 * plus one fixed-width label per city, and onMeasure then hides every label that no longer fits.
 * Each city click runs the listener from HotCityItemBinder and opens the city's uri;
 * reportCityClick records jump monitoring and click statistics keyed by the page type.
 */
package com.meituan.android.travel.block.hotcity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper.JumpInfo;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelStringUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.LabelView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旅游热门城市布局
 * 支持的样式：旅行首页/目的地首页
 */
public class TravelHotCityViewLayer extends BaseRipperView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * createView, onViewReady and isCacheable all cast getModel() to HotCityModel, so the type
     * built here must stay HotCityModel.
     */
    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e016750c2b4e16c1aa564e0042be4c84", 4611686018427387904L, new Class[0], HotCityModel.class)) {
            return (HotCityModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e016750c2b4e16c1aa564e0042be4c84", new Class[0], HotCityModel.class);
        }
        return new HotCityModel();
    }
    /**
     * Chooses the tracking ids in createView and reportCityClick, and is also passed into
     * HotCityLayout; a value other than TRIP_HOMEPAGE or DESTINATION_HOMEPAGE gets no view or
     * click tracking.
     */
    private ActivityType activityType;
    /**
     * Created on the first createView call and returned on every later call, so one view instance
     * serves the whole lifetime of this layer.
     */
    private HotCityLayout hotCityLayout;
    /**
     * Checked for null in reportCityClick before the clicked city's uri is registered with it.
     */
    public JumpInfo jumpMonitor;

    public TravelHotCityViewLayer(Context context, ActivityType activityType) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, activityType}, this, changeQuickRedirect, false, "2075644480c672cc1e244ad281b7fdbb", 6917529027641081856L, new Class[]{Context.class, ActivityType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, activityType}, this, changeQuickRedirect, false, "2075644480c672cc1e244ad281b7fdbb", new Class[]{Context.class, ActivityType.class}, Void.TYPE);
        } else {
            this.activityType = activityType;
        }
    }

    @Override
    public final View createView(Bundle savedState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedState, container}, this, changeQuickRedirect, false, "4d106cfe1f890a2d9c436e45f6425978", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedState, container}, this, changeQuickRedirect, false, "4d106cfe1f890a2d9c436e45f6425978", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // First call: build the layout, attach the click listener produced by HotCityItemBinder
        // and register the view event for the current page type.
        if (hotCityLayout == null) {
            hotCityLayout = new HotCityLayout(getContext(), activityType);
            hotCityLayout.setOnHotCityClickListener(HotCityItemBinder.create(this));
            if (activityType == ActivityType.TRIP_HOMEPAGE) {
                // Trip home page and destination home page use different bid and cid values; each
                // viewEvent is followed by extras(...).apply() on the same view.
                IcebergTracker.viewEvent(hotCityLayout).bid("b_es0prc6m").cid("channelhomepage_travel_zby").channel("travel");
                IcebergTracker.extras(hotCityLayout).apply();
            } else if (activityType == ActivityType.DESTINATION_HOMEPAGE) {
                IcebergTracker.viewEvent(hotCityLayout).bid("b_1sh10zcr").cid("channelhomepage_travel_mdd").channel("travel");
                IcebergTracker.extras(hotCityLayout).apply();
            }
        } else {
            // On later calls the existing layout is returned unchanged, and the model's
            // addItem(null) runs first unless the model's own redirect takes over.
            HotCityModel model = (HotCityModel) getModel();
            if (PatchProxy.isSupport(new Object[0], model, HotCityModel.changeQuickRedirect, false, "33702e1211a6d89a384f974a22c2395a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], model, HotCityModel.changeQuickRedirect, false, "33702e1211a6d89a384f974a22c2395a", new Class[0], Void.TYPE);
            } else {
                model.addItem(null);
            }
        }
        return hotCityLayout;
    }

    @Override
    public final void onViewReady(View view, Bundle savedState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedState, container}, this, changeQuickRedirect, false, "9b9bbe5ba2b086962157220c031a3f79", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedState, container}, this, changeQuickRedirect, false, "9b9bbe5ba2b086962157220c031a3f79", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, savedState, container);
        HotCityModel model = (HotCityModel) getModel();
        // The flag is reset before any binding, so one set flag leads to at most one setData call;
        // when isCacheable is false the layout keeps whatever it showed before.
        if (model.added) {
            model.added = false;
            if (isCacheable()) {
                HotCityLayout.HotCitySection section = model.getSection();
                // The section is non-null here, because isCacheable just checked it.
                hotCityLayout.setData(section);
            }
        }
    }

    /**
     * 是否为热门城市的布局设置数据
     */
    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5feecf4539e88d5f88f1e4090dfa27b2", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5feecf4539e88d5f88f1e4090dfa27b2", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True only when the model has a section whose city list is not empty; a section that has
        // a title but no cities counts as false.
        HotCityLayout.HotCitySection section = ((HotCityModel) getModel()).getSection();
        return section != null && !TravelCompatUtils.isCollectionEmpty(section.getCities());
    }

    /**
     * 热门城市点击：跳转监控与埋点上报
     */
    public static void reportCityClick(TravelHotCityViewLayer ripperCompatLayer, LabelView view, int position, HotCityLayout.HotCityItem data) {
        if (PatchProxy.isSupport(new Object[]{ripperCompatLayer, view, new Integer(position), data}, null, changeQuickRedirect, true, "ca65dded3407b9fccc9b4dd272584f2b", 4611686018427387904L, new Class[]{TravelHotCityViewLayer.class, LabelView.class, Integer.TYPE, HotCityLayout.HotCityItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperCompatLayer, view, new Integer(position), data}, null, changeQuickRedirect, true, "ca65dded3407b9fccc9b4dd272584f2b", new Class[]{TravelHotCityViewLayer.class, LabelView.class, Integer.TYPE, HotCityLayout.HotCityItem.class}, Void.TYPE);
            return;
        }
        // Jump monitoring runs for every page type, before the type-specific statistics.
        if (ripperCompatLayer.jumpMonitor != null) {
            JumpMonitor.setClickJumpMonitor(ripperCompatLayer.jumpMonitor, data.getUri());
        }
        // Trip home page sends the city name; for example, a click on a city named X sends
        // {channelhomepage_travel_zby: {title: X, module: channelhomepage_travel_all_zby_hotcity}}
        // as the travel tag, then marks the view for a click event with the same title.
        if (ripperCompatLayer.activityType == ActivityType.TRIP_HOMEPAGE) {
            if (PatchProxy.isSupport(new Object[]{data}, ripperCompatLayer, changeQuickRedirect, false, "a3d5fecd599f0a9d398764ce818f9a68", 4611686018427387904L, new Class[]{HotCityLayout.HotCityItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, ripperCompatLayer, changeQuickRedirect, false, "a3d5fecd599f0a9d398764ce818f9a68", new Class[]{HotCityLayout.HotCityItem.class}, Void.TYPE);
            } else {
                Map<String, Object> ga5GeneralMap = new HashMap<>();
                ga5GeneralMap.put("title", data.getCityName());
                ga5GeneralMap.put("module", "channelhomepage_travel_all_zby_hotcity");
                Map<String, Object> ga5Data = new HashMap<>();
                ga5Data.put("channelhomepage_travel_zby", ga5GeneralMap);
                Statistics.getChannel("travel").updateTag("travel", ga5Data);
            }
            IcebergTracker.clickEvent(view).bid("b_0o5vzeu8").cid("channelhomepage_travel_zby").channel("travel");
            IcebergTracker.extras(view).put("title", data.getCityName());
        } else if (ripperCompatLayer.activityType == ActivityType.DESTINATION_HOMEPAGE) {
            if (PatchProxy.isSupport(new Object[]{data}, ripperCompatLayer, changeQuickRedirect, false, "0cb95e7b401dcd5bf32a4e8de78bb40e", 4611686018427387904L, new Class[]{HotCityLayout.HotCityItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, ripperCompatLayer, changeQuickRedirect, false, "0cb95e7b401dcd5bf32a4e8de78bb40e", new Class[]{HotCityLayout.HotCityItem.class}, Void.TYPE);
            } else {
                Map<String, Object> ga5GeneralMap = new HashMap<>();
                ga5GeneralMap.put("city_id", data.getId());
                ga5GeneralMap.put("module", "channelhomepage_travel_all_mdd_hotcity");
                Map<String, Object> ga5Data = new HashMap<>();
                ga5Data.put("channelhomepage_travel_mdd", ga5GeneralMap);
                Statistics.getChannel("travel").updateTag("travel", ga5Data);
            }
            IcebergTracker.clickEvent(view).bid("b_wm39nn54").cid("channelhomepage_travel_mdd").channel("travel");
            IcebergTracker.extras(view).put("city_id", data.getId());
        }
    }

    /**
     * 旅游热门城市样式布局类
     */
    public static class HotCityLayout extends LinearLayout {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Right margin, 6dp, placed after the title.
         */
        private int titleMargin;
        /**
         * Left margin, 4dp, placed before each city label except the one at list index 0.
         */
        private int itemMargin;
        private ActivityType activityType;

        public interface HotCitySection {
            String getTitle();

            List<HotCityItem> getCities();
        }

        public interface HotCityItem {
            String getCityName();

            // id用于打点上报
            String getId();

            String getUri();
        }

        public interface OnHotCityClickListener {
            void onCityClick(LabelView view, int position, HotCityItem data);
        }

        /**
         * May be null; a click still opens the city's uri either way.
         */
        private OnHotCityClickListener clickListener;
        private List<VisibilityTracker> cities;

        public HotCityLayout(Context context, ActivityType activityType) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context, activityType}, this, changeQuickRedirect, false, "b2db37fe025af9e9b290d27edb01cebd", 6917529027641081856L, new Class[]{Context.class, ActivityType.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, activityType}, this, changeQuickRedirect, false, "b2db37fe025af9e9b290d27edb01cebd", new Class[]{Context.class, ActivityType.class}, Void.TYPE);
                return;
            }
            // Horizontal, white, full-width row with 12dp padding on all sides and children
            // centred vertically.
            setOrientation(HORIZONTAL);
            setBackgroundColor(Color.WHITE);
            int padding = DisplayUtils.dp2px(context, 12);
            setPadding(padding, padding, padding, padding);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setGravity(Gravity.CENTER_VERTICAL);

            titleMargin = DisplayUtils.dp2px(context, 6);
            itemMargin = DisplayUtils.dp2px(context, 4);
            this.activityType = activityType;
            cities = new ArrayList<VisibilityTracker>();
        }

        /**
         * 放不下的子View及其后面的全部隐藏
         *
         * @param widthMeasureSpec
         * @param heightMeasureSpec
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "6e3a018a2d0731df259ab2ee4f551b8f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "6e3a018a2d0731df259ab2ee4f551b8f", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // After the normal measure, each child's width plus its horizontal margins is taken
            // from the content width. The first child that drives the remainder below zero becomes
            // GONE, and so does every child after it. Example: content 300px, title 60+6 leaves
            // 234, city 100 leaves 134, next city 100+4 leaves 30, and the third city's 104 gives
            // -74, so that city and everything after it are hidden.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int childCount = getChildCount();
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                // The cast holds because addView in setData replaced each child's params with
                // LinearLayout's own margin-carrying params.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                int childWidth = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                width -= childWidth;
                if (width < 0) {
                    for (int j = i; j < childCount; j++) {
                        // Children hidden here are never made visible again by onMeasure; only
                        // setData, which removes and recreates them all, brings them back.
                        getChildAt(j).setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }

        public void setOnHotCityClickListener(OnHotCityClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * 将数据渲染给View
         *
         * @param section use {@code null} to hide views;
         */
        public void setData(HotCitySection section) {
            if (PatchProxy.isSupport(new Object[]{section}, this, changeQuickRedirect, false, "05d68d0633dcd36c42d9196d29c0248b", 4611686018427387904L, new Class[]{HotCitySection.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{section}, this, changeQuickRedirect, false, "05d68d0633dcd36c42d9196d29c0248b", new Class[]{HotCitySection.class}, Void.TYPE);
                return;
            }
            // Null hides the whole row and leaves the old children in place.
            if (section == null) {
                setVisibility(GONE);
                return;
            }
            Context context = getContext();
            // Children are rebuilt from scratch on every non-null call, which also clears any GONE
            // state left by onMeasure.
            removeAllViews();
            setVisibility(VISIBLE);

            TextView title = createTitle(context, section.getTitle());
            addView(title);
            ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).rightMargin = titleMargin;

            // The list is used directly. Null entries are skipped, but i still counts them, so
            // position, position_id and the margin check all use the list index.
            List<HotCityItem> cities = section.getCities();
            int size = cities.size();
            for (int i = 0; i < size; i++) {
                HotCityItem city = cities.get(i);
                if (city == null) {
                    continue;
                }
                String cityName = city.getCityName();
                final LabelView cityView = createItem(context);
                cityView.setText(cityName);
                // A final copy of the index is made so the click listener can capture it.
                final int index = i;
                cityView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8eca8311fb7cf237f3fe7fa4862d3cbe", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8eca8311fb7cf237f3fe7fa4862d3cbe", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The listener runs before the page opens, and the uri is opened whether
                        // or not a listener is set.
                        if (clickListener != null) {
                            clickListener.onCityClick(cityView, index, city);
                        }
                        String uri = city.getUri();
                        TravelCompatUtils.openUrl(getContext(), uri);
                    }
                });
                // position_id is the list index as a string, and the item id comes from
                // city.getId() through TravelCompatUtils.getLong.
                IcebergTracker.extras(cityView).setItemId(TravelCompatUtils.getLong(city.getId())).put("position_id", TravelStringUtils.valueOf(Integer.valueOf(i)));

                addView(cityView);
                // The check uses the list index, so if entry 0 is null the first label shown still
                // gets a left margin.
                if (i != 0) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) cityView.getLayoutParams();
                    lp.leftMargin = itemMargin;
                }
            }
        }

        protected TextView createTitle(Context context, String title) {
            if (PatchProxy.isSupport(new Object[]{context, title}, this, changeQuickRedirect, false, "085ef5788fd48d9c178b943760ea90a6", 4611686018427387904L, new Class[]{Context.class, String.class}, TextView.class)) {
                return (TextView) PatchProxy.accessDispatch(new Object[]{context, title}, this, changeQuickRedirect, false, "085ef5788fd48d9c178b943760ea90a6", new Class[]{Context.class, String.class}, TextView.class);
            }
            TextView textView = new TextView(context);
            textView.setText(title);
            TravelCompatUtils.styleTextView(textView, 13, -14671067);
            return textView;
        }

        protected LabelView createItem(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5fcb9aa53ad65c2a75be519d3f7cdc1c", 4611686018427387904L, new Class[]{Context.class}, LabelView.class)) {
                return (LabelView) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5fcb9aa53ad65c2a75be519d3f7cdc1c", new Class[]{Context.class}, LabelView.class);
            }
            LabelView labelView = new LabelView(context);
            TravelCompatUtils.styleTextView(labelView, 13, -10328730);
            int padding = DisplayUtils.dp2px(context, 4);
            labelView.setPadding(padding, padding, padding, padding);
            labelView.setRoundRadius(DisplayUtils.dp2px(context, 13));
            labelView.setStrokeWidth(1);
            labelView.setStrokeColor(0xFFDADADA);
            // Every label gets the same fixed 65dp width, so how many fit depends only on the row
            // width and the title's width.
            labelView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dp2px(context, 65), ViewGroup.LayoutParams.WRAP_CONTENT));
            return labelView;
        }
    }
}
