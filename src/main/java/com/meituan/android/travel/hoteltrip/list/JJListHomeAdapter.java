/*
 * Feeds a RecyclerView from a flat list of ListItem entries: deal rows of view type 5 and one
 * shared footer of type 7 that shows either a loading spinner or a tap-to-retry message.
 * replaceItems, appendItems and resetFooter each clone items, change it in place, and let DiffUtil
 * compare the clone with the result to dispatch fine-grained updates. The footer object is both a
 * list entry and the ViewHolder that onCreateViewHolder hands back, found by scanning items for
 * its type. Deal taps go to the optional OnDealClickListener in listener, which is read at tap
 * time.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.hoteltrip.list.bean.JJDealNewCellData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List<ListItem> item页的数据
 */

public final class JJListHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read when a deal is tapped rather than at bind time, so it can be assigned or cleared after
     * rows are bound; while null, taps do nothing.
     */
    OnDealClickListener listener;
    /**
     * Positions in this list are the adapter positions used by getItemViewType and
     * onBindViewHolder; every mutator edits it in place.
     */
    ArrayList<ListItem> items;
    /**
     * Single footer entry kept for the adapter's lifetime; it sits in items only from a showFooter
     * call until the next removal.
     */
    FooterViewHolder<View> footer;
    /**
     * Views inside the inflated footer layout that showFooter writes to directly, without waiting
     * for a rebind.
     */
    private TextView footerText;
    private View footerView;
    private View footerProgress;


    public JJListHomeAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "88bd9af659265d558bebf367dc69aab7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "88bd9af659265d558bebf367dc69aab7", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.items = new ArrayList<>();
        // The layout is inflated once into a FrameLayout container, which becomes the footer
        // holder's itemView, while taps are handled on the inner footerView.
        FrameLayout container = new FrameLayout(context);
        this.footerView = LayoutInflater.from(context).inflate(R.layout.trip_travel__list_footer_more, container, false);
        this.footerText = (TextView) this.footerView.findViewById(R.id.textLoadingTips);
        this.footerProgress = this.footerView.findViewById(R.id.progress_bar);
        container.addView(this.footerView);
        // replaceItems and appendItems switch the height to WRAP_CONTENT
        // before showing the footer.
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Type 7 is the footer type that replaceItems strips and that onCreateViewHolder looks up
        // through findFooter.
        this.footer = new FooterViewHolder<>(container, 7);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "24e80fedecafe20cfb33030834bd1ab4", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "24e80fedecafe20cfb33030834bd1ab4", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        // Type 5 builds a fresh deal row; any other type returns the existing FooterViewHolder of
        // that type from items, or null if none is there, so no footer view is created here.
        if (viewType != 5) {
            return findFooter(viewType);
        }
        LinearLayout wrapper = new LinearLayout(parent.getContext());
        // A 4dp full-width divider sits above each deal view.
        wrapper.setOrientation(LinearLayout.VERTICAL);
        View divider = new View(parent.getContext());
        divider.setBackgroundColor(-592138);
        int h = CollectionUtils2.dp2px(4);
        wrapper.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        JJDealviewNew dealView = new JJDealviewNew(parent.getContext());
        wrapper.addView(dealView);
        // The itemView is the wrapper, while dealView is kept separately so binding reaches the
        // deal view without a lookup.
        return new DealViewHolder(wrapper, dealView);
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "ff8b56f4b4c6deed6ccaf9f0a08dc727", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "ff8b56f4b4c6deed6ccaf9f0a08dc727", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        ListItem item = this.items.get(position);
        // Non-deal entries get no view binding: a footer only has active cleared, since showFooter
        // already wrote its text and spinner state straight into the footer views.
        if (item.getViewType() != 5) {
            if (item instanceof FooterViewHolder) {
                ((FooterViewHolder) item).active = false;
                return;
            }
            return;
        }
        // Deal entries carry a TravelDealBean as data; the cell model is rebuilt from its inner
        // deal field on each bind, and Picasso is obtained from the application context rather
        // than from the view's own context.
        TravelDealBean deal = (TravelDealBean) item.getData();
        JJDealviewNew dealView = ((DealViewHolder) holder).dealView;
        dealView.bind(Picasso.with(dealView.getContext().getApplicationContext()), JJDealNewCellData.fromDeal(deal.deal));
        // A new listener is set on every bind, so a recycled row reports the deal now at its
        // position rather than one it showed before.
        dealView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7768fc435bf07ebcbc86ef7748dd5f81", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7768fc435bf07ebcbc86ef7748dd5f81", new Class[]{View.class}, Void.TYPE);
                } else if (JJListHomeAdapter.this.listener != null) {
                    JJListHomeAdapter.this.listener.onDealClick(deal);
                }
            }
        });
        if (item instanceof FooterViewHolder) {
            ((FooterViewHolder) item).active = false;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fc1f2c9cef658b5f2c8a7273e6d5fc1b", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fc1f2c9cef658b5f2c8a7273e6d5fc1b", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // The type comes straight from the entry, so it must be one onCreateViewHolder can serve:
        // 5, or the type of a footer present in items.
        return this.items.get(position).getViewType();
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d548e72d65418861d44285597ce44cb", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d548e72d65418861d44285597ce44cb", new Class[0], Integer.TYPE)).intValue();
        }
        return this.items.size();
    }

    /**
     * Puts the footer into its loading or retry state and moves it to the end. A null listener
     * shows the loading spinner; a non-null one shows the retry message and receives footer taps.
     * If the footer was absent, remove does nothing and it is simply added, so there is one footer
     * either way.
     */
    public final void resetFooter(View.OnClickListener footerClickListener) {
        if (PatchProxy.isSupport(new Object[]{footerClickListener}, this, changeQuickRedirect, false, "de92819bcc7f651ddd50fdc033983553", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{footerClickListener}, this, changeQuickRedirect, false, "de92819bcc7f651ddd50fdc033983553", new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The snapshot is taken before any change so DiffUtil has a separate old list; diffing
        // items against itself would report nothing.
        ArrayList<ListItem> oldItems = (ArrayList) this.items.clone();
        this.items.remove(this.footer);
        showFooter(footerClickListener);
        // With detectMoves true, a footer that moved from the middle to the end can be dispatched
        // as a move.
        DiffUtil.calculateDiff(new DiffCallback(oldItems, this.items), true).dispatchUpdatesTo(this);
    }

    /**
     * Sets the footer's text, spinner and tap target, marks it active and appends it. It does not
     * remove an existing copy, so callers remove the footer first; two calls in a row would leave
     * two footer entries.
     */
    void showFooter(View.OnClickListener footerClickListener) {
        if (PatchProxy.isSupport(new Object[]{footerClickListener}, this, changeQuickRedirect, false, "6864085b798b129f92afff1bf235ab2a", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{footerClickListener}, this, changeQuickRedirect, false, "6864085b798b129f92afff1bf235ab2a", new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.footerView.setOnClickListener(footerClickListener);
        // A null listener means loading is in progress, so the spinner shows with the loading
        // text; any listener means the fetch failed, and the text asks for a tap to retry.
        if (footerClickListener == null) {
            this.footerProgress.setVisibility(View.VISIBLE);
            this.footerText.setText("加载中");
        } else {
            // The hidden spinner keeps its space, so the text does not shift.
            this.footerProgress.setVisibility(View.INVISIBLE);
            this.footerText.setText("数据获取失败，点击重试");
        }
        // active true makes DiffCallback.areContentsTheSame report the footer as unchanged in the
        // diff that follows.
        this.footer.active = true;
        this.items.add(this.footer);
    }


    /**
     * Entries of types 5, 6, 7 and 8 are dropped, entries of any other type stay at the front,
     * then newItems follow and, if hasMore, the loading footer. Example: [A(5), B(5), footer(7)]
     * with newItems [C] and hasMore true becomes [C, footer]; the diff removes A and B, inserts C
     * and keeps the footer. A null newItems makes addAll throw NullPointerException.
     */
    public final void replaceItems(List<ListItem> newItems, boolean hasMore) {
        if (PatchProxy.isSupport(new Object[]{newItems, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "55c4aa0ae597780b3d38164854994d15", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newItems, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "55c4aa0ae597780b3d38164854994d15", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        ArrayList<ListItem> oldItems = (ArrayList) this.items.clone();
        // Walking from the end means removing index i never shifts the indexes still to be
        // visited.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            int viewType = this.items.get(i).getViewType();
            if (viewType == 5 || viewType == 6 || viewType == 8 || viewType == 7) {
                this.items.remove(i);
            }
        }
        this.items.addAll(newItems);
        if (hasMore) {
            ViewGroup.LayoutParams layoutParams = this.footer.view.getLayoutParams();
            // WRAP_CONTENT replaces the MATCH_PARENT set in the constructor.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.footer.view.setLayoutParams(layoutParams);
            showFooter(null);

        }
        // With hasMore false the footer stays out of items, so the diff dispatches its removal.
        DiffUtil.calculateDiff(new DiffCallback(oldItems, this.items), true).dispatchUpdatesTo(this);
    }

    /**
     * Adds a page after the current rows: the footer comes off the end, newItems are appended, and
     * the footer returns only if hasMore. Example: [A, footer] plus [B] gives [A, B] when hasMore
     * is false, and [A, B, footer] in the loading state when it is true.
     */
    public final void appendItems(List<ListItem> newItems, boolean hasMore) {
        if (PatchProxy.isSupport(new Object[]{newItems, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe4a08b957667f556d25920e8e679263", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newItems, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe4a08b957667f556d25920e8e679263", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        ArrayList<ListItem> oldItems = (ArrayList) this.items.clone();
        this.items.remove(this.footer);
        this.items.addAll(newItems);
        if (hasMore) {
            // The height switch is repeated here because appendItems can be the first call to show
            // the footer.
            ViewGroup.LayoutParams layoutParams = this.footer.view.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.footer.view.setLayoutParams(layoutParams);
            showFooter(null);
        }
        DiffUtil.calculateDiff(new DiffCallback(oldItems, this.items), true).dispatchUpdatesTo(this);
    }


    /**
     * Linear scan that returns the first footer entry of the requested type, or null when items
     * holds none.
     */
    private FooterViewHolder findFooter(int viewType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, "d749c8b134d61c5cddfde002f24accb6", 4611686018427387904L, new Class[]{Integer.TYPE}, FooterViewHolder.class)) {
            return (FooterViewHolder) PatchProxy.accessDispatch(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, "d749c8b134d61c5cddfde002f24accb6", new Class[]{Integer.TYPE}, FooterViewHolder.class);
        }
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ListItem item = (ListItem) it.next();
            if ((item instanceof FooterViewHolder) && item.getViewType() == viewType) {
                return (FooterViewHolder) item;
            }
        }
        return null;
    }

    /**
     * Receives the TravelDealBean of the tapped row.
     */
    public interface OnDealClickListener {
        void onDealClick(TravelDealBean travelDealBean);
    }

    /**
     * Contract for every row: getData must be non-null because DiffCallback calls equals on it,
     * and getViewType selects the branch taken in onCreateViewHolder and onBindViewHolder, with 5
     * meaning a deal row.
     */
    public interface ListItem<E> {
        @NonNull
        E getData();

        int getViewType();
    }

    /**
     * Holder for deal rows; its itemView is the wrapper that holds the divider and the deal view.
     */
    private static final class DealViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private JJDealviewNew dealView;

        public DealViewHolder(View itemView, JJDealviewNew dealView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView, dealView}, this, changeQuickRedirect, false, "2b74b271eebeb027250e96c5a753c90b", 6917529027641081856L, new Class[]{View.class, JJDealviewNew.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView, dealView}, this, changeQuickRedirect, false, "2b74b271eebeb027250e96c5a753c90b", new Class[]{View.class, JJDealviewNew.class}, Void.TYPE);
                return;
            }
            this.dealView = dealView;
        }
    }

    /**
     * Acts as both list entry and ViewHolder, so the object in items is the very holder
     * RecyclerView binds. getData returns the view, so two footers count as the same item only
     * when they share one view.
     */
    public static class FooterViewHolder<E extends View> extends RecyclerView.ViewHolder implements ListItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set true by the constructor and by showFooter, cleared by onBindViewHolder;
         * DiffCallback.areContentsTheSame returns it as is.
         */
        public boolean active;
        E view;
        private int type;

        public FooterViewHolder(E view, int viewType) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{view, new Integer(viewType)}, this, changeQuickRedirect, false, "407cb6195797313911a6780d182b7fd9", 6917529027641081856L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(viewType)}, this, changeQuickRedirect, false, "407cb6195797313911a6780d182b7fd9", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.view = view;
            this.type = viewType;
            this.active = true;
        }

        @Override
        @NonNull
        public final Object getData() {
            return this.view;
        }


        @Override
        public final int getViewType() {
            return this.type;
        }
    }

    /**
     * Has no members, and its SOURCE retention keeps it out of the compiled class; nothing in this
     * adapter applies it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * Deal row entry whose getData supplies the TravelDealBean to onBindViewHolder and to
     * DiffCallback's equality check.
     */
    public static final class DealItem implements ListItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TravelDealBean deal;
        private int type;

        // the view type is always 5, whatever is passed in
        public DealItem(@NonNull TravelDealBean deal2, int type2) {
            if (PatchProxy.isSupport(new Object[]{deal2, new Integer(5)}, this, changeQuickRedirect, false, "f4fe8ad6e959882845020fc5960f8e0a", 6917529027641081856L, new Class[]{TravelDealBean.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{deal2, new Integer(5)}, this, changeQuickRedirect, false, "f4fe8ad6e959882845020fc5960f8e0a", new Class[]{TravelDealBean.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.deal = deal2;
            this.type = 5;
        }


        @Override
        @NonNull
        public final Object getData() {
            return this.deal;
        }


        @Override
        public final int getViewType() {
            return this.type;
        }
    }

    /**
     * Compares a cloned snapshot with the mutated items list. A null list counts as empty only for
     * the sizes; the item checks index the lists directly.
     */
    static final class DiffCallback extends DiffUtil.Callback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<ListItem> newItems;
        private List<ListItem> oldItems;

        public DiffCallback(List<ListItem> oldItems2, List<ListItem> newItems2) {
            if (PatchProxy.isSupport(new Object[]{oldItems2, newItems2}, this, changeQuickRedirect, false, "6171ae8a6a6b9b6db08db7481bd589e8", 6917529027641081856L, new Class[]{List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{oldItems2, newItems2}, this, changeQuickRedirect, false, "6171ae8a6a6b9b6db08db7481bd589e8", new Class[]{List.class, List.class}, Void.TYPE);
                return;
            }
            this.oldItems = oldItems2;
            this.newItems = newItems2;
        }

        @Override
        public final int getOldListSize() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0cfa109190c20b0b31abf3a267b35ee", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0cfa109190c20b0b31abf3a267b35ee", new Class[0], Integer.TYPE)).intValue();
            } else if (this.oldItems == null) {
                return 0;
            } else {
                return this.oldItems.size();
            }
        }


        @Override
        public final int getNewListSize() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a37efb169bf69fce2d02d7bf76cfec1f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a37efb169bf69fce2d02d7bf76cfec1f", new Class[0], Integer.TYPE)).intValue();
            } else if (this.newItems == null) {
                return 0;
            } else {
                return this.newItems.size();
            }
        }


        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            if (PatchProxy.isSupport(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, changeQuickRedirect, false, "cc3b4f66995659038ab35bfdf21856d5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, changeQuickRedirect, false, "cc3b4f66995659038ab35bfdf21856d5", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            // Identity comes from getData().equals: TravelDealBean equality for deals, and the
            // view object for the footer.
            return this.oldItems.get(oldItemPosition).getData().equals(this.newItems.get(newItemPosition).getData());
        }


        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if (PatchProxy.isSupport(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, changeQuickRedirect, false, "18dcd2b997fe85ac25c165d705f5b868", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, changeQuickRedirect, false, "18dcd2b997fe85ac25c165d705f5b868", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            // Deals always count as unchanged, so a deal that stays equal is never rebound by a
            // diff. Every path that keeps the footer calls showFooter just before diffing, which
            // sets active true, so the footer is reported unchanged; its text is already on the
            // view.
            ListItem newItem = this.newItems.get(newItemPosition);
            if (newItem instanceof FooterViewHolder) {
                return ((FooterViewHolder) newItem).active;
            }
            return true;
        }
    }
}
