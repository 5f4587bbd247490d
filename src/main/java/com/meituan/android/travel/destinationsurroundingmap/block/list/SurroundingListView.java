/*
 * Shows the surrounding items in a draggable drawer that holds a title, a logo and a ListView.
 * createView builds the drawer once and wires drawer status changes and row taps back to
 * SurroundingListPresenter as actions. onViewReady reads two flags on SurroundingListModel. When
 * data is pending, it rebinds the title and rows and folds or half-opens the drawer; when a scroll
 * is pending, it half-opens the drawer on a highlighted row, scrolls there after a delay and
 * redraws the rows. Each flag is cleared once handled, so a later pass does nothing until the
 * presenter raises it again.
 */
package com.meituan.android.travel.destinationsurroundingmap.block.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.action.StringAction;
import com.meituan.android.travel.destinationmap.action.MapToggleAction;
import com.meituan.android.travel.destinationsurroundingmap.data.SurroundingMapDataHolder;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TravelDrawerLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SurroundingListView extends BaseRipperView {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final ValueHolder createModel() {
        // Must return a SurroundingListModel, because the presenter and onViewReady cast
        // getModel() to it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00e9f5f9baf97620816965e6950d942a", 4611686018427387904L, new Class[0], SurroundingListModel.class) ? (SurroundingListModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00e9f5f9baf97620816965e6950d942a", new Class[0], SurroundingListModel.class) : new SurroundingListModel();
    }

    public SurroundingListView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ac1fbc5c78fa4d5ae760518c15e006b1", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ac1fbc5c78fa4d5ae760518c15e006b1", new Class[]{Context.class}, void.class);
        }
    }

    /**
     * All of these are set together in the first createView call and reused afterwards;
     * onViewReady relies on them being non-null.
     */
    private TravelDrawerLayout drawerLayout;
    private TextView headerTitle;
    private ListView listView;
    private SurroundingListAdapter adapter;
    private ImageView logo;

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "252e812a68a631aa81fc22858fa04065", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "252e812a68a631aa81fc22858fa04065", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The drawer is inflated only once; later calls return the same view with its adapter and
        // listeners intact.
        if (drawerLayout == null) {
            drawerLayout = (TravelDrawerLayout) LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__destination_surrounding_list_view, container, false);

            headerTitle = (TextView) drawerLayout.findViewById(R.id.header_title);
            listView = (ListView) drawerLayout.findViewById(R.id.trip_travel__drawer_body);
            logo = (ImageView) drawerLayout.findViewById(R.id.des_logo);
            CollectionUtils2.loadImage(getContext2(), "http://img.example/codeman/3cda6957d1c7224f92c5941171707a323521.png", logo);

            // The half-open body height equals the fixed 98dp height each row sets for itself.
            final int totalHeight = DisplayUtils.dp2px(getContext2(), 98);
            drawerLayout.setBodySemiHeight(totalHeight);

            drawerLayout.setOnStatusChangeListener(new TravelDrawerLayout.OnStatusChangeListener() {

                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onStatusChanged(TravelDrawerLayout.Status from, TravelDrawerLayout.Status to) {
                    if (PatchProxy.isSupport(new Object[]{from, to}, this, changeQuickRedirect, false, "10bca5eed386f265b33c96e0f93629d6", 4611686018427387904L, new Class[]{TravelDrawerLayout.Status.class, TravelDrawerLayout.Status.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{from, to}, this, changeQuickRedirect, false, "10bca5eed386f265b33c96e0f93629d6", new Class[]{TravelDrawerLayout.Status.class, TravelDrawerLayout.Status.class}, void.class);
                        return;
                    }
                    ((SurroundingListPresenter) getPresenter()).onEvent(new MapToggleAction(to != TravelDrawerLayout.Status.UNFOLDED));
                }
            });

            adapter = new SurroundingListAdapter();
            // Set before setAdapter, so the first rows created already forward taps here; a tap
            // sends the item's poi id for the presenter to open.
            adapter.itemClickListener = new TravelDestinationSurroundingListItemView.OnItemClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onClick(TravelDestinationSurroundingListItemView v, TravelDestinationSurroundingListItemView.Item item) {
                    if (PatchProxy.isSupport(new Object[]{v, item}, this, changeQuickRedirect, false, "a6b81d27a509f8c1c85496c2fa591f7e", 4611686018427387904L, new Class[]{TravelDestinationSurroundingListItemView.class, TravelDestinationSurroundingListItemView.Item.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v, item}, this, changeQuickRedirect, false, "a6b81d27a509f8c1c85496c2fa591f7e", new Class[]{TravelDestinationSurroundingListItemView.class, TravelDestinationSurroundingListItemView.Item.class}, void.class);
                        return;
                    }
                    ((SurroundingListPresenter) getPresenter()).onEvent(new StringAction(item.getPoiId()));
                }
            };
            listView.setAdapter(adapter);
        }
        return drawerLayout;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "0e3c97e76160982cc442d32ef2c063a0", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "0e3c97e76160982cc442d32ef2c063a0", new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class);
            return;
        }
        // Data is handled before the scroll flag, so the scroll branch sees the freshly bound
        // rows.
        super.onViewReady(view, savedInstanceState, container);
        final SurroundingListModel model = (SurroundingListModel) getModel();
        if (model.dataPending) {
            final SurroundingMapDataHolder holder = model.getValue();
            String titleStr = null;
            // A missing holder or missing network data leaves the title empty instead of failing.
            if (holder != null && holder.netData != null) {
                titleStr = holder.netData.title;
            }
            headerTitle.setText(titleStr);
            // Non-empty items are copied into a new list, so the adapter does not share the
            // holder's list; a null holder or an empty list becomes null.
            final List items = holder != null && !TravelCompatUtils.isCollectionEmpty(holder.getItems()) ? new ArrayList(holder.getItems()) : null;
            adapter.setItems(items);
            scrollToSelected();
            // With rows, the drawer half-opens and can be dragged. With none, it is folded and
            // dragging is turned off, so an empty list cannot be pulled open.
            if (!CollectionUtils2.isEmpty(items)) {
                drawerLayout.setStatus(TravelDrawerLayout.Status.SEMI_UNFOLDED);
                drawerLayout.setDraggingEnable(true);
            } else {
                drawerLayout.setStatus(TravelDrawerLayout.Status.FOLD);
                drawerLayout.setDraggingEnable(false);
            }
            model.dataPending = false;
        }
        // New data raises this flag too, so after a rebind with a highlighted row,
        // scrollToSelected is posted twice, once per branch. Without a highlighted row, the drawer
        // state set above is kept.
        if (model.scrollPending) {
            if (adapter.findFirstHighlightedPosition() >= 0) {
                drawerLayout.setStatus(TravelDrawerLayout.Status.SEMI_UNFOLDED);
                scrollToSelected();
            }
            // Runs even with no highlight, so every visible row rereads isHighlighted and repaints
            // its background.
            adapter.notifyDataSetChanged();
            model.scrollPending = false;
        }
    }

    private void scrollToSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3dcf62198ddbf10d1e2da879b223ac84", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3dcf62198ddbf10d1e2da879b223ac84", new Class[0], void.class);
            return;
        }
        // The position is looked up when the runnable runs, 300 ms after posting, so it reflects
        // the adapter's items at that time rather than at the call.
        drawerLayout.postDelayed(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f8ebc4d69528c6032e52adae3159c57", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f8ebc4d69528c6032e52adae3159c57", new Class[0], void.class);
                    return;
                }
                listView.setSelection(adapter.findFirstHighlightedPosition());
            }
        }, 300L);
    }
}
