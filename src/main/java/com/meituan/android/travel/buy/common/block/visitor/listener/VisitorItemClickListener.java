/*
 * Turns taps on a visitor list into presenter actions. A tap on the final adapter position opens
 * the contacts list, and any other tap sends the tapped row's id. Every tap is then logged as a
 * view event. The presenter given to the constructor is the only state and receives every action.
 */
package com.meituan.android.travel.buy.common.block.visitor.listener;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.block.visitor.action.VisitorIdAction;
import com.meituan.android.travel.contacts.action.OpenContactsListAction;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VisitorItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every action this listener builds; it is set once in the constructor.
     */
    private BasePresenter presenter;

    public VisitorItemClickListener(BasePresenter basePresenter) {
        // When a patch is registered in changeQuickRedirect, PatchProxy runs it instead, and the
        // presenter is not stored here.
        if (PatchProxy.isSupport(new Object[]{basePresenter}, this, changeQuickRedirect, false, "fb6c70eff6700aa48c2e501590709737", 6917529027641081856L, new Class[]{BasePresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{basePresenter}, this, changeQuickRedirect, false, "fb6c70eff6700aa48c2e501590709737", new Class[]{BasePresenter.class}, Void.TYPE);
        } else {
            this.presenter = basePresenter;
        }
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(position), new Long(id)}, this, changeQuickRedirect, false, "de0539d1ae92a50e5ec28d0a2617f291", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, Integer.valueOf(position), new Long(id)}, this, changeQuickRedirect, false, "de0539d1ae92a50e5ec28d0a2617f291", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            // The last item of the list is the footer entry, the others are visitors
            if (adapterView.getAdapter().getCount() - 1 == position) {
                this.presenter.onEvent(new OpenContactsListAction());
            } else {
                // The adapter's row id is passed on, not the position, so that id is what
                // identifies the visitor to the presenter.
                this.presenter.onEvent(new VisitorIdAction(Long.valueOf(id)));
            }
            // This runs after either branch, so footer taps and visitor taps are tracked alike
            // under the same bid and channel.
            IcebergTracker.viewEvent(view).bid("b_zV6ZU").channel("travel");
        }
    }
}
