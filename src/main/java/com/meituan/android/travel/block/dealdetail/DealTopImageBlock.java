/*
 * A frame layout that shows a deal's header: a top image whose height follows a fixed
 * width-to-height ratio, an optional tag icon, a brand-name line and a shortened title. Each
 * constructor resets imageHeight, takes the shared Picasso instance and calls init, which inflates
 * the layout, finds the child views and schedules a one-time height adjustment. bindDeal then
 * fills those views from a Deal and makes the image open an album screen, so it relies on init
 * having found the views first. Every method first offers its call to PatchProxy, and when a patch
 * takes the call the body below is skipped.
 */
package com.meituan.android.travel.block.dealdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.Deal;
import com.squareup.picasso.Picasso;

public class DealTopImageBlock extends FrameLayout {
    /**
     * Patch hook passed to every PatchProxy check in this class; the class's own code runs only
     * when isSupport declines the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView briefIntroduction;
    public TextView briefName;
    /**
     * Target height for this block; 0 until init computes it, and it stays 0 when init skips its
     * work in edit mode.
     */
    public int imageHeight;
    /**
     * Shared instance from PicassoHolder, used by bindDeal to load the top image.
     */
    protected Picasso picasso;
    public ImageView topImage;
    public ImageView topImageTag;

    public DealTopImageBlock(Context context) {
        super(context);
        // If a patch handles this constructor, the field setup and init below are skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3493bc1e64ba230e572f69409de69997", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3493bc1e64ba230e572f69409de69997", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.imageHeight = 0;
        this.picasso = PicassoHolder.getInstance();
        init();
    }

    public DealTopImageBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "84f7a7c966358e66b7c8bad48f078ee3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "84f7a7c966358e66b7c8bad48f078ee3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.imageHeight = 0;
        this.picasso = PicassoHolder.getInstance();
        init();
    }

    public DealTopImageBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "0a7c9fdc7c4bdc5ae2d4091c963abd1e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "0a7c9fdc7c4bdc5ae2d4091c963abd1e", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.imageHeight = 0;
        this.picasso = PicassoHolder.getInstance();
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c569572305cf5c9628b758efabe51606", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c569572305cf5c9628b758efabe51606", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__deal_topimage_block, this, true);
            this.topImage = (ImageView) findViewById(R.id.top_image);
            this.topImageTag = (ImageView) findViewById(R.id.top_image_tag);
            // Hidden by default; bindDeal shows it only for deals whose nobooking flag is 1.
            this.topImageTag.setVisibility(View.GONE);
            this.briefName = (TextView) findViewById(R.id.brief_name);
            this.briefIntroduction = (TextView) findViewById(R.id.brief_introduction);
            // The height follows a 1.65 width-to-height ratio and is truncated: with
            // BaseConfig.width 1080, 1080 / 1.65 = 654.5, stored as 654.
            this.imageHeight = (int) (((float) BaseConfig.width) / 1.65f);
            // Layout params exist only once the view has a parent, so the height is applied after
            // the first global layout rather than here.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onGlobalLayout() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53cbfd4c695742367033825d72f5b84a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53cbfd4c695742367033825d72f5b84a", new Class[0], Void.TYPE);
                        return;
                    }
                    // Unregisters first so the height is written once, not on every later layout
                    // pass.
                    DealTopImageBlock.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    DealTopImageBlock.this.getLayoutParams().height = DealTopImageBlock.this.imageHeight;
                }
            });
        }
    }

    /**
     * Binds one deal: a null deal hides the whole block; otherwise the block is shown and the
     * image, tag, brand name and title are filled in.
     */
    public void bindDeal(final Deal deal, FragmentManager manager) {
        if (PatchProxy.isSupport(new Object[]{deal, manager}, this, changeQuickRedirect, false, "45d0bb46008d6d64c7328a15a83b6ba5", 4611686018427387904L, new Class[]{Deal.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deal, manager}, this, changeQuickRedirect, false, "45d0bb46008d6d64c7328a15a83b6ba5", new Class[]{Deal.class, FragmentManager.class}, Void.TYPE);
        } else if (deal == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // The image URL goes through formatImageUrl both here and in the album link, so both
            // use the same form of the URL.
            ImageUrlUtils.loadImage(getContext(), this.picasso, ImageUrlUtils.formatImageUrl(deal.getImgUrl()), R.drawable.dealdetail_default_image, this.topImage, false);
            // Registered again on every bind, replacing any earlier listener, so a click uses the
            // deal captured by the latest bindDeal.
            this.topImage.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1560137d7518b1211919313a19609751", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1560137d7518b1211919313a19609751", new Class[]{View.class}, Void.TYPE);
                    } else if (deal != null) {
                        // Album link: path deal/albums with did, pic, title and brandname query
                        // values taken from the deal.
                        Uri build = UriUtils.uriBuilder().appendPath("deal/albums").appendQueryParameter("did", String.valueOf(deal.getId())).appendQueryParameter("pic", ImageUrlUtils.formatImageUrl(deal.getImgUrl())).appendQueryParameter("title", deal.getTitle()).appendQueryParameter("brandname", deal.getBrandName()).build();
                        // An implicit VIEW intent with the DEFAULT category, so the album screen
                        // is whatever activity is registered for this URI.
                        Intent intent = new Intent("android.intent.action.VIEW", build);
                        intent.addCategory("android.intent.category.DEFAULT");
                        DealTopImageBlock.this.getContext().startActivity(intent);
                    }
                }
            });
            // A separate patch point covers only the tag; if a patch takes it, the brand name and
            // title below are still bound.
            if (PatchProxy.isSupport(new Object[]{deal}, this, changeQuickRedirect, false, "27ce6a8174faaab1e7a6a7ff6286da6c", 4611686018427387904L, new Class[]{Deal.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{deal}, this, changeQuickRedirect, false, "27ce6a8174faaab1e7a6a7ff6286da6c", new Class[]{Deal.class}, Void.TYPE);
            } else if (deal != null && 1 == deal.getNobooking()) {
                this.topImageTag.setVisibility(View.VISIBLE);
                this.topImageTag.setImageResource(R.drawable.ic_nobooking_list);
            } else {
                this.topImageTag.setVisibility(View.GONE);
            }
            String brandName = deal.getBrandName();
            if (brandName == null) {
                brandName = "";
            }
            this.briefName.setText(brandName);
            String title = deal.getTitle();
            // A null or empty title shows as empty text.
            if (TextUtils.isEmpty(title)) {
                title = "";
            } else {
                // Keep only the part after the first full-width or ASCII colon
                int indexOf = title.indexOf("：");
                // The ASCII colon is searched only when no full-width one exists, so for "A:B：C"
                // the split happens at the full-width colon and the result is "C".
                if (-1 == indexOf) {
                    indexOf = title.indexOf(":");
                }
                // A colon at index 0 is ignored, so ":Day tour" stays unchanged; otherwise the
                // rest is trimmed, e.g. "Hangzhou: West Lake" gives "West Lake", and a title
                // ending in a colon gives empty text.
                if (indexOf > 0) {
                    title = title.substring(indexOf + 1).trim();
                }
            }
            this.briefIntroduction.setText(title);
        }
    }
}
