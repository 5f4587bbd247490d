/*
 * Builds a white card of recommended deals: a header (optional background image, then an icon or a
 * bold title, and a reason line) above a collapsible list of deal cells with a footer button. The
 * constructor creates the header views and the ExpandableLinearLayout once. setData then clears
 * the card, fills the header from a RecommendDealBean, sets up the footer, adds one MPCellView or
 * NMPCellView per deal, and reattaches everything. Cell clicks go through MPDealCellListener or
 * NMPDealCellListener, which record tracking tags and forward to the DealClickListener; footer
 * taps reach the FooterClickListener. When source is TravelScenicSearchResultActivity, tags are
 * skipped and each cell gets a VisibilityTracker feeding the RecommendCellShowListener, so
 * setSource must come before setData.
 */
package com.meituan.android.travel.poidetail.block.recommend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.PoiDetailTracker2;
import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.base.ExpandableLinearLayout;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.CellActionListener;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.cell.MPCellView;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.cell.NMPCellView;
import com.meituan.android.travel.poidetail.retrofit.bean.RecommendDealBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiDetailRecommendView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Full screen width by imageHeight, scaled with FIT_XY. It is added before titleLayout with no
     * position rule, so the title block is drawn over it at the top of the card.
     */
    public ImageView backgroundImage;
    private ExpandableLinearLayout expandableLayout;
    private FooterClickListener footerClickListener;
    private DealClickListener dealClickListener;
    private RelativeLayout titleLayout;
    /**
     * Bean from the last setData call. It stays null until then, and the footer and collapse logic
     * read it.
     */
    private RecommendDealBean recommendDeal;
    private TextView reasonView;
    private TextView titleView;
    private ImageView icon;
    /**
     * Id passed to setData. It is attached to tracking extras and handed to each cell listener as
     * its poiId.
     */
    private long requestId;
    /**
     * 15dp in pixels: the side padding of the header and the divider padding of the deal list.
     */
    private int margin;
    private int screenWidth;
    /**
     * Background image height, screenWidth / 2.5 truncated; e.g. a 1080 px wide screen gives 432
     * px.
     */
    private int imageHeight;
    private Picasso picasso;
    /**
     * Compared case-insensitively against "TravelScenicSearchResultActivity" to choose between
     * tracking tags and visibility trackers.
     */
    private String source;
    /**
     * Created once in the constructor. setData appends one tracker per built cell, only for the
     * search-result source; callers read the list through getViewDisplayerCheckerList.
     */
    private List<VisibilityTracker> viewDisplayerCheckers;
    private RecommendCellShowListener recommendCellShowListener;

    public PoiDetailRecommendView(@NonNull Context context) {
        super(context);
        // When PatchProxy.isSupport reports a redirect for this signature,
        // PatchProxy.accessDispatch runs in its place and the normal body is skipped. The same
        // guard opens many methods below.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5826258459d006bceae63c3a852e8900", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5826258459d006bceae63c3a852e8900", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The whole normal setup sits in this else branch, so if this redirect is taken none of
        // the child views or fields are built here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0ea90be65e57ec51211f8002c3e1f22c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0ea90be65e57ec51211f8002c3e1f22c", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.margin = DisplayUtils.dp2px(context, 15.0f);
            this.screenWidth = DisplayUtils.getScreenWidth(getContext());
            // Width divided by 2.5 gives the background image a fixed 2.5 : 1 shape whatever the
            // screen size.
            this.imageHeight = (int) (this.screenWidth / 2.5f);
            int i = this.margin;
            setBackgroundColor(Color.WHITE);
            if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "a5988cd7bf1297796d33b78db933a4ca", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "a5988cd7bf1297796d33b78db933a4ca", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            } else {
                // Icon box size: 120dp wide by 40dp high.
                int b = DisplayUtils.dp2px(context, 120.0f);
                int b2 = DisplayUtils.dp2px(context, 40.0f);
                // Its id lets expandableLayout be placed below it through the BELOW rule further
                // down.
                this.titleLayout = new RelativeLayout(context);
                this.titleLayout.setId(R.id.trip_travel__poidetail_recommend_title);
                this.titleLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                this.backgroundImage = new ImageView(context);
                this.backgroundImage.setLayoutParams(new LayoutParams(this.screenWidth, this.imageHeight));
                this.backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Icon, title and reason stack top to bottom.
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // Side padding equals margin; the bottom gets 12dp so the reason text does not
                // touch the list's first divider.
                linearLayout.setPadding(i, 0, i, DisplayUtils.dp2px(context, 12.0f));
                this.icon = new ImageView(context);
                this.icon.setLayoutParams(new LayoutParams(b, b2));
                this.icon.setScaleType(ImageView.ScaleType.FIT_XY);
                linearLayout.addView(this.icon);
                this.titleView = new TextView(context);
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DisplayUtils.dp2px(context, 15.0f), 0, 0);
                this.titleView.setLayoutParams(layoutParams);
                // getDimensionPixelSize already returns pixels, so
                // passing sp here would scale the size twice.
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h19));
                this.titleView.setTextColor(context.getResources().getColor(R.color.trip_travel__black8));
                this.titleView.setEllipsize(TextUtils.TruncateAt.END);
                this.titleView.setMaxLines(1);
                // Style 1 is Typeface.BOLD.
                this.titleView.setTypeface(Typeface.defaultFromStyle(1));
                linearLayout.addView(this.titleView);
                this.reasonView = new TextView(context);
                this.reasonView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                this.reasonView.setPadding(0, DisplayUtils.dp2px(context, 1.0f), 0, DisplayUtils.dp2px(context, 1.0f));
                // At most two lines; longer reasons end in an ellipsis.
                this.reasonView.setMaxLines(2);
                this.reasonView.setEllipsize(TextUtils.TruncateAt.END);
                this.reasonView.setIncludeFontPadding(false);
                this.reasonView.setLineSpacing(DisplayUtils.dp2px(context, 3.0f), 1.0f);
                this.reasonView.setTextColor(-14671067);
                this.reasonView.setTextSize(13.0f);
                linearLayout.addView(this.reasonView);
                this.titleLayout.addView(linearLayout);
            }
            // Anonymous subclass that ties collapse and footer behaviour to the current
            // recommendDeal, so its answers change whenever setData swaps the bean.
            this.expandableLayout = new ExpandableLinearLayout(getContext()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean isContentFirst() {
                    return true;
                }

                // Items before the configured default open count stay visible while collapsed.
                @Override
                public final boolean isShownWhenCollapsed(int index) {
                    // With no data, every item is hidden while collapsed. An open count of zero or
                    // less falls back to 3, as in setData.
                    boolean shown = false;
                    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "63718da9492eda8e877909446a6167a1", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                        shown = (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "63718da9492eda8e877909446a6167a1", new Class[]{Integer.TYPE}, Boolean.TYPE);
                    } else if (PoiDetailRecommendView.this.recommendDeal != null && index < (PoiDetailRecommendView.this.recommendDeal.getDefaultOpenCount() > 0 ? PoiDetailRecommendView.this.recommendDeal.getDefaultOpenCount() : 3)) {
                        shown = true;
                    }
                    return shown;
                }

                @Override
                public final View createExpandCollapseView() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e8389b2251a5112f9978d78fdef2f5a", 4611686018427387904L, new Class[0], View.class)) {
                        return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e8389b2251a5112f9978d78fdef2f5a", new Class[0], View.class);
                    }
                    // The footer is inflated with this layout as parent but not attached; it
                    // contains the TextView shelf_fold_btn that setData and updateFooterText
                    // restyle.
                    return LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__shelf_folding_container_btn, this, false);
                }

                @Override
                public final void onItemToggled(View view, boolean isExpanded) {
                    if (PatchProxy.isSupport(new Object[]{view, new Byte(isExpanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "943fc5fb123eb2d487b38061bd6e78df", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Byte(isExpanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "943fc5fb123eb2d487b38061bd6e78df", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    } else {
                        // Keeps the footer label and arrow in step with the new expanded state
                        // after each toggle.
                        PoiDetailRecommendView.this.updateFooterText();
                    }
                }

                // With a "more" uri the footer links out instead of expanding in place.
                @Override
                public final void toggle(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6015477e6c3950f4bc0d10fa8146639d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6015477e6c3950f4bc0d10fa8146639d", new Class[]{View.class}, Void.TYPE);
                    } else if (PoiDetailRecommendView.this.recommendDeal != null && PoiDetailRecommendView.this.recommendDeal.getMore() != null) {
                        if (TextUtils.isEmpty(PoiDetailRecommendView.this.recommendDeal.getMore().getUri())) {
                            // In-place expand only happens when the more entry has an empty uri.
                            super.toggle(view);
                        }
                        if (PoiDetailRecommendView.this.footerClickListener != null) {
                            // Called whether or not the list toggled, with the uri (possibly
                            // empty) and the expanded flag as it stands after any toggle above.
                            PoiDetailRecommendView.this.footerClickListener.onFooterClick(PoiDetailRecommendView.this.recommendDeal.getMore().getUri(), this.expanded);
                        }
                    }
                }
            };
            this.expandableLayout.setDividerDrawable(getResources().getDrawable(R.drawable.trip_travel__divider5));
            // Value 3 is SHOW_DIVIDER_BEGINNING combined with SHOW_DIVIDER_MIDDLE: a divider above
            // the first cell and between cells, none after the last.
            this.expandableLayout.setShowDividers(3);
            this.expandableLayout.setOrientation(LinearLayout.VERTICAL);
            this.expandableLayout.setDividerPadding(i);
            LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rule 3 is RelativeLayout.BELOW, placing the deal list under titleLayout by its id.
            layoutParams2.addRule(3, R.id.trip_travel__poidetail_recommend_title);
            this.expandableLayout.setLayoutParams(layoutParams2);
            this.viewDisplayerCheckers = new ArrayList<>();
            this.picasso = Picasso.with(context);
        }
    }

    /**
     * Rebuilds the whole card for a new bean. The second argument becomes requestId, used in
     * tracking and passed to the cell listeners. Safe to call repeatedly, because every child is
     * removed first and re-added in a fixed order: background, title block, then list.
     */
    public final void setData(RecommendDealBean recommendDealBean, long j) {
        if (PatchProxy.isSupport(new Object[]{recommendDealBean, new Long(j)}, this, changeQuickRedirect, false, "b3203c721f413578f4a044bb5e2c1147", 4611686018427387904L, new Class[]{RecommendDealBean.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recommendDealBean, new Long(j)}, this, changeQuickRedirect, false, "b3203c721f413578f4a044bb5e2c1147", new Class[]{RecommendDealBean.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.recommendDeal = recommendDealBean;
        this.requestId = j;
        // Detaches all children so the three blocks can be re-added below without any of them
        // already having a parent.
        removeAllViews();
        if (this.expandableLayout != null) {
            this.expandableLayout.removeAllViews();
        }
        // A null bean or an empty deal list hides the whole card and leaves it empty;
        // recommendDeal still holds the null or empty bean.
        if (recommendDealBean == null || CollectionUtils2.isEmpty(recommendDealBean.getDealResults())) {
            setVisibility(View.GONE);
            return;
        }
        View view;
        setVisibility(View.VISIBLE);
        List<PoiDealCellBean> dealResults = recommendDealBean.getDealResults();
        int size = dealResults.size();
        // An empty reason hides both the reason line and the background image.
        if (TextUtils.isEmpty(recommendDealBean.getRecommendReason())) {
            this.reasonView.setVisibility(View.GONE);
            this.backgroundImage.setVisibility(View.GONE);
        } else {
            this.reasonView.setText(recommendDealBean.getRecommendReason());
            this.reasonView.setVisibility(View.VISIBLE);
            // The background is loaded at screen width only when a background url is present.
            // Otherwise the image keeps whatever visibility the previous call or constructor left
            // it with.
            if (!(TextUtils.isEmpty(recommendDealBean.getBackGroupImage()) || this.picasso == null)) {
                ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(recommendDealBean.getBackGroupImage());
                imageUrlBuilder.width = this.screenWidth;
                this.picasso.load(imageUrlBuilder.buildUrl()).into(this.backgroundImage);
                this.backgroundImage.setVisibility(View.VISIBLE);
            }
        }
        // The icon url is loaded with a placeholder before its visibility is decided. When the
        // icon string is empty the icon is hidden and the HTML title text shows instead; otherwise
        // only the icon shows.
        String buildUrl = new ImageUrlUtils2.ImageUrlBuilder(recommendDealBean.getIcon()).buildUrl();
        this.picasso.load(buildUrl).placeholder(R.drawable.trip_travel__ic_poi_recommend_title).into(this.icon);
        if (TextUtils.isEmpty(recommendDealBean.getIcon())) {
            this.icon.setVisibility(View.GONE);
            this.titleView.setVisibility(View.VISIBLE);
            TravelCompatUtils.setHtmlText(recommendDealBean.getTitle(), this.titleView);
        } else {
            this.icon.setVisibility(View.VISIBLE);
            this.titleView.setVisibility(View.GONE);
        }
        addView(this.backgroundImage);
        addView(this.titleLayout);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69d73750d69a859cff6b8ef6fd4c0e6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69d73750d69a859cff6b8ef6fd4c0e6e", new Class[0], Void.TYPE);
        } else if (!(this.expandableLayout == null || this.expandableLayout.getExpandCollapseView() == null)) {
            view = this.expandableLayout.getExpandCollapseView();
            // Three footer modes: no more entry hides the footer; a more entry with an empty uri
            // gives an expand/collapse toggle; a uri gives a link-out label with a right arrow.
            if (this.recommendDeal.getMore() != null) {
                view.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(this.recommendDeal.getMore().getUri())) {
                    updateFooterText();
                } else {
                    TextView textView = (TextView) view.findViewById(R.id.shelf_fold_btn);
                    if (textView != null) {
                        // Uses the server text when present, otherwise the look-all string.
                        textView.setText(TextUtils.isEmpty(this.recommendDeal.getMore().getText()) ? getContext().getString(R.string.trip_travel__look_all) : this.recommendDeal.getMore().getText());
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__shelf_grey_right_arrow, 0);
                    }
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
        // Tags the list container with a click bid and requestId for the tracker, except when
        // shown in the search-result screen.
        if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(this.source)) {
            IcebergTracker.clickEvent(this.expandableLayout).bid("c_1wl91yc_1226_h").channel("travel");
            IcebergTracker.extras(this.expandableLayout).setId(j).apply();
        }
        // One cell per deal, in list order. A null entry builds no view and adds no tracker, yet
        // it still takes up an index.
        for (int i = 0; i < size; i++) {
            final int position = i;
            final PoiDealCellBean poiDealCellBean = dealResults.get(i);
            if (PatchProxy.isSupport(new Object[]{poiDealCellBean, new Integer(i)}, this, changeQuickRedirect, false, "14fa4d3680cc0b562bb29dac511a673a", 4611686018427387904L, new Class[]{PoiDealCellBean.class, Integer.TYPE}, View.class)) {
                view = (View) PatchProxy.accessDispatch(new Object[]{poiDealCellBean, new Integer(i)}, this, changeQuickRedirect, false, "14fa4d3680cc0b562bb29dac511a673a", new Class[]{PoiDealCellBean.class, Integer.TYPE}, View.class);
            } else if (poiDealCellBean == null) {
                view = null;
            } else {
                // z is false only for the last deal when there is no more entry. Example: 4 deals
                // and no more, so index 3 is the last cell; with a more entry no cell counts as
                // last, because the footer follows.
                boolean z = (this.recommendDeal.getMore() == null && i == this.recommendDeal.getDealResults().size() + -1) ? false : true;
                // Show type 1 builds an MPCellView; every other type, including unknown ones,
                // builds an NMPCellView.
                if (poiDealCellBean.getCellShowType() == 1) {
                    long id = this.requestId;
                    boolean isLast = !z;
                    if (PatchProxy.isSupport(new Object[]{new Long(id), new Integer(i), poiDealCellBean, new Byte(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe01deb2903c751c5e969b915044abbe", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE, PoiDealCellBean.class, Boolean.TYPE}, MPCellView.class)) {
                        view = (MPCellView) PatchProxy.accessDispatch(new Object[]{new Long(id), new Integer(i), poiDealCellBean, new Byte(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe01deb2903c751c5e969b915044abbe", new Class[]{Long.TYPE, Integer.TYPE, PoiDealCellBean.class, Boolean.TYPE}, MPCellView.class);
                    } else {
                        MPCellView mPCellView = new MPCellView(getContext(), true);
                        view = mPCellView;
                        mPCellView.bindData(poiDealCellBean, isLast);
                        if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(this.source)) {
                            IcebergTracker.clickEvent(mPCellView).bid("c_1wl91yc_1226_i").channel("travel");
                            // dealid_index joins deal id and position, e.g. deal 88 at index 2
                            // gives "88_2".
                            IcebergTracker.extras(mPCellView).setId(id).put("deal_id", String.valueOf(poiDealCellBean.getId())).put("dealid_index", poiDealCellBean.getId() + "_" + i).put("deal_type", getDealType(poiDealCellBean));
                        }
                        // The listener captures the bound bean, requestId and index at build time,
                        // so a later setData does not change what an old cell reports.
                        mPCellView.setOnDealCellClickListener(new MPDealCellListener(this, poiDealCellBean, id, i));
                        // The long press is consumed and does nothing; no DealClickListener
                        // callback is reached from it.
                        mPCellView.setOnLongClickListener(new OnLongClickListener() {
                            public final boolean onLongClick(View v) {
                                return true;
                            }
                        });
                    }
                    // Added through the expandable API so isShownWhenCollapsed decides by index
                    // whether the cell is visible while collapsed.
                    this.expandableLayout.addExpandableView(view);
                } else {
                    long id = this.requestId;
                    boolean isLast = !z;
                    if (PatchProxy.isSupport(new Object[]{new Long(id), new Integer(i), poiDealCellBean, new Byte(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "edd3c3c1f8d19f81204c70c4cafb2747", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE, PoiDealCellBean.class, Boolean.TYPE}, NMPCellView.class)) {
                        view = (NMPCellView) PatchProxy.accessDispatch(new Object[]{new Long(id), new Integer(i), poiDealCellBean, new Byte(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "edd3c3c1f8d19f81204c70c4cafb2747", new Class[]{Long.TYPE, Integer.TYPE, PoiDealCellBean.class, Boolean.TYPE}, NMPCellView.class);
                    } else {
                        NMPCellView nMPCellView = new NMPCellView(getContext());
                        view = nMPCellView;
                        // Marks the cell as appearing in the recommend block before setData binds
                        // it.
                        nMPCellView.setRecommend(true);
                        nMPCellView.setData(poiDealCellBean, isLast);
                        if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(this.source)) {
                            IcebergTracker.clickEvent(nMPCellView).bid("c_1wl91yc_1226_i").channel("travel");
                            IcebergTracker.extras(nMPCellView).setId(id).put("deal_id", String.valueOf(poiDealCellBean.getId())).put("dealid_index", poiDealCellBean.getId() + "_" + i).put("deal_type", getDealType(poiDealCellBean));
                        }
                        nMPCellView.setOnDealCellClickListener(new NMPDealCellListener(this, poiDealCellBean, id, i));
                        nMPCellView.setOnLongClickListener(new OnLongClickListener() {
                            public final boolean onLongClick(View v) {
                                return true;
                            }
                        });
                    }
                    this.expandableLayout.addExpandableView(view);
                }
            }
            // Visibility trackers are made only for the search-result source, the same case in
            // which tracking tags were skipped above.
            if (view != null && "TravelScenicSearchResultActivity".equalsIgnoreCase(this.source)) {
                this.viewDisplayerCheckers.add(new VisibilityTracker(view, state -> notifyCellShown(this, poiDealCellBean, position, state)));
            }
        }
        // Example: open count 0 falls back to 3. With 3 deals the list starts expanded because all
        // fit; with 5 it starts collapsed, showing the first 3.
        int defaultOpenCount = recommendDealBean.getDefaultOpenCount() > 0 ? recommendDealBean.getDefaultOpenCount() : 3;
        this.expandableLayout.setDefaultExpanded(defaultOpenCount >= size);
        // Added last so it lays out below titleLayout through its BELOW rule.
        addView(this.expandableLayout);
    }

    /**
     * Target of each VisibilityTracker callback: it reports the deal id and position only on a
     * Show state and only while a RecommendCellShowListener is set, otherwise it does nothing.
     */
    public static void notifyCellShown(PoiDetailRecommendView poiDetailRecommendView, PoiDealCellBean poiDealCellBean, int i, VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{poiDetailRecommendView, poiDealCellBean, new Integer(i), state}, null, changeQuickRedirect, true, "e0d74783f9aa36f087926fb8d9abf2d3", 4611686018427387904L, new Class[]{PoiDetailRecommendView.class, PoiDealCellBean.class, Integer.TYPE, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiDetailRecommendView, poiDealCellBean, new Integer(i), state}, null, changeQuickRedirect, true, "e0d74783f9aa36f087926fb8d9abf2d3", new Class[]{PoiDetailRecommendView.class, PoiDealCellBean.class, Integer.TYPE, VisibilityTracker.VisibilityState.class}, Void.TYPE);
            return;
        }
        if (state == VisibilityTracker.VisibilityState.Show && poiDetailRecommendView.recommendCellShowListener != null) {
            poiDetailRecommendView.recommendCellShowListener.onCellShow(poiDealCellBean.getId(), i);
        }
    }

    /**
     * Sets the footer label from getFooterStr and picks an up arrow when expanded, a down arrow
     * when collapsed. Nothing happens if the footer or its TextView is missing.
     */
    private void updateFooterText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c72af5d25955d00074780be7cd66e6f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c72af5d25955d00074780be7cd66e6f", new Class[0], Void.TYPE);
        } else if (this.expandableLayout != null && this.expandableLayout.getExpandCollapseView() != null) {
            TextView textView = (TextView) this.expandableLayout.getExpandCollapseView().findViewById(R.id.shelf_fold_btn);
            if (textView != null) {
                textView.setText(getFooterStr());
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.expandableLayout.expanded ? R.drawable.trip_travel__poi_shelf_grey_arrow_top : R.drawable.trip_travel__poi_shelf_grey_arrow_bottom, 0);
            }
        }
    }

    public View getFooterView() {
        // Returns null when the deal list does not exist, otherwise the footer view, which itself
        // may be null.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "484a3ab5f39530c9758106ddcdff234f", 4611686018427387904L, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "484a3ab5f39530c9758106ddcdff234f", new Class[0], View.class) : this.expandableLayout == null ? null : this.expandableLayout.getExpandCollapseView();
    }

    /**
     * Collapsed text needs recommendDeal to be non-null, so this must not run before setData has
     * stored a bean.
     */
    public String getFooterStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70f0181f535bf9c6aacfcb38484c7d47", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70f0181f535bf9c6aacfcb38484c7d47", new Class[0], String.class);
        } else if (this.expandableLayout.expanded) {
            return getContext().getString(R.string.trip_travel__shelf_unfold);
        } else {
            // Collapsed with a more entry that has text shows that text; otherwise the look-all
            // string.
            return (this.recommendDeal.getMore() == null || TextUtils.isEmpty(this.recommendDeal.getMore().getText())) ? getContext().getString(R.string.trip_travel__look_all) : this.recommendDeal.getMore().getText();
        }
    }

    public void setOnDealClickListener(DealClickListener dealClickListener) {
        this.dealClickListener = dealClickListener;
    }

    public void setFooterClickListener(FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    /**
     * Static accessor used by the nested listener classes to reach the outer view's current
     * DealClickListener at click time.
     */
    public static DealClickListener getDealActionListener(PoiDetailRecommendView poiDetailRecommendView) {
        return poiDetailRecommendView.dealClickListener;
    }

    public static String getSource(PoiDetailRecommendView poiDetailRecommendView) {
        return poiDetailRecommendView.source;
    }

    /**
     * Maps the cell show type to the tag sent as deal_type: 0, 1 and 2 each have a code, and any
     * other value gives an empty string.
     */
    public final String getDealType(PoiDealCellBean poiDealCellBean) {
        String dealType;
        if (PatchProxy.isSupport(new Object[]{poiDealCellBean}, this, changeQuickRedirect, false, "2843e436da3931ff922d794c0b2ecd2f", 4611686018427387904L, new Class[]{PoiDealCellBean.class}, String.class)) {
            dealType = (String) PatchProxy.accessDispatch(new Object[]{poiDealCellBean}, this, changeQuickRedirect, false, "2843e436da3931ff922d794c0b2ecd2f", new Class[]{PoiDealCellBean.class}, String.class);
        } else {
            switch (poiDealCellBean.getCellShowType()) {
                case 0:
                    dealType = "GTY";
                    break;
                case 1:
                    dealType = "MP";
                    break;
                case 2:
                    dealType = "JY";
                    break;
                default:
                    dealType = "";
                    break;
            }
        }
        return dealType;
    }

    /**
     * Must be set before setData, which reads it while building cells and their tracking.
     */
    public void setSource(String str) {
        this.source = str;
    }

    public void setOnRecommendCellShowListener(RecommendCellShowListener recommendCellShowListener) {
        this.recommendCellShowListener = recommendCellShowListener;
    }

    /**
     * Returns the live list itself, so what setData appends later shows up in it.
     */
    public List<VisibilityTracker> getViewDisplayerCheckerList() {
        return this.viewDisplayerCheckers;
    }

    /**
     * Called from notifyCellShown with the deal id and its index in the deal list.
     */
    public interface RecommendCellShowListener {
        void onCellShow(long dealId, int position);
    }

    /**
     * Receives the more uri (empty when the list toggled in place) and the expanded state after
     * the tap.
     */
    public interface FooterClickListener {
        void onFooterClick(String uri, boolean expanded);
    }

    public interface DealClickListener {
        void onDealClick(long dealId, int position, String dealType);

        void onDealUriClick(long dealId, String uri);

        /**
         * A long press on a deal cell. Nothing by default.
         */
        default void onDealLongClick(long dealId, String title) {
        }
    }

    /**
     * Click handler for MPCellView. It holds the bean, requestId and index captured by setData
     * when the cell was built.
     */
    public static final class MPDealCellListener implements CellActionListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PoiDetailRecommendView recommendView;
        public final PoiDealCellBean deal;
        /**
         * Filled with the view's requestId at build time.
         */
        public final long poiId;
        public final int index;

        public MPDealCellListener(PoiDetailRecommendView poiDetailRecommendView, PoiDealCellBean poiDealCellBean, long poiId, int index) {
            this.recommendView = poiDetailRecommendView;
            this.deal = poiDealCellBean;
            this.poiId = poiId;
            this.index = index;
        }

        @Override
        public final void onCellClick(View view, PoiDealCellBean poiDetailDealCellBean) {
            if (PatchProxy.isSupport(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "ab6752a6f6773b08bfbc4e1de7354411", 4611686018427387904L, new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "ab6752a6f6773b08bfbc4e1de7354411", new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE);
            } else if (PoiDetailRecommendView.getDealActionListener(this.recommendView) != null) {
                String clickUrl = poiDetailDealCellBean != null ? poiDetailDealCellBean.getClickUrl() : "";
                if (!TextUtils.isEmpty(clickUrl)) {
                    // Outside the search-result screen the tag map is stored and a select event is
                    // tracked before forwarding the click.
                    if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(PoiDetailRecommendView.getSource(this.recommendView))) {
                        Map hashMap = new HashMap();
                        hashMap.put("poidetail", "recommend");
                        hashMap.put("deal_id", String.valueOf(this.deal.getId()));
                        hashMap.put("poi_id", String.valueOf(this.poiId));
                        // Position tag, e.g. index 2 gives "dealid_2".
                        hashMap.put("dealid_index", "dealid_" + String.valueOf(this.index));
                        hashMap.put("deal_type", this.recommendView.getDealType(this.deal));
                        PoiDetailTracker2.updateTag(hashMap);
                        PoiDetailTracker2.trackDealTypeSelect(String.valueOf(this.poiId), String.valueOf(this.deal.getId()), String.valueOf(this.index), this.recommendView.getDealType(this.deal));
                    }
                    // Forwards the captured deal id and index, with the click url as the third
                    // argument.
                    PoiDetailRecommendView.getDealActionListener(this.recommendView).onDealClick(this.deal.getId(), this.index, clickUrl);
                }
            }
        }

        @Override
        public final void onCellHotButtonClick(View view, PoiDealCellBean poiDetailDealCellBean) {
            if (PatchProxy.isSupport(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "d7108164f0cc64592b8f107721b65a02", 4611686018427387904L, new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "d7108164f0cc64592b8f107721b65a02", new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE);
            } else if (PoiDetailRecommendView.getDealActionListener(this.recommendView) != null) {
                String clickUrl = (poiDetailDealCellBean == null || poiDetailDealCellBean.getHotButton() == null) ? "" : poiDetailDealCellBean.getHotButton().getClickUrl();
                if (!TextUtils.isEmpty(clickUrl)) {
                    if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(PoiDetailRecommendView.getSource(this.recommendView))) {
                        Map hashMap = new HashMap();
                        hashMap.put("poidetail", "recommendorder");
                        hashMap.put("deal_id", String.valueOf(this.deal.getId()));
                        hashMap.put("poi_id", String.valueOf(this.poiId));
                        hashMap.put("dealid_index", "dealid_" + String.valueOf(this.index));
                        hashMap.put("deal_type", this.recommendView.getDealType(this.deal));
                        PoiDetailTracker2.updateTag(hashMap);
                        PoiDetailTracker2.trackDealTypeOpen(String.valueOf(this.poiId), String.valueOf(this.deal.getId()), String.valueOf(this.index), this.recommendView.getDealType(this.deal));
                    }
                    PoiDetailRecommendView.getDealActionListener(this.recommendView).onDealClick(this.deal.getId(), this.index, clickUrl);
                }
            }
        }
    }

    /**
     * Click handler for NMPCellView. It follows the same rules and tags as MPDealCellListener.
     */
    public static final class NMPDealCellListener implements CellActionListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PoiDetailRecommendView recommendView;
        public final PoiDealCellBean deal;
        public final long poiId;
        public final int index;

        public NMPDealCellListener(PoiDetailRecommendView poiDetailRecommendView, PoiDealCellBean poiDealCellBean, long poiId, int index) {
            this.recommendView = poiDetailRecommendView;
            this.deal = poiDealCellBean;
            this.poiId = poiId;
            this.index = index;
        }

        @Override
        public final void onCellClick(View view, PoiDealCellBean poiDetailDealCellBean) {
            if (PatchProxy.isSupport(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "6655a84f75c46634f8caf14f80eb0325", 4611686018427387904L, new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "6655a84f75c46634f8caf14f80eb0325", new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE);
            } else if (PoiDetailRecommendView.getDealActionListener(this.recommendView) != null) {
                String clickUrl = poiDetailDealCellBean != null ? poiDetailDealCellBean.getClickUrl() : "";
                if (!TextUtils.isEmpty(clickUrl)) {
                    if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(PoiDetailRecommendView.getSource(this.recommendView))) {
                        Map hashMap = new HashMap();
                        hashMap.put("poidetail", "recommend");
                        hashMap.put("deal_id", String.valueOf(this.deal.getId()));
                        hashMap.put("poi_id", String.valueOf(this.poiId));
                        hashMap.put("dealid_index", "dealid_" + String.valueOf(this.index));
                        hashMap.put("deal_type", this.recommendView.getDealType(this.deal));
                        PoiDetailTracker2.updateTag(hashMap);
                        PoiDetailTracker2.trackDealTypeSelect(String.valueOf(this.poiId), String.valueOf(this.deal.getId()), String.valueOf(this.index), this.recommendView.getDealType(this.deal));
                    }
                    PoiDetailRecommendView.getDealActionListener(this.recommendView).onDealClick(this.deal.getId(), this.index, clickUrl);
                }
            }
        }

        @Override
        public final void onCellHotButtonClick(View view, PoiDealCellBean poiDetailDealCellBean) {
            if (PatchProxy.isSupport(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "92292e8119235cd2b9175d82f7de0b0a", 4611686018427387904L, new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "92292e8119235cd2b9175d82f7de0b0a", new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE);
            } else if (PoiDetailRecommendView.getDealActionListener(this.recommendView) != null) {
                String clickUrl = (poiDetailDealCellBean == null || poiDetailDealCellBean.getHotButton() == null) ? "" : poiDetailDealCellBean.getHotButton().getClickUrl();
                if (!TextUtils.isEmpty(clickUrl)) {
                    if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(PoiDetailRecommendView.getSource(this.recommendView))) {
                        Map hashMap = new HashMap();
                        hashMap.put("poidetail", "recommendorder");
                        hashMap.put("deal_id", String.valueOf(this.deal.getId()));
                        hashMap.put("poi_id", String.valueOf(this.poiId));
                        hashMap.put("dealid_index", "dealid_" + String.valueOf(this.index));
                        hashMap.put("deal_type", this.recommendView.getDealType(this.deal));
                        PoiDetailTracker2.updateTag(hashMap);
                        PoiDetailTracker2.trackDealTypeOpen(String.valueOf(this.poiId), String.valueOf(this.deal.getId()), String.valueOf(this.index), this.recommendView.getDealType(this.deal));
                    }
                    PoiDetailRecommendView.getDealActionListener(this.recommendView).onDealClick(this.deal.getId(), this.index, clickUrl);
                }
            }
        }
    }

    /**
     * Long-press handler that reports an NMPCellView's deal id and title to onDealLongClick.
     */
    public static final class NMPCellLongClickListener implements View.OnLongClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PoiDetailRecommendView recommendView;

        public NMPCellLongClickListener(PoiDetailRecommendView poiDetailRecommendView) {
            this.recommendView = poiDetailRecommendView;
        }

        @Override
        public final boolean onLongClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "de3c176f1cd46b4710e98dd7ca5d35c5", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "de3c176f1cd46b4710e98dd7ca5d35c5", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
            }
            // Without a listener, or with a view of another type, it returns false and reports
            // nothing.
            if (PoiDetailRecommendView.getDealActionListener(this.recommendView) == null || !(view instanceof NMPCellView)) {
                return false;
            }
            NMPCellView cellView = (NMPCellView) view;
            // Id and title come from the bean the cell itself holds, not from a captured one.
            long id = cellView.getPoiDealCellBean().getId();
            String title = cellView.getPoiDealCellBean().getTitle();
            PoiDetailRecommendView.getDealActionListener(this.recommendView).onDealLongClick(id, title);
            // The long click is not consumed.
            return false;
        }
    }

    /**
     * Long-press handler that reports an MPCellView's deal id and title to onDealLongClick.
     */
    public static final class MPCellLongClickListener implements View.OnLongClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PoiDetailRecommendView recommendView;

        public MPCellLongClickListener(PoiDetailRecommendView poiDetailRecommendView) {
            this.recommendView = poiDetailRecommendView;
        }

        @Override
        public final boolean onLongClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "aa68038d05f6f8174d4a3acc33b59c9e", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "aa68038d05f6f8174d4a3acc33b59c9e", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
            }
            // Without a listener, or with a view that is not an MPCellView, it returns false and
            // reports nothing.
            if (PoiDetailRecommendView.getDealActionListener(this.recommendView) == null || !(view instanceof MPCellView)) {
                return false;
            }
            MPCellView cellView = (MPCellView) view;
            long id = cellView.getPoiDealCellBean().getId();
            String title = cellView.getPoiDealCellBean().getTitle();
            PoiDetailRecommendView.getDealActionListener(this.recommendView).onDealLongClick(id, title);
            // The long click is not consumed.
            return false;
        }
    }
}
