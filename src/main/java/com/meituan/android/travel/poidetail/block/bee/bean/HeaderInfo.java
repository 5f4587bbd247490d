/*
 * Serializable header model with a title, an icon, recommendation text and two RedirectInfo links.
 * @Keep marks it to be kept intact when code is minified.
 */
package com.meituan.android.travel.poidetail.block.bee.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class HeaderInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String icon;
    public RedirectInfo moreInfo;
    public RedirectInfo recommendInfo;
    public String recommendText;
    public String title;
}
