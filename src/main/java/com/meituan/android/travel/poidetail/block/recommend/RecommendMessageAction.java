/*
 * Wraps a phone number that RecommendPresenter.onEvent passes, with its context, to
 * CollectionUtils2.dial.
 */
package com.meituan.android.travel.poidetail.block.recommend;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendMessageAction extends BaseAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read directly by RecommendPresenter and stored as given, with no check for null or format.
     */
    String phoneNumber;

    /**
     * As with the other actions, a redirected constructor call leaves phoneNumber null.
     */
    public RecommendMessageAction(String phoneNumber) {
        if (PatchProxy.isSupport(new Object[]{phoneNumber}, this, changeQuickRedirect, false, "06c93dc65e459badd393b28e3f483ff7", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phoneNumber}, this, changeQuickRedirect, false, "06c93dc65e459badd393b28e3f483ff7", new Class[]{String.class}, Void.TYPE);
        } else {
            this.phoneNumber = phoneNumber;
        }
    }
}
