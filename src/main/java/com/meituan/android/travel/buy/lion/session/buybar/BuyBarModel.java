/*
 * Plain view state for the buy bar, created by BuyBarPresenter on each successful session and then
 * edited in place.
 */
package com.meituan.android.travel.buy.lion.session.buybar;

public final class BuyBarModel {

  public boolean priceVisible;
  public String buttonContent;
  public String ticketPrefix;
  public String price;
  public String buttonKey;
  public String title;
}
