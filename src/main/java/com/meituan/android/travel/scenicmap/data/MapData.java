/*
 * Empty serializable base for several map data types; @Keep protects it from shrinking.
 */
package com.meituan.android.travel.scenicmap.data;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class MapData implements Serializable {
}
