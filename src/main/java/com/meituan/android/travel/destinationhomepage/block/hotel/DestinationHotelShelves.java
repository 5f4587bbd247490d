/*
 * Turns shelf data from the hotel response into display-ready values and applies them to hotel
 * card views. Shelf.bind copies a ShelfDetailsData and its cells into Shelf and ShelfCell objects,
 * deriving each visibility flag from whether the source text or list is empty, using Android's
 * View constants as raw ints (0 visible, 4 invisible, 8 gone). ShelfCell.bindView later pushes one
 * cell into a HotelViewHolder and stores the cell as the item view's tag, which openItemUri reads
 * back on click to open the cell's uri. Most methods and constructors first check PatchProxy for a
 * redirect and dispatch to it instead of running their own body.
 */
package com.meituan.android.travel.destinationhomepage.block.hotel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.destinationhomepage.data.DestinationColorTextUnit;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHotelShelfData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.DestinationHotelView;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.android.travel.widgets.TripLabelView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DestinationHotelShelves {

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean hasShelves;
    public IconTitleArrowView.ArrowViewData arrowData;
    public int visibility;
    /**
     * Shelves in display order; DestinationHotelBlock.isCacheable treats the whole block as empty
     * when this list is null or empty.
     */
    public List<Shelf> shelves;
    public List<DestinationHotelView.HotelViewHolder> hotelCards;

    public DestinationHotelShelves() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "689af96a35ade09e51b794dc8c6f7ace",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "689af96a35ade09e51b794dc8c6f7ace",
                    new Class[0], Void.TYPE);
            return;
        }
        // 8 is View.GONE, so a fresh shelves object starts hidden until a caller changes
        // visibility.
        this.visibility = 8;
    }

    /**
     * One titled shelf with its cards; as an inner class each Shelf belongs to an enclosing
     * DestinationHotelShelves instance, and the ShelfCell objects it creates in bind belong to
     * that same instance.
     */
    public class Shelf {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextUtils.TruncateAt ellipsize;
        public List<ShelfCell> cells;
        public String description;
        public int descriptionVisibility;
        public int maxLines;
        public int titleVisibility;
        public String title;
        public int cellsVisibility;

        public Shelf() {
            if (PatchProxy.isSupport(new Object[]{DestinationHotelShelves.this},
                    this, changeQuickRedirect, false, "d7c09b965134720deaa23cff56f4b76a",
                    6917529027641081856L, new Class[]{
                            DestinationHotelShelves.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(
                        new Object[]{DestinationHotelShelves.this}, this,
                        changeQuickRedirect,
                        false,
                        "d7c09b965134720deaa23cff56f4b76a",
                        new Class[]{DestinationHotelShelves.class},
                        Void.TYPE);
                return;
            }
            // Display defaults that bind leaves untouched: text cut with an ellipsis at the end,
            // at most 3 lines.
            this.ellipsize = TextUtils.TruncateAt.END;
            this.maxLines = 3;
        }

        /**
         * Copies one shelf's details, setting each visibility to 8 when its text or list is empty
         * and 0 otherwise; data must not be null since its fields are read directly. Calling bind
         * again overwrites title and description and, for a non-empty cell list, replaces cells
         * with a new list.
         */
        public final void bind(TravelDestinationHotelShelfData.ShelfDetailsData data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "67e51ec51becf35029c7a0fbfa60699d",
                    4611686018427387904L, new Class[]{TravelDestinationHotelShelfData.ShelfDetailsData.class},
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "67e51ec51becf35029c7a0fbfa60699d",
                        new Class[]{TravelDestinationHotelShelfData.ShelfDetailsData.class},
                        Void.TYPE);
                return;
            }
            this.title = data.title;
            if (TextUtils.isEmpty(this.title)) {
                this.titleVisibility = 8;
            } else {
                this.titleVisibility = 0;
            }

            this.description = data.description;
            if (TextUtils.isEmpty(this.description)) {
                this.descriptionVisibility = 8;
            } else {
                this.descriptionVisibility = 0;
            }

            List<TravelDestinationHotelShelfData.ShelfCellsData> shelfCells = data.shelfCells;
            // For an empty cell list only cellsVisibility is set to 8; cells is not reassigned, so
            // it keeps whatever it held before, which is null on a fresh Shelf.
            if (CollectionUtils2.isEmpty(shelfCells)) {
                this.cellsVisibility = 8;
            } else {
                this.cellsVisibility = 0;
                cells = new ArrayList<>();
                // Each source cell yields exactly one ShelfCell in the same order, so cells.size()
                // matches shelfCells.size() after the loop.
                for (int i = 0; i < shelfCells.size(); i++) {
                    ShelfCell shelfCell = new ShelfCell();
                    TravelDestinationHotelShelfData.ShelfCellsData shelfCellsData = shelfCells.get(i);
                    // The cell is filled inline under its own PatchProxy check against ShelfCell's
                    // redirect; when that redirect takes over, the cell is still added below,
                    // keeping its constructor defaults unless the dispatched code sets its fields.
                    if (PatchProxy.isSupport(new Object[]{shelfCellsData},
                            shelfCell, ShelfCell.changeQuickRedirect, false, "a5caa554a8a8a640e86907cf138e65a0",
                            4611686018427387904L, new Class[]{
                                    TravelDestinationHotelShelfData.ShelfCellsData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(
                                new Object[]{shelfCellsData}, shelfCell,
                                ShelfCell.changeQuickRedirect,
                                false,
                                "a5caa554a8a8a640e86907cf138e65a0",
                                new Class[]{
                                        TravelDestinationHotelShelfData.ShelfCellsData.class},
                                Void.TYPE);
                    } else {
                        shelfCell.id = shelfCellsData.id;
                        shelfCell.title = shelfCellsData.title;
                        if (TextUtils.isEmpty(shelfCell.title)) {
                            shelfCell.titleVisibility = 8;
                        } else {
                            shelfCell.titleVisibility = 0;
                        }

                        shelfCell.subTitle = shelfCellsData.subTitle;
                        if (TextUtils.isEmpty(shelfCell.subTitle)) {
                            shelfCell.subTitleVisibility = 8;
                        } else {
                            shelfCell.subTitleVisibility = 0;
                        }

                        // An empty image url leaves imageUrl null and noImage true, which bindView
                        // turns into a plain background instead of an image load.
                        if (!TextUtils.isEmpty(shelfCellsData.imageUrl)) {
                            shelfCell.imageUrl = shelfCellsData.imageUrl;
                            shelfCell.noImage = false;
                        } else {
                            shelfCell.noImage = true;
                        }

                        shelfCell.uri = shelfCellsData.uri;

                        shelfCell.tags = shelfCellsData.tags;
                        if (CollectionUtils2.isEmpty(shelfCell.tags)) {
                            shelfCell.tagsVisibility = 8;
                        } else {
                            shelfCell.tagsVisibility = 0;
                        }

                        // A missing price hides the price text with 4 (invisible, still taking
                        // space) and removes its container with 8 (gone). Example: title "Inn",
                        // subTitle "", price "" gives titleVisibility 0, subTitleVisibility 8,
                        // priceVisibility 4 and priceContainerVisibility 8.
                        shelfCell.price = shelfCellsData.price;
                        if (TextUtils.isEmpty(shelfCell.price)) {
                            shelfCell.priceVisibility = 4;
                            shelfCell.priceContainerVisibility = 8;
                        } else {
                            shelfCell.priceVisibility = 0;
                            shelfCell.priceContainerVisibility = 0;
                        }
                    }
                    cells.add(shelfCell);
                }
            }
        }
    }

    /**
     * Display values for one hotel card, filled by Shelf.bind and applied to a view holder by
     * bindView.
     */
    public class ShelfCell {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public boolean noImage;
        public String price;
        public int priceContainerVisibility;
        public int priceVisibility;
        public String subTitle;
        public int subTitleVisibility;
        public String imageUrl;
        public String title;
        public int titleVisibility;
        public String uri;
        public int tagsVisibility;
        public List<DestinationColorTextUnit> tags;
        public TextUtils.TruncateAt titleEllipsize;
        public TextUtils.TruncateAt subTitleEllipsize;
        public boolean titleSingleLine;
        public boolean subTitleSingleLine;

        public ShelfCell() {
            if (PatchProxy.isSupport(new Object[]{DestinationHotelShelves.this},
                    this, changeQuickRedirect, false, "05c80ec12b3d43281f72475da792e82a",
                    6917529027641081856L, new Class[]{
                            DestinationHotelShelves.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(
                        new Object[]{DestinationHotelShelves.this}, this,
                        changeQuickRedirect,
                        false,
                        "05c80ec12b3d43281f72475da792e82a",
                        new Class[]{DestinationHotelShelves.class},
                        Void.TYPE);
                return;
            }
            // Defaults: title and subtitle each on one line, cut with an ellipsis at the end, and
            // noImage true so a cell never filled from data shows the plain background rather than
            // loading an image.
            this.titleEllipsize = TextUtils.TruncateAt.END;
            this.titleSingleLine = true;
            this.subTitleEllipsize = TextUtils.TruncateAt.END;
            this.subTitleSingleLine = true;
            this.noImage = true;
        }

        /**
         * Runs on item click: the view's tag, set by bindView, must be a ShelfCell, and its uri is
         * opened through CollectionUtils2.openUri only when non-empty; any other tag, a null tag
         * or an empty uri makes the click do nothing.
         */
        public static void openItemUri(Context context, View view) {
            Object tag;
            if (PatchProxy.isSupport(new Object[]{context, view}, null, changeQuickRedirect, true,
                    "0fedc3d70de2f22334eb40ee7742cd1b", 4611686018427387904L, new Class[]{
                            Context.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, view}, null, changeQuickRedirect,
                        true, "0fedc3d70de2f22334eb40ee7742cd1b", new Class[]{
                                Context.class, View.class}, Void.TYPE);
            } else if ((tag = view.getTag()) != null && (tag instanceof ShelfCell)) {
                ShelfCell shelfCell = (ShelfCell) tag;
                if (!TextUtils.isEmpty(shelfCell.uri)) {
                    CollectionUtils2.openUri(context, shelfCell.uri);
                }
            }
        }

        /**
         * Pushes one cell's text, visibilities, image and tags into a recycled holder, then tags
         * the item view with the cell and attaches a click listener, so the click target always
         * matches the latest cell bound to that holder.
         */
        public final void bindView(Context context, DestinationHotelView.HotelViewHolder holder,
                ShelfCell shelfCell) {
            if (PatchProxy.isSupport(new Object[]{context, holder, shelfCell}, this, changeQuickRedirect,
                    false, "0a68dd34d50d18de7e3b9ac63df9eb6f", 4611686018427387904L, new Class[]{
                            Context.class, DestinationHotelView.HotelViewHolder.class,
                            ShelfCell.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, holder, shelfCell}, this,
                        changeQuickRedirect, false, "0a68dd34d50d18de7e3b9ac63df9eb6f", new Class[]{
                                Context.class, DestinationHotelView.HotelViewHolder.class,
                                ShelfCell.class}, Void.TYPE);
                return;
            }

            holder.titleView.setText(shelfCell.title);
            holder.titleView.setVisibility(shelfCell.titleVisibility);
            holder.titleView.setEllipsize(shelfCell.titleEllipsize);
            holder.titleView.setSingleLine(shelfCell.titleSingleLine);

            holder.subtitleView.setVisibility(shelfCell.subTitleVisibility);
            holder.subtitleView.setText(shelfCell.subTitle);
            holder.subtitleView.setSingleLine(subTitleSingleLine);
            holder.subtitleView.setEllipsize(subTitleEllipsize);

            holder.priceContainer.setVisibility(shelfCell.priceContainerVisibility);
            holder.priceView.setText(shelfCell.price);
            holder.priceContainer.setVisibility(shelfCell.priceVisibility);

            if (!noImage) {
                // Images are requested at 122dp converted to pixels for the device, e.g. 366px at
                // density 3.0, and loaded into the holder's image view.
                int height = DisplayUtils.dp2px(context, 122.0f);
                ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder =
                        new ImageUrlUtils2.ImageUrlBuilder(imageUrl);
                imageUrlBuilder.height = height;
                String url = imageUrlBuilder.buildUrl();
                CollectionUtils2.loadImage(context, url, holder.imageView);
            } else {
                // Cells without an image get a flat background colour on the image view instead of
                // a loaded picture.
                holder.imageView.setBackgroundColor(Color.parseColor("#F4F5F7"));
            }

            // Labels are built fresh on each bind; when tags are hidden the list stays empty and
            // is never handed to the label layout.
            List<TripLabelView.LabelData> mList = new ArrayList<>();
            holder.labelLayout.setVisibility(shelfCell.tagsVisibility);
            // This branch iterates tags, so the cell must have been filled by Shelf.bind: bind
            // sets tagsVisibility to 0 only for a non-empty list, while a cell that never went
            // through bind also has 0 as the int default.
            if (shelfCell.tagsVisibility == View.VISIBLE) {
                for (final ColorTextUnit unit : shelfCell.tags) {
                    // Each tag becomes a LabelData adapter that reads the captured unit when
                    // asked: its text as the label, and color, bgColor and borderColor parsed
                    // against the theme the label view passes in.
                    mList.add(new TripLabelView.LabelData() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final CharSequence getLabel() {
                            return unit.text;
                        }

                        @Override
                        public final int getColor(int theme) {
                            if (PatchProxy.isSupport(new Object[]{theme}, this, changeQuickRedirect, false,
                                    "e43f9d647436df3eaa38e5a5ab5a4b22", 4611686018427387904L,
                                    new Class[]{int.class}, int.class)) {
                                return ((Integer) PatchProxy.accessDispatch(new Object[]{theme}, this, changeQuickRedirect, false,
                                        "e43f9d647436df3eaa38e5a5ab5a4b22", new Class[]{int.class}, int.class)).intValue();
                            } else {
                                return TravelCompatUtils.parseColor(unit.color, theme);
                            }
                        }

                        @Override
                        public final int getBackgroundColor(int theme) {
                            if (PatchProxy.isSupport(new Object[]{theme}, this, changeQuickRedirect, false,
                                    "bcae97bbf2fed5b09393d066827fe435", 4611686018427387904L,
                                    new Class[]{int.class}, int.class)) {
                                return ((Integer) PatchProxy.accessDispatch(new Object[]{theme}, this, changeQuickRedirect,
                                        false, "bcae97bbf2fed5b09393d066827fe435", new Class[]{int.class}, int.class)).intValue();
                            } else {
                                return TravelCompatUtils.parseColor(unit.bgColor, theme);
                            }
                        }

                        @Override
                        public final int getBorderColor(int theme) {
                            if (PatchProxy.isSupport(new Object[]{theme}, this, changeQuickRedirect, false,
                                    "acfac01dc2c41e04ab9a2b99d1390e64",
                                    4611686018427387904L,
                                    new Class[]{int.class}, int.class)) {
                                return ((Integer) PatchProxy.accessDispatch(new Object[]{theme}, this,
                                        changeQuickRedirect, false, "acfac01dc2c41e04ab9a2b99d1390e64",
                                        new Class[]{int.class}, int.class)).intValue();
                            } else {
                                return TravelCompatUtils.parseColor(unit.borderColor, theme);
                            }
                        }
                    });
                }

                holder.labelLayout.setData(mList);
                // Label text size comes from a dimension resource, and spacing between labels is
                // 3dp converted to pixels.
                holder.labelLayout.setLabSize(
                        context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h12));
                holder.labelLayout.setLabMargin(DisplayUtils.dp2px(context, 3.0f));
            }
            // The tag must be set for openItemUri to find this cell when the item is clicked; a
            // new listener is created on each bind.
            holder.itemView.setTag(shelfCell);
            holder.itemView.setOnClickListener(ItemClickListener.create(context));
        }
    }

}
