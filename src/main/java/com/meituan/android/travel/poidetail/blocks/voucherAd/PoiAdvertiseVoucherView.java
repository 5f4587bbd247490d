/*
 * Shows a horizontal row of advertised vouchers on a place detail page and lets a signed-in user
 * claim one. setVoucherData stores the poi id, and buildAdvertList turns the result's valid
 * entries into advertList, which is shared state. refreshContent then hides the view or passes
 * that list through VoucherListObserver into the adapter, with spacing from applyItemDecoration. A
 * tap goes through VoucherClickListener, which opens sign-in or sends a take request;
 * VoucherTakeObserver shows a TravelAdvertPopup with the outcome, and ClaimPopupCloseListener
 * writes the returned status back into the tapped item. Each of these steps finds the item by
 * indexing advertList with the tapped position, so that list is expected to stay unchanged from
 * the tap until the popup closes.
 */
package com.meituan.android.travel.poidetail.blocks.voucherAd;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.advert.TravelAdvertPopup;
import com.meituan.android.travel.advert.bean.ImageConfig;
import com.meituan.android.travel.advert.bean.TitleConfig;
import com.meituan.android.travel.advert.bean.TravelAdvert;
import com.meituan.android.travel.advertiseplatform.retrofit.AdvertisementVoucherTakeFallback;
import com.meituan.android.travel.advertiseplatform.retrofit.AdvertisementVoucherTakeMapper;
import com.meituan.android.travel.advertiseplatform.retrofit.TravelAdvertisementProvider;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherTakeRequest;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherTakeResult;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.SpacingItemDecoration;
import com.meituan.hotel.android.compat.finger.FingerprintProvider;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Most methods here first ask PatchProxy.isSupport; when it agrees, they return what
 * PatchProxy.accessDispatch gives and skip their own body. The static helpers take the view as
 * their first argument so the nested listener and observer classes can read and change its fields.
 */
