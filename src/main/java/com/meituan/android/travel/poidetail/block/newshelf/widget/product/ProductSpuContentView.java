/*
 * Shows one shelf unit of a point-of-interest detail page: an optional row of tags above either an
 * expandable list of product groups or a plain expandable deal list. bindShelfUnit turns the
 * unit's items into two tag-keyed tables of list configs and picks the first tag. refreshContent
 * looks up the selected tag and fills whichever list has an entry, hiding the other. Picking a tag
 * in the tag row sets the selection, updates the shared tracking data, refreshes and logs the
 * click. The group-list path runs inline through the list, cached item views, headers and nested
 * deal lists.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.PoiDetailTracker2;
import com.meituan.android.travel.poidetail.block.newshelf.ShelfViewCache;
import com.meituan.android.travel.poidetail.block.newshelf.bean.DealBuriedData;
import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfHeaderBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.base.ExpandableItem;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.DealExpandableView;
import com.meituan.android.travel.poidetail.block.newshelf.widget.spu.SpuContentView;
import com.meituan.android.travel.poidetail.block.newshelf.widget.spu.SpuExpandableView;
import com.meituan.android.travel.poidetail.block.newshelf.widget.spu.SpuHeaderView;
import com.meituan.android.travel.poidetail.block.newshelf.widget.spu.SpuListExpandableView;
import com.meituan.android.travel.poidetail.block.newshelf.widget.spu.SpuListExpandableView.SpuCellItem;
import com.meituan.android.travel.poidetail.block.newshelf.widget.sputag.SpuTagView;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.base.util.PriceFormatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical container whose three children are created once in the constructor and kept for its
 * lifetime: the tag row, the group list and the deal list. Each call below first asks PatchProxy
 * whether a redirect is registered on changeQuickRedirect; if so, the call goes to accessDispatch
 * and the local body is skipped.
 */
