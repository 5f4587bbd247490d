/*
 * Builds a vertical shelf of expandable unit views from the ShelfDataRipper model and keeps an
 * optional tab strip (AnchorView), inserted into a separate parent layout, in step with scrolling.
 * When onViewReady sees changed data it rebuilds the unit views, records header and unit views in
 * sparse arrays, and binds product names to the tabs. A layout-change listener then measures those
 * views into the model's position bean and into unitOffsets. onScrolled reads those measurements
 * to fade the tabs and pick the selected tab, while scrollToPosition and ScrollToAnchorTask turn
 * them into scroll targets. Clicks from unit views and the calendar popup become events sent to
 * NewShelfPresenter, and most methods first ask PatchProxy whether to redirect the call, skipping
 * their own body when it does.
 */
package com.meituan.android.travel.poidetail.block.newshelf;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.poidetail.PoiDetailTracker2;
import com.meituan.android.travel.poidetail.ScrollListener;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfDealAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfIntegerAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfKeyAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfRefreshAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfScrollEvent;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfTabAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfTextAction;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfHeaderBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.anchor.AnchorView;
import com.meituan.android.travel.poidetail.block.newshelf.widget.base.ExpandableItem;
import com.meituan.android.travel.poidetail.block.newshelf.widget.product.ProductExpandableView;
import com.meituan.android.travel.poidetail.block.shelf.action.BundleAction;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiDetailShelfViewPositionBean;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.DisplayUtils;
import com.meituan.android.travel.utils.ViewOffsetUtils;
import com.meituan.android.travel.widgets.CalendarPopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view for the shelf block, as a readiness Gate, as a scroll listener fed by the
 * page's NestedScrollView, and as the click listener for every ProductExpandableView it creates.
 */
