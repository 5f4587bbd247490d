/*
 * Shows a customer-service block with a description and an optional phone entry that opens a dial
 * dialog. createView inflates the layout and caches the root, description and phone views.
 * onViewReady then fills them from the ValueHolder that the presenter populates, so createView
 * must run first or the cached fields are null. Tapping the phone view reports a
 * CustomerServiceEvent to the presenter and shows a dialog listing the number. PhoneDialogListener
 * then routes the chosen item to callPhone.
 */
package com.meituan.android.travel.mpplus.customerservice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.utils.PhoneCallUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomerServiceView extends BaseRipperView<ValueHolder<MpplusDeal.CustomerServiceBean>, CustomerServicePresenter> implements View.OnClickListener {

    public CustomerServiceView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1d8b20d8edc248e7a621976f286a08c6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1d8b20d8edc248e7a621976f286a08c6", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder<MpplusDeal.CustomerServiceBean> createModel() {
        // The holder starts empty and the presenter's setDeal fills it. Until then onViewReady
        // sees null and hides the block.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a764d2315b386c5b342139ec3e3f7e0", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder<MpplusDeal.CustomerServiceBean>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a764d2315b386c5b342139ec3e3f7e0", new Class[0], ValueHolder.class)

                : new ValueHolder<MpplusDeal.CustomerServiceBean>();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "3add4b86ee3f7546b32d3306787ebbb6", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "3add4b86ee3f7546b32d3306787ebbb6", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            // Inflated with attachToRoot false, so the container only supplies layout params and
            // the returned view is attached by the caller.
            blockView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__mpplus_customer_service_block, container, false);
            descView = (TextView) blockView.findViewById(R.id.desc);
            telView = blockView.findViewById(R.id.tel);
            return blockView;
        }
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "871e53e5ff8fe77b21c8321f5f5d12d5", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "871e53e5ff8fe77b21c8321f5f5d12d5", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            final MpplusDeal.CustomerServiceBean bean = getModel().getValue();
            // With no bean, the whole block is hidden rather than shown with empty text.
            if (bean == null) {
                blockView.setVisibility(View.GONE);
            } else {
                blockView.setVisibility(View.VISIBLE);
                descView.setText(bean.getTitle());
                // A null or empty phone hides only the phone entry; the description stays visible.
                if (TextUtils.isEmpty(bean.getPhone())) {
                    telView.setVisibility(View.GONE);
                } else {
                    telView.setVisibility(View.VISIBLE);
                    // The number is stored as the view's tag so onClick can read it back without
                    // keeping the bean. The listener is attached only when a number exists.
                    telView.setTag(bean.getPhone());
                    telView.setOnClickListener(this);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6bffe32da80d61ee47a4a73719b57640", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6bffe32da80d61ee47a4a73719b57640", new Class[]{View.class}, Void.TYPE);
        } else {
            // The tag is cast back to String. A view without a tag makes this a no-op: no event
            // and no dialog.
            final String tag = (String) view.getTag();
            if (tag != null) {
                // The presenter is told before the dialog opens, so the click is counted even if
                // the user dismisses the dialog without calling.
                getPresenter().onEvent(new CustomerServiceEvent());
                // A one-element array gives the dialog a single item. PhoneDialogListener receives
                // the same array, so item 0 maps back to this number.
                final String[] phones = new String[]{tag};
                new AlertDialog.Builder(getContext2())
                        .setTitle(R.string.trip_travel__telephone)
                        .setItems(phones, PhoneDialogListener.create(this, phones))
                        .show();
            }
        }
    }

    /**
     * Call phone.
     *
     * @param view     the view
     * @param phones   the phones
     * @param dialog   the dialog
     * @param position the position
     */
    public static void callPhone(CustomerServiceView view, String[] phones, final DialogInterface dialog, final int position) {
        if (PatchProxy.isSupport(new Object[]{view, phones, dialog, new Integer(position)}, null, changeQuickRedirect, true, "7424edd8e3841ae1e6790dfda177d349", 4611686018427387904L, new Class[]{CustomerServiceView.class, String[].class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, phones, dialog, new Integer(position)}, null, changeQuickRedirect, true, "7424edd8e3841ae1e6790dfda177d349", new Class[]{CustomerServiceView.class, String[].class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The chosen index selects the number from the same array the dialog listed. For
            // example, position 0 of the one-number array dials the tagged phone.
            PhoneCallUtils.makePhoneCall(view.getContext2(), phones[position]);
        }
    }

    /**
     * These three fields are set by createView and read by onViewReady; they are null before
     * createView runs.
     */
    private TextView descView;
    private View telView;
    private View blockView;
    public static ChangeQuickRedirect changeQuickRedirect;
}
