/*
 * An action that names a city chosen on the display page. DisplayPageView.onUriSelected creates it
 * and DisplayPagePresenter.onEvent reads cityName.
 */
package com.meituan.android.travel.destinationsearch.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelectCityAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cityName;

    public SelectCityAction(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "636556de33c50fe74f14031518fb9bf4", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "636556de33c50fe74f14031518fb9bf4", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The value may be null or empty; the presenter then ignores the action, saves nothing and
        // leaves the screen open.
        this.cityName = str;
    }
}
