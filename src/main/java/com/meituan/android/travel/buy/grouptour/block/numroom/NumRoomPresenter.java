/*
 * Keeps the room block's model in step with order events and works out how many rooms the party
 * needs. setBlock registers four subscribers, each with its own job. A complete order result
 * supplies the room type and people per room once. A price-stock rule sets the single-supplement
 * flag, an integer event sets the person count, and a boolean event picks rounding down or up.
 * Each subscriber writes into the view's NumRoomModel and sets needsRefresh so the view redraws on
 * its next onViewReady. Room counts come from computeRoomCount, which divides the person count by
 * the model's current peoplePerRoom, so the order in which events arrive changes intermediate
 * results.
 */
package com.meituan.android.travel.buy.grouptour.block.numroom;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.grouptour.event.GroupTourBaseEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventFactory;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventBus;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventUtil;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

import rx.functions.Action1;

public final class NumRoomPresenter extends BasePresenter<NumRoomView> {

    /**
     * Each outer PatchProxy.isSupport check passes this field; when the check succeeds,
     * PatchProxy.accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once the first complete order result with items has been handled; nothing in this class
     * resets it, so later order results never overwrite the room type.
     */
    private boolean roomTypeLoaded;

    public NumRoomPresenter(Context context, NumRoomView numRoomView) {
        super(context, numRoomView);
        // When patched, the constructor dispatches and returns before the assignment below,
        // leaving the field at its Java default of false.
        if (PatchProxy.isSupport(new Object[]{context, numRoomView}, this, changeQuickRedirect, false, "2cceca87794648c3a0b1b8170cd387ec", 6917529027641081856L, new Class[]{Context.class, NumRoomView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, numRoomView}, this, changeQuickRedirect, false, "2cceca87794648c3a0b1b8170cd387ec", new Class[]{Context.class, NumRoomView.class}, Void.TYPE);
            return;
        }
        this.roomTypeLoaded = false;
    }

