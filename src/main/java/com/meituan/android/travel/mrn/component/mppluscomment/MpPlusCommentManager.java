/*
 * Exposes the comment view to React Native under the component name returned by getName, creating
 * one MpPlusCommentView per JS instance. The dealId prop is forwarded to the view, which then
 * loads and renders that deal's reviews. When React Native drops a view, the manager detaches and
 * destroys the feed adapter that the view attached in its constructor. It also exports the direct
 * event constants from EventConstants so JS can map those event names.
 */
package com.meituan.android.travel.mrn.component.mppluscomment;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.android.travel.mrn.component.common.EventConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import javax.annotation.Nullable;

public class MpPlusCommentManager extends SimpleViewManager<MpPlusCommentView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getName() {
        // JS looks up this native component by this exact string, so changing it breaks that
        // lookup.
        return "RCTMpPlusComment";
    }

    public MpPlusCommentManager() {
        // When PatchProxy.isSupport reports a redirect, accessDispatch runs instead. The same
        // guard precedes most method bodies in these classes, and the plain body runs only when no
        // redirect is reported.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b27bcf3a4d644bbb3e919b1d3cadce99", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b27bcf3a4d644bbb3e919b1d3cadce99", new Class[0], Void.TYPE);
        }
    }

    @Override
    public MpPlusCommentView createViewInstance(ThemedReactContext reactContext) {
        // Each call returns a new view. The view builds its layout and feed adapter in its own
        // constructor.
        return PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "eb89538fbe2b72605ba9aef084eaac89", 4611686018427387904L, new Class[]{ThemedReactContext.class}, MpPlusCommentView.class) ? (MpPlusCommentView) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "eb89538fbe2b72605ba9aef084eaac89", new Class[]{ThemedReactContext.class}, MpPlusCommentView.class) : new MpPlusCommentView(reactContext);
    }

    @Override
    public void onDropViewInstance(MpPlusCommentView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "82d20bd3ed4e7a07b1586ace194a0197", 4611686018427387904L, new Class[]{MpPlusCommentView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "82d20bd3ed4e7a07b1586ace194a0197", new Class[]{MpPlusCommentView.class}, Void.TYPE);
            return;
        }
        // Base cleanup runs first. The adapter is then released using the view's context, the same
        // context it was attached with.
        super.onDropViewInstance(view);
        // Release the feed adapter held by the dropped view
        if (PatchProxy.isSupport(new Object[0], view, MpPlusCommentView.changeQuickRedirect, false, "49cb70b4bcdbee2ae4bb95a4ae07e7c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], view, MpPlusCommentView.changeQuickRedirect, false, "49cb70b4bcdbee2ae4bb95a4ae07e7c2", new Class[0], Void.TYPE);
        } else if (view.adapter != null) {
            view.adapter.detach(view.getContext());
            view.adapter.destroy();
        }
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Returns the shared map from EventConstants unchanged.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76b37c586390cab1810ea6785eb4f0e5", 4611686018427387904L, new Class[0], Map.class) ? (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76b37c586390cab1810ea6785eb4f0e5", new Class[0], Map.class) : EventConstants.getEventConstants();
    }

    @ReactProp(name = "dealId")
    public void setDealId(MpPlusCommentView mpPlusCommentView, String dealId) {
        if (PatchProxy.isSupport(new Object[]{mpPlusCommentView, dealId}, this, changeQuickRedirect, false, "0b80f6dfa614c0841c24a5a04ceebcf0", 4611686018427387904L, new Class[]{MpPlusCommentView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mpPlusCommentView, dealId}, this, changeQuickRedirect, false, "0b80f6dfa614c0841c24a5a04ceebcf0", new Class[]{MpPlusCommentView.class, String.class}, Void.TYPE);
        } else {
            mpPlusCommentView.setDealId(dealId);
        }
    }
}
