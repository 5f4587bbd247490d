package com.meituan.android.travel.destinationhomepage.block.strategy;

import android.text.TextUtils;

import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * View data for the strategy block, filled by StrategyBlock from server data. Fields keep Java
 * defaults (0, null) until set, and a visibility of 0 means View.VISIBLE.
 */
public final class StrategyInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int width;
    public int height;
    public IconTitleArrowView.ArrowViewData arrowData;
    public int arrowVisibility;
    public String imageUrl;
    public String text;
    public int textVisibility;
    public int maxLines;
    public TextUtils.TruncateAt ellipsize;
    public String moreTitle;
    public int moreVisibility;
    public String moreUri;
    public int moreBgColor;
    public int bgColor;

    public StrategyInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24a5854c68dd77802676fca98bcc9963", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24a5854c68dd77802676fca98bcc9963", new Class[0], Void.TYPE);
        }
    }
}
