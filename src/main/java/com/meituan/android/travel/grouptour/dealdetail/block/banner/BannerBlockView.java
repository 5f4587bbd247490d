/*
 * Builds the banner block's view and draws the model's banner bean into it. createView makes a
 * BannerView and sends each image click to the block's BannerPresenter as a StringListAction
 * carrying the URL list and index. onViewReady draws only when the model's pendingUpdate flag is
 * set, and it clears the flag first so that one bean is drawn once. Drawing fills the view's real
 * and loop-padded URL lists and refills the pager adapter from the padded list. It then starts on
 * page 1 and schedules auto-scroll when the view says it can scroll.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.banner;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.grouptour.dealdetail.action.StringListAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.BannerInfoBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class BannerBlockView extends BaseRipperView {
    /**
     * Every PatchProxy guard in this class passes this field; when a guard reports support, the
     * call goes to accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until createView assigns it; onViewReady draws into it, and BannerPresenter reaches in
     * to start and stop auto-scroll.
     */
    BannerView bannerView;

    /**
     * Gives static access to this view's presenter; the anonymous click listener in createView
     * uses it and casts the result to BannerPresenter.
     */
    public static BasePresenter presenterOf(BannerBlockView bannerBlockView) {
        return bannerBlockView.getPresenter();
    }

    @Override
    public final ValueHolder createModel() {
        // Unless patched, returns a fresh BannerBlockModel; the BannerBlockModel casts in
        // onViewReady and in BannerPresenter depend on this type.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e97b07bbe45acdafdb2fdba70cfb122c", 4611686018427387904L, new Class[0], BannerBlockModel.class) ? (BannerBlockModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e97b07bbe45acdafdb2fdba70cfb122c", new Class[0], BannerBlockModel.class) : new BannerBlockModel();
    }

    public BannerBlockView(Context context) {
        super(context);
        // The guard runs after super(context), so a patch can add work here but cannot replace the
        // superclass setup.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9a607e2f6279210458628c5ff6253a01", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9a607e2f6279210458628c5ff6253a01", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "fe9c023736a6159aee563d1bf6969a3b", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "fe9c023736a6159aee563d1bf6969a3b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The listener is attached before the view is returned, so clicks are handled from the
        // first time the banner shows.
        this.bannerView = new BannerView(getContext2());
        this.bannerView.setOnBannerImageClickListener(new BannerView.BannerImageClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onImageClick(List<String> list, int i) {
                // Forwards the list and index it receives unchanged; BannerPresenter turns the
                // resulting StringListAction into an album launch.
                if (PatchProxy.isSupport(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "5f3c6fc2f93d0660d5a11784922f3e0e", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "5f3c6fc2f93d0660d5a11784922f3e0e", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                ((BannerPresenter) BannerBlockView.presenterOf(BannerBlockView.this)).onEvent(new StringListAction(list, i));
            }
        });
        return this.bannerView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "a701725b121f0a7722eae1262cf0960d", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "a701725b121f0a7722eae1262cf0960d", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Drawing happens only after the presenter flags a new bean; the flag is cleared before
        // the null checks, so a null value also uses it up.
        if (((BannerBlockModel) getModel()).pendingUpdate) {
            ((BannerBlockModel) getModel()).pendingUpdate = false;
            // A null value returns without touching the view, so the banner keeps its previous
            // pages rather than being hidden.
            if (!(getModel() == null || ((BannerBlockModel) getModel()).getValue() == null)) {
                BannerView bannerView = this.bannerView;
                BannerInfoBean bean = ((BannerBlockModel) getModel()).getValue();
                // If BannerView carries a patch for this binding, the patch runs instead of the
                // steps below.
                if (PatchProxy.isSupport(new Object[]{bean}, bannerView, BannerView.changeQuickRedirect, false, "ef4c56bfef106a06f03ff99899a05333", 4611686018427387904L, new Class[]{BannerInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bean}, bannerView, BannerView.changeQuickRedirect, false, "ef4c56bfef106a06f03ff99899a05333", new Class[]{BannerInfoBean.class}, Void.TYPE);
                } else if (bean != null && !CollectionUtils2.isEmpty(bean.imgUrl)) {
                    // The else branch uses View.GONE, which hides the banner
                    // when the bean is null or has no image URLs.
                    bannerView.setVisibility(View.VISIBLE);
                    // An empty or missing title leaves the title view's old text in place.
                    if (!TextUtils.isEmpty(bean.imgTitle)) {
                        bannerView.titleView.setText(bean.imgTitle);
                    }
                    // The view refers to the bean's own list; the loop list built below is a
                    // separate list owned by the view.
                    bannerView.imageUrls = bean.imgUrl;
                    // pageCount is the number of real images and excludes the loop padding added
                    // below.
                    bannerView.pageCount = bannerView.imageUrls.size();
                    // The loop list is created on the first draw and reused afterwards; clearing
                    // it drops the pages of any earlier bean.
                    if (bannerView.loopImageUrls == null) {
                        bannerView.loopImageUrls = new ArrayList<>();
                    }
                    bannerView.loopImageUrls.clear();
                    // For looping, pad with the last image in front and the first image at the end
                    if (bean.imgUrl.size() > 1) {
                        // Example: A, B, C becomes C, A, B, C, A, which is five pages. Swiping
                        // past either end lands on a copy showing the image from the other side. A
                        // single image gets no padding.
                        bannerView.loopImageUrls.add(bannerView.imageUrls.get(bannerView.pageCount - 1));
                        bannerView.loopImageUrls.addAll(bannerView.imageUrls);
                        bannerView.loopImageUrls.add(bannerView.imageUrls.get(0));
                    } else {
                        bannerView.loopImageUrls.addAll(bannerView.imageUrls);
                    }
                    BannerView.BannerPagerAdapter adapter = bannerView.bannerAdapter;
                    List<String> displayUrls = bannerView.loopImageUrls;
                    if (PatchProxy.isSupport(new Object[]{displayUrls}, adapter, BannerView.BannerPagerAdapter.changeQuickRedirect, false, "5f9d97c8f009e8870cb94c2a56fd2579", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{displayUrls}, adapter, BannerView.BannerPagerAdapter.changeQuickRedirect, false, "5f9d97c8f009e8870cb94c2a56fd2579", new Class[]{List.class}, Void.TYPE);
                    } else {
                        // The adapter's list is emptied and refilled from the loop list, then
                        // notifyDataSetChanged makes the pager rebuild its pages.
                        adapter.imageUrls.clear();
                        adapter.imageUrls.addAll(displayUrls);
                        adapter.notifyDataSetChanged();
                    }
                    // Index 1 is the first real image when padding exists: in C, A, B, C, A it
                    // shows A, leaving a padded copy on each side to swipe into.
                    bannerView.currentPosition = 1;
                    bannerView.viewPager.setCurrentItem(bannerView.currentPosition);
                    bannerView.updateIndicator();
                    if (bannerView.isScrollable()) {
                        bannerView.scheduleAutoScroll();
                    }
                } else {
                    bannerView.setVisibility(View.GONE);
                }
            }
        }
    }
}
