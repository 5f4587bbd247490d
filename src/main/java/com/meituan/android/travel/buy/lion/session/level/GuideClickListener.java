/*
 * Click listener for a level group's guide label. It keeps the holder and the levels bean it was
 * created with. On a click it hands both, plus the clicked view, to LevelGroupHolder.onGuideClick,
 * which packs the guide label and URL into a LevelSpec for the presenter. LevelGroupHolder.bind
 * attaches this listener only when the guide label is non-empty.
 */
package com.meituan.android.travel.buy.lion.session.level;

import android.view.View;

import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuideClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final LevelSessionView.LevelGroupHolder holder;
    private final BookExt.DealExtendInfoBean.LevelsBean levels;

    public GuideClickListener(LevelSessionView.LevelGroupHolder holder, BookExt.DealExtendInfoBean.LevelsBean levels) {
        this.holder = holder;
        this.levels = levels;
    }

    /**
     * Factory used by LevelGroupHolder.bind. When PatchProxy.isSupport reports a patch for this
     * static method, the listener returned by accessDispatch is used instead of a new instance.
     */
    public static View.OnClickListener create(LevelSessionView.LevelGroupHolder holder, BookExt.DealExtendInfoBean.LevelsBean levels) {
        if (PatchProxy.isSupport(new Object[]{holder, levels}, null, changeQuickRedirect, true, "60dd9677cccd280411167f99508965d7", 4611686018427387904L, new Class[]{LevelSessionView.LevelGroupHolder.class, BookExt.DealExtendInfoBean.LevelsBean.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{holder, levels}, null, changeQuickRedirect, true, "60dd9677cccd280411167f99508965d7", new Class[]{LevelSessionView.LevelGroupHolder.class, BookExt.DealExtendInfoBean.LevelsBean.class}, View.OnClickListener.class);
        }
        return new GuideClickListener(holder, levels);
    }

    @Override
    public final void onClick(View v) {
        // The patch check comes first, so the holder callback runs only when no patch claims
        // onClick.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3fe56bb2bb999d3713a99e2d1e52e14d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3fe56bb2bb999d3713a99e2d1e52e14d", new Class[]{View.class}, Void.TYPE);
        } else {
            // All click handling lives in the static holder method; this class only carries the
            // two captured values to it.
            LevelSessionView.LevelGroupHolder.onGuideClick(holder, levels, v);
        }
    }
}