public class NewShelfBlock extends BaseRipperView implements Gate, ScrollListener, ProductExpandableView.ProductClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds one ProductExpandableView per shelf unit, in data order; it stays GONE until
     * onViewReady finds at least one product.
     */
    LinearLayout shelfContainer;
    /**
     * Scratch array reused by getLocationInWindow on every scroll callback, so no array is
     * allocated per frame.
     */
    private int[] locationInWindow;
    /**
     * Tab strip placed in anchorParent; null when the block was built without an anchor parent,
     * and every use below checks for that.
     */
    AnchorView anchorView;
    private ViewGroup anchorParent;
    /**
     * Distance in pixels from the top of anchorParent at which the tabs sit; it offsets both the
     * fade bands and the scroll targets.
     */
    int topMargin;
    /**
     * Child index in anchorParent where the tab strip is inserted.
     */
    private int anchorPosition;
    /**
     * Pixel span over which the tab alpha ramps between 0 and 1; set to 20dp in the constructor.
     */
    private float fadeDistance;
    /**
     * Keyed by product index, holding the first unit view of each product; recordViewPositions
     * turns these into viewTopMap entries.
     */
    private SparseArray<View> productHeaderViews;
    /**
     * Keyed by the running unit index across all products, holding every unit view.
     */
    private SparseArray<View> unitViews;
    /**
     * Keyed like unitViews, holding each unit's Y offset inside shelfContainer as measured on the
     * latest layout pass; scrollToPosition only works for keys present here.
     */
    private SparseArray<Integer> unitOffsets;
    ViewGroup scrollParent;
    private View anchorPointView;
    private ShelfListener shelfListener;
    /**
     * Shared scratch point for ViewOffsetUtils.accumulateOffset; each user resets it to (0,0)
     * first because the call adds into it.
     */
    Point offsetPoint;
    /**
     * Starts true and is only cleared, never reset, so only the first unit flagged as an anchor
     * point that this block ever builds becomes anchorPointView.
     */
    private boolean firstAnchorPending;
    private OnDayClickListener dayClickListener;
    private View.OnLayoutChangeListener layoutChangeListener;
    private CalendarPopupWindow calendarWidget;

    /**
     * Supplies a new ShelfDataRipper, the model type that every getModel() cast in this class
     * relies on.
     */
    @Override
    public final ValueHolder createModel() {
        // When PatchProxy reports support, the redirected call produces the model and the local
        // body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "588655173de674e144f3d3c76c06fceb", 4611686018427387904L, new Class[0], ShelfDataRipper.class)) {
            return (ShelfDataRipper) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "588655173de674e144f3d3c76c06fceb", new Class[0], ShelfDataRipper.class);
        } else {
            return new ShelfDataRipper();
        }
    }

    /**
     * anchorIndex and anchorMargin place the tab strip inside parentLayout; scrollParent is the
     * container whose scroll offsets the shelf and anchor positions are measured against.
     */
    public NewShelfBlock(Context context, ViewGroup parentLayout, ViewGroup scrollParent, int anchorIndex, int anchorMargin) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, parentLayout, scrollParent, new Integer(anchorIndex), new Integer(anchorMargin)}, this, changeQuickRedirect, false, "d547044a480b76236636d8968af8c2c4", 6917529027641081856L, new Class[]{Context.class, ViewGroup.class, ViewGroup.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, parentLayout, scrollParent, new Integer(anchorIndex), new Integer(anchorMargin)}, this, changeQuickRedirect, false, "d547044a480b76236636d8968af8c2c4", new Class[]{Context.class, ViewGroup.class, ViewGroup.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.offsetPoint = new Point();
        // Allows the first anchor-flagged unit built in onViewReady to be captured.
        firstAnchorPending = true;
        // Handles a day picked in the calendar popup opened by onShelfClick.
        dayClickListener = new OnDayClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.widget.interfaces.OnDayClickListener
            public final void onClick(DayCard dayCard) {
                if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "888fdf39774ff979e9526dcfcb8f1612", 4611686018427387904L, new Class[]{DayCard.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "888fdf39774ff979e9526dcfcb8f1612", new Class[]{DayCard.class}, Void.TYPE);
                    return;
                }
                // The popup is closed before the event is sent, so the presenter's work runs with
                // the calendar already gone.
                NewShelfBlock.this.calendarWidget.dismiss();
                // Dates are formatted as yyyy-MM-dd in the China time zone held by DateUtils, so
                // the day's calendar time is read in that zone rather than the device zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                simpleDateFormat.setTimeZone(DateUtils.chinaTimeZone);
                String format = simpleDateFormat.format(dayCard.getCalendar().getTime());
                String poiIdText = String.valueOf(((ShelfDataRipper) NewShelfBlock.this.getModel()).getPoiId());
                Bundle bundle = new Bundle();
                bundle.putString("poiId", poiIdText);
                ShelfDataRipper shelfData = (ShelfDataRipper) NewShelfBlock.this.getModel();
                // poiName falls back to an empty string when the model has no data yet, so the
                // bundle always carries the key.
                bundle.putString("poiName", PatchProxy.isSupport(new Object[0], shelfData, ShelfDataRipper.changeQuickRedirect, false, "a3220ed60db94f71d214cba3ca69e705", 4611686018427387904L, new Class[0], String.class)
                        ? (String) PatchProxy.accessDispatch(new Object[0], shelfData, ShelfDataRipper.changeQuickRedirect, false, "a3220ed60db94f71d214cba3ca69e705", new Class[0], String.class)
                        : shelfData.getData() != null ? String.valueOf(shelfData.getData().poiName) : "");
                bundle.putString("date", format);
                ((NewShelfPresenter) NewShelfBlock.this.getPresenter()).onEvent(new BundleAction(bundle));
            }
        };
        // Re-measures header and unit positions whenever shelfContainer is laid out, which is what
        // keeps scroll selection and scroll targets current.
        this.layoutChangeListener = (changedView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                recordViewPositions(this, changedView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        this.locationInWindow = new int[2];
        // Converts 20dp to pixels, e.g. 60px on a density-3 screen.
        this.fadeDistance = DensityUtils.dpToPx(context, 20.0f);
        this.productHeaderViews = new SparseArray<>();
        this.unitViews = new SparseArray<>();
        this.unitOffsets = new SparseArray<>();
        this.anchorParent = parentLayout;
        this.scrollParent = scrollParent;
        this.anchorPosition = anchorIndex;
        this.topMargin = anchorMargin;
    }

    /**
     * Creates the hidden shelf container and, when an anchor parent exists, the tab strip placed
     * at anchorPosition in that parent.
     */
    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "281aae4b1df4183b364212bcbfa89afb", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "281aae4b1df4183b364212bcbfa89afb", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.shelfContainer = new LinearLayout(getContext2());
        this.shelfContainer.setOrientation(LinearLayout.VERTICAL);
        this.shelfContainer.setDividerDrawable(getContext2().getResources().getDrawable(R.drawable.trip_travel__poi_detail_item_divider));
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so the divider drawable appears only between unit
        // views, not above the first or below the last.
        this.shelfContainer.setShowDividers(2);
        this.shelfContainer.setVisibility(View.GONE);
        if (this.anchorParent != null) {
            this.anchorView = new AnchorView(getContext2());
            // The tabs start fully transparent; updateAnchorSelection fades them in once the shelf
            // reaches the top area.
            this.anchorView.setAlpha(0.0f);
            // replace an anchor view left over from an earlier block at the same position
            if (this.anchorParent.getChildAt(this.anchorPosition) instanceof AnchorView) {
                this.anchorParent.removeViewAt(this.anchorPosition);
            }
            // The tab strip gets CoordinatorLayout layout params, with topMargin pushing it below
            // whatever sits above it in that parent.
            CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = this.topMargin;
            this.anchorView.setLayoutParams(layoutParams);
            this.anchorParent.addView(this.anchorView, this.anchorPosition);
        }
        return this.shelfContainer;
    }

    /**
     * Hands shelfContainer, not the passed view, to the base class, so the base class works with
     * the container built in createView.
     */
    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "d5ed52e14fd4686f83f7912bbe25ba4f", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "d5ed52e14fd4686f83f7912bbe25ba4f", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            super.onViewCreated(this.shelfContainer, bundle, viewGroup);
        }
    }

    /**
     * Rebuilds the shelf only when the model reports a change, then publishes the tab strip and
     * its height on the presenter's white board.
     */
    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "55c90bb26800db6567b25bff193c7a7b", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "55c90bb26800db6567b25bff193c7a7b", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // consumeChanged gates the rebuild so repeated ready callbacks with unchanged data leave
        // the existing views in place.
        if (((ShelfDataRipper) getModel()).consumeChanged()) {
            // All three maps are cleared with the views so no position lookup can refer to a
            // removed unit.
            this.shelfContainer.removeAllViews();
            this.productHeaderViews.clear();
            this.unitViews.clear();
            this.unitOffsets.clear();
            ShelfDataRipper shelfData = (ShelfDataRipper) getModel();
            // The shelf counts as empty when the model has no data or the product list is null or
            // empty; the redirected branch instead negates the redirect's answer.
            if (PatchProxy.isSupport(new Object[0], shelfData, ShelfDataRipper.changeQuickRedirect, false, "b740cbeb7aeac2a8b60efca04c2909d2", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? !((Boolean) PatchProxy.accessDispatch(new Object[0], shelfData, ShelfDataRipper.changeQuickRedirect, false, "b740cbeb7aeac2a8b60efca04c2909d2", new Class[0], Boolean.TYPE)).booleanValue()
                    : shelfData.getData() == null || CollectionUtils.isEmpty((Collection) shelfData.getData().productBeans)) {
                this.shelfContainer.setVisibility(View.GONE);
                ((ShelfDataRipper) getModel()).status = "刷新空数据";
                return;
            }
            this.shelfContainer.setVisibility(View.VISIBLE);
            // The layout listener is attached only when there is content to measure.
            this.shelfContainer.addOnLayoutChangeListener(this.layoutChangeListener);
            String poiId = ((ShelfDataRipper) getModel()).getPoiId();
            List<ShelfDataBean.ShelfProductBean> productBeans = ((ShelfDataRipper) getModel()).getData().productBeans;
            // productIndex counts products and unitIndex counts units across all products; e.g.
            // products with 2 and 3 units give units 0 to 4, and headers for product 0 at unit 0
            // and product 1 at unit 2.
            int productIndex = 0;
            int unitIndex = 0;
            Iterator<ShelfDataBean.ShelfProductBean> it = productBeans.iterator();
            while (it.hasNext()) {
                int unitInProduct = 0;
                for (ShelfDataBean.ShelfUnitBean shelfUnitBean : it.next().getShelfUnitVOs()) {
                    // only the first unit of a product is recorded as that product's header
                    int headerIndex;
                    if (unitInProduct == 0) {
                        headerIndex = productIndex;
                    } else {
                        headerIndex = -1;
                    }
                    View unitView;
                    // The local branch builds the unit view itself; the redirected branch only
                    // returns a view, and the maps are filled in the local branch alone.
                    if (PatchProxy.isSupport(new Object[]{shelfUnitBean, poiId, new Integer(headerIndex), new Integer(unitIndex)}, this, changeQuickRedirect, false, "fc4410a30903c89bb315fb169068ad89", 4611686018427387904L, new Class[]{ShelfDataBean.ShelfUnitBean.class, String.class, Integer.TYPE, Integer.TYPE}, View.class)) {
                        unitView = (View) PatchProxy.accessDispatch(new Object[]{shelfUnitBean, poiId, new Integer(headerIndex), new Integer(unitIndex)}, this, changeQuickRedirect, false, "fc4410a30903c89bb315fb169068ad89", new Class[]{ShelfDataBean.ShelfUnitBean.class, String.class, Integer.TYPE, Integer.TYPE}, View.class);
                    } else {
                        ProductExpandableView productView = new ProductExpandableView(getContext2());
                        unitView = productView;
                        productView.setClickListener(this);
                        final int scrollIndex = unitIndex;
                        // Collapsing a unit scrolls back to that unit; scrollIndex is a final copy
                        // because the lambda cannot capture the changing unitIndex.
                        productView.setOnCollapseScrollAnchorListener(() -> scrollToPosition(scrollIndex));
                        // The item carries poiId as its title and the running unit index as its
                        // count.
                        productView.setData(new ShelfUnitItem(this, shelfUnitBean, poiId, unitIndex));
                        if (headerIndex >= 0) {
                            this.productHeaderViews.put(headerIndex, unitView);
                        }
                        if (unitIndex >= 0) {
                            this.unitViews.put(unitIndex, unitView);
                        }
                    }
                    this.shelfContainer.addView(unitView);
                    // Only the first flagged unit is kept, and firstAnchorPending stays false
                    // afterwards.
                    if (shelfUnitBean.isAnchorPoint() && this.firstAnchorPending) {
                        this.anchorPointView = unitView;
                        this.firstAnchorPending = false;
                    }
                    unitInProduct++;
                    unitIndex++;
                }
                productIndex++;
            }
            // Tabs are bound only for more than one product with at least one name, and only when
            // the tab strip exists; tab 0 starts selected.
            if (((ShelfDataRipper) getModel()).hasMultipleProducts && ((ShelfDataRipper) getModel()).productNames.size() > 0 && this.anchorView != null) {
                AnchorView anchorView = this.anchorView;
                ArrayList<String> productNames = ((ShelfDataRipper) getModel()).productNames;
                AnchorView.OnTabSelectListener onTabSelectListener = new AnchorView.OnTabSelectListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onTabSelected(int position, String tabName) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(position), tabName}, this, changeQuickRedirect, false, "71eea89203525309e2f658872099d01b", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(position), tabName}, this, changeQuickRedirect, false, "71eea89203525309e2f658872099d01b", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                        } else {
                            ((NewShelfPresenter) NewShelfBlock.this.getPresenter()).onEvent(new ShelfIntegerAction(Integer.valueOf(position)));
                            PoiDetailTracker2.trackTitleClick(poiId, tabName);
                        }
                    }
                };
                if (PatchProxy.isSupport(new Object[]{productNames, new Integer(0), onTabSelectListener}, anchorView, AnchorView.changeQuickRedirect, false, "060e961974d30c30cd4b428b2f75d631", 4611686018427387904L, new Class[]{ArrayList.class, Integer.TYPE, AnchorView.OnTabSelectListener.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{productNames, new Integer(0), onTabSelectListener}, anchorView, AnchorView.changeQuickRedirect, false, "060e961974d30c30cd4b428b2f75d631", new Class[]{ArrayList.class, Integer.TYPE, AnchorView.OnTabSelectListener.class}, Void.TYPE);
                } else {
                    // The labels are stored on the tab strip before its child is bound to the same
                    // list.
                    anchorView.labels = productNames;
                    anchorView.child.bind(productNames, 0, onTabSelectListener);
                }
            }
            ((NewShelfPresenter) getPresenter()).resolveWhiteBoard().putValue("AnchorView", this.anchorView);
            ((NewShelfPresenter) getPresenter()).resolveWhiteBoard().putValue("AnchorViewHeight", Integer.valueOf(this.anchorView != null ? this.anchorView.getTabHeight() : 0));
        }
    }

    /**
     * These static accessors give ScrollToAnchorTask access to the block's private state.
     */
    public static View getAnchorPointView(NewShelfBlock block) {
        return block.anchorPointView;
    }

    public static ViewGroup getAnchorParent(NewShelfBlock block) {
        return block.anchorParent;
    }

    public static Point getOffsetPoint(NewShelfBlock block) {
        return block.offsetPoint;
    }

    public static ViewGroup getScrollParent(NewShelfBlock block) {
        return block.scrollParent;
    }

    public static LinearLayout getShelfContainer(NewShelfBlock block) {
        return block.shelfContainer;
    }

    public static int getTopMargin(NewShelfBlock block) {
        return block.topMargin;
    }

    public static AnchorView getAnchorView(NewShelfBlock block) {
        return block.anchorView;
    }

    public static Object getPresenterForDay(NewShelfBlock block) {
        return block.getPresenter();
    }

    /**
     * Scrolls so unit position sits just below the tab strip; it does nothing until a layout pass
     * has recorded that unit's offset.
     */
    public final void scrollToPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "6e3c3c820fdd1c4767ff23f3ba79c862", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "6e3c3c820fdd1c4767ff23f3ba79c862", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.unitOffsets != null && this.unitOffsets.get(position) != null) {
            // Finds shelfContainer's top inside scrollParent, then adds the unit's offset inside
            // the container to get the unit's top in scroll coordinates.
            this.offsetPoint.set(0, 0);
            ViewOffsetUtils.accumulateOffset(this.scrollParent, this.shelfContainer.getParent(), this.shelfContainer, this.offsetPoint);
            int containerTop = this.offsetPoint.y;
            this.unitOffsets.get(0).intValue();
            int targetY = this.offsetPoint.y + this.unitOffsets.get(position).intValue();
            if (this.scrollParent instanceof RecyclerView) {
                // scrolling inside a RecyclerView is not handled here
                if (this.shelfListener != null) {
                }
            } else if (this.scrollParent instanceof NestedScrollView) {
                // Subtracts the tab height (only when multiple products show tabs) plus topMargin;
                // e.g. container at 800, unit offset 300, topMargin 100, tabs 40 gives 1100 - 140
                // = 960.
                int scrollY = targetY - (((this.anchorView != null && ((ShelfDataRipper) getModel()).hasMultipleProducts) ? this.anchorView.getTabHeight() : 0) + this.topMargin);
                this.scrollParent.scrollTo(0, scrollY);
            }
        }
    }

    /**
     * Wraps the shown deal's key, name, selection flag and extra into a ShelfTabAction for the
     * presenter.
     */
    @Override // com.meituan.android.travel.poidetail.block.newshelf.widget.product.ProductExpandableView.ProductClickListener
    public final void onDealShow(String key, String name, boolean selected, String extra) {
        if (PatchProxy.isSupport(new Object[]{key, name, new Byte(selected ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "25977417f10af533c4eccd7b8c55f224", 4611686018427387904L, new Class[]{String.class, String.class, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, name, new Byte(selected ? (byte) 1 : (byte) 0), extra}, this, changeQuickRedirect, false, "25977417f10af533c4eccd7b8c55f224", new Class[]{String.class, String.class, Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        ShelfTabAction.ShelfTabInfo tabInfo = new ShelfTabAction.ShelfTabInfo(key, name, selected, extra);
        ((NewShelfPresenter) getPresenter()).onEvent(new ShelfTabAction(tabInfo));
    }

    /**
     * Forwards a deal tap, including its target and list position, to the presenter as a
     * ShelfDealAction.
     */
    @Override // com.meituan.android.travel.poidetail.block.newshelf.widget.product.ProductExpandableView.ProductClickListener
    public final void onDealClick(String key, String name, String target, String extra, int position) {
        if (PatchProxy.isSupport(new Object[]{key, name, target, extra, new Integer(position)}, this, changeQuickRedirect, false, "936ff7f6166b6f35eb46f32e78d954d1", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, name, target, extra, new Integer(position)}, this, changeQuickRedirect, false, "936ff7f6166b6f35eb46f32e78d954d1", new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
        } else {
            ((NewShelfPresenter) getPresenter()).onEvent(new ShelfDealAction(new ShelfDealAction.ShelfDealInfo(key, name, target, extra, position)));
        }
    }

    /**
     * Forwards a title tap's text to the presenter as a ShelfTextAction.
     */
    @Override // com.meituan.android.travel.poidetail.block.newshelf.widget.product.ProductExpandableView.ProductClickListener
    public final void onTitleClick(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "e4119d37a36bc5d87e8ffe7dcd89cf0c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "e4119d37a36bc5d87e8ffe7dcd89cf0c", new Class[]{String.class}, Void.TYPE);
        } else {
            ((NewShelfPresenter) getPresenter()).onEvent(new ShelfTextAction(text));
        }
    }

    /**
     * Forwards a date tap's key to the presenter as a ShelfKeyAction.
     */
    @Override // com.meituan.android.travel.poidetail.block.newshelf.widget.product.ProductExpandableView.ProductClickListener
    public final void onDateClick(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "eeee38ee718fccc12ed765bc444786e9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "eeee38ee718fccc12ed765bc444786e9", new Class[]{String.class}, Void.TYPE);
        } else {
            ((NewShelfPresenter) getPresenter()).onEvent(new ShelfKeyAction(key));
        }
    }

    /**
     * Opens the calendar popup under the shelf and then sends a ShelfRefreshAction.
     */
    @Override // com.meituan.android.travel.poidetail.block.newshelf.widget.product.ProductExpandableView.ProductClickListener
    public final void onShelfClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be24fc3313f7a78127a59e10cbeb5081", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be24fc3313f7a78127a59e10cbeb5081", new Class[0], Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47bc8310226ef00a8bef02ecdd0fcc4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47bc8310226ef00a8bef02ecdd0fcc4d", new Class[0], Void.TYPE);
        } else {
            // The popup is built once and reused; it highlights 90 days starting from the moment
            // it is first created.
            if (this.calendarWidget == null) {
                this.calendarWidget = new CalendarPopupWindow(getContext2(), this.dayClickListener);
                this.calendarWidget.highlightDays(new Date(), 90);
            }
            // The refresh event after this branch is sent in both the redirected and local cases,
            // but not when the first redirect check returns early.
            this.calendarWidget.showPopup(this.shelfContainer);
        }
        ((NewShelfPresenter) getPresenter()).onEvent(new ShelfRefreshAction());
    }

    /**
     * Each scroll of the page updates the tab strip's alpha and selection.
     */
    @Override // com.meituan.android.travel.poidetail.ScrollListener
    public final void onScrolled(NestedScrollView nestedScrollView, int scrollY, int oldScrollY) {
        if (PatchProxy.isSupport(new Object[]{nestedScrollView, new Integer(scrollY), new Integer(oldScrollY)}, this, changeQuickRedirect, false, "2048d71662ff359bcf7c27af74b53ca8", 4611686018427387904L, new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nestedScrollView, new Integer(scrollY), new Integer(oldScrollY)}, this, changeQuickRedirect, false, "2048d71662ff359bcf7c27af74b53ca8", new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            updateAnchorSelection(nestedScrollView, scrollY);
        }
    }

    /**
     * The block is ready only after a non-empty data set has made the container visible.
     */
    @Override // com.meituan.android.travel.monitor.Gate
    public final boolean isReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22c1c695eda3036a0b80d21021671e77", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22c1c695eda3036a0b80d21021671e77", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.shelfContainer != null && this.shelfContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Fades the tab strip by the shelf's on-screen position and selects the tab of the product
     * under the tabs; it needs multiple products, at least two recorded header tops and a tab
     * strip.
     */
    void updateAnchorSelection(NestedScrollView nestedScrollView, int scrollY) {
        if (PatchProxy.isSupport(new Object[]{nestedScrollView, new Integer(scrollY)}, this, changeQuickRedirect, false, "7383829242cefed74bc4eb4e07b3db97", 4611686018427387904L, new Class[]{NestedScrollView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nestedScrollView, new Integer(scrollY)}, this, changeQuickRedirect, false, "7383829242cefed74bc4eb4e07b3db97", new Class[]{NestedScrollView.class, Integer.TYPE}, Void.TYPE);
        } else if (((ShelfDataRipper) getModel()).hasMultipleProducts && ((ShelfDataRipper) getModel()).shelfViewPosition != null && ((ShelfDataRipper) getModel()).shelfViewPosition.viewTopMap != null && ((ShelfDataRipper) getModel()).shelfViewPosition.viewTopMap.size() >= 2 && this.anchorView != null) {
            PoiDetailShelfViewPositionBean shelfViewPosition = ((ShelfDataRipper) getModel()).shelfViewPosition;
            this.offsetPoint.set(0, 0);
            // offsetPoint becomes shelfContainer's top within the scroll view, used below to turn
            // scrollY into a position inside the shelf.
            ViewOffsetUtils.accumulateOffset(nestedScrollView, this.shelfContainer.getParent(), this.shelfContainer, this.offsetPoint);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31ee5cbc70944048ffbea9cd7873ae4b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31ee5cbc70944048ffbea9cd7873ae4b", new Class[0], Void.TYPE);
            } else {
                // fade the anchor tabs in and out as the shelf enters and leaves the top of the screen
                int recommendHeight = ((NewShelfPresenter) getPresenter()).resolveWhiteBoard().getValue("recommend_view_height_key", Integer.class) != null ? ((NewShelfPresenter) getPresenter()).resolveWhiteBoard().getValue("recommend_view_height_key", Integer.class).intValue() : 0;
                this.shelfContainer.getLocationInWindow(this.locationInWindow);
                // top is reduced by the recommend height, while bottom is the raw window bottom
                // plus 10dp.
                int top = this.locationInWindow[1] - recommendHeight;
                int bottom = this.locationInWindow[1] + this.shelfContainer.getHeight() + DisplayUtils.dp2px(10);
                // With topMargin 100, tab height 40 and fade 60, the bands are: top above 200
                // gives alpha 0; top 140 to 200 fades in; top at most 140 with bottom at least 200
                // gives 1; bottom 140 to 200 fades out; bottom below 140 gives 0.
                if (top > this.topMargin + this.anchorView.getTabHeight() + this.fadeDistance) {
                    if (this.anchorView.getAlpha() != 0.0f) {
                        this.anchorView.setAlpha(0.0f);
                    }
                } else if (top >= this.topMargin + this.anchorView.getTabHeight() && top <= this.topMargin + this.anchorView.getTabHeight() + this.fadeDistance) {
                    // E.g. top 170 gives distance 200 - 170 = 30 and alpha 30 / 60 = 0.5.
                    float distance = (this.topMargin + this.anchorView.getTabHeight() + this.fadeDistance) - top;
                    if (distance <= this.fadeDistance) {
                        this.anchorView.setAlpha(distance / this.fadeDistance);
                    }
                } else if (top <= this.topMargin + this.anchorView.getTabHeight() && bottom >= this.topMargin + this.anchorView.getTabHeight() + this.fadeDistance) {
                    if (this.anchorView.getAlpha() != 1.0f) {
                        this.anchorView.setAlpha(1.0f);
                    }
                } else if (bottom >= this.topMargin + this.anchorView.getTabHeight() && bottom <= this.topMargin + this.anchorView.getTabHeight() + this.fadeDistance) {
                    // E.g. bottom 170 gives distance 30 and alpha 1 - 0.5 = 0.5, fading out as the
                    // shelf's end rises past the tabs.
                    float distance = (this.topMargin + this.anchorView.getTabHeight() + this.fadeDistance) - bottom;
                    if (distance <= this.fadeDistance) {
                        this.anchorView.setAlpha(1.0f - (distance / this.fadeDistance));
                    }
                } else if (bottom < this.topMargin + this.anchorView.getTabHeight() && this.anchorView.getAlpha() != 0.0f) {
                    this.anchorView.setAlpha(0.0f);
                }
            }
            // Despite its name, this is the line just below the tabs, expressed as a Y inside
            // shelfContainer, compared against header tops recorded relative to the container.
            int tabHeight = (scrollY - this.offsetPoint.y) + this.topMargin + this.anchorView.getTabHeight();
            // Defaults to the last product, which stays selected when the line is past every later
            // header's top.
            int selected = shelfViewPosition.viewTopMap.size() - 1;
            for (int index = 1; index < shelfViewPosition.viewTopMap.size(); index++) {
                if ((index == 1 || shelfViewPosition.viewTopMap.get(index - 1).intValue() <= tabHeight) && tabHeight < shelfViewPosition.viewTopMap.get(index).intValue()) {
                    selected = index - 1;
                    break;
                }
            }
            // The tab strip is only touched when the selection changes, and select is called with
            // false.
            if (selected != this.anchorView.getSelected()) {
                AnchorView selectedAnchor = this.anchorView;
                if (PatchProxy.isSupport(new Object[]{new Integer(selected), new Byte((byte) 0)}, selectedAnchor, AnchorView.changeQuickRedirect, false, "6fceddea3a29356c93a6c5250f4ee07a", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(selected), new Byte((byte) 0)}, selectedAnchor, AnchorView.changeQuickRedirect, false, "6fceddea3a29356c93a6c5250f4ee07a", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                if (CollectionUtils.isEmpty((Collection) AnchorView.Child.getTabs(selectedAnchor.child))) {
                    throw new RuntimeException("you must bindView first");
                }
                selectedAnchor.child.select(selected, false);
            }
        }
    }

    /**
     * Layout callback that measures each product header's top and each unit's top inside
     * shelfContainer, storing header tops in the model's viewTopMap and unit tops in unitOffsets.
     */
    public static void recordViewPositions(NewShelfBlock newShelfBlock, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (PatchProxy.isSupport(new Object[]{newShelfBlock, view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "88bfc3df3fbe14d98a4d78fd863adf92", 4611686018427387904L, new Class[]{NewShelfBlock.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newShelfBlock, view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "88bfc3df3fbe14d98a4d78fd863adf92", new Class[]{NewShelfBlock.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        for (int index = 0; index < newShelfBlock.productHeaderViews.size(); index++) {
            int key = newShelfBlock.productHeaderViews.keyAt(index);
            View headerView = newShelfBlock.productHeaderViews.get(key);
            if (headerView != null) {
                Point point = new Point();
                // accumulateOffset adds offsets from the header up to shelfContainer into a fresh
                // point, so point.y is the header's Y within the container.
                ViewOffsetUtils.accumulateOffset(newShelfBlock.shelfContainer, headerView.getParent(), headerView, point);
                ShelfDataRipper shelfData = (ShelfDataRipper) newShelfBlock.getModel();
                int y = point.y;
                if (PatchProxy.isSupport(new Object[]{new Integer(key), new Integer(y)}, shelfData, ShelfDataRipper.changeQuickRedirect, false, "ca95e3d9bdab4fd7497859e4cfe519a3", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(key), new Integer(y)}, shelfData, ShelfDataRipper.changeQuickRedirect, false, "ca95e3d9bdab4fd7497859e4cfe519a3", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    // The position bean and its map are created on first use, and put overwrites
                    // each product's entry on every layout pass.
                    if (shelfData.shelfViewPosition == null) {
                        shelfData.shelfViewPosition = new PoiDetailShelfViewPositionBean();
                    }
                    PoiDetailShelfViewPositionBean positionBean = shelfData.shelfViewPosition;
                    if (PatchProxy.isSupport(new Object[]{new Integer(key), new Integer(y)}, positionBean, PoiDetailShelfViewPositionBean.changeQuickRedirect, false, "781fb2fa3e96f56213ed5502c6724931", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(key), new Integer(y)}, positionBean, PoiDetailShelfViewPositionBean.changeQuickRedirect, false, "781fb2fa3e96f56213ed5502c6724931", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else {
                        if (positionBean.viewTopMap == null) {
                            positionBean.viewTopMap = new HashMap<>();
                        }
                        positionBean.viewTopMap.put(key, y);
                    }
                }
            }
        }
        for (int index = 0; index < newShelfBlock.unitViews.size(); index++) {
            int key = newShelfBlock.unitViews.keyAt(index);
            View unitView = newShelfBlock.unitViews.get(key);
            if (unitView != null) {
                Point point = new Point();
                ViewOffsetUtils.accumulateOffset(newShelfBlock.shelfContainer, unitView.getParent(), unitView, point);
                // Replaces each unit's stored offset so scrollToPosition always uses the latest
                // layout.
                newShelfBlock.unitOffsets.put(key, Integer.valueOf(point.y));
            }
        }
        ShelfDataRipper shelfData = (ShelfDataRipper) newShelfBlock.getModel();
        int height = newShelfBlock.shelfContainer.getHeight();
        if (PatchProxy.isSupport(new Object[]{new Integer(height)}, shelfData, ShelfDataRipper.changeQuickRedirect, false, "1e70694ed5778be9c883e785fca3666f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(height)}, shelfData, ShelfDataRipper.changeQuickRedirect, false, "1e70694ed5778be9c883e785fca3666f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (shelfData.shelfViewPosition == null) {
                shelfData.shelfViewPosition = new PoiDetailShelfViewPositionBean();
            }
            // The container height is recorded after the per-view tops, on every layout change.
            shelfData.shelfViewPosition.containerHeight = height;
        }
    }

    public interface ShelfListener {}

    /**
     * Adapts one ShelfUnitBean to the ExpandableItem interface that ProductExpandableView
     * consumes.
     */
    public static final class ShelfUnitItem implements ExpandableItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final NewShelfBlock this$0;
        public final ShelfDataBean.ShelfUnitBean val$bean;
        public final int val$position;
        public final String val$title;

        public ShelfUnitItem(NewShelfBlock block, ShelfDataBean.ShelfUnitBean shelfUnitBean, String title, int position) {
            this.this$0 = block;
            this.val$bean = shelfUnitBean;
            this.val$title = title;
            this.val$position = position;
        }

        @Override
        public final boolean isExpanded() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e966e000a60b149579cec1551e6b2f6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e966e000a60b149579cec1551e6b2f6", new Class[0], Boolean.TYPE)).booleanValue();
            }
            return this.val$bean.isCanClose();
        }

        @Override
        public final boolean isVisible() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8b820b6ca9e6d0decfcb082b5ab2d5e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8b820b6ca9e6d0decfcb082b5ab2d5e", new Class[0], Boolean.TYPE)).booleanValue();
            }
            return this.val$bean.isDefaultOpen();
        }

        @Override
        public final Object getItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97e0a960bb132efafa96d1ccdb6af585", 4611686018427387904L, new Class[0], ShelfHeaderBean.class)) {
                return (ShelfHeaderBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97e0a960bb132efafa96d1ccdb6af585", new Class[0], ShelfHeaderBean.class);
            }
            return this.val$bean.generateHeaderData();
        }

        @Override
        public final Object getData() {
            return this.val$bean;
        }

        @Override
        public final int getCount() {
            return this.val$position;
        }

        @Override
        public final String getTitle() {
            return this.val$title;
        }
    }

    /**
     * Reports the scroll offset that would bring the anchor-flagged unit just under the tab strip;
     * it does nothing unless both the anchor unit and the anchor parent exist.
     */
    public static final class ScrollToAnchorTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final NewShelfBlock val$block;

        public ScrollToAnchorTask(NewShelfBlock this$0) {
            this.val$block = this$0;
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d3ee9b2d1f79f98f81192d5b2d3cc1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d3ee9b2d1f79f98f81192d5b2d3cc1b", new Class[0], Void.TYPE);
            } else if (NewShelfBlock.getAnchorPointView(this.val$block) != null && NewShelfBlock.getAnchorParent(this.val$block) != null) {
                NewShelfBlock.getOffsetPoint(this.val$block).set(0, 0);
                // Measures the anchor unit's top from scrollParent down through shelfContainer,
                // accumulating into the block's shared offsetPoint after resetting it.
                ViewOffsetUtils.accumulateOffset(NewShelfBlock.getScrollParent(this.val$block), NewShelfBlock.getShelfContainer(this.val$block), NewShelfBlock.getAnchorPointView(this.val$block), NewShelfBlock.getOffsetPoint(this.val$block));
                ((NewShelfPresenter) NewShelfBlock.getPresenterForDay(this.val$block)).onEvent(new ShelfScrollEvent((NewShelfBlock.getOffsetPoint(this.val$block).y - NewShelfBlock.getTopMargin(this.val$block)) - NewShelfBlock.getAnchorView(this.val$block).getTabHeight(), NewShelfBlock.getAnchorPointView(this.val$block), true));
            }
        }
    }
}
