/*
 * Builds the combined question-and-answer plus feed block for the POI detail page. It pairs a
 * QaFeedPresenter with a fresh QaFeedView and the shared RipperModel, and tears them down on
 * destroy. The presenter owns both sub-presenters, while onDestroy reaches into the view to
 * release resources held by its two child views. Every method first asks PatchProxy whether a
 * redirect is registered for it; if one is, accessDispatch runs in place of the body.
 */
package com.meituan.android.travel.poidetail.blocks.qafeed;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.poidetail.blocks.feed.FeedBlockView;
import com.meituan.android.travel.poidetail.blocks.qa.QaBlockView;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QaFeedBlock extends WeaverBlock {

    public static ChangeQuickRedirect changeQuickRedirect;

    public QaFeedBlock(Context context, RipperModel Model, boolean syncGroupVisibility) {
        // the presenter is created with the caller's group visibility sync setting
        super(new QaFeedPresenter(context, new QaFeedView(context), syncGroupVisibility), Model);
        // The superclass constructor has already run by this point, so a constructor redirect can
        // only add work; it cannot replace the presenter and view wiring above.
        if (PatchProxy.isSupport(new Object[]{context, Model, new Byte((byte) 0)}, this, changeQuickRedirect, false, "f48acb5c3c25aff6fa8da24b55a07626", 6917529027641081856L, new Class[]{Context.class, RipperModel.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, Model, new Byte((byte) 0)}, this, changeQuickRedirect, false, "f48acb5c3c25aff6fa8da24b55a07626", new Class[]{Context.class, RipperModel.class, Boolean.TYPE}, Void.TYPE);
        }
    }

    @Override
    public final void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ec64e941146244b40865ebbd01a6fe9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ec64e941146244b40865ebbd01a6fe9", new Class[0], Void.TYPE);
        } else {
            // The base block is destroyed first, and only then do the child views release their
            // helpers.
            super.onDestroy();
            QaFeedView view = (QaFeedView) this.currentView();
            // Each part of the cleanup below sits behind the redirect check of its own class. A
            // redirect registered on QaFeedView, QaBlockView or FeedBlockView therefore replaces
            // only that class's part.
            if (PatchProxy.isSupport(new Object[0], view, QaFeedView.changeQuickRedirect, false, "35980fb987c1525d901d1d5adb9a46c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, QaFeedView.changeQuickRedirect, false, "35980fb987c1525d901d1d5adb9a46c9", new Class[0], Void.TYPE);
            } else {
                // The child views stay null when the QaFeedView constructor body was redirected,
                // so each one is checked before its helpers are touched.
                if (view.qaView != null) {
                    QaBlockView qaView = view.qaView;
                    if (PatchProxy.isSupport(new Object[0], qaView, QaBlockView.changeQuickRedirect, false, "0d5f0476e5a27b5a474397d9872e2ddf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], qaView, QaBlockView.changeQuickRedirect, false, "0d5f0476e5a27b5a474397d9872e2ddf", new Class[0], Void.TYPE);
                    } else if (qaView.visibilityHelper != null) {
                        qaView.visibilityHelper.release();
                    }
                }
                if (view.feedView != null) {
                    FeedBlockView feedView = view.feedView;
                    if (PatchProxy.isSupport(new Object[0], feedView, FeedBlockView.changeQuickRedirect, false, "c9cc7064021c7a6037057a8e694b30fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], feedView, FeedBlockView.changeQuickRedirect, false, "c9cc7064021c7a6037057a8e694b30fc", new Class[0], Void.TYPE);
                    } else {
                        // sectionReview and sectionPresenter are released independently, so a null
                        // in one does not skip the other.
                        if (feedView.sectionReview != null) {
                            feedView.sectionReview.release();
                        }
                        if (feedView.sectionPresenter != null) {
                            feedView.sectionPresenter.release();
                        }
                    }
                }
            }
        }
    }
}
