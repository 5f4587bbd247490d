/*
 * Opens a travel web view on a group order's detail page, building its address from the order id
 * in the launching intent. The constructor fetches the shared fingerprint manager and user center.
 * onCreate defers to the parent. getArgumentsFromIntent records the order id and returns the URL
 * in a Bundle under "url". When PatchProxy supplies a replacement, each method returns its
 * dispatched result and skips its own body.
 */
package com.meituan.android.travel.ticket;

import android.net.Uri;
import android.os.Bundle;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.android.singleton.FingerprintManagerProvider;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.travel.hybrid.TravelWebViewActivity;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.ApiConfig;

@Deprecated
public class TicketBookDetailActivity extends TravelWebViewActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FingerprintManager fingerprintManager;
    /**
     * Stays 0 when the intent has no extras, or when the extras lack an orderId entry, since
     * getLong defaults to 0.
     */
    private long orderId;
    private UserCenter userCenter;

    public TicketBookDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da9f774bd6a598a48181da110abbd57d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da9f774bd6a598a48181da110abbd57d", new Class[0], Void.TYPE);
            return;
        }
        this.fingerprintManager = FingerprintManagerProvider.getInstance();
        this.userCenter = UserCenterProvider.getInstance();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "f075aacb266c8b9222b974ebf33e1a3d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "f075aacb266c8b9222b974ebf33e1a3d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
    }

    // Builds the order detail page URL, with the user's credentials when logged in.
    @Override
    public final Bundle getArgumentsFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c7288fb29792e184ace30065216e28f", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c7288fb29792e184ace30065216e28f", new Class[0], Bundle.class);
        }
        if (getIntent().getExtras() != null) {
            // Kept in the field as well as used below, so the id remains on the activity after the
            // URL is built.
            this.orderId = getIntent().getExtras().getLong("orderId");
        }
        Uri.Builder buildUpon = Uri.parse(ApiConfig.WEB_BASE_URL).buildUpon();
        // appendEncodedPath adds the path as given, while query values are percent-encoded; for
        // order 42 the URL so far ends in trip/lvyou/order/groupdetail?orderId=42.
        buildUpon.appendEncodedPath("trip/lvyou/order/groupdetail").appendQueryParameter("orderId", String.valueOf(this.orderId));
        buildUpon.appendQueryParameter("stid", BaseConfig.stid);
        // A logged-out user gets a URL with only orderId and stid; token and userid are added only
        // when getUser returns a user.
        if (this.userCenter.getUser() != null) {
            buildUpon.appendQueryParameter("token", this.userCenter.getUser().token);
            buildUpon.appendQueryParameter("userid", String.valueOf(this.userCenter.getUser().id));
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", buildUpon.build().toString());
        return bundle;
    }
}
