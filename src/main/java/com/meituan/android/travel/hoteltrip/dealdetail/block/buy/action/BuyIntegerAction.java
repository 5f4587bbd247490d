/*
 * Declares an action whose payload is an Integer, adding nothing to BaseAction.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action;

import com.meituan.android.ripperweaver.action.BaseAction;

public final class BuyIntegerAction extends BaseAction<Integer> {}
