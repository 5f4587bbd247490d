/*
 * Builds one collapsible product block on a shelf: a header row with title, icon, description,
 * price, an optional time-left display and an arrow, above a content area that holds either an SPU
 * list or a deal list. setData is the entry point: it stores the ExpandableItem, binds the header
 * returned by getExpandCollapseView, builds and adds the content view, and then applies the
 * starting expanded state from isVisible(). Clicks from the content views and the header come back
 * through the DealClickListener callbacks and the static helpers, and are passed on to the single
 * ProductClickListener when one is set. A VisibilityTracker on the header reports exposure and is
 * released on detach. Most methods first ask PatchProxy.isSupport, and when it answers true they
 * hand the call to PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.PoiDetailTracker2;
import com.meituan.android.travel.poidetail.block.newshelf.bean.DealBuriedData;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfHeaderBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.base.ExpandableItem;
import com.meituan.android.travel.poidetail.block.newshelf.widget.base.ExpandableLinearLayout;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.DealExpandableView;
import com.meituan.android.travel.poidetail.block.newshelf.widget.spu.SpuListExpandableView;
import com.meituan.android.travel.utils.CountDownController;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.WeakDrawableSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ProductExpandableView extends ExpandableLinearLayout implements DealExpandableView.DealClickListener {

    /**
     * Static redirect handle that every PatchProxy.isSupport call in this class receives; while it
     * decides dispatch, the local method bodies do not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null; every forwarding path checks it before calling, so events are dropped silently
     * until setClickListener is called.
     */
    private ProductClickListener clickListener;

    /**
     * Last value passed to setData, which may be null; toggle, onItemToggled and the exposure
     * callback read it later, so it must be replaced rather than mutated when the shelf data
     * changes.
     */
    private ExpandableItem<ShelfHeaderBean, ShelfDataBean.ShelfUnitBean> shelfData;

    /**
     * Stored here only to be handed to each ProductSpuContentView that setData creates, so it must
     * be set before setData to reach the SPU list.
     */
    private SpuListExpandableView.OnCollapseScrollAnchorListener collapseScrollAnchorListener;

    /**
     * Created together with the header in createExpandCollapseView and released in
     * onDetachedFromWindow; it stays null if no header was ever created.
     */
    private VisibilityTracker exposureTracker;

    public ProductExpandableView(Context context) {
        super(context);
        // Unlike the other guarded methods, nothing follows the dispatch, so the constructor
        // behaves the same whichever way the check answers.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5e93d08328977810f9c8dae932aa50c7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5e93d08328977810f9c8dae932aa50c7", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public void setClickListener(ProductClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnCollapseScrollAnchorListener(SpuListExpandableView.OnCollapseScrollAnchorListener collapseScrollAnchorListener) {
        this.collapseScrollAnchorListener = collapseScrollAnchorListener;
    }

    /**
     * 主题对象bean 转为View
     *
     * @param shelfData
     */
    public void setData(ExpandableItem<ShelfHeaderBean, ShelfDataBean.ShelfUnitBean> shelfData) {
        if (PatchProxy.isSupport(new Object[]{shelfData}, this, changeQuickRedirect, false, "c10b7ae2641252fa8d77fa837a302457", 4611686018427387904L, new Class[]{ExpandableItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shelfData}, this, changeQuickRedirect, false, "c10b7ae2641252fa8d77fa837a302457", new Class[]{ExpandableItem.class}, Void.TYPE);
            return;
        }
        // Assigned before the null checks so that later callbacks see the new value, even when
        // that value hides the view.
        this.shelfData = shelfData;
        // A missing item (header bean) or missing data (unit) hides the whole block and leaves the
        // old child views in place, because removeAllViews is only reached in the visible branch.
        if (shelfData == null || shelfData.getItem() == null || shelfData.getData() == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Clears the previous content on every rebind so that repeated setData calls do not
            // stack content views.
            removeAllViews();
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ef44901442ef1a57f42dbec38a16b45", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ef44901442ef1a57f42dbec38a16b45", new Class[0], Void.TYPE);
            } else {
                View expandCollapseView = getExpandCollapseView();
                // The header is bound field by field here rather than through a method on
                // ProductHeaderView; only a ProductHeaderView, which createExpandCollapseView
                // produces, gets bound.
                if (expandCollapseView instanceof ProductHeaderView) {
                    ProductHeaderView header = (ProductHeaderView) expandCollapseView;
                    ShelfHeaderBean headerBean = this.shelfData.getItem();
                    // isVisible() drives the arrow direction and the header state, and later also
                    // setDefaultExpanded; poiId comes from getTitle() on the same item.
                    boolean headerExpanded = this.shelfData.isVisible();
                    String poiId = this.shelfData.getTitle();
                    if (PatchProxy.isSupport(new Object[]{headerBean, Byte.valueOf(headerExpanded ? (byte) 1 : (byte) 0), poiId}, header, ProductHeaderView.changeQuickRedirect, false, "646829afede0e260bc0cf304f4bf46a4", 4611686018427387904L, new Class[]{ShelfHeaderBean.class, Boolean.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{headerBean, Byte.valueOf(headerExpanded ? (byte) 1 : (byte) 0), poiId}, header, ProductHeaderView.changeQuickRedirect, false, "646829afede0e260bc0cf304f4bf46a4", new Class[]{ShelfHeaderBean.class, Boolean.TYPE, String.class}, Void.TYPE);
                    } else {
                        header.headerBean = headerBean;
                        if (headerBean == null) {
                            header.setVisibility(GONE);
                        } else {
                            header.setVisibility(VISIBLE);
                            header.setTextView(headerBean);
                            if (TextUtils.isEmpty(headerBean.icon)) {
                                header.iconView.setVisibility(GONE);
                            } else {
                                header.iconView.setVisibility(VISIBLE);
                                CollectionUtils2.loadImage(header.getContext(), ImageUrlUtils.getImageUrl(headerBean.icon), header.iconView);
                            }
                            if (TextUtils.isEmpty(headerBean.desc)) {
                                header.descView.setVisibility(GONE);
                            } else {
                                header.descView.setVisibility(VISIBLE);
                                header.descView.setText(headerBean.desc);
                            }
                            // Size and colour are reset on every bind, so any earlier styling of
                            // priceView is overwritten each time.
                            header.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, header.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h18));
                            header.priceView.setTextColor(header.getResources().getColor(R.color.trip_travel__red4));
                            // The price goes through PriceUtils.formatPrice and then into a format
                            // resource; the span below then shrinks the first character of the
                            // result to 10 dp.
                            String priceText = header.getResources().getString(R.string.trip_travel__format_price_rmb_str, PriceUtils.formatPrice(headerBean.price));
                            SpannableString priceSpan = new SpannableString(priceText);
                            // 价格符号使用小号字体
                            priceSpan.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            header.priceView.setText(priceSpan);
                            // A negative value hides the time-left row. Zero shows the row but
                            // leaves the map empty, so all three text views below are set to GONE.
                            if (headerBean.preferenceEndDate >= 0L) {
                                HashMap<String, Object> map = new HashMap<>();
                                header.preferenceEndDateView.setVisibility(VISIBLE);
                                long preferenceEndDate = headerBean.preferenceEndDate;
                                // Any countdown from an earlier bind is detached and stopped
                                // first, so it cannot keep writing into preTextView and
                                // timeTextView after the data changes, including when the new
                                // value only shows days.
                                if (header.countDownHelper != null) {
                                    header.countDownHelper.listener = null;
                                    header.countDownHelper.cancel();
                                    header.countDownHelper = null;
                                }
                                // The value is read as milliseconds remaining. Example: 90,000,000
                                // ms gives toDays = 1, so the day branch shows "1" between the
                                // fixed prefix and suffix text, and no countdown starts.
                                if (preferenceEndDate > 0L) {
                                    long days = TimeUnit.MILLISECONDS.toDays(preferenceEndDate);
                                    if (days > 0L) {
                                        map.put("PRE_TEXT_KEY", "\u4ec5\u5269");
                                        map.put("TIME_TEXT_KEY", String.valueOf(days));
                                        map.put("TAIL_TEXT_KEY", "\u5929");
                                    } else {
                                        // Each unit is the total minus what the next larger unit
                                        // already covers. Example: 5,025,000 ms gives hours = 1 -
                                        // 0 = 1, minutes = 83 - 60 = 23 and seconds = 5025 - 4980
                                        // = 45, so the shown time is 1:23:45.
                                        long hours = TimeUnit.MILLISECONDS.toHours(preferenceEndDate) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(preferenceEndDate));
                                        long minutes = TimeUnit.MILLISECONDS.toMinutes(preferenceEndDate) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(preferenceEndDate));
                                        long seconds = TimeUnit.MILLISECONDS.toSeconds(preferenceEndDate) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(preferenceEndDate));
                                        map.put("PRE_TEXT_KEY", "\u4ec5\u5269");
                                        Drawable colon = ResourcesCompat.getDrawable(header.getContext().getResources(), R.drawable.trip_travel__colon, header.getContext().getTheme());
                                        // Bounds must be set explicitly, because a drawable used
                                        // inside a span draws nothing useful without them; one
                                        // colon drawable instance is shared by both spans.
                                        colon.setBounds(0, 0, colon.getIntrinsicWidth(), colon.getIntrinsicHeight());
                                        SpannableString countDownText = new SpannableString(header.getResources().getString(R.string.trip_travel__count_down_end_with_second, Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)));
                                        WeakDrawableSpan firstColonSpan = new WeakDrawableSpan(colon, 2);
                                        WeakDrawableSpan secondColonSpan = new WeakDrawableSpan(colon, 2);
                                        // The spans are fixed to character offsets 2–3 and 5–6 of
                                        // the formatted text, so changing the layout of that
                                        // format resource would move the drawables onto other
                                        // characters.
                                        countDownText.setSpan(firstColonSpan, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        countDownText.setSpan(secondColonSpan, 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        map.put("TIME_TEXT_KEY", countDownText);
                                        header.countDownCallback = new ProductHeaderView.CountDownCallback(header.preTextView, header.timeTextView);
                                        if (header.countDownHelper != null) {
                                            header.countDownHelper.listener = null;
                                            header.countDownHelper.cancel();
                                        }
                                        // A fresh controller ticks every 1000 ms from the
                                        // remaining time, and its updates go to the
                                        // CountDownCallback that holds the same two text views.
                                        header.countDownHelper = new CountDownController();
                                        header.countDownHelper.listener = header.countDownCallback;
                                        header.countDownHelper.start(preferenceEndDate, 1000L);
                                    }
                                }
                                // The map decouples building the text from applying it: every key
                                // that is absent hides its view. This is why the zero case and the
                                // day case each show a different subset of views.
                                if (map.containsKey("PRE_TEXT_KEY")) {
                                    header.preTextView.setVisibility(VISIBLE);
                                    header.preTextView.setText((String) map.get("PRE_TEXT_KEY"));
                                } else {
                                    header.preTextView.setVisibility(GONE);
                                }
                                if (map.containsKey("TIME_TEXT_KEY")) {
                                    header.timeTextView.setVisibility(VISIBLE);
                                    // TIME_TEXT_KEY holds a plain String in the day case and a
                                    // SpannableString in the countdown case, so both types are
                                    // checked before setText.
                                    if (map.get("TIME_TEXT_KEY") instanceof String) {
                                        header.timeTextView.setText((String) map.get("TIME_TEXT_KEY"));
                                    } else if (map.get("TIME_TEXT_KEY") instanceof SpannableString) {
                                        header.timeTextView.setText((SpannableString) map.get("TIME_TEXT_KEY"));
                                    }
                                } else {
                                    header.timeTextView.setVisibility(GONE);
                                }
                                if (map.containsKey("TAIL_TEXT_KEY")) {
                                    header.tailTextView.setVisibility(VISIBLE);
                                    header.tailTextView.setText((String) map.get("TAIL_TEXT_KEY"));
                                } else {
                                    header.tailTextView.setVisibility(GONE);
                                }
                            } else {
                                header.preferenceEndDateView.setVisibility(GONE);
                            }
                            // canClose only controls whether the arrow is visible; whether a tap
                            // actually toggles is decided separately in toggle via isExpanded().
                            header.arrowView.setVisibility(headerBean.canClose ? VISIBLE : GONE);
                            if (PatchProxy.isSupport(new Object[]{headerBean, poiId}, header, ProductHeaderView.changeQuickRedirect, false, "75d195fc99ddaef9cf78ea352f83ed4a", 4611686018427387904L, new Class[]{ShelfHeaderBean.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{headerBean, poiId}, header, ProductHeaderView.changeQuickRedirect, false, "75d195fc99ddaef9cf78ea352f83ed4a", new Class[]{ShelfHeaderBean.class, String.class}, Void.TYPE);
                            } else if (TextUtils.isEmpty(headerBean.dateTitle)) {
                                // The listener is cleared together with hiding the view, so a date
                                // click from an earlier bind cannot fire on an item that has no
                                // date title.
                                header.dateView.setVisibility(GONE);
                                header.dateView.setOnClickListener(null);
                            } else {
                                header.dateView.setVisibility(VISIBLE);
                                header.dateView.setText(headerBean.dateTitle);
                                header.dateView.setOnClickListener(ProductHeaderClickListener.create(header));
                            }
                            // The arrow rotation is reset to match the state (180 when expanded,
                            // -180 when collapsed). setExpanded and setCollapsed receive false
                            // here, whereas onItemToggled passes true for user-driven changes.
                            if (headerExpanded) {
                                header.arrowController.reset(180);
                                header.arrowView.setImageResource(R.drawable.trip_travel__shelf_arrow_up_blue_circle);
                                header.setExpanded(false);
                            } else {
                                header.arrowController.reset(-180);
                                header.arrowView.setImageResource(R.drawable.trip_travel__shelf_arrow_down_blue_circle);
                                header.setCollapsed(false);
                            }
                        }
                    }
                    // Set on every bind, outside the null-bean branch, so the header keeps a date
                    // listener tied to this view even when headerBean is null.
                    header.setDateClickListener(ExpandableDateClickListener.create(this));
                }
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55f6172bdbee420e50900f9c5e8e5de6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55f6172bdbee420e50900f9c5e8e5de6", new Class[0], Void.TYPE);
            } else {
                // Content choice: SPU items take priority over deal results. A unit that has both
                // shows only the SPU list, and a unit that has neither adds no content view at
                // all.
                ShelfDataBean.ShelfUnitBean unitData = shelfData.getData();
                String sourceId = unitData.getProductType();
                LinearLayout custom = null;
                if (!TravelCompatUtils.isCollectionEmpty(unitData.getSpuItems())) {
                    ProductSpuContentView productSpuContentView = new ProductSpuContentView(getContext());
                    custom = productSpuContentView;
                    // This view registers itself as the deal click target, so SPU deal clicks come
                    // back through onDealClick and onDealExtraClick.
                    productSpuContentView.setOnDealClickListener(this);
                    //把滚动锚点的回调给到spu列表
                    productSpuContentView.setOnCollapseScrollAnchorListener(collapseScrollAnchorListener);
                    productSpuContentView.setFooterClickListener(ProductUnitListener.create(this, sourceId, unitData));
                    String poiId = shelfData.getTitle();
                    // getCount() serves as this block's position and is stored as productIndex in
                    // the buried data; the deal branch and the exposure tracker use it the same
                    // way.
                    int index = shelfData.getCount();
                    if (PatchProxy.isSupport(new Object[]{unitData, poiId, Integer.valueOf(index)}, custom, ProductSpuContentView.changeQuickRedirect, false, "d327bf3a61ff162cf918310d7847dbe6", 4611686018427387904L, new Class[]{ShelfDataBean.ShelfUnitBean.class, String.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{unitData, poiId, Integer.valueOf(index)}, custom, ProductSpuContentView.changeQuickRedirect, false, "d327bf3a61ff162cf918310d7847dbe6", new Class[]{ShelfDataBean.ShelfUnitBean.class, String.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        productSpuContentView.poiId = poiId;
                        // A new DealBuriedData per bind carries poiId, index, unit id and unit
                        // name for tracking. Unlike the deal branch, globalId is not filled in
                        // here.
                        productSpuContentView.buriedData = new DealBuriedData();
                        productSpuContentView.buriedData.poiId = poiId;
                        productSpuContentView.buriedData.productIndex = String.valueOf(index);
                        productSpuContentView.buriedData.productId = unitData.getShelfUnitId();
                        productSpuContentView.buriedData.productName = unitData.getShelfUnitName();
                        productSpuContentView.spuListParam = unitData.getShelfUnitName();
                        // bindShelfUnit runs before refreshContent, so the refresh renders the
                        // unit that was just bound together with the fields assigned above.
                        productSpuContentView.bindShelfUnit(unitData);
                        productSpuContentView.refreshContent();
                    }
                } else if (!TravelCompatUtils.isCollectionEmpty(unitData.getDealResults())) {
                    ProductDealContentView productDealContentView = new ProductDealContentView(getContext());
                    custom = productDealContentView;
                    productDealContentView.setOnDealCellClickListener(this);
                    productDealContentView.setFooterClickListener(ProductFooterListener.create(this, sourceId, unitData));
                    // Tag clicks are passed on as onDealClick to the outer listener, read when the
                    // click happens, so a listener set after setData is still used.
                    productDealContentView.setTagClickListener(new ProductDealContentView.TagClickListener() {

                        @Override
                        public void onTagClick(String url, String poiId, String poiName, String title, int managerDealType) {
                            if (clickListener != null) {
                                clickListener.onDealClick(url, poiId, poiName, title, managerDealType);
                            }
                        }
                    });
                    String poiId = shelfData.getTitle();
                    int index = shelfData.getCount();
                    if (PatchProxy.isSupport(new Object[]{unitData, poiId, Integer.valueOf(index)}, custom, ProductDealContentView.changeQuickRedirect, false, "46acd780183aed9f3064b8ea21fdff82", 4611686018427387904L, new Class[]{ShelfDataBean.ShelfUnitBean.class, String.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{unitData, poiId, Integer.valueOf(index)}, custom, ProductDealContentView.changeQuickRedirect, false, "46acd780183aed9f3064b8ea21fdff82", new Class[]{ShelfDataBean.ShelfUnitBean.class, String.class, Integer.TYPE}, Void.TYPE);
                    } else if (unitData != null && !TravelCompatUtils.isCollectionEmpty(unitData.getDealResults())) {
                        // Rebinding clears the deal view's children first, then adds the tag bar
                        // (if any) above dealExpandableView, so the tags always appear above the
                        // deal list.
                        productDealContentView.sourceId = unitData.getProductType();
                        productDealContentView.setVisibility(VISIBLE);
                        productDealContentView.removeAllViews();
                        DealBuriedData buriedData = new DealBuriedData();
                        buriedData.poiId = poiId;
                        buriedData.productName = unitData.getShelfUnitName();
                        buriedData.productId = unitData.getShelfUnitId();
                        buriedData.productIndex = String.valueOf(index);
                        buriedData.globalId = unitData.getGlobalId();
                        // The listeners set on the content view just before are copied down onto
                        // its inner dealExpandableView before data is set on it.
                        productDealContentView.dealExpandableView.setDealClickListener(productDealContentView.dealCellClickListener);
                        productDealContentView.dealExpandableView.setFooterClickListener(productDealContentView.footerClickListener);
                        if (!TravelCompatUtils.isCollectionEmpty(unitData.getSiftTags())) {
                            View tagView = productDealContentView.buildTagBar(unitData.getSiftTags(), poiId);
                            if (tagView != null) {
                                productDealContentView.addView(tagView);
                            }
                        }
                        productDealContentView.addView(productDealContentView.dealExpandableView);
                        // The full result list and its size go in together with the default count
                        // and the "more" value from the unit, which DealExpandableView uses to
                        // build its list.
                        productDealContentView.dealExpandableView.setData(new DealExpandableView.DealListData(unitData.getDealResults(), unitData.getDealResults().size(), unitData.getDefaultCount(), unitData.getMore(), buriedData.poiId, true), buriedData);
                    } else {
                        productDealContentView.setVisibility(GONE);
                    }
                }
                if (custom != null) {
                    //添加套餐列表父容器，并添加数据
                    addExpandableView(custom);
                }
            }
            // Runs after the content exists, so the starting expanded or collapsed state also
            // applies to the content just added.
            setDefaultExpanded(shelfData.isVisible());
        }
    }

    @Override
    public final View createExpandCollapseView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "296dd9b4fba1cacfb0a041118b90872c", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "296dd9b4fba1cacfb0a041118b90872c", new Class[0], View.class);
        }
        ProductHeaderView header = new ProductHeaderView(getContext());
        // Exposure is tracked on the header only, not on the content. The tracker is created once
        // per header and must be released, which onDetachedFromWindow does.
        exposureTracker = new VisibilityTracker(header, ProductVisibilityListener.create(this), 0.1f, true);
        return header;
    }

    @Override
    public final void updateChildVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "571ca4ba7fa1c9680341b686e07ccfbc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "571ca4ba7fa1c9680341b686e07ccfbc", new Class[0], Void.TYPE);
            return;
        }
        // Shows or hides every child of the expandable container according to the inherited
        // expanded flag; nothing stays visible while collapsed, in line with isShownWhenCollapsed
        // returning false.
        for (int i = 0; i < getExpandableContainer().getChildCount(); i++) {
            View child = getExpandableContainer().getChildAt(i);
            if (expanded) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    /**
     * Static accessor so that DealTagClickListener can reach the private listener; it returns null
     * when no listener was set.
     */
    public static ProductClickListener getClickListener(ProductExpandableView productExpandableView) {
        return productExpandableView.clickListener;
    }

    /**
     * Static helper that takes the view explicitly; it forwards a shelf click only while a
     * listener is set.
     */
    public static void notifyShelfClick(ProductExpandableView productExpandableView) {
        if (PatchProxy.isSupport(new Object[]{productExpandableView}, null, changeQuickRedirect, true, "b7d357f67190ef0e512db76a27d4d2cc", 4611686018427387904L, new Class[]{ProductExpandableView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productExpandableView}, null, changeQuickRedirect, true, "b7d357f67190ef0e512db76a27d4d2cc", new Class[]{ProductExpandableView.class}, Void.TYPE);
        } else if (productExpandableView.clickListener != null) {
            productExpandableView.clickListener.onShelfClick();
        }
    }

    /**
     * Forwards to onDealShow with the arguments reordered: s2 goes to the poiId slot, s to the
     * poiName slot, and the unit's global id to productId. shelfUnitBean must be non-null whenever
     * a listener is set.
     */
    public static void onSpuFooterClick(ProductExpandableView productExpandableView, String s, ShelfDataBean.ShelfUnitBean shelfUnitBean, String s2, boolean z) {
        if (PatchProxy.isSupport(new Object[]{productExpandableView, s, shelfUnitBean, s2, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d12e2da7487c8dd242d00afd8e61041d", 4611686018427387904L, new Class[]{ProductExpandableView.class, String.class, ShelfDataBean.ShelfUnitBean.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productExpandableView, s, shelfUnitBean, s2, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d12e2da7487c8dd242d00afd8e61041d", new Class[]{ProductExpandableView.class, String.class, ShelfDataBean.ShelfUnitBean.class, String.class, Boolean.TYPE}, Void.TYPE);
        } else if (productExpandableView.clickListener != null) {
            productExpandableView.clickListener.onDealShow(s2, s, z, shelfUnitBean.getGlobalId());
        }
    }

    /**
     * Same forwarding and argument order as onSpuFooterClick, used for the deal list footer
     * instead of the SPU footer.
     */
    public static void onDealFooterClick(ProductExpandableView productExpandableView, String s, ShelfDataBean.ShelfUnitBean shelfUnitBean, String s2, boolean z) {
        if (PatchProxy.isSupport(new Object[]{productExpandableView, s, shelfUnitBean, s2, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f1367cf7cfeb6a9d9565293a0f21e325", 4611686018427387904L, new Class[]{ProductExpandableView.class, String.class, ShelfDataBean.ShelfUnitBean.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productExpandableView, s, shelfUnitBean, s2, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f1367cf7cfeb6a9d9565293a0f21e325", new Class[]{ProductExpandableView.class, String.class, ShelfDataBean.ShelfUnitBean.class, String.class, Boolean.TYPE}, Void.TYPE);
        } else if (productExpandableView.clickListener != null) {
            productExpandableView.clickListener.onDealShow(s2, s, z, shelfUnitBean.getGlobalId());
        }
    }

    @Override
    public final boolean isShownWhenCollapsed(int action) {
        // Returns false for every action value, so no content child counts as shown in the
        // collapsed state.
        return false;
    }

    @Override
    public final boolean isContentFirst() {
        // Returns false, so the header row counts as placed before the content.
        return false;
    }

    /* ------------------------------------Exposure tracker---------------------------------------------------------------------*/

    public static void onHeaderVisibilityChanged(ProductExpandableView productExpandableView, VisibilityTracker.VisibilityState visibilityState) {
        // Reports only the Show state and only after setData has stored an item. The id falls back
        // to "" without unit data, and the label joins title and count, e.g. "Tickets" and 2 give
        // "Tickets_2".
        if (PatchProxy.isSupport(new Object[]{productExpandableView, visibilityState}, null, changeQuickRedirect, true, "1632edc65074a1c69b015d4004658c4d", 4611686018427387904L, new Class[]{ProductExpandableView.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productExpandableView, visibilityState}, null, changeQuickRedirect, true, "1632edc65074a1c69b015d4004658c4d", new Class[]{ProductExpandableView.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (visibilityState == VisibilityTracker.VisibilityState.Show && productExpandableView.shelfData != null) {
            PoiDetailTracker2.addPendingTabAndTitle(productExpandableView.shelfData.getData() != null ? productExpandableView.shelfData.getData().getShelfUnitId() : "", productExpandableView.shelfData.getItem().title + "_" + productExpandableView.shelfData.getCount());
        }
    }

    @Override
    public final void toggle(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d225cb99cfe104420a26829f94bcb7eb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d225cb99cfe104420a26829f94bcb7eb", new Class[]{View.class}, Void.TYPE);
        } else if (shelfData != null && shelfData.isExpanded()) {
            super.toggle(view);
        }
    }

    @Override
    public final void onItemToggled(View view, boolean b) {
        if (PatchProxy.isSupport(new Object[]{view, Byte.valueOf(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f385191fd93fb0237743315e075fca60", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Byte.valueOf(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f385191fd93fb0237743315e075fca60", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Logs the title click with state 1 for expand and 2 for collapse, then moves the header
        // to the matching state with true; setData passes false for this.
        if (getExpandCollapseView() instanceof ProductHeaderView) {
            PoiDetailTracker2.trackTitleStateClick(shelfData.getTitle(), shelfData.getItem().title, shelfData.getCount(), b ? 1 : 2);
            ProductHeaderView header = (ProductHeaderView) getExpandCollapseView();
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(b ? (byte) 1 : (byte) 0)}, header, ProductHeaderView.changeQuickRedirect, false, "b0bacb17e21c2318408f2536e5b8f0bf", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Byte.valueOf(b ? (byte) 1 : (byte) 0)}, header, ProductHeaderView.changeQuickRedirect, false, "b0bacb17e21c2318408f2536e5b8f0bf", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else if (b) {
                header.setExpanded(true);
            } else {
                header.setCollapsed(true);
            }
        }
    }

    @Override
    public final void onUrlClick(String poiId) {
        // Passes the poiId from the content view's URL click on as a title click.
        if (PatchProxy.isSupport(new Object[]{poiId}, this, changeQuickRedirect, false, "9b5c6f29aeb0c05a3a49338f8616fd43", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId}, this, changeQuickRedirect, false, "9b5c6f29aeb0c05a3a49338f8616fd43", new Class[]{String.class}, Void.TYPE);
        } else if (clickListener != null) {
            clickListener.onTitleClick(poiId);
        }
    }

    @Override
    public final void onDealClick(long productId, String tracker) {
        // Deal clicks from the content views end here and are not passed to clickListener; only
        // the redirect check runs.
        if (PatchProxy.isSupport(new Object[]{new Long(productId), tracker}, this, changeQuickRedirect, false, "81ea314372165c8dcef592d188a85663", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(productId), tracker}, this, changeQuickRedirect, false, "81ea314372165c8dcef592d188a85663", new Class[]{Long.TYPE, String.class}, Void.TYPE);
        }
    }

    @Override
    public final void onDealExtraClick(String title) {
        // An extra click on a deal row is passed on as a date click carrying the row's title.
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "b88ac5de1a015550f04de7acaefe7923", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "b88ac5de1a015550f04de7acaefe7923", new Class[]{String.class}, Void.TYPE);
        } else if (clickListener != null) {
            clickListener.onDateClick(title);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a91c10b770805cfc0679a4b636890465", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a91c10b770805cfc0679a4b636890465", new Class[0], Void.TYPE);
            return;
        }
        // Releases the exposure tracker after the base detach so that it stops watching the
        // header; if the view is attached again, the tracker is not recreated unless
        // createExpandCollapseView runs again.
        super.onDetachedFromWindow();
        if (exposureTracker != null) {
            exposureTracker.release();
        }
    }

    /**
     * 处理各种点击
     */
    public interface ProductClickListener {
        void onTitleClick(String poiId);

        void onDateClick(String title);

        void onDealClick(String url, String poiId, String poiName, String title, int managerDealType);

        void onShelfClick();

        /**
         * Both footer helpers call this with the footer's s2 as poiId and s as poiName, and
         * productId receives the unit's global id rather than its shelf unit id.
         */
        void onDealShow(String poiId, String poiName, boolean expand, String productId);
    }

    /**
     * Standalone form of the tag click forwarding that setData builds as an anonymous class; it
     * holds the view strongly and reads the listener through getClickListener at click time.
     */
    public static final class DealTagClickListener implements ProductDealContentView.TagClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ProductExpandableView expandableView;

        public DealTagClickListener(ProductExpandableView productExpandableView) {
            this.expandableView = productExpandableView;
        }

        @Override
        public final void onTagClick(String url, String poiId, String poiName, String title, int managerDealType) {
            if (PatchProxy.isSupport(new Object[]{url, poiId, poiName, title, new Integer(managerDealType)}, this, changeQuickRedirect, false, "d09522a972d1bb14279111ef8a1c9554", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url, poiId, poiName, title, new Integer(managerDealType)}, this, changeQuickRedirect, false, "d09522a972d1bb14279111ef8a1c9554", new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            } else if (ProductExpandableView.getClickListener(this.expandableView) != null) {
                ProductExpandableView.getClickListener(this.expandableView).onDealClick(url, poiId, poiName, title, managerDealType);
            }
        }
    }
}
