/*
 * Handles a tap on a father-son poi entry along one of two paths. Entries whose poiBean carries a
 * non-empty boothResourceId are booth slots: the click is logged with the page's poi id and the
 * booth id, then the bean's uri is opened. Any other payload goes to FatherSonHelper.onItemClick
 * with the fragment's context. Redirects registered on StatisticsChannelHolder can replace either
 * step.
 */
package com.meituan.android.travel.poidetail;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonPoiAction;
import com.meituan.android.travel.poidetail.blocks.fatherson.FatherSonHelper;
import com.meituan.android.travel.poidetail.blocks.fatherson.StatisticsChannelHolder;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiDetailKingFatherSonPoiHandler implements rx.functions.Action1<FatherSonPoiAction> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TravelPoiDetailKingFragment fragment;

  public PoiDetailKingFatherSonPoiHandler(TravelPoiDetailKingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(FatherSonPoiAction action) {
    // A patch registered for this method handles the action instead and ends the call.
    if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "5bbbcd743c5454f16ee5c474df7b0b9e", 4611686018427387904L, new Class[]{FatherSonPoiAction.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "5bbbcd743c5454f16ee5c474df7b0b9e", new Class[]{FatherSonPoiAction.class}, Void.TYPE);
      return;
    }
    // Without an action or payload there is nothing to log or open.
    if (action == null || action.payload == null) {
      return;
    }
    final FatherSonPoiAction.ActionPayload payload = action.payload;
    // A payload with no bean, or a bean whose boothResourceId is null or empty, takes the plain
    // item-click path below.
    if (payload.poiBean != null && !TextUtils.isEmpty(payload.poiBean.boothResourceId)) {
      // booth entry: report the click, then open its link
      Context context = this.fragment.getContext();
      String poiIdText = String.valueOf(TravelPoiDetailKingFragment.getPoiId(this.fragment));
      String boothResourceId = payload.poiBean.boothResourceId;
      // Unlike the other redirects here, this one only replaces the booth click log and does not
      // return.
      if (PatchProxy.isSupport(new Object[]{context, poiIdText, boothResourceId}, null, StatisticsChannelHolder.changeQuickRedirect, true, "d911f167e9ec01793ad77533aad8ca09", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{context, poiIdText, boothResourceId}, null, StatisticsChannelHolder.changeQuickRedirect, true, "d911f167e9ec01793ad77533aad8ca09", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
      } else {
        FatherSonHelper.logBoothClick(context, poiIdText, boothResourceId);
      }
      // The link is opened on both the redirected and the normal path, using a fresh context from
      // the fragment.
      TravelNavigator.openLink(this.fragment.getContext(), payload.poiBean.uri);
      return;
    }
    Context context = this.fragment.getContext();
    // Here the redirect replaces onItemClick entirely and returns.
    if (PatchProxy.isSupport(new Object[]{context, payload}, null, StatisticsChannelHolder.changeQuickRedirect, true, "215bf546228e7c6e54e0f7845204a16d", 4611686018427387904L, new Class[]{Context.class, FatherSonPoiAction.ActionPayload.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, payload}, null, StatisticsChannelHolder.changeQuickRedirect, true, "215bf546228e7c6e54e0f7845204a16d", new Class[]{Context.class, FatherSonPoiAction.ActionPayload.class}, Void.TYPE);
      return;
    }
    FatherSonHelper.onItemClick(context, payload);
  }
}
