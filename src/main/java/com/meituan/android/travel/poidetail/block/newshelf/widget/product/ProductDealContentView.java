/*
 * Builds a vertical block for a travel POI detail shelf, with a divider drawn above its first
 * child, and turns a list of content tags into a horizontal tag bar view. The caller sets the
 * listeners and then calls buildTagBar. Each tag gets its own click handler, which reads
 * tagClickListener and sourceId from this view when the tag is tapped, not when it is built. The
 * three constructors chain down to the three-argument one, which does all the layout setup. Each
 * Robust PatchProxy check can hand the whole method body to a loaded patch and return early.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.product;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.DealExpandableView;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductDealContentView extends LinearLayout{

    // Hot-patch redirect used by the PatchProxy checks below
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives tag taps from the bar built by buildTagBar. The position is the tag's index in the
     * list that was passed in, so skipped entries still count.
     */
    public interface TagClickListener{

        void onTagClick(String url, String tagName, String tagId, String source, int position);
    }
	DealExpandableView dealExpandableView;
    DealExpandableView.FooterClickListener footerClickListener;
    String sourceId;
    private TagClickListener tagClickListener;
    DealExpandableView.DealClickListener dealCellClickListener;

    /**
     * Delegates to the two-argument constructor, so all setup has already run before this patch
     * check is reached.
     */
    public ProductDealContentView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "198fcee85bf8756656b71c800102dbd5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "198fcee85bf8756656b71c800102dbd5", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public ProductDealContentView(final Context context, final @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "07bd2a501f3c12795f05c64e0adac29c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "07bd2a501f3c12795f05c64e0adac29c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
    }

    /**
     * If a patch handles either check below, the method returns before the orientation, divider
     * and dealExpandableView are set, and those keep their defaults.
     */
    public ProductDealContentView(final Context context, final @Nullable AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "db5c389b5182ea7be63ac9539d1dd2a0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "db5c389b5182ea7be63ac9539d1dd2a0", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd20a9e5e51518a189acdad5bcc830a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd20a9e5e51518a189acdad5bcc830a5", new Class[0], Void.TYPE);
            return;
        }
        // Children stack vertically. SHOW_DIVIDER_BEGINNING draws the shelf divider only above the
        // first child, not between children.
        setOrientation(VERTICAL);
        setDividerDrawable(getResources().getDrawable(R.drawable.trip_travel__poi_detail_shelf_cell_divider));
        setShowDividers(SHOW_DIVIDER_BEGINNING);
        dealExpandableView = new DealExpandableView(getContext());
    }

	public void setFooterClickListener(DealExpandableView.FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

	/**
	 * The tag handlers read this field when a tap happens, so the listener can be set before or
	 * after buildTagBar.
	 */
	public void setTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public void setOnDealCellClickListener(DealExpandableView.DealClickListener clickListener) {
        this.dealCellClickListener = clickListener;
    }

    /**
     * Returns a new tag bar view for the given tags, or null when there is nothing to show. The
     * key argument is not read in this body.
     */
    public final View buildTagBar(List<PoiDealCellBean.NewContentInfo> tags, String key) {
        if (PatchProxy.isSupport(new Object[]{tags, key}, this, changeQuickRedirect, false, "09e014dbdc6874d5aaee9e5ffad7d2c7", 4611686018427387904L, new Class[]{List.class, String.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{tags, key}, this, changeQuickRedirect, false, "09e014dbdc6874d5aaee9e5ffad7d2c7", new Class[]{List.class, String.class}, View.class);
        }
        // When TravelCompatUtils.isCollectionEmpty reports the list as empty, no view is inflated
        // and the caller gets null.
        if (TravelCompatUtils.isCollectionEmpty(tags)) {
            return null;
        }

        // The bar is inflated with no parent, so the caller must attach the returned view itself.
        View tagBar = inflate(getContext(), R.layout.trip_travel__header_tag_bar_layout, null);
        int padding = DisplayUtils.dp2px(getContext(), 15);
        // The 15dp padding applies to the left and top only. The right and bottom stay at zero.
        tagBar.setPadding(padding, padding, 0, 0);
        ViewGroup tagBarContainer = (ViewGroup) tagBar.findViewById(R.id.header_tag_container);
        for (int i = 0; i < tags.size(); i++) {
            final PoiDealCellBean.NewContentInfo contentInfo = tags.get(i);
            // Null entries and entries with an empty title add no item, but the loop index still
            // advances.
            if (contentInfo == null || TextUtils.isEmpty(contentInfo.getTitle())) {
                continue;
            }
            View tagBarItem = inflate(getContext(), R.layout.trip_travel__header_tag_bar_item, null);
            ImageView icon = (ImageView) tagBarItem.findViewById(R.id.tag_bar_item_icon);
            TextView text = (TextView) tagBarItem.findViewById(R.id.tag_bar_item_text);
            // The icon is shown only when a pre-picture URL is present. The URL goes through
            // ImageUrlBuilder before Picasso loads it. Otherwise the icon is GONE, so it takes no
            // space.
            if (!TextUtils.isEmpty(contentInfo.getPrePicUrl())) {
                icon.setVisibility(View.VISIBLE);
                String url = new ImageUrlUtils2.ImageUrlBuilder(contentInfo.getPrePicUrl()).buildUrl();
                Picasso.with(getContext()).load(url).into(icon);
            } else {
                icon.setVisibility(View.GONE);
            }
            text.setText(contentInfo.getTitle());
            // When the bean's color cannot be used, parseColor falls back to the recommend-blue
            // color resource.
            text.setTextColor(TravelCompatUtils.parseColor(contentInfo.getColor(), R.color.trip_travel__bee_cell_recommend_blue));
            // This keeps a final copy of the index for the click handler. Because skipped entries
            // still advance i, tags [A, null, C] give C position 2.
            final int position = i;

            tagBarItem.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8a1fc935556bb29d77a910107a6aab14", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8a1fc935556bb29d77a910107a6aab14", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The check runs on every tap, so taps do nothing while no listener is set.
                    // The id is sent as its String.valueOf text.
                    if (tagClickListener != null) {
                        tagClickListener.onTagClick(contentInfo.getUrl(), contentInfo.getTitle(), String.valueOf(contentInfo.getId()), sourceId, position);
                    }
                }
            });
            // Each item wraps its width and fills the bar's height. The 8dp right margin also
            // follows the last item.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, DensityUtils.dpToPx(getContext(), 8), 0);
            tagBarItem.setLayoutParams(lp);
            tagBarContainer.addView(tagBarItem);
        }
        return tagBar;
    }
}
