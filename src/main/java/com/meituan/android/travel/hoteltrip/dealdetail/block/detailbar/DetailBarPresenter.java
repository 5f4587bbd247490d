/*
 * Collects the detail bar's tabs and state from keyed events once setBlock has registered its
 * subscriptions. TabItems published under the note, shop info and feed event keys are merged into
 * the model by addTab. An Integer under the DetailBarEvent key sets the selected index, and an
 * enabled BuyFlagAction marks the bar hidden. The view reads all of this later in
 * DetailBarView.onViewReady. In the other direction, the view's tab listener calls onEvent with a
 * CountAction, which is reposted here as a keyed event.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action.BuyFlagAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.action.CountAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.event.DetailBarEvent;
import com.meituan.android.travel.hoteltrip.dealdetail.block.feed.event.FeedEvent;
import com.meituan.android.travel.hoteltrip.dealdetail.block.note.event.DealNoteEvent;
import com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.event.ShopInfoEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

/**
 * 锚点和导航栏操作的presenter
 * */
public final class DetailBarPresenter extends com.meituan.android.ripperweaver.presenter.BasePresenter<DetailBarView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DetailBarPresenter(Context context, DetailBarView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "c0f061c19b87ca2a80acd4a0dc5dbcf5", 6917529027641081856L, new Class[]{Context.class, DetailBarView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "c0f061c19b87ca2a80acd4a0dc5dbcf5", new Class[]{Context.class, DetailBarView.class}, Void.TYPE);
        }
    }

    /**
     * Static and passed the presenter explicitly so the subscription callbacks can call it. A null
     * item or one with an empty title is ignored and leaves the model untouched, including
     * needsRefresh.
     */
    public static void addTab(DetailBarPresenter presenter, DetailBarState.TabItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, presenter, changeQuickRedirect, false, "cd7719f7e1070c5e3c89dcaa6d910060", 4611686018427387904L, new Class[]{DetailBarState.TabItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, presenter, changeQuickRedirect, false, "cd7719f7e1070c5e3c89dcaa6d910060", new Class[]{DetailBarState.TabItem.class}, Void.TYPE);
        } else if (item == null || TextUtils.isEmpty(item.title)) {
        } else {
            // The model belongs to the view, so this presenter writes the shared state that
            // DetailBarView reads.
            DetailBarModel model = (DetailBarModel) presenter.getView().getModel();
            // Set before the list changes so the next onViewReady rebuilds the labels from the
            // items and passes them to the tab block.
            model.needsRefresh = true;
            DetailBarState state = model.getValue();
            if (state == null) {
                // A missing state is created here and stored by model.setValue(state) at the end.
                state = new DetailBarState();
            }
            // A null list is replaced by an empty one, and the same-order search is skipped
            // because there is nothing to match.
            if (state.items == null) {
                state.items = new ArrayList<>();
            } else if (!CollectionUtils.isEmpty(state.items)) {
                // an item with the same order replaces the existing one
                Iterator<DetailBarState.TabItem> it = state.items.iterator();
                // Stops at the first item with an equal order, so at most one entry is removed.
                // For example, [A(1), B(2)] plus C(2) gives [A(1), C(2)]. Because compareByOrder
                // treats a null argument as equal, a null entry met first would be the one
                // removed.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (item.compareByOrder(it.next()) == 0) {
                        it.remove();
                        break;
                    }
                }
            }
            // The new item is appended at the end. The display order comes from the sort in
            // onViewReady, not from where the item sits in this list.
            state.items.add(item);
            // Stores the state back, which is needed when it was freshly created above.
            model.setValue(state);
        }
    }

    /**
     * Registers the subscriptions after super.setBlock(block). Note, shop info and feed events each carry
     * a TabItem and all go through addTab.
     */
    @Override
    public final void setBlock(com.meituan.android.hplus.ripper.block.RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "02bc38ab1f10ab1cf2361edfbe1ea31c", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "02bc38ab1f10ab1cf2361edfbe1ea31c", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base setup runs before the subscriptions are registered.
        super.setBlock(block);
        // Note events carry a TabItem too and are handled exactly like the shop info and feed
        // events below.
        subscribeKey(com.meituan.android.ripperweaver.event.Event.getKey(DealNoteEvent.class), DetailBarState.TabItem.class, new Action1<DetailBarState.TabItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(DetailBarState.TabItem tabItem) {
                DetailBarState.TabItem tabItem2 = tabItem;
                if (PatchProxy.isSupport(new Object[]{tabItem2}, this, changeQuickRedirect, false, "b1e14f242eae6569ed5b57a68299bfaf", 4611686018427387904L, new Class[]{DetailBarState.TabItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tabItem2}, this, changeQuickRedirect, false, "b1e14f242eae6569ed5b57a68299bfaf", new Class[]{DetailBarState.TabItem.class}, Void.TYPE);
                } else {
                    DetailBarPresenter.addTab(DetailBarPresenter.this, tabItem2);
                }
            }
        });
        subscribeKey(com.meituan.android.ripperweaver.event.Event.getKey(ShopInfoEvent.class), DetailBarState.TabItem.class, new Action1<DetailBarState.TabItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(DetailBarState.TabItem tabItem) {
                DetailBarState.TabItem tabItem2 = tabItem;
                if (PatchProxy.isSupport(new Object[]{tabItem2}, this, changeQuickRedirect, false, "d095d7604e15df70f60e5ac287e5f641", 4611686018427387904L, new Class[]{DetailBarState.TabItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tabItem2}, this, changeQuickRedirect, false, "d095d7604e15df70f60e5ac287e5f641", new Class[]{DetailBarState.TabItem.class}, Void.TYPE);
                } else {
                    DetailBarPresenter.addTab(DetailBarPresenter.this, tabItem2);
                }
            }
        });
        subscribeKey(com.meituan.android.ripperweaver.event.Event.getKey(FeedEvent.class), DetailBarState.TabItem.class, new Action1<DetailBarState.TabItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(DetailBarState.TabItem tabItem) {
                DetailBarState.TabItem tabItem2 = tabItem;
                if (PatchProxy.isSupport(new Object[]{tabItem2}, this, changeQuickRedirect, false, "e6200605193da36578abd2acaca1a188", 4611686018427387904L, new Class[]{DetailBarState.TabItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tabItem2}, this, changeQuickRedirect, false, "e6200605193da36578abd2acaca1a188", new Class[]{DetailBarState.TabItem.class}, Void.TYPE);
                } else {
                    DetailBarPresenter.addTab(DetailBarPresenter.this, tabItem2);
                }
            }
        });
        // The Integer is written as the selected index. needsRefresh is not touched, because
        // onViewReady applies selectedIndex on every bind where the bar is visible. A null value
        // is ignored.
        subscribeKey(com.meituan.android.ripperweaver.event.Event.getKey(DetailBarEvent.class), Integer.class, new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Integer num) {
                Integer num2 = num;
                if (PatchProxy.isSupport(new Object[]{num2}, this, changeQuickRedirect, false, "1577bacfb19c94bd942b86c0b644feb0", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num2}, this, changeQuickRedirect, false, "1577bacfb19c94bd942b86c0b644feb0", new Class[]{Integer.class}, Void.TYPE);
                } else if (num2 != null) {
                    ((DetailBarModel) DetailBarPresenter.this.getView().getModel()).setSelectedIndex(num2.intValue());
                }
            }
        });
        // Only an action whose getEnabled() is Boolean.TRUE has an effect. A null action, a null
        // flag or false all leave the bar as it is.
        subscribeKey(com.meituan.android.ripperweaver.event.Event.getKey(BuyFlagAction.class), BuyFlagAction.class, new Action1<BuyFlagAction>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(BuyFlagAction buyFlagAction) {
                BuyFlagAction buyFlagAction2 = buyFlagAction;
                if (PatchProxy.isSupport(new Object[]{buyFlagAction2}, this, changeQuickRedirect, false, "fe392e3d56c1408365bf0adbc904bdcf", 4611686018427387904L, new Class[]{BuyFlagAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{buyFlagAction2}, this, changeQuickRedirect, false, "fe392e3d56c1408365bf0adbc904bdcf", new Class[]{BuyFlagAction.class}, Void.TYPE);
                } else if (buyFlagAction2 == null || buyFlagAction2.getEnabled() == null || !buyFlagAction2.getEnabled().booleanValue()) {
                } else {
                    DetailBarModel model = (DetailBarModel) DetailBarPresenter.this.getView().getModel();
                    // A redirected call replaces the inline hide step below and ends the callback.
                    if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, model, DetailBarModel.changeQuickRedirect, false, "876f7d08bc46c657f4da9b1b2a1fb953", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, model, DetailBarModel.changeQuickRedirect, false, "876f7d08bc46c657f4da9b1b2a1fb953", new Class[]{Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    if (model.getValue() == null) {
                        model.setValue(new DetailBarState());
                    }
                    // The flag makes onViewReady set the bar to GONE even when there are enough
                    // labels. Nothing in these files sets it back to false.
                    model.getValue().hidden = true;
                }
            }
        });
    }

    /**
     * Called by DetailBarView's tab listener. Only CountAction data is handled: it is reposted
     * under the CountAction key, and any other data is dropped.
     */
    @Override
    public final void onEvent(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "9e593df3c7570c79bb7f5178e2aa3e61", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "9e593df3c7570c79bb7f5178e2aa3e61", new Class[]{Object.class}, Void.TYPE);
        } else if (data instanceof CountAction) {
            CountAction countAction = (CountAction) data;
            postKeyedEvent(com.meituan.android.ripperweaver.event.Event.getKey(CountAction.class), countAction);
        }
    }
}
