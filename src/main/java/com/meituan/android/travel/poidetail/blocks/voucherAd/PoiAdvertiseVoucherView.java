package com.meituan.android.travel.poidetail.blocks.voucherAd;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.advert.bean.ImageConfig;
import com.meituan.android.travel.advert.bean.TitleConfig;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherTakeResult;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.widgets.SpacingItemDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Horizontal row of advertised vouchers on a POI detail page. Tapping an item claims that voucher,
 * shows the result in a popup, and reports click and exposure events to the "travel" statistics
 * channel.
 */
public class PoiAdvertiseVoucherView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    VoucherAdapter adapter;
    Channel channel;
    long poiId;
    private RecyclerView recyclerView;
    private VoucherClaimListener claimListener;
    private LinearLayoutManager layoutManager;
    private SpacingItemDecoration itemDecoration;
    private Picasso picasso;
    private VoucherList advertList;

    public PoiAdvertiseVoucherView(Context context) {
        this(context, null);
        // When PatchProxy reports a patch for a method, the patch runs through accessDispatch and
        // the normal body is skipped. Every method in these files follows this pattern.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b31fff0dfdd0999a6d564e8584f35a1d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b31fff0dfdd0999a6d564e8584f35a1d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PoiAdvertiseVoucherView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "b320a20d0dd9afb7daa48805a03dd11a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "b320a20d0dd9afb7daa48805a03dd11a", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public PoiAdvertiseVoucherView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (!PatchProxy.isSupport(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "b7a795132e05e2b5c03b258786c31ee7", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            this.picasso = PicassoHolder.getInstance();
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3035d2ffeea80aff8a62694a03f71362", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3035d2ffeea80aff8a62694a03f71362", new Class[]{Context.class}, Void.TYPE);
            } else {
                this.channel = Statistics.getChannel("travel");
                // The layout is inflated into this view (attachToRoot true) before findViewById,
                // so the RecyclerView lookup cannot run earlier.
                LayoutInflater.from(context).inflate(R.layout.trip_travel__poi_detail_advertise_voucher_block, this, true);
                this.recyclerView = (RecyclerView) findViewById(R.id.deal_aggregation_view);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the vouchers form a single
                // sideways-scrolling row.
                this.layoutManager = new LinearLayoutManager(getContext(), 0, false);
                this.recyclerView.setLayoutManager(this.layoutManager);
                // Nested scrolling is turned off so the row does not take part in the enclosing
                // container's nested scrolling.
                this.recyclerView.setNestedScrollingEnabled(false);
                // The adapter starts with no data and is filled later. The click handler indexes
                // advertList.items by adapter position, so the adapter has to show exactly those
                // items in that order.
                this.adapter = new VoucherAdapter(getContext(), null);
                this.adapter.setOnItemClickListener(new PoiAdvertiseVoucherView$1(this));
                this.recyclerView.setAdapter(this.adapter);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "b7a795132e05e2b5c03b258786c31ee7", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Returns the spacing it applied. For example, with 3 items at density 2.0 the spacing is 5dp
     * = 10px, and with 1 item it is 0.
     */
    public static int applyItemDecoration(PoiAdvertiseVoucherView poiAdvertiseVoucherView, int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, poiAdvertiseVoucherView, changeQuickRedirect, false, "d146ed714017589caac115ef785c52a3", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, poiAdvertiseVoucherView, changeQuickRedirect, false, "d146ed714017589caac115ef785c52a3", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // items are spaced apart only when there are at least two of them
        int spacing = i < 2 ? 0 : DensityUtils.dpToPx(poiAdvertiseVoucherView.getContext(), 5.0f);
        int dimensionPixelSize = poiAdvertiseVoucherView.getResources().getDimensionPixelSize(R.dimen.trip_travel__poi_detail_advertise_voucher_padding_left);
        // The previous decoration is removed first so that repeated calls replace the spacing
        // instead of adding to it.
        if (poiAdvertiseVoucherView.itemDecoration != null) {
            poiAdvertiseVoucherView.recyclerView.removeItemDecoration(poiAdvertiseVoucherView.itemDecoration);
        }
        poiAdvertiseVoucherView.itemDecoration = new SpacingItemDecoration(spacing, dimensionPixelSize);
        poiAdvertiseVoucherView.recyclerView.addItemDecoration(poiAdvertiseVoucherView.itemDecoration);
        return spacing;
    }

    /**
     * Stays null until buildAdvertList has run.
     */
    public static VoucherList getAdvertList(PoiAdvertiseVoucherView poiAdvertiseVoucherView) {
        return poiAdvertiseVoucherView.advertList;
    }

    /**
     * Returns null when the claim did not succeed. Otherwise it returns a one-element list copied
     * from data.voucher, which must then be present.
     */
    public static List buildVouchers(PoiAdvertiseVoucherView poiAdvertiseVoucherView, AdvertisementVoucherTakeResult advertisementVoucherTakeResult) {
        if (PatchProxy.isSupport(new Object[]{advertisementVoucherTakeResult}, poiAdvertiseVoucherView, changeQuickRedirect, false, "dcc94af75027f3dfe16a9d4411f611d9", 4611686018427387904L, new Class[]{AdvertisementVoucherTakeResult.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{advertisementVoucherTakeResult}, poiAdvertiseVoucherView, changeQuickRedirect, false, "dcc94af75027f3dfe16a9d4411f611d9", new Class[]{AdvertisementVoucherTakeResult.class}, List.class);
        }
        if (!advertisementVoucherTakeResult.isClaimSuccess()) {
            return null;
        }
        Voucher voucher = new Voucher();
        voucher.setTitle(advertisementVoucherTakeResult.data.voucher.title);
        voucher.setEndTime(advertisementVoucherTakeResult.data.voucher.endTime);
        voucher.setValue(advertisementVoucherTakeResult.data.voucher.value);
        List arrayList = new ArrayList();
        arrayList.add(voucher);
        return arrayList;
    }

    /**
     * The item is not consulted, so every claim popup gets the same single image.
     */
    public static List buildImageConfigs(PoiAdvertiseVoucherView poiAdvertiseVoucherView, VoucherList.VoucherItem voucherItem) {
        if (PatchProxy.isSupport(new Object[]{voucherItem}, poiAdvertiseVoucherView, changeQuickRedirect, false, "9de2c3fdc94728db7d0aa90ba4fe4f41", 4611686018427387904L, new Class[]{VoucherList.VoucherItem.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{voucherItem}, poiAdvertiseVoucherView, changeQuickRedirect, false, "9de2c3fdc94728db7d0aa90ba4fe4f41", new Class[]{VoucherList.VoucherItem.class}, List.class);
        }
        ImageConfig imageConfig = new ImageConfig();
        imageConfig.setImageUrl("http://img.example/voucher/039fcb3b-afbd-43df-adcc-c7edac5a3c25.png");
        List arrayList = new ArrayList();
        arrayList.add(imageConfig);
        return arrayList;
    }

    /**
     * z picks the success or failure title. The list always holds exactly one entry.
     */
    public static List buildTitleConfigs(PoiAdvertiseVoucherView poiAdvertiseVoucherView, VoucherList.VoucherItem voucherItem, boolean z) {
        if (PatchProxy.isSupport(new Object[]{voucherItem, new Byte(z ? (byte) 1 : (byte) 0)}, poiAdvertiseVoucherView, changeQuickRedirect, false, "758a01d8e7338278a8d8d9db3c11117f", 4611686018427387904L, new Class[]{VoucherList.VoucherItem.class, Boolean.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{voucherItem, new Byte(z ? (byte) 1 : (byte) 0)}, poiAdvertiseVoucherView, changeQuickRedirect, false, "758a01d8e7338278a8d8d9db3c11117f", new Class[]{VoucherList.VoucherItem.class, Boolean.TYPE}, List.class);
        }
        TitleConfig titleConfig = new TitleConfig();
        titleConfig.setTitleContent(z ? poiAdvertiseVoucherView.getResources().getString(R.string.trip_travel__poi_detail_advertise_voucher_claim_title_ok) : poiAdvertiseVoucherView.getResources().getString(R.string.trip_travel__poi_detail_advertise_voucher_claim_title_fail));
        List arrayList = new ArrayList();
        arrayList.add(titleConfig);
        return arrayList;
    }

    /**
     * Nothing is sent when there is no channel. Exceptions from filling or writing the event are
     * discarded so that reporting cannot break the view. Callers pass the voucher's applyId as j
     * and the adapter position as i.
     */
    public static void reportVoucherExposure(PoiAdvertiseVoucherView poiAdvertiseVoucherView, long j, int i) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), new Integer(i)}, poiAdvertiseVoucherView, changeQuickRedirect, false, "500934612a08565b31c0dd9f2bf2fde0", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), new Integer(i)}, poiAdvertiseVoucherView, changeQuickRedirect, false, "500934612a08565b31c0dd9f2bf2fde0", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (poiAdvertiseVoucherView.channel != null) {
            String generatePageInfoKey = AppUtil.generatePageInfoKey(poiAdvertiseVoucherView);
            Map hashMap = new HashMap();
            try {
                hashMap.put("poi_id", Long.valueOf(poiAdvertiseVoucherView.poiId));
                hashMap.put("ticket_id", Long.valueOf(j));
                hashMap.put("position", Integer.valueOf(i));
                poiAdvertiseVoucherView.channel.writeModelView(generatePageInfoKey, "c_1wl91yc_0904c", hashMap, null);
            } catch (Exception e) {
            }
        }
    }

    public static Picasso getPicasso(PoiAdvertiseVoucherView poiAdvertiseVoucherView) {
        return poiAdvertiseVoucherView.picasso;
    }

    /**
     * Same fields as the exposure event, written as a click. It is only reached after a claim
     * request has been sent.
     */
    public static void reportVoucherClick(PoiAdvertiseVoucherView poiAdvertiseVoucherView, long j, int i) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), new Integer(i)}, poiAdvertiseVoucherView, changeQuickRedirect, false, "38c60f772affd3be82393b4b82bc3412", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), new Integer(i)}, poiAdvertiseVoucherView, changeQuickRedirect, false, "38c60f772affd3be82393b4b82bc3412", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (poiAdvertiseVoucherView.channel != null) {
            String generatePageInfoKey = AppUtil.generatePageInfoKey(poiAdvertiseVoucherView);
            Map hashMap = new HashMap();
            try {
                hashMap.put("poi_id", Long.valueOf(poiAdvertiseVoucherView.poiId));
                hashMap.put("ticket_id", Long.valueOf(j));
                hashMap.put("position", Integer.valueOf(i));
                poiAdvertiseVoucherView.channel.writeModelClick(generatePageInfoKey, "c_1wl91yc_0904b", hashMap, null);
            } catch (Exception e) {
            }
        }
    }

    public static VoucherAdapter getAdapter(PoiAdvertiseVoucherView poiAdvertiseVoucherView) {
        return poiAdvertiseVoucherView.adapter;
    }

    /**
     * Each call replaces the previous list. Any position captured earlier then refers to items in
     * the new list.
     */
    public static VoucherList buildAdvertList(PoiAdvertiseVoucherView poiAdvertiseVoucherView, AdvertisementVoucherResult advertisementVoucherResult) {
        if (PatchProxy.isSupport(new Object[]{poiAdvertiseVoucherView, advertisementVoucherResult}, null, changeQuickRedirect, true, "9ed8903e500e8797bce16dafeb57e023", 4611686018427387904L, new Class[]{PoiAdvertiseVoucherView.class, AdvertisementVoucherResult.class}, VoucherList.class)) {
            return (VoucherList) PatchProxy.accessDispatch(new Object[]{poiAdvertiseVoucherView, advertisementVoucherResult}, null, changeQuickRedirect, true, "9ed8903e500e8797bce16dafeb57e023", new Class[]{PoiAdvertiseVoucherView.class, AdvertisementVoucherResult.class}, VoucherList.class);
        }
        poiAdvertiseVoucherView.advertList = new VoucherList();
        // advertiseList must not be null. Entries failing isVoucherValid are dropped, so item
        // positions can differ from advertiseList positions.
        for (AdvertisementVoucherResult.ResponseData data : advertisementVoucherResult.advertiseList) {
            if (advertisementVoucherResult.isVoucherValid(data)) {
                VoucherList.VoucherItem voucherItem = new VoucherList.VoucherItem();
                // Only the first voucher detail of each entry is kept.
                voucherItem.voucher = data.advertVoucherResult.voucherDetails.get(0);
                // boothResourceId is kept as type and later sent as the booth id in the claim
                // request.
                voucherItem.type = data.boothResourceId;
                // only a title marked as "adtitle" is shown on the voucher
                if (data.titleConfig != null && !data.titleConfig.isEmpty() && data.titleConfig.get(0) != null
                        && "adtitle".equals(data.titleConfig.get(0).propMark)) {
                    voucherItem.title = data.titleConfig.get(0).titleContent;
                }
                voucherItem.images = data.imageConfig;
                poiAdvertiseVoucherView.advertList.items.add(voucherItem);
            }
        }
        return poiAdvertiseVoucherView.advertList;
    }

    /**
     * Shows the valid vouchers of the result for this poi; a result without one leaves the view
     * hidden.
     */
    public void setVoucherData(long poiId, AdvertisementVoucherResult advertisementVoucherResult) {
        this.poiId = poiId;
        refreshContent(parseAdvertResult(this, advertisementVoucherResult));
    }

    /**
     * Builds the voucher list of the result; true when it holds a voucher to show.
     */
    public static Boolean parseAdvertResult(PoiAdvertiseVoucherView poiAdvertiseVoucherView, AdvertisementVoucherResult advertisementVoucherResult) {
        return advertisementVoucherResult != null && advertisementVoucherResult.advertiseList != null
                && !buildAdvertList(poiAdvertiseVoucherView, advertisementVoucherResult).items.isEmpty();
    }

    /**
     * Fills the row from the list parseAdvertResult built, or hides the view when it is empty.
     */
    public void refreshContent(boolean hasVouchers) {
        if (!hasVouchers) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        new PoiAdvertiseVoucherView$2(this, this.poiId).onNext(this.advertList);
    }

    /**
     * The page is going away: the row lets go of its adapter and the claim listener.
     */
    public void release() {
        this.claimListener = null;
        this.recyclerView.setAdapter(null);
    }

    public void setVoucherClaimListener(VoucherClaimListener voucherClaimListener) {
        this.claimListener = voucherClaimListener;
    }

    public interface VoucherClaimListener {
    }
}
