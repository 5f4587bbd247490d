/*
 * Requests a purchase limit validation for a deal and publishes the answer as model data.
 * createArguments packs the deal id, count, travel date, contact, visitors and price stock type
 * into a Bundle; onLoad reads it into one reused request object and then calls
 * validatePurchaseLimit, which sends a request only when shouldValidate accepts the data.
 * requestPurchaseLimit adds the account's user id and token, subscribes to the call, and passes
 * the response to setData, or null on error. The Context is held weakly, and nothing is sent once
 * it is gone.
 */
package com.meituan.android.travel.buy.common.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitRequestData;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import rx.Observable;
import rx.Subscriber;

public final class VisitorLimitModel extends RipperModel
{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and refilled by each readArguments call, so it holds the
     * latest load's values except a travel date the new Bundle leaves out.
     */
    private VisitorContactsBuyLimitRequestData requestData;
    /**
     * Weak so this model does not keep the Context alive; requestPurchaseLimit gives up once it
     * has been collected.
     */
    private WeakReference<Context> contextRef;
    /**
     * Starts false and changes only when a Bundle carries the key.
     */
    private boolean priceStockType;

    public VisitorLimitModel(String id, Context context, RipperBlock host)
    {
        super(id, host);
        // When PatchProxy.isSupport reports a redirect, the body is skipped and the call goes
        // through PatchProxy.accessDispatch; the later methods that check it follow the same
        // split.
        if (!PatchProxy.isSupport(new Object[] {
                id, context, host
        }, this, changeQuickRedirect, false, "23df56218d05599fc2ff94d870edc065", 6917529027641081856L, new Class[] {
                java.lang.String.class, android.content.Context.class, com.meituan.android.hplus.ripper.block.RipperBlock.class
        }, Void.TYPE))
        {
            contextRef = new WeakReference<>(context);
            requestData = new VisitorContactsBuyLimitRequestData();
            priceStockType = false;
        } else
        {
            PatchProxy.accessDispatch(new Object[] {
                    id, context, host
            }, this, changeQuickRedirect, false, "23df56218d05599fc2ff94d870edc065", new Class[] {
                    java.lang.String.class, android.content.Context.class, com.meituan.android.hplus.ripper.block.RipperBlock.class
            }, Void.TYPE);
        }
    }

    /**
     * readArguments must come first so validatePurchaseLimit checks the new deal, date and
     * visitors rather than the previous load's.
     */
    @Override
    public final void onLoad(Bundle arguments)
    {
        if (!PatchProxy.isSupport(new Object[] {
                arguments
        }, this, changeQuickRedirect, false, "5a57b2f141d0fac4287c8aa9744e6bca", 4611686018427387904L, new Class[] {
                android.os.Bundle.class
        }, Void.TYPE))
        {
            readArguments(arguments);
            validatePurchaseLimit();
        } else
        {
            PatchProxy.accessDispatch(new Object[] {
                    arguments
            }, this, changeQuickRedirect, false, "5a57b2f141d0fac4287c8aa9744e6bca", new Class[] {
                    android.os.Bundle.class
            }, Void.TYPE);
        }
    }

    /**
     * A null Bundle changes nothing, so validation then runs on the previous values.
     */
    private void readArguments(Bundle arguments)
    {
        if (!PatchProxy.isSupport(new Object[] {
                arguments
        }, this, changeQuickRedirect, false, "6137eb97dd5a46cb11c18669e9ba9fe9", 4611686018427387904L, new Class[] {
                android.os.Bundle.class
        }, Void.TYPE))
        {
            if (arguments != null)
            {
                // A missing dealId or count reads as 0; dealId 0 makes shouldValidate refuse, so
                // no request goes out.
                requestData.dealId = arguments.getLong("dealId", 0L);
                requestData.quantity = arguments.getInt("count", 0);
                // Optional keys are read only when present; createArguments omits them when they
                // are empty or null. An absent travelDate or priceStockType keeps the earlier
                // value, while absent contacts or visitors are cleared.
                if (arguments.containsKey("travelDate"))
                {
                    requestData.travelDate = arguments.getString("travelDate");
                }
                if (arguments.containsKey("contacts"))
                {
                    requestData.contactPerson = (VisitorContactsBuyLimitRequestData.CommonVisitorInfo) arguments.getParcelable("contacts");
                } else
                {
                    requestData.contactPerson = null;
                }
                if (arguments.containsKey("visitors"))
                {
                    requestData.visitors = arguments.getParcelableArrayList("visitors");
                } else
                {
                    requestData.visitors = null;
                }
                // createArguments always writes this key, so Bundles built there always replace
                // the field.
                if (arguments.containsKey("priceStockType"))
                {
                    priceStockType = arguments.getBoolean("priceStockType", false);
                }
            }
        } else
        {
            PatchProxy.accessDispatch(new Object[] {
                    arguments
            }, this, changeQuickRedirect, false, "6137eb97dd5a46cb11c18669e9ba9fe9", new Class[] {
                    android.os.Bundle.class
            }, Void.TYPE);
        }
    }

