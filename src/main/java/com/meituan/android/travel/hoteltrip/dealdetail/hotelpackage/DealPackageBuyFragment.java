/*
 * Shows a deal's package list and calendar, driven by a PackageBlockPresenter. newInstance stores
 * the deal id, order channel and default date as arguments; onCreate reads them back, and
 * onActivityCreated builds the presenter only for a positive deal id. The presenter's whiteboard
 * receives the default date and a session model, then is asked for session data. Two subscriptions
 * react to results: PackageCountCallback reports the package total to countListener, and
 * PackageSessionCallback switches between the content and empty views. Each lifecycle callback is
 * forwarded to the presenter when one exists.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.base.BlockWeaver;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean.DealPackageBean;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.model.HotelHolidayModel;

import java.lang.ref.WeakReference;

/**
 * A simple {@link Fragment} subclass.
 */

public class DealPackageBuyFragment extends Fragment {

    /**
     * Set by the host; while it is null, both callbacks skip their count reports.
     */
    public PackageCountListener countListener;

    /**
     * Static accessor the two callback classes use to read the current listener at call time.
     */
    public static PackageCountListener getCountListener(DealPackageBuyFragment fragment) {
        return fragment.countListener;
    }

    private BlockWeaver presenter;

    private long dealId;

    private String orderChannel;
    private String defaultDate;

    public static DealPackageBuyFragment newInstance(long dealId, String orderChannel, String defaultDate) {
        Bundle args = new Bundle();
        args.putLong("dealId", dealId);
        args.putString("orderchannel", orderChannel);
        args.putString("defaultDate", defaultDate);
        DealPackageBuyFragment fragment = new DealPackageBuyFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dealId = getArguments().getLong("dealId");
            orderChannel = getArguments().getString("orderchannel");
            // The "" default also replaces a null date that newInstance stored, because the mapped
            // value is null.
            defaultDate = getArguments().getString("defaultDate", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trip_travel__hoteltrip_fragment_deal_buy_package, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing or non-positive deal id leaves presenter null, so the lifecycle forwarding
        // below does nothing and neither view is toggled.
        if (dealId > 0) {
            initPresenter(savedInstanceState);
            // Content is shown right away; PackageSessionCallback may later switch to the empty
            // view.
            updateContentVisibility(1);
        }
    }

    private void initPresenter(@Nullable Bundle savedInstanceState) {
        // presenter 初始化.
        presenter = new PackageBlockPresenter(new WeakReference<Context>(getActivity()), dealId, orderChannel);
        // Runs after onCreateView, so getView() is non-null here; the inflated layout must contain
        // package_content.
        presenter.onCreate((LinearLayout) this.getView().findViewById(R.id.package_content), savedInstanceState);
        // The default date and the session model go on the whiteboard before requestData, so they
        // are present when the session request is made.
        presenter.getWhiteBoard().putValue("defaultDate", defaultDate);

        HotelHolidayModel model = new HotelHolidayModel(getContext(), Event.getKey(SessionEvent.class), null);
        model.cityId = String.valueOf(dealId);
        model.dealId = getContext().getString(R.string.trip_travel__client_source);
        presenter.getWhiteBoard().putModel(model);

        presenter.getWhiteBoard().requestData(Event.getKey(SessionEvent.class));
        presenter.getWhiteBoard().getObservable(Event.getKey(DealPackageBean.class), DealPackageBean.class, null).subscribe(new PackageCountCallback(this));
        presenter.getWhiteBoard().getObservable(Event.getKey(SessionEvent.class), SessionEvent.class, null).subscribe(new PackageSessionCallback(this));
    }

    /**
     * @param event 1 => content 2 null
     */
    public final void updateContentVisibility(int event) {
        // Any event other than 1 or 2 leaves both flags false and hides both views.
        boolean hasData = false, hasEmpty = false;
        switch (event) {
            case 1:
                hasData = true;
                break;
            case 2:
                hasEmpty = true;
                break;
        }

        // Callbacks that arrive after the fragment is detached or its view is gone return here
        // without touching views.
        if (!isAdded() || getView() == null) return;
        getView().findViewById(R.id.package_content).setVisibility(hasData ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.package_empty).setVisibility(hasEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    public void onPause() {
        // Pause, stop and destroy reach the presenter before super, the reverse of start and
        // resume.
        if (presenter != null) presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (presenter != null) presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }
}
