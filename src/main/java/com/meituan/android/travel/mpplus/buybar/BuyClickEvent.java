/*
 * Empty marker type; BuyBarPresenter.onEvent acts only on instances of it.
 */
package com.meituan.android.travel.mpplus.buybar;

public final class BuyClickEvent {
}
