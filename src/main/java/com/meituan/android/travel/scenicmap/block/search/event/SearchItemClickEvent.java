/*
 * Its class keys the white-board entry holding a clicked search row's position.
 */
package com.meituan.android.travel.scenicmap.block.search.event;

public class SearchItemClickEvent {
}
