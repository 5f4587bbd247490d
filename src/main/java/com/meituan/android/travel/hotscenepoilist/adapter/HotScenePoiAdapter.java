/*
 * Feeds a paged RecyclerView list of places, where each entry is a ListItem whose getItemType
 * picks its row kind, and only kind 0 is handled: a ShopItem wrapping a ShopItemEntity.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all switch on that same number, so a
 * new kind must be added to all three. Rows are HotScenePoiView instances whose click opens the
 * place's URI and then sends a click event tagged with the place id, row position and the
 * destination city given to the constructor. Binding records each displayed place id in
 * shownPoiIds, which stays readable from outside.
 */
package com.meituan.android.travel.hotscenepoilist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.hotscenepoilist.data.TravelHotScenePoiListData;
import com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.hotel.android.compat.template.base.PagedAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TreeSet;

public final class HotScenePoiAdapter extends PagedAdapter<HotScenePoiAdapter.ListItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private String destinationCityId;
    /**
     * Sorted by string order, not list order, so ids "9" and "10" come out as "10", "9". Each id
     * appears once however often its row is rebound, and a null id would make contains throw
     * NullPointerException.
     */
    public TreeSet<String> shownPoiIds;

    /**
     * The returned number becomes the RecyclerView view type; 0 is the only value any method here
     * handles.
     */
    public interface ListItem {
        int getItemType();
    }

    /**
     * Storing the holder as the view's tag lets the click listener, which only gets the view,
     * recover the holder and its position.
     */
    private static final class PoiViewHolder extends RecyclerView.ViewHolder {
        public PoiViewHolder(View view) {
            super(view);
            view.setTag(this);
        }
    }

    public static final class ShopItem implements ListItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        TravelHotScenePoiListData.ShopItemEntity item;

        public ShopItem(TravelHotScenePoiListData.ShopItemEntity item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "14bc0d6c05250d379839327634cb3a31", 6917529027641081856L, new Class[]{TravelHotScenePoiListData.ShopItemEntity.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "14bc0d6c05250d379839327634cb3a31", new Class[]{TravelHotScenePoiListData.ShopItemEntity.class}, void.class);
                return;
            }
            this.item = item;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.adapter.HotScenePoiAdapter.ListItem
        public final int getItemType() {
            // Must stay in step with the case 0 branches that cast items back to ShopItem.
            return 0;
        }
    }

    /**
     * context builds row views and opens URIs; destinationCityId is only used as a label on click
     * events.
     */
    public HotScenePoiAdapter(Context context, String destinationCityId) {
        if (PatchProxy.isSupport(new Object[]{context, destinationCityId}, this, changeQuickRedirect, false, "11ea5a77b4aed39372b819dd98a22cf0", 6917529027641081856L, new Class[]{Context.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, destinationCityId}, this, changeQuickRedirect, false, "11ea5a77b4aed39372b819dd98a22cf0", new Class[]{Context.class, String.class}, void.class);
            return;
        }
        this.shownPoiIds = new TreeSet<>();
        this.context = context;
        this.destinationCityId = destinationCityId;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Delegates to the item's own type, so the choice of row kind lives in the ListItem
        // classes.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "31d31fe7c394c83cec96034e894bb83f", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "31d31fe7c394c83cec96034e894bb83f", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : getItem(position).getItemType();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "1a819d4914f5cb951e8445e74ede586e", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "1a819d4914f5cb951e8445e74ede586e", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        switch (viewType) {
            case 0:
                HotScenePoiView poiView = new HotScenePoiView(this.context);
                // Full width and content height, so each row spans the list.
                poiView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                poiView.setDividerVisible(true);
                // One listener is made per created row view, not per bind, so it reads the current
                // data from its argument and the holder from the view tag rather than capturing
                // either.
                poiView.setOnPoiClickListener(new HotScenePoiView.OnPoiClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.OnPoiClickListener
                    public final void onClick(View itemView, HotScenePoiView.HotScenePoiData data) {
                        if (PatchProxy.isSupport(new Object[]{itemView, data}, this, changeQuickRedirect, false, "c8b93e276b2e3d20869740a0cbfea36e", 4611686018427387904L, new Class[]{View.class, HotScenePoiView.HotScenePoiData.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{itemView, data}, this, changeQuickRedirect, false, "c8b93e276b2e3d20869740a0cbfea36e", new Class[]{View.class, HotScenePoiView.HotScenePoiData.class}, Void.TYPE);
                            return;
                        }
                        // The tag is set when PoiViewHolder is built just below, which happens
                        // before the view can be clicked.
                        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) itemView.getTag();
                        CollectionUtils2.openUri(HotScenePoiAdapter.this.context, data.getUri());
                        MgeEventBuilder builder = new MgeEventBuilder();
                        builder.eventName = EventName.CLICK;
                        builder.valBid = "b_OXFhq";
                        builder.elementId = "poilist_new";
                        builder.valAct = "poi_click";
                        builder.eventType = "click";
                        // getLayoutPosition is read at click time and is zero-based, so tapping
                        // the third entry in the layout reports "2".
                        builder.addLabel("poi_id", data.getID()).addLabel("position", String.valueOf(holder.getLayoutPosition())).addLabel("destination_city", HotScenePoiAdapter.this.destinationCityId).send();
                    }
                });
                return new PoiViewHolder(poiView);
            default:
                // Any unhandled type fails fast; for type 1 the message reads "1No implement in
                // onCreateViewHolder()".
                throw new RuntimeException(viewType + "No implement in onCreateViewHolder()");
        }
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "f33dc577de23a48847390f2bf5e158e0", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "f33dc577de23a48847390f2bf5e158e0", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        ListItem item = getItem(position);
        switch (item.getItemType()) {
            case 0:
                ShopItem shopItem = (ShopItem) item;
                // This cast holds only because onCreateViewHolder builds a HotScenePoiView for
                // type 0.
                HotScenePoiView view = (HotScenePoiView) holder.itemView;
                // Recording happens on every bind, so the set grows as the user scrolls and
                // collects each id that has been bound at least once.
                if (!this.shownPoiIds.contains(shopItem.item.getID())) {
                    this.shownPoiIds.add(shopItem.item.getID());
                }
                view.setData(shopItem.item);
                return;
            default:
                // Other types bind nothing; they cannot reach here, since onCreateViewHolder
                // throws for them first.
                return;
        }
    }
}
