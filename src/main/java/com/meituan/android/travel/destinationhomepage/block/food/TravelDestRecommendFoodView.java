/*
 * Shows recommended food for a destination as a horizontal list of cards at a fixed height. The
 * constructor chain inflates the block layout into this vertical, white LinearLayout and finds its
 * RecyclerView. It gives the list a horizontal LinearLayoutManager, a divider and a fixed height,
 * then hides the whole view. Card sizes are computed once and read through static accessors by the
 * inner FoodAdapter. The adapter binds each FoodBlockData.ShelfItem into a FoodItemHolder, loads
 * an image sized to the card, lets the item render its own content and attaches tracking data.
 */
package com.meituan.android.travel.destinationhomepage.block.food;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.android.travel.widgets.TripLabelLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TravelDestRecommendFoodView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    RecyclerView recyclerView;
    /**
     * Card and image width, taken as dp2px of 154.
     */
    private int itemWidth;
    /**
     * Image height, taken as dp2px of 122.
     */
    private int itemHeight;
    /**
     * Card and list height, computed as itemHeight plus dp2px of 44, with each term converted on
     * its own. For example, if 122 dp gives 244 px and 44 dp gives 88 px, this is 332 px.
     */
    private int containerHeight;
    BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;
    BaseRecyclerViewAdapter adapter;

    public TravelDestRecommendFoodView(Context context) {
        // All setup is delegated to the two-argument constructor, which finishes before the
        // PatchProxy check below runs.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0a7122be0b7dc84c86793173e5f23dcf", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0a7122be0b7dc84c86793173e5f23dcf", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelDestRecommendFoodView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "b835d774c87a6792c6548d1bd2bf6dc0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "b835d774c87a6792c6548d1bd2bf6dc0", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a87a68ab50cbde0824c6209a9d10e0e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a87a68ab50cbde0824c6209a9d10e0e", new Class[0], Void.TYPE);
        } else {
            setOrientation(LinearLayout.VERTICAL);
            setBackgroundColor(Color.WHITE);
            this.itemWidth = DisplayUtils.dp2px(getContext(), 154.0f);
            this.itemHeight = DisplayUtils.dp2px(getContext(), 122.0f);
            this.containerHeight = itemHeight + DisplayUtils.dp2px(getContext(), 44.0f);
            // inflate with a non-null root attaches the layout to this view and returns that root,
            // so rootView is this view.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__destination_block_layout, this);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.block_recycleview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // The horizontal orientation makes the cards scroll sideways inside the fixed-height
            // list.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Draws the given divider drawable between adjacent cards along the horizontal axis.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
            dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.trip_travel__destination_block_horizotal_6px_divider));
            recyclerView.addItemDecoration(dividerItemDecoration);
            // The list takes the full width at a fixed height.
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight));
            // The view starts hidden, and nothing in this class sets it visible again.
            setVisibility(View.GONE);
        }
    }

    /**
     * These static accessors let the inner FoodAdapter read the sizes of its enclosing view when
     * it sizes images and cards.
     */
    public static int getItemWidth(TravelDestRecommendFoodView travelDestRecommendFoodView) {
        return travelDestRecommendFoodView.itemWidth;
    }

    public static int getItemHeight(TravelDestRecommendFoodView travelDestRecommendFoodView) {
        return travelDestRecommendFoodView.itemHeight;
    }

    public static int getContainerHeight(TravelDestRecommendFoodView travelDestRecommendFoodView) {
        return travelDestRecommendFoodView.containerHeight;
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener2) {
        onItemClickListener = onItemClickListener2;
    }

    /**
     * Looks up the image, tag layout, title and description once per inflated card so every bind
     * reuses them; the click listener is handed to ClickableViewHolder.
     */
    public class FoodItemHolder extends ClickableViewHolder {

        public final TripLabelLayout tagLayout;
        public final TextView titleView;
        public final TextView descView;
        public final ImageView imageView;
        public final View itemView;

        public FoodItemHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            this.itemView = view;
            this.imageView = (ImageView) view.findViewById(R.id.item_img);
            this.tagLayout = (TripLabelLayout) view.findViewById(R.id.item_tag_layout);
            this.titleView = (TextView) view.findViewById(R.id.item_title);
            this.descView = (TextView) view.findViewById(R.id.item_desc);
        }
    }

    /**
     * Creates holders with a fixed image size and click tracking, then binds each ShelfItem's
     * image, content, card size, padding and tracking extras.
     */
    public final class FoodAdapter extends BaseRecyclerViewAdapter<FoodBlockData.ShelfItem, FoodItemHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set only by the constructor and attached to every bound card's tracking extras.
         */
        private long cityId;

        @Override
        public final void onBindViewHolder(FoodItemHolder viewHolder, int i) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, "9e5ebeb051e2ff83745cf0c3a1a10f5f", 4611686018427387904L, new Class[]{FoodItemHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, "9e5ebeb051e2ff83745cf0c3a1a10f5f", new Class[]{FoodItemHolder.class, Integer.TYPE}, Void.TYPE);
            } else {
                // A null item binds nothing, so a recycled holder keeps whatever content it showed
                // before.
                FoodBlockData.ShelfItem shelfItem = getItem(i);
                if (shelfItem != null) {
                    // The image URL requests the card's pixel width and height at quality 50, and
                    // the block's default image resource is passed along with it to loadImage.
                    ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(shelfItem.imageUrl);
                    imageUrlBuilder.width = TravelDestRecommendFoodView.getItemWidth(TravelDestRecommendFoodView.this);
                    imageUrlBuilder.height = TravelDestRecommendFoodView.getItemHeight(TravelDestRecommendFoodView.this);
                    imageUrlBuilder.quality = 50;
                    CollectionUtils2.loadImage(context, imageUrlBuilder.buildUrl(), R.drawable.trip_travel__destination_block_default_img, viewHolder.imageView);
                    // Text and tags are left to the item, which receives the holder and itself.
                    shelfItem.render(TravelDestRecommendFoodView.this.getContext(), viewHolder, shelfItem);
                    // Each card is itemWidth wide and containerHeight tall, which makes it dp2px
                    // of 44 taller than its image.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(TravelDestRecommendFoodView.getItemWidth(TravelDestRecommendFoodView.this), TravelDestRecommendFoodView.getContainerHeight(TravelDestRecommendFoodView.this));
                    // Only the last card, at index getItemCount() - 1, is widened by dp2px of 14
                    // and padded by the same amount on the right, so its content stays itemWidth
                    // with a gap after it. With five items, only index 4 gets this. Other cards
                    // reset their padding to zero because holders are recycled and may have been
                    // the last card before.
                    if (i == getItemCount() - 1) {
                        int b = DisplayUtils.dp2px(TravelDestRecommendFoodView.this.getContext(), 14.0f);
                        layoutParams.width = TravelDestRecommendFoodView.getItemWidth(TravelDestRecommendFoodView.this) + b;
                        viewHolder.itemView.setPadding(0, 0, b, 0);
                    } else {
                        viewHolder.itemView.setPadding(0, 0, 0, 0);
                    }
                    viewHolder.itemView.setLayoutParams(layoutParams);
                    // The bound item is kept as the view's tag, so code that holds only the view
                    // can reach it.
                    viewHolder.itemView.setTag(shelfItem);
                    // Tracking extras carry the adapter's city id and the item's uri.
                    IcebergTracker.extras(viewHolder.itemView).setCityId(this.cityId).setUri(shelfItem.uri);
                }
            }
        }

        /**
         * The context and item list go to BaseRecyclerViewAdapter. When PatchProxy dispatches, the
         * constructor returns before cityId is stored, which leaves it at 0.
         */
        public FoodAdapter(Context context, List<FoodBlockData.ShelfItem> list, long j) {
            super(context, list);
            if ((PatchProxy.isSupport(new Object[]{TravelDestRecommendFoodView.this, context, list, new Long(j)}, this, changeQuickRedirect, false, "8815682cc70ea849cd4b549647e45a7a", 6917529027641081856L, new Class[]{TravelDestRecommendFoodView.class, Context.class, List.class, Long.TYPE}, Void.TYPE))) {
                PatchProxy.accessDispatch(new Object[]{TravelDestRecommendFoodView.this, context, list, new Long(j)}, this, changeQuickRedirect, false, "8815682cc70ea849cd4b549647e45a7a", new Class[]{TravelDestRecommendFoodView.class, Context.class, List.class, Long.TYPE}, Void.TYPE);
                return;
            }
            this.cityId = j;
        }

        @Override
        public final FoodItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "8be645dddda6f8a5670784effbf14d7b", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodItemHolder.class)) {
                return (FoodItemHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "8be645dddda6f8a5670784effbf14d7b", new Class[]{ViewGroup.class, Integer.TYPE}, FoodItemHolder.class);
            }
            // The card is inflated against the parent for its layout params but not attached,
            // since RecyclerView attaches holders itself; inflater and listener come from the base
            // adapter.
            FoodItemHolder foodItemHolder = new FoodItemHolder(inflater.inflate(R.layout.trip_travel__destination_food_item, viewGroup, false), listener);
            // The image is fixed at itemWidth by itemHeight once per holder, so binds do not size
            // it again.
            foodItemHolder.imageView.setLayoutParams(new FrameLayout.LayoutParams(TravelDestRecommendFoodView.getItemWidth(TravelDestRecommendFoodView.this), TravelDestRecommendFoodView.getItemHeight(TravelDestRecommendFoodView.this)));
            // Click tracking and the tag are attached once per created holder, not per bind;
            // per-item extras are set in onBindViewHolder.
            IcebergTracker.clickEvent(foodItemHolder.itemView).bid("b_2h71ix5s").channel("travel");
            IcebergTracker.bindTag(foodItemHolder.itemView, "travel_destination_food_item_spTag");
            return foodItemHolder;
        }
    }
}
