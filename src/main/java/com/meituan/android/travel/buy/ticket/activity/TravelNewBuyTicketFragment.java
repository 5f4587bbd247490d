/*
 * Concrete buy-ticket fragment that builds its argument Bundle in newInstance, handles activity
 * results for two request codes and exposes itself as a CalendarState. onActivityResult first lets
 * the base class act, then either finishes the host activity or writes insurance and calendar
 * values into the ripper block helper, which later readers of those keys see. handleActivityResult
 * and refreshContent are the CalendarState entry points: the first reuses onActivityResult, the
 * second runs three base-class steps in a fixed order. Every method except the two trivial
 * overrides checks changeQuickRedirect first and, if PatchProxy accepts it, lets accessDispatch
 * act instead.
 */
package com.meituan.android.travel.buy.ticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.common.event.CalendarSelectedEvent;
import com.meituan.android.travel.buy.ticket.block.lion.LionOptionItem;
import com.meituan.android.travel.insurance.bean.Insurance;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelNewBuyTicketFragment extends TravelNewBuyTicketBaseFragment implements CalendarState {

    
    /**
     * Checked at the start of the constructor, newInstance, onActivityResult, handleActivityResult
     * and refreshContent.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    
    /**
     * A public no-argument constructor is needed because Android recreates fragments reflectively;
     * all launch data therefore travels in the arguments Bundle set by newInstance.
     */
    public TravelNewBuyTicketFragment() {
        // If changeQuickRedirect accepts the call, it is dispatched there; the constructor has no other
        // body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cfc21600ea06f067a5a2bd8a8e7ab0a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cfc21600ea06f067a5a2bd8a8e7ab0a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Several Bundle keys differ from the parameter names and must be read under the key, not the
     * name: spuId is stored as "vSpuId", skuId as "spuId", selectedDate as "promotion", actualDate
     * as "title" and selectedTime as "date". selectedQuantity becomes "amount", isForceUpdate
     * becomes "dealChanged", and the Parcelable item becomes "lionParam". For PatchProxy the
     * boolean is boxed as a Byte holding 1 or 0, while Boolean.TYPE records the declared type.
     */
    public static TravelNewBuyTicketFragment newInstance(long dealId, LionOptionItem item, String selectedDate, long poiId, long spuId, String actualDate, long skuId, String selectedTime, int selectedQuantity, boolean isForceUpdate, String vSpuStrategy) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), item, selectedDate, new Long(poiId), new Long(spuId), actualDate, new Long(skuId), selectedTime, new Integer(selectedQuantity), new Byte(isForceUpdate ? (byte) 1 : (byte) 0), vSpuStrategy}, null, changeQuickRedirect, true, "f8f55d7abe7663a31692633685a37e9c", 4611686018427387904L, new Class[]{Long.TYPE, LionOptionItem.class, String.class, Long.TYPE, Long.TYPE, String.class, Long.TYPE, String.class, Integer.TYPE, Boolean.TYPE, String.class}, TravelNewBuyTicketFragment.class)) {
            return (TravelNewBuyTicketFragment) PatchProxy.accessDispatch(new Object[]{new Long(dealId), item, selectedDate, new Long(poiId), new Long(spuId), actualDate, new Long(skuId), selectedTime, new Integer(selectedQuantity), new Byte(isForceUpdate ? (byte) 1 : (byte) 0), vSpuStrategy}, null, changeQuickRedirect, true, "f8f55d7abe7663a31692633685a37e9c", new Class[]{Long.TYPE, LionOptionItem.class, String.class, Long.TYPE, Long.TYPE, String.class, Long.TYPE, String.class, Integer.TYPE, Boolean.TYPE, String.class}, TravelNewBuyTicketFragment.class);
        }
        TravelNewBuyTicketFragment fragment = new TravelNewBuyTicketFragment();
        Bundle args = new Bundle();
        args.putLong("dealId", dealId);
        args.putParcelable("lionParam", item);
        args.putString("promotion", selectedDate);
        args.putLong("poiId", poiId);
        args.putLong("vSpuId", spuId);
        args.putString("title", actualDate);
        args.putLong("spuId", skuId);
        args.putString("date", selectedTime);
        args.putInt("amount", selectedQuantity);
        args.putBoolean("dealChanged", isForceUpdate);
        args.putString("vSpuStrategy", vSpuStrategy);
        // Arguments are attached before the fragment is returned, so they exist before the
        // fragment is added and its lifecycle starts.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "3b2945ddf859cf887fbcf3e7acca62fb", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "3b2945ddf859cf887fbcf3e7acca62fb", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // The base class always handles the result first, whatever the request code; the cases
        // below only add to that.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only resultCode 2 acts here: the same code 2 is passed up as the activity's result
            // and the activity is finished. Any other result for request 5 is ignored.
            case 5:
                if (2 == resultCode) {
                    getActivity().setResult(2);
                    getActivity().finish();
                    return;
                }
                return;
            case 12:
                // -1 is Activity.RESULT_OK; cancelled or other results for request 12 leave the
                // insurance and calendar values unchanged.
                if (-1 == resultCode) {
                    String insuranceJson = data.getStringExtra("key_insurance_selected");
                    boolean isUserChoose = data.getBooleanExtra("key_user_choose", false);
                    if (isUserChoose) {
                        // When the user chose an insurance option, the stored calendar selection
                        // is cleared by putting null under the CalendarSelectedEvent key.
                        ripper.getBlockHelper().putValue(Event.getKey(CalendarSelectedEvent.class), (Object) null);
                    }
                    Insurance insurance = null;
                    // An empty or missing JSON extra leaves insurance null, which is still stored
                    // below, so a successful result without a selection clears any earlier
                    // insurance.
                    if (!TextUtils.isEmpty(insuranceJson)) {
                        insurance = new Gson().fromJson(insuranceJson, Insurance.class);
                    }
                    // Stored under the key derived from Insurance.class, so it replaces whatever
                    // value that key held before.
                    ripper.getBlockHelper().putValue(Event.getKey(Insurance.class), insurance);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean isLimitEnabled() {
        // Always true for this fragment.
        return true;
    }

    @Override
    public final Fragment getFragment() {
        // The CalendarState's fragment is this instance itself, so callers using the interface
        // reach this same object.
        return this;
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "498ec739766532ad9526e1a09f976df4", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "498ec739766532ad9526e1a09f976df4", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            // Going through onActivityResult means results delivered via CalendarState get exactly
            // the same handling as those Android delivers, including the base-class call.
            onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void refreshContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62d6cb623df167cc5b479ca693f528f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62d6cb623df167cc5b479ca693f528f7", new Class[0], Void.TYPE);
            return;
        }
        // The three base-class steps run in this fixed order each time, unless accessDispatch
        // takes the call.
        notifyLoginState();
        clearOrderData();
        resetPrimaryData();
    }
}
