/*
 * Renders the promise block: a banner with an icon, title and subtitle over a remotely loaded
 * background, hidden until a visible PromiseInfo is stored in its PromiseModel. createView
 * inflates the layout once and keeps it in rootView, and on later calls it resets the model
 * instead. onViewReady draws only when the model reports a change and isCacheable says there is
 * something visible. A click on the banner forwards a PromiseDismissAction to PromisePresenter,
 * which opens the note dialog. Click and view tracking tags are attached to the root when it is
 * first built.
 */
package com.meituan.android.travel.destinationhomepage.block.promise;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PromiseView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on the first createView call and reused afterwards; the other view fields stay null
     * until then, so onViewReady relies on createView having run first.
     */
    public View rootView;

    public ImageView iconView;

    public TextView subtitleView;

    public TextView titleView;

    @Override
    public final ValueHolder createModel() {
        // Supplies the PromiseModel that PromisePresenter casts getModel to when storing footer
        // data and reads back in showNote.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3786ef53f9abb82da0d25b91ec13982", 4611686018427387904L, new Class[0], PromiseModel.class) ? (PromiseModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3786ef53f9abb82da0d25b91ec13982", new Class[0], PromiseModel.class) : new PromiseModel();
    }

    public PromiseView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1d386db72a5965f57912897bbfbce5e8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1d386db72a5965f57912897bbfbce5e8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "8ebd8823bedf6bdefbbbf25af382cc14", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "8ebd8823bedf6bdefbbbf25af382cc14", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The layout is inflated only on the first call, with attachToRoot false, so the container
        // supplies only layout params. Later calls return the same root and reset the model
        // instead.
        if (this.rootView == null) {
            this.rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__destination_promise_block, container, false);
            this.iconView = (ImageView) this.rootView.findViewById(R.id.promise_icon);
            this.titleView = (TextView) this.rootView.findViewById(R.id.promise_title);
            this.subtitleView = (TextView) this.rootView.findViewById(R.id.promise_subtitle);
            // The root starts gone, so nothing shows before onViewReady applies a PromiseInfo with
            // visibility 0.
            this.rootView.setVisibility(View.GONE);
            this.rootView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // Clicks are ignored while there is no model; otherwise a PromiseDismissAction
                    // goes to the presenter's onEvent, which calls showNote. The cast assumes the
                    // attached presenter is a PromisePresenter.
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "70935b0185422192bdeaa79f171898e5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "70935b0185422192bdeaa79f171898e5", new Class[]{View.class}, Void.TYPE);
                    } else if (PromiseView.this.getModel() != null) {
                        ((PromisePresenter) PromiseView.this.getPresenter()).onEvent(new PromiseDismissAction());
                    }
                }
            });
            this.rootView.setVisibility(View.GONE);
            // Tracking ids are bound only while the root is first built, because later createView
            // calls reuse the root and skip this branch.
            IcebergTracker.clickEvent(this.rootView).bid("b_wrs9v4s0");
            IcebergTracker.viewEvent(this.rootView).bid("b_3kh22enh");
            IcebergTracker.bindTag(this.rootView, "travel_destination_promise_spTag");
        } else {
            ((PromiseModel) getModel()).reset();
        }
        return this.rootView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "e18f949912a46e7572b622c49d5f7cc1", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "e18f949912a46e7572b622c49d5f7cc1", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, savedInstanceState, container);
        // consumeChanged is always evaluated first. When isCacheable is false, nothing is rendered
        // and the root is hidden.
        if (((PromiseModel) getModel()).consumeChanged()) {
            if (!isCacheable()) {
                this.rootView.setVisibility(View.GONE);
                return;
            }
            // Reached only after isCacheable found a non-null info with visibility 0, so the
            // dereferences below cannot hit a null info.
            PromiseInfo info = ((PromiseModel) getModel()).getValue();
            Context context = getContext2();
            if (PatchProxy.isSupport(new Object[]{this, context}, info, PromiseInfo.changeQuickRedirect, false, "9d2e3a7248e5b493fdac43ea6983726d", 4611686018427387904L, new Class[]{PromiseView.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{this, context}, info, PromiseInfo.changeQuickRedirect, false, "9d2e3a7248e5b493fdac43ea6983726d", new Class[]{PromiseView.class, Context.class}, Void.TYPE);
                return;
            }
            // Visibility values are applied straight from PromiseInfo. For example, footer data
            // with an empty subtitle yields subTitleVisibility 8, which hides only the subtitle
            // line.
            this.rootView.setVisibility(info.visibility);
            this.titleView.setText(info.title);
            this.titleView.setVisibility(info.titleVisibility);
            this.subtitleView.setText(info.subTitle);
            this.subtitleView.setVisibility(info.subTitleVisibility);
            // The icon uses the 75dp logoUrl built by the presenter. The background loads only
            // when bgImageUrl is non-empty, so an empty URL leaves the root's current background
            // in place.
            CollectionUtils2.loadImage(context, info.logoUrl, 0, this.iconView);
            if (!TextUtils.isEmpty(info.bgImageUrl)) {
                Picasso.with(context).load(info.bgImageUrl).into(new Target() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // A loaded bitmap becomes the root background, and a null bitmap leaves the
                    // background unchanged.
                    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if (PatchProxy.isSupport(new Object[]{bitmap, from}, this, changeQuickRedirect, false, "abde1096874475b0df741236b3c8f3e4", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{bitmap, from}, this, changeQuickRedirect, false, "abde1096874475b0df741236b3c8f3e4", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
                        } else if (bitmap != null) {
                            PromiseView.this.rootView.setBackground(new BitmapDrawable(bitmap));
                        }
                    }

                    // A failed load clears the background instead of keeping an earlier image.
                    public final void onBitmapFailed(Drawable drawable) {
                        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "7f2a1c0516066939bb83bdc7dab49a19", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "7f2a1c0516066939bb83bdc7dab49a19", new Class[]{Drawable.class}, Void.TYPE);
                        } else {
                            PromiseView.this.rootView.setBackground(null);
                        }
                    }

                    // Nothing is drawn while loading, so the old background remains until the load
                    // succeeds or fails.
                    public final void onPrepareLoad(Drawable drawable) {
                    }
                });
            }
        }
    }

    @Override
    public final boolean isCacheable() {
        // Serves as the show test: true only for a stored PromiseInfo with visibility 0. With no
        // data, or a null footer payload that produced visibility 8, it returns false and
        // onViewReady hides the root.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ae84a8a5dbd43aa05fc557dd78cf6a6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ae84a8a5dbd43aa05fc557dd78cf6a6", new Class[0], Boolean.TYPE)).booleanValue();
        }
        PromiseInfo info = ((PromiseModel) getModel()).getValue();
        if (info == null || info.visibility != 0) {
            return false;
        }
        return true;
    }
}
