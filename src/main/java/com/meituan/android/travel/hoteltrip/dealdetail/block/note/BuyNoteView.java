/*
 * Shows the buy notes as a padded white DealNoteView in the deal page and reports where that
 * widget sits. createModel supplies the BuyNoteModel that BuyNotePresenter writes to. onViewReady
 * reads it to show or hide the widget, and it passes items to the widget only when notesChanged is
 * set, clearing the flag as it does. A layout listener on the widget reports the widget's top
 * offset to the presenter whenever that offset changes while the widget is visible. createView
 * must run before onViewReady, because onViewReady uses noteView.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.note;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.block.note.action.DealNoteAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.note.widget.DealNoteView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

public class BuyNoteView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel paddings are computed once, when the class loads in the static block, and shared by
     * all instances.
     */
    private static int horizontalPadding;
    private static int verticalPadding;
    private DealNoteView noteView;
    /**
     * The last top offset reported. It starts at 0, so a widget laid out at top 0 sends nothing
     * until it moves.
     */
    private int lastWidth;

    static {
        // If the class-level redirect takes this block, both paddings keep their default of 0.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "bde3ca625d9ae8cd9a145d1663070077", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "bde3ca625d9ae8cd9a145d1663070077", new Class[0], Void.TYPE);
        } else {
            verticalPadding = BaseConfig.dp2px(13);
            horizontalPadding = BaseConfig.dp2px(15);
        }
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "6fc922c1b4157bb300dc901616c7736e", 4611686018427387904L, new Class[0],
                BuyNoteModel.class)) {
            return (BuyNoteModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "6fc922c1b4157bb300dc901616c7736e", new Class[0], BuyNoteModel.class);
        }
        // Starts with an empty, unhidden state and notesChanged false, so the widget stays hidden
        // until notes arrive.
        return new BuyNoteModel(new BuyNoteState());
    }

    public BuyNoteView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "1289cda9e48c9de899c3340450f3dea6", 6917529027641081856L, new Class[]{
                Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "1289cda9e48c9de899c3340450f3dea6", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.lastWidth = 0;
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        Object[] objArr = new Object[]{bundle, viewGroup};
        View accessDispatch;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "1c3362c31eeaaa55c89a4e5aeaaad595", 4611686018427387904L, new Class[]{Bundle.class,
                        ViewGroup.class}, View.class)) {
            accessDispatch = (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "1c3362c31eeaaa55c89a4e5aeaaad595", new Class[]{Bundle.class, ViewGroup.class},
                    View.class);
        } else {
            this.noteView = new DealNoteView(getContext2());
            this.noteView.setBackgroundColor(getContext2().getResources().getColor(R.color.trip_travel__white));
            this.noteView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            // The widget starts GONE, and only onViewReady makes it visible.
            this.noteView.setVisibility(View.GONE);
            // The bottom margin leaves a
            // divider-height gap below the notes.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, getContext2().getResources().getDimensionPixelSize(R.dimen.trip_travel__hoteltrip_deal_divider_height));
            this.noteView.setLayoutParams(layoutParams);
            // getPresenter is cast to BuyNotePresenter inside this listener, so this view must be
            // paired with that presenter, or the cast fails at the first visible layout change.
            this.noteView.addOnLayoutChangeListener(new android.view.View.OnLayoutChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onLayoutChange(View view, int i, int top, int i2,
                        int bottom, int i3, int i4,
                        int i5, int i6) {
                    Object[] objArr = new Object[]{view, new Integer(i), new Integer(top),
                            new Integer(i2), new Integer(bottom), new Integer(i3),
                            new Integer(i4), new Integer(i5), new Integer(i6)};
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                            "ff90a745806f8513d7b635f030a640eb", 4611686018427387904L,
                            new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE,
                                    Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
                                    Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                                "ff90a745806f8513d7b635f030a640eb", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else if (noteView.getVisibility() == View.VISIBLE && lastWidth != top) {
                        // Despite its name, lastWidth stores the new top offset. An event is
                        // posted only while the view is visible and its top
                        // has changed, so repeated layouts at one position send nothing. The pair
                        // sent is (0, top).
                        lastWidth = top;
                        ((BuyNotePresenter) getPresenter()).onEvent(new DealNoteAction(new Pair<>(Integer.valueOf(0), Integer.valueOf(lastWidth))));
                    }
                }
            });
            accessDispatch = this.noteView;
        }
        return accessDispatch;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false,
                "8c85ee676d7fea325a28efdd533e3f9f", 4611686018427387904L, new Class[]{View.class,
                        Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect,
                    false, "8c85ee676d7fea325a28efdd533e3f9f", new Class[]{View.class,
                            Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The widget is hidden when there is no state, no notes, or hidden is set; the redirect
        // can supply this decision instead. E.g. notes present but hidden after an enabled buy
        // flag gives GONE, and notesChanged stays true.
        BuyNoteModel model = (BuyNoteModel) getModel();
        if (PatchProxy.isSupport(new Object[0], model, BuyNoteModel.changeQuickRedirect, false,
                "bdfcbaa173da9f08301254ee7afff275", 4611686018427387904L, new Class[0], Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[0], model, BuyNoteModel.changeQuickRedirect, false,
                "bdfcbaa173da9f08301254ee7afff275", new Class[0], Boolean.TYPE)).booleanValue()
                : model.getValue() == null || ListUtils.isEmpty(model.getValue().buyNotes)
                || model.getValue().hidden) {
            this.noteView.setVisibility(View.GONE);
        } else {
            // Items are passed to the widget only when the presenter has marked new notes, so
            // repeated onViewReady calls with the same list skip setItems.
            this.noteView.setVisibility(View.VISIBLE);
            if (((BuyNoteModel) getModel()).notesChanged) {
                ((BuyNoteModel) getModel()).notesChanged = false;
                // The widget receives the state's list object itself, which is the same list the
                // presenter took from the detail data.
                this.noteView.setItems(((BuyNoteModel) getModel()).getValue().buyNotes);
            }
        }
    }
}
