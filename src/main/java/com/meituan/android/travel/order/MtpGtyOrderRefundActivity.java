/*
 * Shows the refund detail page for a group tour order in the web view. getArgumentsFromIntent
 * reads the "oid" query parameter from the launch intent and builds the refund detail address with
 * the page type and, when someone is logged in, the user's token. Unlike
 * MtpGtyOrderDetailActivity, the address carries no stid, is not passed through
 * CollectionUtils2.processUrl, and this class does not override onNewIntent.
 */
package com.meituan.android.travel.order;

import android.net.Uri;
import android.os.Bundle;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.travel.hybrid.TravelWebViewActivity;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.UrlConstants;

public class MtpGtyOrderRefundActivity extends TravelWebViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is set in the constructor and stays null if PatchProxy redirects the constructor.
     */
    public UserCenter userCenter;

    public MtpGtyOrderRefundActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e44c872c645ad0e5cc1765e99b63b111", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e44c872c645ad0e5cc1765e99b63b111", new Class[0], Void.TYPE);
            return;
        }
        this.userCenter = UserCenterProvider.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ea1e14d9f7f7cc45a95195356e1eadeb", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ea1e14d9f7f7cc45a95195356e1eadeb", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Bundle getArgumentsFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e7412c30a7f2ef200a3f4b6670c34e7", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e7412c30a7f2ef200a3f4b6670c34e7", new Class[0], Bundle.class);
        }
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        // The oid is copied into orderId as text with no numeric parsing. If getParam returns
        // null, String.valueOf writes "null".
        String orderId = parser.getParam("oid");
        Uri.Builder tempUrl = Uri.parse(UrlConstants.BASE_URL).buildUpon();
        tempUrl.appendEncodedPath("jiudian/lvyou/refund/detail").appendQueryParameter("orderId", String.valueOf(orderId));
        tempUrl.appendQueryParameter("mtpType", "gty");
        // The token is appended only while a user is logged in. The returned bundle holds the
        // finished address under "url".
        if (this.userCenter.getUser() != null) {
            tempUrl.appendQueryParameter("token", this.userCenter.getUser().token);
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", tempUrl.build().toString());
        return bundle;
    }
}
