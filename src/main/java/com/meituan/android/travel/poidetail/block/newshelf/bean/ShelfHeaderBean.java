/*
 * Plain serializable set of display values for a shelf header, filled by the two
 * generateHeaderData methods in ShelfDataBean. Fields those methods skip keep the defaults below,
 * such as canClose true and preferenceEndDate -1.
 */
package com.meituan.android.travel.poidetail.block.newshelf.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ShelfHeaderBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String desc;
    public String icon;
    public String supplement;
    public boolean canClose = true;
    public boolean needDivider;
    public String dateTitle;
    public double price;
    public double value;
    public String preferenceIcon;
    public String sold;

    public long preferenceEndDate = -1;

    public String shelfUnitDescTag;


}
