/*
 * A FrameLayout that reports its natural content height to React Native JS after layout requests.
 * requestLayout posts a HeightChangeRunnable, which later calls dispatchHeightChange. That method
 * re-measures and re-lays out the view at its current width and sends a HeightChangeEvent through
 * the UIManager event dispatcher. Subclasses such as CommentView only add children, and the view's
 * context must be a ReactContext with its id set to the React tag.
 */
package com.meituan.android.travel.mrn.component.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 专门用于提供高度改变事件回调的FrameLayout
 */
public class ReactHeightChangeLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReactHeightChangeLayout(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "321b8dc93f108af49f9c70d26e607ece", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "321b8dc93f108af49f9c70d26e607ece", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * After each layout request, re-measures this view on the next frame and reports its height to JS.
     */
    @Override
    public void requestLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7234a34984d0a6870e5ae4b84e161f5d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7234a34984d0a6870e5ae4b84e161f5d", new Class[0], Void.TYPE);
            return;
        }
        // The normal request runs first so the framework still schedules its own layout pass.
        super.requestLayout();
        // post defers the measurement until the queued runnable runs, so the report reflects
        // children changed during this request. If the view is not yet attached, Android holds the
        // runnable until attachment.
        post(HeightChangeRunnable.create(this));
    }

    public static void dispatchHeightChange(ReactHeightChangeLayout reactHeightChangeLayout) {
        if (PatchProxy.isSupport(new Object[]{reactHeightChangeLayout}, null, changeQuickRedirect, true, "0ef8447015bfbb181e889f275be7154b", 4611686018427387904L, new Class[]{ReactHeightChangeLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reactHeightChangeLayout}, null, changeQuickRedirect, true, "0ef8447015bfbb181e889f275be7154b", new Class[]{ReactHeightChangeLayout.class}, Void.TYPE);
            return;
        }
        // Width stays as currently laid out. Height is measured UNSPECIFIED under an
        // EXACTLY width, so the result is the content's natural height and not the
        // height JS last assigned.
        int width = reactHeightChangeLayout.getWidth();
        // Example: at width 1080 px with content totaling 600 px, the measured height is 600 even
        // if JS last set 200.
        reactHeightChangeLayout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int left = reactHeightChangeLayout.getLeft();
        int top = reactHeightChangeLayout.getTop();
        // Lays the view out at its current left and top with the measured size, so children are
        // positioned for the new height without waiting for JS.
        reactHeightChangeLayout.layout(left, top, left + reactHeightChangeLayout.getMeasuredWidth(), top + reactHeightChangeLayout.getMeasuredHeight());
        // This value is in pixels; HeightChangeEvent runs it through PixelUtil.toDIPFromPixel before sending.
        int measuredHeight = reactHeightChangeLayout.getMeasuredHeight();
        if (PatchProxy.isSupport(new Object[]{reactHeightChangeLayout, new Integer(measuredHeight)}, null, EventConstants.changeQuickRedirect, true, "ec57e61bc5fc4ad4f754807c01e85504", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reactHeightChangeLayout, new Integer(measuredHeight)}, null, EventConstants.changeQuickRedirect, true, "ec57e61bc5fc4ad4f754807c01e85504", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The cast holds only when the view was created with a ReactContext, as the
            // ThemedReactContext given to createViewInstance is.
            ReactContext reactContext = (ReactContext) reactHeightChangeLayout.getContext();
            // getId() is the React tag the UIManager assigned, and it becomes the target of the
            // event in JS.
            reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent(new HeightChangeEvent(reactHeightChangeLayout.getId(), measuredHeight));
        }
    }
}
