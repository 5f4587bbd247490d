/*
 * Builds one shop entry of a deal detail page as a vertical LinearLayout holding a title row, a
 * description area and a more button, all inflated from one layout in the constructor.
 * addDescriptionText and addImageItem append texts and images to the description area. Tapping
 * more lifts every line limit and appends the remaining images and texts from shopDetail.
 * TitleEllipsisLayoutListener makes that button visible when the text view it watches has
 * ellipsized lines. Title clicks travel through ShopTitleClickListener to dispatchTitleClick and
 * then to the registered OnTitleClickListener.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageShopDetail;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;
import com.squareup.picasso.Picasso;

public class DealShopInfoView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every instance and set once in the static block (148dp tall, BaseConfig.width
     * minus 30dp wide); both are handed to the image URL builder.
     */
    private static int imageHeight;
    private static int imageWidth;
    /**
     * Null until setTitleClickListener is called; while null, dispatchTitleClick drops clicks.
     */
    private OnTitleClickListener titleClickListener;
    TextView titleView;
    TextView moreView;
    /**
     * Source of the extra content added on expand; expandDescriptions does nothing while this is
     * null or its description list is empty.
     */
    TripPackageShopDetail shopDetail;
    TextView subtitleView;
    ImageView arrowView;
    View titleLayout;
    LinearLayout descLayout;
    private LayoutInflater inflater;
    private Picasso picasso;

    /**
     * Static accessor so the anonymous click listener and TitleEllipsisLayoutListener can reach the field.
     */
    public static TextView getMoreView(DealShopInfoView dealShopInfoView) {
        return dealShopInfoView.moreView;
    }

    // Lifts the line limit of the shown texts and appends the remaining images and descriptions.
    public static void expandDescriptions(DealShopInfoView dealShopInfoView) {
        // Nothing happens when shopDetail or its description list is null or empty, even though
        // the more button has already hidden itself by then.
        if (PatchProxy.isSupport(new Object[0], dealShopInfoView, changeQuickRedirect, false, "d38b72fba8be3ef17caab9067ff04dbf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], dealShopInfoView, changeQuickRedirect, false, "d38b72fba8be3ef17caab9067ff04dbf", new Class[0], Void.TYPE);
        } else if (dealShopInfoView.shopDetail != null && !ListUtils.isEmpty(dealShopInfoView.shopDetail.imageListInfoList)) {
            // Text children already in the description area lose their line limit; image rows fail
            // the instanceof check and are left alone.
            for (int i = 0; i < dealShopInfoView.descLayout.getChildCount(); i++) {
                if (dealShopInfoView.descLayout.getChildAt(i) instanceof TextView) {
                    ((TextView) dealShopInfoView.descLayout.getChildAt(i)).setMaxLines(Integer.MAX_VALUE);
                }
            }
            // Counts every list entry, null ones included, so only the entry at position 0 gets
            // the first-entry rule.
            int descIndex = 0;
            for (TripPackageShopDetail.ShopDescription shopDescription : dealShopInfoView.shopDetail.imageListInfoList) {
                if (shopDescription != null) {
                    int imageIndex;
                    if (descIndex == 0) {
                        // the first description is only expanded when it has more than one image, starting at the second
                        if (shopDescription.imageInfos == null || shopDescription.imageInfos.size() <= 1) {
                            descIndex++;
                            continue;
                        }
                        // Example: entries A with 3 images and B with 2 give A's images 1 and 2,
                        // then A's text, then B's images 0 and 1, then B's text. If A had only one
                        // image, A would add nothing.
                        imageIndex = 1;
                    } else {
                        imageIndex = 0;
                    }
                    // A later entry with no images still gets its text appended.
                    if (!ListUtils.isEmpty(shopDescription.imageInfos)) {
                        for (; imageIndex < shopDescription.imageInfos.size(); imageIndex++) {
                            dealShopInfoView.addImageItem(dealShopInfoView.descLayout, shopDescription.imageInfos.get(imageIndex));
                        }
                    }
                    // Texts are added without a line limit; an empty description adds nothing
                    // because addDescriptionText returns early.
                    dealShopInfoView.addDescriptionText(dealShopInfoView.descLayout, shopDescription.description, Integer.MAX_VALUE);
                }
                descIndex++;
            }
        }
    }

    public DealShopInfoView(Context context) {
        super(context);
        // The second PatchProxy check guards the inlined setup body, so a redirect at either check
        // replaces all of the view setup below.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e8312c73323a16b6db2f5ca3634bca2e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e8312c73323a16b6db2f5ca3634bca2e", new Class[]{Context.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "286fab7ef024f881df088c2f4750aff0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "286fab7ef024f881df088c2f4750aff0", new Class[0], Void.TYPE);
        } else {
            // Children stack vertically, with 10dp of padding above and 12dp below the whole
            // entry.
            setOrientation(VERTICAL);
            setPadding(0, BaseConfig.dp2px(10), 0, BaseConfig.dp2px(12));
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            Transformer.collectInflater("com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.DealShopInfoView", layoutInflater);
            this.inflater = layoutInflater;
            this.picasso = PicassoHolder.getInstance();
            // Attached to this view so the findViewById calls below find the layout's children. If
            // shop_item_more is missing, setOnClickListener on the null result throws.
            this.inflater.inflate(R.layout.trip_travel__hoteltrip_deal_shop_info_item, this, true);
            this.titleView = (TextView) findViewById(R.id.shop_item_title);
            this.subtitleView = (TextView) findViewById(R.id.shop_item_subtitle);
            this.arrowView = (ImageView) findViewById(R.id.shop_item_arrow);
            this.titleLayout = findViewById(R.id.shop_title_layout);
            this.descLayout = (LinearLayout) findViewById(R.id.shop_item_desc);
            this.moreView = (TextView) findViewById(R.id.shop_item_more);
            // One-shot: the listener clears itself and hides the button before expanding, so a
            // second tap cannot append the images and texts twice. The up-arrow icon is set on a
            // button that is already hidden.
            this.moreView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "74559d5cc562fb99b2de3b5c6008d743", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "74559d5cc562fb99b2de3b5c6008d743", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    DealShopInfoView.getMoreView(DealShopInfoView.this).setOnClickListener(null);
                    DealShopInfoView.getMoreView(DealShopInfoView.this).setVisibility(View.GONE);
                    DealShopInfoView.getMoreView(DealShopInfoView.this).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__ic_arrow_up_blue, 0);
                    DealShopInfoView.expandDescriptions(DealShopInfoView.this);
                }
            });
            // Clicks on the title row and the more button are reported to IcebergTracker under
            // these ids and tags.
            IcebergTracker.clickEvent(this.titleLayout).bid("b_IOXvQ");
            IcebergTracker.bindTag(this.titleLayout, "hotel_deal_shopinfo_cell_header");
            IcebergTracker.clickEvent(this.moreView).bid("b_pREkY");
            IcebergTracker.bindTag(this.moreView, "hotel_deal_shopinfo_cell_more");
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "66a5fe609c730e31fafc00c1a309bd16", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "66a5fe609c730e31fafc00c1a309bd16", new Class[0], Void.TYPE);
        } else {
            // Runs once when the class loads; imageWidth is never reassigned, so a later change to
            // BaseConfig.width is not picked up.
            imageHeight = BaseConfig.dp2px(148);
            imageWidth = BaseConfig.width - BaseConfig.dp2px(30);
        }
    }

    public void setTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.titleClickListener = onTitleClickListener;
    }

    /**
     * Forwards only the string to the listener; the view argument is not passed on, and a missing
     * listener drops the click.
     */
    public static void dispatchTitleClick(DealShopInfoView dealShopInfoView, String str, View view) {
        if (PatchProxy.isSupport(new Object[]{dealShopInfoView, str, view}, null, changeQuickRedirect, true, "8ac8f105745caf0a93d32408be03ac2e", 4611686018427387904L, new Class[]{DealShopInfoView.class, String.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealShopInfoView, str, view}, null, changeQuickRedirect, true, "8ac8f105745caf0a93d32408be03ac2e", new Class[]{DealShopInfoView.class, String.class, View.class}, Void.TYPE);
        } else if (dealShopInfoView.titleClickListener != null) {
            dealShopInfoView.titleClickListener.onTitleClick(str);
        }
    }

    /**
     * A null imageInfo adds nothing. The row is inflated with descLayout as parent for its layout
     * params but not attached, then added to viewGroup; in this class that is always descLayout.
     */
    void addImageItem(ViewGroup viewGroup, TripPackageShopDetail.ImageInfo imageInfo) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, imageInfo}, this, changeQuickRedirect, false, "0185281a101c5a3b907b5fff65ad9484", 4611686018427387904L, new Class[]{ViewGroup.class, TripPackageShopDetail.ImageInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, imageInfo}, this, changeQuickRedirect, false, "0185281a101c5a3b907b5fff65ad9484", new Class[]{ViewGroup.class, TripPackageShopDetail.ImageInfo.class}, Void.TYPE);
        } else if (imageInfo != null) {
            View inflate = this.inflater.inflate(R.layout.trip_travel__hoteltrip_deal_shopinfo_image_item, this.descLayout, false);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.shop_desc_image);
            TextView textView = (TextView) inflate.findViewById(R.id.shop_desc_image_tag);
            if (!TextUtils.isEmpty(imageInfo.url)) {
                // The URL is built for the fixed class-wide size at quality 50, and the default
                // top-image drawable is passed to loadImage along with it.
                ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(imageInfo.url);
                builder.width = imageWidth;
                builder.height = imageHeight;
                builder.quality = 50;
                String url = builder.buildUrl();
                ImageUrlUtils.loadImage(getContext(), this.picasso, url, R.drawable.trip_travel__poi_detail_topimg_default, imageView);
            } else {
                // With no URL, any pending Picasso request on the ImageView is cancelled before
                // the default drawable is set, so a late load cannot replace it.
                this.picasso.cancelRequest(imageView);
                imageView.setImageResource(R.drawable.trip_travel__poi_detail_topimg_default);
            }
            // The tag label is shown only for a non-empty title; otherwise it is removed from
            // layout.
            if (!TextUtils.isEmpty(imageInfo.title)) {
                textView.setText(imageInfo.title);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            viewGroup.addView(inflate);
        }
    }

    /**
     * Returns null and adds nothing for null or empty text. Otherwise it appends a wrap-content
     * TextView 10dp below the previous child, limited to i lines with an end ellipsis;
     * Integer.MAX_VALUE means no practical limit.
     */
    TextView addDescriptionText(ViewGroup viewGroup, String str, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, str, Integer.valueOf(i)}, this, changeQuickRedirect, false, "ba924d1bf8d8b6fbc2383511802ba027", 4611686018427387904L, new Class[]{ViewGroup.class, String.class, Integer.TYPE}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{viewGroup, str, Integer.valueOf(i)}, this, changeQuickRedirect, false, "ba924d1bf8d8b6fbc2383511802ba027", new Class[]{ViewGroup.class, String.class, Integer.TYPE}, TextView.class);
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = BaseConfig.dp2px(10);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(getResources().getColor(R.color.trip_travel__black1));
            // The dimension is already resolved to pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h13));
            textView.setText(str);
            textView.setMaxLines(i);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            viewGroup.addView(textView);
            return textView;
        }
    }

    /**
     * Receives the string bound to the clicked entry's ShopTitleClickListener.
     */
    public interface OnTitleClickListener {
        void onTitleClick(String str);
    }

    /**
     * Runs once after the next global layout and makes the owning view's more button visible if
     * the watched text view has any ellipsized line; it never hides the button.
     */
    public static final class TitleEllipsisLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DealShopInfoView val$shopInfoView;
        public final TextView val$titleView;

        public TitleEllipsisLayoutListener(DealShopInfoView dealShopInfoView, TextView textView) {
            this.val$shopInfoView = dealShopInfoView;
            this.val$titleView = textView;
        }

        @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
        public final void onGlobalLayout() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b98f194b6f6fe79bc36ec04442ddde3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b98f194b6f6fe79bc36ec04442ddde3d", new Class[0], Void.TYPE);
                return;
            }
            // Removed before any check, so it acts on a single layout pass even when the text has
            // no layout yet.
            this.val$titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            Layout layout = this.val$titleView.getLayout();
            // A null layout or zero lines leaves the button as it was.
            if (layout != null) {
                int lineCount = layout.getLineCount();
                if (lineCount > 0) {
                    int i = 0;
                    while (i < lineCount) {
                        // Any line with ellipsized characters means text is hidden.
                        if (layout.getEllipsisCount(i) <= 0) {
                            i++;
                        } else {
                            DealShopInfoView.getMoreView(this.val$shopInfoView).setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                }
            }
        }
    }
}
