/*
 * Holds the food block's display state: a title model, a shelf id, an overall visibility and a
 * list of ShelfItem entries. bindDetails turns one ShelfDetailsData into a ShelfItem and
 * precomputes visibility codes, single-line flags and end ellipsizing, so render only copies them
 * onto a FoodItemHolder's views. ShelfItem and TagItem are inner classes, so creating one needs an
 * enclosing FoodBlockData, and for TagItem an enclosing ShelfItem.
 */
package com.meituan.android.travel.destinationhomepage.block.food;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.destinationhomepage.data.DestinationColorTextUnit;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationFoodShelfData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FoodBlockData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by FoodBlockModel.getTitleData and may stay null.
     */
    public IconTitleArrowView.ArrowViewData titleModel;
    /**
     * Starts at -1; FoodBlockModel.getShelfId returns the same -1 when there is no data at all.
     */
    public long shelfId;
    /**
     * Holds a View visibility code, starting at 8, which is View.GONE.
     */
    public int visibility;
    public List<ShelfItem> shelves;

    public FoodBlockData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4aacff14846e0db4a49d29db4b1041e3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4aacff14846e0db4a49d29db4b1041e3", new Class[0], Void.TYPE);
            return;
        }
        // These defaults are not set when a patch handles the constructor, because the branch
        // above returns early.
        this.shelfId = -1L;
        this.visibility = 8;
    }

    public class ShelfItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int detailsId;
        public String imageUrl;
        public List<TagItem> tags;
        /**
         * The visibility fields hold 0 (View.VISIBLE) or 8 (View.GONE), set by bindDetails from
         * whether the matching text or tag list is empty.
         */
        public int tagsVisibility;
        public String title;
        public boolean titleSingleLine;
        public TextUtils.TruncateAt titleEllipsize;
        public int titleVisibility;
        public String subTitle;
        public boolean subTitleSingleLine;
        public TextUtils.TruncateAt subTitleEllipsize;
        public int subTitleVisibility;
        /**
         * Carried into the FoodCityAction that FoodBlock2.onItemClick sends when this item's view
         * is tapped.
         */
        public String uri;

        public ShelfItem() {
            if (PatchProxy.isSupport(new Object[]{FoodBlockData.this}, this, changeQuickRedirect, false, "108ec16fd014b155bf723ac321513b24", 6917529027641081856L, new Class[]{FoodBlockData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FoodBlockData.this}, this, changeQuickRedirect, false, "108ec16fd014b155bf723ac321513b24", new Class[]{FoodBlockData.class}, Void.TYPE);
            }
        }

        /**
         * Wraps one tag unit with its own visibility and single-line flag; render passes only the
         * unit on to the tag layout.
         */
        public final class TagItem {
            public ColorTextUnit unit;
            public int visibility;
            public boolean singleLine;
        }

        /**
         * Overwrites every field from shelfDetailsData, which must be non-null. Example: title
         * "Noodles", an empty subTitle and tags [a, b] where b has empty text give titleVisibility
         * 0, subTitleVisibility 8, tagsVisibility 0, and tag visibilities 0 and 8.
         */
        public final void bindDetails(Context context, TravelDestinationFoodShelfData.ShelfDetailsData shelfDetailsData) {
            if (PatchProxy.isSupport(new Object[]{context, shelfDetailsData}, this, changeQuickRedirect, false, "72499dd9f920e3848eaba80034b01eb4", 4611686018427387904L, new Class[]{Context.class, TravelDestinationFoodShelfData.ShelfDetailsData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, shelfDetailsData}, this, changeQuickRedirect, false, "72499dd9f920e3848eaba80034b01eb4", new Class[]{Context.class, TravelDestinationFoodShelfData.ShelfDetailsData.class}, Void.TYPE);
                return;
            }
            this.detailsId = shelfDetailsData.id;
            this.title = shelfDetailsData.title;
            if (TextUtils.isEmpty(this.title)) {
                this.titleVisibility = 8;
            } else {
                this.titleVisibility = 0;
            }
            this.titleSingleLine = true;
            this.titleEllipsize = TextUtils.TruncateAt.END;
            this.subTitle = shelfDetailsData.subTitle;
            if (TextUtils.isEmpty(this.subTitle)) {
                this.subTitleVisibility = 8;
            } else {
                this.subTitleVisibility = 0;
            }
            this.subTitleSingleLine = true;
            this.subTitleEllipsize = TextUtils.TruncateAt.END;
            this.imageUrl = shelfDetailsData.imageUrl;
            this.uri = shelfDetailsData.uri;
            List<DestinationColorTextUnit> list = shelfDetailsData.tags;
            // A new list replaces any tags from an earlier bind, so rebinding never piles them up;
            // an empty source leaves it empty with the tag row GONE.
            this.tags = new ArrayList();
            if (CollectionUtils2.isEmpty(list)) {
                this.tagsVisibility = 8;
            } else {
                this.tagsVisibility = 0;
                for (ColorTextUnit colorTextUnit : list) {
                    TagItem tagItem = new TagItem();
                    tagItem.unit = colorTextUnit;
                    // Each unit must be non-null, since its text is read directly.
                    if (TextUtils.isEmpty(tagItem.unit.text)) {
                        tagItem.visibility = 8;
                    } else {
                        tagItem.visibility = 0;
                    }
                    tagItem.singleLine = true;
                    this.tags.add(tagItem);
                }
            }
        }

        /**
         * Reads everything from the shelfItem argument rather than from this. The text views get
         * their precomputed text, single-line, ellipsize and visibility values; when the item has
         * no tags the tag row is hidden and left unfilled.
         */
        public final void render(Context context, TravelDestRecommendFoodView.FoodItemHolder foodItemHolder, ShelfItem shelfItem) {
            if (PatchProxy.isSupport(new Object[]{context, foodItemHolder, shelfItem}, this, changeQuickRedirect, false, "33a65c34e454ed167a71de61585579cc", 4611686018427387904L, new Class[]{Context.class, TravelDestRecommendFoodView.FoodItemHolder.class, ShelfItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, foodItemHolder, shelfItem}, this, changeQuickRedirect, false, "33a65c34e454ed167a71de61585579cc", new Class[]{Context.class, TravelDestRecommendFoodView.FoodItemHolder.class, ShelfItem.class}, Void.TYPE);
                return;
            }
            foodItemHolder.titleView.setText(shelfItem.title);
            foodItemHolder.titleView.setSingleLine(shelfItem.titleSingleLine);
            foodItemHolder.titleView.setEllipsize(shelfItem.titleEllipsize);
            foodItemHolder.titleView.setVisibility(shelfItem.titleVisibility);
            foodItemHolder.descView.setText(shelfItem.subTitle);
            foodItemHolder.descView.setEllipsize(shelfItem.subTitleEllipsize);
            foodItemHolder.descView.setSingleLine(shelfItem.subTitleSingleLine);
            foodItemHolder.descView.setVisibility(shelfItem.subTitleVisibility);
            if (TravelCompatUtils.isCollectionEmpty(shelfItem.tags)) {
                foodItemHolder.tagLayout.setVisibility(View.GONE);
                return;
            }
            foodItemHolder.tagLayout.setVisibility(View.VISIBLE);
            // Gathers each tag's unit in list order for the tag layout; per-tag visibility and
            // singleLine are not passed on.
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < shelfItem.tags.size(); i++) {
                arrayList.add(shelfItem.tags.get(i).unit);
            }
            foodItemHolder.tagLayout.setData(arrayList);
        }
    }
}
