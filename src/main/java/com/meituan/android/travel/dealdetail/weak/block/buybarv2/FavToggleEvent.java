/*
 * Marker event, without fields, asking the presenter to toggle the favorite.
 */
package com.meituan.android.travel.dealdetail.weak.block.buybarv2;

public final class FavToggleEvent {}
