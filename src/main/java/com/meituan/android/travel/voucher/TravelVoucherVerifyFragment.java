/*
 * Shows the verify section of the voucher page: it finds a help entry in its layout and opens the
 * help page when that entry is clicked. newInstance stores the deal id in the fragment arguments,
 * onCreate reads it back, and onViewCreated attaches it to the help view's view tracking along
 * with an event bid. This order matters because the tracker receives whatever dealId holds when
 * the view is created. Each method first asks PatchProxy whether the call is redirected through
 * changeQuickRedirect, and if so lets accessDispatch run instead.
 */
package com.meituan.android.travel.voucher;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.meituan.model.ModelConfig;

public class TravelVoucherVerifyFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the arguments in onCreate; it stays 0 when there are no arguments and becomes -1
     * when the key is missing.
     */
    private long dealId;
    /**
     * Help entry found in onViewCreated; this fragment is registered as its click listener.
     */
    private View helpView;

    public static TravelVoucherVerifyFragment newInstance(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "1421fe06788532051f1bc0fb7c857070", 4611686018427387904L, new Class[]{Long.TYPE}, TravelVoucherVerifyFragment.class)) {
            return (TravelVoucherVerifyFragment) PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "1421fe06788532051f1bc0fb7c857070", new Class[]{Long.TYPE}, TravelVoucherVerifyFragment.class);
        }
        // Passing the id through the arguments rather than a constructor lets the fragment manager
        // restore it after recreation, because it rebuilds fragments with the no-argument
        // constructor.
        TravelVoucherVerifyFragment fragment = new TravelVoucherVerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deal_id", dealId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public TravelVoucherVerifyFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a35bd87ebc3cd803f13b0025a16699d2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a35bd87ebc3cd803f13b0025a16699d2", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "279e23378c2c52eae2ca862f5d6676b7", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "279e23378c2c52eae2ca862f5d6676b7", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // Only the base attach runs here; when the call is redirected, even that is skipped.
            super.onAttach(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "28fb3c0dd526226da698c73216337fb1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "28fb3c0dd526226da698c73216337fb1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.dealId = getArguments().getLong("deal_id", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "94f987064fff0103f505e3b0130ef6e2", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "94f987064fff0103f505e3b0130ef6e2", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.trip_travel__fragment_voucher_verify, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "59682d6c3d6e88c2bb55bb5830d78660", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "59682d6c3d6e88c2bb55bb5830d78660", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.helpView = view.findViewById(R.id.voucher_help);
        // The view event is tagged with the bid before the deal id is set, and both use the dealId
        // read in onCreate.
        IcebergTracker.viewEvent(this.helpView).bid("c_zlk2gsfs_1106b_old");
        IcebergTracker.extras(this.helpView).setDealId(this.dealId);
        this.helpView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "258de67debec7a2b61bd82f66c9974f3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "258de67debec7a2b61bd82f66c9974f3", new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == R.id.voucher_help) {
            TravelNavigator.openUrlWithTitle(getActivity(), ModelConfig.host + "/help/card/", getString(R.string.voucher_help));
        }
    }
}
