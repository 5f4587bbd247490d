/*
 * Hosts the session booking screen for one deal. It reads the deal id and promotion source from
 * the launch intent's query and closes at once when no usable id is present. It confirms the user
 * is logged in before adding SessionFragment. When login is needed, SessionLoginListener receives
 * the outcome and calls proceedOrFinish, which either shows the fragment or finishes the activity.
 * dealId and promotionSource are filled in onCreate and read later by showFragment.
 */
package com.meituan.android.travel.buy.lion.session;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.compat.activity.TravelCompatActivity;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SessionActivity extends TravelCompatActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    private long dealId;
    private String promotionSource;

    public SessionActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "305c7d85884664d4eec429a09b0ee690", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "305c7d85884664d4eec429a09b0ee690", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7ad0a4a818c7fdc2af2835959e4c93c0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7ad0a4a818c7fdc2af2835959e4c93c0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.trip_travel__f2f3f8);
        MeituanUriHelper.UriQuery uriQuery = new MeituanUriHelper.UriQuery(getIntent());
        // An absent or empty dealId parameter leaves the field at its default of 0, which the next
        // check rejects.
        if (!TextUtils.isEmpty(uriQuery.getQueryParameter("dealId"))) {
            this.dealId = PriceUtils.parseLongOrDefault(uriQuery.getQueryParameter("dealId"), 0L);
        }
        // Any parsed value of 0 or below, as well as the untouched default, ends the activity
        // before layout or login happen.
        if (this.dealId <= 0) {
            finish();
            return;
        }
        this.promotionSource = uriQuery.getQueryParameter("promotionSource");
        setContentView(R.layout.trip_travel__activity_base_fragment);
        PassportAccount passportAccount = PassportManager.getAccount(this);
        // The fragment is added only once the account reports logged in, either now or through the
        // login callback. As a result, the fragment reads the passport token after login.
        if (!passportAccount.isLoggedIn(this)) {
            passportAccount.login(this, SessionLoginListener.create(this));
        } else {
            showFragment();
        }
    }

    /**
     * Static entry used by SessionLoginListener. A true result shows the fragment, and a false
     * result closes the activity.
     */
    public static void proceedOrFinish(SessionActivity instance, boolean isLoggedIn) {
        if (PatchProxy.isSupport(new Object[]{instance, new Byte(isLoggedIn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b7fdad39837e1b31c05f105ea3984465", 4611686018427387904L, new Class[]{SessionActivity.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, new Byte(isLoggedIn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b7fdad39837e1b31c05f105ea3984465", new Class[]{SessionActivity.class, Boolean.TYPE}, Void.TYPE);
        } else if (isLoggedIn) {
            instance.showFragment();
        } else {
            instance.finish();
        }
    }

    private void showFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a18fc70db1463b6d67ef636fe71220f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a18fc70db1463b6d67ef636fe71220f", new Class[0], Void.TYPE);
        } else {
            // replace puts a fresh SessionFragment into R.id.content, dropping whatever fragment
            // held that container before.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, SessionFragment.newInstance(this.dealId, this.promotionSource)).commit();
        }
    }
}
