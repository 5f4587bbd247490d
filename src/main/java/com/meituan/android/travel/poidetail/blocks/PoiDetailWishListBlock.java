/*
 * Shows a wish-list entry on the POI detail page and handles a tap on it. The host sets the public
 * wishListInfo and poiId fields before the user taps. onClick first sends a stat event carrying
 * the POI id. It then opens the H5 URL from the info or builds an intent for the native wish list
 * page. A tap does nothing beyond the stat event when the info is missing, or when there is no URL
 * and poiId is not positive.
 */
package com.meituan.android.travel.poidetail.blocks;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.singleton.PicassoProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.TravelWishListInfo;
import com.meituan.android.travel.poidetail.TravelWishListActivity;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class PoiDetailWishListBlock extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the host. When its h5JumpUrl is non-empty, that URL is opened instead of the native
     * page.
     */
    public TravelWishListInfo wishListInfo;
    public Picasso picasso;
    public TextView wishButton;
    private Context context;
    /**
     * Sent as a string with the click stat, and passed to the native page only when positive. It
     * stays 0 until the host sets it.
     */
    public long poiId;

    /**
     * Static accessor that the anonymous map in onClick uses to read poiId.
     */
    public static long getPoiId(PoiDetailWishListBlock poiDetailWishListBlock) {
        return poiDetailWishListBlock.poiId;
    }

    public PoiDetailWishListBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8bb4b5477daa8ae8d30bdcfe81bf5a92", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8bb4b5477daa8ae8d30bdcfe81bf5a92", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The shared Picasso instance is taken before the second patch point, so it is set even
        // when the view setup below is redirected.
        this.picasso = PicassoProvider.getInstance();
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a3956c7f8fd0c6b615a5a8a641dcae65", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a3956c7f8fd0c6b615a5a8a641dcae65", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Kept for string lookups and for starting activities in onClick.
        this.context = context;
        inflate(context, R.layout.trip_travel__fragment_poi_detail_wish_list, this);
        this.wishButton = (TextView) findViewById(R.id.wish);
        // The whole frame is the click target, not just the wish button.
        setOnClickListener(this);
        try {
            isInEditMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2828b7933a02610065c57398f0f4b91a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2828b7933a02610065c57398f0f4b91a", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The stat event fires on every tap, before wishListInfo is checked, with the POI id as a
        // string under "poiid".
        TravelWishListActivity.sendStatEvent("0102101115", this.context.getString(R.string.trip_travel__cid_near_recommend_more), this.context.getString(R.string.trip_travel__poi__detail_wish_list_commit), new HashMap<String, Object>() {
            {
                put("poiid", String.valueOf(PoiDetailWishListBlock.getPoiId(PoiDetailWishListBlock.this)));
            }
        }, null);
        // A non-empty H5 URL takes priority. The native page opens only when there is no URL, the
        // info is present and poiId is positive. For example, info with no URL and poiId 0 does
        // nothing after the stat event.
        if (this.wishListInfo != null && !TextUtils.isEmpty(this.wishListInfo.h5JumpUrl)) {
            TravelNavigator.openUrl(this.context, this.wishListInfo.h5JumpUrl);
        } else if (this.wishListInfo != null && this.poiId > 0) {
            // builds the wish list page intent with the poi id and wish list info
            TravelWishListActivity.WishListUri wishListUri = TravelWishListActivity.WishListUri.create();
            long poiId = this.poiId;
            // Each builder step checks for a null builder first and skips its parameter if there
            // is none.
            if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, wishListUri, TravelWishListActivity.WishListUri.changeQuickRedirect, false, "10065f1b09ae186e0d5fe246ea68db85", 4611686018427387904L, new Class[]{Long.TYPE}, TravelWishListActivity.WishListUri.class)) {
                PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, wishListUri, TravelWishListActivity.WishListUri.changeQuickRedirect, false, "10065f1b09ae186e0d5fe246ea68db85", new Class[]{Long.TYPE}, TravelWishListActivity.WishListUri.class);
            } else if (!(wishListUri.builder == null)) {
                wishListUri.builder.appendParam("poiId", poiId);
            }
            TravelWishListInfo travelWishListInfo = this.wishListInfo;
            if (PatchProxy.isSupport(new Object[]{travelWishListInfo}, wishListUri, TravelWishListActivity.WishListUri.changeQuickRedirect, false, "722e18fdf90a09716e49925218ed166b", 4611686018427387904L, new Class[]{TravelWishListInfo.class}, TravelWishListActivity.WishListUri.class)) {
                PatchProxy.accessDispatch(new Object[]{travelWishListInfo}, wishListUri, TravelWishListActivity.WishListUri.changeQuickRedirect, false, "722e18fdf90a09716e49925218ed166b", new Class[]{TravelWishListInfo.class}, TravelWishListActivity.WishListUri.class);
            } else if (!(wishListUri.builder == null)) {
                wishListUri.builder.add("wishlist", travelWishListInfo);
            }
            Intent intent = null;
            if (PatchProxy.isSupport(new Object[0], wishListUri, TravelWishListActivity.WishListUri.changeQuickRedirect, false, "8fc18996c04d0edcdfef278d3f4b8e28", 4611686018427387904L, new Class[0], Intent.class)) {
                intent = (Intent) PatchProxy.accessDispatch(new Object[0], wishListUri, TravelWishListActivity.WishListUri.changeQuickRedirect, false, "8fc18996c04d0edcdfef278d3f4b8e28", new Class[0], Intent.class);
            } else if (wishListUri.builder != null) {
                intent = wishListUri.builder.toIntent();
            }
            // The activity starts only when an intent was built; a null builder leaves intent null
            // and the tap ends here.
            if (intent != null) {
                this.context.startActivity(intent);
            }
        }
    }
}
