/*
 * Style and text of a poi's tag: a title plus border, background and text colors, all kept as
 * strings and parsed by FatherSonTagStyler when the tag is drawn.
 */
package com.meituan.android.travel.poidetail.block.fatherson.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class FatherSonTagModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String backGroundColor;
    public String borderColor;
    public String textColor;
    public String title;
}
