/*
 * Turns destination footer data into display state for the promise block and opens the note dialog
 * on request. setBlock subscribes FooterDataAction to the data key given at construction and
 * PromiseEventAction to PromiseEvent. FooterDataAction maps each footer payload to a PromiseInfo
 * stored in the view's PromiseModel, which PromiseView renders. A PromiseEvent, or a
 * PromiseDismissAction passed to onEvent by the view's click, calls showNote, which reads that
 * stored PromiseInfo back into a fresh PromiseNoteDialog. The model is the only state the two
 * paths share, so showNote does nothing until the model holds a value.
 */
package com.meituan.android.travel.destinationhomepage.block.promise;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationOfficialFooterData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PromisePresenter extends BasePresenter<PromiseView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the key under which footer data is subscribed; the constructor sets it once and only
     * setBlock reads it.
     */
    private String dataPath;

    public class FooterDataAction implements Action1<TravelDestinationOfficialFooterData> {
        public static ChangeQuickRedirect changeQuickRedirect;

        FooterDataAction() {
        }

        /**
         * Past the first redirect check, a PromiseInfo is stored for every payload, null included,
         * so a null payload replaces earlier content with a hidden block.
         */
        public final void call(TravelDestinationOfficialFooterData data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "8bced1092c5d463b4b68470eff6a24bf", 4611686018427387904L, new Class[]{TravelDestinationOfficialFooterData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "8bced1092c5d463b4b68470eff6a24bf", new Class[]{TravelDestinationOfficialFooterData.class}, Void.TYPE);
                return;
            }
            // Built fresh on each call and passed to the view's PromiseModel with setData after
            // the branches. That is the model PromiseView reads through consumeChanged and
            // getValue.
            PromiseInfo info = new PromiseInfo();
            Context context = PromisePresenter.this.getContext();
            if (PatchProxy.isSupport(new Object[]{data, context}, info, PromiseInfo.changeQuickRedirect, false, "162431b5ea90d3aeb9062c15058cc4c0", 4611686018427387904L, new Class[]{TravelDestinationOfficialFooterData.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, context}, info, PromiseInfo.changeQuickRedirect, false, "162431b5ea90d3aeb9062c15058cc4c0", new Class[]{TravelDestinationOfficialFooterData.class, Context.class}, Void.TYPE);
            } else if (data == null) {
                info.visibility = 8;
            } else {
                info.visibility = 0;
                info.title = data.title;
                // An empty or null title hides only the title view. For example, title "" gives
                // titleVisibility 8 while visibility stays 0, so the subtitle and icon still show.
                if (TextUtils.isEmpty(info.title)) {
                    info.titleVisibility = 8;
                } else {
                    info.titleVisibility = 0;
                }
                info.subTitle = data.subTitle;
                if (TextUtils.isEmpty(info.subTitle)) {
                    info.subTitleVisibility = 8;
                } else {
                    info.subTitleVisibility = 0;
                }
                info.logo = data.logo;
                // The logo URL is built for a 75dp square converted to pixels. The raw logo is
                // kept as well because showNote builds its own 65dp URL from it.
                int logoSize = DisplayUtils.dp2px(context, 75.0f);
                ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(data.logo);
                builder.width = logoSize;
                builder.height = logoSize;
                info.logoUrl = builder.buildUrl();
                // The background is requested at screen width by 216dp with quality 50 set on the
                // builder, and PromiseView loads it only when the resulting URL is non-empty.
                int width = DisplayUtils.getScreenWidth(context);
                int height = DisplayUtils.dp2px(context, 216.0f);
                ImageUrlUtils2.ImageUrlBuilder bgBuilder = new ImageUrlUtils2.ImageUrlBuilder(data.bgImageUrl);
                bgBuilder.width = width;
                bgBuilder.height = height;
                bgBuilder.quality = 50;
                info.bgImageUrl = bgBuilder.buildUrl();
                // PromiseView does not display desc; showNote reads it for the dialog's scrollable
                // text.
                info.desc = data.desc;
            }
            ((PromiseModel) PromisePresenter.this.getView().getModel()).setData(info);
        }
    }

    public class PromiseEventAction implements Action1<PromiseEvent> {
        public static ChangeQuickRedirect changeQuickRedirect;

        PromiseEventAction() {
        }

        /**
         * The event's contents are not read; any PromiseEvent simply calls showNote.
         */
        public final void call(PromiseEvent promiseEvent) {
            if (PatchProxy.isSupport(new Object[]{promiseEvent}, this, changeQuickRedirect, false, "e3dee9e1731893cd843e08e17a1f5dd0", 4611686018427387904L, new Class[]{PromiseEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{promiseEvent}, this, changeQuickRedirect, false, "e3dee9e1731893cd843e08e17a1f5dd0", new Class[]{PromiseEvent.class}, Void.TYPE);
                return;
            }
            PromisePresenter.this.showNote();
        }
    }

    public PromisePresenter(Context context, PromiseView view, String dataPath) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view, dataPath}, this, changeQuickRedirect, false, "ebcef615faae1a6053ffad1aec5ccf2d", 6917529027641081856L, new Class[]{Context.class, PromiseView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, dataPath}, this, changeQuickRedirect, false, "ebcef615faae1a6053ffad1aec5ccf2d", new Class[]{Context.class, PromiseView.class, String.class}, Void.TYPE);
            return;
        }
        this.dataPath = dataPath;
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "5e2b50d4619da5e79efecea19b0617d3", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "5e2b50d4619da5e79efecea19b0617d3", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // The data subscription is by key, so only payloads published under dataPath reach
        // FooterDataAction, while the event subscription matches by class.
        subscribeKey(this.dataPath, TravelDestinationOfficialFooterData.class, new FooterDataAction());
        subscribeType(PromiseEvent.class, new PromiseEventAction());
    }

    @Override
    public final void onEvent(Object payload) {
        // Only a PromiseDismissAction payload is acted on, by calling showNote, and any other
        // payload is ignored.
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "fe34324cd749d5363919866fd5175779", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "fe34324cd749d5363919866fd5175779", new Class[]{Object.class}, Void.TYPE);
        } else if (payload instanceof PromiseDismissAction) {
            showNote();
        }
    }

    /**
     * Requires the view, its model and the model's PromiseInfo to be non-null, and if any is
     * missing no dialog is created.
     */
    private void showNote() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21501369da9fa95e8ab757869c235d7f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21501369da9fa95e8ab757869c235d7f", new Class[0], Void.TYPE);
        } else if (getView() != null && getView().getModel() != null && ((PromiseModel) getView().getModel()).getValue() != null) {
            // A new dialog is created on every call, so each tap builds and shows its own
            // instance.
            PromiseNoteDialog noteDialog = new PromiseNoteDialog(getContext());
            PromiseInfo info = ((PromiseModel) getView().getModel()).getValue();
            if (PatchProxy.isSupport(new Object[]{info}, noteDialog, PromiseNoteDialog.changeQuickRedirect, false, "d87f4fbb5e92b7ae35b5e1d0ecea09ae", 4611686018427387904L, new Class[]{PromiseInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{info}, noteDialog, PromiseNoteDialog.changeQuickRedirect, false, "d87f4fbb5e92b7ae35b5e1d0ecea09ae", new Class[]{PromiseInfo.class}, Void.TYPE);
            } else if (info != null && noteDialog.context != null) {
                // Texts are applied as stored, and a null title or subtitle shows as empty text.
                // The visibility flags in PromiseInfo are not applied to the dialog.
                noteDialog.titleView.setText(info.title);
                noteDialog.subtitleView.setText(info.subTitle);
                noteDialog.descView.setText(info.desc);
                // The logo URL is rebuilt from the raw logo for a 65dp square rather than taken
                // from info.logoUrl, which was sized at 75dp for the block.
                int logoSize = DisplayUtils.dp2px(noteDialog.context, 65.0f);
                ImageUrlUtils2.ImageUrlBuilder logoBuilder = new ImageUrlUtils2.ImageUrlBuilder(info.logo);
                logoBuilder.width = logoSize;
                logoBuilder.height = logoSize;
                String logoUrl = logoBuilder.buildUrl();
                CollectionUtils2.loadImage(noteDialog.context, logoUrl, 0, noteDialog.logoView);
                // The dialog is styled and shown only when getWindow is non-null, and
                // ColorDrawable(0) replaces the default window background with a fully transparent
                // colour.
                if (noteDialog.dialog.getWindow() != null) {
                    noteDialog.dialog.getWindow().setWindowAnimations(R.style.trip_travel__anim_popup_windows);
                    noteDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    noteDialog.dialog.show();
                }
            }
        }
    }
}
