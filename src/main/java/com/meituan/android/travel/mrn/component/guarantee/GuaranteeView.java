/*
 * Wraps a ServiceGuaranteeView in a React Native host layout so that JS can set its tag strings
 * and receive its taps. The constructor builds the inner view, makes it full width with a height
 * that follows its content, and turns its clicks into a CLICK ViewEvent sent with this view's
 * React tag. setTagList later passes the strings on to the inner view. Each method first asks the
 * Robust PatchProxy whether a patch is installed for it and, if one is, runs that patch in place
 * of the local body.
 */
package com.meituan.android.travel.mrn.component.guarantee;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.meituan.android.react.common.viewmanager.ViewEvent;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.ServiceGuaranteeView;
import com.meituan.android.travel.mrn.component.common.ReactHeightChangeLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GuaranteeView extends ReactHeightChangeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in the constructor's unpatched branch, so it stays null when a patch replaces
     * construction; that is why setTagList checks it before use.
     */
    private ServiceGuaranteeView serviceView;

    public GuaranteeView(@NonNull Context context) {
        super(context);
        // When a patch takes over the whole constructor, the method returns here before any child
        // is created or added.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bc58a260a7401745d680426e93ff333a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bc58a260a7401745d680426e93ff333a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "df54e8a3348157a5b0924af390ac1e49", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "df54e8a3348157a5b0924af390ac1e49", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.serviceView = new ServiceGuaranteeView(context);
            this.serviceView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // The cast to ReactContext depends on the view having been built with a React
                    // context, which ServiceGuaranteeViewManager.createViewInstance provides
                    // through its ThemedReactContext.
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ac9eb2531df082fc983c6120a54f206b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ac9eb2531df082fc983c6120a54f206b", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Forward the click to JS as a direct event on this view
                        ((ReactContext) GuaranteeView.this.getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent((Event) ViewEvent.create(GuaranteeView.this.getId(), ViewEvent.EventType.CLICK));
                    }
                }
            });
            // The height follows the
            // tag content.
            addView(this.serviceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Receives tags that the view manager has already turned into strings and hands the list to
     * the inner view as it is. If serviceView is null, the call does nothing.
     */
    public final void setTagList(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "0b8e0a95c59f902a74cad55a06ba8211", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "0b8e0a95c59f902a74cad55a06ba8211", new Class[]{List.class}, Void.TYPE);
        } else if (this.serviceView != null) {
            this.serviceView.setItems(list);
        }
    }
}
