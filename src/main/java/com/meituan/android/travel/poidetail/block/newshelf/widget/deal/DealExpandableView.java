/*
 * Renders a list of deal cells inside an expandable linear layout that shows only the first rows
 * until its footer is toggled, and reports clicks and exposures to the detail-page trackers.
 * setData drives everything: it stores the list and the tracking payload, hides the view when
 * there are no deals, sets up the footer, then builds one cell per non-null bean, picking a pooled
 * MP cell, a JJ cell or a default cell by the bean's show type. Each cell carries its bean as its
 * view tag, so the click, long-click and visibility handlers read the bean back from the tag and
 * pair it with the row index. Footer taps go through toggle, and the footer label and arrow are
 * redrawn from the expanded flag by updateFooter. The visibility trackers made for cells and for
 * the footer are released in onDetachedFromWindow.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.deal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.PoiDetailTracker2;
import com.meituan.android.travel.poidetail.block.newshelf.ShelfViewCache;
import com.meituan.android.travel.poidetail.block.newshelf.bean.DealBuriedData;
import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.base.ExpandableLinearLayout;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.cell.DefaultDealView;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.cell.JJCellView;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.cell.MPCellView;
import com.meituan.android.travel.poidetail.block.shelf.widget.ShelfTagViews;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.utils.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of ExpandableLinearLayout that answers the base layout's hooks: which added rows stay
 * visible when collapsed, how the footer view is built, and what happens when a row is toggled or
 * removed.
 */
public class DealExpandableView extends ExpandableLinearLayout {
    /**
     * Static hook checked by every PatchProxy.isSupport call on this class. When the check reports
     * a replacement, accessDispatch runs instead and the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied from DealListData.compact on every setData call that has deals. It is read only when
     * a new MP cell has to be built, where true selects the two-argument constructor with false.
     */
    public boolean compactMode;
    /**
     * Holds one VisibilityTracker for each cell built while buriedData was non-null. setData only
     * appends to it and onDetachedFromWindow is the only place it is emptied, so trackers from
     * earlier setData calls stay in the list until detach.
     */
    private List<VisibilityTracker> touchHelpers;
    /**
     * Tracker on the footer view, made in createExpandCollapseView and released on detach.
     */
    private VisibilityTracker expandCollapseHelper;
    private FooterClickListener footerClickListener;
    private DealClickListener dealClickListener;
    /**
     * The last list passed to setData, kept even when it is null or empty. getFooterStr,
     * isShownWhenCollapsed and toggle read it later, so those calls depend on setData having run
     * first.
     */
    private DealListData data;
    /**
     * Tracking payload for the shelf. When it is null, no per-cell visibility trackers are created
     * and most click-tracking branches in trackDealClick and DealCellListener are skipped.
     */
    private DealBuriedData buriedData;

