/*
 * Serializable base type for map actions; it declares no data fields of its own.
 */
package com.meituan.android.travel.scenicmap.data.action;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 地图事件基类
 */
@Keep
public class MapAction implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
}
