/*
 * Renders the top image block: a looping image pager, an image count badge and a row of tag items,
 * all read from a TopImageBlock model that TopImagePresenter fills. createView inflates the
 * layout, binds the child views, wires pager clicks and drags to presenter actions, sizes the root
 * to half the screen width and hides it. onViewCreated forwards to onViewReady only once a
 * context, the root view and the model exist; onViewReady draws the model only when its loaded
 * flag is set, then clears it. startAutoLoop and stopAutoLoop post and cancel the pager's loop
 * step for the presenter's resume and pause handling.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.topimage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.block.topimage.action.TopImageAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.topimage.action.TopImageIdAction;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.ItemLayout;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.travel.ImagePager;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.Collection;
import java.util.List;

public class TopImageView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the current image within the list, kept in 0..count-1 by onPageScrolled whenever
     * the model reports images; compared with the last index to detect a drag past the end.
     */
    private int currentIndex = 0;
    private ImagePager imagePager;
    private TextView countText;
    private ImageView countTagView;
    private ItemLayout serviceLayout;
    /**
     * Root of the inflated layout; onViewReady toggles its visibility and the layout listener sets
     * its height, so both need createView to have run first.
     */
    private View rootView;
    private LinearLayout contentLayout;

    /**
     * The redirect check follows the required super call; with nothing after it, no return is
     * needed.
     */
    public TopImageView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "10fa80d2df3ca6dba2041c50471bf0d5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "10fa80d2df3ca6dba2041c50471bf0d5", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Inflates without attaching to viewGroup, leaving the parent to add the returned root. If a
     * redirect takes the inner binding step, the root comes back with no child views bound, no
     * listeners set and no hide applied.
     */
    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "1839d4d9cf8b770108a83669a5d0f44e", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "1839d4d9cf8b770108a83669a5d0f44e", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__hoteltrip_deal_topimage_block, viewGroup, false);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1916b3323ace4bd46cd023b2a8dc3b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1916b3323ace4bd46cd023b2a8dc3b8", new Class[0], Void.TYPE);
        } else {
            this.countText = (TextView) this.rootView.findViewById(R.id.image_count);
            this.imagePager = (ImagePager) this.rootView.findViewById(R.id.top_images);
            this.serviceLayout = (ItemLayout) this.rootView.findViewById(R.id.top_service_layout);
            this.contentLayout = (LinearLayout) this.rootView.findViewById(R.id.top_content_layout);
            this.countTagView = (ImageView) this.rootView.findViewById(R.id.top_image_count_tag);
            // The tag text color comes from a string resource, since ItemLayout.setTextColor takes
            // a String here.
            this.serviceLayout.setTextColor(getContext2().getString(R.string.trip_travel__white_color));
            this.serviceLayout.setDrawableRes(R.drawable.trip_travel__hoteltrip_detail_tag_new);
            this.imagePager.setNeedIndicator(false);
            this.imagePager.setAutoLoop(true);
            this.imagePager.setLoopTime(3000L);
            // The click listener and the tracking tag are attached only when the pager exposes its
            // ViewPager; otherwise taps do nothing here.
            if (this.imagePager.getViewPager() != null) {
                IcebergTracker.bindTag(this.imagePager.getViewPager(), "hotelX_dealinfo_top_image");
                this.imagePager.setOnItemClickListener(new ImagePager.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view, int i) {
                        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "f2963d049b57bd459e047d6369d55467", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "f2963d049b57bd459e047d6369d55467", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // A tap reports a click to IcebergTracker and sends TopImageIdAction to
                        // the presenter, which opens the album only if the model holds a positive
                        // deal id.
                        if (!(TopImageView.this.imagePager == null || TopImageView.this.imagePager.getViewPager() == null)) {
                            IcebergTracker.reportClick(TopImageView.this.imagePager.getViewPager());
                        }
                        ((TopImagePresenter) TopImageView.this.getPresenter()).onEvent(new TopImageIdAction());
                    }
                });
            }
            this.imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onPageScrolled(int i, float f, int offsetPixels) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i), new Float(f), new Integer(offsetPixels)}, this, changeQuickRedirect, false, "502ad5e0db39fa62772c0120440da9b4", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i), new Float(f), new Integer(offsetPixels)}, this, changeQuickRedirect, false, "502ad5e0db39fa62772c0120440da9b4", new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
                    } else if (TopImageView.this.currentIndex != i) {
                        // Positions are reduced modulo the image count, so a looping pager's
                        // position 9 over 4 images gives index 1; with no images the raw position
                        // is kept.
                        if (((TopImageBlock) TopImageView.this.getModel()).getImageCount() > 0) {
                            TopImageView.this.currentIndex = i % ((TopImageBlock) TopImageView.this.getModel()).getImageCount();
                        } else {
                            TopImageView.this.currentIndex = i;
                        }
                    }
                }

                @Override
                public final void onPageSelected(int i) {
                }

                // State 1 is ViewPager.SCROLL_STATE_DRAGGING. With 5 images the check is
                // currentIndex >= 4; with 0 images it is >= -1, so every drag sends
                // TopImageAction, and the presenter then opens nothing unless a positive deal id
                // is stored.
                @Override
                public final void onPageScrollStateChanged(int i) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "83387ee0b33d2414725cc9e71b9ae565", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "83387ee0b33d2414725cc9e71b9ae565", new Class[]{Integer.TYPE}, Void.TYPE);
                    } else if (i == 1 && TopImageView.this.currentIndex >= ((TopImageBlock) TopImageView.this.getModel()).getImageCount() - 1) {
                        // dragging on the last image opens the album
                        ((TopImagePresenter) TopImageView.this.getPresenter()).onEvent(new TopImageAction());
                    }
                }
            });
            // the block is half as high as the screen is wide
            final int halfWidth = (int) (BaseConfig.width / 2.0f);
            // Example: a screen width of 1080 gives a halfWidth of 540. The listener removes
            // itself on its first call, so the height is set once, after the first layout pass, by
            // writing layoutParams.height directly.
            this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onGlobalLayout() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8470ae3834bc5007c30df6638d7164e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8470ae3834bc5007c30df6638d7164e2", new Class[0], Void.TYPE);
                        return;
                    }
                    TopImageView.this.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    TopImageView.this.rootView.getLayoutParams().height = halfWidth;
                }
            });
            // The block stays hidden until onViewReady finds a model to show.
            this.rootView.setVisibility(View.GONE);
        }
        return this.rootView;
    }

    /**
     * Also reached from the presenter's update_view handler with all three arguments null, so the
     * guard checks fields and the model rather than the parameters; onViewReady likewise works
     * through rootView instead of the passed view.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "51df9b5c8018d820b43cc521fa7bcb57", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "51df9b5c8018d820b43cc521fa7bcb57", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (getContext2() != null && this.rootView != null && getModel() != null) {
            onViewReady(view, bundle, viewGroup);
        }
    }

    /**
     * Draws the block from the model: its visibility, the pager images or a default background,
     * the count badge, and the tag row along with the badge's spacing.
     */
    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "4614ee700d6c3eccb6671a5a3d9510c0", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "4614ee700d6c3eccb6671a5a3d9510c0", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Clearing loaded before drawing makes each deal-info update draw at most once: further
        // update_view calls return after super.onViewReady until the presenter sets the flag
        // again.
        if (((TopImageBlock) getModel()).loaded) {
            ((TopImageBlock) getModel()).loaded = false;
            // A null value hides the whole block rather than drawing empty parts.
            if (((TopImageBlock) getModel()).getValue() == null) {
                this.rootView.setVisibility(View.GONE);
                return;
            }
            this.rootView.setVisibility(View.VISIBLE);
            List<String> list = ((TopImageBlock) getModel()).getValue().images;
            // An empty or missing image list clears the pager's children and shows a default
            // background, unless a redirect on ImagePager takes that step.
            if (!ListUtils.isEmpty(list)) {
                this.imagePager.setImages(list);
            } else {
                ImagePager pager = this.imagePager;
                if (PatchProxy.isSupport(new Object[0], pager, ImagePager.changeQuickRedirect, false, "7f0fe5b312359287069920f3bc1b72a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], pager, ImagePager.changeQuickRedirect, false, "7f0fe5b312359287069920f3bc1b72a2", new Class[0], Void.TYPE);
                } else {
                    pager.removeAllViews();
                    pager.setBackgroundResource(R.drawable.trip_travel__poi_detail_topimg_default);
                }
            }
            // The badge shows selectedIndex, which the presenter fills with the deal's image
            // count.
            this.countText.setText(String.valueOf(((TopImageBlock) getModel()).getValue().selectedIndex));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.countTagView.getLayoutParams();
            // Falls back to a 10 dp square when the tag view has no layout params yet, so the
            // margin below always has params to write to.
            if (layoutParams == null) {
                int size = DisplayUtils.dpToPx(getContext2(), 10.0f);
                layoutParams = new LinearLayout.LayoutParams(size, size);
            }
            // With tags, the row is refilled from scratch and the badge gets a 2 dp bottom margin;
            // with none, the row is hidden and the margins keep whatever they held before.
            if (!TravelCompatUtils.isCollectionEmpty((Collection<?>) ((TopImageBlock) getModel()).getValue().tags)) {
                this.serviceLayout.setVisibility(View.VISIBLE);
                this.serviceLayout.removeAllViews();
                this.serviceLayout.addViews(((TopImageBlock) getModel()).getValue().tags);
                layoutParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(getContext2(), 2.0f));
            } else {
                this.serviceLayout.setVisibility(View.GONE);
            }
            // The params are set back even when reused, so a freshly built 10 dp pair or a changed
            // margin takes effect.
            this.countTagView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Any pending loop step is removed before posting, so repeated starts keep a single loop
     * running, one step every loopTime (3000 ms as set in onCreateView). Nothing happens if the
     * pager is null or looping is off.
     */
    public final void startAutoLoop() {
        // Called by TopImagePresenter on RESUME; it reaches directly into the pager's viewPager,
        // loopEnabled, loopRunnable and loopTime fields.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "734f7eb9aeb37985fa052c480a3b67df", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "734f7eb9aeb37985fa052c480a3b67df", new Class[0], Void.TYPE);
        } else if (this.imagePager != null) {
            ImagePager pager = this.imagePager;
            if (PatchProxy.isSupport(new Object[0], pager, ImagePager.changeQuickRedirect, false, "7e87b850a51b0ee3c582154694cf4402", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], pager, ImagePager.changeQuickRedirect, false, "7e87b850a51b0ee3c582154694cf4402", new Class[0], Void.TYPE);
            } else if (pager.viewPager != null && pager.loopEnabled) {
                pager.viewPager.removeCallbacks(pager.loopRunnable);
                pager.viewPager.postDelayed(pager.loopRunnable, pager.loopTime);
            }
        }
    }

    /**
     * Called by TopImagePresenter on PAUSE; it removes the pending loop step under the same null
     * and loopEnabled guards that startAutoLoop uses.
     */
    public final void stopAutoLoop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b390a2b96331e0c766f64df4bc2c9a5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b390a2b96331e0c766f64df4bc2c9a5e", new Class[0], Void.TYPE);
        } else if (this.imagePager != null) {
            ImagePager pager = this.imagePager;
            if (PatchProxy.isSupport(new Object[0], pager, ImagePager.changeQuickRedirect, false, "bce8ccd62d77972b247973af90e0d78e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], pager, ImagePager.changeQuickRedirect, false, "bce8ccd62d77972b247973af90e0d78e", new Class[0], Void.TYPE);
            } else if (pager.viewPager != null && pager.loopEnabled) {
                pager.viewPager.removeCallbacks(pager.loopRunnable);
            }
        }
    }

    /**
     * Each view creates its TopImageBlock around a new, empty TopImageModel.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d4b1c41ac6cdb3fa677bf21a9ff9389", 4611686018427387904L, new Class[0], TopImageBlock.class) ? (TopImageBlock) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d4b1c41ac6cdb3fa677bf21a9ff9389", new Class[0], TopImageBlock.class) : new TopImageBlock(new TopImageModel());
    }
}
