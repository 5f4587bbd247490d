/*
 * Shows a clickable footer banner with a title, a background image and a logo, and stays hidden
 * until setData receives non-null data. The constructor inflates the layout into this FrameLayout
 * and caches the child views. setData fills those views, attaches tracking tags and the view and
 * click events to the inflated root, and installs a click handler that opens the data's URI. The
 * POI id sent to the tracker is read inside setData, so setPoiId must be called before setData for
 * the id to reach it.
 */
package com.meituan.android.travel.poidetail.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.bean.ScenicAreaFooterViewData;
import com.meituan.android.travel.utils.NumberParser;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScenicAreaFooterView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnViewClickBuriedListener clickListener;
    private ImageView bgImage;
    private View footerView;
    public boolean initialized;
    private ImageView logoImage;
    private String poiId;
    private TextView titleText;

    public interface OnViewClickBuriedListener {
    }

    public ScenicAreaFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "50ebdae63a988ef5b7d7927ea3dea6a6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "50ebdae63a988ef5b7d7927ea3dea6a6", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Set to true before the second PatchProxy check, so it stays true even if the layout
        // setup below is diverted.
        this.initialized = true;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17d94964fc217dfbd4bfb9fe6e16095d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17d94964fc217dfbd4bfb9fe6e16095d", new Class[0], Void.TYPE);
            return;
        }
        // Starts hidden so that an empty footer takes no space until data arrives.
        setVisibility(View.GONE);
        // Because a root is passed, View.inflate attaches the layout to this view and returns that
        // root, so footerView is this FrameLayout itself, and the tracking and click binding below
        // apply to the whole footer.
        this.footerView = inflate(getContext(), R.layout.trip_travel__poi_detail_footer_view, this);
        this.bgImage = (ImageView) findViewById(R.id.footer_bg);
        this.logoImage = (ImageView) findViewById(R.id.footer_icon);
        this.titleText = (TextView) findViewById(R.id.footer_title);
    }

    public ScenicAreaFooterView(Context context) {
        // All layout setup happens in the two-argument constructor; this constructor's own
        // PatchProxy check runs only after that setup is done.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "54576145d3778fee1fb72fcdaf143648", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "54576145d3778fee1fb72fcdaf143648", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Fills the footer and makes it visible for non-null data, and hides it for null data.
     */
    public void setData(final ScenicAreaFooterViewData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "9e1ef265d33821ab64cc7d9ff3f64f8a", 4611686018427387904L, new Class[]{ScenicAreaFooterViewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "9e1ef265d33821ab64cc7d9ff3f64f8a", new Class[]{ScenicAreaFooterViewData.class}, Void.TYPE);
        } else if (data != null) {
            setVisibility(View.VISIBLE);
            this.titleText.setText(data.getTitle());
            CollectionUtils2.loadImage(getContext(), data.getBgImageUrl(), this.bgImage);
            CollectionUtils2.loadImage(getContext(), data.getLogo(), this.logoImage);
            IcebergTracker.bindTag(this.footerView, "travel_poi_detail_footer_view_spTag");
            // The POI id string is parsed with -1 passed as the fallback, so a missing or
            // unparsable id is tracked as -1 rather than throwing.
            IcebergTracker.extras(this.footerView).setPoiId(NumberParser.parseLong(this.poiId, -1L));
            IcebergTracker.clickEvent(this.footerView).bid("b_g6dkdahu").channel("travel");
            IcebergTracker.viewEvent(this.footerView).bid("b_e6bo08rm").channel("travel");
            // Each call installs a new listener that replaces the previous one; it captures this
            // call's data, so a click always opens the URI of the most recent data.
            this.footerView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "72d08537e31ec066982cc50ea9aab90f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "72d08537e31ec066982cc50ea9aab90f", new Class[]{View.class}, Void.TYPE);
                    } else {
                        ToastUtils.openUri(ScenicAreaFooterView.this.getContext(), data.getUri());
                    }
                }
            });
        } else {
            // Null data only hides the footer; the old title and images stay in the views until
            // the next non-null call.
            setVisibility(View.GONE);
        }
    }

    public void setPoiId(String poiId2) {
        this.poiId = poiId2;
    }

    public void setOnViewClickBuriedListener(OnViewClickBuriedListener clickListener2) {
        this.clickListener = clickListener2;
    }
}
