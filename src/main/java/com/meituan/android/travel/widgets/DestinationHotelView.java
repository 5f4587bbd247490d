/*
 * Shows one hotel shelf as a description text above a horizontal RecyclerView of hotel cards. The
 * constructor inflates the layout and sets up the list once; HotelAdapter then binds ShelfCell
 * items into HotelViewHolder rows. Rows come first from a list of prepared holders, set with
 * setHotelViewHolderList and used from the front. When that list is empty, obtainHolder inflates
 * new ones. Each created row is registered for click tracking, and each bind attaches the block id
 * and cell id to it.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.block.hotel.DestinationHotelShelves;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DestinationHotelView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only when the layout is inflated, so both stay null in the layout editor.
     */
    public TextView description;
    public RecyclerView detailList;
    /**
     * Package-visible so the owning layout can create or refresh it. It stays null until then.
     */
    HotelAdapter adapter;
    /**
     * Pool of prepared holders. onCreateViewHolder removes entries from it, so the list passed in
     * is changed and may be shared with other views.
     */
    private List<HotelViewHolder> holders;

    public DestinationHotelView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5fe16a709bedf5e72a19ff1825f66bba", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5fe16a709bedf5e72a19ff1825f66bba", new Class[]{Context.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5291331af9d7a22d317b9b7e92a38be8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5291331af9d7a22d317b9b7e92a38be8", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__destination_hotel_view, this, true);
            this.description = (TextView) findViewById(R.id.description);
            this.detailList = (RecyclerView) findViewById(R.id.hotel_detail);
            LinearLayoutManager hotelLayoutManager = new LinearLayoutManager(getContext());
            hotelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.detailList.setLayoutManager(hotelLayoutManager);
            // Orientation 0 is horizontal, matching the list, so the divider drawable is drawn
            // between neighbouring cards.
            DividerItemDecoration hotelItemDecoration = new DividerItemDecoration(getContext(), 0);
            hotelItemDecoration.setDrawable(getResources().getDrawable(R.drawable.trip_travel__destination_block_horizotal_6px_divider));
            this.detailList.addItemDecoration(hotelItemDecoration);
        }
    }

    public void setHotelViewHolderList(List<HotelViewHolder> holders) {
        // Stores the caller's list itself. Rows created later remove holders from it.
        this.holders = holders;
    }

    public static class HotelViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public LinearLayout priceContainer;
        public TextView priceView;
        public ImageView imageView;
        public TripLabelLayout labelLayout;

        /**
         * Looks up every child view once, so binding does not search the view tree for each row. A
         * missing id leaves its field null.
         */
        public HotelViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.title);
            this.subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
            this.priceContainer = (LinearLayout) itemView.findViewById(R.id.price_container);
            this.priceView = (TextView) itemView.findViewById(R.id.price);
            this.imageView = (ImageView) itemView.findViewById(R.id.image);
            this.labelLayout = (TripLabelLayout) itemView.findViewById(R.id.labelLayout);
        }
    }

    public final class HotelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long blockId;
        private List<DestinationHotelShelves.ShelfCell> items;

        /**
         * items may be null, in which case getItemCount reports zero and the list shows nothing.
         */
        public HotelAdapter(List<DestinationHotelShelves.ShelfCell> items, long blockId) {
            if (PatchProxy.isSupport(new Object[]{DestinationHotelView.this, items, new Long(blockId)}, this, changeQuickRedirect, false, "e3691da73f8491f99c1cd7639ec3c096", 6917529027641081856L, new Class[]{DestinationHotelView.class, List.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{DestinationHotelView.this, items, new Long(blockId)}, this, changeQuickRedirect, false, "e3691da73f8491f99c1cd7639ec3c096", new Class[]{DestinationHotelView.class, List.class, Long.TYPE}, Void.TYPE);
                return;
            }
            this.items = items;
            this.blockId = blockId;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            RecyclerView.ViewHolder viewHolder;
            HotelViewHolder holder;
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "15dd670b58aa1d217bb35a7d56ba4ad4", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                viewHolder = (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "15dd670b58aa1d217bb35a7d56ba4ad4", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            } else {
                // Reuse a prepared holder when one is left, otherwise inflate a new one.
                if (!TravelCompatUtils.isCollectionEmpty(DestinationHotelView.this.holders)) {
                    // Takes holders from the front, so they are used in the order they were
                    // prepared. For example, with three prepared holders, the first three holders
                    // created reuse them and the fourth and fifth are inflated.
                    holder = DestinationHotelView.this.holders.remove(0);
                } else {
                    holder = DestinationHotelView.obtainHolder(DestinationHotelView.this.getContext());
                }
                // Click tracking is attached once per holder when it is created, not on each bind.
                // The item identity is supplied later in onBindViewHolder.
                IcebergTracker.clickEvent(holder.itemView).bid("b_3bsm2lra").channel("travel");
                IcebergTracker.bindTag(holder.itemView, "travel_destination_hotel_item_spTag");
                viewHolder = holder;
            }
            return viewHolder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(pos)}, this, changeQuickRedirect, false, "824bab308063b417cf2027783e67d01d", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(pos)}, this, changeQuickRedirect, false, "824bab308063b417cf2027783e67d01d", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // pos stays within items because getItemCount reports its size, so RecyclerView asks
            // only for existing positions.
            DestinationHotelShelves.ShelfCell cell = this.items.get(pos);
            // A null cell or a holder of another type is left unbound and keeps whatever an
            // earlier bind put in it.
            if (cell != null && (holder instanceof HotelViewHolder)) {
                cell.bindView(DestinationHotelView.this.getContext(), (HotelViewHolder) holder, cell);
                // Sets the block id and this cell's id on the row's tracking data. This repeats on
                // every bind because a holder can be reused for another cell.
                IcebergTracker.extras(holder.itemView).setBlockId(this.blockId).setItemId(cell.id);
            }
        }

        @Override
        public final int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4adbb9e2859c65752306a0faa48bc9ec", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4adbb9e2859c65752306a0faa48bc9ec", new Class[0], Integer.TYPE)).intValue();
            }
            // Null items count as an empty list instead of failing.
            return this.items == null ? 0 : this.items.size();
        }
    }

    public static HotelViewHolder obtainHolder(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "e3fd99588e89812317b15b9a9f3dcb60", 4611686018427387904L, new Class[]{Context.class}, HotelViewHolder.class)) {
            return (HotelViewHolder) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "e3fd99588e89812317b15b9a9f3dcb60", new Class[]{Context.class}, HotelViewHolder.class);
        }
        // Inflated without a parent, so the layout params are set by hand below instead of coming
        // from the item layout's root.
        View view = LayoutInflater.from(context).inflate(R.layout.trip_travel__destination_hotel_item, null, false);
        // Each card is a fixed 154dp wide, converted to pixels for this context, with wrap-content
        // height and a 1dp right gap between cards.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(DisplayUtils.dp2px(context, 154.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DisplayUtils.dp2px(context, 1.0f);
        view.setLayoutParams(layoutParams);
        return new HotelViewHolder(view);
    }
}
