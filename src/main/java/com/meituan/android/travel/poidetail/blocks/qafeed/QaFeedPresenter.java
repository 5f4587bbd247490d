/*
 * Fans the combined block's presenter calls out to a question-and-answer presenter and a feed
 * presenter, each bound to the matching child view of QaFeedView. The whiteboard, the owning block
 * and every event are passed unchanged to both children, question-and-answer first. Both halves
 * therefore read from and write to the same RipperModel. The group visibility flag given at
 * construction is kept here for QaFeedView.onViewReady and is also handed to both children.
 */
package com.meituan.android.travel.poidetail.blocks.qafeed;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.poidetail.blocks.feed.FeedBlockPresenter;
import com.meituan.android.travel.poidetail.blocks.qa.QaPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QaFeedPresenter extends BasePresenter<QaFeedView> implements RipperBlock {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read by QaFeedView.onViewReady after layout. When true, the surrounding container takes on
     * the root layout's visibility.
     */
    public boolean syncGroupVisibility;

    /**
     * Both stay null if the constructor body was redirected, and then every forwarding method
     * below would fail on them.
     */
    private QaPresenter qaPresenter;
    private FeedBlockPresenter feedPresenter;

    public QaFeedPresenter(Context context, QaFeedView view, boolean syncGroupVisibility) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view, new Byte(syncGroupVisibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9cfbf011b41790ae64ff776f973207df", 6917529027641081856L, new Class[]{Context.class, QaFeedView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, new Byte(syncGroupVisibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9cfbf011b41790ae64ff776f973207df", new Class[]{Context.class, QaFeedView.class, Boolean.TYPE}, Void.TYPE);
        } else {
            this.syncGroupVisibility = syncGroupVisibility;
            // view.qaView and view.feedView are filled in by the QaFeedView constructor, so the
            // view must be built before this presenter is.
            qaPresenter = new QaPresenter(context, view.qaView, syncGroupVisibility);
            feedPresenter = new FeedBlockPresenter(context, view.feedView, syncGroupVisibility);
        }
    }

    @Override
    public final void setWhiteBoard(RipperModel whiteBoard) {
        if (PatchProxy.isSupport(new Object[]{whiteBoard}, this, changeQuickRedirect, false, "2cd2e8ea145328ded7b2bbc350d6f77c", 4611686018427387904L, new Class[]{RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{whiteBoard}, this, changeQuickRedirect, false, "2cd2e8ea145328ded7b2bbc350d6f77c", new Class[]{RipperModel.class}, Void.TYPE);
        } else {
            // The superclass stores the whiteboard first, then each child is given the same
            // instance.
            super.setWhiteBoard(whiteBoard);
            qaPresenter.setWhiteBoard(whiteBoard);
            feedPresenter.setWhiteBoard(whiteBoard);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "684b1e48d4969ee3d86b0830854eb4f1", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "684b1e48d4969ee3d86b0830854eb4f1", new Class[]{RipperBlock2.class}, Void.TYPE);
        } else {
            // The same outer block is shared by both children, so anything they do through it acts
            // on the combined block.
            super.setBlock(block);
            qaPresenter.setBlock(block);
            feedPresenter.setBlock(block);
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "07eafbf17aba29549428dcba83a432fa", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "07eafbf17aba29549428dcba83a432fa", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Nothing is filtered here and the base onEvent is not called; each child decides
            // which events it handles.
            qaPresenter.onEvent(obj);
            feedPresenter.onEvent(obj);
        }
    }

}
