/*
 * Feeds a RecyclerView list that mixes deal cards and one-line text rows, taking its items from
 * the PagedAdapter's list through getItem. Each item reports its own view type through
 * getItemViewType2. onCreateViewHolder builds a view for that type, and onBindViewHolder fills it.
 * Type 0 is a TravelGroupTourDealView bound to a DealItem. Type 1 is a padded LinearLayout whose
 * first child shows a TravelDealTypeItem's name. Tapping a deal card first tells the optional
 * OnDealClickListener, then opens the deal's jump URI with the context given at construction.
 */
package com.meituan.android.travel.deallist;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.deallist.dealhistory.data.TravelDealTypeItem;
import com.meituan.android.travel.deallist.widget.TravelGroupTourDealView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.template.base.PagedAdapter;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealAdapter extends PagedAdapter<TravelDealAdapter.AdapterItem> {
    /**
     * Every PatchProxy.isSupport call in this class checks this field. When isSupport returns
     * true, the normal body is skipped and PatchProxy.accessDispatch handles the call instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Height in pixels of the text in a type 1 row, converted from 42dp in the constructor; the
     * 1px divider sits below it.
     */
    private int itemHeight;
    /**
     * Optional: onClick checks it for null, so a deal tap with no listener set still opens the
     * deal URI.
     */
    public OnDealClickListener listener;
    /**
     * Left and right padding in pixels of a type 1 row, converted from 10dp; top and bottom
     * padding stay 0.
     */
    private int padding;

    public static final class DealViewHolder extends RecyclerView.ViewHolder {
        public DealViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Contract for each element of the adapter's list: getItemViewType2 should return 0 or 1, the
     * only types that onCreateViewHolder and onBindViewHolder handle.
     */
    public interface AdapterItem {
        int getItemViewType2();
    }

    /**
     * Wraps one deal's display data. Its view type is fixed at 0, so it always gets a
     * TravelGroupTourDealView.
     */
    public static class DealItem implements AdapterItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TravelGroupTourDealView.DealInfo dealData;

        public DealItem(TravelGroupTourDealView.DealInfo dealInfo) {
            if (PatchProxy.isSupport(new Object[]{dealInfo}, this, changeQuickRedirect, false, "e100fc8ed50a65c7d67bde110d42c1a4", 6917529027641081856L, new Class[]{TravelGroupTourDealView.DealInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dealInfo}, this, changeQuickRedirect, false, "e100fc8ed50a65c7d67bde110d42c1a4", new Class[]{TravelGroupTourDealView.DealInfo.class}, Void.TYPE);
                return;
            }
            this.dealData = dealInfo;
        }

        @Override
        public final int getItemViewType2() {
            return 0;
        }
    }

    public interface OnDealClickListener {
        /**
         * Receives the tapped DealItem and its adapter position, read at the moment of the tap.
         */
        void onDealClick(DealItem dealItem, int i);
    }

    public TravelDealAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "69685ca85f8e02b6392bd3b7cf433d3e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "69685ca85f8e02b6392bd3b7cf433d3e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // dp2px converts density-independent units into pixels for this context's screen, so the
        // row height and padding scale with display density.
        this.itemHeight = DisplayUtils.dp2px(context, 42.0f);
        this.padding = DisplayUtils.dp2px(context, 10.0f);
    }

    @Override
    public final int getItemViewType(int i) {
        // Delegates to the item at position i, so the view type lives with the data rather than in
        // the adapter.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d3c085b8103a2da64557d4be097d4317", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d3c085b8103a2da64557d4be097d4317", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : getItem(i).getItemViewType2();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "1e2b54a658526bf7d2fd67d6962076ff", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "1e2b54a658526bf7d2fd67d6962076ff", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        switch (i) {
            case 0:
                // A type 0 card needs no setup here; its content is filled in onBindViewHolder.
                return new DealViewHolder(new TravelGroupTourDealView(this.context));
            case 1:
                LinearLayout linearLayout;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26e48dcb5b24eea7548f7e4f9ebbde16", 4611686018427387904L, new Class[0], LinearLayout.class)) {
                    linearLayout = (LinearLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26e48dcb5b24eea7548f7e4f9ebbde16", new Class[0], LinearLayout.class);
                } else {
                    // Single-line title row followed by a 1px divider
                    linearLayout = new LinearLayout(this.context);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setPadding(this.padding, 0, this.padding, 0);
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    linearLayout.setBackgroundColor(Color.WHITE);
                    TextView textView = new TextView(this.context);
                    // Fixes the text area at itemHeight with one ellipsized line, so a long name
                    // never changes the row height.
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.itemHeight));
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextColor(-7039337);
                    textView.setTextSize(13.0f);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    // The TextView must be added first, because onBindViewHolder finds it with
                    // getChildAt(0).
                    linearLayout.addView(textView);
                    View view = new View(this.context);
                    // The divider is 1 raw pixel, not dp, so it stays one pixel thick at every
                    // density.
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    view.setBackgroundColor(-1446415);
                    linearLayout.addView(view);
                }
                holder = new DealViewHolder(linearLayout);
                break;
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, "39df6597c39b464172325204bdb3e34e", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, "39df6597c39b464172325204bdb3e34e", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Reads the holder's current adapter position instead of the i parameter. The item and the
        // view type both come from that same position.
        AdapterItem item = getItem(holder.getAdapterPosition());
        switch (getItemViewType(holder.getAdapterPosition())) {
            case 0:
                TravelGroupTourDealView travelGroupTourDealView = (TravelGroupTourDealView) holder.itemView;
                DealItem dealItem = (DealItem) item;
                travelGroupTourDealView.bindDeal(dealItem.dealData);
                // A new listener is set on each bind and replaces the one from the holder's
                // previous item, so a recycled card always acts on the deal it now shows.
                travelGroupTourDealView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "aa938182e218bb97cfdee0553bd9c2bf", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "aa938182e218bb97cfdee0553bd9c2bf", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        if (TravelDealAdapter.this.listener != null) {
                            // The position is read when the tap happens, so it reflects any moves
                            // made since binding.
                            TravelDealAdapter.this.listener.onDealClick(dealItem, holder.getAdapterPosition());
                        }
                        // Runs after the listener whether or not one is set, so the listener
                        // cannot stop the navigation.
                        CollectionUtils2.openUri(TravelDealAdapter.this.context, dealItem.dealData.getJumpUri());
                    }
                });
                return;
            case 1:
                ((TextView) ((LinearLayout) holder.itemView).getChildAt(0)).setText(((TravelDealTypeItem) item).name);
                return;
            default:
                return;
        }
    }
}