    /**
     * Builds an empty view; nothing is shown until setData supplies deals.
     */
    public DealExpandableView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c467cb6419b0f8a264baae7630ae2a1b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c467cb6419b0f8a264baae7630ae2a1b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Starts out false until setData copies the flag from the data.
        this.compactMode = false;
        // Created here so setData can append trackers without a null check.
        this.touchHelpers = new ArrayList();
    }

    /**
     * Receives footer taps from toggle, together with the footer uri and the expanded state.
     */
    public void setFooterClickListener(FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    /**
     * Receives long presses, cell URLs and hot-button URLs; trackDealClick does nothing at all
     * while this is null.
     */
    public void setDealClickListener(DealClickListener dealClickListener) {
        this.dealClickListener = dealClickListener;
    }

    /**
     * Rebuilds the whole list from data. Steps run in this order: store fields, bail out on empty
     * input, reset children, normalise expandCount, configure the footer, add one cell per bean,
     * then pick the initial expanded state. The footer and collapse logic both read the normalised
     * expandCount, so the default must be written before cells are added.
     */
    public final void setData(DealListData data, DealBuriedData buriedData) {
        if (PatchProxy.isSupport(new Object[]{data, buriedData}, this, changeQuickRedirect, false, "462f5758bddba7c63e452560e295eb7e", 4611686018427387904L, new Class[]{DealListData.class, DealBuriedData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, buriedData}, this, changeQuickRedirect, false, "462f5758bddba7c63e452560e295eb7e", new Class[]{DealListData.class, DealBuriedData.class}, Void.TYPE);
            return;
        }
        this.data = data;
        this.buriedData = buriedData;
        // With null data or an empty deals list the view is only hidden: the method returns before
        // removeAllViews, so cells from an earlier call stay attached but invisible.
        if (data == null || TravelCompatUtils.isCollectionEmpty(this.data.deals)) {
            setVisibility(View.GONE);
            return;
        }
        this.compactMode = this.data.compact;
        setVisibility(View.VISIBLE);
        // Drops the cells of a previous call so that repeated setData calls don't stack rows.
        removeAllViews();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e07d24f5dc060703a5ae9e7b207b446", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e07d24f5dc060703a5ae9e7b207b446", new Class[0], Void.TYPE);
        } else {
            // A non-positive expandCount becomes 4. For example expandCount 0 with 6 deals shows
            // rows 0 to 3 while collapsed. The value is written into the caller's DealListData
            // object, not into a copy.
            this.data.expandCount = this.data.expandCount <= 0 ? 4 : this.data.expandCount;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f967225640397b1364b5066080245a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f967225640397b1364b5066080245a6", new Class[0], Void.TYPE);
        } else {
            // The footer comes from the base layout and may be null, in which case every footer
            // step is skipped.
            View footerView = getExpandCollapseView();
            if (footerView != null) {
                // With no uri the footer acts as an in-place expand/collapse control whose label
                // and arrow come from updateFooter. With a uri it acts as a link: its text is
                // footMore's text or the default look-all string, shown with a right arrow.
                if (this.data.footMore != null) {
                    footerView.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(this.data.footMore.getUri())) {
                        updateFooter();
                    } else {
                        TextView footerText = (TextView) footerView.findViewById(R.id.shelf_fold_btn);
                        if (footerText != null) {
                            footerText.setText(TextUtils.isEmpty(this.data.footMore.getText()) ? getContext().getString(R.string.trip_travel__look_all) : this.data.footMore.getText());
                            footerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__shelf_grey_right_arrow, 0);
                        }
                    }
                } else {
                    // With no footMore the footer is hidden, and toggle ignores taps as well.
                    footerView.setVisibility(View.GONE);
                }
            }
        }
        // i advances for every entry, null beans included, so the index handed to listeners and
        // trackers is the position in data.deals, not the position among added views.
        int i = 0;
        for (PoiDealCellBean poiDealCellBean : data.deals) {
            // Each bean is bound in place; a null bean is skipped but still consumes an index.
            if (PatchProxy.isSupport(new Object[]{poiDealCellBean, new Integer(i)}, this, changeQuickRedirect, false, "9f49f487cfa306854f8e82116206125d", 4611686018427387904L, new Class[]{PoiDealCellBean.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{poiDealCellBean, new Integer(i)}, this, changeQuickRedirect, false, "9f49f487cfa306854f8e82116206125d", new Class[]{PoiDealCellBean.class, Integer.TYPE}, Void.TYPE);
            } else if (poiDealCellBean != null) {
                // The divider is hidden only on the row whose index equals data.count minus 1, and
                // only when there is no footMore. For example with count 3 and no footer, row 2
                // has no divider while rows 0 and 1 keep theirs. With a footMore every row keeps
                // its divider. The test uses count, not deals.size().
                boolean isDividerVisible = (this.data.footMore == null && i == this.data.count + (-1)) ? false : true;
                ViewGroup cellView;
                // Show type 1 selects a pooled MP cell, type 2 a new JJ cell, and any other value
                // a new DefaultDealView.
                if (poiDealCellBean.getCellShowType() == 1) {
                    // reuse a pooled cell when one is available
                    ShelfViewCache viewCache = ShelfViewCache.getInstance();
                    MPCellView mpCellView;
                    if (PatchProxy.isSupport(new Object[0], viewCache, ShelfViewCache.changeQuickRedirect, false, "b2f0407f496ecd003ebac25de1b6605f", 4611686018427387904L, new Class[0], MPCellView.class)) {
                        mpCellView = (MPCellView) PatchProxy.accessDispatch(new Object[0], viewCache, ShelfViewCache.changeQuickRedirect, false, "b2f0407f496ecd003ebac25de1b6605f", new Class[0], MPCellView.class);
                    } else if (!TravelCompatUtils.isCollectionEmpty(viewCache.mpCellViews)) {
                        mpCellView = viewCache.mpCellViews.poll();
                        if (mpCellView != null && mpCellView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) mpCellView.getParent()).removeView(mpCellView);
                        }
                    } else {
                        mpCellView = null;
                    }
                    // A new MP cell is built only when the pool gave nothing. Note that a pooled
                    // cell keeps whatever compact setting it was created with.
                    if (mpCellView == null) {
                        if (this.compactMode) {
                            mpCellView = new MPCellView(getContext(), false);
                        } else {
                            mpCellView = new MPCellView(getContext());
                        }
                    }
                    cellView = mpCellView;
                    mpCellView.bindData(poiDealCellBean, isDividerVisible ? false : true);
                    // Every cell type stores its bean as the tag; trackDealClick, the long-click
                    // handler and the visibility handler all read the bean back from there.
                    mpCellView.setTag(poiDealCellBean);
                    // The listener captures this view and index i, so later clicks report the
                    // deal's position in data.deals.
                    mpCellView.setOnDealCellClickListener(new DealCellListener(this, i));
                } else if (poiDealCellBean.getCellShowType() == 2) {
                    // JJ cells are always built new and are never taken from or returned to the
                    // pool.
                    JJCellView tcCellView = new JJCellView(getContext());
                    cellView = tcCellView;
                    if (PatchProxy.isSupport(new Object[]{poiDealCellBean, new Byte(isDividerVisible ? (byte) 1 : (byte) 0)}, cellView, JJCellView.changeQuickRedirect, false, "332ddfd0e210ef3eb7c4fc79403cd216", 4611686018427387904L, new Class[]{PoiDealCellBean.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{poiDealCellBean, new Byte(isDividerVisible ? (byte) 1 : (byte) 0)}, cellView, JJCellView.changeQuickRedirect, false, "332ddfd0e210ef3eb7c4fc79403cd216", new Class[]{PoiDealCellBean.class, Boolean.TYPE}, Void.TYPE);
                    } else if (poiDealCellBean == null) {
                        tcCellView.setVisibility(View.GONE);
                    } else {
                        tcCellView.setVisibility(View.VISIBLE);
                        // With no header image, any pending Picasso request on the ImageView is
                        // cancelled so that a late load cannot overwrite the default drawable set
                        // next.
                        if (TextUtils.isEmpty(poiDealCellBean.getHeaderImg())) {
                            tcCellView.picasso.cancelRequest(tcCellView.imageView);
                            tcCellView.imageView.setImageResource(R.drawable.trip_travel__bg_default_poi_list);
                        } else {
                            // The requested image size is 96 by 77 dp converted to pixels, with
                            // quality 50, all passed to the URL builder. The loading drawable
                            // shows until the image arrives.
                            int width = DisplayUtils.dp2px(tcCellView.getContext(), 96.0f);
                            int height = DisplayUtils.dp2px(tcCellView.getContext(), 77.0f);
                            ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(poiDealCellBean.getHeaderImg());
                            urlBuilder.width = width;
                            urlBuilder.height = height;
                            urlBuilder.quality = 50;
                            String imageUrl = urlBuilder.buildUrl();
                            tcCellView.picasso.load(imageUrl).placeholder(R.drawable.trip_travel__bg_loading_poi_list).into(tcCellView.imageView);
                        }
                        // The header tag label uses white text over the tag's color. An empty
                        // color string is passed to parseColor as "" with the hex fallback
                        // supplied, so a missing color still yields a background.
                        if (poiDealCellBean.getHeaderImgTags() != null) {
                            tcCellView.imageDescView.setVisibility(View.VISIBLE);
                            tcCellView.imageDescView.setText(poiDealCellBean.getHeaderImgTags().getTitle());
                            tcCellView.imageDescView.setTextColor(Color.WHITE);
                            tcCellView.imageDescView.backgroundColor = TravelCompatUtils.parseColor(TextUtils.isEmpty(poiDealCellBean.getHeaderImgTags().getColor()) ? "" : poiDealCellBean.getHeaderImgTags().getColor(), Color.parseColor("#ff6230"));
                        } else {
                            tcCellView.imageDescView.setVisibility(View.GONE);
                        }
                        // The title is set only when non-empty, and a non-null preTitle is merged
                        // in front of it through ShelfTagViews.
                        if (!TextUtils.isEmpty(poiDealCellBean.getTitle())) {
                            CharSequence title = poiDealCellBean.getTitle();
                            if (poiDealCellBean.getPreTitle() != null) {
                                title = ShelfTagViews.prefixWithPreTitle(poiDealCellBean.getTitle(), poiDealCellBean.getPreTitle());
                            }
                            tcCellView.titleView.setText(title);
                        }
                        // List tags are rendered into tagLayout, and the price is formatted
                        // through PriceUtils.
                        ShelfTagViews.renderContentInfos(tcCellView.getContext(), tcCellView.tagLayout, poiDealCellBean.getListTags(), false);
                        tcCellView.priceView.setText(PriceUtils.formatPrice(poiDealCellBean.getPrice()));
                        // An empty or missing detail list hides its row; otherwise the entries are
                        // joined with " | " into one line.
                        if (TravelCompatUtils.isCollectionEmpty(poiDealCellBean.getDetailList())) {
                            tcCellView.detailListView.setVisibility(View.GONE);
                        } else {
                            tcCellView.detailListView.setVisibility(View.VISIBLE);
                            tcCellView.detailListView.setText(Strings.join(" | ", poiDealCellBean.getDetailList()));
                        }
                        // A campaign tag takes priority over the strike-through price: with a tag,
                        // the original price is hidden and the discount view shows the tag.
                        // Without one, the original price shows only when value compares greater
                        // than 0.0, so a value of 0 hides it; the discount view is hidden either
                        // way.
                        String campaignTag = poiDealCellBean.getCampaignTag();
                        if (TextUtils.isEmpty(campaignTag)) {
                            if (TravelCompatUtils.compareDouble(poiDealCellBean.getValue(), 0.0d) > 0) {
                                tcCellView.originPriceView.setVisibility(View.VISIBLE);
                                tcCellView.originPriceView.setText(ShelfTagViews.formatStrikePrice(tcCellView.getContext(), poiDealCellBean.getValue()));
                            } else {
                                tcCellView.originPriceView.setVisibility(View.GONE);
                            }
                            tcCellView.discountView.setVisibility(View.GONE);
                        } else {
                            tcCellView.originPriceView.setVisibility(View.GONE);
                            tcCellView.discountView.setVisibility(View.VISIBLE);
                            tcCellView.discountView.setText(campaignTag);
                        }
                        tcCellView.dividerView.setVisibility(isDividerVisible ? View.VISIBLE : View.GONE);
                    }
                    tcCellView.setTag(poiDealCellBean);
                    // The click handler is built from this view and index i, matching the index
                    // given to the other listeners.
                    tcCellView.setOnClickListener(ItemClickListener.create(this, i));
                } else {
                    // Default cells are bound the same way as JJ cells, minus the header image and
                    // image tag.
                    DefaultDealView defaultDealView = new DefaultDealView(getContext());
                    cellView = defaultDealView;
                    if (PatchProxy.isSupport(new Object[]{poiDealCellBean, new Byte(isDividerVisible ? (byte) 1 : (byte) 0)}, cellView, DefaultDealView.changeQuickRedirect, false, "f16e69eee8c1bd9175a19c6e20f3b395", 4611686018427387904L, new Class[]{PoiDealCellBean.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{poiDealCellBean, new Byte(isDividerVisible ? (byte) 1 : (byte) 0)}, cellView, DefaultDealView.changeQuickRedirect, false, "f16e69eee8c1bd9175a19c6e20f3b395", new Class[]{PoiDealCellBean.class, Boolean.TYPE}, Void.TYPE);
                    } else if (poiDealCellBean == null) {
                        defaultDealView.setVisibility(View.GONE);
                    } else {
                        defaultDealView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(poiDealCellBean.getTitle())) {
                            CharSequence title = poiDealCellBean.getTitle();
                            if (poiDealCellBean.getPreTitle() != null) {
                                title = ShelfTagViews.prefixWithPreTitle(poiDealCellBean.getTitle(), poiDealCellBean.getPreTitle());
                            }
                            defaultDealView.titleView.setText(title);
                        }
                        ShelfTagViews.renderContentInfos(defaultDealView.getContext(), defaultDealView.tagLayout, poiDealCellBean.getListTags(), false);
                        defaultDealView.priceView.setText(PriceUtils.formatPrice(poiDealCellBean.getPrice()));
                        if (TravelCompatUtils.isCollectionEmpty(poiDealCellBean.getDetailList())) {
                            defaultDealView.detailListView.setVisibility(View.GONE);
                        } else {
                            defaultDealView.detailListView.setVisibility(View.VISIBLE);
                            defaultDealView.detailListView.setText(Strings.join(" | ", poiDealCellBean.getDetailList()));
                        }
                        String campaignTag = poiDealCellBean.getCampaignTag();
                        if (TextUtils.isEmpty(campaignTag)) {
                            if (TravelCompatUtils.compareDouble(poiDealCellBean.getValue(), 0.0d) > 0) {
                                defaultDealView.originPriceView.setVisibility(View.VISIBLE);
                                defaultDealView.originPriceView.setText(ShelfTagViews.formatStrikePrice(defaultDealView.getContext(), poiDealCellBean.getValue()));
                            } else {
                                defaultDealView.originPriceView.setVisibility(View.GONE);
                            }
                            defaultDealView.discountView.setVisibility(View.GONE);
                        } else {
                            defaultDealView.originPriceView.setVisibility(View.GONE);
                            defaultDealView.discountView.setVisibility(View.VISIBLE);
                            defaultDealView.discountView.setText(campaignTag);
                        }
                        defaultDealView.dividerView.setVisibility(isDividerVisible ? View.VISIBLE : View.GONE);
                    }
                    defaultDealView.setTag(poiDealCellBean);
                    // Default cells get their click handler from ExpandClickListener with the same
                    // view and index pair.
                    defaultDealView.setOnClickListener(ExpandClickListener.create(this, i));
                }
                if (cellView != null) {
                    // Long presses on every cell type go through one handler built from this view.
                    cellView.setOnLongClickListener(ItemLongClickListener.create(this));
                    if (this.buriedData != null) {
                        // The tracker is kept in touchHelpers so that onDetachedFromWindow can
                        // release it; no tracker is made when buriedData is null.
                        this.touchHelpers.add(new VisibilityTracker(cellView, DealResultListener.create(this, cellView, i), 0.1f, true));
                    }
                }
                // Rows are added in bean order, and only for non-null beans.
                addExpandableView(cellView);
            }
            i++;
        }
        // The list starts expanded when expandCount covers every entry. For example, expandCount 4
        // with 3 deals starts expanded, while 4 with 6 deals starts collapsed. deals.size() counts
        // null entries too.
        setDefaultExpanded(data.expandCount >= data.deals.size());
    }

    /**
     * Static bridge that lets DealCellListener reach the private trackDealClick, passing the bean
     * it received instead of reading the tag.
     */
    public static void handleDealClick(DealExpandableView view, PoiDealCellBean bean, int dealIndex) {
        view.trackDealClick(bean, dealIndex);
    }

    /**
     * Accessor used by DealCellListener for the tracking payload, which may be null.
     */
    public static DealBuriedData getBuriedData(DealExpandableView view) {
        return view.buriedData;
    }

    /**
     * Accessor used by DealCellListener for the click listener, which may be null.
     */
    public static DealClickListener getDealClickListener(DealExpandableView view) {
        return view.dealClickListener;
    }

    /**
     * Static click entry point that reads the bean from the cell's tag and tracks it under the
     * given index.
     */
    public static void onJJCellClick(DealExpandableView view, int dealIndex, View cell) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(dealIndex), cell}, null, changeQuickRedirect, true, "aceb7a96f297619cf38916c130aab23c", 4611686018427387904L, new Class[]{DealExpandableView.class, Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(dealIndex), cell}, null, changeQuickRedirect, true, "aceb7a96f297619cf38916c130aab23c", new Class[]{DealExpandableView.class, Integer.TYPE, View.class}, Void.TYPE);
            return;
        }
        view.trackDealClick(cell.getTag(), dealIndex);
    }

    /**
     * Same behaviour as onJJCellClick: the bean is read from the cell's tag and tracked under the
     * given index.
     */
    public static void onDefaultCellClick(DealExpandableView view, int dealIndex, View cell) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(dealIndex), cell}, null, changeQuickRedirect, true, "0e8c45151e803e942eb3be4027e6b259", 4611686018427387904L, new Class[]{DealExpandableView.class, Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(dealIndex), cell}, null, changeQuickRedirect, true, "0e8c45151e803e942eb3be4027e6b259", new Class[]{DealExpandableView.class, Integer.TYPE, View.class}, Void.TYPE);
            return;
        }
        view.trackDealClick(cell.getTag(), dealIndex);
    }

    /**
     * Reports the deal id and title through onDealClick when a listener is set and the tag is a
     * bean. It returns false, so the long press is not reported as consumed.
     */
    public static boolean onCellLongClick(DealExpandableView view, View cell) {
        if (PatchProxy.isSupport(new Object[]{view, cell}, null, changeQuickRedirect, true, "1c005e972a40fe7adb0c14bd085acbff", 4611686018427387904L, new Class[]{DealExpandableView.class, View.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, cell}, null, changeQuickRedirect, true, "1c005e972a40fe7adb0c14bd085acbff", new Class[]{DealExpandableView.class, View.class}, Boolean.TYPE)).booleanValue();
        }
        if (view.dealClickListener != null && (cell.getTag() instanceof PoiDealCellBean)) {
            PoiDealCellBean poiDealCellBean = (PoiDealCellBean) cell.getTag();
            view.dealClickListener.onDealClick(poiDealCellBean.getId(), poiDealCellBean.getTitle());
        }
        return false;
    }

    /**
     * Only the Show state is handled. The bean's id, virtual-SPU flag (1 when virtualSpuId is
     * above 0, else 0), index and global id are written into the object returned by copyBuriedData
     * rather than into buriedData itself, and that object is queued with addPendingDeal.
     */
    public static void onDealVisibilityChanged(DealExpandableView view, View cell, int dealIndex, VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{view, cell, new Integer(dealIndex), state}, null, changeQuickRedirect, true, "5b34cf9b2839bc0e2e44029ac5f64690", 4611686018427387904L, new Class[]{DealExpandableView.class, View.class, Integer.TYPE, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, cell, new Integer(dealIndex), state}, null, changeQuickRedirect, true, "5b34cf9b2839bc0e2e44029ac5f64690", new Class[]{DealExpandableView.class, View.class, Integer.TYPE, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (state == VisibilityTracker.VisibilityState.Show) {
            Object tag = cell.getTag();
            if (PatchProxy.isSupport(new Object[]{tag, new Integer(dealIndex)}, view, changeQuickRedirect, false, "eda4bfcf50fa687e541e3d34086115d6", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tag, new Integer(dealIndex)}, view, changeQuickRedirect, false, "eda4bfcf50fa687e541e3d34086115d6", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            } else if (tag instanceof PoiDealCellBean) {
                PoiDealCellBean poiDealCellBean = (PoiDealCellBean) tag;
                DealBuriedData copyBuriedData = view.buriedData.copyBuriedData();
                copyBuriedData.dealId = poiDealCellBean.getId();
                copyBuriedData.isVirtualSpu = poiDealCellBean.getVirtualSpuId() > 0 ? 1 : 0;
                copyBuriedData.dealIndex = dealIndex;
                copyBuriedData.globalId = poiDealCellBean.getGlobalId();
                PoiDetailTracker2.addPendingDeal(copyBuriedData);
            }
        }
    }

    /**
     * Needs a bean tag and a dealClickListener; without either, nothing is tracked and no URL is
     * sent. Non-TC deals first get their deal tag updated as a "cell" click. Exactly one tracking
     * branch then runs, tested in this order: Gty, trade car, TC, then the generic tracker. Last,
     * the click URL is always passed to onUrlClick.
     */
    private void trackDealClick(Object tag, int dealIndex) {
        if (PatchProxy.isSupport(new Object[]{tag, new Integer(dealIndex)}, this, changeQuickRedirect, false, "61631abc035e86e0d4ac8c8b2b6e505f", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, new Integer(dealIndex)}, this, changeQuickRedirect, false, "61631abc035e86e0d4ac8c8b2b6e505f", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else if ((tag instanceof PoiDealCellBean) && this.dealClickListener != null) {
            PoiDealCellBean poiDealCellBean = (PoiDealCellBean) tag;
            if (!PoiDealCellBean.isTCDeal(poiDealCellBean.getProductType())) {
                PoiDetailTracker2.updateDealTag(this.buriedData, String.valueOf(poiDealCellBean.getId()), dealIndex, poiDealCellBean.getVirtualSpuId() > 0, "cell");
            }
            // For Gty deals the index path is productIndex, then spuIndex when it is non-empty,
            // then dealIndex, joined with ";". The same path is sent with the fixed event
            // identifiers and stored as the Gty button tag.
            if (PoiDealCellBean.isGtyDeal(poiDealCellBean.getProductType())) {
                if (this.buriedData != null) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(this.buriedData.productIndex);
                    if (!TextUtils.isEmpty(this.buriedData.spuIndex)) {
                        arrayList.add(this.buriedData.spuIndex);
                    }
                    arrayList.add(String.valueOf(dealIndex));
                    String indexPath = Strings.join(";", arrayList);
                    PoiDetailTracker.sendGtyTradeEvent("b_c3Pyc", "trade_gty_deal_cell", "", indexPath, String.valueOf(poiDealCellBean.getId()));
                    PoiDetailTracker.updateGtyButtonTag(String.valueOf(poiDealCellBean.getId()), indexPath);
                }
            } else if (PoiDealCellBean.isTradeCarDeal(poiDealCellBean.getProductType())) {
                // Trade-car deals send the deal id, the POI id from buriedData and the index, then
                // update the deal tag under "module_ycbutton".
                if (this.buriedData != null) {
                    PoiDetailTracker.sendCarDealButtonEvent(String.valueOf(poiDealCellBean.getId()), String.valueOf(this.buriedData.poiId), String.valueOf(dealIndex));
                    PoiDetailTracker.updateDealTag("module_ycbutton", String.valueOf(poiDealCellBean.getId()), String.valueOf(dealIndex));
                }
            } else if (PoiDealCellBean.isTCDeal(poiDealCellBean.getProductType())) {
                // TC deals are tracked by index, id and global id only, so this branch works even
                // when buriedData is null.
                PoiDetailTracker.sendDealClick(String.valueOf(dealIndex), String.valueOf(poiDealCellBean.getId()), poiDealCellBean.getGlobalId());
            } else if (this.buriedData != null && poiDealCellBean != null) {
                PoiDetailTracker2.trackDealClick(this.buriedData, poiDealCellBean.getId(), dealIndex, poiDealCellBean.getVirtualSpuId() > 0);
            }
            // The URL is clickUrl, followed by "&vSpuStrategy=" and the strategy when one is set;
            // for example, strategy "s1" adds "&vSpuStrategy=s1". With an empty clickUrl,
            // onUrlClick receives "".
            StringBuilder sb = new StringBuilder();
            if (poiDealCellBean != null && !TextUtils.isEmpty(poiDealCellBean.getClickUrl())) {
                sb.append(poiDealCellBean.getClickUrl());
                if (!TextUtils.isEmpty(poiDealCellBean.getVSpuStrategy())) {
                    sb.append("&vSpuStrategy=");
                    sb.append(poiDealCellBean.getVSpuStrategy());
                }
            }
            this.dealClickListener.onUrlClick(sb.toString());
        }
    }

    /**
     * Redraws the footer label from getFooterStr and swaps the arrow: it points up when expanded
     * and down when collapsed. It is called from setData for footers without a uri, and from
     * onItemToggled. Unlike setData, it does not check whether the footer view is null.
     */
    private void updateFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7038c9f006b8d03394843eb34296b58f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7038c9f006b8d03394843eb34296b58f", new Class[0], Void.TYPE);
            return;
        }
        View footerView = getExpandCollapseView();
        TextView footerText = (TextView) footerView.findViewById(R.id.shelf_fold_btn);
        if (footerText != null) {
            footerText.setText(getFooterStr());
            footerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.expanded ? R.drawable.trip_travel__poi_shelf_grey_arrow_top : R.drawable.trip_travel__poi_shelf_grey_arrow_bottom, 0);
        }
    }

    /**
     * When expanded it returns the unfold string. When collapsed it returns footMore's text, or
     * the default look-all string when footMore is null or has empty text. It reads data.footMore,
     * so it needs setData to have stored a non-null list.
     */
    public String getFooterStr() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e81d9ff20b312e6cd71575861927ab24", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e81d9ff20b312e6cd71575861927ab24", new Class[0], String.class) : this.expanded ? getContext().getString(R.string.trip_travel__shelf_unfold) : (this.data.footMore == null || TextUtils.isEmpty(this.data.footMore.getText())) ? getContext().getString(R.string.trip_travel__look_all) : this.data.footMore.getText();
    }

    @Override
    public final boolean isContentFirst() {
        return true;
    }

    /**
     * A row stays visible while collapsed when its index is below expandCount; with expandCount 4,
     * indices 0 to 3 stay visible. With no data, no row stays visible. The index counts added
     * views, and null beans are never added, so it can differ from the deal index used for
     * tracking.
     */
    @Override
    public final boolean isShownWhenCollapsed(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "cf1c51a417758cd122db44be0868cb7e", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "cf1c51a417758cd122db44be0868cb7e", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return this.data != null && index < this.data.expandCount;
    }

    /**
     * Inflates the footer layout with this view as parent but attachToRoot false, so layout params
     * come from this view while the base class decides where to add the footer. It also starts the
     * footer's visibility tracker, replacing any earlier one.
     */
    @Override
    public final View createExpandCollapseView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc870322e4966b2e95888b22a93cce10", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc870322e4966b2e95888b22a93cce10", new Class[0], View.class);
        }
        View rlNoteBottom = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__shelf_folding_container_btn, this, false);
        this.expandCollapseHelper = new VisibilityTracker(rlNoteBottom, DefaultResultListener.getInstance(), 0.1f, true);
        return rlNoteBottom;
    }

    /**
     * Static exposure callback that marks the "more" footer as pending in PoiDetailTracker2 when
     * the state is Show and ignores every other state.
     */
    public static void onExposureChanged(VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{state}, null, changeQuickRedirect, true, "5ff066a8e9a4067c1709625780299d0e", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, null, changeQuickRedirect, true, "5ff066a8e9a4067c1709625780299d0e", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (state == VisibilityTracker.VisibilityState.Show) {
            PoiDetailTracker2.markPendingMore();
        }
    }

    /**
     * Redraws the footer after each toggle, so the label and arrow follow the new expanded state.
     */
    @Override
    public final void onItemToggled(View view, boolean isExpanded) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte(isExpanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1a7ff737f66a14ab4d0d44c1f8b34a2e", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(isExpanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1a7ff737f66a14ab4d0d44c1f8b34a2e", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else {
            updateFooter();
        }
    }

    /**
     * Only MP cells are recycled. The cell's layout bounds are zeroed before it is offered back to
     * the shared pool. Cells of other types, and MP cells beyond the pool's limit, are simply
     * dropped.
     */
    @Override
    public final void onItemRemoved(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c9b98e1ef8cca82116fe8668674b0861", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c9b98e1ef8cca82116fe8668674b0861", new Class[]{View.class}, Void.TYPE);
        } else if (view instanceof MPCellView) {
            view.layout(0, 0, 0, 0);
            // return the cell to the shared pool, which holds at most 20 views
            ShelfViewCache viewCache = ShelfViewCache.getInstance();
            MPCellView mpCellView = (MPCellView) view;
            if (PatchProxy.isSupport(new Object[]{mpCellView}, viewCache, ShelfViewCache.changeQuickRedirect, false, "166ac4c1db0821930d3bd000f9c23b89", 4611686018427387904L, new Class[]{MPCellView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{mpCellView}, viewCache, ShelfViewCache.changeQuickRedirect, false, "166ac4c1db0821930d3bd000f9c23b89", new Class[]{MPCellView.class}, Void.TYPE);
            } else if (mpCellView != null && viewCache.mpCellViews.size() < 20) {
                viewCache.mpCellViews.offer(mpCellView);
            }
        }
    }

    /**
     * Taps are ignored without data or footMore. The list expands or collapses in place only when
     * the footer has no uri. The footer listener is told in both cases, after any toggle, so for
     * in-place footers it receives the new expanded state, and for link footers the state is
     * unchanged.
     */
    @Override
    public final void toggle(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "03732b47a7d029d970448eafa74a0af9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "03732b47a7d029d970448eafa74a0af9", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (this.data != null && this.data.footMore != null) {
            if (TextUtils.isEmpty(this.data.footMore.getUri())) {
                super.toggle(view);
            }
            if (this.footerClickListener != null) {
                this.footerClickListener.onFooterClick(this.data.footMore.uri, this.expanded);
            }
        }
    }

    /**
     * The parent's detach logic runs first. Then every cell tracker is released and the list is
     * cleared, and the footer tracker is released. The footer tracker is not set to null, and a
     * later setData adds fresh cell trackers.
     */
    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cef1552b7039243bc975929f688546af", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cef1552b7039243bc975929f688546af", new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34b75f098441a2e347f3a558be2d88b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34b75f098441a2e347f3a558be2d88b0", new Class[0], Void.TYPE);
            return;
        }
        if (this.touchHelpers != null) {
            for (VisibilityTracker tracker : this.touchHelpers) {
                tracker.release();
            }
            this.touchHelpers.clear();
        }
        if (this.expandCollapseHelper != null) {
            this.expandCollapseHelper.release();
        }
    }

    /**
     * Inner listener bound to one deal index whose methods match the static helpers: click and tap
     * both go to trackDealClick, a long click reports the id and title and returns false, and the
     * Show state queues a pending deal record.
     */
    private class MPCellClickListener {
        private final int dealIndex;

        MPCellClickListener(int dealIndex) {
            this.dealIndex = dealIndex;
        }

        public void onDealCellClick(View view) {
            DealExpandableView.this.trackDealClick(view.getTag(), this.dealIndex);
        }

        public void onDealCellTap(View view) {
            DealExpandableView.this.trackDealClick(view.getTag(), this.dealIndex);
        }

        /**
         * Returns false, so the long press is not consumed, as in onCellLongClick.
         */
        public boolean onDealCellLongClick(View view) {
            if (DealExpandableView.this.dealClickListener != null && (view.getTag() instanceof PoiDealCellBean)) {
                PoiDealCellBean poiDealCellBean = (PoiDealCellBean) view.getTag();
                DealExpandableView.this.dealClickListener.onDealClick(poiDealCellBean.getId(), poiDealCellBean.getTitle());
            }
            return false;
        }

        /**
         * Fills the object returned by copyBuriedData with this cell's deal fields before queueing
         * it, leaving the outer buriedData unchanged.
         */
        public void onDealCellVisibility(View view, VisibilityTracker.VisibilityState visibilityState) {
            if (visibilityState == VisibilityTracker.VisibilityState.Show) {
                Object tag = view.getTag();
                if (tag instanceof PoiDealCellBean) {
                    PoiDealCellBean poiDealCellBean = (PoiDealCellBean) tag;
                    DealBuriedData copyBuriedData = DealExpandableView.this.buriedData.copyBuriedData();
                    copyBuriedData.dealId = poiDealCellBean.getId();
                    copyBuriedData.isVirtualSpu = poiDealCellBean.getVirtualSpuId() > 0 ? 1 : 0;
                    copyBuriedData.dealIndex = this.dealIndex;
                    copyBuriedData.globalId = poiDealCellBean.getGlobalId();
                    PoiDetailTracker2.addPendingDeal(copyBuriedData);
                }
            }
        }
    }

    /**
     * Input for setData. count only decides which row loses its divider, and expandCount is the
     * number of rows shown while collapsed (0 or less becomes 4). footMore controls whether there
     * is a footer and how it behaves, and compact chooses the MP cell constructor.
     */
    public static class DealListData {
        public boolean compact;
        public int count;
        public List<PoiDealCellBean> deals;
        public int expandCount;
        public ShelfDataBean.FootMore footMore;
        public String footTitle;

        /**
         * Shorter form with compact set to false.
         */
        public DealListData(List<PoiDealCellBean> deals, int count, int expandCount, ShelfDataBean.FootMore footMore, String footTitle) {
            this(deals, count, expandCount, footMore, footTitle, false);
        }

        public DealListData(List<PoiDealCellBean> deals, int count, int expandCount, ShelfDataBean.FootMore footMore, String footTitle, boolean compact) {
            this.compact = false;
            this.deals = deals;
            this.count = count;
            this.expandCount = expandCount;
            this.footMore = footMore;
            this.footTitle = footTitle;
            this.compact = compact;
        }
    }

    /**
     * onDealClick receives long presses with the id and title, onDealExtraClick receives
     * hot-button URLs, and onUrlClick receives cell URLs; both URL callbacks may receive "".
     */
    public interface DealClickListener {
        void onDealClick(long dealId, String title);

        void onDealExtraClick(String extra);

        void onUrlClick(String url);
    }

    /**
     * uri is footMore's raw uri field, and expanded is the state read after toggle has run.
     */
    public interface FooterClickListener {
        void onFooterClick(String uri, boolean expanded);
    }

    /**
     * Listener attached to MP cells that carries the outer view and the deal's index in
     * data.deals, so clicks and hot-button taps are reported under that position.
     */
    public static final class DealCellListener implements CellActionListener {
       public static ChangeQuickRedirect changeQuickRedirect;
       public final DealExpandableView dealView;
       public final int position;

       public DealCellListener(DealExpandableView view, int position) {
          this.dealView = view;
          this.position = position;
       }

       /**
        * Routes a cell tap to the outer view's trackDealClick through handleDealClick, using the
        * bean passed in by the cell rather than the view's tag.
        */
       @Override
       public final void onCellClick(View view, PoiDealCellBean bean) {
          // When PatchProxy.isSupport reports a replacement through changeQuickRedirect, the call goes to
          // accessDispatch and the body in the else branch is skipped.
          if(PatchProxy.isSupport(new Object[]{view, bean}, this, changeQuickRedirect, false, "d35cdba4beda9bd9369a99541e1d4d5b", 4611686018427387904L, new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{view, bean}, this, changeQuickRedirect, false, "d35cdba4beda9bd9369a99541e1d4d5b", new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE);
          } else {
             DealExpandableView.handleDealClick(this.dealView, bean, this.position);
          }
       }

       /**
        * With buriedData and a bean, it marks the deal tag as a "button" click and records a tap.
        * It then builds the hot button's clickUrl plus any vSpuStrategy and passes it to
        * onDealExtraClick, or passes "" when the bean, its hot button or its URL is missing.
        */
       @Override
       public final void onCellHotButtonClick(View view, PoiDealCellBean bean) {
          // Starts true and becomes false when virtualSpuId is 0 or less, matching the flag given
          // to updateDealTag.
          boolean isVirtualSpu = true;
          if(PatchProxy.isSupport(new Object[]{view, bean}, this, changeQuickRedirect, false, "1f29398ca46b66e629214ae75e47bcb9", 4611686018427387904L, new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{view, bean}, this, changeQuickRedirect, false, "1f29398ca46b66e629214ae75e47bcb9", new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE);
          } else {
             if(DealExpandableView.getBuriedData(this.dealView) != null && bean != null) {
                PoiDetailTracker2.updateDealTag(DealExpandableView.getBuriedData(this.dealView), String.valueOf(bean.getId()), this.position, bean.getVirtualSpuId() > 0, "button");
                if(bean.getVirtualSpuId() <= 0) {
                   isVirtualSpu = false;
                }

                PoiDetailTracker2.trackDealTap(DealExpandableView.getBuriedData(this.dealView), bean.getId(), this.position, isVirtualSpu);
             }

             if(DealExpandableView.getDealClickListener(this.dealView) != null) {
                StringBuilder builder = new StringBuilder();
                if(bean != null && bean.getHotButton() != null && !TextUtils.isEmpty(bean.getHotButton().getClickUrl())) {
                   builder.append(bean.getHotButton().getClickUrl());
                   if(!TextUtils.isEmpty(bean.getVSpuStrategy())) {
                      builder.append("&vSpuStrategy=");
                      builder.append(bean.getVSpuStrategy());
                   }
                }

                DealExpandableView.getDealClickListener(this.dealView).onDealExtraClick(builder.toString());
             }
          }

       }
    }
}
