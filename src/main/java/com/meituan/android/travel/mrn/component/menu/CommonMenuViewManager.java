/*
 * Exposes TravelCommonMenuItemView to React Native as RCTCommonMenuView. The pageName prop sets
 * the view's page name. The resName prop looks up a drawable by name in the application's package,
 * stores it in the view and requests a redraw. addEventEmitters and getCommandsMap only defer to
 * the base class. Clicks are declared in two maps: a bubbling event named onClick is registered to
 * the JS handler onPressMenuView, and a direct event named by ViewEvent's CLICK type is registered
 * to onClick. Each method first lets PatchProxy run an installed patch in place of its own body.
 */
package com.meituan.android.travel.mrn.component.menu;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.android.react.common.viewmanager.ViewEvent;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import javax.annotation.Nullable;

public class CommonMenuViewManager extends SimpleViewManager<TravelCommonMenuItemView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonMenuViewManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77ade4e646415b89533c7188a02aba90", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77ade4e646415b89533c7188a02aba90", new Class[0], Void.TYPE);
        }
    }

    /**
     * JS must use this exact name to mount the view, so it has to stay in step with the JS side.
     */
    public String getName() {
        return "RCTCommonMenuView";
    }

    /**
     * Registers the native event onClick for the bubble phase only, delivered to the JS prop
     * onPressMenuView; no capture-phase name is given.
     */
    public Map getExportedCustomBubblingEventTypeConstants() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82d7d39405f3f92583523cf7b8a4f4b5", 4611686018427387904L, new Class[0], Map.class)) {
            return MapBuilder.builder().put("onClick", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onPressMenuView"))).build();
        }
        return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82d7d39405f3f92583523cf7b8a4f4b5", new Class[0], Map.class);
    }

    /**
     * Attaches no emitters of its own, so without a patch it behaves exactly like
     * SimpleViewManager.
     */
    @Override
    public void addEventEmitters(ThemedReactContext reactContext, TravelCommonMenuItemView travelCommonMenuItemView) {
        if (PatchProxy.isSupport(new Object[]{reactContext, travelCommonMenuItemView}, this, changeQuickRedirect, false, "2b8b10d25e84cd63b9a5e16d90deb62d", 4611686018427387904L, new Class[]{ThemedReactContext.class, TravelCommonMenuItemView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reactContext, travelCommonMenuItemView}, this, changeQuickRedirect, false, "2b8b10d25e84cd63b9a5e16d90deb62d", new Class[]{ThemedReactContext.class, TravelCommonMenuItemView.class}, Void.TYPE);
        } else {
            super.addEventEmitters(reactContext, travelCommonMenuItemView);
        }
    }

    /**
     * Called by React Native once for each JS instance; the themed context it passes becomes the
     * view's context, which later feeds getAppPackageName.
     */
    public TravelCommonMenuItemView createViewInstance(ThemedReactContext reactContext) {
        if (!PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "4f512589c60b5716630d75d40ed5bbb8", 4611686018427387904L, new Class[]{ThemedReactContext.class}, TravelCommonMenuItemView.class)) {
            return new TravelCommonMenuItemView(reactContext);
        }
        return (TravelCommonMenuItemView) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "4f512589c60b5716630d75d40ed5bbb8", new Class[]{ThemedReactContext.class}, TravelCommonMenuItemView.class);
    }

    /**
     * A null or empty name is ignored, so the previous page name stays in place. The second
     * argument is always 0 when called from here.
     */
    @ReactProp(name = "pageName")
    public void setPageName(TravelCommonMenuItemView travelCommonMenuItemView, String str) {
        if (PatchProxy.isSupport(new Object[]{travelCommonMenuItemView, str}, this, changeQuickRedirect, false, "6e5d6a16b2051f26062fb5b8b5db1719", 4611686018427387904L, new Class[]{TravelCommonMenuItemView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelCommonMenuItemView, str}, this, changeQuickRedirect, false, "6e5d6a16b2051f26062fb5b8b5db1719", new Class[]{TravelCommonMenuItemView.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            travelCommonMenuItemView.setPageName(str, 0);
        }
    }

    @ReactProp(name = "resName")
    public void setRes(TravelCommonMenuItemView travelCommonMenuItemView, String str) {
        if (PatchProxy.isSupport(new Object[]{travelCommonMenuItemView, str}, this, changeQuickRedirect, false, "7421da767f679a50a9d44111b1d1642b", 4611686018427387904L, new Class[]{TravelCommonMenuItemView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelCommonMenuItemView, str}, this, changeQuickRedirect, false, "7421da767f679a50a9d44111b1d1642b", new Class[]{TravelCommonMenuItemView.class, String.class}, Void.TYPE);
            return;
        }
        // Null or empty names are skipped, leaving the current bitmap in place.
        if (!TextUtils.isEmpty(str)) {
            // Resolve the drawable by name in the host app's package
            travelCommonMenuItemView.setmBitmap(Transformer.resources_getIdentifier(travelCommonMenuItemView.getResources(), str, "drawable", getAppPackageName(travelCommonMenuItemView.getContext()), "com.meituan.android.travel", CommonMenuViewManager.class.getClassLoader()));
            // Forces a redraw so that the drawable just set is painted without waiting for another
            // layout change.
            travelCommonMenuItemView.invalidate();
        }
    }

    /**
     * Supplies the package that setRes searches for the named drawable. It returns an empty string
     * when the context is null or the lookup throws.
     */
    private String getAppPackageName(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "631b3d73d5af5a9ad24c69086344a54b", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            if (context == null) {
                return "";
            }
            // Any exception from getApplicationContext or getPackageName is caught here, so a
            // failing context cannot abort the resName prop update.
            try {
                return context.getApplicationContext().getPackageName();
            } catch (Exception unused) {
                return "";
            }
        } else {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "631b3d73d5af5a9ad24c69086344a54b", new Class[]{Context.class}, String.class);
        }
    }

    @Override
    @Nullable
    public Map<String, Integer> getCommandsMap() {
        // Adds no commands beyond those SimpleViewManager reports.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d4dda5c80af10cd72777246de1f1bff", 4611686018427387904L, new Class[0], Map.class) ? (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d4dda5c80af10cd72777246de1f1bff", new Class[0], Map.class) : super.getCommandsMap();
    }

    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34694228c468f170f67d6ab8c4eafd91", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34694228c468f170f67d6ab8c4eafd91", new Class[0], Map.class);
        }
        // Builds a new map on every call that holds only the click entry, unlike
        // ServiceGuaranteeViewManager, which starts from EventConstants.
        Map<String, Object> eventConstants = MapBuilder.newHashMap();
        eventConstants.put(ViewEvent.EventType.CLICK.getEventName(), MapBuilder.of("registrationName", "onClick"));
        return eventConstants;
    }
}
