/*
 * Dialog button listener that, when clicked, runs an optional confirmation callback and then
 * finishes the activity it was built with. DialogHelper.showExitDialog obtains it through create()
 * and passes it as the listener of its exit dialog. The instance keeps the callback and activity
 * until the click arrives. Each method first asks PatchProxy whether a replacement is installed
 * for it; if so, the call is handed to accessDispatch and the method's own body is skipped.
 */
package com.meituan.android.travel.buy.common.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmFinishListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; onClick checks for null before calling it, so an exit with no extra work passes
     * null here.
     */
    private final DialogHelper.Callback2 callback;
    /**
     * Must be non-null by click time, because onClick calls finish() on it without a check.
     */
    private final Activity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "36a24edfe9974c9c8d6fdf09deb0d720", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "36a24edfe9974c9c8d6fdf09deb0d720", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        DialogHelper.Callback2 callback = this.callback;
        Activity activity = this.activity;
        // A second PatchProxy check keyed on DialogHelper's redirect field, so a patch installed
        // on DialogHelper can also take over this click, receiving the captured callback and
        // activity.
        if (PatchProxy.isSupport(new Object[]{callback, activity, dialogInterface, new Integer(i)}, null, DialogHelper.changeQuickRedirect, true, "031b851bebeab45b6df149ea8b930345", 4611686018427387904L, new Class[]{DialogHelper.Callback2.class, Activity.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, activity, dialogInterface, new Integer(i)}, null, DialogHelper.changeQuickRedirect, true, "031b851bebeab45b6df149ea8b930345", new Class[]{DialogHelper.Callback2.class, Activity.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // onConfirm runs first, so its work happens before finish() is requested on the activity.
        if (callback != null) {
            callback.onConfirm();
        }
        activity.finish();
    }

    public ConfirmFinishListener(DialogHelper.Callback2 callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(DialogHelper.Callback2 callback, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{callback, activity}, null, changeQuickRedirect, true, "bcf8f22ea8ce805469c1d8823b4d50f3", 4611686018427387904L, new Class[]{DialogHelper.Callback2.class, Activity.class}, DialogInterface.OnClickListener.class)) {
            return (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{callback, activity}, null, changeQuickRedirect, true, "bcf8f22ea8ce805469c1d8823b4d50f3", new Class[]{DialogHelper.Callback2.class, Activity.class}, DialogInterface.OnClickListener.class);
        }
        return new ConfirmFinishListener(callback, activity);
    }
}
