/*
 * Feeds the privilege description from the primary response data into PrivilegeView's model.
 * setBlock registers a PrivilegeShowAction for PrimaryZipResponseData, and each object delivered
 * there reaches showPrivilege. showPrivilege walks bookRequireData.data and stores privilegeDesc
 * in the view's ValueHolder. Generic events passed to onEvent are ignored.
 */
package com.meituan.android.travel.buy.ticket.block.privilege;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrivilegePresenter extends BasePresenter<PrivilegeView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PrivilegePresenter(Context context, PrivilegeView privilegeView) {
        super(context, privilegeView);
        if (PatchProxy.isSupport(new Object[]{context, privilegeView}, this, changeQuickRedirect, false, "0fa70bc4115a965861590c53f9f20a9f", 6917529027641081856L, new Class[]{Context.class, PrivilegeView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, privilegeView}, this, changeQuickRedirect, false, "0fa70bc4115a965861590c53f9f20a9f", new Class[]{Context.class, PrivilegeView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "bc8bf1e6bfdeb7bf1495d3b991800411", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "bc8bf1e6bfdeb7bf1495d3b991800411", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // The subscription is keyed by class, so only objects published as PrimaryZipResponseData
        // reach PrivilegeShowAction, whose cast depends on that.
        subscribeType(PrimaryZipResponseData.class, PrivilegeShowAction.create(this));
    }

    /**
     * Static so the action object can call it with the presenter it captured when it was created.
     */
    public static void showPrivilege(PrivilegePresenter privilegePresenter, PrimaryZipResponseData primaryZipResponseData) {
        Object[] args = {privilegePresenter, primaryZipResponseData};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "82a331ea9395ae1737bffa08dac947c5", 4611686018427387904L, new Class[]{PrivilegePresenter.class, PrimaryZipResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{privilegePresenter, primaryZipResponseData}, null, changeQuickRedirect, true, "82a331ea9395ae1737bffa08dac947c5", new Class[]{PrivilegePresenter.class, PrimaryZipResponseData.class}, Void.TYPE);
        } else if (primaryZipResponseData != null && primaryZipResponseData.bookRequireData != null && primaryZipResponseData.bookRequireData.data != null) {
            // A null response, bookRequireData or data skips the update, so the model keeps its
            // earlier value. A null or empty privilegeDesc is still stored, and
            // PrivilegeView.onViewReady treats that as a reason to hide the card.
            privilegePresenter.getView().getModel().setValue(primaryZipResponseData.bookRequireData.data.privilegeDesc);
        }
    }

    /**
     * Empty: this presenter reacts only through its PrimaryZipResponseData subscription, not
     * through generic events.
     */
    @Override
    public final void onEvent(Object obj) {
    }
}
