/*
 * Holds a shelf already turned into view-ready values: header data and visibility, a single-detail
 * flag, one ShelfDetailBean per shelf detail, and the cells list handed over by the presenter.
 * ShelfDetailBean.bindData converts server ShelfDetailsData into display fields, creating one
 * ShelfCellData per cell with its visibilities worked out from empty checks. ShelfCellData.getView
 * lazily makes one CellView and binds it. CellView.setData pushes the values onto inflated child
 * views and installs a CellClickListener that opens the cell's uri. Both data classes are inner
 * classes, so each needs an enclosing TravelDestinationShelfViewAttrBean.
 */
package com.meituan.android.travel.destinationhomepage.block.shelf;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.destinationhomepage.data.DestinationColorTextUnit;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationShelfData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.android.travel.widgets.TripLabelLayout;
import com.meituan.android.travel.widgets.TripLabelView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 已经绑定好数据的view属性类
 */
public class TravelDestinationShelfViewAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Title row data, set only when the server sent headerInfo.
     */
    public IconTitleArrowView.ArrowViewData headerData;
    /**
     * Holds View visibility values: 8 (GONE) by default from the constructor, and 0 (VISIBLE) only
     * when both headerInfo and at least one detail exist.
     */
    public int headerVisibility;
    /**
     * True for zero or one detail and false for two or more; stays false when headerInfo is
     * missing, because the presenter sets it only inside that branch.
     */
    public boolean isSingleDetail;
    /**
     * Null unless headerInfo and a non-empty detail list were present.
     */
    public List<ShelfDetailBean> shelfDetails;
    /**
     * Package-private and read from outside through getCells; filled from the validator's
     * cellViews, so it may be null.
     */
    List<CellView> cells;

    public TravelDestinationShelfViewAttrBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "507fa304ed9ec20e53e33dbf582829b5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "507fa304ed9ec20e53e33dbf582829b5", new Class[0], Void.TYPE);
            return;
        }
        // The header starts hidden, so a bean with no shelf data shows no header.
        this.headerVisibility = 8;
    }

    /**
     * Static accessor that returns the same list object as a raw List; it is null when the
     * presenter had no validator.
     */
    public static List getCells(TravelDestinationShelfViewAttrBean travelDestinationShelfViewAttrBean) {
        return travelDestinationShelfViewAttrBean.cells;
    }

    /**
     * One shelf item view made up of an image, departure place, title, price row and tag labels,
     * inflated from trip_travel__destination_recommend_item.
     */
    public static class CellView extends RelativeLayout {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView image;
        private TextView fromCity;
        private TextView title;
        private LinearLayout priceContainer;
        private TextView price;
        private TripLabelLayout tags;

        /**
         * Pushes the data onto the child views on each call, so a reused view is refreshed; the
         * tag layout is filled only when tagsVisibility is 0.
         */
        public void setData(ShelfCellData data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5abcaa4993f99095af36e15c2b2cd052", 4611686018427387904L, new Class[]{ShelfCellData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5abcaa4993f99095af36e15c2b2cd052", new Class[]{ShelfCellData.class}, Void.TYPE);
                return;
            }
            Context context = getContext();
            if (!data.noImage) {
                // The image is requested at its display size: 114 by 90 dp, which on a screen
                // where 1 dp is 2 px becomes a 228 by 180 px URL.
                int width = DisplayUtils.dp2px(context, 114.0f);
                int height = DisplayUtils.dp2px(context, 90.0f);
                ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(data.imageUrl);
                imageUrlBuilder.width = width;
                imageUrlBuilder.height = height;
                CollectionUtils2.loadImage(context, imageUrlBuilder.buildUrl(), this.image);
            } else {
                // With no image URL, the slot shows a flat #F4F5F7 fill instead of loading
                // anything.
                this.image.setBackgroundColor(Color.parseColor("#F4F5F7"));
            }
            this.fromCity.setVisibility(data.departurePlaceVisibility);
            this.fromCity.setText(data.departurePlace);
            this.title.setText(data.title);
            this.title.setVisibility(data.titleVisibility);
            // maxLines and ellipsize come from the ShelfCellData defaults (two lines ending in an
            // ellipsis), since bindData never changes them.
            this.title.setMaxLines(data.maxLines);
            this.title.setEllipsize(data.ellipsize);
            this.priceContainer.setVisibility(data.priceVisibility);
            this.price.setText(data.price);
            // 0 is View.VISIBLE; bindData sets it to 0 only for a non-empty tag list.
            if (data.tagsVisibility == 0) {
                ArrayList arrayList = new ArrayList();
                for (final ColorTextUnit colorTextUnit : data.tags) {
                    // Each tag becomes a LabelData whose label is the unit's text. Its text,
                    // background and border colors are parsed from the unit's color strings by
                    // TravelCompatUtils.parseColor, which is passed the int the label layout
                    // supplies.
                    arrayList.add(new TripLabelView.LabelData() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override 
                        public final CharSequence getLabel() {
                            return colorTextUnit.text;
                        }

                        @Override 
                        public final int getColor(int i) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dc4cfefe05d4c6570763cc2dfe74fb14", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dc4cfefe05d4c6570763cc2dfe74fb14", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                            }
                            return TravelCompatUtils.parseColor(colorTextUnit.color, i);
                        }

                        @Override 
                        public final int getBackgroundColor(int i) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "61cc39e262220077217e3bc6ef731aa6", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "61cc39e262220077217e3bc6ef731aa6", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                            }
                            return TravelCompatUtils.parseColor(colorTextUnit.bgColor, i);
                        }

                        @Override 
                        public final int getBorderColor(int i) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "f5bc3d0811e19e607fdf0c5bc5584132", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "f5bc3d0811e19e607fdf0c5bc5584132", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                            }
                            return TravelCompatUtils.parseColor(colorTextUnit.borderColor, i);
                        }
                    });
                }
                this.tags.setData(arrayList);
                this.tags.setLabMargin(DisplayUtils.dp2px(context, 3.0f));
            }
            // The listener captures this data and context; a rebind installs a new listener in
            // place of the old one.
            setOnClickListener(CellClickListener.create(data, context));
        }

        /**
         * Runs on tap through CellClickListener; a null or empty uri makes the tap do nothing,
         * otherwise CollectionUtils2.openUri handles the navigation.
         */
        public static void onCellClick(ShelfCellData data, Context context, View v) {
            if (PatchProxy.isSupport(new Object[]{data, context, v}, null, changeQuickRedirect, true, "bef2aee459eff1e5ae88ff8cbc3cc3f5", 4611686018427387904L, new Class[]{ShelfCellData.class, Context.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, context, v}, null, changeQuickRedirect, true, "bef2aee459eff1e5ae88ff8cbc3cc3f5", new Class[]{ShelfCellData.class, Context.class, View.class}, Void.TYPE);
                return;
            }
            if (!TextUtils.isEmpty(data.uri)) {
                CollectionUtils2.openUri(context, data.uri);
            }
        }

        /**
         * Lays out at full width and content height, with 12 dp side padding, 20 dp on top and
         * none below. It then inflates the item layout into this view and looks up its children;
         * the layout must hold views with these ids and types, or the casts fail. If either patch
         * check takes over, the child fields stay null.
         */
        public CellView(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ff8f9066dcf602ae650470e1c1203fed", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ff8f9066dcf602ae650470e1c1203fed", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4a010e6edd29ca99fadc129187be5d21", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4a010e6edd29ca99fadc129187be5d21", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int horizontalPadding = DisplayUtils.dp2px(context, 12.0f);
            setPadding(horizontalPadding, DisplayUtils.dp2px(context, 20.0f), horizontalPadding, 0);
            inflate(context, R.layout.trip_travel__destination_recommend_item, this);
            this.image = (ImageView) findViewById(R.id.image);
            this.fromCity = (TextView) findViewById(R.id.fromcity);
            this.title = (TextView) findViewById(R.id.title);
            this.priceContainer = (LinearLayout) findViewById(R.id.price_container);
            this.price = (TextView) findViewById(R.id.price);
            this.tags = (TripLabelLayout) findViewById(R.id.tags);
        }
    }

    /**
     * Display form of one shelf detail: an optional title and description, and its row of cells.
     */
    public class ShelfDetailBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public int titleVisibility;
        public List<ShelfCellData> cells;
        public int cellsVisibility;
        public String description;
        public int descriptionVisibility;

        /**
         * Each visibility is 0 when the matching text or list is non-empty and 8 otherwise; for
         * example, a detail with a title but an empty description gets titleVisibility 0 and
         * descriptionVisibility 8. The argument and each list element must be non-null, since they
         * are dereferenced directly.
         */
        public final void bindData(TravelDestinationShelfData.ShelfDetailsData shelfDetailsData) {
            if (PatchProxy.isSupport(new Object[]{shelfDetailsData}, this, changeQuickRedirect, false, "a7ab402cdc415f3d77ef0540514e0fdc", 4611686018427387904L, new Class[]{TravelDestinationShelfData.ShelfDetailsData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{shelfDetailsData}, this, changeQuickRedirect, false, "a7ab402cdc415f3d77ef0540514e0fdc", new Class[]{TravelDestinationShelfData.ShelfDetailsData.class}, Void.TYPE);
                return;
            }
            this.title = shelfDetailsData.title;
            if (TextUtils.isEmpty(this.title)) {
                this.titleVisibility = 8;
            } else {
                this.titleVisibility = 0;
            }
            this.description = shelfDetailsData.description;
            if (TextUtils.isEmpty(this.description)) {
                this.descriptionVisibility = 8;
            } else {
                this.descriptionVisibility = 0;
            }
            List<TravelDestinationShelfData.ShelfCellsData> list = shelfDetailsData.shelfCells;
            // With no cells, the row is hidden and cells stays null, so readers must check
            // cellsVisibility or null before iterating.
            if (CollectionUtils2.isEmpty(list)) {
                this.cellsVisibility = 8;
                return;
            }
            this.cellsVisibility = 0;
            this.cells = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                // ShelfCellData is an inner class; created here, it belongs to the same enclosing
                // bean as this detail.
                ShelfCellData shelfCellData = new ShelfCellData();
                TravelDestinationShelfData.ShelfCellsData shelfCellsData = list.get(i);
                // A patch on ShelfCellData may replace the copy below, leaving the cell at its
                // constructor defaults, yet the cell is still added to the list.
                if (PatchProxy.isSupport(new Object[]{shelfCellsData}, shelfCellData, ShelfCellData.changeQuickRedirect, false, "0ab970de35e35c28051e58f0bef43cd5", 4611686018427387904L, new Class[]{TravelDestinationShelfData.ShelfCellsData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{shelfCellsData}, shelfCellData, ShelfCellData.changeQuickRedirect, false, "0ab970de35e35c28051e58f0bef43cd5", new Class[]{TravelDestinationShelfData.ShelfCellsData.class}, Void.TYPE);
                } else {
                    shelfCellData.id = shelfCellsData.id;
                    shelfCellData.title = shelfCellsData.title;
                    if (TextUtils.isEmpty(shelfCellData.title)) {
                        shelfCellData.titleVisibility = 8;
                    } else {
                        shelfCellData.titleVisibility = 0;
                    }
                    shelfCellData.subTitle = shelfCellsData.subTitle;
                    // imageUrl is copied only when non-empty; otherwise it stays null and noImage
                    // is set, which makes CellView skip loading.
                    if (!TextUtils.isEmpty(shelfCellsData.imageUrl)) {
                        shelfCellData.imageUrl = shelfCellsData.imageUrl;
                        shelfCellData.noImage = false;
                    } else {
                        shelfCellData.noImage = true;
                    }
                    shelfCellData.uri = shelfCellsData.uri;
                    shelfCellData.tags = shelfCellsData.tags;
                    if (CollectionUtils2.isEmpty(shelfCellData.tags)) {
                        shelfCellData.tagsVisibility = 8;
                    } else {
                        shelfCellData.tagsVisibility = 0;
                    }
                    shelfCellData.cellType = shelfCellsData.cellType;
                    shelfCellData.price = shelfCellsData.price;
                    if (TextUtils.isEmpty(shelfCellData.price)) {
                        shelfCellData.priceVisibility = 8;
                    } else {
                        shelfCellData.priceVisibility = 0;
                    }
                    shelfCellData.departurePlace = shelfCellsData.departurePlace;
                    if (TextUtils.isEmpty(shelfCellData.departurePlace)) {
                        shelfCellData.departurePlaceVisibility = 8;
                    } else {
                        shelfCellData.departurePlaceVisibility = 0;
                    }
                }
                // Cells keep the server order.
                this.cells.add(shelfCellData);
            }
        }

        /**
         * Only the patch hook runs here; every field stays at its Java default until bindData
         * runs.
         */
        public ShelfDetailBean() {
            if (PatchProxy.isSupport(new Object[]{TravelDestinationShelfViewAttrBean.this}, this, changeQuickRedirect, false, "e75a095ad521328e32ddb522381984e1", 6917529027641081856L, new Class[]{TravelDestinationShelfViewAttrBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelDestinationShelfViewAttrBean.this}, this, changeQuickRedirect, false, "e75a095ad521328e32ddb522381984e1", new Class[]{TravelDestinationShelfViewAttrBean.class}, Void.TYPE);
            }
        }
    }

    /**
     * View-ready values for one shelf cell, plus the CellView made for it.
     */
    public class ShelfCellData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String cellType;
        public String departurePlace;
        public int departurePlaceVisibility;
        public TextUtils.TruncateAt ellipsize;
        public int maxLines;
        public String imageUrl;
        public String title;
        public int titleVisibility;
        public String subTitle;
        public String uri;
        public String price;
        public int priceVisibility;
        public List<DestinationColorTextUnit> tags;
        public int tagsVisibility;
        public boolean noImage;
        /**
         * Created on the first getView and kept, so the view lives as long as this data object.
         */
        private CellView cellView;

        /** The cell's view, made once for this cell and bound to it on each call. */
        public final View getView(Context context) {
            // The view is built with the context of the first call; later calls reuse it whatever
            // context they pass.
            if (this.cellView == null) {
                this.cellView = new CellView(context);
            }
            this.cellView.setData(this);
            return this.cellView;
        }

        public ShelfCellData() {
            if (PatchProxy.isSupport(new Object[]{TravelDestinationShelfViewAttrBean.this}, this, changeQuickRedirect, false, "4b7f021751627ba7fee6324b7ba07611", 6917529027641081856L, new Class[]{TravelDestinationShelfViewAttrBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelDestinationShelfViewAttrBean.this}, this, changeQuickRedirect, false, "4b7f021751627ba7fee6324b7ba07611", new Class[]{TravelDestinationShelfViewAttrBean.class}, Void.TYPE);
                return;
            }
            // Defaults that bindData keeps: titles wrap to at most two lines and are cut off at
            // the end. noImage starts true, so a cell that was never bound shows the plain fill.
            this.ellipsize = TextUtils.TruncateAt.END;
            this.maxLines = 2;
            this.noImage = true;
        }
    }
}
