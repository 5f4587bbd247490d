/*
 * Drives the shopping-guarantee block. setBlock subscribes a GuaranteeInfoSubscriber to the
 * MpplusRecommendEvent key, and the subscriber passes each MpplusDeal to pushGuaranteeInfo, which
 * stores only the deal's GuaranteeInfo in GuaranteeInfoView's model. When the view sends a
 * GuaranteeClickEvent, onEvent reads that same model and opens the guarantee page for its jumpUrl.
 * The model is the state shared by the data path and the click path, so a click acts on whatever
 * info was stored last.
 */
package com.meituan.android.travel.mpplus.guaranteeinfo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.net.MpplusRecommendEvent;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购物保障
 */
public class GuaranteeInfoPresenter extends BasePresenter<GuaranteeInfoView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public GuaranteeInfoPresenter(Context context, GuaranteeInfoView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "dea91a96e8908f4b8fce688ffb4effe9", 6917529027641081856L, new Class[]{Context.class, GuaranteeInfoView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "dea91a96e8908f4b8fce688ffb4effe9", new Class[]{Context.class, GuaranteeInfoView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "ada9bf37c9682998494e40531ceb3f25", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "ada9bf37c9682998494e40531ceb3f25", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // Registered after super.setBlock; DealInfoPresenter subscribes to the same key, so both
        // blocks update from one deal.
        subscribeKey(Event.getKey(MpplusRecommendEvent.class), MpplusDeal.class, GuaranteeInfoSubscriber.create(this));
    }

    public static void pushGuaranteeInfo(GuaranteeInfoPresenter presenter, MpplusDeal mpplusDeal) {
        if (PatchProxy.isSupport(new Object[]{presenter, mpplusDeal}, null, changeQuickRedirect, true, "daf0509429d4accf3faf6c77998752a0", 4611686018427387904L, new Class[]{GuaranteeInfoPresenter.class, MpplusDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, mpplusDeal}, null, changeQuickRedirect, true, "daf0509429d4accf3faf6c77998752a0", new Class[]{GuaranteeInfoPresenter.class, MpplusDeal.class}, Void.TYPE);
            return;
        }
        // A null deal leaves the old info in place, while a deal whose getGuaranteeInfo() is null
        // stores null, which makes the view hide the whole block.
        if (mpplusDeal != null) { presenter.getView().getModel().setValue(mpplusDeal.getGuaranteeInfo());}
    }

    @Override
    public final void onEvent(final Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "a45f4acbeeab666cd19f01765d3e256b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "a45f4acbeeab666cd19f01765d3e256b", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Every other event type is ignored.
        if (event instanceof GuaranteeClickEvent) {
            MpplusDeal.GuaranteeInfo guaranteeInfo = getView().getModel().getValue();
            // The link is checked again because pushGuaranteeInfo may have replaced the model
            // since the click listener was set; with no info or an empty jumpUrl the click does
            // nothing.
            if (guaranteeInfo != null && !TextUtils.isEmpty(guaranteeInfo.jumpUrl)) {
                // The target is the travel/weakguarantee URI, with the guarantee title string as
                // the title extra and jumpUrl as the url extra.
                MeituanUriHelper.UriIntentBuilder uriIntentBuilder = new MeituanUriHelper.UriIntentBuilder("travel/weakguarantee")
                        .putExtra("title", getContext().getString(R.string.trip_travel__guarantee_title))
                        .putExtra("url", guaranteeInfo.jumpUrl);
                getContext().startActivity(uriIntentBuilder.buildIntent());
                // This casts getContext() to Activity, so the presenter must be built with an
                // Activity context or a ClassCastException is thrown after the activity has
                // already been started.
                Transformer.activity_overridePendingTransition((Activity) getContext(), R.anim.trip_travel__popupwindows_show, -1);
            }
        }

    }
}