public class ProductSpuContentView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared tracking data; bindShelfUnit writes the first tag into it and every group item
     * receives the result of copyBuriedData on it. It may stay null, in which case tab fields are
     * not written and tag clicks are not logged.
     */
    @Nullable
    DealBuriedData buriedData;
    /**
     * Passed into every group-list config built by bindShelfUnit, so it must be assigned before
     * that call to reach the lists.
     */
    String spuListParam;
    /**
     * Read when configs are built and when tag clicks are logged; assign it before bindShelfUnit.
     */
    String poiId;
    /**
     * Group-list configs keyed by tag id; null until the first bindShelfUnit call with items, and
     * refreshContent checks this table before dealListConfigs.
     */
    private SparseArray<SpuListExpandableView.SpuListConfig> spuListConfigs;
    /**
     * Deal-list configs keyed by tag id, filled only for items that have no group cells.
     */
    private SparseArray<DealExpandableView.DealListData> dealListConfigs;
    // Integer.MAX_VALUE stands for items without a tag
    private int selectedTagId;
    private SpuListExpandableView spuListView;
    private DealExpandableView dealListView;
    private SpuTagView spuTagView;

    /**
     * Static accessors used by the anonymous tag listener in bindShelfUnit to reach this view's
     * state.
     */
    public static int setSelectedTagId(ProductSpuContentView view, int tagId) {
        view.selectedTagId = tagId;
        return tagId;
    }

    public static DealBuriedData getBuriedData(ProductSpuContentView view) {
        return view.buriedData;
    }

    public static String getPoiId(ProductSpuContentView view) {
        return view.poiId;
    }

    /**
     * Delegates to the two-argument constructor, so all setup happens in the three-argument one.
     */
    public ProductSpuContentView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fd16bac4da56e70ee529609cd2468432", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fd16bac4da56e70ee529609cd2468432", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ProductSpuContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "e8aa41e8c6b3ab9c8d369f0f586126f5", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "e8aa41e8c6b3ab9c8d369f0f586126f5", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Builds the child views and adds them in a fixed order; the lists are never rebuilt, only
     * shown, hidden and refilled.
     */
    public ProductSpuContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(0)}, this, changeQuickRedirect, false, "9fc3df2eb190ffac5f2d11cf935b2067", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(0)}, this, changeQuickRedirect, false, "9fc3df2eb190ffac5f2d11cf935b2067", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A second redirect check guards the setup block; when it dispatches, no children are
        // created and later calls that read spuListView or dealListView would find them null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ce9c188719566b5fd159c81f31c7165", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ce9c188719566b5fd159c81f31c7165", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        this.spuListView = new SpuListExpandableView(getContext());
        // One divider drawable is shared by both lists.
        Drawable divider = getResources().getDrawable(R.drawable.trip_travel__poi_detail_shelf_cell_divider);
        this.spuListView.setDividerDrawable(divider);
        // The value 1 is LinearLayout.SHOW_DIVIDER_BEGINNING, so each list draws the divider
        // before its first child.
        this.spuListView.setShowDividers(1);
        this.dealListView = new DealExpandableView(getContext());
        this.dealListView.setDividerDrawable(divider);
        this.dealListView.setShowDividers(1);
        // The deal list starts GONE. refreshContent decides which list becomes visible.
        this.dealListView.setVisibility(View.GONE);
        this.spuTagView = new SpuTagView(getContext());
        // Adding order fixes the vertical layout: tag row on top, then the group list, then the
        // deal list.
        addView(this.spuTagView);
        addView(this.spuListView);
        addView(this.dealListView);
    }

    /**
     * Passes the deal click listener to both lists so it still works after a tag switch changes
     * which list is visible; the null checks cover a construction that was redirected.
     */
    public void setOnDealClickListener(DealExpandableView.DealClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "db8172117499953d4df0c2e04c56026a", 4611686018427387904L, new Class[]{DealExpandableView.DealClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "db8172117499953d4df0c2e04c56026a", new Class[]{DealExpandableView.DealClickListener.class}, Void.TYPE);
            return;
        }
        if (this.spuListView != null) {
            this.spuListView.setOnDealClickListener(listener);
        }
        if (this.dealListView != null) {
            this.dealListView.setDealClickListener(listener);
        }
    }

    /**
     * Same forwarding as the deal listener, for footer clicks on both lists.
     */
    public void setFooterClickListener(DealExpandableView.FooterClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "fb080f387e6bfc9a271865ff733f27e9", 4611686018427387904L, new Class[]{DealExpandableView.FooterClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "fb080f387e6bfc9a271865ff733f27e9", new Class[]{DealExpandableView.FooterClickListener.class}, Void.TYPE);
            return;
        }
        if (this.spuListView != null) {
            this.spuListView.setFooterClickListener(listener);
        }
        if (this.dealListView != null) {
            this.dealListView.setFooterClickListener(listener);
        }
    }

    /**
     * Only the group list takes a scroll anchor listener; the deal list has no such hook here.
     */
    public void setOnCollapseScrollAnchorListener(SpuListExpandableView.OnCollapseScrollAnchorListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "fdbb2f43d784ebb02fc87ab89101b477", 4611686018427387904L, new Class[]{SpuListExpandableView.OnCollapseScrollAnchorListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "fdbb2f43d784ebb02fc87ab89101b477", new Class[]{SpuListExpandableView.OnCollapseScrollAnchorListener.class}, Void.TYPE);
        } else if (this.spuListView != null) {
            this.spuListView.setOnCollapseScrollAnchorListener(listener);
        }
    }

    /**
     * Fills the list for selectedTagId, preferring a group-list config over a deal-list config for
     * the same tag. With no config for the tag, or before any bind, both lists end up GONE. The
     * group-list branch does the list's own binding inline, down to each item header and nested
     * deal list, and returns early.
     */
    public final void refreshContent() {
        DealExpandableView.DealListData config = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20a3b8ff3175d4b353a26f31012ba0da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20a3b8ff3175d4b353a26f31012ba0da", new Class[0], Void.TYPE);
            return;
        }
        // spuListConfigs is null until bindShelfUnit has run with items; a missing key also yields
        // null and falls through to the deal branch.
        SpuListExpandableView.SpuListConfig spuListConfig = this.spuListConfigs != null ? this.spuListConfigs.get(this.selectedTagId) : null;
        if (spuListConfig != null) {
            this.spuListView.setVisibility(View.VISIBLE);
            this.dealListView.setVisibility(View.GONE);
            SpuListExpandableView spuListExpandableView = this.spuListView;
            DealBuriedData dealBuriedData = this.buriedData;
            // From here the group list's own bind step runs on spuListView, writing its config and
            // tracking data before checking the cells.
            if (PatchProxy.isSupport(new Object[]{spuListConfig, dealBuriedData}, spuListExpandableView, SpuListExpandableView.changeQuickRedirect, false, "a355a980f2a6b8337f6324e55d4580b1", 4611686018427387904L, new Class[]{SpuListExpandableView.SpuListConfig.class, DealBuriedData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{spuListConfig, dealBuriedData}, spuListExpandableView, SpuListExpandableView.changeQuickRedirect, false, "a355a980f2a6b8337f6324e55d4580b1", new Class[]{SpuListExpandableView.SpuListConfig.class, DealBuriedData.class}, Void.TYPE);
                return;
            }
            spuListExpandableView.config = spuListConfig;
            spuListExpandableView.buriedData = dealBuriedData;
            // A config with no cells hides the group list and returns; the deal list stays GONE,
            // so nothing is shown for this tag.
            if (spuListConfig == null || CollectionUtils.isCollectionEmpty(spuListConfig.spuCells)) {
                spuListExpandableView.setVisibility(View.GONE);
                return;
            }
            spuListExpandableView.setVisibility(View.VISIBLE);
            // Clears old item views so a tag switch does not stack new items under the previous
            // tag's items.
            spuListExpandableView.removeAllViews();
            // fill in defaults for the list config
            if (PatchProxy.isSupport(new Object[0], spuListExpandableView, SpuListExpandableView.changeQuickRedirect, false, "5468dbed81a3c541aa7000bc0b09fa1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], spuListExpandableView, SpuListExpandableView.changeQuickRedirect, false, "5468dbed81a3c541aa7000bc0b09fa1a", new Class[0], Void.TYPE);
            } else {
                // Counts of zero or less fall back to 4; for example totalCount 0 becomes 4 and
                // currentCount starts at 4.
                spuListExpandableView.config.totalCount = spuListExpandableView.config.totalCount <= 0 ? 4 : spuListExpandableView.config.totalCount;
                spuListExpandableView.config.extraCount = spuListExpandableView.config.extraCount <= 0 ? 4 : spuListExpandableView.config.extraCount;
                spuListExpandableView.currentCount = spuListExpandableView.config.totalCount;
                spuListExpandableView.config.title = spuListExpandableView.config.title == null ? "" : spuListExpandableView.config.title;
                // expanded is true only when totalCount is below collapsedCount; for example
                // totalCount 4 and collapsedCount 6 give true, while 6 and 6 give false.
                spuListExpandableView.config.expanded = spuListExpandableView.config.totalCount < spuListExpandableView.config.collapsedCount;
            }
            // show the expand/collapse view only when there are hidden items
            if (PatchProxy.isSupport(new Object[0], spuListExpandableView, SpuListExpandableView.changeQuickRedirect, false, "047fb3ec996e91574d05d809c1256155", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], spuListExpandableView, SpuListExpandableView.changeQuickRedirect, false, "047fb3ec996e91574d05d809c1256155", new Class[0], Void.TYPE);
            } else {
                View expandCollapseView = spuListExpandableView.getExpandCollapseView();
                if (expandCollapseView != null) {
                    // Uses the same comparison as expanded, so the toggle view and the expanded
                    // flag always agree.
                    if (spuListExpandableView.config.totalCount < spuListExpandableView.config.collapsedCount) {
                        expandCollapseView.setVisibility(View.VISIBLE);
                        spuListExpandableView.updateFoldButton();
                    } else {
                        expandCollapseView.setVisibility(View.GONE);
                    }
                }
            }
            // The list listens to its own expand and collapse animations.
            spuListExpandableView.setAnimationListener(spuListExpandableView);
            // add one item view per spu cell
            if (PatchProxy.isSupport(new Object[0], spuListExpandableView, SpuListExpandableView.changeQuickRedirect, false, "25e21a5d4be1b598d4d1035a8e83c5ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], spuListExpandableView, SpuListExpandableView.changeQuickRedirect, false, "25e21a5d4be1b598d4d1035a8e83c5ff", new Class[0], Void.TYPE);
            } else {
                // Builds one item per index from 0 to collapsedCount minus 1, reading spuCells at
                // each index.
                for (int i = 0; i < spuListExpandableView.config.collapsedCount; i++) {
                    ShelfDataBean.SpuCellBean cellBean = spuListExpandableView.config.spuCells.get(i);
                    boolean canExpand = spuListExpandableView.config.expanded;
                    // Marks the item at collapsedCount minus 1 as the last one; for collapsedCount
                    // 3 that is index 2.
                    boolean isLast = i == spuListExpandableView.config.collapsedCount - 1;
                    if (PatchProxy.isSupport(new Object[]{cellBean, Integer.valueOf(i), Byte.valueOf((byte) (canExpand ? 1 : 0)), Byte.valueOf((byte) (isLast ? 1 : 0))}, spuListExpandableView, SpuListExpandableView.changeQuickRedirect, false, "401a4d4d176e836688b5ccca54c2fa6a", 4611686018427387904L, new Class[]{ShelfDataBean.SpuCellBean.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{cellBean, Integer.valueOf(i), Byte.valueOf((byte) (canExpand ? 1 : 0)), Byte.valueOf((byte) (isLast ? 1 : 0))}, spuListExpandableView, SpuListExpandableView.changeQuickRedirect, false, "401a4d4d176e836688b5ccca54c2fa6a", new Class[]{ShelfDataBean.SpuCellBean.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
                        continue;
                    }
                    // reuse a cached item view when one is available
                    ShelfViewCache pool = ShelfViewCache.getInstance();
                    SpuExpandableView itemView;
                    // Takes a view from the pool's queue when it holds one, else creates a new
                    // SpuExpandableView.
                    if (PatchProxy.isSupport(new Object[0], pool, ShelfViewCache.changeQuickRedirect, false, "114a71e7874dd2170201e7055427991f", 4611686018427387904L, new Class[0], SpuExpandableView.class)) {
                        itemView = (SpuExpandableView) PatchProxy.accessDispatch(new Object[0], pool, ShelfViewCache.changeQuickRedirect, false, "114a71e7874dd2170201e7055427991f", new Class[0], SpuExpandableView.class);
                    } else if (!CollectionUtils.isCollectionEmpty(pool.spuExpandableViews)) {
                        itemView = pool.spuExpandableViews.poll();
                        // A pooled view may still sit in another parent; Android refuses to add a
                        // view that already has a parent, so it is detached first.
                        if (itemView != null && itemView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) itemView.getParent()).removeView(itemView);
                        }
                    } else {
                        itemView = null;
                    }
                    if (itemView == null) {
                        itemView = new SpuExpandableView(spuListExpandableView.getContext());
                    }
                    DealBuriedData itemBuriedData;
                    // Each item gets the result of copyBuriedData, then its own position, id and
                    // name, for example spuIndex "2" for the third item. With no shared tracking
                    // data the item gets null.
                    if (spuListExpandableView.buriedData != null) {
                        itemBuriedData = spuListExpandableView.buriedData.copyBuriedData();
                        itemBuriedData.spuIndex = String.valueOf(i);
                        itemBuriedData.spuId = cellBean.getSpuId();
                        itemBuriedData.spuName = cellBean.getSpuName();
                    } else {
                        itemBuriedData = null;
                    }
                    // Listeners come from the list's fields, so the setters earlier on this view
                    // must run before refreshContent for items to get them.
                    itemView.setFooterClickListener(spuListExpandableView.footerClickListener);
                    itemView.setOnDealClickListener(spuListExpandableView.dealClickListener);
                    // Wraps the cell, the list-wide expanded flag, the last-item flag and the
                    // index as the item's adapter.
                    ExpandableItem expandableItem = new SpuCellItem(spuListExpandableView, cellBean, canExpand, isLast, i);
                    if (PatchProxy.isSupport(new Object[]{expandableItem, itemBuriedData}, itemView, SpuExpandableView.changeQuickRedirect, false, "adeb3f94a1285bb0f2f9f7eb4152c81c", 4611686018427387904L, new Class[]{ExpandableItem.class, DealBuriedData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{expandableItem, itemBuriedData}, itemView, SpuExpandableView.changeQuickRedirect, false, "adeb3f94a1285bb0f2f9f7eb4152c81c", new Class[]{ExpandableItem.class, DealBuriedData.class}, Void.TYPE);
                    } else {
                        itemView.adapter = expandableItem;
                        itemView.buriedData = itemBuriedData;
                        // An item whose adapter lacks a header or data is kept but set GONE and
                        // gets no children.
                        if (itemView.adapter != null && itemView.adapter.getItem() != null && itemView.adapter.getData() != null) {
                            itemView.setVisibility(View.VISIBLE);
                            itemView.removeAllViews();
                            // bind the header of the item view
                            if (PatchProxy.isSupport(new Object[0], itemView, SpuExpandableView.changeQuickRedirect, false, "1fbc8e20fc1fbf83d3d71de897692864", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], itemView, SpuExpandableView.changeQuickRedirect, false, "1fbc8e20fc1fbf83d3d71de897692864", new Class[0], Void.TYPE);
                            } else {
                                View expandCollapseView = itemView.getExpandCollapseView();
                                if (expandCollapseView instanceof SpuHeaderView) {
                                    SpuHeaderView headerView = (SpuHeaderView) expandCollapseView;
                                    // Binds the adapter's header into the item's header view;
                                    // isVisible decides the arrow state set at the end.
                                    ShelfHeaderBean header = itemView.adapter.getItem();
                                    boolean defaultExpanded = itemView.adapter.isVisible();
                                    if (PatchProxy.isSupport(new Object[]{header, Byte.valueOf((byte) (defaultExpanded ? 1 : 0))}, headerView, SpuHeaderView.changeQuickRedirect, false, "6945afe4f1b2d1c51e9771d84e1dcd33", 4611686018427387904L, new Class[]{ShelfHeaderBean.class, Boolean.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{header, Byte.valueOf((byte) (defaultExpanded ? 1 : 0))}, headerView, SpuHeaderView.changeQuickRedirect, false, "6945afe4f1b2d1c51e9771d84e1dcd33", new Class[]{ShelfHeaderBean.class, Boolean.TYPE}, Void.TYPE);
                                    } else if (header == null) {
                                        headerView.setVisibility(View.GONE);
                                    } else {
                                        headerView.setVisibility(View.VISIBLE);
                                        headerView.titleView.setText(header.title);
                                        if (TextUtils.isEmpty(header.desc)) {
                                            headerView.descView.setVisibility(View.GONE);
                                        } else {
                                            headerView.descView.setVisibility(View.VISIBLE);
                                            headerView.descView.setText(header.desc);
                                        }
                                        // The unit matches the pixel size that
                                        // getDimensionPixelSize returns.
                                        headerView.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerView.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h18));
                                        headerView.priceView.setTextColor(headerView.getResources().getColor(R.color.trip_travel__red4));
                                        // Formats the price through a string resource; the span
                                        // below shrinks only the first character of the result to
                                        // 10 dip.
                                        String priceText = headerView.getResources().getString(R.string.trip_travel__format_price_rmb_str, PriceFormatUtils.formatPrice(header.price));
                                        SpannableString priceSpan = new SpannableString(priceText);
                                        // smaller currency sign
                                        priceSpan.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, 33);
                                        headerView.priceView.setText(priceSpan);
                                        // A value of zero hides the second price; any other value,
                                        // including a negative one, is shown.
                                        if (Math.abs(header.value) > 0.0) {
                                            headerView.priceValueView.setVisibility(View.VISIBLE);
                                            headerView.priceValueView.setText(headerView.getResources().getString(R.string.trip_travel__format_price_rmb_str, PriceFormatUtils.formatPrice(header.value)));
                                            // strike through the original price
                                            headerView.priceValueView.getPaint().setFlags(16);
                                        } else {
                                            headerView.priceValueView.setVisibility(View.GONE);
                                        }
                                        // The sold text, like the description, is hidden when null
                                        // or empty.
                                        if (!TextUtils.isEmpty(header.sold)) {
                                            headerView.soldView.setVisibility(View.VISIBLE);
                                            headerView.soldView.setText(header.sold);
                                        } else {
                                            headerView.soldView.setVisibility(View.GONE);
                                        }
                                        headerView.promotionVisible = false;
                                        // promotionVisible records whether the icon is shown; it
                                        // is reset to false first so a reused header does not keep
                                        // an old state.
                                        if (!TextUtils.isEmpty(header.preferenceIcon)) {
                                            headerView.promotionVisible = true;
                                            headerView.promotionView.setVisibility(View.VISIBLE);
                                            // The icon is requested at a square size of 36 dp
                                            // converted to pixels.
                                            int iconSize = DisplayUtils.dp2px(headerView.getContext(), 36.0F);
                                            ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(header.preferenceIcon);
                                            urlBuilder.width = iconSize;
                                            urlBuilder.height = iconSize;
                                            String iconUrl = urlBuilder.buildUrl();
                                            CollectionUtils2.loadImage(headerView.getContext(), iconUrl, headerView.promotionView);
                                        } else {
                                            headerView.promotionView.setVisibility(View.GONE);
                                        }
                                        // needDivider both sets dividerVisible and shows or hides
                                        // the divider view.
                                        headerView.dividerVisible = header.needDivider;
                                        headerView.dividerView.setVisibility(headerView.dividerVisible ? View.VISIBLE : View.GONE);
                                        // A visible adapter resets the arrow to 180 with the up
                                        // image and calls collapse(false); otherwise it resets to
                                        // -180 with the down image and calls expand(false).
                                        if (defaultExpanded) {
                                            headerView.arrowAnimator.reset(180);
                                            headerView.arrowView.setImageResource(R.drawable.trip_travel__shelf_arrow_up_blue_circle);
                                            headerView.collapse(false);
                                        } else {
                                            headerView.arrowAnimator.reset(-180);
                                            headerView.arrowView.setImageResource(R.drawable.trip_travel__shelf_arrow_down_blue_circle);
                                            headerView.expand(false);
                                        }
                                    }
                                }
                            }
                            // Only cells with ticket deals get a nested content view; the view is
                            // created once per item view and reused on later binds.
                            if (!CollectionUtils.isCollectionEmpty(((ShelfDataBean.SpuCellBean) expandableItem.getData()).getTicketDeals())) {
                                if (itemView.contentView == null) {
                                    itemView.contentView = new SpuContentView(itemView.getContext());
                                }
                                itemView.contentView.setDealClickListener(itemView.dealClickListener);
                                itemView.contentView.setFooterClickListener(itemView.footerClickListener);
                                SpuContentView contentView = itemView.contentView;
                                ShelfDataBean.SpuCellBean itemCell = (ShelfDataBean.SpuCellBean) expandableItem.getData();
                                if (PatchProxy.isSupport(new Object[]{itemCell, itemBuriedData}, contentView, SpuContentView.changeQuickRedirect, false, "e1134a9cce0088171be54875d18f5479", 4611686018427387904L, new Class[]{ShelfDataBean.SpuCellBean.class, DealBuriedData.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{itemCell, itemBuriedData}, contentView, SpuContentView.changeQuickRedirect, false, "e1134a9cce0088171be54875d18f5479", new Class[]{ShelfDataBean.SpuCellBean.class, DealBuriedData.class}, Void.TYPE);
                                } else if (itemCell != null && !CollectionUtils.isCollectionEmpty(itemCell.getTicketDeals())) {
                                    contentView.setVisibility(View.VISIBLE);
                                    contentView.dealView.setFooterClickListener(contentView.footerClickListener);
                                    contentView.dealView.setDealClickListener(contentView.dealClickListener);
                                    // The nested deal list takes every deal of the cell, the
                                    // cell's default open count and more text, and the poi id from
                                    // the item's tracking data, or "" when that is null.
                                    contentView.dealView.setData(new DealExpandableView.DealListData(itemCell.getTicketDeals(), itemCell.getTicketDeals().size(), itemCell.getDefaultOpenCount(), itemCell.getMore(), itemBuriedData != null ? itemBuriedData.poiId : ""), itemBuriedData);
                                } else {
                                    contentView.setVisibility(View.GONE);
                                }
                                // Adds the nested content view to the item as its expandable part.
                                itemView.addExpandableView(itemView.contentView);
                            }
                            // The item's starting expanded state follows the adapter's isVisible,
                            // matching the header arrow.
                            itemView.setDefaultExpanded(itemView.adapter.isVisible());
                        } else {
                            itemView.setVisibility(View.GONE);
                        }
                    }
                    // Every built item is added, including one set GONE above.
                    spuListExpandableView.addExpandableView((View) itemView);
                }
            }
            // The list starts expanded when totalCount is at least collapsedCount, the opposite of
            // the expanded flag set earlier; with 4 and 6 it starts not expanded.
            spuListExpandableView.setDefaultExpanded(spuListExpandableView.config.totalCount >= spuListExpandableView.config.collapsedCount);
            return;
        }
        // No group config for this tag, so the group list is hidden and the deal table is tried.
        this.spuListView.setVisibility(View.GONE);
        if (this.dealListConfigs != null) {
            config = this.dealListConfigs.get(this.selectedTagId);
        }
        // A deal config for the tag is handed to the deal list together with the shared tracking
        // data.
        if (config != null) {
            this.dealListView.setVisibility(View.VISIBLE);
            this.dealListView.setData(config, this.buriedData);
            return;
        }
        // Neither table has the tag, so this view shows only the tag row, if that row is visible.
        this.dealListView.setVisibility(View.GONE);
    }

    /**
     * Rebuilds both config tables from the unit's items and picks the starting tag; it does not
     * draw the lists, so refreshContent must be called afterwards. A unit with no items leaves the
     * earlier tables and selection untouched.
     */
    void bindShelfUnit(ShelfDataBean.ShelfUnitBean shelfUnit) {
        if (PatchProxy.isSupport(new Object[]{shelfUnit}, this, changeQuickRedirect, false, "668983e28e21778d03348671d1caff3e", 4611686018427387904L, new Class[]{ShelfDataBean.ShelfUnitBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shelfUnit}, this, changeQuickRedirect, false, "668983e28e21778d03348671d1caff3e", new Class[]{ShelfDataBean.ShelfUnitBean.class}, Void.TYPE);
        } else if (!CollectionUtils.isCollectionEmpty(shelfUnit.getSpuItems())) {
            int tagId;
            // New tables replace the old ones, so configs from an earlier bind are dropped.
            this.spuListConfigs = new SparseArray<>();
            this.dealListConfigs = new SparseArray<>();
            List<PoiDealCellBean.NewContentInfo> tags = new ArrayList<>();
            // Starts on the untagged key, kept when the unit has no tags at all.
            this.selectedTagId = Integer.MAX_VALUE;
            for (ShelfDataBean.SpuItem spuItems : shelfUnit.getSpuItems()) {
                List<ShelfDataBean.SpuCellBean> spuCells = spuItems.getSpuCells();
                List<PoiDealCellBean> dealCells = spuItems.getDealResults();
                // Items without a tag share the key Integer.MAX_VALUE; SparseArray.put replaces,
                // so with duplicate keys the last item wins.
                if (spuItems.getSpuTag() != null) {
                    tags.add(spuItems.getSpuTag());
                    tagId = spuItems.getSpuTag().getId();
                } else {
                    tagId = Integer.MAX_VALUE;
                }
                // An item with group cells goes only to the group table, even if it also has
                // deals; an item with neither is skipped.
                if (!CollectionUtils.isCollectionEmpty(spuCells)) {
                    // The config gets the cells, their count, the item's default and more counts,
                    // spuListParam, poiId and the more text.
                    this.spuListConfigs.put(tagId, new SpuListExpandableView.SpuListConfig(spuCells, spuCells.size(), spuItems.getDefaultSpuCount(), spuItems.getMoreSpuCount(), this.spuListParam, this.poiId, spuItems.getMore()));
                } else if (!CollectionUtils.isCollectionEmpty(dealCells)) {
                    this.dealListConfigs.put(tagId, new DealExpandableView.DealListData(dealCells, dealCells.size(), spuItems.getDefaultDealCount(), spuItems.getMore(), this.poiId, true));
                }
            }
            // With zero tags the selection stays on the untagged key; with one it becomes that
            // tag's id. Either way the tag row is hidden, since there is nothing to switch.
            if (tags.size() <= 1) {
                if (tags.size() == 1 && tags.get(0) != null) {
                    this.selectedTagId = tags.get(0).getId();
                }
                this.spuTagView.setVisibility(View.GONE);
            } else {
                this.selectedTagId = tags.get(0).getId();
                // Records the first tag in the tracking data so the items built next carry it.
                if (this.buriedData != null) {
                    this.buriedData.tabId = tags.get(0).getId();
                    this.buriedData.tabName = tags.get(0).getTitle();
                }
                this.spuTagView.setVisibility(View.VISIBLE);
                // Shows the tags with index 0 marked and passes the product id and name from the
                // tracking data, or null for both when there is none.
                this.spuTagView.bindTags(tags, 0, new SpuTagView.TabSelectListener() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onTabSelected(int index, PoiDealCellBean.NewContentInfo tagItem) {
                        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index), tagItem}, this, changeQuickRedirect, false, "2ff6a1d044038caff2177c1c61cd0832", 4611686018427387904L, new Class[]{Integer.TYPE, PoiDealCellBean.NewContentInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index), tagItem}, this, changeQuickRedirect, false, "2ff6a1d044038caff2177c1c61cd0832", new Class[]{Integer.TYPE, PoiDealCellBean.NewContentInfo.class}, Void.TYPE);
                            return;
                        }
                        // A null tag selects the untagged key.
                        ProductSpuContentView.setSelectedTagId(ProductSpuContentView.this, tagItem != null ? tagItem.getId() : Integer.MAX_VALUE);
                        // Writes the chosen tag into the shared tracking data before
                        // refreshContent, so the rebuilt items copy the new tab.
                        if (ProductSpuContentView.getBuriedData(ProductSpuContentView.this) != null) {
                            ProductSpuContentView.getBuriedData(ProductSpuContentView.this).tabId = tagItem.getId();
                            ProductSpuContentView.getBuriedData(ProductSpuContentView.this).tabName = tagItem.getTitle();
                        }
                        // Redraws the lists for the new tag; a tag whose item had no cells or
                        // deals leaves both lists hidden.
                        ProductSpuContentView.this.refreshContent();
                        // The click is logged only when both the tag and the tracking data are
                        // present, with the tag's title, index and id plus the product id and
                        // name.
                        if (tagItem != null && ProductSpuContentView.getBuriedData(ProductSpuContentView.this) != null) {
                            PoiDetailTracker2.trackPoiModuleClick(ProductSpuContentView.getPoiId(ProductSpuContentView.this), tagItem.getTitle(), index, tagItem.getId(), ProductSpuContentView.getBuriedData(ProductSpuContentView.this).productId, ProductSpuContentView.getBuriedData(ProductSpuContentView.this).productName);
                        }
                    }
                }, this.buriedData != null ? this.buriedData.productId : null, this.buriedData != null ? this.buriedData.productName : null);
            }
        }
    }
}
