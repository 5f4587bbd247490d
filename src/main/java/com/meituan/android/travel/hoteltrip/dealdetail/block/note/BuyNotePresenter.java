/*
 * Fills the buy-notes block from page-level keyed events and passes the block's position on to the
 * rest of the page. setBlock subscribes to two keys. Deal detail data rewrites the model's note
 * list and, when notes remain, posts a notes tab item. An enabled buy flag marks the state hidden.
 * Both handlers write to the BuyNoteModel owned by the view, and the view's onViewReady later
 * reads that model to decide visibility. onEvent relays DealNoteAction objects from the view onto
 * the keyed bus. No handler is active until setBlock has run.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.note;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageBuyNoteItem;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealDetailInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action.BuyFlagAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.DetailBarState;
import com.meituan.android.travel.hoteltrip.dealdetail.block.note.action.DealNoteAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.note.event.DealNoteEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public final class BuyNotePresenter extends BasePresenter<BuyNoteView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BuyNotePresenter(Context context, BuyNoteView buyNoteView) {
        super(context, buyNoteView);
        if (PatchProxy.isSupport(new Object[]{context, buyNoteView}, this, changeQuickRedirect, false,
                "63f905997c6c392c791175eded3b8fb6", 6917529027641081856L, new Class[]{
                Context.class, BuyNoteView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, buyNoteView}, this, changeQuickRedirect,
                    false, "63f905997c6c392c791175eded3b8fb6", new Class[]{Context.class,
                            BuyNoteView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false,
                "299877c2a712066e0fe14652c2a27e12", 4611686018427387904L, new Class[]{
                RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false,
                    "299877c2a712066e0fe14652c2a27e12", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base class receives the block before either subscription below is registered.
        super.setBlock(ripperBlock);
        // Deal detail handler: a null payload is ignored; otherwise the note list is rebuilt and,
        // if notes remain, a tab item is posted.
        subscribeKey(Event.getKey(TripPackageDealDetailInfo.class), TripPackageDealDetailInfo.class, new Action1<TripPackageDealDetailInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TripPackageDealDetailInfo dealDetailInfo) {
                if (PatchProxy.isSupport(new Object[]{dealDetailInfo}, this, changeQuickRedirect, false,
                        "eb0f94cb641bcd57f5d0a71bebaf523a", 4611686018427387904L, new Class[]{
                        TripPackageDealDetailInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealDetailInfo}, this,
                            changeQuickRedirect, false, "eb0f94cb641bcd57f5d0a71bebaf523a",
                            new Class[]{TripPackageDealDetailInfo.class}, Void.TYPE);
                } else if (dealDetailInfo != null) {
                    BuyNoteModel model = (BuyNoteModel) getView().getModel();
                    // The flag is set before the list is rebuilt, so the view treats the list as
                    // pending even when the result is empty.
                    model.notesChanged = true;
                    List<TripPackageBuyNoteItem> buyNotes = dealDetailInfo.buyNotes;
                    // The list rewrite below is guarded by its own redirect check on the model's
                    // hook, separate from this handler's check.
                    if (PatchProxy.isSupport(new Object[]{buyNotes}, model, BuyNoteModel.changeQuickRedirect, false,
                            "8a12a7f1eb36d3c3fb30b455586a5ba0", 4611686018427387904L, new Class[]{List.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{buyNotes}, model, BuyNoteModel.changeQuickRedirect, false,
                                "8a12a7f1eb36d3c3fb30b455586a5ba0", new Class[]{List.class}, Void.TYPE);
                    } else {
                        // An existing state is reused and its list emptied; a missing state is
                        // replaced by a fresh one. Either way, a null or empty incoming list
                        // leaves the state with no notes.
                        if (model.getValue() != null) {
                            model.getValue().buyNotes.clear();
                        } else {
                            model.setValue(new BuyNoteState());
                        }
                        if (!ListUtils.isEmpty(buyNotes)) {
                            // Drop null notes and move the first note with a phone to the end of the list
                            boolean found = false;
                            TripPackageBuyNoteItem buyNote = null;
                            Iterator<TripPackageBuyNoteItem> iterator = buyNotes.iterator();
                            // The loop stops at the first note whose phone list is non-empty, so
                            // only nulls before it are removed; e.g. [A, null, P, null, B], where
                            // only P has phones, becomes [A, null, B] and then [A, null, B, P].
                            while (iterator.hasNext()) {
                                buyNote = iterator.next();
                                if (buyNote == null) {
                                    iterator.remove();
                                } else {
                                    if (!ListUtils.isEmpty(buyNote.phone)) {
                                        iterator.remove();
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            // buyNote alone cannot be used, because after a full pass with no
                            // match it holds the last item visited; found makes sure only the
                            // phone note is appended.
                            TripPackageBuyNoteItem tailerNote = null;
                            if (found) {
                                tailerNote = buyNote;
                            }
                            if (tailerNote != null) {
                                buyNotes.add(tailerNote);
                            }
                            // The incoming list, changed in place, becomes the state's list, so
                            // dealDetailInfo.buyNotes and the model now share one list object.
                            model.getValue().buyNotes = buyNotes;
                        }
                    }
                    // The check runs on the rewritten list: a list of only nulls is fully emptied
                    // by the loop and posts no tab, while [P, null] becomes [null, P] and still
                    // posts one.
                    if (!ListUtils.isEmpty(dealDetailInfo.buyNotes)) {
                        postKeyedEvent(Event.getKey(DealNoteEvent.class), new DetailBarState.TabItem(getContext().getString(R.string.trip_travel__hoteltrip_deal_note_title), 0));
                    }
                }
            }
        });
        // Buy flag handler: only a non-null action whose enabled value is TRUE sets hidden; false
        // or null changes nothing, and no shown code ever clears hidden again.
        subscribeKey(Event.getKey(BuyFlagAction.class), BuyFlagAction.class, new Action1<BuyFlagAction>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(BuyFlagAction buyFlagAction) {
                if (PatchProxy.isSupport(new Object[]{buyFlagAction}, this, changeQuickRedirect, false,
                        "658fa94549cb23dab31b8f0e70695361", 4611686018427387904L, new Class[]{
                        BuyFlagAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{buyFlagAction}, this, changeQuickRedirect,
                            false, "658fa94549cb23dab31b8f0e70695361", new Class[]{BuyFlagAction.class},
                            Void.TYPE);
                } else if (buyFlagAction != null && buyFlagAction.getEnabled() != null && buyFlagAction.getEnabled().booleanValue()) {
                    BuyNoteModel model = (BuyNoteModel) getView().getModel();
                    if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, model, BuyNoteModel.changeQuickRedirect,
                            false, "cc99d4fe19b2d5083b6b106f9d5cf6cd", 4611686018427387904L,
                            new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, model,
                                BuyNoteModel.changeQuickRedirect, false, "cc99d4fe19b2d5083b6b106f9d5cf6cd",
                                new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else {
                        // A missing state is created first, so hidden can be set even before any
                        // detail data arrives; notesChanged is left as it is.
                        if (model.getValue() == null) {
                            model.setValue(new BuyNoteState());
                        }
                        model.getValue().hidden = true;
                    }
                }
            }
        });
    }

    /**
     * Only a DealNoteAction is relayed, posted under its class key; any other object is dropped.
     * BuyNoteView calls this directly from its layout listener.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false,
                "55e01f3b1d9182c77e031a3725d2221a", 4611686018427387904L, new Class[]{
                Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                    "55e01f3b1d9182c77e031a3725d2221a", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof DealNoteAction) {
            postKeyedEvent(Event.getKey(DealNoteAction.class), (DealNoteAction) obj);
        }
    }
}
