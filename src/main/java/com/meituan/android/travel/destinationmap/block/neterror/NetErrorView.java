/*
 * Inflates the network-error layout and controls the visibility of the container it sits in, not
 * of the inflated view itself. The container starts hidden in createView and is hidden again when
 * the error view is tapped. In onViewReady, the pending flag that NetErrorPresenter wrote into the
 * model is applied to the container. createModel must return a NetErrorModel, because both the
 * presenter and onViewReady cast to it.
 */
package com.meituan.android.travel.destinationmap.block.neterror;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetErrorView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NetErrorView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ca1258838392aa98490a0ef719ec6228", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ca1258838392aa98490a0ef719ec6228", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        // When PatchProxy reports support, the model comes from accessDispatch instead of a fresh
        // NetErrorModel.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29308df3d30f282a3fe7f9dd5f40f31e", 4611686018427387904L, new Class[0], NetErrorModel.class)) {
            return (NetErrorModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29308df3d30f282a3fe7f9dd5f40f31e", new Class[0], NetErrorModel.class);
        }
        return new NetErrorModel();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        View view = null;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "1d2a900344c8cff60d21257bd9d2e7a8", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "1d2a900344c8cff60d21257bd9d2e7a8", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            // attachToRoot is false, so the inflated view is returned unattached and container
            // only supplies layout parameters.
            view = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__destination_map_net_error_view, container, false);
            // Tapping anywhere on the error view dismisses it by hiding the whole container; the
            // listener changes nothing but visibility.
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cace97ee770b4fa4406eb5354db6e2ae", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cace97ee770b4fa4406eb5354db6e2ae", new Class[]{View.class}, Void.TYPE);
                    } else {
                        container.setVisibility(View.GONE);
                    }
                }
            });
            // The container stays hidden unless a later true flag is applied in onViewReady.
            container.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        // With PatchProxy support, super.onViewReady is skipped along with the flag handling.
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "2f99ccf0a14af570fe5911f9458fab59", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "2f99ccf0a14af570fe5911f9458fab59", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            super.onViewReady(view, savedInstanceState, container);
            // Example: after a null search result the flag is true, so the container becomes
            // VISIBLE; after a non-null result the flag is false, so it becomes GONE.
            NetErrorData data = ((NetErrorModel) getModel()).getValue();
            // The pending visibility is applied once and then cleared.
            if (data.visible != null) {
                container.setVisibility(data.visible ? View.VISIBLE : View.GONE);
                data.visible = null;
            }
        }
    }
}
