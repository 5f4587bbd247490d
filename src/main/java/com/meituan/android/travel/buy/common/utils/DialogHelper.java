/*
 * Static helpers that build the travel buy page's dialogs and its bottom popup. showExitDialog
 * shows a cancelable message dialog and wires in ConfirmFinishListener, which runs the caller's
 * callback and finishes the activity. showSubmitDialog shows an alert whose buttons depend on a
 * count; its confirm button posts a submit event into a RipperModel event hub. showPopupWindow
 * docks a popup at the bottom of a container and posts a page event into the same hub when the
 * popup is dismissed. Events are sent as putValue calls keyed by Event.getKey of an event class,
 * with a null value.
 */
package com.meituan.android.travel.buy.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.event.BuyPageEvent;
import com.meituan.android.travel.buy.common.event.BuySubmitEvent;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.DialogUtils2;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.android.travel.widgets.TravelPopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogHelper {
    /**
     * Read by PatchProxy in every method here, and also by ConfirmFinishListener.onClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DialogHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "804dfc5e9e130b7764ec4365dde98cbb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "804dfc5e9e130b7764ec4365dde98cbb", new Class[0], Void.TYPE);
        }
    }

    /**
     * Passes the back-string label and a ConfirmFinishListener built from callback and activity to
     * DialogUtils2.showCancelableDialog. The remaining null, 0 and false arguments are options
     * interpreted by that method.
     */
    public static void showExitDialog(Activity activity, String message, Callback2 callback) {
        if (PatchProxy.isSupport(new Object[]{activity, message, callback}, null, changeQuickRedirect, true, "1f4b18ab67ce06912e7fb66951d4365d", 4611686018427387904L, new Class[]{Activity.class, String.class, Callback2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, message, callback}, null, changeQuickRedirect, true, "1f4b18ab67ce06912e7fb66951d4365d", new Class[]{Activity.class, String.class, Callback2.class}, Void.TYPE);
        } else {
            DialogUtils2.showCancelableDialog(activity, null, message, 0, false, activity.getString(R.string.trip_travel__back), null, ConfirmFinishListener.create(callback, activity), null);
        }
    }

    /**
     * For count 0 or below, the dialog offers only the neutral change-date button, which has no
     * listener, so pressing it just closes the alert. For count 3, a second button appears, and
     * pressing it logs the choice and writes null under the BuySubmitEvent key. The dialog is
     * shown through TravelCompatUtils.showDialogSafely rather than by calling show() directly.
     */
    public static void showSubmitDialog(Context context, RipperModel eventHub, long count, String message) {
        if (PatchProxy.isSupport(new Object[]{context, eventHub, new Long(count), message}, null, changeQuickRedirect, true, "763011dffd7c56eaa5ffee90e21c0a49", 4611686018427387904L, new Class[]{Context.class, RipperModel.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, eventHub, new Long(count), message}, null, changeQuickRedirect, true, "763011dffd7c56eaa5ffee90e21c0a49", new Class[]{Context.class, RipperModel.class, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        // One builder serves both branches of the ternary, and only the chosen branch configures
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Only a positive count offers the confirm-submit button
        TravelCompatUtils.showDialogSafely(count <= 0 ? builder.setMessage(message).setNeutralButton(R.string.trip_travel__travel_submit_buy_order_change_book_date, null).create() : builder.setMessage(message).setPositiveButton(R.string.trip_travel__travel_submit_buy_order_confirm_submit, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "04d592b11105b3ca50de1f4763a891e6", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "04d592b11105b3ca50de1f4763a891e6", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // The trace is written before the event is posted, so it is recorded even if
                    // handling of the submit write throws.
                    LoganTracer.writeLog("TravelTicketSubmit", "client_close_reminder_choose", "确认下单");
                    // The write under the BuySubmitEvent key is itself the signal; the null value
                    // carries no payload.
                    eventHub.putValue(Event.getKey(BuySubmitEvent.class), (Object) null);
                }
            }
        }).setNeutralButton(R.string.trip_travel__travel_submit_buy_order_change_book_date, null).create());
    }

    /**
     * Returns null if any argument is null. Otherwise it builds a TravelPopupWindow, adds it to
     * container, anchors it to anchor and returns it. Dismissing the popup writes null under the
     * BuyPageEvent key in eventHub.
     */
    public static com.meituan.widget.popupwindow.DropDownPopupWindow showPopupWindow(Context context, final RipperModel eventHub, View container, View anchor) {
        // Stays null when the argument guard fails, which gives the method's null return.
        TravelPopupWindow result = null;
        if (PatchProxy.isSupport(new Object[]{context, eventHub, container, anchor}, null, changeQuickRedirect, true, "41c9b785fddf88eb22c5e10fd2d58f0e", 4611686018427387904L, new Class[]{Context.class, RipperModel.class, View.class, View.class}, com.meituan.widget.popupwindow.DropDownPopupWindow.class)) {
            return (com.meituan.widget.popupwindow.DropDownPopupWindow) PatchProxy.accessDispatch(new Object[]{context, eventHub, container, anchor}, null, changeQuickRedirect, true, "41c9b785fddf88eb22c5e10fd2d58f0e", new Class[]{Context.class, RipperModel.class, View.class, View.class}, com.meituan.widget.popupwindow.DropDownPopupWindow.class);
        } else if (context != null && eventHub != null && container != null && anchor != null) {
            final TravelPopupWindow popupWindow = new TravelPopupWindow(context);
            // Registered before the popup is placed and anchored, so that any dismissal after that
            // point is reported.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.widget.PopupWindow.OnDismissListener
                public final void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca5b08675d00a8b03dcc6feae623d062", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca5b08675d00a8b03dcc6feae623d062", new Class[0], Void.TYPE);
                    } else {
                        eventHub.putValue(Event.getKey(BuyPageEvent.class), (Object) null);
                    }
                }
            });
            // The popup fills the width at the bottom of the container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            popupWindow.addToContainer(container, layoutParams);
            // Replaces any click listener the container already had, so the container stops doing
            // its earlier click action while this popup is attached.
            container.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View clicked) {
                    if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "e324979eacdfbad58987baef009b8577", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "e324979eacdfbad58987baef009b8577", new Class[]{View.class}, Void.TYPE);
                    } else if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
            popupWindow.anchorTo(anchor);
            result = popupWindow;
        }
        return result;
    }

    /**
     * Single-method hook that ConfirmFinishListener and PositiveClickListener call just before
     * they finish the activity.
     */
    public interface Callback2 {
        void onConfirm();
    }
}
