/*
 * Action type with no payload, built on the weaver library's BaseAction.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.topimage.action;

import com.meituan.android.ripperweaver.action.BaseAction;

public final class TopImageAction extends BaseAction { }
