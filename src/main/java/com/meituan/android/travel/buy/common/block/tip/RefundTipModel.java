/*
 * Holds the refund tip for one order and fetches it over the network. The constructor stores the
 * order id, business type and user id. `loadData` sends them in a POST request built from a fixed
 * trade path and subscribes two small action objects. Their callbacks route back into the static
 * `onRefundTipLoaded` and `onRefundTipFailed`. Both end in `setData`, so the model ends up holding
 * either the fetched tip or null.
 */
package com.meituan.android.travel.buy.common.block.tip;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.retrofit.bean.RefundTip;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RefundTipModel extends RipperModel<RefundTip> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * These request parameters are fixed at construction and are read by every `loadData` call.
   */
  private long orderId;
  private String bizType;
  private long userId;

  public RefundTipModel(final Context context, final String id, final RipperBlock owner, final long orderId, final String bizType, final long userId) {
    super(id, owner);
    // If a patch is registered, `PatchProxy` runs in place of this body and the three fields keep
    // their defaults of zero and null.
    if (PatchProxy.isSupport(new Object[]{context, id, owner, new Long(orderId), bizType, new Long(userId)}, this, changeQuickRedirect, false, "a994fdf41cacaa2003e66518065591be", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE, String.class, Long.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, id, owner, new Long(orderId), bizType, new Long(userId)}, this, changeQuickRedirect, false, "a994fdf41cacaa2003e66518065591be", new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE, String.class, Long.TYPE}, Void.TYPE);
      return;
    }
    this.orderId = orderId;
    this.bizType = bizType;
    this.userId = userId;
  }

  @Override
  public final void loadData() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93e34cbda6f789df9315cc94c43e4cb6", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93e34cbda6f789df9315cc94c43e4cb6", new Class[0], Void.TYPE);
      return;
    }
    // Headers are built for the same POST method and path the request uses. The host's
    // `avoidStateLoss` transformer is composed in before subscribing. The success action is passed
    // as `onNext` and the error action as `onError`, each freshly created for this request.
    TravelTicketRetrofit.getRefundTip2(HeaderMapUtils.fetchHeaders("POST", TravelUrlUtils.toLvyouPath("trade/ticket/api/refund_tips/query/v1")),this.orderId, this.bizType, this.userId).compose(getHost().avoidStateLoss()).subscribe(RefundTipSuccessAction.create(this), RefundTipErrorAction.create(this));
  }

  /**
   * Static entry point called by `RefundTipSuccessAction` with the emitted response; it stores
   * that response through `setData` without inspecting it.
   */
  public static void onRefundTipLoaded(final RefundTipModel model, final RefundTip tip) {
    if (PatchProxy.isSupport(new Object[]{model, tip}, null, changeQuickRedirect, true, "43ccb0b1bce46b5c8671b8e95f27b411", 4611686018427387904L, new Class[]{RefundTipModel.class, RefundTip.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{model, tip}, null, changeQuickRedirect, true, "43ccb0b1bce46b5c8671b8e95f27b411", new Class[]{RefundTipModel.class, RefundTip.class}, Void.TYPE);
      return;
    }
    model.setData(tip);
  }

  /**
   * Static entry point called by `RefundTipErrorAction`; the throwable is received but not read.
   */
  public static void onRefundTipFailed(final RefundTipModel model, final Throwable throwable) {
    if (PatchProxy.isSupport(new Object[]{model, throwable}, null, changeQuickRedirect, true, "50bf7629d8f443fcdb9fb5f97ae3c73c", 4611686018427387904L, new Class[]{RefundTipModel.class, Throwable.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{model, throwable}, null, changeQuickRedirect, true, "50bf7629d8f443fcdb9fb5f97ae3c73c", new Class[]{RefundTipModel.class, Throwable.class}, Void.TYPE);
      return;
    }
    // A failed request publishes null rather than propagating the error, so any tip stored by an
    // earlier successful load is replaced by null.
    model.setData(null);
  }
}
