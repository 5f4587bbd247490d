/*
 * Builds and shows the fast-login UI for a deal. createModel supplies the FastLoginModel that the
 * presenter writes into. createView makes a TravelFastLoginView, passes it the deal id and hides
 * the container. onViewReady then uses loggedIn to decide whether to reveal the container and
 * install the dynamic-login fragment. The TravelFastLoginView and its enabled flag are kept
 * between calls, and that flag guards the fragment transaction.
 */
package com.meituan.android.travel.buy.common.block.fastlogin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.BuyOrderDynamicLoginFragment;
import com.meituan.android.travel.widgets.TravelFastLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FastLoginView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created lazily in createView and reused afterwards, so the same widget and its enabled flag
     * outlive repeated view creation.
     */
    private TravelFastLoginView loginView;

    public FastLoginView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f8eaf6ed1006ba1383ec9dd8e46166c7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f8eaf6ed1006ba1383ec9dd8e46166c7", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed3167b17a5bd50b33de795c5c3c5d7c", 4611686018427387904L, new Class[0], FastLoginModel.class)) {
            return (FastLoginModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed3167b17a5bd50b33de795c5c3c5d7c", new Class[0], FastLoginModel.class);
        }
        return new FastLoginModel();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup blockContainer) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, blockContainer}, this, changeQuickRedirect, false, "2271ce5916f6221a6696a95c303241b7", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, blockContainer}, this, changeQuickRedirect, false, "2271ce5916f6221a6696a95c303241b7", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Reusing the existing widget keeps its enabled flag, which onViewReady checks before
        // adding the fragment.
        if (loginView == null) {
            loginView = new TravelFastLoginView(getContext2());
        }
        // If the presenter has not written an id yet, the long default 0 is passed.
        loginView.setDealId(((FastLoginModel) getModel()).getValue().dealId);

        // The container starts hidden; onViewReady makes it visible only when loggedIn is false.
        blockContainer.setVisibility(View.GONE);
        return loginView;
    }

    @Override
    public final void onViewReady(View root, Bundle savedInstanceState, ViewGroup blockContainer) {
        if (PatchProxy.isSupport(new Object[]{root, savedInstanceState, blockContainer}, this, changeQuickRedirect, false, "3a91d0c59465b345096234595a9a8008", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root, savedInstanceState, blockContainer}, this, changeQuickRedirect, false, "3a91d0c59465b345096234595a9a8008", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(root, savedInstanceState, blockContainer);

        FastLoginState state = ((FastLoginModel) getModel()).getValue();
        // A null state is treated the same as logged in: the container stays hidden.
        if(state != null) {
            // loggedIn starts true, so the block stays hidden unless a CheckedChangeEvent with
            // enabled=false arrived before this runs.
            if (!state.loggedIn) {
                blockContainer.setVisibility(View.VISIBLE);
                // The widget's context is cast to FragmentActivity below, so it must be created
                // with such an activity; the fragment replaces whatever R.id.fast_login holds.
                TravelFastLoginView fastLoginView = this.loginView;
                if (PatchProxy.isSupport(new Object[0], fastLoginView, TravelFastLoginView.changeQuickRedirect, false, "de1a3f86d9e7f50b7274145a3f0e67b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], fastLoginView, TravelFastLoginView.changeQuickRedirect, false, "de1a3f86d9e7f50b7274145a3f0e67b0", new Class[0], Void.TYPE);
                } else if (!fastLoginView.enabled) {
                    // the login fragment is put into the container only once
                    fastLoginView.enabled = true;
                    ((FragmentActivity) fastLoginView.getContext()).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fast_login, BuyOrderDynamicLoginFragment.newInstance(fastLoginView.dealId)).commit();
                }
            } else {
                // Switching back to logged in hides the container again but leaves an already
                // added fragment in place.
                blockContainer.setVisibility(View.GONE);
            }
        } else {
            blockContainer.setVisibility(View.GONE);
        }
    }
}
