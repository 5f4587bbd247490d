/*
 * Shows the provider of a travel deal, with name and service time filled into string resources,
 * and a phone area that lists service numbers to call. onDeal stores the deal and hides the block
 * when the deal or its provider is missing. Otherwise it tags the phone area with
 * provider.telephone and sets the click listener built once in the constructor. showPhoneDialog
 * reads a clicked view's tag as a list of ServicePhoneItem, records a click and shows one dialog
 * row per item; onPhoneItemSelected logs the choice and dials the picked number. Between attach
 * and detach, a VisibilityTracker on the phone area sends a view event whenever the area shows
 * while a deal is set.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.R;
import com.meituan.android.travel.deal.TravelDeal;
import com.meituan.android.travel.dealdetail.mpdeal.DealEventTracker;
import com.meituan.android.travel.dealdetail.mpdeal.DealListener;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.android.travel.utils.PhoneCallUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.android.spawn.utils.CollectionUtils2;

import java.util.List;

public class TravelDealProviderBlock extends LinearLayout implements DealListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null. It is read by getDeal, showPhoneDialog and onPhoneItemSelected.
     */
    private MpDeal deal;
    /**
     * Created once per block and reattached to the phone area on every onDeal that has a provider.
     */
    private View.OnClickListener phoneClickListener;
    private VisibilityTracker visibilityTracker;

    public TravelDealProviderBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelDealProviderBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelDealProviderBlock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Built before inflation; it is not attached to any view until onDeal runs.
        this.phoneClickListener = TravelDealProviderClickListener.create(this);
        setBackgroundColor(Color.WHITE);
        // Unlike the merchant block, nothing hides this block here, so it shows its inflated
        // defaults until onDeal sets the visibility.
        inflate(getContext(), R.layout.trip_travel__layout_deal_detail_block_provider, this);
    }

    @Override
    public final void onDeal(MpDeal mpDeal) {
        if (PatchProxy.isSupport(new Object[]{mpDeal}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{MpDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mpDeal}, this, changeQuickRedirect, false, "", new Class[]{MpDeal.class}, Void.TYPE);
            return;
        }
        // Stored before the null check, so onDeal(null) clears the deal and later view or click
        // events are skipped.
        this.deal = mpDeal;
        if (mpDeal == null || mpDeal.provider == null) {
            setVisibility(GONE);
        } else {
            TravelDeal.Provider provider = mpDeal.provider;
            ((TextView) findViewById(R.id.name)).setText(getResources().getString(R.string.trip_travel__deal_detail_provider_name, new Object[]{provider.name}));
            ((TextView) findViewById(R.id.service)).setText(getResources().getString(R.string.trip_travel__deal_detail_provider_service, new Object[]{provider.serviceTime}));
            // The tag holds the provider's telephone value; showPhoneDialog later casts it to a
            // List of ServicePhoneItem, so the two must agree in type.
            findViewById(R.id.phone_layout).setTag(provider.telephone);
            findViewById(R.id.phone_layout).setOnClickListener(this.phoneClickListener);
            setVisibility(VISIBLE);
        }
    }

    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Releases any tracker from an earlier attach before replacing it, so only one tracker
        // watches the phone area at a time.
        stopVisibilityTracking();
        this.visibilityTracker = new VisibilityTracker(findViewById(R.id.phone_layout), new VisibilityTracker.VisibilityListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
                if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
                } else if (visibilityState == VisibilityTracker.VisibilityState.Show && TravelDealProviderBlock.getDeal(TravelDealProviderBlock.this) != null) {
                    // A view event is sent only for the Show state and only while a deal is set.
                    DealEventTracker.trackEvent(TravelDealProviderBlock.this.getContext(), EventName.MODEL_VIEW, "", TravelDealProviderBlock.getDeal(TravelDealProviderBlock.this));
                }
            }
        }, 0.1f, true);
        // The superclass attach runs after the tracker is in place.
        super.onAttachedToWindow();
    }

    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Releases the tracker before the superclass detach; a later attach builds a new one.
        stopVisibilityTracking();
        super.onDetachedFromWindow();
    }

    private void stopVisibilityTracking() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (this.visibilityTracker != null) {
            this.visibilityTracker.release();
        }
    }

    /**
     * Static, taking the block and the clicked view explicitly. It does nothing without both a tag
     * on the view and a stored deal.
     */
    public static void showPhoneDialog(TravelDealProviderBlock providerBlock, View v) {
        if (PatchProxy.isSupport(new Object[]{providerBlock, v}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{TravelDealProviderBlock.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{providerBlock, v}, null, changeQuickRedirect, true, "", new Class[]{TravelDealProviderBlock.class, View.class}, Void.TYPE);
            return;
        }
        Object tag = v.getTag();
        if (tag != null && providerBlock.deal != null) {
            // The click is recorded before the list is checked, so an empty phone list still logs
            // a click but opens no dialog.
            DealEventTracker.trackEvent(providerBlock.getContext(), EventName.CLICK, "", providerBlock.deal);
            // Unchecked cast; it relies on the tag being the provider's telephone list set in
            // onDeal.
            List<TravelDeal.ServicePhoneItem> items = (List) tag;
            if (!CollectionUtils2.isEmpty(items)) {
                String[] itemsCharSequence = new String[items.size()];
                // i advances with the loop, so row i of the dialog matches items.get(i).
                int i = 0;
                for (TravelDeal.ServicePhoneItem item : items) {
                    itemsCharSequence[i] = String.format("", new Object[]{item.tel, item.serviceTime});
                    i++;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(providerBlock.getContext());
                builder.setTitle(R.string.trip_travel__deal_detail_provider_phone);
                // The dialog listener receives the same list instance, so the row index it reports
                // maps straight into items.
                builder.setItems(itemsCharSequence, TravelDealProviderDialogListener.create(providerBlock, items));
                builder.show();
            }
        }
    }

    /**
     * which is the tapped row index. It reads providerBlock.deal.id, so it relies on the deal
     * still being set, as it was when the dialog opened.
     */
    public static void onPhoneItemSelected(TravelDealProviderBlock providerBlock, List items, DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{providerBlock, items, dialog, new Integer(which)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{TravelDealProviderBlock.class, List.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{providerBlock, items, dialog, new Integer(which)}, null, changeQuickRedirect, true, "", new Class[]{TravelDealProviderBlock.class, List.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Logs three strings: the cid resource, the provider-action resource and the deal id as
        // text.
        AnalyseUtils.mge(new String[]{providerBlock.getResources().getString(R.string.trip_travel__deal_detail_cid), providerBlock.getResources().getString(R.string.trip_travel__deal_detail_act_provider), String.valueOf(providerBlock.deal.id)});
        // Dials the selected entry; for example, which = 1 calls items.get(1).tel, the second
        // number listed.
        PhoneCallUtils.makePhoneCall(providerBlock.getContext(), ((TravelDeal.ServicePhoneItem) items.get(which)).tel);
    }

    /**
     * Static accessor that lets the anonymous visibility listener read the outer block's deal.
     */
    public static MpDeal getDeal(TravelDealProviderBlock block) {
        return block.deal;
    }
}
