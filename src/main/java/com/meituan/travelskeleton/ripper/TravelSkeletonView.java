/*
 * Supplies a skeleton placeholder whose visibility follows a Boolean kept in a
 * TravelSkeletonModel. The content view is built once in the constructor by the subclass's
 * createContentView and then handed back by createView. The presenter changes the model's value
 * and sets pendingUpdate. onViewReady then clears that flag and shows or hides the container, or
 * the content view when no container is given. isCacheable decides between shown and hidden from
 * both the content view's presence and the model's value.
 */
package com.meituan.travelskeleton.ripper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class TravelSkeletonView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect; // Robust patch changeQuickRedirect
    /* 下面这部分和内容view绑定在一起 */
    private View contentView;

    @Override
    public final ValueHolder createModel() {
        // The model starts at true, so the skeleton counts as shown until a false value is
        // published.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf30b7d175918f6e9e84fae43d85efa9", 4611686018427387904L, new Class[0], TravelSkeletonModel.class) ? (TravelSkeletonModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf30b7d175918f6e9e84fae43d85efa9", new Class[0], TravelSkeletonModel.class) : new TravelSkeletonModel();
    }

    public TravelSkeletonView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0a4e4ab6b489ef35265a8dc338606e31", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0a4e4ab6b489ef35265a8dc338606e31", new Class[]{Context.class}, void.class);
        } else {
            // Runs right after super(context), before any subclass field initializers, so
            // createContentView cannot rely on the subclass's own fields. If the patch branch runs
            // instead, contentView stays null.
            contentView = createContentView();
        }
    }

    public abstract View createContentView();

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        // Returns the instance built in the constructor, which may be null.
        return contentView;
    }

    @Override
    public final void onViewReady(View contentView, Bundle savedInstanceState, final ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{contentView, savedInstanceState, container}, this, changeQuickRedirect, false, "8928a5b61d9864616ab1714f23fc9e02", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{contentView, savedInstanceState, container}, this, changeQuickRedirect, false, "8928a5b61d9864616ab1714f23fc9e02", new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class);
            return;
        }
        super.onViewReady(contentView, savedInstanceState, container);
        // Visibility is changed only when the presenter has flagged an update. The flag is cleared
        // first, so later binds without a new value leave visibility alone.
        if (((TravelSkeletonModel) model).pendingUpdate) {
            ((TravelSkeletonModel) model).pendingUpdate = false;
            // The container wins when present. contentView here is the parameter, which shadows
            // the field.
            if (container != null) {
                container.setVisibility(isCacheable() ? View.VISIBLE : View.GONE);
            } else if (contentView != null) {
                contentView.setVisibility(isCacheable() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public final boolean isCacheable() {
        // True only when a content view exists and the model holds true. For example, a built view
        // with value true gives VISIBLE in onViewReady, while value false or no content view gives
        // GONE.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a865ffabaae79ae74db4ac9543bfaba6", 4611686018427387904L, new Class[0], boolean.class) ? (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a865ffabaae79ae74db4ac9543bfaba6", new Class[0], boolean.class) : this.contentView != null && ((TravelSkeletonModel) model).getValue().booleanValue();
    }
}
