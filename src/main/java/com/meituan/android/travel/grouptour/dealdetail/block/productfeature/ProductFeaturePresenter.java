/*
 * Drives the product-feature block. setBlock subscribes to ProductFeatureBean values, and each one
 * goes through ProductFeatureCallback into applyFeature, which fills the shared
 * ProductFeatureModel with the bean and an initial window of at most two images. An expand click
 * arrives at onEvent as an ActionHelper; it widens the window to every image and posts a
 * DealDetailRefreshEvent carrying the model. ViewItemAction events from the view's layout handler
 * are passed on unchanged.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.productfeature;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.grouptour.dealdetail.action.ActionHelper;
import com.meituan.android.travel.grouptour.dealdetail.action.ViewItemAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.ProductFeatureBean;
import com.meituan.android.travel.grouptour.dealdetail.event.DealDetailRefreshEvent;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

public class ProductFeaturePresenter extends BasePresenter<ProductFeatureView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProductFeaturePresenter(Context context, ProductFeatureView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "e0692906ce23e7b6f88ffe908a9db62a", 6917529027641081856L, new Class[]{Context.class, ProductFeatureView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "e0692906ce23e7b6f88ffe908a9db62a", new Class[]{Context.class, ProductFeatureView.class}, Void.TYPE);
        }
    }

    @Override
    public final void onEvent(Object event) {
        // A patch registered for onEvent replaces the whole body. Otherwise null events are
        // ignored, and only the two action types below have any effect.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "c412052626be0e91721c3a07d5d6f8a2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "c412052626be0e91721c3a07d5d6f8a2", new Class[]{Object.class}, Void.TYPE);
        } else if (event != null) {
            if (event instanceof ActionHelper) {
                // Expand request: rebuildImages stays false, so the view keeps the images it
                // already has and appends the rest. collapsible becomes true, so the expand button
                // is hidden afterwards.
                ProductFeatureModel model = (ProductFeatureModel) getView().getModel();
                if (PatchProxy.isSupport(new Object[0], model, ProductFeatureModel.changeQuickRedirect, false, "3fdc6f70cbdfe966f9db61d911318450", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], model, ProductFeatureModel.changeQuickRedirect, false, "3fdc6f70cbdfe966f9db61d911318450", new Class[0], Void.TYPE);
                } else {
                    model.needsRender = true;
                    model.rebuildImages = false;
                    // With five images in the bean, visibleCount goes from 2 to 5; with no bean
                    // stored yet, it becomes 0.
                    model.visibleCount = model.getValue() != null ? TravelCompatUtils.getListSize(model.getValue().productFeature) : 0;
                    model.collapsible = true;
                }
                // The whole model is posted under the DealDetailRefreshEvent key after the flags
                // are updated, so any receiver sees the widened window.
                postEventWithBlock(Event.getKey(DealDetailRefreshEvent.class), getView().getModel());
                return;
            }
            if (event instanceof ViewItemAction) {
                // ViewItemAction instances are reposted unchanged; any other event type is
                // dropped.
                postEvent(event);
            }
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "53a2cf2b0d143e3d87e778d6423099a2", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "53a2cf2b0d143e3d87e778d6423099a2", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // The subscription is by type, so every ProductFeatureBean delivered to this presenter
        // reaches applyFeature through a fresh ProductFeatureCallback.
        subscribeType(ProductFeatureBean.class, ProductFeatureCallback.create(this));
    }

    public static void applyFeature(ProductFeaturePresenter presenter, ProductFeatureBean featureBean) {
        if (PatchProxy.isSupport(new Object[]{presenter, featureBean}, null, changeQuickRedirect, true, "2d52560bc946ea68fb3be321bdebd2ea", 4611686018427387904L, new Class[]{ProductFeaturePresenter.class, ProductFeatureBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, featureBean}, null, changeQuickRedirect, true, "2d52560bc946ea68fb3be321bdebd2ea", new Class[]{ProductFeaturePresenter.class, ProductFeatureBean.class}, Void.TYPE);
            return;
        }
        // A null bean changes nothing. An empty feature list only sets hasFeatures false, leaving
        // the previous bean and flags in place; the view hides the block from that flag alone.
        if (featureBean != null) {
            ProductFeatureModel model = (ProductFeatureModel) presenter.getView().getModel();
            if (PatchProxy.isSupport(new Object[]{featureBean}, model, ProductFeatureModel.changeQuickRedirect, false, "f2d483ab65f97b887ad308f1c5a157db", 4611686018427387904L, new Class[]{ProductFeatureBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{featureBean}, model, ProductFeatureModel.changeQuickRedirect, false, "f2d483ab65f97b887ad308f1c5a157db", new Class[]{ProductFeatureBean.class}, Void.TYPE);
            } else if (featureBean == null || TravelCompatUtils.isCollectionEmpty((Collection) featureBean.productFeature)) {
                model.hasFeatures = false;
            } else {
                model.hasFeatures = true;
                model.setValue(featureBean);
                model.needsRender = true;
                // A new bean always requests a full rebuild, because the images already in the
                // container belong to the previous bean.
                model.rebuildImages = true;
                int imageSize = TravelCompatUtils.getListSize(featureBean.productFeature);
                // Up to two images are shown at once; more than that needs the expand button.
                if (imageSize <= 2) {
                    model.collapsible = true;
                    model.visibleCount = imageSize;
                    return;
                }
                // Worked case: 5 images give visibleCount 2 and collapsible false, so two images
                // render with the expand button visible; 2 images give visibleCount 2 and
                // collapsible true.
                model.collapsible = false;
                model.visibleCount = 2;
            }
        }
    }

}
