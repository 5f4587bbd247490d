/*
 * Carries the result of a session request to subscribers: a status and message held by the
 * response it extends, plus booking extras, holidays keyed by string and calendar price-stock
 * entries. Consumers such as BuyBarPresenter.handleSession check isSuccess before reading bookExt,
 * and success means the status equals zero.
 */
package com.meituan.android.travel.buy.lion.session;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.retrofit.response.DataResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public class SessionEvent extends DataResponse<Void> {

  /**
   * Patch hook: when PatchProxy.isSupport reports a patch for a method, that method hands the call
   * to PatchProxy.accessDispatch instead of running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public String message;
  public BookExt bookExt;
  public Map<String, HolidayBean.Holiday> holidays;
  public List<TicketCalendarPriceStockResponseData.PriceStock> priceStocks;

  public SessionEvent() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc52a915cc48c047f35e8828233ce970", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc52a915cc48c047f35e8828233ce970", new Class[0], Void.TYPE);
    }
  }

  /**
   * Writes the inherited status field, which isSuccess compares with zero.
   */
  public void setStatus(int status) {
    this.status = status;
  }

  /** Keeps the message on this event and on the response it extends, so getMessage reads it. */
  public void setMessage(String message) {
    this.message = message;
    super.message = message;
  }

  /**
   * Without a patch, success depends on status alone, so a zero status with a null bookExt still
   * counts as success.
   */
  @Override
  public boolean isSuccess() {
    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37f878f1f435fba01903097df4f4ae5a", 4611686018427387904L, new Class[0], Boolean.TYPE)
        ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37f878f1f435fba01903097df4f4ae5a", new Class[0], Boolean.TYPE)).booleanValue()
        : getStatus() == 0;
  }
}