public class PoiAdvertiseVoucherView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-visible so getAdapter can hand it to the nested classes; it is created once in the
     * constructor and its items are replaced on each refresh.
     */
    VoucherAdapter adapter;
    Channel channel;
    /**
     * Set by setVoucherData before the list is shown; it is written into every exposure and click
     * report and copied onto the adapter.
     */
    long poiId;
    private RecyclerView recyclerView;
    private VoucherClaimListener claimListener;
    private LinearLayoutManager layoutManager;
    /**
     * Kept so applyItemDecoration can remove the previous decoration before adding a new one;
     * without this, each refresh would stack another spacing decoration.
     */
    private SpacingItemDecoration itemDecoration;
    private Picasso picasso;
    /**
     * Rebuilt by buildAdvertList. Adapter positions, the take request and the close listener all
     * index into its items.
     */
    private VoucherList advertList;

    /**
     * Chains to the three-argument constructor, so the whole setup has already run when the
     * PatchProxy check below is reached.
     */
    public PoiAdvertiseVoucherView(Context context) {
        this(context, null);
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

    /**
     * Does the real setup: it inflates the block, configures the horizontal RecyclerView and
     * attaches an empty adapter. This runs only when PatchProxy does not take over the call.
     */
    public PoiAdvertiseVoucherView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (!PatchProxy.isSupport(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "b7a795132e05e2b5c03b258786c31ee7", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            // Shared Picasso instance, later handed to each claim popup.
            this.picasso = PicassoHolder.getInstance();
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3035d2ffeea80aff8a62694a03f71362", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3035d2ffeea80aff8a62694a03f71362", new Class[]{Context.class}, Void.TYPE);
            } else {
                // Both report methods check this channel and write nothing when it is null.
                this.channel = Statistics.getChannel("travel");
                // Passing true attaches the inflated layout to this FrameLayout, which is why
                // findViewById on the next line can find the RecyclerView.
                LayoutInflater.from(context).inflate(R.layout.trip_travel__poi_detail_advertise_voucher_block, this, true);
                this.recyclerView = (RecyclerView) findViewById(R.id.deal_aggregation_view);
                // Horizontal and not reversed, so position 0 is the leftmost voucher.
                this.layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                this.recyclerView.setLayoutManager(this.layoutManager);
                // With nested scrolling off, the row does not dispatch its scroll to a
                // nested-scrolling parent.
                this.recyclerView.setNestedScrollingEnabled(false);
                // Starts with no items; VoucherListObserver.onNext sets them once a non-empty list
                // has been parsed.
                this.adapter = new VoucherAdapter(getContext(), null);
                this.adapter.setOnItemClickListener(new VoucherClickListener(this));
                this.recyclerView.setAdapter(this.adapter);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "b7a795132e05e2b5c03b258786c31ee7", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Replaces the row's spacing decoration to fit the item count and returns the gap in pixels,
     * which VoucherListObserver stores as adapter.itemSpacing. For example, with 1 item the gap is
     * 0; with 3 items it is 5dp converted to pixels. In both cases the left padding comes from the
     * dimension resource.
     */
    public static int applyItemDecoration(PoiAdvertiseVoucherView poiAdvertiseVoucherView, int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, poiAdvertiseVoucherView, changeQuickRedirect, false, "d146ed714017589caac115ef785c52a3", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, poiAdvertiseVoucherView, changeQuickRedirect, false, "d146ed714017589caac115ef785c52a3", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // items are spaced apart only when there are at least two of them
        int spacing = i < 2 ? 0 : DensityUtils.dpToPx(poiAdvertiseVoucherView.getContext(), 5.0f);
        int dimensionPixelSize = poiAdvertiseVoucherView.getResources().getDimensionPixelSize(R.dimen.trip_travel__poi_detail_advertise_voucher_padding_left);
        // Skipped on the first refresh, when no decoration exists yet; on later refreshes it
        // removes the old one so gaps do not add up.
        if (poiAdvertiseVoucherView.itemDecoration != null) {
            poiAdvertiseVoucherView.recyclerView.removeItemDecoration(poiAdvertiseVoucherView.itemDecoration);
        }
        poiAdvertiseVoucherView.itemDecoration = new SpacingItemDecoration(spacing, dimensionPixelSize);
        poiAdvertiseVoucherView.recyclerView.addItemDecoration(poiAdvertiseVoucherView.itemDecoration);
        return spacing;
    }

    /**
     * Accessor that the nested classes use to reach advertList.
     */
    public static VoucherList getAdvertList(PoiAdvertiseVoucherView poiAdvertiseVoucherView) {
        return poiAdvertiseVoucherView.advertList;
    }

    /**
     * Turns a take result into the voucher details for the popup. It returns null when the claim
     * failed, so the popup gets no voucher. Otherwise it returns a single Voucher carrying the
     * returned voucher's title, end time and value.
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
     * Gives the popup one ImageConfig. Its image address is fixed and is the same for every item.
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
     * Gives the popup one title: the "claim ok" string resource when z is true, otherwise the
     * "claim fail" one.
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
     * Writes a view event for a voucher with poi_id, ticket_id (the id passed in j) and position.
     * Nothing is written when the channel is null, and any exception is swallowed so that
     * reporting cannot break the claim flow.
     */
    public static void reportVoucherExposure(PoiAdvertiseVoucherView poiAdvertiseVoucherView, long j, int i) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), new Integer(i)}, poiAdvertiseVoucherView, changeQuickRedirect, false, "500934612a08565b31c0dd9f2bf2fde0", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), new Integer(i)}, poiAdvertiseVoucherView, changeQuickRedirect, false, "500934612a08565b31c0dd9f2bf2fde0", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (poiAdvertiseVoucherView.channel != null) {
            // The page info key is generated from this view, so the report is tied to the page
            // that holds it.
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
     * Same as reportVoucherExposure, but writes a click event under its own event id.
     * VoucherClickListener calls it after sending a take request.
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
     * Replaces advertList with a new list even when no entry is valid, so the previous vouchers
     * are dropped. It expects advertiseList to be non-null, which parseAdvertResult checks. For
     * example, with three entries where the second is invalid, the items hold the first and third,
     * at positions 0 and 1.
     */
    public static VoucherList buildAdvertList(PoiAdvertiseVoucherView poiAdvertiseVoucherView, AdvertisementVoucherResult advertisementVoucherResult) {
        if (PatchProxy.isSupport(new Object[]{poiAdvertiseVoucherView, advertisementVoucherResult}, null, changeQuickRedirect, true, "9ed8903e500e8797bce16dafeb57e023", 4611686018427387904L, new Class[]{PoiAdvertiseVoucherView.class, AdvertisementVoucherResult.class}, VoucherList.class)) {
            return (VoucherList) PatchProxy.accessDispatch(new Object[]{poiAdvertiseVoucherView, advertisementVoucherResult}, null, changeQuickRedirect, true, "9ed8903e500e8797bce16dafeb57e023", new Class[]{PoiAdvertiseVoucherView.class, AdvertisementVoucherResult.class}, VoucherList.class);
        }
        poiAdvertiseVoucherView.advertList = new VoucherList();
        for (AdvertisementVoucherResult.ResponseData data : advertisementVoucherResult.advertiseList) {
            // Only entries that isVoucherValid accepts are kept. The next line reads the first
            // voucher detail of each kept entry.
            if (advertisementVoucherResult.isVoucherValid(data)) {
                VoucherList.VoucherItem voucherItem = new VoucherList.VoucherItem();
                voucherItem.voucher = data.advertVoucherResult.voucherDetails.get(0);
                // type holds the booth resource id. It is later sent as boothResourceId in the
                // take request and set on the popup advert.
                voucherItem.type = data.boothResourceId;
                // only a title marked as "adtitle" is shown on the voucher
                if (data.titleConfig != null && !data.titleConfig.isEmpty() && data.titleConfig.get(0) != null
                        && "adtitle".equals(data.titleConfig.get(0).propMark)) {
                    voucherItem.title = data.titleConfig.get(0).titleContent;
                }
                // Images are taken as they are; the claim popup does not use them, because it
                // builds its own from buildImageConfigs.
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
        // Stored before refreshing, because VoucherListObserver and the report methods read poiId.
        this.poiId = poiId;
        // Order matters: parseAdvertResult fills advertList, and refreshContent then reads it.
        refreshContent(parseAdvertResult(this, advertisementVoucherResult));
    }

    /**
     * Builds the voucher list of the result; true when it holds a voucher to show.
     */
    public static Boolean parseAdvertResult(PoiAdvertiseVoucherView poiAdvertiseVoucherView, AdvertisementVoucherResult advertisementVoucherResult) {
        // A null result or a null advertiseList gives false without calling buildAdvertList, so
        // advertList keeps its old value. Otherwise it is true only when at least one entry passed
        // isVoucherValid.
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
        // The observer's onNext is called directly, so the adapter is filled synchronously on the
        // caller's thread without any Observable.
        new VoucherListObserver(this, this.poiId).onNext(this.advertList);
    }

    /**
     * The page is going away: the row lets go of its adapter and the claim listener.
     */
    public void release() {
        this.claimListener = null;
        // Detaching the adapter from the RecyclerView leaves the row empty until an adapter is set
        // again.
        this.recyclerView.setAdapter(null);
    }

    public void setVoucherClaimListener(VoucherClaimListener voucherClaimListener) {
        this.claimListener = voucherClaimListener;
    }

    public interface VoucherClaimListener {
    }

    /**
     * Item click handler set on the adapter in the constructor; position is the adapter position,
     * which is also the index into advertList.items.
     */
    public static final class VoucherClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PoiAdvertiseVoucherView view;

        public VoucherClickListener(PoiAdvertiseVoucherView poiAdvertiseVoucherView) {
            this.view = poiAdvertiseVoucherView;
        }

        @Override
        public final void onItemClick(View view, int position) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "87af163c6f0ea13beb9bad2efb062b4f", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "87af163c6f0ea13beb9bad2efb062b4f", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            } else if (PoiAdvertiseVoucherView.getAdvertList(this.view).items.get(position).voucher.statusCode != 422 && PoiAdvertiseVoucherView.getAdvertList(this.view).items.get(position).voucher.statusCode != 424 && PoiAdvertiseVoucherView.getAdvertList(this.view).items.get(position).voucher.statusCode != -1) {
                // Without a login, the tap only opens sign-in; no request is sent and no click is
                // reported.
                if (!PassportManager.getInstance(this.view.getContext()).isLogin(this.view.getContext())) {
                    // not signed in: open the sign-in page
                    Context context = this.view.getContext();
                    if (PatchProxy.isSupport(new Object[]{context}, null, TravelNavigator.changeQuickRedirect, true, "aa171e37d6101412276589d4986c7d9e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context}, null, TravelNavigator.changeQuickRedirect, true, "aa171e37d6101412276589d4986c7d9e", new Class[]{Context.class}, Void.TYPE);
                    } else if (context != null) {
                        // The VIEW intent for the "signin" uri is limited to this app's own
                        // package, so only an activity inside the app can handle it.
                        UriUtils.Builder builder = new UriUtils.Builder("signin");
                        Intent intent = new Intent();
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(builder.build());
                        intent.setPackage(context.getPackageName());
                        context.startActivity(intent);
                    }
                } else {
                    // The observer keeps the tapped position, so the popup and its close listener
                    // later work on the same advertList item.
                    VoucherTakeObserver observer = new VoucherTakeObserver(this, position);
                    AdvertisementVoucherTakeRequest advertisementVoucherTakeRequest = new AdvertisementVoucherTakeRequest();
                    // The request carries the item's booth id together with the current city,
                    // device fingerprint and user id.
                    advertisementVoucherTakeRequest.boothResourceId = PoiAdvertiseVoucherView.getAdvertList(this.view).items.get(position).type;
                    advertisementVoucherTakeRequest.cityId = GeoLocatorFactory.getInstance(this.view.getContext()).getCityId();
                    advertisementVoucherTakeRequest.fingerprint = FingerprintProvider.getInstance(this.view.getContext()).fingerprint();
                    advertisementVoucherTakeRequest.userId = PassportManager.getInstance(this.view.getContext()).getUserId(this.view.getContext());
                    Map advertisementVoucherTakeBody;
                    if (PatchProxy.isSupport(new Object[0], advertisementVoucherTakeRequest, AdvertisementVoucherTakeRequest.changeQuickRedirect, false, "ab2dadbb2d08be4257d2e5bd39e85eb4", 4611686018427387904L, new Class[0], Map.class)) {
                        advertisementVoucherTakeBody = (Map) PatchProxy.accessDispatch(new Object[0], advertisementVoucherTakeRequest, AdvertisementVoucherTakeRequest.changeQuickRedirect, false, "ab2dadbb2d08be4257d2e5bd39e85eb4", new Class[0], Map.class);
                    } else {
                        // LinkedHashMap keeps the fields in the order they are put, which becomes
                        // the body's field order.
                        advertisementVoucherTakeBody = new LinkedHashMap();
                        advertisementVoucherTakeBody.put("boothResourceId", String.valueOf(advertisementVoucherTakeRequest.boothResourceId));
                        advertisementVoucherTakeBody.put("userid", String.valueOf(advertisementVoucherTakeRequest.userId));
                        advertisementVoucherTakeBody.put("fingerprint", advertisementVoucherTakeRequest.fingerprint);
                        advertisementVoucherTakeBody.put("cityId", String.valueOf(advertisementVoucherTakeRequest.cityId));
                        Location location = LocationHolder.getInstance().getLocation();
                        // With a known location the value is "latitude_longitude"; when no
                        // location is known, a fixed pair in the same format is sent.
                        if (location != null) {
                            advertisementVoucherTakeBody.put("location", location.getLatitude() + "_" + location.getLongitude());
                        } else {
                            advertisementVoucherTakeBody.put("location", "40.007795_116.490647");
                        }
                        // The fields from here to "touchPoint" are fixed values sent on every
                        // request.
                        advertisementVoucherTakeBody.put("dpUserid", "0");
                        advertisementVoucherTakeBody.put("sourceUserid", "0");
                        advertisementVoucherTakeBody.put("partner", "11");
                        advertisementVoucherTakeBody.put("campaignPlatform", "2");
                        advertisementVoucherTakeBody.put("platform", "4");
                        advertisementVoucherTakeBody.put("mobile", "0");
                        advertisementVoucherTakeBody.put("uuid", BaseConfig.uuid);
                        advertisementVoucherTakeBody.put("version", String.valueOf(BaseConfig.versionCode));
                        advertisementVoucherTakeBody.put("app", "0");
                        advertisementVoucherTakeBody.put("touchPoint", "296,165");
                        // HashMap.toString gives "{key=value, key=value}", and replaceAll turns
                        // each '=' into ':'. The result is, for example,
                        // "{clickReviceRedEnvolopTime:<millis>,
                        // clickReviceRedEnvolopPoint:{296,165}}"; the order of the two keys is
                        // whatever HashMap iteration gives.
                        HashMap touchEvents = new HashMap();
                        touchEvents.put("clickReviceRedEnvolopTime", String.valueOf(System.currentTimeMillis()));
                        touchEvents.put("clickReviceRedEnvolopPoint", "{296,165}");
                        advertisementVoucherTakeBody.put("sendEnvolopeTouchEvents", touchEvents.toString().replaceAll("=", ":"));
                        advertisementVoucherTakeBody.put("isVisitedPage", "0");
                    }
                    Observable observable;
                    if (PatchProxy.isSupport(new Object[]{advertisementVoucherTakeBody}, null, TravelAdvertisementProvider.changeQuickRedirect, true, "e92d1104cfb8dcff0ba841e1e827824c", 4611686018427387904L, new Class[]{Map.class}, Observable.class)) {
                        observable = (Observable) PatchProxy.accessDispatch(new Object[]{advertisementVoucherTakeBody}, null, TravelAdvertisementProvider.changeQuickRedirect, true, "e92d1104cfb8dcff0ba841e1e827824c", new Class[]{Map.class}, Observable.class);
                    } else if (advertisementVoucherTakeBody == null || CollectionUtils2.isEmpty(advertisementVoucherTakeBody)) {
                        observable = null;
                    } else {
                        // The request runs on the io scheduler, and its result reaches the
                        // observer on the Android main thread. AdvertisementVoucherTakeMapper maps
                        // the response. onErrorReturn swaps an error for the value from
                        // AdvertisementVoucherTakeFallback, so a failed request reaches onNext and
                        // not onError.
                        observable = TravelAdvertisementProvider.getService().takeAdvertisementVoucher(advertisementVoucherTakeBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new AdvertisementVoucherTakeMapper()).onErrorReturn(new AdvertisementVoucherTakeFallback());
                    }
                    observable.subscribe(observer);
                    // The click is reported as soon as the request is subscribed, before any
                    // result arrives, and with the item's applyId as ticket_id.
                    PoiAdvertiseVoucherView.reportVoucherClick(this.view, PoiAdvertiseVoucherView.getAdvertList(this.view).items.get(position).voucher.applyId, position);
                }
            }
        }
    }

    /**
     * Receives the take result for one tapped item and shows the outcome in a TravelAdvertPopup.
     * Its position field ties each result back to the advertList item that was tapped.
     */
    public static final class VoucherTakeObserver implements Observer<AdvertisementVoucherTakeResult> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final VoucherClickListener clickListener;
        public final int position;

        public final void onCompleted() {
        }

        public final void onError(Throwable th) {
        }

        /**
         * Runs on the main thread because of observeOn in the click listener, so it can build and
         * show the popup directly.
         */
        public final void onNext(AdvertisementVoucherTakeResult advertisementVoucherTakeResult) {
            if (PatchProxy.isSupport(new Object[]{advertisementVoucherTakeResult}, this, changeQuickRedirect, false, "c312e5355c6b422527ebd96d21d3ab8d", 4611686018427387904L, new Class[]{AdvertisementVoucherTakeResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{advertisementVoucherTakeResult}, this, changeQuickRedirect, false, "c312e5355c6b422527ebd96d21d3ab8d", new Class[]{AdvertisementVoucherTakeResult.class}, Void.TYPE);
                return;
            }
            TravelAdvert travelAdvert = new TravelAdvert();
            // Looks the item up again by position, which assumes advertList has not been rebuilt
            // since the tap.
            VoucherList.VoucherItem voucherItem = PoiAdvertiseVoucherView.getAdvertList(this.clickListener.view).items.get(this.position);
            travelAdvert.setBoothResourceId(voucherItem.type);
            travelAdvert.setImageConfig(PoiAdvertiseVoucherView.buildImageConfigs(this.clickListener.view, voucherItem));
            // Both the title and the voucher details depend on isClaimSuccess: a failed claim gets
            // the failure title and null voucher details.
            travelAdvert.setTitleConfig(PoiAdvertiseVoucherView.buildTitleConfigs(this.clickListener.view, voucherItem, advertisementVoucherTakeResult.isClaimSuccess()));
            travelAdvert.setVoucherDetails(PoiAdvertiseVoucherView.buildVouchers(this.clickListener.view, advertisementVoucherTakeResult));
            // The close listener carries this result, so the item's status is updated only when
            // the user closes the popup.
            new TravelAdvertPopup(this.clickListener.view.getContext(), PoiAdvertiseVoucherView.getPicasso(this.clickListener.view), new ClaimPopupCloseListener(this, advertisementVoucherTakeResult)).bindAdvert(travelAdvert);
            // The exposure is reported after the popup is bound, using the same applyId and
            // position as the click report.
            PoiAdvertiseVoucherView.reportVoucherExposure(this.clickListener.view, PoiAdvertiseVoucherView.getAdvertList(this.clickListener.view).items.get(this.position).voucher.applyId, this.position);
        }

        public VoucherTakeObserver(VoucherClickListener clickListener, int position) {
            this.clickListener = clickListener;
            this.position = position;
        }
    }

    /**
     * Runs when the claim popup closes and copies the returned send status onto the tapped item,
     * which then decides whether later taps are ignored.
     */
    public static final class ClaimPopupCloseListener implements TravelAdvertPopup.AdvertCloseListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final VoucherTakeObserver observer;
        public final AdvertisementVoucherTakeResult result;

        public ClaimPopupCloseListener(VoucherTakeObserver observer, AdvertisementVoucherTakeResult advertisementVoucherTakeResult) {
            this.observer = observer;
            this.result = advertisementVoucherTakeResult;
        }

        @Override
        public final void onClose() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6e84f1363b05d8f4640c184e80b255e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6e84f1363b05d8f4640c184e80b255e", new Class[0], Void.TYPE);
            } else if (this.result.isSuccess()) {
                this.result.isClaimSuccess();
                // Examples: a send status of 200 is stored and then rewritten to 422 on the next
                // lines; 424 is kept as 424. Both make onItemClick ignore the item from now on,
                // while any other value leaves it tappable.
                PoiAdvertiseVoucherView.getAdvertList(this.observer.clickListener.view).items.get(this.observer.position).voucher.statusCode = this.result.data.voucher.sendStatus;
                if (PoiAdvertiseVoucherView.getAdvertList(this.observer.clickListener.view).items.get(this.observer.position).voucher.statusCode == 200) {
                    PoiAdvertiseVoucherView.getAdvertList(this.observer.clickListener.view).items.get(this.observer.position).voucher.statusCode = 422;
                }
                // Rebinds every row so the adapter shows the item's new status.
                PoiAdvertiseVoucherView.getAdapter(this.observer.clickListener.view).notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills the adapter with a parsed voucher list. refreshContent calls its onNext directly with
     * advertList.
     */
    public static final class VoucherListObserver implements rx.Observer<VoucherList> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final long poiId;
        public final PoiAdvertiseVoucherView view;

        public VoucherListObserver(PoiAdvertiseVoucherView poiAdvertiseVoucherView, long poiId) {
            this.view = poiAdvertiseVoucherView;
            this.poiId = poiId;
        }

        public final void onCompleted() {
        }

        public final void onError(Throwable th) {
        }

        public final void onNext(VoucherList voucherList) {
            if (PatchProxy.isSupport(new Object[]{voucherList}, this, changeQuickRedirect, false, "59336535c44976a6e5b83984f08fb806", 4611686018427387904L, new Class[]{VoucherList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{voucherList}, this, changeQuickRedirect, false, "59336535c44976a6e5b83984f08fb806", new Class[]{VoucherList.class}, Void.TYPE);
                return;
            }
            // The spacing comes from the item count; for example, a single voucher gets a gap of
            // 0, which is then stored on the adapter.
            int applyItemDecoration = PoiAdvertiseVoucherView.applyItemDecoration(this.view, voucherList.items.size());
            VoucherAdapter adapter = PoiAdvertiseVoucherView.getAdapter(this.view);
            long poiId = this.poiId;
            if (PatchProxy.isSupport(new Object[]{new Long(poiId), Integer.valueOf(applyItemDecoration)}, adapter, VoucherAdapter.changeQuickRedirect, false, "f723075112bd9b42b8bc8d0887dcb15b", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(poiId), Integer.valueOf(applyItemDecoration)}, adapter, VoucherAdapter.changeQuickRedirect, false, "f723075112bd9b42b8bc8d0887dcb15b", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
            } else {
                // poiId and the spacing are set on the adapter before its items are replaced.
                adapter.poiId = poiId;
                adapter.itemSpacing = applyItemDecoration;
            }
            // Hands the list items to the adapter, and then redraws the whole row.
            PoiAdvertiseVoucherView.getAdapter(this.view).setItems(voucherList.items);
            PoiAdvertiseVoucherView.getAdapter(this.view).notifyDataSetChanged();
        }
    }
}
