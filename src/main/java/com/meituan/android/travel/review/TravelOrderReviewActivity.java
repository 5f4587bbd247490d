/*
 * Relay screen for old review links that reads the order id and order type from the launching URI.
 * It rewrites them into an add-review URI, opens that URI and reports the jump to the monitor. The
 * screen then closes itself and shows no UI of its own. Every unpatched path through onCreate ends
 * in finish().
 */
package com.meituan.android.travel.review;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.android.travel.base.activity.TravelAuthenticatedActivity;
import com.meituan.android.travel.monitor.BaseMonitor;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberParser;

@Deprecated
public class TravelOrderReviewActivity extends TravelAuthenticatedActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelOrderReviewActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0560ad4c0aad8baf3dcd590c872442e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0560ad4c0aad8baf3dcd590c872442e", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "6a3ad1aa60c65273cc57f4114a92302c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "6a3ad1aa60c65273cc57f4114a92302c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Intent intent = getIntent();
        // With no intent or no data URI there is nothing to redirect, so the screen closes at
        // once.
        if (intent == null) {
            finish();
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            finish();
            return;
        }
        String uri;
        // -1L is the fallback handed to the parser, and whatever comes back is forwarded as
        // referid without any check.
        long orderId = NumberParser.parseLong(data.getQueryParameter("oid"), -1L);
        // Only the exact value gty selects refertype 106, and any other or absent orderType gets
        // 105. For example, ?oid=42&orderType=gty yields addreview?referid=42&refertype=106.
        if ("gty".equals(data.getQueryParameter("orderType"))) {
            uri = Uri.parse("imeituan://www.meituan.com/addreview").buildUpon().appendQueryParameter("referid", String.valueOf(orderId)).appendQueryParameter("refertype", "106").build().toString();
        } else {
            uri = Uri.parse("imeituan://www.meituan.com/addreview").buildUpon().appendQueryParameter("referid", String.valueOf(orderId)).appendQueryParameter("refertype", "105").build().toString();
        }
        TravelCompatUtils.openUrl(this, uri);
        // Runs after the target has been opened and reports the incoming link and the built URI
        // joined by a semicolon, so the redirect can be traced.
        TravelMonitor.reportEventDirect(BaseMonitor.EventType.REDUNDANCY_REVIEW_JUMP, "旧评价页", "页面中转", data.toString() + ";" + uri);
        finish();
    }
}
