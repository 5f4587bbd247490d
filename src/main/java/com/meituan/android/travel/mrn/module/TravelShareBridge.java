/*
 * React Native module whose share method parses a JSON string into one of several share payloads,
 * chosen by an integer kind, and opens a share screen from the current activity through
 * ShareLauncher. Every branch uses the same Gson provider and stores its payload under the key
 * "extra_share_data"; the branches differ in the model class, in how the target screen is named
 * and in the extra flags they add.
 */
package com.meituan.android.travel.mrn.module;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.meituan.android.base.share.CommonShareActivity;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.share.PoiShareBeans;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.ShareActivity;
import com.sankuai.android.share.ShareLauncher;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.meituan.model.dao.Poi;

public final class TravelShareBridge extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelShareBridge(ReactApplicationContext reactContext) {
        // The base class keeps this context, and getCurrentActivity later reads the activity from
        // it.
        super(reactContext);
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "7d69ab0bcad4b434d5351b36e2b3ef25", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "7d69ab0bcad4b434d5351b36e2b3ef25", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        }
    }

    @Override // com.facebook.react.bridge.ReactContextBaseJavaModule
    public final String getName() {
        // Name under which JavaScript looks up this module.
        return "TravelShareBridge";
    }

    /**
     * Exposed to JavaScript. A null or empty str returns without doing anything, and any kind
     * other than 1, 2 or 3, such as 0 or -1, takes the generic ShareBaseBean branch at the end.
     */
    @ReactMethod
    public final void share(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "db66da890d5fe0e65e783f8ace8b3104", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "db66da890d5fe0e65e783f8ace8b3104", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else if (TextUtils.isEmpty(str)) {
        } else {
            // Kind 1 parses the JSON as a Deal and reaches the share screen through an implicit
            // intent by action name, not by class, with extra_from set to 2.
            if (i == 1) {
                Deal deal = TravelGsonHelper.getGsonProvider().get().fromJson(str, Deal.class);
                Intent intent = new Intent("com.meituan.android.intent.action.COMMON_SHARE_DIALOG");
                intent.putExtra("extra_from", 2);
                intent.putExtra("extra_share_data", deal);
                ShareLauncher.launch(getCurrentActivity(), intent);
            } else if (i == 2) {
                // Kind 2 parses the JSON as a TravelPoi, converts it to a Poi and targets
                // CommonShareActivity explicitly, with extra_from set to 4.
                Poi poi = TravelUtils.toPoi(TravelGsonHelper.getGsonProvider().get().fromJson(str, TravelPoi.class));
                Intent intent2 = new Intent(getCurrentActivity(), CommonShareActivity.class);
                intent2.putExtra("extra_from", 4);
                intent2.putExtra("extra_share_data", poi);
                ShareLauncher.launch(getCurrentActivity(), intent2);
            } else if (i == 3) {
                // Kind 3 keeps both the parsed TravelPoi and the converted Poi because
                // PoiShareBeans.buildShareBeans takes both to build the array of ShareBaseBean.
                TravelPoi travelPoi = TravelGsonHelper.getGsonProvider().get().fromJson(str, TravelPoi.class);
                Poi poi2 = TravelUtils.toPoi(travelPoi);
                SparseArray<ShareBaseBean> buildShareBeans = PoiShareBeans.buildShareBeans(getCurrentActivity(), poi2, travelPoi);
                Intent intent3 = new Intent(getCurrentActivity(), ShareActivity.class);
                // Intent has no putExtra for a SparseArray, so the array goes into a Bundle
                // through putSparseParcelableArray and that Bundle is stored under the same key.
                Bundle bundle = new Bundle();
                bundle.putSparseParcelableArray("extra_share_data", buildShareBeans);
                intent3.putExtra("extra_share_data", bundle);
                // Only this branch sets showBottom, always to true.
                intent3.putExtra("showBottom", true);
                ShareLauncher.launch(getCurrentActivity(), intent3);
            } else {
                // Default branch: the JSON is read directly as a ShareBaseBean and sent to
                // ShareActivity with no further flags.
                ShareBaseBean shareBaseBean = TravelGsonHelper.getGsonProvider().get().fromJson(str, ShareBaseBean.class);
                Intent intent4 = new Intent(getCurrentActivity(), ShareActivity.class);
                intent4.putExtra("extra_share_data", shareBaseBean);
                ShareLauncher.launch(getCurrentActivity(), intent4);
            }
        }
    }
}
