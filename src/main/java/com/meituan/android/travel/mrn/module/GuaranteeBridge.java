/*
 * Opens the native guarantee page from JavaScript. jumpToGuarantee builds an intent for the
 * "travel/weakguarantee" path through MeituanUriHelper, with a title and the given url as extras.
 * It starts that intent from the current activity and then applies the
 * trip_travel__popupwindows_show enter animation through Transformer.
 */
package com.meituan.android.travel.mrn.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuaranteeBridge extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GuaranteeBridge(ReactApplicationContext context) {
        super(context);
        // When PatchProxy.isSupport reports a redirect, the context goes to
        // PatchProxy.accessDispatch; super(context) has already run.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "761db9418692a07c4843a6002cf53c2f", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "761db9418692a07c4843a6002cf53c2f", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        }
    }

    @Override
    public String getName() {
        // JavaScript reaches the method as TravelGuaranteeBridge.jumpToGuarantee, per the @path
        // tag below.
        return "TravelGuaranteeBridge";
    }

    @ReactMethod
    /**
     *  @path TravelGuaranteeBridge.jumpToGuarantee
     */
    public void jumpToGuarantee(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "d7b9f37672abc9f26eecd7a59445033a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "d7b9f37672abc9f26eecd7a59445033a", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Both extras are strings: the title is resolved from
        // R.string.trip_travel__guarantee_title, and the url is passed on exactly as JavaScript
        // sent it.
        MeituanUriHelper.UriIntentBuilder builder = new MeituanUriHelper.UriIntentBuilder("travel/weakguarantee")
                .putExtra("title", getCurrentActivity().getString(R.string.trip_travel__guarantee_title))
                .putExtra("url", url);
        // getCurrentActivity() is read again here and on the next line, so all three steps rely on
        // a current activity being present when the call arrives.
        getCurrentActivity().startActivity(builder.buildIntent());
        Transformer.activity_overridePendingTransition(getCurrentActivity(), R.anim.trip_travel__popupwindows_show, -1);
    }
}
