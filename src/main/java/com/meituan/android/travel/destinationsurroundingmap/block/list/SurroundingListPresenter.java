/*
 * Drives the surrounding list block by turning two subscribed keys into flags on the view's
 * SurroundingListModel, which SurroundingListView.onViewReady consumes. New data raises both the
 * rebind and scroll flags before storing the value, while the scroll notification raises only the
 * scroll flag. It also handles actions the view sends back: it opens a page for a tapped item and
 * rebroadcasts drawer state as a filter visibility event.
 */
package com.meituan.android.travel.destinationsurroundingmap.block.list;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.base.action.StringAction;
import com.meituan.android.travel.destinationmap.action.MapToggleAction;
import com.meituan.android.travel.destinationmap.event.FilterVisibilityEvent;
import com.meituan.android.travel.destinationsurroundingmap.data.SurroundingMapDataHolder;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SurroundingListPresenter extends BasePresenter<SurroundingListView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SurroundingListPresenter(Context context, SurroundingListView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "974576a5f5030a5d6af39c222b31929d", 6917529027641081856L, new Class[]{Context.class, SurroundingListView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "974576a5f5030a5d6af39c222b31929d", new Class[]{Context.class, SurroundingListView.class}, void.class);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "d973d60a865f8825f98942a6ea18a0c3", 4611686018427387904L, new Class[]{RipperBlock2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "d973d60a865f8825f98942a6ea18a0c3", new Class[]{RipperBlock2.class}, void.class);
            return;
        }
        // The base setup runs before the two subscriptions are added.
        super.setBlock(block);
        subscribeKey("surrounding_list_data_key", SurroundingMapDataHolder.class, new Action1<SurroundingMapDataHolder>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(SurroundingMapDataHolder result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "d56aa223023b4057c644a4eb3081fb4e", 4611686018427387904L, new Class[]{SurroundingMapDataHolder.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "d56aa223023b4057c644a4eb3081fb4e", new Class[]{SurroundingMapDataHolder.class}, void.class);
                    return;
                }
                // The cast holds because SurroundingListView.createModel returns a
                // SurroundingListModel. Both flags are raised before setValue, so the next
                // onViewReady pass rebinds the title and rows and then scrolls to the highlighted
                // row.
                final SurroundingListModel model = (SurroundingListModel) getView().getModel();
                model.dataPending = true;
                model.scrollPending = true;
                model.setValue(result);
            }
        });
        subscribeKey("notify_scroll_to_selected_cell_key", Object.class, new Action1<Object>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object object) {
                if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "4bf2ea3554057f78cb4b5ff65ed2b4ba", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "4bf2ea3554057f78cb4b5ff65ed2b4ba", new Class[]{Object.class}, void.class);
                    return;
                }
                // The payload is ignored. Only the scroll flag is raised, so the next onViewReady
                // scrolls and repaints rows without rebinding the data.
                final SurroundingListModel model = (SurroundingListModel) getView().getModel();
                model.scrollPending = true;
            }
        });
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "d92e4ee4c57b0a823af8cb012de40748", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "d92e4ee4c57b0a823af8cb012de40748", new Class[]{Object.class}, void.class);
            return;
        }
        // Events are matched by type, and anything else is ignored. A StringAction comes from a
        // row tap and carries the item's poi id, which is handed to startPage.
        if (event instanceof StringAction) {
            final StringAction action = (StringAction) event;
            CollectionUtils2.startPage(getContext(), action.text);
        } else if (event instanceof MapToggleAction) {
            final MapToggleAction action = (MapToggleAction) event;
            // A MapToggleAction comes from the drawer status listener; its flag is forwarded as a
            // FilterVisibilityEvent through postEvent rather than handled here.
            postEvent(new FilterVisibilityEvent(action.getEnabled()));
        }
    }
}
