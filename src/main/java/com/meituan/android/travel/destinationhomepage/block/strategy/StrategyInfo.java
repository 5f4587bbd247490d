/*
 * Display data for the strategy block, filled in by StrategyBlock from server data, plus a click
 * listener that turns a tap on the more button into navigation through the block.
 */
package com.meituan.android.travel.destinationhomepage.block.strategy;

import android.text.TextUtils;
import android.view.View;
import com.meituan.android.travel.destinationhomepage.block.strategy.action.StringAction;

import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StrategyInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int width;
    public int height;
    public IconTitleArrowView.ArrowViewData arrowData;
    /**
     * Visibility fields hold View constants: 0 shows, 8 hides.
     */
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

    /**
     * Sets no defaults: visibilities start at 0 and strings at null until StrategyBlock fills them
     * in.
     */
    public StrategyInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24a5854c68dd77802676fca98bcc9963", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24a5854c68dd77802676fca98bcc9963", new Class[0], Void.TYPE);
        }
    }

    /**
     * Keeps the info and the block; moreUri is read at click time, so whatever uri that info
     * object holds then is the one sent.
     */
    public static final class MoreClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final StrategyInfo val$info;
        public final StrategyBlock val$block;

        public MoreClickListener(StrategyInfo strategyInfo, StrategyBlock strategyBlock) {
            this.val$info = strategyInfo;
            this.val$block = strategyBlock;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1a4a5789746cc278eecc88586980c28d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1a4a5789746cc278eecc88586980c28d", new Class[]{View.class}, Void.TYPE);
            } else {
                // Routes through StrategyBlock.onEvent, which opens the uri only when it is
                // non-empty.
                this.val$block.onEvent(new StringAction(this.val$info.moreUri));
            }
        }
    }
}
