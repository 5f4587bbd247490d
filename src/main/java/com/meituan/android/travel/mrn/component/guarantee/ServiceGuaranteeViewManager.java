/*
 * Registers the native component RCTServiceGuaranteeView with React Native and creates one
 * GuaranteeView for each JS instance. The tagList prop arrives as a ReadableArray, is converted
 * element by element to strings and is pushed into the view.
 * getExportedCustomDirectEventTypeConstants maps the CLICK event that GuaranteeView dispatches to
 * the JS onClick prop. Each method can be redirected to a patch through PatchProxy before its own
 * body runs.
 */
package com.meituan.android.travel.mrn.component.guarantee;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.android.react.common.viewmanager.ViewEvent;
import com.meituan.android.travel.mrn.component.common.EventConstants;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

public class ServiceGuaranteeViewManager extends SimpleViewManager<GuaranteeView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does no work of its own; a patch installed through PatchProxy is the only way to add
     * behaviour here.
     */
    public ServiceGuaranteeViewManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12026ff4d2268a760b5cd3382715bca7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12026ff4d2268a760b5cd3382715bca7", new Class[0], Void.TYPE);
        }
    }

    /**
     * The JS side must mount the component under this exact name, so renaming it breaks every JS
     * use.
     */
    public String getName() {
        return "RCTServiceGuaranteeView";
    }

    public GuaranteeView createViewInstance(ThemedReactContext reactContext) {
        if (!PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "b3a82031d3361138106df9510efeccdb", 4611686018427387904L, new Class[]{ThemedReactContext.class}, GuaranteeView.class)) {
            return new GuaranteeView(reactContext);
        }
        return (GuaranteeView) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "b3a82031d3361138106df9510efeccdb", new Class[]{ThemedReactContext.class}, GuaranteeView.class);
    }

    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5bb0dd78aa665ff632e45ed563a9e16", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5bb0dd78aa665ff632e45ed563a9e16", new Class[0], Map.class);
        }
        // Starts from the shared EventConstants map and adds the click entry, so any events
        // already exported there stay registered alongside onClick.
        Map<String, Object> eventConstants = EventConstants.getEventConstants();
        eventConstants.put(ViewEvent.EventType.CLICK.getEventName(), MapBuilder.of("registrationName", "onClick"));
        return eventConstants;
    }

    @ReactProp(name = "tagList")
    public void setTagList(GuaranteeView guaranteeView, @Nullable ReadableArray tagArray) {
        if (PatchProxy.isSupport(new Object[]{guaranteeView, tagArray}, this, changeQuickRedirect, false, "154e61d76dd864e6129710b15c218fbb", 4611686018427387904L, new Class[]{GuaranteeView.class, ReadableArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{guaranteeView, tagArray}, this, changeQuickRedirect, false, "154e61d76dd864e6129710b15c218fbb", new Class[]{GuaranteeView.class, ReadableArray.class}, Void.TYPE);
            return;
        }
        // A null array, for example when the prop is removed, leaves the current tags as they are
        // instead of clearing them.
        if (tagArray == null) {
            return;
        }
        ArrayList tags = tagArray.toArrayList();
        // An empty array is also ignored and keeps the old tags, so JS cannot clear the tags by
        // sending an empty list.
        if (guaranteeView != null && !TravelCompatUtils.isCollectionEmpty((Collection) tags)) {
            ArrayList arrayList = new ArrayList();
            Iterator it = tags.iterator();
            while (it.hasNext()) {
                // String concatenation gives each element's string form. toArrayList yields
                // numbers as Double, so a JS 2 becomes "2.0", and a null element becomes "null".
                arrayList.add("" + it.next());
            }
            guaranteeView.setTagList(arrayList);
        }
    }
}
