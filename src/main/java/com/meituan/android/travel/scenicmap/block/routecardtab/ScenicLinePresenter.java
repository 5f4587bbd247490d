/*
 * Listens on the whiteboard key for ScenicLineResult and feeds each non-null result into the
 * ScenicLineBlock's model, raising needsRefresh so the block's next onViewReady rebuilds the tabs.
 * When the result carries a non-empty line list whose first entry is not null, that first line is
 * also published under the ScenicLine key. The map thus starts on the same line the strip
 * highlights at position 0. Null results are dropped without touching the model.
 */
package com.meituan.android.travel.scenicmap.block.routecardtab;

import android.content.Context;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.scenicmap.block.recyclerviewblock.RecyclerViewPresenter;
import com.meituan.android.travel.scenicmap.data.ScenicLine;
import com.meituan.android.travel.scenicmap.data.ScenicLineResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class ScenicLinePresenter extends RecyclerViewPresenter<ScenicLineBlock> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Latest line list seen by the subscription, replaced on each non-null result.
     */
    private List<ScenicLine> lines;

    public ScenicLinePresenter(final Context context, final ScenicLineBlock scenicLineBlock) {
        super(context, scenicLineBlock);
        if (PatchProxy.isSupport(new Object[]{context, scenicLineBlock}, this, changeQuickRedirect, false, "8449607c611fa79a646207ee16a2d4b2", 6917529027641081856L, new Class[]{Context.class, ScenicLineBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, scenicLineBlock}, this, changeQuickRedirect, false, "8449607c611fa79a646207ee16a2d4b2", new Class[]{Context.class, ScenicLineBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void updateContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df93891d7e9d65bef1d0018d45d8e32d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df93891d7e9d65bef1d0018d45d8e32d", new Class[0], Void.TYPE);
        } else {
            // The casts below assume the block's model is the ScenicLineModel that
            // ScenicLineBlock.createModel returns.
            subscribeKey(Event.getKey(ScenicLineResult.class), ScenicLineResult.class, new Action1<ScenicLineResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(ScenicLineResult scenicLineResult) {
                    if (PatchProxy.isSupport(new Object[]{scenicLineResult}, this, changeQuickRedirect, false, "81111cc2641e99026fe6df843f5eef3a", 4611686018427387904L, new Class[]{ScenicLineResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{scenicLineResult}, this, changeQuickRedirect, false, "81111cc2641e99026fe6df843f5eef3a", new Class[]{ScenicLineResult.class}, Void.TYPE);
                    } else if (scenicLineResult != null) {
                        // 标记成需要刷新
                        ((ScenicLineModel) ScenicLinePresenter.this.getView().getModel()).setValue(scenicLineResult);
                        ((ScenicLineModel) ScenicLinePresenter.this.getView().getModel()).needsRefresh = true;
                        // A result without data leaves no lines to post.
                        ScenicLinePresenter.this.lines = scenicLineResult.data != null ? scenicLineResult.data.scenicLineCellList : null;
                        // A null list, an empty list or a null first entry leaves the ScenicLine
                        // key unchanged. Example: a list of two lines publishes lines.get(0); an
                        // empty list publishes nothing.
                        if (ScenicLinePresenter.this.lines != null && ScenicLinePresenter.this.lines.size() > 0 && ScenicLinePresenter.this.lines.get(0) != null) {
                            ScenicLinePresenter.this.resolveWhiteBoard().putValue(Event.getKey(ScenicLine.class), ScenicLinePresenter.this.lines.get(0));
                        }
                    }
                }
            });
        }
    }

    /**
     * Events passed here change nothing; results reach this presenter through the subscription set
     * up in updateContent.
     */
    @Override
    public final void onEvent(Object o) {

    }

}
