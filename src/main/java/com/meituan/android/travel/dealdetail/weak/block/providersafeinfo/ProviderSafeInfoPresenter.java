/*
 * Drives the provider and guarantee block. It subscribes to WeakDealV2 events, keeps the latest
 * deal and its extendExplain, and pushes extendExplain into the ProviderSafeInfoBlock's model.
 * Clicks from the block arrive as LevelSpec events and are routed by code: 1 lists the provider's
 * phone numbers in a dialog and dials the chosen one, 2 posts a GuaranteeInfoItem built from the
 * safe-info text and uri, and 3 opens the common share dialog for the deal. Clicks that arrive
 * before a deal has been stored do nothing.
 */
package com.meituan.android.travel.dealdetail.weak.block.providersafeinfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.android.base.GsonProvider2;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.level.LevelSpec;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.dealdetail.weak.block.guaranteeInfo.GuaranteeInfoItem;
import com.meituan.android.travel.utils.PlaceholderHelper;
import com.meituan.android.travel.utils.PhoneCallUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.Deal;

import java.util.Locale;

/**
 * 商家及保障信息表现层=。=
 */
public class ProviderSafeInfoPresenter extends BasePresenter<ProviderSafeInfoBlock> {
    /**
     * When a redirect is registered here, PatchProxy.accessDispatch runs in place of each method
     * body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are set only by updateDeal. onEvent reads them and ignores a click whose field
     * is still null.
     */
    private WeakDealV2.ExtendExplain extendExplain;
    private WeakDealV2 deal;
    public ProviderSafeInfoPresenter(Context context, ProviderSafeInfoBlock view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "ee78fae4adf608565155004df8251a01", 6917529027641081856L, new Class[]{Context.class, ProviderSafeInfoBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "ee78fae4adf608565155004df8251a01", new Class[]{Context.class, ProviderSafeInfoBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "56bf8a357d7db052e2bdbab60366c38e", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "56bf8a357d7db052e2bdbab60366c38e", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // Uses the same WeakDealV2 event key as GuaranteeInfoPresenter, so one deal event reaches
        // both presenters.
        subscribeKey(Event.getKey(WeakDealV2.class), WeakDealV2.class,
                ProviderSafeInfoAction.create(this));
    }

    public static void updateDeal(ProviderSafeInfoPresenter presenter, WeakDealV2 deal) {
        if (PatchProxy.isSupport(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "4d279a82c6877466fd28ceb84798c9ca", 4611686018427387904L, new Class[]{ProviderSafeInfoPresenter.class, WeakDealV2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "4d279a82c6877466fd28ceb84798c9ca", new Class[]{ProviderSafeInfoPresenter.class, WeakDealV2.class}, Void.TYPE);
            return;
        }
        // A null deal keeps the previous state. A deal without extendExplain still replaces deal
        // and clears extendExplain, but leaves the model's old value in place.
        if (deal != null) {
            presenter.deal = deal;
            presenter.extendExplain = deal.extendExplain;
            if (presenter.extendExplain != null) {
                presenter.getView().getModel().setValue(presenter.extendExplain);
            }
        }
    }

    /**
     * 详情内事件
     *
     * @param object Event
     */
    @Override
    public final void onEvent(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "d74d6bcc9f2a03873f522f7a79b9c6a4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "d74d6bcc9f2a03873f522f7a79b9c6a4", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (object == null) {
            return;
        }

        if (!(object instanceof LevelSpec)) {
            return;
        }
        // 选择分别点击事件
        if (((LevelSpec) object).code == 1) {
            // Without extendExplain there are no numbers, and a null or empty array shows no
            // dialog.
            WeakDealV2.Telephone[] telephones = extendExplain != null ? extendExplain.provider.telephone : null;
            if (telephones != null && telephones.length > 0) {
                String[] items = new String[telephones.length];
                for (int i = 0; i < telephones.length; i++) {
                    // Each row reads as tel followed by time in parentheses; for example, tel 123
                    // and time 9-18 give "123 (9-18)". Rows keep the array order, so a row index
                    // maps to the same telephone.
                    items[i] = String.format(Locale.getDefault(), "%s (%s)", telephones[i].tel, telephones[i].time);
                }
                AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setTitle(R.string.trip_travel__contact_provider)
                        .setItems(items, TelephoneClickListener.create(this, telephones))
                        .create();
                // Tapping outside the dialog dismisses it without dialing.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        } else if (((LevelSpec) object).code == 2) {
            if (extendExplain != null) {
                // Code 2 forwards the safe-info text as the title and its uri as a
                // GuaranteeInfoItem event for other listeners to handle.
                postEvent(new GuaranteeInfoItem(extendExplain.safeInfo.text, extendExplain.safeInfo.uri));
            }
        } else if (((LevelSpec) object).code == 3) {
            // 打开通用分享弹窗
            Context context = getContext();
            // Code 3 copies the stored deal into a local, and the share path runs only when both
            // context and deal are non-null.
            WeakDealV2 deal = this.deal;
            if (PatchProxy.isSupport(new Object[]{context, deal}, null, PlaceholderHelper.changeQuickRedirect, true, "ae87349b6391f9d208cbb3b16f89659f", 4611686018427387904L, new Class[]{Context.class, WeakDealV2.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, deal}, null, PlaceholderHelper.changeQuickRedirect, true, "ae87349b6391f9d208cbb3b16f89659f", new Class[]{Context.class, WeakDealV2.class}, Void.TYPE);
            } else if (context != null && deal != null) {
                Deal shareDeal;
                if (PatchProxy.isSupport(new Object[]{deal}, null, TravelUtils.changeQuickRedirect, true, "77970f8a5a52b5c7dee0d79fb9ff811a", 4611686018427387904L, new Class[]{WeakDealV2.class}, Deal.class)) {
                    shareDeal = (Deal) PatchProxy.accessDispatch(new Object[]{deal}, null, TravelUtils.changeQuickRedirect, true, "77970f8a5a52b5c7dee0d79fb9ff811a", new Class[]{WeakDealV2.class}, Deal.class);
                } else if (deal == null) {
                    shareDeal = null;
                } else {
                    // The share payload is a Deal built from the WeakDealV2. The id, price, market
                    // price and title are copied, and campaigns are serialized to a JSON string
                    // with the shared Gson instance.
                    shareDeal = new Deal(Long.valueOf(deal.id));
                    shareDeal.setPrice(deal.price);
                    shareDeal.setMarketPrice(deal.marketPrice);
                    shareDeal.setCampaigns(GsonProvider2.gson.toJson(deal.campaigns));
                    shareDeal.setTitle(deal.title);
                }
                // The share dialog is reached through an implicit intent action. extra_from is 2,
                // and the converted Deal goes in extra_share_data.
                Intent intent = new Intent("com.meituan.android.intent.action.COMMON_SHARE_DIALOG");
                intent.putExtra("extra_from", 2);
                intent.putExtra("extra_share_data", shareDeal);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 直接拨打点击电话
     *
     * @param telephones 电话列表
     * @param dialogInterface Dialog
     * @param which 电话选择
     */
    public static void dialTelephone(ProviderSafeInfoPresenter presenter, WeakDealV2.Telephone[] telephones, DialogInterface dialogInterface, int which) {
        if (PatchProxy.isSupport(new Object[]{presenter, telephones, dialogInterface, new Integer(which)}, null, changeQuickRedirect, true, "0850645249f050ed08f79610d96ecd43", 4611686018427387904L, new Class[]{ProviderSafeInfoPresenter.class, WeakDealV2.Telephone[].class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, telephones, dialogInterface, new Integer(which)}, null, changeQuickRedirect, true, "0850645249f050ed08f79610d96ecd43", new Class[]{ProviderSafeInfoPresenter.class, WeakDealV2.Telephone[].class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // which is the row index from the dialog and indexes the same array the rows were built
        // from, so the second row (which 1) dials telephones[1].tel.
        PhoneCallUtils.makePhoneCall(presenter.getContext(), telephones[which].tel);
    }
}
