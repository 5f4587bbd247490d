/*
 * Builds and fills the booking-notice section of a group-tour deal detail page. createModel
 * supplies a DealNoticeModel, and createView builds a DealNoticeView. createView also wires the
 * view's "more notice" click to send the presenter a DealNoticeAction, and registers a layout
 * listener. When the model's needsUpdate flag is set, onViewReady clears it and fills the view in
 * one pass: purchase-flow step rows with icons, attention text, provider name and service time,
 * and a qualification title, hiding each part whose data is missing. Layout changes go to
 * onNoticeLayoutChanged, which reports the view's top and height to the presenter as a
 * ViewItemAction, using currentTab to skip repeats.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.dealnotice;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.bean.PurchaseTipsBean;
import com.meituan.android.travel.dealdetail.neoblock.DealShopNeoBlock;
import com.meituan.android.travel.dealdetail.neoblock.ModuleViewBuilder;
import com.meituan.android.travel.grouptour.dealdetail.action.ViewItemAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.DealNoticeBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.TabBean;
import com.meituan.android.travel.grouptour.dealdetail.block.dealnotice.action.DealNoticeAction;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public class DealNoticeBlock extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last top offset sent to the presenter, not a tab index. Because it starts at 0, a
     * view first laid out at top 0 is not reported until its top moves.
     */
    private int currentTab;
    /**
     * Created in createView. onViewReady and the layout handler both dereference it, so createView
     * must run before either.
     */
    private DealNoticeView noticeView;

    public DealNoticeBlock(Context context) {
        super(context);
        // When a patch is registered in changeQuickRedirect, the call goes to the patch and the body
        // below is skipped. Every such guard in these files works the same way.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "429e00c708b59f3932175d3c0774f61a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "429e00c708b59f3932175d3c0774f61a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.currentTab = 0;
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64efb62b2244766af9c47e410bf9db92", 4611686018427387904L, new Class[0], DealNoticeModel.class)) {
            return (DealNoticeModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64efb62b2244766af9c47e410bf9db92", new Class[0], DealNoticeModel.class);
        }
        // A fresh model has needsUpdate false, so onViewReady leaves the view untouched until the
        // flag is raised.
        return new DealNoticeModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c5ce1cd2abe8bf220b36f11752cb2941", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c5ce1cd2abe8bf220b36f11752cb2941", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.noticeView = new DealNoticeView(getContext2());
        // The bean handed to onMoreNotice is not used. The action is built from the model's
        // current value, so it always carries what the model holds at click time.
        this.noticeView.setOnClickMoreNoticeListener(new DealNoticeView.OnMoreNoticeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onMoreNotice(DealNoticeBean dealNoticeBean) {
                if (PatchProxy.isSupport(new Object[]{dealNoticeBean}, this, changeQuickRedirect, false, "fda48b3d6bd3525bb94507aa2f3d40e0", 4611686018427387904L, new Class[]{DealNoticeBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealNoticeBean}, this, changeQuickRedirect, false, "fda48b3d6bd3525bb94507aa2f3d40e0", new Class[]{DealNoticeBean.class}, Void.TYPE);
                } else {
                    ((DealNoticePresenter) DealNoticeBlock.this.getPresenter()).onEvent(new DealNoticeAction(((DealNoticeModel) DealNoticeBlock.this.getModel()).getValue()));
                }
            }
        });
        // Each layout pass delivers the new and old bounds. The handler only looks at the new top,
        // so a pure height change is not reported on its own.
        this.noticeView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onNoticeLayoutChanged(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        return this.noticeView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "199ab12fc88673c58185664263ed5632", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "199ab12fc88673c58185664263ed5632", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // The flag makes repeated onViewReady calls cheap: rows are rebuilt only once per raise.
        // It is cleared before the work starts, so an exception partway through is not retried
        // until the flag is raised again.
        if (((DealNoticeModel) getModel()).needsUpdate) {
            ((DealNoticeModel) getModel()).needsUpdate = false;
            // This test reads purchaseNoticeBean, while the rendering below reads
            // purchaseTipsBean. The notice therefore ends up visible only when both are present; a
            // null purchaseTipsBean hides it again a few steps down.
            if (getModel() == null || !((DealNoticeModel) getModel()).hasPurchaseNotice()) {
                this.noticeView.setVisibility(View.GONE);
                return;
            }
            this.noticeView.setVisibility(View.VISIBLE);
            // The steps that follow set fields on DealNoticeView and DealShopNeoBlock directly,
            // each behind its own guard. If the guard on the bind step diverts, onViewReady
            // returns and none of the sections below are filled.
            DealNoticeView notice = this.noticeView;
            DealNoticeBean dealNoticeBean = ((DealNoticeModel) getModel()).getValue();
            if (PatchProxy.isSupport(new Object[]{dealNoticeBean}, notice, DealNoticeView.changeQuickRedirect, false, "6dcd259e338c620c14a1c6d3c16f93b7", 4611686018427387904L, new Class[]{DealNoticeBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dealNoticeBean}, notice, DealNoticeView.changeQuickRedirect, false, "6dcd259e338c620c14a1c6d3c16f93b7", new Class[]{DealNoticeBean.class}, Void.TYPE);
                return;
            }
            // Stores the bean and its tips on the view, because every later section reads
            // notice.purchaseTips rather than the model.
            notice.notice = dealNoticeBean;
            notice.purchaseTips = dealNoticeBean.purchaseTipsBean;
            if (notice.purchaseTips == null) {
                notice.setVisibility(View.GONE);
                return;
            }
            notice.setVisibility(View.VISIBLE);

            // Purchase flow steps
            if (PatchProxy.isSupport(new Object[0], notice, DealNoticeView.changeQuickRedirect, false, "9378aecfe8b7f56415a7a8859239486e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], notice, DealNoticeView.changeQuickRedirect, false, "9378aecfe8b7f56415a7a8859239486e", new Class[0], Void.TYPE);
            } else if (notice.stepsLayout != null) {
                if (notice.purchaseTips != null && notice.purchaseTips.purchaseFlow != null) {
                    // Clearing first keeps a rebind from appending a second copy of every step
                    // row.
                    notice.stepsLayout.removeAllViews();
                    notice.stepsLayout.setVisibility(View.VISIBLE);
                    // Adds one row per flow entry, in list order. An empty list leaves the layout
                    // visible but with no rows.
                    for (PurchaseTipsBean.PurchaseFlowBean flowBean : notice.purchaseTips.purchaseFlow) {
                        // Inflated unattached so the notice's layout params apply. The row is
                        // added to stepsLayout further down.
                        View stepView = LayoutInflater.from(notice.getContext()).inflate(R.layout.trip_travel__deal_detail_order_step_item, notice, false);
                        ImageView stepHead = (ImageView) stepView.findViewById(R.id.travel__deal_detail_step_head);
                        TextView stepContent = (TextView) stepView.findViewById(R.id.travel__deal_detail_step_content);
                        // narrowWidth has two uses: it is the head width for a step without text,
                        // and the width used to size the icon URL.
                        int narrowWidth = (int) notice.getContext().getResources().getDimension(R.dimen.trip_travel__deal_detail_notice_step_width_narrow);
                        // When a step has no text, its head image is narrowed to narrowWidth. When
                        // it has text, the head keeps the width from the inflated layout.
                        if (TextUtils.isEmpty(flowBean.content)) {
                            stepHead.getLayoutParams().width = narrowWidth;
                        }
                        stepContent.setText(flowBean.content);
                        String icon = flowBean.icon;
                        int placeholder = R.drawable.trip_travel__index_topic_default;
                        if (PatchProxy.isSupport(new Object[]{stepHead, icon, new Integer(placeholder), new Integer(narrowWidth)}, notice, DealNoticeView.changeQuickRedirect, false, "83298015038db4fd88968102fa10c8a0", 4611686018427387904L, new Class[]{ImageView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{stepHead, icon, new Integer(placeholder), new Integer(narrowWidth)}, notice, DealNoticeView.changeQuickRedirect, false, "83298015038db4fd88968102fa10c8a0", new Class[]{ImageView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        } else {
                            Picasso picasso = PicassoHolder.getInstance();
                            // With an icon, the URL is sized to narrowWidth by the step height
                            // through getImageSize and loaded with the default topic placeholder.
                            // Without one, any pending request on this ImageView is cancelled so a
                            // late load cannot fill it, and the drawable is cleared.
                            if (!TextUtils.isEmpty(icon)) {
                                int stepHeight = (int) notice.getResources().getDimension(R.dimen.trip_travel__deal_detail_notice_step_height);
                                String url = ImageUrlUtils.getSizedUrl(icon, CollectionUtils2.getImageSize(notice.getContext(), narrowWidth, stepHeight));
                                ImageUrlUtils.loadImage(notice.getContext(), picasso, url, placeholder, stepHead);
                            } else {
                                picasso.cancelRequest(stepHead);
                                stepHead.setImageDrawable(null);
                            }
                        }
                        notice.stepsLayout.addView(stepView);
                    }
                } else {
                    notice.stepsLayout.setVisibility(View.GONE);
                }
            }

            // Attentions
            if (PatchProxy.isSupport(new Object[0], notice, DealNoticeView.changeQuickRedirect, false, "a46a64a4be45e60e5292df00e51991cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], notice, DealNoticeView.changeQuickRedirect, false, "a46a64a4be45e60e5292df00e51991cf", new Class[0], Void.TYPE);
            } else if (notice.contentsLayout != null) {
                // Children are cleared whether or not attentions exist, so text from an earlier
                // bind does not remain inside a hidden layout.
                notice.contentsLayout.removeAllViews();
                if (notice.purchaseTips != null && notice.purchaseTips.attentions != null) {
                    notice.contentsLayout.setVisibility(View.VISIBLE);
                    // addTextOutline writes the group-tips heading from the string resource, then
                    // the attention entries, into contentsLayout.
                    ModuleViewBuilder.addTextOutline(notice.contentsLayout, notice.getResources().getText(R.string.trip_travel__order_book_group_tips).toString(), notice.purchaseTips.attentions);
                    notice.contentsLayout.requestLayout();
                } else {
                    notice.contentsLayout.setVisibility(View.GONE);
                }
            }

            // Provider info
            if (PatchProxy.isSupport(new Object[0], notice, DealNoticeView.changeQuickRedirect, false, "437f274fcbd7c63d7285d342ede73a42", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], notice, DealNoticeView.changeQuickRedirect, false, "437f274fcbd7c63d7285d342ede73a42", new Class[0], Void.TYPE);
            } else {
                // The header text is set on every bind, whether or not provider data exists.
                notice.providerHeader.setText(R.string.trip_travel__book_provider);
                if (notice.providerBlock != null) {
                    if (notice.purchaseTips != null && notice.purchaseTips.providerInfo != null) {
                        DealShopNeoBlock shopBlock = notice.providerBlock;
                        PurchaseTipsBean.ProviderInfoBean providerInfo = notice.purchaseTips.providerInfo;
                        if (PatchProxy.isSupport(new Object[]{providerInfo}, shopBlock, DealShopNeoBlock.changeQuickRedirect, false, "5e4dab18a70abab62aab44835df9ce51", 4611686018427387904L, new Class[]{PurchaseTipsBean.ProviderInfoBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{providerInfo}, shopBlock, DealShopNeoBlock.changeQuickRedirect, false, "5e4dab18a70abab62aab44835df9ce51", new Class[]{PurchaseTipsBean.ProviderInfoBean.class}, Void.TYPE);
                        } else {
                            // Copies the provider data onto the shop block: serviceInfo becomes
                            // phoneTip, and the title and service time fill the two text views.
                            shopBlock.providerInfo = providerInfo;
                            if (shopBlock.providerInfo != null) {
                                shopBlock.phoneTip = providerInfo.serviceInfo;
                                shopBlock.shopNameView.setText(shopBlock.providerInfo.title);
                                shopBlock.serviceTimeView.setText(shopBlock.providerInfo.serviceTime);
                            }
                        }
                    } else {
                        notice.providerBlock.setVisibility(View.GONE);
                    }
                }
            }

            // Provider qualification
            if (PatchProxy.isSupport(new Object[0], notice, DealNoticeView.changeQuickRedirect, false, "38655b638398c260d2c0357f691f0685", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], notice, DealNoticeView.changeQuickRedirect, false, "38655b638398c260d2c0357f691f0685", new Class[0], Void.TYPE);
            } else if (notice.purchaseTips != null && notice.purchaseTips.providerInfo != null
                    && notice.purchaseTips.providerInfo.qualification != null
                    && notice.purchaseTips.providerInfo.qualification.content != null
                    && !TextUtils.isEmpty(notice.purchaseTips.providerInfo.qualification.title)) {
                notice.qualificationText.setVisibility(View.VISIBLE);
                // The qualification content is kept in noticeUrl, while only the title is shown as
                // text.
                notice.noticeUrl = notice.purchaseTips.providerInfo.qualification.content;
                notice.qualificationText.setText(notice.purchaseTips.providerInfo.qualification.title);
            } else {
                notice.qualificationText.setVisibility(View.GONE);
            }
        }
    }

    // Reports the notice view's position to the presenter whenever its top changes
    public static void onNoticeLayoutChanged(DealNoticeBlock dealNoticeBlock, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Static, so the lambda in createView passes the block in explicitly and this code reaches
        // its fields through that parameter.
        if (PatchProxy.isSupport(new Object[]{dealNoticeBlock, view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "a39c0db549d280e60790a4f80c2630e2", 4611686018427387904L, new Class[]{DealNoticeBlock.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealNoticeBlock, view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "a39c0db549d280e60790a4f80c2630e2", new Class[]{DealNoticeBlock.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (((DealNoticeModel) dealNoticeBlock.getModel()).hasPurchaseNotice() && dealNoticeBlock.currentTab != top) {
            dealNoticeBlock.currentTab = top;
            ((DealNoticePresenter) dealNoticeBlock.getPresenter()).onEvent(new ViewItemAction(new ViewItemAction.ViewItem(TabBean.TabModuleType.BOOK_NOTICE.moduleType, dealNoticeBlock.noticeView, dealNoticeBlock.currentTab, dealNoticeBlock.noticeView.getHeight())));
        }
    }
}
