/*
 * Handles phone taps on the intro page. From the list of numbers shown, it builds call info titled
 * with the telephone string. With more than one number it offers a picker dialog; with one number
 * it dials that number directly. It then records the tap with all the numbers joined by commas.
 * The constructor passes the view, model and link listener to the base presenter and keeps the
 * activity for context and string lookup.
 */
package com.meituan.android.travel.poidetail.desc;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.travelscenicintro.IntroModel;
import com.meituan.android.hplus.travelscenicintro.IntroPresenter;
import com.meituan.android.hplus.travelscenicintro.IntroView;
import com.meituan.android.hplus.travelscenicintro.LinkListener;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.utils.PhoneCallUtils;
import com.meituan.android.travel.utils.PhoneItemClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils;
import com.sankuai.model.utils.Strings;

import java.util.List;

public final class DescPresenter extends IntroPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used as the Context for the dialog and for dialing, and as the source of localized strings.
     */
    public final TravelPoiDescActivity activity;

    public DescPresenter(TravelPoiDescActivity travelPoiDescActivity, IntroView view, IntroModel model, LinkListener linkListener) {
        super(view, model, linkListener);
        this.activity = travelPoiDescActivity;
    }

    @Override // com.meituan.android.hplus.travelscenicintro.IntroPresenter
    public final void onPhoneClick(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "725393328dff89145e02af8a16894d20", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "725393328dff89145e02af8a16894d20", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(list)) {
            Context context = this.activity;
            PhoneCallUtils.CallInfo callInfo = new PhoneCallUtils.CallInfo();
            callInfo.phones = list;
            callInfo.title = this.activity.getString(R.string.trip_travel__telephone);
            // This second hook belongs to PhoneCallUtils; if it takes the call, only the
            // dialog-or-dial step is replaced and the tracking below still runs.
            if (PatchProxy.isSupport(new Object[]{context, callInfo}, null, PhoneCallUtils.changeQuickRedirect, true, "3de9a628f1c433d3d92a6faf709222d4", 4611686018427387904L, new Class[]{Context.class, PhoneCallUtils.CallInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, callInfo}, null, PhoneCallUtils.changeQuickRedirect, true, "3de9a628f1c433d3d92a6faf709222d4", new Class[]{Context.class, PhoneCallUtils.CallInfo.class}, Void.TYPE);
            } else {
                // Catching ActivityNotFoundException keeps the method going, so the tracking below
                // runs even when the dial cannot start.
                try {
                    // several numbers: let the user pick one, otherwise dial the only one
                    if (PhoneCallUtils.CallInfo.getPhones(callInfo).size() > 1) {
                        // Example: two numbers give a cancelable two-row list, and tapping a row
                        // goes to a PhoneItemClickListener built from the same callInfo and
                        // context.
                        AlertDialog dialog = new AlertDialog.Builder(context)
                                .setItems((CharSequence[]) PhoneCallUtils.CallInfo.getPhones(callInfo).toArray(new String[0]), PhoneItemClickListener.create(callInfo, context))
                                .setCancelable(true).create();
                        // The title set above is only tested for emptiness here; the heading shown
                        // comes from R.string.telephone.
                        if (!TextUtils.isEmpty(PhoneCallUtils.CallInfo.getTitle(callInfo))) {
                            dialog.setTitle(context.getString(R.string.telephone));
                        }
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    } else {
                        // Reached with exactly one number, because the empty case returned
                        // earlier; the dial extra and tag are read from callInfo, which this
                        // method does not set.
                        PhoneCallUtils.dial(context, PhoneCallUtils.CallInfo.getPhones(callInfo).get(0), PhoneCallUtils.CallInfo.getDialExtra(callInfo), PhoneCallUtils.CallInfo.getDialTag(callInfo));
                    }
                } catch (ActivityNotFoundException e) {
                    // no app can handle the call
                }
            }
            // Tracking runs once the dialog is shown, not after the user picks a number; for
            // example, ["111","222"] is logged as "111,222".
            PoiDetailTracker.trackPhoneCall(Strings.join(",", list));
        }
    }
}
