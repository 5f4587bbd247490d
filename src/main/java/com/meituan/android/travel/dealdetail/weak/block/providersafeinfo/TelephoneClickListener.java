/*
 * Connects the provider phone dialog to dialing. It remembers the presenter and the telephone
 * array the dialog rows were built from, and when a row is tapped it forwards the row index to
 * ProviderSafeInfoPresenter.dialTelephone. The index is applied to this array directly, so the
 * array must be the one that produced the dialog's items, in the same order.
 */
package com.meituan.android.travel.dealdetail.weak.block.providersafeinfo;

import android.content.DialogInterface;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TelephoneClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ProviderSafeInfoPresenter presenter;
    /**
     * The constructor stores the array as given, without copying, so it stays index-aligned with
     * the items built from it.
     */
    private final WeakDealV2.Telephone[] telephones;

    public TelephoneClickListener(ProviderSafeInfoPresenter presenter, WeakDealV2.Telephone[] telephones) {
        this.presenter = presenter;
        this.telephones = telephones;
    }

    /**
     * ProviderSafeInfoPresenter calls this factory when it builds its phone dialog. It returns a
     * new listener unless a redirect on changeQuickRedirect supplies one.
     */
    public static DialogInterface.OnClickListener create(ProviderSafeInfoPresenter presenter, WeakDealV2.Telephone[] telephones) {
        return PatchProxy.isSupport(new Object[]{presenter, telephones}, null, changeQuickRedirect, true, "986c816d7d195bc4b5569efba2d41436", 4611686018427387904L, new Class[]{ProviderSafeInfoPresenter.class, WeakDealV2.Telephone[].class}, DialogInterface.OnClickListener.class) ? (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{presenter, telephones}, null, changeQuickRedirect, true, "986c816d7d195bc4b5569efba2d41436", new Class[]{ProviderSafeInfoPresenter.class, WeakDealV2.Telephone[].class}, DialogInterface.OnClickListener.class) : new TelephoneClickListener(presenter, telephones);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "875bd6d6538201fef7b344577cafedd3", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "875bd6d6538201fef7b344577cafedd3", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The dialog passes the tapped row as which; with rows A and B, tapping B gives 1.
            ProviderSafeInfoPresenter.dialTelephone(presenter, telephones, dialog, which);
        }
    }
}
