/*
 * Base model that loads an order state result from a stream supplied by a subclass and publishes
 * it as model data. A subclass implements getStateObservable; the final loadData asks for it,
 * subscribes, and hands each emitted OrderStateConfirmResponseData to setData. Errors and
 * completion are ignored, so a failed load leaves the earlier data in place, and a null stream
 * means nothing loads.
 */
package com.meituan.android.travel.buy.common.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public abstract class OrderStateModel extends RipperModel
{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * super must run first, as Java requires; the PatchProxy check after it only adds a dispatched
     * call when a redirect is reported and otherwise does nothing more.
     */
    public OrderStateModel(String id, RipperBlock host)
    {
        super(id, host);
        if (PatchProxy.isSupport(new Object[] {
                id, host
        }, this, changeQuickRedirect, false, "0fc0f2f4728232e536b11551f8f2c41d", 6917529027641081856L, new Class[] {
                java.lang.String.class, com.meituan.android.hplus.ripper.block.RipperBlock.class
        }, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[] {
                    id, host
            }, this, changeQuickRedirect, false, "0fc0f2f4728232e536b11551f8f2c41d", new Class[] {
                    java.lang.String.class, com.meituan.android.hplus.ripper.block.RipperBlock.class
            }, Void.TYPE);
        }
    }

    /**
     * Return the stream to subscribe to on each loadData call, or null to skip loading; a fresh
     * subscription is made on every call.
     */
    public abstract Observable<OrderStateConfirmResponseData> getStateObservable();

    /**
     * Final, so subclasses change only the stream and not how results reach setData.
     */
    @Override
    public final void loadData()
    {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee33a521cba2c895b124f56af848c3b1", 4611686018427387904L, new Class[0], Void.TYPE))
        {
            Observable<OrderStateConfirmResponseData> observable = getStateObservable();
            if (observable != null)
            {
                observable.subscribe(new Subscriber<OrderStateConfirmResponseData>()
                {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCompleted()
                    {
                    }

                    // The error is swallowed: setData is not called, so observers keep whatever
                    // data they had.
                    @Override
                    public void onError(Throwable e)
                    {
                    }

                    @Override
                    public void onNext(OrderStateConfirmResponseData result)
                    {
                        if (!PatchProxy.isSupport(new Object[] {
                                result
                        }, this, changeQuickRedirect, false, "74ce2a12f3133a863f14b512bedafedf", 4611686018427387904L, new Class[] {
                                com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData.class
                        }, Void.TYPE))
                        {
                            // Each emission replaces the model data; a stream that emits twice
                            // yields two setData calls.
                            setData(result);
                        } else
                        {
                            PatchProxy.accessDispatch(new Object[] {
                                    result
                            }, this, changeQuickRedirect, false, "74ce2a12f3133a863f14b512bedafedf", new Class[] {
                                    com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData.class
                            }, Void.TYPE);
                        }
                    }

                });
            }
        } else
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee33a521cba2c895b124f56af848c3b1", new Class[0], Void.TYPE);
        }
    }

}
