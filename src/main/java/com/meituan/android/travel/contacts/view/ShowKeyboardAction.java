/*
 * Adapts one TravelPersonalInfoInputView into an RxJava Action1, so that an observable can open
 * the soft keyboard for that view. create wraps the view, and each call passes the emitted item to
 * the view's static showKeyboard. showKeyboard does not read that item, so any value, null
 * included, has the same effect.
 */
package com.meituan.android.travel.contacts.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ShowKeyboardAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelPersonalInfoInputView view;

    public ShowKeyboardAction(TravelPersonalInfoInputView travelPersonalInfoInputView) {
        this.view = travelPersonalInfoInputView;
    }

    public static Action1 create(TravelPersonalInfoInputView travelPersonalInfoInputView) {
        // PatchProxy.isSupport checks changeQuickRedirect for a replacement of this method. When
        // one exists, the result of accessDispatch is returned and no new instance is built here.
        if (PatchProxy.isSupport(new Object[]{travelPersonalInfoInputView}, null, changeQuickRedirect, true, "50750d39b7fa32260cfc4413388de699", 4611686018427387904L, new Class[]{TravelPersonalInfoInputView.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{travelPersonalInfoInputView}, null, changeQuickRedirect, true, "50750d39b7fa32260cfc4413388de699", new Class[]{TravelPersonalInfoInputView.class}, Action1.class);
        }
        return new ShowKeyboardAction(travelPersonalInfoInputView);
    }

    public final void call(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "d2fa23179085810e247dbc6f306dfbb2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "d2fa23179085810e247dbc6f306dfbb2", new Class[]{Object.class}, Void.TYPE);
        } else {
            TravelPersonalInfoInputView.showKeyboard(this.view, event);
        }
    }
}
