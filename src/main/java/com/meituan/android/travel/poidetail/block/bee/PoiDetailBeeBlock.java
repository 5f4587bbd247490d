/*
 * Presents a bee hive section as a ripper view block. createView builds a hidden
 * PoiDetailBeeHiveLayout, turns its click and scroll callbacks into action objects for the
 * presenter, and attaches a VisibilityTracker. onViewReady later applies the model's data, shows
 * or hides the layout and records whether the data is an anchor. When the tracker reports the
 * layout shown, onVisibilityChanged reports whether the header is empty and, for anchor data, also
 * emits a scroll event. onViewCreated, onViewReady and onVisibilityChanged use beeLayout, so
 * createView must run before them. Most methods first ask PatchProxy for a redirect and, if there
 * is one, dispatch to it and skip their own body.
 */
package com.meituan.android.travel.poidetail.block.bee;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.poidetail.block.bee.action.BooleanFlagAction;
import com.meituan.android.travel.poidetail.block.bee.action.EmptyStringAction;
import com.meituan.android.travel.poidetail.block.bee.action.ItemAction;
import com.meituan.android.travel.poidetail.block.bee.action.PositionAction;
import com.meituan.android.travel.poidetail.block.bee.action.StringAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfScrollEvent;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PoiDetailBeeBlock extends BaseRipperView implements Gate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in createView and returned as the block's view. It is null until then, which isReady
     * treats as not ready.
     */
    private PoiDetailBeeHiveLayout beeLayout;
    /**
     * Watches beeLayout and reports changes through BeeVisibilityListener; release sets it to
     * null.
     */
    protected VisibilityTracker visibilityController;
    /**
     * Copied from the data's isAnchor each time onViewReady shows data. While true, every Show
     * event also emits a ShelfScrollEvent. It stays false if data was never shown and is not
     * cleared when the layout is hidden.
     */
    private boolean isAnchor;
    /**
     * When true, onViewReady also shows or hides the parent ViewGroup it is given, not just the
     * layout.
     */
    private boolean groupVisible;

    /**
     * Defaults groupVisible to false, so only the layout's own visibility is switched.
     */
    public PoiDetailBeeBlock(Context context) {
        this(context, false);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d0a1aba02c099cae6649091c9fa90546", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d0a1aba02c099cae6649091c9fa90546", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * A call redirected by PatchProxy returns before groupVisible is stored.
     */
    public PoiDetailBeeBlock(Context context, boolean groupVisible) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Byte(groupVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bf970f018e1795b55279dc306afd6ea1", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(groupVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bf970f018e1795b55279dc306afd6ea1", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.groupVisible = false;
        this.groupVisible = groupVisible;
    }

    /**
     * Supplies the model type that the other methods cast getModel() to. Returning a different
     * ValueHolder here would make those casts throw.
     */
    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac18f42ba6f1484c6773f8d0271e759c", 4611686018427387904L, new Class[0], BeeHiveModel.class)) {
            return (BeeHiveModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac18f42ba6f1484c6773f8d0271e759c", new Class[0], BeeHiveModel.class);
        }
        return new BeeHiveModel();
    }

    /**
     * Builds the layout and its wiring. beeLayout starts GONE, so the block takes no space until
     * onViewReady finds content.
     */
    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "791e32e1b79f3289244822e64b3e51a6", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "791e32e1b79f3289244822e64b3e51a6", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.beeLayout = new PoiDetailBeeHiveLayout(getContext());
        this.beeLayout.setVisibility(View.GONE);
        // Each click callback becomes an action object passed to the presenter's onEvent. The cast
        // assumes the presenter is a PoiDetailBeePresenter and throws ClassCastException
        // otherwise.
        this.beeLayout.setOnBeeClickListener(new PoiDetailBeeView.ClickListener() { // from class: com.meituan.android.travel.poidetail.block.bee.PoiDetailBeeBlock.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.poidetail.block.bee.PoiDetailBeeView.ClickListener
            public final void onUriClick(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "86984984e0d6cc94db63ea1091467873", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "86984984e0d6cc94db63ea1091467873", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                ((PoiDetailBeePresenter) PoiDetailBeeBlock.getTextClickPresenter(PoiDetailBeeBlock.this)).onEvent(new StringAction(str));
            }

            // The arguments are reordered for the Position: onProjectClick(1, 2, 3) builds
            // Position(2, 3, 1), with the first callback argument placed last.
            @Override // com.meituan.android.travel.poidetail.block.bee.PoiDetailBeeView.ClickListener
            public final void onProjectClick(int i, int i2, int i3) {
                Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a66be886ea4ea70fb802eb16aded99da", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, changeQuickRedirect, false, "a66be886ea4ea70fb802eb16aded99da", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                ((PoiDetailBeePresenter) PoiDetailBeeBlock.getSubmitPresenter(PoiDetailBeeBlock.this)).onEvent(new PositionAction(new PositionAction.Position(i2, i3, i)));
            }

            // Unlike onProjectClick, the arguments keep their order here: onUriClickAt(s, 1, 2, 3)
            // builds Item(s, 1, 2, 3).
            @Override // com.meituan.android.travel.poidetail.block.bee.PoiDetailBeeView.ClickListener
            public final void onUriClickAt(String str, int i, int i2, int i3) {
                Object[] objArr = {str, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0d31877ac7cd00e6a0b2c0ce8d6f5732", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, changeQuickRedirect, false, "0d31877ac7cd00e6a0b2c0ce8d6f5732", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                ((PoiDetailBeePresenter) PoiDetailBeeBlock.getClickPresenter(PoiDetailBeeBlock.this)).onEvent(new ItemAction(new ItemAction.Item(str, i, i2, i3)));
            }
        });
        // Only the idle state is reported, as an EmptyStringAction sent to the presenter.
        this.beeLayout.setOnBeeScrollListener(new PoiDetailBeeView.ScrollListener() { // from class: com.meituan.android.travel.poidetail.block.bee.PoiDetailBeeBlock.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.poidetail.block.bee.PoiDetailBeeView.ScrollListener
            public final void onScrollIdle() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59a05767e10de378d0257c252831d1f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59a05767e10de378d0257c252831d1f7", new Class[0], Void.TYPE);
                } else {
                    ((PoiDetailBeePresenter) PoiDetailBeeBlock.getScrollPresenter(PoiDetailBeeBlock.this)).onEvent(new EmptyStringAction());
                }
            }
        });
        // The tracker needs beeLayout to exist, so it is created here, after the layout. Its
        // listener forwards to the static onVisibilityChanged below.
        this.visibilityController = new VisibilityTracker(this.beeLayout, BeeVisibilityListener.create(this));
        return this.beeLayout;
    }

    /**
     * These four accessors let the anonymous listeners reach the presenter. All return the same
     * getPresenter() result, so they differ only by call site.
     */
    public static BasePresenter getClickPresenter(PoiDetailBeeBlock poiDetailBeeBlock) {
        return poiDetailBeeBlock.getPresenter();
    }

    public static BasePresenter getScrollPresenter(PoiDetailBeeBlock poiDetailBeeBlock) {
        return poiDetailBeeBlock.getPresenter();
    }

    public static BasePresenter getSubmitPresenter(PoiDetailBeeBlock poiDetailBeeBlock) {
        return poiDetailBeeBlock.getPresenter();
    }

    public static BasePresenter getTextClickPresenter(PoiDetailBeeBlock poiDetailBeeBlock) {
        return poiDetailBeeBlock.getPresenter();
    }

    /**
     * Acts only on Show and ignores other states. The header-empty flag is sent before the anchor
     * scroll event, so the presenter sees them in that order.
     */
    public static void onVisibilityChanged(PoiDetailBeeBlock poiDetailBeeBlock, VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{poiDetailBeeBlock, visibilityState}, null, changeQuickRedirect, true, "cd051a4323e2e7bc7e1557f6fb9b979a", 4611686018427387904L, new Class[]{PoiDetailBeeBlock.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiDetailBeeBlock, visibilityState}, null, changeQuickRedirect, true, "cd051a4323e2e7bc7e1557f6fb9b979a", new Class[]{PoiDetailBeeBlock.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
            PoiDetailBeePresenter presenter = (PoiDetailBeePresenter) poiDetailBeeBlock.getPresenter();
            PoiDetailBeeHiveLayout layout = poiDetailBeeBlock.beeLayout;
            // The header counts as empty while the layout has no bee view
            boolean isHeaderEmpty = PatchProxy.isSupport(new Object[0], layout, PoiDetailBeeHiveLayout.changeQuickRedirect, false, "3148334b60e296bbd2ed24cbd7cd50c7", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], layout, PoiDetailBeeHiveLayout.changeQuickRedirect, false, "3148334b60e296bbd2ed24cbd7cd50c7", new Class[0], Boolean.TYPE)).booleanValue()
                    : layout.isHeaderEmpty();
            // Sent on every Show event, not just the first, so the presenter can receive it many
            // times.
            presenter.onEvent(new BooleanFlagAction(isHeaderEmpty));
            // The scroll event carries 0, the layout and false. It is sent only after onViewReady
            // has shown data whose isAnchor was true.
            if (poiDetailBeeBlock.isAnchor) {
                ((PoiDetailBeePresenter) poiDetailBeeBlock.getPresenter()).onEvent(new ShelfScrollEvent(0, poiDetailBeeBlock.beeLayout, false));
            }
        }
    }

    /**
     * Passes beeLayout to the superclass in place of the view argument, so the base class always
     * receives the layout made in createView.
     */
    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "4a45a4ac477f1f88598591d587094bf0", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "4a45a4ac477f1f88598591d587094bf0", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            super.onViewCreated(this.beeLayout, bundle, viewGroup);
        }
    }

    /**
     * The base work runs first. The rest does nothing unless the model's needsRefresh is set, so
     * repeated calls without new data leave the current visibility as it is.
     */
    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "56fc6e4e886331c51971587e609d7631", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "56fc6e4e886331c51971587e609d7631", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Clearing the flag before applying the data means a pending refresh is applied once, even
        // if this method runs again.
        if (((BeeHiveModel) getModel()).needsRefresh) {
            ((BeeHiveModel) getModel()).needsRefresh = false;
            BeeHiveModel beeHiveModel = (BeeHiveModel) getModel();
            // Shown when the data has content or a header recommendation, and the data itself is not empty
            if ((PatchProxy.isSupport(new Object[0], beeHiveModel, BeeHiveModel.changeQuickRedirect, false, "62dc70064d46a69e77ecb5dcc355d639", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], beeHiveModel, BeeHiveModel.changeQuickRedirect, false, "62dc70064d46a69e77ecb5dcc355d639", new Class[0], Boolean.TYPE)).booleanValue()
                    : beeHiveModel.hasContent() || (PatchProxy.isSupport(new Object[0], beeHiveModel, BeeHiveModel.changeQuickRedirect, false, "893741bb4a2d591b86731a51bc5489b7", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], beeHiveModel, BeeHiveModel.changeQuickRedirect, false, "893741bb4a2d591b86731a51bc5489b7", new Class[0], Boolean.TYPE)).booleanValue()
                    : beeHiveModel.getValue() != null && beeHiveModel.getValue().headerInfo != null
                    && beeHiveModel.getValue().headerInfo.recommendInfo != null)) && ((BeeHiveModel) getModel()).hasContent()) {
                // getValue() is non-null on this path because hasContent returned true. That is
                // why setData and the isAnchor read need no null check.
                this.beeLayout.setVisibility(View.VISIBLE);
                // The parent is touched only when groupVisible was passed as true and a container
                // was given.
                if (viewGroup != null && this.groupVisible) {
                    viewGroup.setVisibility(View.VISIBLE);
                }
                this.beeLayout.setData(((BeeHiveModel) getModel()).getValue());
                this.isAnchor = ((BeeHiveModel) getModel()).getValue().isAnchor;
                return;
            }
            // Without content the layout is hidden and, when groupVisible is set, so is its
            // parent. isAnchor keeps its previous value.
            this.beeLayout.setVisibility(View.GONE);
            if (viewGroup != null && this.groupVisible) {
                viewGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * After the first call the tracker reference is dropped, so a second call finds null and does
     * nothing. Only createView creates a tracker again.
     */
    public final void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b06a1cd6bf23c623893160373422e302", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b06a1cd6bf23c623893160373422e302", new Class[0], Void.TYPE);
        } else if (this.visibilityController != null) {
            this.visibilityController.release();
            this.visibilityController = null;
        }
    }

    /**
     * Ready only after createView has built the layout and onViewReady has made it VISIBLE. A
     * hidden layout or one not yet created reports false.
     */
    @Override // com.meituan.android.travel.monitor.Gate
    public final boolean isReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "822a15bdb54214732166fbeedcd13ae0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "822a15bdb54214732166fbeedcd13ae0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.beeLayout != null && this.beeLayout.getVisibility() == View.VISIBLE;
    }
}
