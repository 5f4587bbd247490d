/*
 * Extends the expandable ticket block with a title header and reports user actions as Event
 * objects to an OnBlockClickEventListener. The header is inserted above the groups after each
 * setAdapter pass when a title exists and the adapter has data, and removed once either condition
 * fails. Overrides of setChildExpanded, onExpanded and onChildToggled let the base behaviour run,
 * then emit an Event of type 0, 1 or 2. Ticket names and ids come from the TicketAdapter group
 * beans, and lookup failures produce empty or partial values.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.shelf.bean.FullPoiDetail;
import com.meituan.android.travel.utils.ImageUtils;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass that adds a header and turns the base block's hooks into typed events.
 */
public class ExpandableNewBlock extends BasicExpandableNewBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; when null, the three overrides only run the base behaviour.
     */
    private OnBlockClickEventListener onBlockClickListener;
    private long poiId;
    private String title;
    private String iconUrl;
    /**
     * Copied into every type 0 and type 1 event, which is how a listener tells blocks apart.
     */
    private int groupIndex;

    /**
     * super(context) builds the base layout first, so these fields are still unset while the base
     * constructor runs.
     */
    public ExpandableNewBlock(Context context, long poiId, String title, String iconUrl, int groupIndex) {
        super(context);
        if (!PatchProxy.isSupport(new Object[]{context, new Long(poiId), title, iconUrl, new Integer(groupIndex)}, this, changeQuickRedirect, false, "c21b36b6145723d0d7bc3ef679009d84", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            this.poiId = poiId;
            this.title = title;
            this.iconUrl = iconUrl;
            this.groupIndex = groupIndex;
        } else {
            PatchProxy.accessDispatch(new Object[]{context, new Long(poiId), title, iconUrl, new Integer(groupIndex)}, this, changeQuickRedirect, false, "c21b36b6145723d0d7bc3ef679009d84", new Class[]{Context.class, Long.TYPE, String.class, String.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Runs the base pass first so the groups and foot exist, then adds or removes the header to
     * match the current title and adapter.
     */
    @Override
    public void setAdapter(BlockAdapter blockAdapter) {
        if (!PatchProxy.isSupport(new Object[]{blockAdapter}, this, changeQuickRedirect, false, "19fcf2cdb05d89dd4e7d472833d03ceb", 4611686018427387904L, new Class[]{BlockAdapter.class}, Void.TYPE)) {
            super.setAdapter(blockAdapter);
            // findViewWithTag also searches descendants, so the header is found again on later
            // passes instead of being added twice.
            View headerView = findViewWithTag("head_tag");
            if (headerView == null) {
                if (!TextUtils.isEmpty(this.title) && !blockAdapter.isEmpty()) {
                    headerView = View.inflate(getContext(), R.layout.trip_travel__layout_poi_deal_simple_header, null);
                    headerView.setTag("head_tag");
                    TextView textView = (TextView) headerView.findViewById(R.id.name);
                    textView.setText(this.title);
                    textView.getPaint().setFakeBoldText(true);
                    ImageView imageView = (ImageView) headerView.findViewById(R.id.icon);
                    if (!TextUtils.isEmpty(this.iconUrl)) {
                        // The icon is loaded at a third of the screen width and is skipped when
                        // iconUrl is empty.
                        ImageUtils.loadImage(getContext(), imageView, this.iconUrl, ((float) DimenUtils.getScreenWidth(getContext())) / 3.0f);
                    }
                    // Index 0 puts the header above the group container that the base constructor
                    // added first.
                    addView(headerView, 0);
                }
            } else if (TextUtils.isEmpty(this.title) || blockAdapter.isEmpty()) {
                // Removes a header added by an earlier pass once the title is empty or the new
                // adapter has no data.
                removeView(headerView);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{blockAdapter}, this, changeQuickRedirect, false, "19fcf2cdb05d89dd4e7d472833d03ceb", new Class[]{BlockAdapter.class}, Void.TYPE);
        }
    }

    /**
     * Reached from the group block's header toggle by virtual dispatch; the base call updates
     * openedPositions before the event goes out.
     */
    @Override
    public final void setChildExpanded(int position, boolean opened) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(position), new Byte(opened ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ac0f8668f45c4da2712a92a6f66b7d27", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            super.setChildExpanded(position, opened);
            if (this.onBlockClickListener != null) {
                // A type 0 event carries the toggled state, the group's ticket name and position,
                // the ids from getDefaultOpenIds, the block title and groupIndex.
                Event event = new Event(opened, getTicketName(position), this.groupIndex, getDefaultOpenIds(position), position, this.title);
                event.type = 0;
                this.onBlockClickListener.onBlockClick(event);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Byte(opened ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ac0f8668f45c4da2712a92a6f66b7d27", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        }
    }

    /**
     * Called by expandAll; a type 1 event carries only the title and groupIndex.
     */
    @Override
    public final void onExpanded() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d02280694baf2bf06dfa62c903bd7f83", 4611686018427387904L, new Class[0], Void.TYPE)) {
            super.onExpanded();
            if (this.onBlockClickListener != null) {
                Event event = new Event(this.title, this.groupIndex);
                event.type = 1;
                this.onBlockClickListener.onBlockClick(event);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d02280694baf2bf06dfa62c903bd7f83", new Class[0], Void.TYPE);
        }
    }

    /**
     * Called when a group's own expand control is clicked; a type 2 event carries only the ids
     * from getHiddenIds.
     */
    @Override
    public final void onChildToggled(int position) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "4ba3e80dc6c4e6059d74ef96f7291a74", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            super.onChildToggled(position);
            if (this.onBlockClickListener != null) {
                Event event = new Event(getHiddenIds(position));
                event.type = 2;
                this.onBlockClickListener.onBlockClick(event);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "4ba3e80dc6c4e6059d74ef96f7291a74", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Collects the ids of the first defaultOpenCount deals in group i, or returns an empty list
     * when the adapter is not a TicketAdapter.
     */
    private List<String> getDefaultOpenIds(int i) {
        List<String> list;
        int index = 0;
        if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "75b8b7c2c62d0991281588ed9c9f07cd", 4611686018427387904L, new Class[]{Integer.TYPE}, List.class)) {
            list = new ArrayList();
            if (getAdapter() instanceof TicketAdapter) {
                TicketAdapter ticketAdapter = (TicketAdapter) getAdapter();
                try {
                    FullPoiDetail.DataBean.ProductModelsBean.FirstTicketModelsBean.SecondTicketModelsBean ticketGroup = ticketAdapter.getSecondTicket(i);
                    int next = 0;
                    // next simply runs one ahead, so this steps index through 0 to
                    // defaultOpenCount minus 1. With defaultOpenCount 3 and only 2 deals, get(2)
                    // throws and the list keeps the 2 ids already added.
                    while (index < ticketGroup.defaultOpenCount) {
                        next++;
                        list.add(String.valueOf(ticketGroup.ticketDeals.get(index).getId()));
                        index = next;
                    }
                } catch (IndexOutOfBoundsException e) {
                }
            }
        } else {
            list = (List) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "75b8b7c2c62d0991281588ed9c9f07cd", new Class[]{Integer.TYPE}, List.class);
        }
        return list;
    }

    /**
     * Collects the ids of the deals beyond the default-open ones in group i, or returns an empty
     * list when the adapter is not a TicketAdapter.
     */
    private List<String> getHiddenIds(int i) {
        List<String> list;
        if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "61291bbdc70ba4f3bd85c8dced3fd60c", 4611686018427387904L, new Class[]{Integer.TYPE}, List.class)) {
            list = new ArrayList();
            if (getAdapter() instanceof TicketAdapter) {
                TicketAdapter ticketAdapter = (TicketAdapter) getAdapter();
                try {
                    FullPoiDetail.DataBean.ProductModelsBean.FirstTicketModelsBean.SecondTicketModelsBean ticketGroup = ticketAdapter.getSecondTicket(i);
                    // Covers positions defaultOpenCount through secondTicketCount minus 1; with
                    // defaultOpenCount 2 and count 5, the deals at 2, 3 and 4. A short ticketDeals
                    // list stops early through the caught exception and returns the ids gathered
                    // so far.
                    int index = ticketGroup.defaultOpenCount;
                    while (index < ticketGroup.secondTicketCount) {
                        list.add(String.valueOf(ticketGroup.ticketDeals.get(index).getId()));
                        index++;
                    }
                } catch (IndexOutOfBoundsException e) {
                }
            }
        } else {
            list = (List) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "61291bbdc70ba4f3bd85c8dced3fd60c", new Class[]{Integer.TYPE}, List.class);
        }
        return list;
    }

    /**
     * Returns an empty string on any failure, such as an adapter that is not a TicketAdapter.
     */
    private String getTicketName(int i) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "21897b3eb7a21c689b0a3e5de73fce70", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            String name;
            try {
                name = ((TicketAdapter) getAdapter()).getSecondTicket(i).secondTicketName;
            } catch (Exception e) {
                name = "";
            }
            return name;
        } else {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "21897b3eb7a21c689b0a3e5de73fce70", new Class[]{Integer.TYPE}, String.class);
        }
    }

    public void setOnBlockClickEventListener(OnBlockClickEventListener onBlockClickEventListener) {
        this.onBlockClickListener = onBlockClickEventListener;
    }

    /**
     * Payload passed to the listener. Each constructor fills only its own fields, the rest keep
     * their defaults (false, 0 or null), and callers set type after construction.
     */
    public static class Event {
        public int groupIndex;
        public int position;
        public boolean selected;
        public List<String> ticketIds;
        public String ticketName;
        public String title;
        /**
         * Set to 0 for a header toggle, 1 for expand-all and 2 for a group expand; 0 is also the
         * unset default.
         */
        public int type;

        public Event(boolean selected, String ticketName, int groupIndex, List<String> ticketIds, int position, String title) {
            this.selected = selected;
            this.ticketName = ticketName;
            this.groupIndex = groupIndex;
            this.ticketIds = ticketIds;
            this.position = position;
            this.title = title;
        }

        /**
         * Used for type 1 events.
         */
        public Event(String title, int groupIndex) {
            this.title = title;
            this.groupIndex = groupIndex;
        }

        /**
         * Used for type 2 events.
         */
        public Event(List<String> ticketIds) {
            this.ticketIds = ticketIds;
        }
    }

    /**
     * Receives every event from this block; set through setOnBlockClickEventListener.
     */
    public interface OnBlockClickEventListener {
        void onBlockClick(Event event);
    }
}
