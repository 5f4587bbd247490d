/*
 * Empty MapData subtype with no fields of its own.
 */
package com.meituan.android.travel.scenicmap.data;

public class SimpleMapData extends MapData {
}
