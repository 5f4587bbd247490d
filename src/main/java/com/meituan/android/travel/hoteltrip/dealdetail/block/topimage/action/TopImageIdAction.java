/*
 * Action type whose payload is a Long, built on BaseAction.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.topimage.action;

import com.meituan.android.ripperweaver.action.BaseAction;

public final class TopImageIdAction extends BaseAction<Long> { }
