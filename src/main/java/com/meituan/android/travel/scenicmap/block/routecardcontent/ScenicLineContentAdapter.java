/*
 * Binds a list of ScenicItems to rows that show a 1-based number and the item name. The selected
 * row gets a blue gradient and white text, and the others are grey. Selection lives in the static
 * selectedPosition, shared by every instance. It starts at -1, RouteCardBlock resets it when
 * building an adapter, ScenicLineBlock sets it from an incoming position, and onClick sets it from
 * a tapped row. Each row stores its position as its view tag and has this adapter as its click
 * listener, so a tap reads the tag, records it, notifies clickListener and rebinds all rows.
 */
package com.meituan.android.travel.scenicmap.block.routecardcontent;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.scenicmap.data.ScenicItem;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ScenicLineContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the highlighted row, or -1 for none; it is static, so it is not tied to the items
     * of any one adapter.
     */
    static int selectedPosition;
    /**
     * Assigned directly from the constructor argument, so it is the itemList that RouteCardBlock
     * passed in.
     */
    List<ScenicItem> items;
    /**
     * Set by RouteCardBlock.setUpViews after construction; onClick checks it for null.
     */
    OnItemClickListener clickListener;
    private Context context;
    private LayoutInflater inflater;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9ce6d736741028027c7826489b3074c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9ce6d736741028027c7826489b3074c8", new Class[0], Void.TYPE);
        } else {
            selectedPosition = -1;
        }
    }

    public ScenicLineContentAdapter(Context context, List<ScenicItem> items) {
        if (PatchProxy.isSupport(new Object[]{context, items}, this, changeQuickRedirect, false, "8f93a85b7b4dd778ce9af75121bc7692", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, items}, this, changeQuickRedirect, false, "8f93a85b7b4dd778ce9af75121bc7692", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.items = items;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Transformer.collectInflater("com.meituan.android.travel.scenicmap.block.routecardcontent.TravelScenicLineContentAdapter", layoutInflater);
        this.inflater = layoutInflater;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "556704a24d8b000f50819ca61273e172", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "556704a24d8b000f50819ca61273e172", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The tag is the Integer stored in onBindViewHolder. The listener runs after
        // selectedPosition is updated and before the rows are rebound.
        selectedPosition = (Integer) v.getTag();
        if (clickListener != null) {
            clickListener.onItemClick(v, selectedPosition);
        }
        // Rebinding every row clears the old highlight and paints the new one.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "2767315adfdad36643e3a43092c1221e", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "2767315adfdad36643e3a43092c1221e", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // On any of these cases the row is left as it was, so a recycled row keeps the text and
        // colours it showed before.
        if (context == null || items == null || position >= items.size() || holder == null) {
            return;
        }
        ScenicItem item = items.get(position);
        if (item == null) {
            return;
        }
        ((ItemViewHolder) holder).numberView.setText(context.getString(R.string.trip_travel__scenic_map_number, String.valueOf(position + 1)));
        ((ItemViewHolder) holder).titleView.setText(item.itemName);
        // onClick reads this tag back, so it must be set on each row that passes the guards above.
        holder.itemView.setTag(position);
        // The row background must be a GradientDrawable or the cast fails. mutate gives this row
        // its own drawable state, so recolouring it does not change other rows that share the same
        // background resource.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.itemView.getBackground();
        gradientDrawable.mutate();
        if (position == selectedPosition) {
            ((ItemViewHolder) holder).numberView.setTextColor(context.getResources().getColor(R.color.trip_travel__white));
            ((ItemViewHolder) holder).titleView.setTextColor(context.getResources().getColor(R.color.trip_travel__white));
            ((ItemViewHolder) holder).dividerView.setTextColor(context.getResources().getColor(R.color.trip_travel__white));
            // Only the selected branch sets the orientation. Unselected rows get the same grey
            // twice, so any orientation left over from an earlier selection has no visible effect.
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            gradientDrawable.setColors(new int[]{context.getResources().getColor(R.color.trip_travel__scenic_map_route_card_light_blue),
                    context.getResources().getColor(R.color.trip_travel__scenic_map_route_card_dark_blue)});
        } else {
            ((ItemViewHolder) holder).numberView.setTextColor(context.getResources().getColor(R.color.trip_travel__scenic_map_route_card_black));
            ((ItemViewHolder) holder).titleView.setTextColor(context.getResources().getColor(R.color.trip_travel__scenic_map_route_card_black));
            ((ItemViewHolder) holder).dividerView.setTextColor(context.getResources().getColor(R.color.trip_travel__scenic_map_route_card_light_grey));
            gradientDrawable.setColors(new int[]{context.getResources().getColor(R.color.trip_travel__scenic_map_route_card_content_item_bg_grey),
                    context.getResources().getColor(R.color.trip_travel__scenic_map_route_card_content_item_bg_grey)});

        }
        // The first row sits 12dp from the left edge and later rows 8dp from their neighbour. The
        // last row also gets a 12dp right margin, and every row gets 12dp top and bottom. A
        // one-item list takes the position == 0 branch, so its single row gets no right margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            layoutParams.setMargins(CollectionUtils2.dp2px(12), CollectionUtils2.dp2px(12), 0, CollectionUtils2.dp2px(12));
        } else {
            if (position == items.size() - 1) {
                layoutParams.setMargins(CollectionUtils2.dp2px(8), CollectionUtils2.dp2px(12), CollectionUtils2.dp2px(12), CollectionUtils2.dp2px(12));
            } else {
                layoutParams.setMargins(CollectionUtils2.dp2px(8), CollectionUtils2.dp2px(12), 0, CollectionUtils2.dp2px(12));
            }
        }
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab487170155b61b9c74adff199ecf531", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab487170155b61b9c74adff199ecf531", new Class[0], Integer.TYPE)).intValue();
        }
        // Unlike onBindViewHolder there is no null check here, so items must be non-null while the
        // adapter is attached.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "bf418a2bd8af64e25bd7588c4913ba46", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "bf418a2bd8af64e25bd7588c4913ba46", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        } else {
            // Inflated against parent without attaching to it, and the adapter itself is passed as
            // the row's click listener.
            return new ItemViewHolder(inflater.inflate(R.layout.trip_travel__drawing_map_route_bottom_card_content_item, parent, false), this);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the three text views of a row and registers the given listener on the whole row view,
     * which is the view that onClick receives.
     */
    private static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView numberView;
        public final TextView titleView;
        public final TextView dividerView;

        public ItemViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            numberView = (TextView) itemView.findViewById(R.id.number);
            titleView = (TextView) itemView.findViewById(R.id.title);
            dividerView = (TextView) itemView.findViewById(R.id.divider);
            itemView.setOnClickListener(listener);
        }
    }
}
