/*
 * Creates the ticket-order fragment with its deal, POI, SPU, date and quantity parameters, and
 * forwards insurance picks returned from another screen onto the ripper event bus. newInstance
 * stores every parameter in an arguments Bundle under fixed string keys. onActivityResult reacts
 * only to request code 12 with a successful result: it posts a user-choice signal when flagged,
 * then the parsed Insurance or null. isDealMode is fixed to true.
 */
package com.meituan.android.travel.buy.ticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.ripperweaver.event.EventKeys;
import com.meituan.android.travel.buy.common.event.UserChooseInsuranceEvent;
import com.meituan.android.travel.buy.ticket.block.lion.LionParam;
import com.meituan.android.travel.insurance.bean.Insurance;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 门票订单
 */
public class TravelBuyTicketFragment extends TravelBuyTicketBaseFragment {
    /**
     * Robust patch hook: when a patch is installed for a method, PatchProxy.isSupport succeeds and
     * the call is routed to the patch instead of the body that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelBuyTicketFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afdb70496900cdccc2d33d0c489823ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afdb70496900cdccc2d33d0c489823ab", new Class[0], Void.TYPE);
        }
    }

    public static TravelBuyTicketFragment newInstance(long dealId, LionParam lionParam, String dealPromotion,
                                                      long poiId, long vSpuId, String title, long spuId, String date, int count, boolean dealChanged) {
        // The boolean reaches the patch path boxed as a Byte of 1 or 0, while its declared type
        // stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), lionParam, dealPromotion, new Long(poiId), new Long(vSpuId), title, new Long(spuId), date, new Integer(count), new Byte(dealChanged ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b751fcbafda4502a51472975ea8784ea", 4611686018427387904L, new Class[]{Long.TYPE, LionParam.class, String.class, Long.TYPE, Long.TYPE, String.class, Long.TYPE, String.class, Integer.TYPE, Boolean.TYPE}, TravelBuyTicketFragment.class)) {
            return (TravelBuyTicketFragment) PatchProxy.accessDispatch(new Object[]{new Long(dealId), lionParam, dealPromotion, new Long(poiId), new Long(vSpuId), title, new Long(spuId), date, new Integer(count), new Byte(dealChanged ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b751fcbafda4502a51472975ea8784ea", new Class[]{Long.TYPE, LionParam.class, String.class, Long.TYPE, Long.TYPE, String.class, Long.TYPE, String.class, Integer.TYPE, Boolean.TYPE}, TravelBuyTicketFragment.class);
        }
        // Any code reading these arguments must use these exact keys: count is stored as "amount"
        // and dealPromotion as "promotion", not under their parameter names.
        Bundle bundle = new Bundle();
        bundle.putLong("dealId", dealId);
        bundle.putParcelable("lionParam", lionParam);
        bundle.putString("promotion", dealPromotion);
        bundle.putLong("poiId", poiId);
        bundle.putLong("vSpuId", vSpuId);
        bundle.putString("title", title);
        bundle.putLong("spuId", spuId);
        bundle.putString("date", date);
        bundle.putInt("amount", count);
        bundle.putBoolean("dealChanged", dealChanged);
        TravelBuyTicketFragment fragment = new TravelBuyTicketFragment();
        // Setting the arguments before returning lets the framework restore them when it recreates
        // the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "08d9ed441686acef8132850d2de92fe2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "08d9ed441686acef8132850d2de92fe2", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // The base class handles every request code first; this class adds handling only for code
        // 12.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12:
                // -1 is Activity.RESULT_OK, so a cancelled or failed result posts nothing.
                if (-1 == resultCode) {
                    String insourceStr = data.getStringExtra("key_insurance_selected");
                    if (data.getBooleanExtra("key_user_choose", false)) {
                        // The event carries a null payload and acts only as a signal, and it is
                        // posted before the insurance itself.
                        ripper.getEventBus().post(EventKeys.keyOf(UserChooseInsuranceEvent.class), (Object) null);
                    }
                    // A missing or empty extra gives a null Insurance, and that null is still
                    // posted, so listeners see the selection cleared rather than left unchanged.
                    Insurance insurance = TextUtils.isEmpty(insourceStr) ? null : (Insurance) new Gson().fromJson(insourceStr, Insurance.class);
                    ripper.getEventBus().post(EventKeys.keyOf(Insurance.class), insurance);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean isDealMode() {
        return true;
    }

}
