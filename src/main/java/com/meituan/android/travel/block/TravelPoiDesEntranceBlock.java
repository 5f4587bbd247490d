/*
 * Shows an introduction entry with a title and an info line. The constructor inflates the block's
 * layout into itself, caches its child views and hides the block, and onClick follows the entry's
 * jump link and reports the tap. The public titleView, infoView and viewSpotIntroTitle fields are
 * left for callers to use, and onClick reads only viewSpotIntroTitle. Each method first asks
 * PatchProxy.isSupport whether a replacement applies. If it does, the call goes to accessDispatch
 * and the method's own body is skipped.
 */
package com.meituan.android.travel.block;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.singleton.PicassoProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

/**
 * 简介图block
 */
public class TravelPoiDesEntranceBlock extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public TextView infoView;
    public TravelPoi.ViewSpotIntroTitle viewSpotIntroTitle;
    private View descBlock;
    private Picasso picasso;

    public TravelPoiDesEntranceBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "144f395163cfc00c61cceb26f625cf18", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "144f395163cfc00c61cceb26f625cf18", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "983da763ade9e7ee9cd68dd50e3793e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Inflating with this as the root attaches the layout to the block and returns the
            // block itself, so the findViewById calls below search its own children.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__poi_des_block, this);
            this.picasso = PicassoProvider.getInstance();
            this.descBlock = inflate.findViewById(R.id.desc_block);
            this.titleView = (TextView) inflate.findViewById(R.id.title);
            this.infoView = (TextView) inflate.findViewById(R.id.info);
            // Starts GONE so the block takes no space until it is made visible.
            setVisibility(View.GONE);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "983da763ade9e7ee9cd68dd50e3793e0", new Class[0], Void.TYPE);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b3d4d049b581357243a422c790aad73f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            if (this.viewSpotIntroTitle != null && !TextUtils.isEmpty(this.viewSpotIntroTitle.jumpUrl)) {
                String str = this.viewSpotIntroTitle.jumpUrl;
                if (str.startsWith("imeituan")) {
                    TravelNavigator.openUri(getContext(), str);
                }
            }
            PoiDetailTracker.sendPoiInfoClick("b_DhNR4", "poiinfo_introduction");
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b3d4d049b581357243a422c790aad73f", new Class[]{View.class}, Void.TYPE);
    }
}
