/*
 * Drives the block's GroupTourTogRoomModel from four event subscriptions and one untyped action.
 * The first complete order result with items copies the "shareRoom" item's label, checked state,
 * hint and texts into the model and broadcasts the checked value. Price-stock events set whether
 * and how much single supplement to show. Two keyed Integer events store min and max and recompute
 * showLimit through updateRoomMatch. A BooleanAction arriving through onEvent changes checked and
 * rebroadcasts it on two keys, and every handler that changes the model also raises needsRefresh.
 */
package com.meituan.android.travel.buy.grouptour.block.togroom;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.grouptour.action.BooleanAction;
import com.meituan.android.travel.buy.grouptour.event.GroupTourBaseEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventBus;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventFactory;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventUtil;
import com.meituan.android.travel.buy.grouptour.event.GroupTourUpdateEvent;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean.ItemsBean;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean.PriceStocksBean;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel.OrderResult2;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

import rx.functions.Action1;

public final class ToGroomPresenter extends BasePresenter<GroupTourTogRoomBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Once true, later order results are ignored, so the share-room fields come from the first
     * qualifying result only; it is set even when no item with that key is found.
     */
    private boolean shareRoomHandled;

    // showLimit is set when the first count is an exact multiple of the second
    public static void updateRoomMatch(ToGroomPresenter toGroomPresenter, int i, int i2) {
        // For example, min 6 with max 3 gives 6 % 3 == 0 and showLimit true, while min 5 with max
        // 3 leaves remainder 2 and showLimit false. A max of 0 makes the modulo throw
        // ArithmeticException.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, toGroomPresenter, changeQuickRedirect, false, "321c8dae8878bd656e361355a9f94948", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, toGroomPresenter, changeQuickRedirect, false, "321c8dae8878bd656e361355a9f94948", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (i % i2 == 0) {
            ((GroupTourTogRoomModel) toGroomPresenter.getView().getModel()).showLimit = true;
        } else {
            ((GroupTourTogRoomModel) toGroomPresenter.getView().getModel()).showLimit = false;
        }
    }

    /**
     * Sets the flag to true whatever the second argument is, and always returns true; the
     * order-result handler calls it after processing a result that has items.
     */
    public static boolean markShareRoomHandled(ToGroomPresenter toGroomPresenter, boolean handled) {
        toGroomPresenter.shareRoomHandled = true;
        return true;
    }

    /**
     * Returns shareRoomHandled; the order-result handler uses it to skip every result after the
     * first processed one.
     */
    public static boolean postModel(ToGroomPresenter toGroomPresenter) {
        return toGroomPresenter.shareRoomHandled;
    }

    public ToGroomPresenter(Context context, GroupTourTogRoomBlock groupTourTogRoomBlock) {
        super(context, groupTourTogRoomBlock);
        if (PatchProxy.isSupport(new Object[]{context, groupTourTogRoomBlock}, this, changeQuickRedirect, false, "8cea685e5966bc6939b031f712dc785b", 6917529027641081856L, new Class[]{Context.class, GroupTourTogRoomBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, groupTourTogRoomBlock}, this, changeQuickRedirect, false, "8cea685e5966bc6939b031f712dc785b", new Class[]{Context.class, GroupTourTogRoomBlock.class}, Void.TYPE);
            return;
        }
        // Starts false so the first complete order result gets processed.
        this.shareRoomHandled = false;
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "239b5e2debdefe0b603d146f69b14edb", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "239b5e2debdefe0b603d146f69b14edb", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        subscribeType(OrderResult2.class, new Action1<OrderResult2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Only a complete result that has not been handled yet is considered. A result with a
            // null bean or no items leaves the flag false, so a later result can still supply the
            // share-room data.
            public final void call(OrderResult2 orderResult2) {
                if (PatchProxy.isSupport(new Object[]{orderResult2}, this, changeQuickRedirect, false, "68f1f44ec61f5e5f44a5eef168643965", 4611686018427387904L, new Class[]{OrderResult2.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderResult2}, this, changeQuickRedirect, false, "68f1f44ec61f5e5f44a5eef168643965", new Class[]{OrderResult2.class}, Void.TYPE);
                } else if (orderResult2 != null && orderResult2.isComplete() && !ToGroomPresenter.postModel(ToGroomPresenter.this)) {
                    GroupTourOrderModelBean groupTourOrderModelBean = orderResult2.orderBean;
                    if (groupTourOrderModelBean != null && !CollectionUtils2.isCollectionEmpty(groupTourOrderModelBean.getItems())) {
                        ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).needsRefresh = true;
                        // Scans the items in order and stops at the first whose key is
                        // "shareRoom", so later items with that key are ignored. If none match,
                        // the model keeps its earlier fields even though needsRefresh was already
                        // raised.
                        Iterator<ItemsBean> it = groupTourOrderModelBean.getItems().iterator();
                        while (true) {
                            if (it.hasNext()) {
                                ItemsBean next = it.next();
                                if (TextUtils.equals("shareRoom", next.getKey())) {
                                    ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).showPrice = true;
                                    ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).title = next.getLabel();
                                    ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).checked = next.isChecked();
                                    ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).hint = next.getHint();
                                    ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).hintText = next.getDescOff();
                                    ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).subtitle = next.getDescOn();
                                    // Publishes the just-copied checked state under the
                                    // GroupTourEventFactory key, the same key onEvent uses when a
                                    // BooleanAction changes it.
                                    postKeyedEvent(Event.getKey(GroupTourEventFactory.class), Boolean.valueOf(((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).checked));
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        // Reached whether or not a shareRoom item was found, so this handler scans
                        // items at most once.
                        ToGroomPresenter.markShareRoomHandled(ToGroomPresenter.this, true);
                    }
                }
            }
        });
        // Handles price-stock events under the GroupTourEventUtil key: a null bean or rule is
        // ignored, otherwise showCount follows the rule's single-supplement flag.
        subscribeKey(Event.getKey(GroupTourEventUtil.class), PriceStocksBean.class, new Action1<PriceStocksBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(PriceStocksBean priceStocksBean) {
                if (PatchProxy.isSupport(new Object[]{priceStocksBean}, this, changeQuickRedirect, false, "d0e6b2dd403c6065b9a3142951246a22", 4611686018427387904L, new Class[]{PriceStocksBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{priceStocksBean}, this, changeQuickRedirect, false, "d0e6b2dd403c6065b9a3142951246a22", new Class[]{PriceStocksBean.class}, Void.TYPE);
                } else if (priceStocksBean != null && priceStocksBean.getRule() != null) {
                    ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).needsRefresh = true;
                    ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).showCount = priceStocksBean.getRule().isHasSingleSupplement();
                    // count is overwritten only when the supplement is shown and a price is
                    // present; a rule without a supplement leaves the previous count in place,
                    // hidden by showCount being false.
                    if (((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).showCount && priceStocksBean.getPrice() != null) {
                        ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).count = priceStocksBean.getPrice().getSingleSupplement();
                    }
                }
            }
        });
        // Integer events under the GroupTourBaseEvent key become min, and those under the
        // GroupTourEventBus key become max. Either one recomputes showLimit from the current pair,
        // so the result depends only on the latest two values. A null payload would throw
        // NullPointerException when unboxed.
        subscribeKey(Event.getKey(GroupTourBaseEvent.class), Integer.class, new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Integer num) {
                if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "a340ce899b7e627713e09e04fa1a001b", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "a340ce899b7e627713e09e04fa1a001b", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).needsRefresh = true;
                ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).min = num.intValue();
                // Passes min as the dividend and max as the divisor; for example, min 4 with max 2
                // sets showLimit true.
                ToGroomPresenter.updateRoomMatch(ToGroomPresenter.this, ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).min, ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).max);
            }
        });
        subscribeKey(Event.getKey(GroupTourEventBus.class), Integer.class, new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Integer num) {
                if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "2474e28e9fba2530fc8f5218fabf7e7d", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "2474e28e9fba2530fc8f5218fabf7e7d", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).needsRefresh = true;
                ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).max = num.intValue();
                ToGroomPresenter.updateRoomMatch(ToGroomPresenter.this, ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).min, ((GroupTourTogRoomModel) ToGroomPresenter.this.getView().getModel()).max);
            }
        });
    }

    /**
     * Handles only BooleanAction and drops other objects. The flag is read through the action's
     * own patch point or directly from its field, then stored as checked with needsRefresh raised.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e92180b3419747cbd61acfa10ce3c209", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e92180b3419747cbd61acfa10ce3c209", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null && (obj instanceof BooleanAction)) {
            BooleanAction booleanAction = (BooleanAction) obj;
            boolean checked = PatchProxy.isSupport(new Object[0], booleanAction, BooleanAction.changeQuickRedirect, false, "2c9a477b79007304fb126751337654f1", 4611686018427387904L, new Class[0], Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[0], booleanAction, BooleanAction.changeQuickRedirect, false, "2c9a477b79007304fb126751337654f1", new Class[0], Boolean.class) : booleanAction.flag;
            ((GroupTourTogRoomModel) getView().getModel()).checked = checked;
            ((GroupTourTogRoomModel) getView().getModel()).needsRefresh = true;
            // The same checked value goes out under two keys: GroupTourEventFactory, which the
            // order-result handler also uses for the initial value, and GroupTourUpdateEvent,
            // which in this class only this path posts.
            postKeyedEvent(Event.getKey(GroupTourEventFactory.class), Boolean.valueOf(checked));
            postKeyedEvent(Event.getKey(GroupTourUpdateEvent.class), Boolean.valueOf(checked));
        }
    }
}
