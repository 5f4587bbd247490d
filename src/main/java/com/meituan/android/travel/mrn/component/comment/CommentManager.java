/*
 * Registers CommentView with React Native under the name RCTComment and creates one view per JS
 * instance. It forwards the dealId prop to that view and exports the onChangeHeight direct event
 * so JS receives the height reports the view sends. When React drops a view, the manager tears
 * down the view's review section and presenter by reaching into CommentView's package-private
 * fields.
 */
package com.meituan.android.travel.mrn.component.comment;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.android.travel.mrn.component.common.EventConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * RN view manager for the deal review section (RCTComment).
 */
public class CommentManager extends SimpleViewManager<CommentView> {
    /**
     * Patch redirect shared by all instances. When it is set and matches a method,
     * PatchProxy.accessDispatch runs instead of that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommentManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28f9460b8cd7d6ec1f4d30ef27b969b5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28f9460b8cd7d6ec1f4d30ef27b969b5", new Class[0], Void.TYPE);
        }
    }

    @Override
    public CommentView createViewInstance(ThemedReactContext reactContext) {
        return PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "f7e0450af9080ba05f4dc73b95704c51", 4611686018427387904L, new Class[]{ThemedReactContext.class}, CommentView.class) ? (CommentView) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "f7e0450af9080ba05f4dc73b95704c51", new Class[]{ThemedReactContext.class}, CommentView.class) : new CommentView(reactContext);
    }

    @Override
    public void onDropViewInstance(CommentView commentView) {
        if (PatchProxy.isSupport(new Object[]{commentView}, this, changeQuickRedirect, false, "5ce0ad33b9c206c81a5176899de3b8fe", 4611686018427387904L, new Class[]{CommentView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentView}, this, changeQuickRedirect, false, "5ce0ad33b9c206c81a5176899de3b8fe", new Class[]{CommentView.class}, Void.TYPE);
        } else {
            super.onDropViewInstance(commentView);
            // Release the review section and its controller of the dropped view
            if (PatchProxy.isSupport(new Object[0], commentView, CommentView.changeQuickRedirect, false, "b76e89ce792233d84dc7263b1f3daa4a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], commentView, CommentView.changeQuickRedirect, false, "b76e89ce792233d84dc7263b1f3daa4a", new Class[0], Void.TYPE);
            } else {
                // sectionReview is set by CommentView's unpatched constructor, so it is released
                // without a check. reviewController exists only after setDealId, hence the null
                // check.
                commentView.sectionReview.release();
                if (commentView.reviewController != null) {
                    commentView.reviewController.release();
                    // Clearing the field keeps a later drop or setDealId from releasing the same
                    // presenter twice.
                    commentView.reviewController = null;
                }
            }
        }
    }

    @Override
    public String getName() {
        // Must match the native component name the JS side asks for, or React Native cannot find
        // this manager.
        return "RCTComment";
    }

    @Override
    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Maps onChangeHeight to a JS prop of the same name, which is how HeightChangeEvent
        // dispatches from ReactHeightChangeLayout reach the component's onChangeHeight handler.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18e51db7b0c88e6e6c8d27d1febdc903", 4611686018427387904L, new Class[0], Map.class) ? (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18e51db7b0c88e6e6c8d27d1febdc903", new Class[0], Map.class) : EventConstants.getEventConstants();
    }

    @ReactProp(name = "dealId")
    public void setDealId(CommentView commentView, String dealId) {
        if (PatchProxy.isSupport(new Object[]{commentView, dealId}, this, changeQuickRedirect, false, "45058bf004267337060efa1f5bc5b3e2", 4611686018427387904L, new Class[]{CommentView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentView, dealId}, this, changeQuickRedirect, false, "45058bf004267337060efa1f5bc5b3e2", new Class[]{CommentView.class, String.class}, Void.TYPE);
        } else {
            // Each call replaces the view's presenter and starts a new load for the given deal.
            commentView.setDealId(dealId);
        }
    }
}