    /**
     * Events are handled by the subscriptions registered in setBlock; this generic handler does
     * nothing.
     */
    @Override
    public final void onEvent(Object obj) {
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "857b5b4b85a88084432e2ea2724a389f", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "857b5b4b85a88084432e2ea2724a389f", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // Order results are handled only when non-null, complete, not yet handled and carrying a
        // bean with a non-empty item list; any other result is ignored, so a later one can still
        // supply the room type.
        subscribeType(GroupTourOrderModel.OrderResult2.class, new Action1<GroupTourOrderModel.OrderResult2>() {

            // The subscriber's own PatchProxy checks read this field, not the presenter's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(GroupTourOrderModel.OrderResult2 orderResult) {
                GroupTourOrderModelBean groupTourOrderModelBean;
                if (PatchProxy.isSupport(new Object[]{orderResult}, this, changeQuickRedirect, false, "2dfdd423bc32e2edcc98c6b8215995fa", 4611686018427387904L, new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderResult}, this, changeQuickRedirect, false, "2dfdd423bc32e2edcc98c6b8215995fa", new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE);
                } else if (orderResult != null && orderResult.isComplete() && !NumRoomPresenter.isRoomTypeLoaded(NumRoomPresenter.this) && (groupTourOrderModelBean = orderResult.orderBean) != null && !CollectionUtils2.isEmpty(groupTourOrderModelBean.getItems())) {
                    ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).needsRefresh = true;
                    // Scans the items for the first one keyed roomType; the loop breaks on that
                    // match or when the iterator runs out, so later roomType items are never read.
                    // needsRefresh was already set above even when no match is found.
                    Iterator<GroupTourOrderModelBean.ItemsBean> it = groupTourOrderModelBean.getItems().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            GroupTourOrderModelBean.ItemsBean next = it.next();
                            // peoplePerRoom, parsed with 2 passed as the default, must be stored
                            // before computeRoomCount runs, because computeRoomCount reads it back
                            // from the model. Example: a stored personCount of 5 with a value of 3
                            // gives 2 rooms rounding up and 1 rounding down.
                            if (TextUtils.equals("roomType", next.getKey())) {
                                ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).hasRoomType = true;
                                ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).roomLabel = next.getLabel();
                                ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).peoplePerRoom = PriceUtils.parseIntOrDefault(next.getValue(), 2);
                                ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).displayText = next.getDisplay();
                                ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).roomCount = NumRoomPresenter.computeRoomCount(NumRoomPresenter.this, ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).roundDown, ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).personCount);
                                // The people-per-room count is posted under the GroupTourEventBus
                                // key. roomCount is recomputed above from the stored personCount
                                // and roundDown with the new peoplePerRoom.
                                NumRoomPresenter.this.postKeyedEvent(Event.getKey(GroupTourEventBus.class), Integer.valueOf(((NumRoomModel) NumRoomPresenter.this.getView().getModel()).peoplePerRoom));
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // Reached after any complete result with items, whether or not a roomType item
                    // was found, so every later order result is skipped and the room fields stay
                    // as set or at their defaults.
                    NumRoomPresenter.setRoomTypeLoaded(NumRoomPresenter.this, true);
                }
            }
        });
        // Price-stock events under the GroupTourEventUtil key: a null bean or null rule is
        // ignored; otherwise only the single-supplement flag changes and the room count is left as
        // is.
        subscribeKey(Event.getKey(GroupTourEventUtil.class), GroupTourPriceStockBean.PriceStocksBean.class, new Action1<GroupTourPriceStockBean.PriceStocksBean>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(GroupTourPriceStockBean.PriceStocksBean priceStocksBean) {
                if (PatchProxy.isSupport(new Object[]{priceStocksBean}, this, changeQuickRedirect, false, "d9f6cd37119ce8cd386d3dc9a1f62a43", 4611686018427387904L, new Class[]{GroupTourPriceStockBean.PriceStocksBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{priceStocksBean}, this, changeQuickRedirect, false, "d9f6cd37119ce8cd386d3dc9a1f62a43", new Class[]{GroupTourPriceStockBean.PriceStocksBean.class}, Void.TYPE);
                } else if (priceStocksBean != null && priceStocksBean.getRule() != null) {
                    ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).needsRefresh = true;
                    ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).hasSingleSupplement = priceStocksBean.getRule().isHasSingleSupplement();
                }
            }
        });
        // Person-count events under the GroupTourBaseEvent key store the count and recompute rooms
        // with the current roundDown and peoplePerRoom. Arriving before the room type,
        // peoplePerRoom is still the default 2, so 3 people give 2 rooms rounding up; the count is
        // recomputed when the room type later arrives.
        subscribeKey(Event.getKey(GroupTourBaseEvent.class), Integer.class, new Action1<Integer>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Integer num) {
                if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "023cf06b2a0febab9f6f7625a23330ab", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "023cf06b2a0febab9f6f7625a23330ab", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).needsRefresh = true;
                ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).personCount = num.intValue();
                ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).roomCount = NumRoomPresenter.computeRoomCount(NumRoomPresenter.this, ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).roundDown, num.intValue());
            }
        });
        // Rounding events under the GroupTourEventFactory key store roundDown and recompute rooms
        // from the stored personCount, which stays 1 until a person-count event arrives.
        subscribeKey(Event.getKey(GroupTourEventFactory.class), Boolean.class, new Action1<Boolean>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Boolean bool) {
                if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "814ac789642b7dff5ff9c3f57dd647cb", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "814ac789642b7dff5ff9c3f57dd647cb", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).needsRefresh = true;
                ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).roundDown = bool.booleanValue();
                int i = ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).personCount;
                ((NumRoomModel) NumRoomPresenter.this.getView().getModel()).roomCount = NumRoomPresenter.computeRoomCount(NumRoomPresenter.this, bool.booleanValue(), i);
            }
        });
    }

    /**
     * Lets the order-result subscriber check whether the room type has already been handled.
     */
    public static boolean isRoomTypeLoaded(NumRoomPresenter numRoomPresenter) {
        return numRoomPresenter.roomTypeLoaded;
    }

    /**
     * Marks the room type as handled and returns true; the flag becomes true whatever is passed,
     * and the only caller in this class passes true.
     */
    public static boolean setRoomTypeLoaded(NumRoomPresenter numRoomPresenter, boolean loaded) {
        numRoomPresenter.roomTypeLoaded = true;
        return true;
    }

    // Rooms needed for the given number of people: rounded down (at least one) or rounded up.
    public static int computeRoomCount(NumRoomPresenter numRoomPresenter, boolean roundDown, int personCount) {
        // When patched, the boolean is boxed as a Byte of 1 or 0 for the dispatch and the
        // dispatched Integer is unboxed as the result.
        if (PatchProxy.isSupport(new Object[]{new Byte(roundDown ? (byte) 1 : 0), new Integer(personCount)}, numRoomPresenter, changeQuickRedirect, false, "1cda8b846365e18a98dabcd0bf2047a0", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Byte(roundDown ? (byte) 1 : 0), new Integer(personCount)}, numRoomPresenter, changeQuickRedirect, false, "1cda8b846365e18a98dabcd0bf2047a0", new Class[]{Boolean.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (roundDown) {
            // Rounding down divides in double and floors, and a result of 0 is raised to 1.
            // Example at 2 per room: 1 person gives floor(0.5)=0, returned as 1; 5 people give 2.
            int floor = (int) Math.floor(((double) personCount) / ((double) ((NumRoomModel) numRoomPresenter.getView().getModel()).peoplePerRoom));
            return floor == 0 ? 1 : floor;
        } else {
            // Rounding up: 5 people at 2 per room gives ceil(2.5)=3, and 1 person gives 1. This
            // branch has no minimum of one room, so a personCount of 0 yields 0.
            return (int) Math.ceil(((double) personCount) / ((double) ((NumRoomModel) numRoomPresenter.getView().getModel()).peoplePerRoom));
        }
    }
}
