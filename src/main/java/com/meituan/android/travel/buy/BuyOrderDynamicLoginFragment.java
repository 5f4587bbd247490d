/*
 * Shows a login panel on the buy page. It hosts a passport DynamicLoginFragment as a child under
 * R.id.quick_buy and wires its own button and link to that child. newInstance stores the deal id
 * in the arguments and onCreate reads it back. onViewCreated sets up the listeners, and
 * onActivityCreated adds the child fragment if it is not already there. Pressing btn_login asks
 * the child to log in, then forwards the click to the public clickHandler if one is set. Tapping
 * the account-tips text opens the full LoginActivity instead, and passes the deal id along only
 * when it is positive.
 */
package com.meituan.android.travel.buy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.android.singleton.FingerprintManagerProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.utils.ClickFingerprintListener;
import com.meituan.passport.DynamicLoginFragment;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.pojo.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;

public class BuyOrderDynamicLoginFragment extends BaseFragment implements DynamicLoginFragment.Callback {
    /**
     * Passed to every PatchProxy.isSupport check in this class. When a check succeeds, that
     * method's own body is skipped and PatchProxy.accessDispatch runs in its place.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Deal id read from the "deal_id" argument. It stays 0 when the fragment has no arguments, and
     * startLogin adds it to the login intent only when it is above 0.
     */
    private long dealId;
    /**
     * Optional extra listener assigned by the host. The login button calls its onViewClicked after
     * starting the child's login; a null value just skips that step.
     */
    public ClickFingerprintListener clickHandler;
    /**
     * Fetched in the constructor and handed to the login button's ClickFingerprintListener.
     */
    private FingerprintManager fingerprintManager;

    /**
     * Puts the deal id in the arguments under "deal_id". That way it survives the framework
     * recreating the fragment through the no-argument constructor, and onCreate reads the same key
     * back.
     */
    public static BuyOrderDynamicLoginFragment newInstance(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "afc44546c9afac689c5273569b9610f1", 4611686018427387904L, new Class[]{Long.TYPE}, BuyOrderDynamicLoginFragment.class)) {
            return (BuyOrderDynamicLoginFragment) PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "afc44546c9afac689c5273569b9610f1", new Class[]{Long.TYPE}, BuyOrderDynamicLoginFragment.class);
        }
        BuyOrderDynamicLoginFragment buyOrderDynamicLoginFragment = new BuyOrderDynamicLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deal_id", dealId);
        buyOrderDynamicLoginFragment.setArguments(bundle);
        return buyOrderDynamicLoginFragment;
    }

    /**
     * No-argument constructor used by the framework on re-creation. Unless a patch takes over, it
     * only fetches the fingerprint manager.
     */
    public BuyOrderDynamicLoginFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d875c9d04935dd808152083af9bdde8d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d875c9d04935dd808152083af9bdde8d", new Class[0], Void.TYPE);
        } else {
            this.fingerprintManager = FingerprintManagerProvider.getInstance();
        }
    }

    /**
     * Static accessor for clickHandler. It returns null until a host assigns one.
     */
    public static ClickFingerprintListener getClickHandler(BuyOrderDynamicLoginFragment fragment) {
        return fragment.clickHandler;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "8aeae6fe3bf50de38f470e68aea74159", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "8aeae6fe3bf50de38f470e68aea74159", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // When there are no arguments, for example when the fragment is constructed directly,
        // dealId keeps its default of 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.dealId = arguments.getLong("deal_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the layout without attaching it to the container, because the framework adds
        // the returned view itself.
        return (!PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "4ee061ffbd2a1a0403e245e9d02c2192", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) ? layoutInflater.inflate(R.layout.trip_travel__fragment_buy_dynamic_login, viewGroup, false) : (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "4ee061ffbd2a1a0403e245e9d02c2192", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "cc5d456f0791afd122b5d1b0eed206ab", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "cc5d456f0791afd122b5d1b0eed206ab", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // One object serves as both the click and the touch listener on the button, and the
        // fingerprint manager is passed to its superclass.
        ClickFingerprintListener listener = new ClickFingerprintListener(this.fingerprintManager) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Looks up the child DynamicLoginFragment in R.id.quick_buy and calls its login(),
            // then forwards the same view to clickHandler when one is set.
            @Override
            public final void onViewClicked(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7c6a66dcface393427a7e5abb48574b0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7c6a66dcface393427a7e5abb48574b0", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ((DynamicLoginFragment) BuyOrderDynamicLoginFragment.this.getChildFragmentManager().findFragmentById(R.id.quick_buy)).login();
                if (BuyOrderDynamicLoginFragment.this.clickHandler != null) {
                    BuyOrderDynamicLoginFragment.this.clickHandler.onViewClicked(v);
                }
            }
        };
        // The same listener is registered for touch as well as click, so ClickFingerprintListener
        // sees both kinds of event from this button.
        Button button = (Button) view.findViewById(R.id.btn_login);
        button.setOnClickListener(listener);
        button.setOnTouchListener(listener);
        TextView textView = (TextView) view.findViewById(R.id.login);
        // The tips string is parsed as HTML, so any markup in the resource shows up as styled
        // text.
        textView.setText(Html.fromHtml(getString(R.string.quick_buy_has_account_tips)));
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "33030a7208b05ba2dd24d16781a26ecb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "33030a7208b05ba2dd24d16781a26ecb", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Opens the full login screen rather than the embedded quick login.
                    BuyOrderDynamicLoginFragment.startLogin(BuyOrderDynamicLoginFragment.this);
                }
            }
        });
    }

    /**
     * Builds the LoginActivity intent from the activity's application context, so the fragment
     * must be attached when this runs. When dealId is above 0 it adds "GA_FROM"="buy" and the deal
     * id. With dealId 0 the intent carries no extras.
     */
    public static void startLogin(BuyOrderDynamicLoginFragment buyOrderDynamicLoginFragment) {
        if (PatchProxy.isSupport(new Object[0], buyOrderDynamicLoginFragment, changeQuickRedirect, false, "4d05f389d557e63890fb47c88e85c745", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], buyOrderDynamicLoginFragment, changeQuickRedirect, false, "4d05f389d557e63890fb47c88e85c745", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent(buyOrderDynamicLoginFragment.getActivity().getApplicationContext(), LoginActivity.class);
        if (buyOrderDynamicLoginFragment.dealId > 0) {
            intent.putExtra("GA_FROM", "buy");
            intent.putExtra("dealId", buyOrderDynamicLoginFragment.dealId);
        }
        buyOrderDynamicLoginFragment.startActivity(intent);
    }

    /**
     * Enables or disables btn_login. Before onCreateView or after the view is destroyed, getView()
     * is null and the call does nothing.
     */
    public final void setLoginButtonEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9a84b2a1ddc908b777d8af4368ef3ef4", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9a84b2a1ddc908b777d8af4368ef3ef4", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (getView() != null) {
            getView().findViewById(R.id.btn_login).setEnabled(enabled);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "488a9b80f94c57590a397ce076232907", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "488a9b80f94c57590a397ce076232907", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Adds the child only when none is in R.id.quick_buy yet, so a restored child is not
        // duplicated after re-creation. commitAllowingStateLoss lets the add go through even after
        // state has been saved.
        if (getChildFragmentManager().findFragmentById(R.id.quick_buy) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.quick_buy, new DynamicLoginFragment()).commitAllowingStateLoss();
        }
    }

    /**
     * The user-change callback from DynamicLoginFragment is accepted but not acted on here.
     */
    @Override
    public final void onUserChanged(User user) {
    }
}
