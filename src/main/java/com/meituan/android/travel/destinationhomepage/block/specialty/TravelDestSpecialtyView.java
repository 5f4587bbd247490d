/*
 * White, vertical container that hosts a horizontally scrolling RecyclerView of specialty cards
 * and starts hidden. It also supplies the adapter and view holder that fill the list. The
 * constructor inflates the block layout into itself, sets a horizontal LinearLayoutManager with a
 * divider drawable and fixes the list height to the card height. SpecialtyAdapter binds each
 * SpecialtyInfo.SpecialtyItem into an ItemViewHolder and sizes cards from the outer view's
 * itemWidth and itemHeight. It gives the last card extra end space and tags each card for click
 * tracking with the adapter's city id.
 */
package com.meituan.android.travel.destinationhomepage.block.specialty;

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
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TravelDestSpecialtyView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    BaseRecyclerViewAdapter adapter;
    private View contentView;
    /**
     * Card size in pixels, fixed at construction from 154dp by 181dp (308 by 362 at density 2);
     * SpecialtyAdapter reads both through the static getters below.
     */
    private int itemHeight;
    private int itemWidth;
    /**
     * Only stored here; SpecialtyAdapter hands each holder BaseRecyclerViewAdapter's listener
     * field, which is a separate field.
     */
    BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;
    RecyclerView recyclerView;

    /**
     * Static accessors that let the inner SpecialtyAdapter read the outer view's card size.
     */
    public static int getItemWidth(TravelDestSpecialtyView view) {
        return view.itemWidth;
    }

    public static int getItemHeight(TravelDestSpecialtyView view) {
        return view.itemHeight;
    }

    public TravelDestSpecialtyView(Context context) {
        // Delegates all setup to the two-argument constructor; this PatchProxy check runs only
        // after that setup has finished.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8eff37b55aa23e7f48fd8e9f10d5957a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8eff37b55aa23e7f48fd8e9f10d5957a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelDestSpecialtyView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "bdd2f15eecd1ee77f2438da6ffc0a375", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "bdd2f15eecd1ee77f2438da6ffc0a375", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7539d11ab923a7040d55f6ded0499c2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7539d11ab923a7040d55f6ded0499c2c", new Class[0], Void.TYPE);
        } else {
            setOrientation(VERTICAL);
            setBackgroundColor(Color.WHITE);
            this.itemWidth = DisplayUtils.dp2px(getContext(), 154.0f);
            this.itemHeight = DisplayUtils.dp2px(getContext(), 181.0f);
            // Inflating with this view as root attaches the layout's children to it, so
            // contentView is this view itself and findViewById searches the inflated children.
            this.contentView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__destination_block_layout, this);
            this.recyclerView = (RecyclerView) this.contentView.findViewById(R.id.block_recycleview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            // 0 is DividerItemDecoration.HORIZONTAL, matching the horizontal layout manager, so
            // the drawable sits between cards side by side.
            DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), 0);
            dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.trip_travel__destination_block_horizotal_6px_divider));
            this.recyclerView.addItemDecoration(dividerDecoration);
            // The list's height is pinned to one card height, and its width fills the parent.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.itemHeight);
            this.recyclerView.setLayoutParams(layoutParams);
            // The view stays hidden until a caller makes it visible.
            setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final class SpecialtyAdapter extends BaseRecyclerViewAdapter<SpecialtyInfo.SpecialtyItem, ItemViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Written into every card's tracking extras at bind time; fixed for the life of the
         * adapter.
         */
        private long cityId;

        public SpecialtyAdapter(final Context context, List<SpecialtyInfo.SpecialtyItem> list, long cityId) {
            super(context, list);
            if (PatchProxy.isSupport(new Object[]{TravelDestSpecialtyView.this, context, list, new Long(cityId)}, this, changeQuickRedirect, false, "c17ba22dde143a4a47c153038125410d", 6917529027641081856L, new Class[]{TravelDestSpecialtyView.class, Context.class, List.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelDestSpecialtyView.this, context, list, new Long(cityId)}, this, changeQuickRedirect, false, "c17ba22dde143a4a47c153038125410d", new Class[]{TravelDestSpecialtyView.class, Context.class, List.class, Long.TYPE}, Void.TYPE);
                return;
            }
            this.cityId = -1L;
            this.cityId = cityId;
        }

        @Override
        public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "09e40d8ec43ecf0653ef6b7dcbef2b30", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class)) {
                return (ItemViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "09e40d8ec43ecf0653ef6b7dcbef2b30", new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class);
            }
            // Inflated without attaching to the parent, as RecyclerView expects; the holder gets
            // the listener held by BaseRecyclerViewAdapter.
            return new ItemViewHolder(this.inflater.inflate(R.layout.trip_travel__destination_specialty_item, viewGroup, false), this.listener);
        }

        @Override
        public final void onBindViewHolder(ItemViewHolder viewHolder, int i) {
            ItemViewHolder itemViewHolder = viewHolder;
            if (PatchProxy.isSupport(new Object[]{itemViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "b8ef1ba4b5af60bca1df2382ad57f561", 4611686018427387904L, new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "b8ef1ba4b5af60bca1df2382ad57f561", new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            final SpecialtyInfo.SpecialtyItem specialtyItem = getItem(i);
            // A null item skips all binding for that position.
            if (specialtyItem != null) {
                CollectionUtils2.loadImage(TravelDestSpecialtyView.this.getContext(), specialtyItem.imageUrl, R.drawable.trip_travel__destination_block_default_img, itemViewHolder.itemImage);
                itemViewHolder.titleView.setText(specialtyItem.title);
                // Because titleColor and subtitleColor are visibility values, an empty title or
                // subtitle collapses its view.
                itemViewHolder.titleView.setVisibility(specialtyItem.titleColor);
                itemViewHolder.descView.setText(specialtyItem.subtitle);
                itemViewHolder.descView.setVisibility(specialtyItem.subtitleColor);
                itemViewHolder.descView.setMaxLines(specialtyItem.maxLines);
                itemViewHolder.descView.setEllipsize(specialtyItem.ellipsize);
                itemViewHolder.tagView.setText(specialtyItem.highlightText);
                itemViewHolder.tagView.setVisibility(specialtyItem.tagVisibility);
                // Every bind builds new layout params, so a recycled holder does not keep the
                // widened width from an earlier last position.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(TravelDestSpecialtyView.getItemWidth(TravelDestSpecialtyView.this), TravelDestSpecialtyView.getItemHeight(TravelDestSpecialtyView.this));
                // The last item gets extra end padding.
                if (i == getItemCount() - 1) {
                    // The card widens by the same 14dp it pads on the end, so its content stays
                    // itemWidth wide; at density 3 that is 462px of content, 42px of padding and a
                    // 504px card.
                    int endPadding = DisplayUtils.dp2px(TravelDestSpecialtyView.this.getContext(), 14.0f);
                    layoutParams.width = TravelDestSpecialtyView.getItemWidth(TravelDestSpecialtyView.this) + endPadding;
                    itemViewHolder.itemView.setPadding(0, 0, endPadding, 0);
                } else {
                    // Padding is reset for other positions because holders are recycled and this
                    // one may have been the last card before.
                    itemViewHolder.itemView.setPadding(0, 0, 0, 0);
                }
                itemViewHolder.itemView.setLayoutParams(layoutParams);
                // The item is stored as the view's tag, so code handling clicks on the view can
                // read the bound item back.
                itemViewHolder.itemView.setTag(specialtyItem);
                IcebergTracker.clickEvent(itemViewHolder.itemView).bid("b_qmyi4d2b").channel("travel");
                IcebergTracker.bindTag(itemViewHolder.itemView, "travel_destination_specialty_item_spTag");
                // The tracking extras carry this adapter's city id and the item's uri for the
                // click event registered above.
                IcebergTracker.extras(itemViewHolder.itemView).setCityId(this.cityId).setUri(specialtyItem.uri);
            }
        }
    }

    /**
     * Holds the card view and its four child views, found once by id so binding does no lookups;
     * the click listener is passed on to ClickableViewHolder.
     */
    class ItemViewHolder extends ClickableViewHolder {
        public final View itemView;
        public final ImageView itemImage;
        public final TextView descView;
        public final TextView tagView;
        public final TextView titleView;

        public ItemViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            this.itemView = view;
            this.itemImage = (ImageView) view.findViewById(R.id.item_img);
            this.tagView = (TextView) view.findViewById(R.id.item_tag);
            this.titleView = (TextView) view.findViewById(R.id.item_title);
            this.descView = (TextView) view.findViewById(R.id.item_desc);
        }
    }
}
