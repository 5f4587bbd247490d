/*
 * Builds the purchase-note row of the group-tour order page and keeps it in step with its
 * PurchaseNoteModel. createView makes a single PurchaseNoteView and routes each checkbox click to
 * PurchaseNotePresenter as a CheckedAction, while the presenter fills the model from order results
 * and CheckedChangeEvent. onViewReady redraws only when the model's pendingUpdate flag is set. It
 * then hides the row when there is no note, or fills its text with a prefix and an unstyled
 * tappable link that opens the notice page.
 */
package com.meituan.android.travel.buy.grouptour.block.purchasenote;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.utils.LinkTextBuilder;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PurchaseNoteBlock extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in createView and reused; onViewReady dereferences it, so createView must have
     * run first.
     */
    private PurchaseNoteView noteView;

    public PurchaseNoteBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "636fec25d0fae418680f1c289513432b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "636fec25d0fae418680f1c289513432b", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        // When PatchProxy reports a redirect, its returned view is used and the code below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "d645eef0fdf2f9a43553c9401e05019c", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "d645eef0fdf2f9a43553c9401e05019c", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Repeated createView calls return the same instance instead of building a second view and
        // listener.
        if (this.noteView == null) {
            this.noteView = new PurchaseNoteView(getContext2());
            // The listener gets the state read after the click has toggled the box, wraps it in a
            // CheckedAction and hands it to the presenter, which getPresenter() must return as a
            // PurchaseNotePresenter.
            this.noteView.setCheckBoxClickListener(new PurchaseNoteView.CheckBoxClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.travel.buy.grouptour.block.purchasenote.PurchaseNoteView.CheckBoxClickListener
                public final void onClick(boolean isChecked) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "355eee3aa83eb441c6da1b73b6d35f41", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "355eee3aa83eb441c6da1b73b6d35f41", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else {
                        ((PurchaseNotePresenter) PurchaseNoteBlock.this.getPresenter()).onEvent(new CheckedAction(isChecked));
                    }
                }
            });
        }
        return this.noteView;
    }

    @Override
    public final void onViewReady(View v, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{v, savedInstanceState, container}, this, changeQuickRedirect, false, "e6642c76d59a560f17677598a8d47343", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, savedInstanceState, container}, this, changeQuickRedirect, false, "e6642c76d59a560f17677598a8d47343", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The base class handles the view first; the model is checked only afterwards.
        super.onViewReady(v, savedInstanceState, container);
        PurchaseNoteModel purchaseNoteModel = (PurchaseNoteModel) getModel();
        // The flag is set by PurchaseNoteModel.setValue and by the presenter's CheckedChangeEvent
        // handler, and clearing it here makes each change draw once. For example, a new order
        // result sets it true and the row is redrawn; a second onViewReady with no new data leaves
        // the row untouched.
        if (purchaseNoteModel.pendingUpdate) {
            purchaseNoteModel.pendingUpdate = false;
            // Both parts are needed to show the row: hasNote false with a bean, or hasNote true
            // with a null bean, sets GONE so the row takes no space.
            if (!purchaseNoteModel.hasNote || purchaseNoteModel.getValue() == null) {
                this.noteView.setVisibility(View.GONE);
                return;
            }
            this.noteView.setVisibility(View.VISIBLE);
            PurchaseNoteView purchaseNoteView = this.noteView;
            GroupTourOrderModelBean.PurchaseNoteBean bean = purchaseNoteModel.getValue();
            // Binding the bean to the view is routed through the view's own PatchProxy redirect,
            // which, when present, replaces the whole bind below.
            if (PatchProxy.isSupport(new Object[]{bean}, purchaseNoteView, PurchaseNoteView.changeQuickRedirect, false, "98d5da70e075117386f44c5904b691c1", 4611686018427387904L, new Class[]{GroupTourOrderModelBean.PurchaseNoteBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bean}, purchaseNoteView, PurchaseNoteView.changeQuickRedirect, false, "98d5da70e075117386f44c5904b691c1", new Class[]{GroupTourOrderModelBean.PurchaseNoteBean.class}, Void.TYPE);
            } else if (bean != null) {
                LinkTextBuilder linkTextBuilder = new LinkTextBuilder();
                // Null prefix or link parts are skipped, so the text may be only a prefix, only a
                // link, or empty.
                if (bean.getPrefix() != null) {
                    linkTextBuilder.append(bean.getPrefix());
                }
                if (bean.getLink() != null) {
                    // The bean supplies only the link's label; a tap always opens the fixed notice
                    // URL from PurchaseNoteView.
                    linkTextBuilder.appendLink(bean.getLink(), new ClickableSpan() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.text.style.ClickableSpan
                        public final void onClick(View widget) {
                            if (PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false, "307100fbcf95444a0559cee34fb8c2b9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false, "307100fbcf95444a0559cee34fb8c2b9", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            TravelNavigator.openUrl(purchaseNoteView.getContext(), PurchaseNoteView.getNoticeUrl());
                        }

                        @Override
                        public final void updateDrawState(TextPaint ds) {
                            if (PatchProxy.isSupport(new Object[]{ds}, this, changeQuickRedirect, false, "581538c1658e3363a7de430d4d3acd40", 4611686018427387904L, new Class[]{TextPaint.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{ds}, this, changeQuickRedirect, false, "581538c1658e3363a7de430d4d3acd40", new Class[]{TextPaint.class}, Void.TYPE);
                                return;
                            }
                            super.updateDrawState(ds);
                            // Keeps the colors set by super but removes the underline.
                            ds.setUnderlineText(false);
                        }
                    });
                }
                purchaseNoteView.protocolText.setText(linkTextBuilder);
                // Without LinkMovementMethod the TextView would not deliver taps to the
                // ClickableSpan.
                purchaseNoteView.protocolText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder createModel() {
        // Each block gets its own fresh model, starting hidden and not pending.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a9bbdacebcdc5462b02e00300cf58bb", 4611686018427387904L, new Class[0], PurchaseNoteModel.class) ? (PurchaseNoteModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a9bbdacebcdc5462b02e00300cf58bb", new Class[0], PurchaseNoteModel.class) : new PurchaseNoteModel();
    }
}
