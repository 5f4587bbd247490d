/*
 * Checks whether the current user has an unpaid order for one deal and publishes the answer as an
 * UnpayOrder. Each loadData call reads the user id and token from the Passport for the stored
 * context, keeps them in fields, and queries the unpaid-order path with them and dealId. The
 * static handlers turn the outcome into data, and each of them stores a non-null UnpayOrder when
 * it is not redirected.
 */
package com.meituan.android.travel.buy.ticket.model;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.data.UnpayOrder;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.utils.LoginUtils;
import com.meituan.hotel.android.compat.passport.Passport;
import com.meituan.hotel.android.compat.passport.PassportProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

public class UnpayOrderModel extends RipperModel<UnpayOrder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only by loadData to look up the Passport. A null context leads to an empty user id and
     * a null token.
     */
    private Context context;
    /**
     * Empty after construction. Once a caller sets it to non-empty text, onUnpayOrderLoaded writes
     * that text over the errorMessage of every non-null response.
     */
    public String fallbackErrorMessage;
    private long dealId;
    /**
     * userId and token start as empty strings. Every loadData call overwrites them with newly read
     * credentials.
     */
    private String userId;
    private String token;

    public static void onUnpayOrderLoaded(UnpayOrderModel unpayOrderModel, UnpayOrder unpayOrder) {
        if (PatchProxy.isSupport(new Object[]{unpayOrderModel, unpayOrder}, null, changeQuickRedirect, true, "780d2c31b0d2be29e285df6124a3c92d", 4611686018427387904L, new Class[]{UnpayOrderModel.class, UnpayOrder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{unpayOrderModel, unpayOrder}, null, changeQuickRedirect, true, "780d2c31b0d2be29e285df6124a3c92d", new Class[]{UnpayOrderModel.class, UnpayOrder.class}, Void.TYPE);
            return;
        }
        // A null response becomes a default result with containsUnpayOrder set to false and a
        // fixed error text, so observers do not receive null.
        if (unpayOrder == null) {
            unpayOrder = new UnpayOrder();
            unpayOrder.containsUnpayOrder = false;
            unpayOrder.errorMessage = "未支付订单请求错误";
        } else if (unpayOrder != null && !TextUtils.isEmpty(unpayOrderModel.fallbackErrorMessage)) {
            unpayOrder.errorMessage = unpayOrderModel.fallbackErrorMessage;
        }
        unpayOrderModel.setData(unpayOrder);
    }

    public static void onUnpayOrderError(UnpayOrderModel unpayOrderModel, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{unpayOrderModel, th}, null, changeQuickRedirect, true, "46480848eb8c2a6e41f40c48d0abae4d", 4611686018427387904L, new Class[]{UnpayOrderModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{unpayOrderModel, th}, null, changeQuickRedirect, true, "46480848eb8c2a6e41f40c48d0abae4d", new Class[]{UnpayOrderModel.class, Throwable.class}, Void.TYPE);
            return;
        }
        // Failures are reported as a result with containsUnpayOrder set to false. The message is
        // the Throwable's own text, which may itself be null, or a fixed text when th is null.
        UnpayOrder unpayOrder = new UnpayOrder();
        unpayOrder.containsUnpayOrder = false;
        unpayOrder.errorMessage = th == null ? "未支付订单请求异常" : th.getMessage();
        unpayOrderModel.setData(unpayOrder);
    }

    /**
     * context and dealId are kept for loadData. block and adapter reach RipperModel before the
     * redirect check, so the super call runs even when the rest of the constructor is redirected.
     */
    public UnpayOrderModel(Context context, long dealId, String block, RipperBlock adapter) {
        super(block, adapter);
        if (PatchProxy.isSupport(new Object[]{context, new Long(dealId), block, adapter}, this, changeQuickRedirect, false, "ec556095b7c5413086400784060747e2", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(dealId), block, adapter}, this, changeQuickRedirect, false, "ec556095b7c5413086400784060747e2", new Class[]{Context.class, Long.TYPE, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        this.userId = "";
        this.token = "";
        this.fallbackErrorMessage = "";
        this.context = context;
        this.dealId = dealId;
        this.fallbackErrorMessage = "";
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a59a5f415175f8d18c9861ded93cbfe1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a59a5f415175f8d18c9861ded93cbfe1", new Class[0], Void.TYPE);
            return;
        }
        Context userIdContext = this.context;
        String loadedUserId;
        // The user id is read inline. A redirect of the LoginUtils lookup takes precedence;
        // otherwise the Passport from PassportProvider is asked. A missing context or Passport
        // gives an empty string.
        if (PatchProxy.isSupport(new Object[]{userIdContext}, null, LoginUtils.changeQuickRedirect, true, "e5f6b755765fc18bb42b262c903d075c", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            loadedUserId = (String) PatchProxy.accessDispatch(new Object[]{userIdContext}, null, LoginUtils.changeQuickRedirect, true, "e5f6b755765fc18bb42b262c903d075c", new Class[]{Context.class}, String.class);
        } else if (userIdContext != null) {
            Passport passport = PassportProvider.getPassport(userIdContext);
            if (passport != null) {
                loadedUserId = passport.getUserId(userIdContext);
            } else {
                loadedUserId = "";
            }
        } else {
            loadedUserId = "";
        }
        this.userId = loadedUserId;
        Context tokenContext = this.context;
        String loadedToken;
        // The token is read the same way, but a missing context or Passport gives null rather than
        // an empty string. The request can therefore go out with a null token.
        if (PatchProxy.isSupport(new Object[]{tokenContext}, null, LoginUtils.changeQuickRedirect, true, "31ca63760b911e16bc563904efb9bc83", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            loadedToken = (String) PatchProxy.accessDispatch(new Object[]{tokenContext}, null, LoginUtils.changeQuickRedirect, true, "31ca63760b911e16bc563904efb9bc83", new Class[]{Context.class}, String.class);
        } else if (tokenContext != null) {
            Passport passport = PassportProvider.getPassport(tokenContext);
            if (passport != null) {
                loadedToken = passport.getToken(tokenContext);
            } else {
                loadedToken = null;
            }
        } else {
            loadedToken = null;
        }
        // The fields are stored before the request, so they hold exactly the credentials that were
        // sent.
        this.token = loadedToken;
        // Queries unpaid orders for this user and dealId. Results go to UnpayOrderAction and
        // failures to UnpayErrorAction, both bound to this model.
        TravelTicketRetrofit.getUnpayOrder2(HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/user/unpay/query")), this.userId, this.dealId, this.token)
                .compose(host.avoidStateLoss())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends UnpayOrder>>() {
                    @Override
                    public final Observable<? extends UnpayOrder> call(Throwable e) {
                        // the original error is passed on to the error action
                        return Observable.error(e);
                    }
                })
                .subscribe(UnpayOrderAction.create(this), UnpayErrorAction.create(this));
    }
}
