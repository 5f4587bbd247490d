/*
 * Serializable, @Keep-annotated tag model: a title plus text, background and end background
 * colors, all held as unparsed strings.
 */
package com.meituan.android.travel.poidetail.block.bee.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class TagBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String backGroundColor;
    public String endBackGroundColor;
    public String textColor;
    public String title;
}
