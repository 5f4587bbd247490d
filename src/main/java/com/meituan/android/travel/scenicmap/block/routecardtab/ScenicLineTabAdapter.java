/*
 * Adapts a list of ScenicLine entries to tab views, each showing a line name and item count, with
 * one tab highlighted. The highlighted index is the static selectedPosition, shared by all
 * instances. A click reads the position stored as the view's tag during binding, saves it there,
 * notifies the OnLineClickListener and rebinds every item, so only the new tab is drawn blue and
 * underlined. The adapter itself is the click listener of every item view, attached in
 * LineViewHolder.
 */
package com.meituan.android.travel.scenicmap.block.routecardtab;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.scenicmap.data.ScenicLine;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 景点路线卡滑动tab
 */
public final class ScenicLineTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it outlives any one adapter; ScenicLineBlock.createAdapter resets it to 0 and
     * onClick updates it.
     */
    static int selectedPosition;
    /**
     * Set by ScenicLineBlock.setUpViews after construction; onClick skips it while null.
     */
    OnLineClickListener clickListener;
    private LayoutInflater inflater;
    private Context context;
    private List<ScenicLine> lines;

    public ScenicLineTabAdapter(final Context context, final List<ScenicLine> lines) {
        if (PatchProxy.isSupport(new Object[]{context, lines}, this, changeQuickRedirect, false, "3dccd5e40e6a0abc4c715ba359923017", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, lines}, this, changeQuickRedirect, false, "3dccd5e40e6a0abc4c715ba359923017", new Class[]{Context.class, List.class}, Void.TYPE);
        } else {
            this.context = context;
            // Kept by reference, so later changes to the list appear on the next rebind.
            this.lines = lines;
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // The inflater is passed to Transformer.collectInflater under a fixed name before
            // being kept for onCreateViewHolder.
            Transformer.collectInflater("com.meituan.android.travel.scenicmap.block.routecardtab.TravelScenicLineTabAdapter", layoutInflater);
            this.inflater = layoutInflater;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every holder is built with this adapter as its click listener, so all taps arrive in
        // onClick.
        return (RecyclerView.ViewHolder) (PatchProxy.isSupport(new Object[]{viewGroup, viewType}, this, changeQuickRedirect, false, "7d52fd5d9684fc39f1e1c1dd72f9a215", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class) ? PatchProxy
                .accessDispatch(new Object[]{viewGroup, viewType}, this, changeQuickRedirect, false, "7d52fd5d9684fc39f1e1c1dd72f9a215", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class) : new LineViewHolder(this.inflater.inflate(R.layout.trip_travel__drawing_map_route_bottom_card_tab_item, viewGroup, false), (View.OnClickListener) this));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, "701caf7ac9074dd27b5fdf0100ed6ea1", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, "701caf7ac9074dd27b5fdf0100ed6ea1", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.context == null || this.lines == null || position >= this.lines.size() || viewHolder == null) {
            return;
        }
        ScenicLine scenicLine = this.lines.get(position);
        if (scenicLine == null) {
            return;
        }
        ((LineViewHolder) viewHolder).titleView.setText(scenicLine.lineName);
        ((LineViewHolder) viewHolder).subTitleView.setText(scenicLine.itemCount);
        // onClick reads this tag back as the clicked position.
        viewHolder.itemView.setTag(position);
        // Selected tab: blue title and subtitle with the underline shown. Any other tab: black
        // title, grey subtitle, underline gone.
        if (position != selectedPosition) {
            ((LineViewHolder) viewHolder).titleView.setTextColor(this.context.getResources().getColor(R.color.trip_travel__scenic_map_route_card_black));
            ((LineViewHolder) viewHolder).subTitleView.setTextColor(this.context.getResources().getColor(R.color.trip_travel__scenic_map_route_card_grey));
            ((LineViewHolder) viewHolder).underlineView.setVisibility(View.GONE);
        } else {
            ((LineViewHolder) viewHolder).titleView.setTextColor(this.context.getResources().getColor(R.color.trip_travel__scenic_map_route_card_blue));
            ((LineViewHolder) viewHolder).subTitleView.setTextColor(this.context.getResources().getColor(R.color.trip_travel__scenic_map_route_card_blue));
            ((LineViewHolder) viewHolder).underlineView.setVisibility(View.VISIBLE);
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        // The first tab gets a 12dp left margin and 40dp right padding, the last a 12dp right
        // margin and no padding, and each middle tab 40dp right padding. With one line, position 0
        // is also the last, but the first branch wins, so it gets the left margin and the padding.
        if (position == 0) {
            viewHolder.itemView.setPadding(0, 0, CollectionUtils2.dp2px(40), 0);
            layoutParams.setMargins(CollectionUtils2.dp2px(12), 0, 0, 0);
        } else if (position == this.lines.size() - 1) {
            viewHolder.itemView.setPadding(0, 0, 0, 0);
            layoutParams.setMargins(0, 0, CollectionUtils2.dp2px(12), 0);
        } else {
            viewHolder.itemView.setPadding(0, 0, CollectionUtils2.dp2px(40), 0);
            layoutParams.setMargins(0, 0, 0, 0);
        }
        // Setting the params back makes the view lay out again with the changed margins.
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public final int getItemCount() {
        // Zero when no list was given, so an adapter built before data arrives shows no tabs.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42446693ee0c25e36ecb1b87dc3bdd84", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "42446693ee0c25e36ecb1b87dc3bdd84", new Class[0], Integer.TYPE)).intValue() : (this.lines == null ? 0 : this.lines.size());
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6dd448f674b3d2801129375d6e7c7da0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6dd448f674b3d2801129375d6e7c7da0", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The tag is the bound position; a view without an Integer tag fails this cast.
        selectedPosition = ((Integer) view.getTag()).intValue();
        if (this.clickListener != null) {
            // The listener runs with selectedPosition already updated and before the rebind below.
            this.clickListener.onItemClick(view, selectedPosition);
        }
        // Rebinding every item moves the highlight: the old tab loses its underline and the new
        // one gains it.
        notifyDataSetChanged();
    }

    public interface OnLineClickListener {

        void onItemClick(View view, int i);

    }

    /**
     * Looks up the title, subtitle, underline and content views once per inflated item and
     * attaches the shared click listener.
     */
    private static final class LineViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView subTitleView;
        public final View underlineView;
        public final LinearLayout contentView;

        public LineViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            this.titleView = ((TextView) itemView.findViewById(R.id.title));
            this.subTitleView = ((TextView) itemView.findViewById(R.id.sub_title));
            this.underlineView = itemView.findViewById(R.id.underline);
            this.contentView = ((LinearLayout) itemView.findViewById(R.id.content));
            itemView.setOnClickListener(onClickListener);
        }

    }

    static {
        // Starts the shared selection at the first tab when the class loads.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b23fad6b346f80938e0c3390e8c118dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b23fad6b346f80938e0c3390e8c118dd", new Class[0], Void.TYPE);
        } else {
            selectedPosition = 0;
        }
    }
}
