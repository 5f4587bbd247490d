/*
 * Serializable data holder for one deal discount: titles, tag, festival, logo, info link, color
 * and an integer buy status, all as public fields.
 */
package com.meituan.android.travel.block.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class DealDiscount implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
	public String longTitle;
	public String shortTag;
	public String festival;
	public String logo;
	public String infoUrl;
	public int buystatus;
	public String tag;
	public String color;
}
