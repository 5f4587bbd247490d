/*
 * Keeps the adult-count block's model in step with order data and price-stock events, and turns
 * counter actions into keyed events and toasts. setBlock wires three subscriptions. The first
 * complete order result seeds the label, the default count and maxCount. Refresh events reset
 * maxCount and priceIndex. Price-stock beans reach onPriceStockChanged through
 * PriceStocksCallback, which recomputes the limits and may clamp stepCount. Changes to the adult
 * count are broadcast under the GroupTourBaseEvent key. All state lives in the view's
 * AdultCountModel, read through getView().getModel(), so a view must be attached before any event
 * arrives. Each method first lets PatchProxy run a registered patch in place of its body.
 */
package com.meituan.android.travel.buy.grouptour.block.count.adultcount;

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
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel;
import com.meituan.android.travel.utils.CollectionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class AdultCountPresenter extends BasePresenter<AdultCountView> {
    /**
     * Patch hook handed to PatchProxy at the top of each method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes true only once a complete order result with a non-empty item list has been applied.
     * After that, later order results no longer reset the label and counts to their defaults. With
     * an empty list it stays false, so the next result is tried again.
     */
    private boolean itemsLoaded;

    public AdultCountPresenter(Context context, AdultCountView view) {
        super(context, view);
        // When a patch is registered on changeQuickRedirect, the dispatched body runs instead, and
        // itemsLoaded then keeps its default of false.
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "ab2e7f5e30615e669f1872126e0ea937", 6917529027641081856L, new Class[]{Context.class, AdultCountView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "ab2e7f5e30615e669f1872126e0ea937", new Class[]{Context.class, AdultCountView.class}, Void.TYPE);
        } else {
            this.itemsLoaded = false;
        }
    }

    /**
     * Attaches the block, then registers the three listeners. Each of them writes into the model
     * of the view returned by getView().
     */
    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "5300bc9add1005e0e7977f5bc8053059", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "5300bc9add1005e0e7977f5bc8053059", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        subscribeType(GroupTourOrderModel.OrderResult2.class, new Action1<GroupTourOrderModel.OrderResult2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(GroupTourOrderModel.OrderResult2 orderResult) {
                if (PatchProxy.isSupport(new Object[]{orderResult}, this, changeQuickRedirect, false, "638d3deec3230214b937da0078306224", 4611686018427387904L, new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderResult}, this, changeQuickRedirect, false, "638d3deec3230214b937da0078306224", new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE);
                } else if (orderResult != null && orderResult.isComplete() && !AdultCountPresenter.this.itemsLoaded) {
                    GroupTourPriceStockBean groupTourPriceStockBean = orderResult.priceStock;
                    // A missing priceStock leaves quantity and childCount as they were. quantity
                    // is later compared with 2 in onPriceStockChanged to choose how stepCount is
                    // clamped.
                    if (groupTourPriceStockBean != null) {
                        ((AdultCountModel) AdultCountPresenter.this.getView().getModel()).quantity = groupTourPriceStockBean.getTravelType();
                        ((AdultCountModel) AdultCountPresenter.this.getView().getModel()).childCount = ((AdultCountModel) AdultCountPresenter.this.getView().getModel()).isCompatible(((AdultCountModel) AdultCountPresenter.this.getView().getModel()).quantity, 2);
                    }
                    GroupTourOrderModelBean groupTourOrderModelBean = orderResult.orderBean;
                    // Only a non-empty item list enables the block and marks the items as loaded.
                    if (groupTourOrderModelBean != null && !CollectionUtil.isEmpty(groupTourOrderModelBean.getItems())) {
                        ((AdultCountModel) AdultCountPresenter.this.getView().getModel()).enabled = true;
                        for (GroupTourOrderModelBean.ItemsBean itemsBean : groupTourOrderModelBean.getItems()) {
                            // Keys are compared with TextUtils.equals, so a null key matches
                            // neither branch. If several items share a key, the last one processed
                            // wins.
                            if (TextUtils.equals("adultQuantity", itemsBean.getKey())) {
                                ((AdultCountModel) AdultCountPresenter.this.getView().getModel()).label = itemsBean.getLabel();
                                ((AdultCountModel) AdultCountPresenter.this.getView().getModel()).adultCount = itemsBean.getDefaults();
                                ((AdultCountModel) AdultCountPresenter.this.getView().getModel()).stepCount = itemsBean.getDefaults();
                                // The default becomes both adultCount and the editable stepCount,
                                // and it is broadcast at once so listeners start from the same
                                // count.
                                AdultCountPresenter.this.postKeyedEvent(Event.getKey(GroupTourBaseEvent.class), Integer.valueOf(((AdultCountModel) AdultCountPresenter.this.getView().getModel()).stepCount));
                            } else if (TextUtils.equals("childQuantity", itemsBean.getKey())) {
                                ((AdultCountModel) AdultCountPresenter.this.getView().getModel()).maxCount = itemsBean.getDefaults();
                            }
                        }
                        AdultCountPresenter.this.itemsLoaded = true;
                    }
                }
            }
        });
        // Sets enabled so the view pushes the model on its next onViewReady. The Integer payload
        // is unboxed, so it must not be null. It becomes maxCount, and priceIndex is recomputed
        // from it; for example, minCount 6 and a payload of 2 give priceIndex 4.
        subscribeKey(Event.getKey(GroupTourRefreshEvent.class), Integer.class, new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Integer num) {
                if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "0fc8af669822e17e0ab77aea4d10e100", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "0fc8af669822e17e0ab77aea4d10e100", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                ((AdultCountModel) AdultCountPresenter.this.getView().getModel()).enabled = true;
                ((AdultCountModel) AdultCountPresenter.this.getView().getModel()).maxCount = num.intValue();
                ((AdultCountModel) AdultCountPresenter.this.getView().getModel()).priceIndex = ((AdultCountModel) AdultCountPresenter.this.getView().getModel()).minCount - num.intValue();
            }
        });
        // Price-stock beans posted under the GroupTourEventUtil key go through
        // PriceStocksCallback, which casts each one and forwards it to onPriceStockChanged.
        subscribeKey(Event.getKey(GroupTourEventUtil.class), GroupTourPriceStockBean.PriceStocksBean.class, PriceStocksCallback.create(this));
    }

    /**
     * Applies one price-stock bean to the model. It stores the bean and derives required and
     * minCount from it. selectedCount becomes the adult price, or 0 when the bean or its price is
     * null. selected is true unless the bean carries a rule, in which case the rule's adult
     * support decides. A null bean is passed to isLowStock and getMaxBuyCount as is.
     */
    public static void onPriceStockChanged(AdultCountPresenter adultCountPresenter, GroupTourPriceStockBean.PriceStocksBean priceStocksBean) {
        if (PatchProxy.isSupport(new Object[]{adultCountPresenter, priceStocksBean}, null, changeQuickRedirect, true, "effee78dcf5ae6ea4a47b016760629df", 4611686018427387904L, new Class[]{AdultCountPresenter.class, GroupTourPriceStockBean.PriceStocksBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adultCountPresenter, priceStocksBean}, null, changeQuickRedirect, true, "effee78dcf5ae6ea4a47b016760629df", new Class[]{AdultCountPresenter.class, GroupTourPriceStockBean.PriceStocksBean.class}, Void.TYPE);
            return;
        }
        ((AdultCountModel) adultCountPresenter.getView().getModel()).enabled = true;
        ((AdultCountModel) adultCountPresenter.getView().getModel()).priceStock = priceStocksBean;
        ((AdultCountModel) adultCountPresenter.getView().getModel()).required = ((AdultCountModel) adultCountPresenter.getView().getModel()).isLowStock(priceStocksBean);
        ((AdultCountModel) adultCountPresenter.getView().getModel()).minCount = ((AdultCountModel) adultCountPresenter.getView().getModel()).getMaxBuyCount(priceStocksBean);
        ((AdultCountModel) adultCountPresenter.getView().getModel()).selectedCount = (priceStocksBean == null || priceStocksBean.getPrice() == null) ? 0 : priceStocksBean.getPrice().getAdult();
        ((AdultCountModel) adultCountPresenter.getView().getModel()).selected = true;
        if (priceStocksBean != null && priceStocksBean.getRule() != null) {
            ((AdultCountModel) adultCountPresenter.getView().getModel()).selected = priceStocksBean.getRule().isSupportAdult();
        }
        // i is the combined count that gets tested against minCount. i2 starts as the unchanged
        // stepCount and is the value broadcast at the end.
        int i = ((AdultCountModel) adultCountPresenter.getView().getModel()).stepCount + ((AdultCountModel) adultCountPresenter.getView().getModel()).maxCount;
        int i2 = ((AdultCountModel) adultCountPresenter.getView().getModel()).stepCount;
        // Clamp the adult count when adults and children together exceed the available stock.
        if (i > ((AdultCountModel) adultCountPresenter.getView().getModel()).minCount) {
            // For quantity 2 no toast is shown, and the adult count becomes whatever minCount
            // leaves after maxCount, floored at 0. For example, stepCount 5, maxCount 1 and
            // minCount 4 give i = 6 > 4, so i2 = 3. With maxCount 4, i2 = 0.
            if (((AdultCountModel) adultCountPresenter.getView().getModel()).quantity == 2) {
                i2 = ((AdultCountModel) adultCountPresenter.getView().getModel()).maxCount < ((AdultCountModel) adultCountPresenter.getView().getModel()).minCount ? ((AdultCountModel) adultCountPresenter.getView().getModel()).minCount - ((AdultCountModel) adultCountPresenter.getView().getModel()).maxCount : 0;
            } else {
                // For any other quantity, an out-of-stock toast is shown and stepCount is capped
                // at minCount. The numbers 5, 1 and 4 give i2 = 4. With stepCount 3, maxCount 2
                // and minCount 4, the sum 5 still exceeds 4, but i2 stays 3.
                adultCountPresenter.postEvent(new KeyEvent2(adultCountPresenter.getContext().getString(R.string.trip_travel__travel_buy_order_quantity_out_of_stock_toast2)));
                i2 = ((AdultCountModel) adultCountPresenter.getView().getModel()).stepCount >= ((AdultCountModel) adultCountPresenter.getView().getModel()).minCount ? ((AdultCountModel) adultCountPresenter.getView().getModel()).minCount : ((AdultCountModel) adultCountPresenter.getView().getModel()).stepCount;
            }
            // Pushes i2 into the counter widget before the model's stepCount is overwritten. If a
            // patch is registered on the view's hook, the call goes through it instead.
            AdultCountView adultCountView = adultCountPresenter.getView();
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i2)}, adultCountView, AdultCountView.changeQuickRedirect, false, "795a6ae9b6094df56318a80df9351e3d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i2)}, adultCountView, AdultCountView.changeQuickRedirect, false, "795a6ae9b6094df56318a80df9351e3d", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                adultCountView.countView.setCurrentCount(i2);
            }
            ((AdultCountModel) adultCountPresenter.getView().getModel()).stepCount = i2;
        }
        ((AdultCountModel) adultCountPresenter.getView().getModel()).priceIndex = ((AdultCountModel) adultCountPresenter.getView().getModel()).minCount - ((AdultCountModel) adultCountPresenter.getView().getModel()).maxCount;
        // i2 is broadcast even when no clamping took place, so every price-stock change
        // republishes the current adult count. The priceIndex set just above is minCount minus
        // maxCount; for example, 4 and 1 give 3.
        adultCountPresenter.postKeyedEvent(Event.getKey(GroupTourBaseEvent.class), Integer.valueOf(i2));
    }

    /**
     * Handles the actions the view sends. A CountChangeAction value is rebroadcast under the
     * GroupTourBaseEvent key, like the other count changes. CountSelectAction and CountValueAction
     * post a KeyEvent2 toast built from the out_of_max and out_of_min strings, formatted with the
     * action's value. A null argument and any other type are ignored.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9e37c9e3b80235074d9c78f7cd6e3f1e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9e37c9e3b80235074d9c78f7cd6e3f1e", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            // The three checks are separate ifs, not an else-if chain, so each type test runs on
            // every call.
            if (obj instanceof CountChangeAction) {
                postKeyedEvent(Event.getKey(GroupTourBaseEvent.class), ((CountChangeAction) obj).value);
            }
            if (obj instanceof CountSelectAction) {
                postEvent(new KeyEvent2(getContext().getString(R.string.trip_travel__travel_buy_order_out_of_max, ((CountSelectAction) obj).value)));
            }
            if (obj instanceof CountValueAction) {
                postEvent(new KeyEvent2(getContext().getString(R.string.trip_travel__travel_buy_order_out_of_min, ((CountValueAction) obj).value)));
            }
        }
    }
}
