/*
 * Shows the deal's top image in a FrameLayout and logs a view event whenever a deal arrives. The
 * three-argument constructor fetches Picasso and inflates the layout; the shorter constructors
 * delegate to it. onDeal loads MpDeal.imageUrl into top_image and writes a MODEL_VIEW statistics
 * event carrying the deal id. setOnImageClickListener puts one listener on both the image and the
 * count view. Every constructor and method first asks PatchProxy, through changeQuickRedirect,
 * whether to dispatch elsewhere.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.mpdeal.DealListener;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * 顶部图片和张数块
 */
public class TravelDealTopImageBlock extends FrameLayout implements DealListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance from PicassoHolder, set in the three-argument constructor and used by
     * onDeal.
     */
    private Picasso picasso;

    public TravelDealTopImageBlock(Context context) {
        // Delegates with null attributes to the two-argument constructor, which passes
        // defStyleAttr 0 on to the three-argument one. Inflation has therefore finished before
        // this body's check runs.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this,
                changeQuickRedirect, false,
                "",
                6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this,
                    changeQuickRedirect, false,
                    "",
                    new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelDealTopImageBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                "",
                6917529027641081856L, new Class[]{Context.class, AttributeSet.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this,
                    changeQuickRedirect, false,
                    "",
                    new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelDealTopImageBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs,
                new Integer(defStyleAttr)}, this, changeQuickRedirect, false,
                "",
                6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                    changeQuickRedirect, false,
                    "",
                    new Class[]{Context.class, AttributeSet.class, Integer.TYPE},
                    Void.TYPE);
        } else {
            picasso = PicassoHolder.getPicasso();
            // Inflating with this as parent attaches the layout's children to the block, so
            // findViewById on the block later finds top_image and count.
            inflate(context, R.layout.trip_travel__layout_deal_topimage_block, this);
        }
    }

    public void setOnImageClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this,
                changeQuickRedirect, false,
                "",
                4611686018427387904L, new Class[]{OnClickListener.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "",
                    new Class[]{OnClickListener.class}, Void.TYPE);
        } else {
            // Both lookups depend on the layout inflated during construction. The same listener
            // instance handles taps on the image and on the count.
            findViewById(R.id.top_image).setOnClickListener(listener);
            findViewById(R.id.count).setOnClickListener(listener);
        }
    }

    @Override
    public final void onDeal(MpDeal data) {
        // A null deal does nothing: the current image stays and no event is written.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[]{MpDeal.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "",
                    new Class[]{MpDeal.class}, Void.TYPE);
        } else if (data != null) {

            ImageView imageView = (ImageView) findViewById(R.id.top_image);
            // The URL is first passed through ImageUrlUtils.formatImageUrl, and
            // dealdetail_default_image is given as the placeholder resource.
            ImageUrlUtils.loadImage(getContext(), picasso, ImageUrlUtils.formatImageUrl(data.imageUrl), R.drawable.dealdetail_default_image, imageView, false);

            //埋点 门票顶部视图曝光
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "";
            eventInfo.val_cid = "dealdetail_travel_ticket";
            eventInfo.nm = EventName.MODEL_VIEW;
            // Each call builds a fresh map holding only deal_id, taken from data.id. Every onDeal
            // call with non-null data writes exactly one event to the travel channel.
            eventInfo.val_lab = new HashMap<>();
            eventInfo.val_lab.put("deal_id", data.id);
            Statistics.getChannel("travel").writeEvent(eventInfo);
        }
    }

}
