/*
 * Keeps the child-count model in step with order data, stock data and adult-count changes, and
 * reacts to actions sent from ChildCountView. setBlock registers three subscribers. The first
 * complete order result with items seeds labels, hints and default counts once. Price-stock
 * payloads go through PriceStocksHandler to applyPriceStocks, which recomputes limits and may
 * clamp the child count, and an Integer step count updates stepCount and priceIndex. The handlers
 * that change limits or labels set the model's enabled flag, which ChildCountView reads to decide
 * whether to push the model into its count widget.
 */
package com.meituan.android.travel.buy.grouptour.block.count.childcount;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.event.KeyEvent2;
import com.meituan.android.travel.buy.grouptour.action.CountChangeAction;
import com.meituan.android.travel.buy.grouptour.action.CountSelectAction;
import com.meituan.android.travel.buy.grouptour.action.CountValueAction;
import com.meituan.android.travel.buy.grouptour.event.GroupTourBaseEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventUtil;
import com.meituan.android.travel.buy.grouptour.event.GroupTourRefreshEvent;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean.PriceStocksBean;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class ChildCountPresenter extends BasePresenter<ChildCountView> {
    /**
     * Static redirect handle read by PatchProxy.isSupport in this class's guarded methods; each
     * anonymous subscriber and ChildCountView carry their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes true once an order result with a non-empty item list has been applied; after that
     * the order-result subscriber ignores further results. It is read through postModel and set
     * through markDataLoaded.
     */
    private boolean dataLoaded;

    public ChildCountPresenter(Context context, ChildCountView childCountView) {
        super(context, childCountView);
        // Every method here except postModel and markDataLoaded has this shape: if
        // PatchProxy.isSupport reports a redirect, the arguments go to accessDispatch and the
        // normal body is skipped. In that case dataLoaded keeps Java's default, which is also
        // false.
        if (PatchProxy.isSupport(new Object[]{context, childCountView}, this, changeQuickRedirect, false, "0c028a87271fe3487a947bea4da44b18", 6917529027641081856L, new Class[]{Context.class, ChildCountView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, childCountView}, this, changeQuickRedirect, false, "0c028a87271fe3487a947bea4da44b18", new Class[]{Context.class, ChildCountView.class}, Void.TYPE);
        } else {
            this.dataLoaded = false;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "f1ff1452fc2f56c76e796af62d8cc3b5", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "f1ff1452fc2f56c76e796af62d8cc3b5", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // The dataLoaded check comes before anything is read, but the flag is set only after items
        // are found. A complete result without items therefore still writes quantity and
        // childCount and leaves the subscriber open for the next result.
        subscribeType(GroupTourOrderModel.OrderResult2.class, new Action1<GroupTourOrderModel.OrderResult2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(GroupTourOrderModel.OrderResult2 orderResult2) {
                if (!PatchProxy.isSupport(new Object[]{orderResult2}, this, changeQuickRedirect, false, "59d696d839e47710a6d3e974b1dcca5f", 4611686018427387904L, new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE)) {
                    // Initial values are only taken from the first complete result
                    if (orderResult2 != null && orderResult2.isComplete() && !ChildCountPresenter.postModel(ChildCountPresenter.this)) {
                        GroupTourPriceStockBean groupTourPriceStockBean = orderResult2.priceStock;
                        // quantity takes the travel type, and childCount takes the model's
                        // isCompatible result for that quantity and 1. applyPriceStocks later
                        // compares quantity with 2 to choose how the child count is clamped.
                        if (groupTourPriceStockBean != null) {
                            ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).quantity = groupTourPriceStockBean.getTravelType();
                            ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).childCount = ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).isCompatible(((ChildCountModel) ChildCountPresenter.this.getView().getModel()).quantity, 1);
                        }
                        GroupTourOrderModelBean groupTourOrderModelBean = orderResult2.orderBean;
                        // Setting enabled here marks the model so the view pushes it on its next
                        // onViewReady.
                        if (groupTourOrderModelBean != null && !CollectionUtils2.isEmpty(groupTourOrderModelBean.getItems())) {
                            ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).enabled = true;
                            // Items are matched by key and other keys are skipped. The
                            // childQuantity item's defaults seed both adultCount and maxCount, and
                            // the adultQuantity item's defaults become stepCount. If a key appears
                            // twice, the later item wins.
                            for (GroupTourOrderModelBean.ItemsBean itemsBean : groupTourOrderModelBean.getItems()) {
                                if (TextUtils.equals("childQuantity", itemsBean.getKey())) {
                                    ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).label = itemsBean.getLabel();
                                    ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).hintText = itemsBean.getDisplay();
                                    ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).hint = itemsBean.getHint();
                                    ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).adultCount = itemsBean.getDefaults();
                                    ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).maxCount = itemsBean.getDefaults();
                                } else if (TextUtils.equals("adultQuantity", itemsBean.getKey())) {
                                    ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).stepCount = itemsBean.getDefaults();
                                }
                            }
                            ChildCountPresenter.markDataLoaded(ChildCountPresenter.this, true);
                        }
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{orderResult2}, this, changeQuickRedirect, false, "59d696d839e47710a6d3e974b1dcca5f", new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE);
                }
            }
        });
        subscribeKey(Event.getKey(GroupTourEventUtil.class), PriceStocksBean.class, PriceStocksHandler.create(this));
        // Integer payloads keyed under GroupTourBaseEvent set stepCount and recompute priceIndex
        // against the current minCount; for example, minCount 5 and a value of 2 give priceIndex
        // 3. num is unboxed directly, so the payload must not be null.
        subscribeKey(Event.getKey(GroupTourBaseEvent.class), Integer.class, new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Integer num) {
                if (!PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "e0d351a5809ece52e51a6299902c6c04", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).enabled = true;
                    ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).stepCount = num.intValue();
                    ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).priceIndex = ((ChildCountModel) ChildCountPresenter.this.getView().getModel()).minCount - num.intValue();
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "e0d351a5809ece52e51a6299902c6c04", new Class[]{Integer.class}, Void.TYPE);
            }
        });
    }

    /**
     * Handles actions sent by ChildCountView's count listener, and a null argument is ignored. The
     * three checks are separate ifs, each posting its own event.
     */
    @Override
    public final void onEvent(Object obj) {
        String string;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9a229b55ea501a684df81f32c8672674", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9a229b55ea501a684df81f32c8672674", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            // A value chosen in the widget becomes maxCount and is broadcast as a refresh event
            // carrying the same number.
            if (obj instanceof CountValueAction) {
                CountValueAction countValueAction = (CountValueAction) obj;
                ((ChildCountModel) getView().getModel()).maxCount = countValueAction.value.intValue();
                postKeyedEvent(Event.getKey(GroupTourRefreshEvent.class), Integer.valueOf(countValueAction.value.intValue()));
            }
            // CountSelectAction comes from onIncrease and CountChangeAction from onDecrease. Each
            // formats its value into a string resource (out_of_max or out_of_min) and posts it as
            // a KeyEvent2.
            if (obj instanceof CountSelectAction) {
                string = getContext().getString(R.string.trip_travel__travel_buy_order_out_of_max, new Object[]{((CountSelectAction) obj).value});
                postEvent(new KeyEvent2(string));
            }
            if (obj instanceof CountChangeAction) {
                string = getContext().getString(R.string.trip_travel__travel_buy_order_out_of_min, new Object[]{((CountChangeAction) obj).value});
                postEvent(new KeyEvent2(string));
            }
        }
    }

    /**
     * Returns dataLoaded; the order-result subscriber calls it to skip results after the first one
     * that had items.
     */
    public static boolean postModel(ChildCountPresenter childCountPresenter) {
        return childCountPresenter.dataLoaded;
    }

    /**
     * Sets dataLoaded to true and always returns true.
     */
    public static boolean markDataLoaded(ChildCountPresenter childCountPresenter, boolean z) {
        childCountPresenter.dataLoaded = true;
        return true;
    }

    /**
     * Applies one price-stock entry to the model. It stores the entry, derives required and
     * minCount through the model's isLowStock and getMaxBuyCount, and reads the child price count
     * and child-support flag. It then checks the child count against minCount, clamping it when
     * needed, and always ends by recomputing priceIndex and posting a refresh.
     */
    public static void applyPriceStocks(ChildCountPresenter childCountPresenter, PriceStocksBean priceStocksBean) {
        if (PatchProxy.isSupport(new Object[]{childCountPresenter, priceStocksBean}, null, changeQuickRedirect, true, "6ceea05b27d24b7b2f554d7d09a14ec8", 4611686018427387904L, new Class[]{ChildCountPresenter.class, PriceStocksBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{childCountPresenter, priceStocksBean}, null, changeQuickRedirect, true, "6ceea05b27d24b7b2f554d7d09a14ec8", new Class[]{ChildCountPresenter.class, PriceStocksBean.class}, Void.TYPE);
            return;
        }
        ((ChildCountModel) childCountPresenter.getView().getModel()).enabled = true;
        ((ChildCountModel) childCountPresenter.getView().getModel()).priceStock = priceStocksBean;
        ((ChildCountModel) childCountPresenter.getView().getModel()).required = ((ChildCountModel) childCountPresenter.getView().getModel()).isLowStock(priceStocksBean);
        if (priceStocksBean == null || priceStocksBean.getPrice() == null) {
            ((ChildCountModel) childCountPresenter.getView().getModel()).selectedCount = 0;
        } else {
            ((ChildCountModel) childCountPresenter.getView().getModel()).selectedCount = priceStocksBean.getPrice().getChild();
        }
        ((ChildCountModel) childCountPresenter.getView().getModel()).minCount = ((ChildCountModel) childCountPresenter.getView().getModel()).getMaxBuyCount(priceStocksBean);
        ((ChildCountModel) childCountPresenter.getView().getModel()).selected = false;
        // selected is reset to false first, so an entry without a rule never keeps the previous
        // entry's value.
        if (!(priceStocksBean == null || priceStocksBean.getRule() == null)) {
            ((ChildCountModel) childCountPresenter.getView().getModel()).selected = priceStocksBean.getRule().isSupportChild();
        }
        // i2 is stepCount plus the current maxCount and is compared with minCount below. i starts
        // as maxCount, so when no clamping happens the refresh carries maxCount unchanged.
        int i2 = ((ChildCountModel) childCountPresenter.getView().getModel()).stepCount + ((ChildCountModel) childCountPresenter.getView().getModel()).maxCount;
        int i = ((ChildCountModel) childCountPresenter.getView().getModel()).maxCount;
        // Adults plus children exceed the available stock: clamp the child count
        if (i2 > ((ChildCountModel) childCountPresenter.getView().getModel()).minCount) {
            // Worked case with stepCount 2, maxCount 3 and minCount 4: i2 is 5, which is above 4.
            // With quantity 2, a message is posted and i becomes the smaller of maxCount and
            // minCount, here 3. Otherwise, since stepCount 2 is below 4, i becomes 4 − 2 = 2; had
            // stepCount been 4 or more, i would be 0.
            if (((ChildCountModel) childCountPresenter.getView().getModel()).quantity == 2) {
                String string = childCountPresenter.getContext().getString(R.string.trip_travel__travel_buy_order_quantity_out_of_stock_toast2);
                childCountPresenter.postEvent(new KeyEvent2(string));
                if (((ChildCountModel) childCountPresenter.getView().getModel()).maxCount >= ((ChildCountModel) childCountPresenter.getView().getModel()).minCount) {
                    i = ((ChildCountModel) childCountPresenter.getView().getModel()).minCount;
                } else {
                    i = ((ChildCountModel) childCountPresenter.getView().getModel()).maxCount;
                }
            } else if (((ChildCountModel) childCountPresenter.getView().getModel()).stepCount < ((ChildCountModel) childCountPresenter.getView().getModel()).minCount) {
                i = ((ChildCountModel) childCountPresenter.getView().getModel()).minCount - ((ChildCountModel) childCountPresenter.getView().getModel()).stepCount;
            } else {
                i = 0;
            }
            // setCurrentCount goes through the same PatchProxy check, against ChildCountView's own
            // changeQuickRedirect.
            ChildCountView view = childCountPresenter.getView();
            // countView is assigned in ChildCountView.createView, so this path expects the view to
            // have been created. Afterwards both the widget and maxCount hold i.
            int i3 = i;
            if (!PatchProxy.isSupport(new Object[]{new Integer(i3)}, view, ChildCountView.changeQuickRedirect, false, "aae2d437a2034515ea99fd5b6c65dc08", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                view.countView.setCurrentCount(i);
            } else {
                PatchProxy.accessDispatch(new Object[]{new Integer(i3)}, view, ChildCountView.changeQuickRedirect, false, "aae2d437a2034515ea99fd5b6c65dc08", new Class[]{Integer.TYPE}, Void.TYPE);
            }
            ((ChildCountModel) childCountPresenter.getView().getModel()).maxCount = i;
        }
        ((ChildCountModel) childCountPresenter.getView().getModel()).priceIndex = ((ChildCountModel) childCountPresenter.getView().getModel()).minCount - ((ChildCountModel) childCountPresenter.getView().getModel()).stepCount;
        // Posted on every call, clamped or not, carrying the value maxCount now holds. priceIndex
        // above is minCount minus stepCount regardless of clamping, e.g. 4 − 2 = 2.
        childCountPresenter.postKeyedEvent(Event.getKey(GroupTourRefreshEvent.class), Integer.valueOf(i));
    }
}
