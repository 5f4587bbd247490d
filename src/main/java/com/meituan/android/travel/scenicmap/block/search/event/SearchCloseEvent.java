/*
 * Its class, via Event.getKey, keys the white-board entry requesting search close.
 */
package com.meituan.android.travel.scenicmap.block.search.event;

public class SearchCloseEvent {
}
