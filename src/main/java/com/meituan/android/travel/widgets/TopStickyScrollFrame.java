/*
 * A FrameLayout that stores a sticky child, a scroll view, a sticky flag and a scroll listener as
 * its state; setStickyView is the only member that changes the view tree, adding the sticky child
 * after any earlier children so it draws on top of them.
 */
package com.meituan.android.travel.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopStickyScrollFrame extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private View stickyView;
    private ScrollView scrollView;
    private boolean sticky;
    private OnStickyScrollListener stickyListener;

    public ScrollView getScrollView() {
        return scrollView;
    }

    private void setStickyView(View stickyView) {
        if (PatchProxy.isSupport(new Object[]{stickyView}, this, changeQuickRedirect, false, "20eae32c729d662775e63c051d30869d", 4611686018427387904L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{stickyView}, this, changeQuickRedirect, false, "20eae32c729d662775e63c051d30869d", new Class[]{View.class}, void.class);
            return;
        }
        this.stickyView = stickyView;

        if (stickyView != null) {
            // The sticky child spans the full width and wraps its height; a null argument only
            // clears the stored reference and adds nothing.
            stickyView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(stickyView);
        }
    }

    /**
     * 设置 view 是否具有粘性
     *
     * @param sticky 是否可以粘性
     */
    public void setViewSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public interface OnStickyScrollListener {
    }

    public void setOnStickyScrollListener(OnStickyScrollListener onScrollListener) {
        this.stickyListener = onScrollListener;
    }

    /**
     * Protected constructor that passes a null context to FrameLayout.
     */
    protected TopStickyScrollFrame() {
        super(null);
    }
}