    /**
     * Public so a caller can re-check the current request data without passing new arguments.
     */
    public final void validatePurchaseLimit()
    {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1249af4a254c0e9833fe762e15db32ec", 4611686018427387904L, new Class[0], Void.TYPE))
        {
            if (shouldValidate(priceStockType))
            {
                requestPurchaseLimit();
            }
        } else
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1249af4a254c0e9833fe762e15db32ec", new Class[0], Void.TYPE);
        }
    }

    /**
     * The parameter shadows the field of the same name; validatePurchaseLimit passes the field.
     * Example: dealId 42 with priceStockType false passes even with no date; with priceStockType
     * true and an empty travelDate it fails and no request is sent; dealId 0 always fails.
     */
    private boolean shouldValidate(boolean priceStockType)
    {
        boolean result = false;
        if (!PatchProxy.isSupport(new Object[] {
                new Byte((byte)(priceStockType ? 1 : 0))
        }, this, changeQuickRedirect, false, "7a176854e1b81ce8b70a69377885d293", 4611686018427387904L, new Class[] {
                Boolean.TYPE
        }, Boolean.TYPE))
        {
            // a travel date is only required when the price stock is date based
            if (requestData != null
                    && requestData.dealId > 0L
                    && (!priceStockType || !TextUtils.isEmpty(requestData.travelDate)))
            {
                result = true;
            }
        } else
        {
            // A redirected call returns a boxed Boolean, unboxed here.
            result = ((Boolean) PatchProxy.accessDispatch(new Object[] {
                    new Byte((byte)(priceStockType ? 1 : 0))
            }, this, changeQuickRedirect, false, "7a176854e1b81ce8b70a69377885d293", new Class[] {
                    Boolean.TYPE
            }, Boolean.TYPE)).booleanValue();
        }
        return result;
    }

    /**
     * Has no PatchProxy check of its own and is reached only through validatePurchaseLimit.
     */
    private void requestPurchaseLimit()
    {
        Context context = null;
        if (contextRef != null)
        {
            context = contextRef.get();
        }
        // With the Context collected the method returns without calling setData, so observers keep
        // their earlier data.
        if (context != null)
        {
            String user;
            String token;
            PassportAccount passportAccount = PassportManager.getAccount(context);
            // Without an account the request still goes out, with an empty user id and a null
            // token.
            user = "";
            token = null;
            if (passportAccount != null)
            {
                user = passportAccount.getUserId(context);
                token = passportAccount.getToken(context);
            }
            String relativePath = "trade/ticket/user/purchase_limit/validate";
            // substring(6) removes exactly the six characters of "/meilv", then one leading
            // separator is removed; this literal matches neither prefix, so it passes on
            // unchanged.
            if (relativePath.startsWith("/meilv"))
            {
                relativePath = relativePath.substring(6);
            }
            if (relativePath.startsWith(File.separator))
            {
                relativePath = relativePath.substring(1);
            }
            String path = TravelUrlUtils.toLvyouPath(relativePath);
            // The normalized path is used only to build the POST headers; user, token, the "mt"
            // and "android" literals and the shared requestData go to the call itself.
            Observable<VisitorContactsBuyLimitResponseData> observable = TravelTicketRetrofit.getVisitorContactsLimitInfo2(HeaderMapUtils.fetchHeaders("POST", path), user, token, "mt", "android", requestData);
            // A null Observable ends the method with no setData call.
            if (observable == null)
            {
                return;
            } else
            {
                observable.subscribe(new Subscriber<VisitorContactsBuyLimitResponseData>()
                {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        if (!PatchProxy.isSupport(new Object[] {
                                e
                        }, this, changeQuickRedirect, false, "da684f8536c051e7ac97bbe1c481cad9", 4611686018427387904L, new Class[] {
                                java.lang.Throwable.class
                        }, Void.TYPE))
                        {
                            // A failed request publishes null, so consumers of this model's data
                            // must treat null as no result.
                            setData(null);
                        } else
                        {
                            PatchProxy.accessDispatch(new Object[] {
                                    e
                            }, this, changeQuickRedirect, false, "da684f8536c051e7ac97bbe1c481cad9", new Class[] {
                                    java.lang.Throwable.class
                            }, Void.TYPE);
                        }
                    }

                    @Override
                    public void onNext(VisitorContactsBuyLimitResponseData result)
                    {
                        if (!PatchProxy.isSupport(new Object[] {
                                result
                        }, this, changeQuickRedirect, false, "87c82094c791de811cacdf3c45268d38", 4611686018427387904L, new Class[] {
                                com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData.class
                        }, Void.TYPE))
                        {
                            // A successful response replaces the model data.
                            setData(result);
                        } else
                        {
                            PatchProxy.accessDispatch(new Object[] {
                                    result
                            }, this, changeQuickRedirect, false, "87c82094c791de811cacdf3c45268d38", new Class[] {
                                    com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData.class
                            }, Void.TYPE);
                        }
                    }

                });
            }
        } else
        {
            return;
        }
    }

    /**
     * Builds the Bundle that onLoad passes to readArguments, using the same keys. Example: dealId
     * 42, priceStockType true, travelDate "", count 2, null contacts and an empty list give a
     * Bundle with only dealId, count and priceStockType; readArguments then keeps the earlier
     * travel date and clears contact and visitors, and if that earlier date is empty no request is
     * sent.
     */
    public static Bundle createArguments(long dealId, boolean priceStockType, String travelDate, int count, VisitorContactsBuyLimitRequestData.CommonVisitorInfo contacts, ArrayList<VisitorContactsBuyLimitRequestData.CommonVisitorInfo> visitors)
    {
        Bundle result = null;
        // Passes null in place of an instance because the method is static.
        if (PatchProxy.isSupport(new Object[] {
                new Long(dealId), new Byte((byte)(priceStockType ? 1 : 0)), travelDate, Integer.valueOf(count), contacts, visitors
        }, null, changeQuickRedirect, true, "68c94a17be62f684e33c82ff595f462a", 4611686018427387904L, new Class[] {
                Long.TYPE, Boolean.TYPE, String.class, Integer.TYPE, com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitRequestData.CommonVisitorInfo.class, java.util.ArrayList.class
        }, Bundle.class))
        {
            result = (Bundle) PatchProxy.accessDispatch(new Object[] {
                    new Long(dealId), new Byte((byte)(priceStockType ? 1 : 0)), travelDate, Integer.valueOf(count), contacts, visitors
            }, null, changeQuickRedirect, true, "68c94a17be62f684e33c82ff595f462a", new Class[] {
                    Long.TYPE, Boolean.TYPE, String.class, Integer.TYPE, com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitRequestData.CommonVisitorInfo.class, java.util.ArrayList.class
            }, Bundle.class);
        } else
        {
            result = new Bundle();
            result.putLong("dealId", dealId);
            if (!TextUtils.isEmpty(travelDate))
            {
                result.putString("travelDate", travelDate);
            }
            // count is written as given, even 0 or negative; nothing here clamps it.
            result.putInt("count", count);
            if (contacts != null)
            {
                result.putParcelable("contacts", contacts);
            }
            // An empty visitor list is left out, which readArguments turns into null visitors.
            if (!TravelCompatUtils.isCollectionEmpty((Collection) visitors))
            {
                result.putParcelableArrayList("visitors", visitors);
            }
            result.putBoolean("priceStockType", priceStockType);
        }
        return result;
    }
}
