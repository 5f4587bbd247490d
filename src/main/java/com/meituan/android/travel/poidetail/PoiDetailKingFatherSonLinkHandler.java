/*
 * Turns a father-son link action into a view event on the statistics channel, labelled with the
 * page's poi id and the link url. Actions without a url are dropped, and a redirect registered on
 * StatisticsChannelHolder can take over the logging step.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonLinkAction;
import com.meituan.android.travel.poidetail.blocks.fatherson.FatherSonRecordLabel;
import com.meituan.android.travel.poidetail.blocks.fatherson.StatisticsChannelHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiDetailKingFatherSonLinkHandler implements rx.functions.Action1<FatherSonLinkAction> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TravelPoiDetailKingFragment fragment;

  public PoiDetailKingFatherSonLinkHandler(TravelPoiDetailKingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(FatherSonLinkAction action) {
    // A patch registered for this method runs in its place and ends the call.
    if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "1cba48e4991811bf1477791e552530c0", 4611686018427387904L, new Class[]{FatherSonLinkAction.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "1cba48e4991811bf1477791e552530c0", new Class[]{FatherSonLinkAction.class}, Void.TYPE);
      return;
    }
    if (action == null || action.url == null) {
      return;
    }
    // The poi id is read from the fragment and sent as text, so an id of 1024 appears as "1024" in
    // the label.
    String poiIdText = String.valueOf(TravelPoiDetailKingFragment.getPoiId(this.fragment));
    String url = action.url;
    // A redirect on StatisticsChannelHolder replaces building and writing the event below, and the
    // handler returns.
    if (PatchProxy.isSupport(new Object[]{poiIdText, url}, null, StatisticsChannelHolder.changeQuickRedirect, true, "0292e45cd668504116df04fe3e6ddc49", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{poiIdText, url}, null, StatisticsChannelHolder.changeQuickRedirect, true, "0292e45cd668504116df04fe3e6ddc49", new Class[]{String.class, String.class}, Void.TYPE);
      return;
    }
    // The event is a view event with a fixed bid, and its label bundles the poi id text with the
    // url.
    EventInfo info = new EventInfo();
    info.val_bid = "c_1wl91yc_1120a";
    info.event_type = "view";
    info.val_lab = new FatherSonRecordLabel(poiIdText, url);
    StatisticsChannelHolder.getChannel().writeEvent(info);
  }
}
