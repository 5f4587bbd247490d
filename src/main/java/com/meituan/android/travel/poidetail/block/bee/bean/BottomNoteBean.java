/*
 * Serializable data holder that pairs a plain-text prefix of a bottom note with a RedirectInfo
 * suffix; @Keep retains it through code shrinking.
 */
package com.meituan.android.travel.poidetail.block.bee.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class BottomNoteBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String notePrefix;
    public RedirectInfo noteSuffix;
}
