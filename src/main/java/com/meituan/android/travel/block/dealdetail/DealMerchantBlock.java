/*
 * Shows the merchant section of a deal detail screen. It fetches one merchant for the deal and
 * shows its name, address, distance, queue icon and call button, plus an entry to the full branch
 * list. The flow runs from bindDeal to buildRequestParams, which calls buildSortParams and so sets
 * sortMode. A background request follows, its JSON is parsed into a MerchantModel, and
 * bindMerchantList runs on the main thread and reads sortMode to pick its badges. Clicks on the
 * merchant rows open the merchant detail screen, the call button dials, and the branch entry calls
 * openBranchList, which builds the same sort pairs again for the branch screen. Most methods first
 * ask PatchProxy.isSupport and, when it answers true, hand the call to accessDispatch and skip
 * their own body.
 */
package com.meituan.android.travel.block.dealdetail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.meituan.android.base.CategoryAdapter;
import com.meituan.android.base.ui.widget.CopiedTextView;
import com.meituan.android.base.util.PhoneUtils;
import com.meituan.android.base.util.PoiIntentUtils;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.block.common.NavigateHolder;
import com.meituan.android.travel.deal.MerchantModel;
import com.meituan.android.travel.deal.DealParcelHolder.StringPair;
import com.meituan.android.travel.retrofit.ApiService;
import com.meituan.android.travel.retrofit.RetrofitConfig;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.DisplayUtils;
import com.sankuai.common.utils.DistanceUtils;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.meituan.model.dao.Poi;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class DealMerchantBlock extends LinearLayout implements View.OnClickListener {
    /**
     * Handed to the PatchProxy.isSupport checks at the top of this class's methods; a call goes to
     * accessDispatch instead of its own body only when such a check succeeds.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by bindDeal before any request is made; bindMerchantList, onClick and openBranchList all
     * dereference it, so they rely on bindDeal having run with a non-null deal.
     */
    protected Deal deal;
    /**
     * The merchant now on screen, chosen by bindMerchantList; onClick and openBranchList read it,
     * so these clicks assume a bind has already finished.
     */
    protected Poi poi;
    /**
     * Optional area filter read by buildSortParams; when it yields a non-negative district, the
     * query is limited to that area and sorted by rating.
     */
    protected Bundle areaBundle;
    private TextView titleView;
    private View contentView;
    private CopiedTextView merchantNameView;
    private CopiedTextView merchantAddressView;
    private TextView distanceView;
    private ImageView nearestBadge;
    private ImageView highestScoreBadge;
    private View phoneSeparatorView;
    private ImageButton callButton;
    private NavigateHolder branchBlock;
    // 1 = sorted inside the given area, 2 = sorted by rating, 3 = sorted by distance
    private int sortMode;
    /**
     * Tracks whether the queue icon is counted as shown; when a later bind finds no queue, the
     * pending analytics event is sent once and the flag is cleared.
     */
    private boolean queueReported;
    /**
     * Only reset to false in the code shown; when it is true, the next queued bind sets
     * queueReported instead of sending the event at once.
     */
    private boolean queueInfoPending;
    /**
     * Supplies the device location, both for the distance sort in buildSortParams and for the
     * distance label in bindMerchantList.
     */
    protected LocationProvider locationProvider;
    /**
     * Gives the selected city id and the located city id; buildSortParams sorts by distance only
     * when the two match.
     */
    protected GeoLocator geoLocator;

    /**
     * Binds a fetched merchant list into the given block; it is static so that both the inline
     * subscriber and MerchantModelSubscriber can call it with the block they hold. An empty or
     * null list leaves the block as it is, and later steps rely on deal having been set by
     * bindDeal.
     */
    public static void bindMerchantList(final DealMerchantBlock block, final List<Poi> list) {
        if (PatchProxy.isSupport(new Object[]{list}, block, changeQuickRedirect, false, "3586aac325eef5d13132a78a9b8b0a66", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, block, changeQuickRedirect, false, "3586aac325eef5d13132a78a9b8b0a66", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // prefer a travel agent, otherwise fall back to the first merchant
        Poi selectedPoi = null;
        // The first POI whose tags hold travelAgent wins; for example, in the list [plain, agent,
        // agent] the middle one is picked, and with no agent the first element is used.
        for (final Poi candidate : list) {
            if (isTravelAgentPoi(candidate)) {
                selectedPoi = candidate;
                break;
            }
        }
        if (selectedPoi == null) {
            selectedPoi = list.get(0);
        }
        if (PatchProxy.isSupport(new Object[]{selectedPoi}, block, changeQuickRedirect, false, "2e6adb341b2a91d3009d9c0789e17ddf", 4611686018427387904L, new Class[]{Poi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedPoi}, block, changeQuickRedirect, false, "2e6adb341b2a91d3009d9c0789e17ddf", new Class[]{Poi.class}, Void.TYPE);
            return;
        }
        // A missing deal hides the whole section rather than showing half-filled rows.
        if (block.deal == null || selectedPoi == null) {
            block.setVisibility(View.GONE);
            return;
        }
        // Decides both the title text here and whether the nearest badge may show further down.
        final boolean travelAgent = isTravelAgentPoi(selectedPoi);
        block.poi = selectedPoi;
        block.titleView.setText(travelAgent ? R.string.supplier_info : R.string.merchant_info);
        block.merchantNameView.setText(block.poi.getName());
        block.merchantAddressView.setText(block.poi.getAddr());
        // A non-zero queue status adds the queue icon to the right of the name; any other status
        // clears it, so a re-bind to a merchant without a queue leaves no stale icon.
        if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "1ab2cce29f2c9caac98ae97ba77443c4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "1ab2cce29f2c9caac98ae97ba77443c4", new Class[0], Void.TYPE);
        } else if (block.poi != null && block.poi.getQueueStatus() != 0) {
            // Decides whether the show event is sent now or deferred to the next bind that finds
            // no queue.
            if (block.queueInfoPending) {
                block.queueReported = true;
            } else {
                AnalyseUtils.mge(new String[]{block.getResources().getString(R.string.deal_detail), block.getResources().getString(R.string.show_queue_info_deal_detail), "", String.valueOf(block.poi.getId())});
                block.queueReported = false;
            }
            block.queueInfoPending = false;
            // The list holds one icon id, so buildQueueIconDrawable returns that resource as it
            // is, with no composed bitmap.
            final ArrayList<Integer> queueIcons = new ArrayList<Integer>();
            queueIcons.add(Integer.valueOf(R.drawable.ic_global_list_lable_queue));
            final Drawable queueDrawable = block.buildQueueIconDrawable(block.getResources(), 2, queueIcons);
            block.merchantNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, queueDrawable, null);
        } else {
            block.merchantNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (block.queueReported) {
                AnalyseUtils.mge(new String[]{block.getResources().getString(R.string.deal_detail), block.getResources().getString(R.string.show_queue_info_deal_detail), "", String.valueOf(block.poi.getId())});
                block.queueReported = false;
            }
        }
        // The call button appears only when the merchant has a phone and the deal has no call tip;
        // otherwise the listener is also removed, so a hidden button cannot dial.
        if (!TextUtils.isEmpty(block.poi.getPhone()) && TextUtils.isEmpty(block.deal.getCallTip())) {
            block.phoneSeparatorView.setVisibility(View.VISIBLE);
            block.callButton.setVisibility(View.VISIBLE);
            block.callButton.setOnClickListener(block);
        } else {
            block.phoneSeparatorView.setVisibility(View.GONE);
            block.callButton.setVisibility(View.GONE);
            block.callButton.setOnClickListener(null);
        }
        // Without a location fix the distance text stays empty, which hides both the label and the
        // nearest badge.
        final Location location = block.locationProvider.getLocation();
        String distanceText = "";
        if (location != null) {
            distanceText = DistanceUtils.formatDistance(DistanceUtils.getDistance(Double.valueOf(block.poi.getLat()).doubleValue(), Double.valueOf(block.poi.getLng()).doubleValue(), location));
        }
        if (TextUtils.isEmpty(distanceText)) {
            block.distanceView.setVisibility(View.GONE);
            block.nearestBadge.setVisibility(View.GONE);
        } else {
            block.distanceView.setVisibility(View.VISIBLE);
            block.distanceView.setText(distanceText);
            // The nearest badge needs the distance sort (mode 3) and a merchant that is not a
            // travel agent, so a travel agent first in a distance-sorted list shows the distance
            // with no badge.
            if (!travelAgent && block.sortMode == 3) {
                block.nearestBadge.setVisibility(View.VISIBLE);
            } else {
                block.nearestBadge.setVisibility(View.GONE);
            }
        }
        // Mode 2 is the rating fallback from buildSortParams; modes 1 and 3, and the default 0
        // when no sort params were built, hide this badge.
        if (block.sortMode == 2) {
            block.highestScoreBadge.setVisibility(View.VISIBLE);
        } else {
            block.highestScoreBadge.setVisibility(View.GONE);
        }
        // The branch entry only makes sense with more than one branch; a count of 5 shows the
        // formatted title with 5, while 0 or 1 hides the entry.
        final int branchCount = block.deal.getCurcityrdCount();
        if (branchCount <= 1) {
            block.branchBlock.setVisibility(View.GONE);
        } else {
            block.branchBlock.setVisibility(View.VISIBLE);
            block.branchBlock.titleView.setText(block.getResources().getString(R.string.check_all_braches, Integer.valueOf(branchCount)));
        }
        // The block starts hidden in the constructor and only becomes visible once every row above
        // has been filled.
        block.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the view tree in code: a 45dp title row, a 100dp inflated merchant layout and a
     * branch entry attached last, all separated by middle dividers. The views are looked up here
     * once and reused by every later bind.
     */
    public DealMerchantBlock(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "870e833fc6d8c323ed10fec99a770348", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "870e833fc6d8c323ed10fec99a770348", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.queueReported = false;
        this.queueInfoPending = false;
        // The location provider is set before the redirect check, so it is present even when the
        // rest of the setup is redirected.
        this.locationProvider = LocationHolder.getInstance();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7dc8f22c9116f74a5a795db52f68bd0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7dc8f22c9116f74a5a795db52f68bd0", new Class[0], Void.TYPE);
        } else {
            Context blockContext = getContext();
            this.geoLocator = GeoLocatorFactory.getInstance(blockContext);
            final Resources resources = getResources();
            setOrientation(VERTICAL);
            setDividerDrawable(resources.getDrawable(R.drawable.gray_horizontal_separator));
            // The value 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so separators are drawn only
            // between the title, content and branch rows.
            setShowDividers(2);
            setBackgroundColor(resources.getColor(R.color.white));
            // Kept hidden until bindMerchantList has data, so an empty section never flashes on
            // screen.
            setVisibility(View.GONE);
            (this.titleView = new TextView(blockContext)).setTextSize(14.0f);
            this.titleView.setTextColor(resources.getColor(R.color.black3));
            this.titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            this.titleView.setPadding(DisplayUtils.dp2px(blockContext, 15.0f), 0, DisplayUtils.dp2px(blockContext, 15.0f), 0);
            this.addView(this.titleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(blockContext, 45.0f)));
            // Inflated with a null parent, so the layout params come from addView below and not
            // from the XML root.
            this.contentView = LayoutInflater.from(blockContext).inflate(R.layout.trip_travel__deal_detail_merchant, null);
            this.addView(this.contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(blockContext, 100.0f)));
            (this.merchantNameView = (CopiedTextView) this.findViewById(R.id.merchant_name)).setOnClickListener(this);
            (this.merchantAddressView = (CopiedTextView) this.findViewById(R.id.merchant_address)).setOnClickListener(this);
            // The name, address and outer merchant row all share this block's onClick, which opens
            // the merchant detail screen.
            this.findViewById(R.id.merchant_info).setOnClickListener(this);
            this.distanceView = (TextView) this.findViewById(R.id.merchant_distance);
            this.nearestBadge = (ImageView) this.findViewById(R.id.merchant_distance_nearest);
            this.highestScoreBadge = (ImageView) this.findViewById(R.id.merchant_score_highest);
            this.phoneSeparatorView = this.findViewById(R.id.phone_separator);
            (this.callButton = (ImageButton) this.findViewById(R.id.merchant_call_button)).setOnClickListener(this);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c29ecdfcadceb48673459c6fe38280fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c29ecdfcadceb48673459c6fe38280fb", new Class[0], Void.TYPE);
                return;
            }
            final Resources branchResources = this.getResources();
            // The branch entry is added after the content view, so it sits at the bottom of the
            // vertical layout.
            this.branchBlock = new NavigateHolder(this.getContext());
            this.branchBlock.titleView.setTextColor(branchResources.getColor(R.color.green));
            this.branchBlock.titleView.setTextSize(14.0f);
            // The whole branch row is clickable and hands off to openBranchList, which needs deal
            // and poi to be set first.
            this.branchBlock.rootView.setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(final View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a8d68a490ed3dbf839259ba2961c5fa9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a8d68a490ed3dbf839259ba2961c5fa9", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    DealMerchantBlock.this.openBranchList();
                }
            });
            this.branchBlock.attachTo(this);
        }
    }

    /**
     * Must be called before bindDeal to affect the query, since buildSortParams reads it while the
     * request params are built.
     */
    public void setAreaBundle(final Bundle areaBundle) {
        this.areaBundle = areaBundle;
    }

    /**
     * Starts the merchant fetch; a null deal or FragmentManager hides the block at once. The
     * request runs on the io scheduler, the JSON is mapped to MerchantModel with the travel Gson,
     * and the result is delivered on the Android main thread, where errors hide the block and data
     * goes to bindMerchantList.
     */
    public final void bindDeal(final Deal deal, final com.sankuai.meituan.model.dao.Poi poi, final FragmentManager fragment) {
        if (PatchProxy.isSupport(new Object[]{deal, null, fragment}, this, changeQuickRedirect, false, "445b9c5d842c370b0b0b4cf04db7dda7", 4611686018427387904L, new Class[]{Deal.class, com.sankuai.meituan.model.dao.Poi.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deal, null, fragment}, this, changeQuickRedirect, false, "445b9c5d842c370b0b0b4cf04db7dda7", new Class[]{Deal.class, com.sankuai.meituan.model.dao.Poi.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        if (deal == null || fragment == null) {
            this.setVisibility(View.GONE);
            return;
        }
        // Stored before isTravelDeal and buildRequestParams run, because both read this.deal.
        this.deal = deal;
        final boolean travelDeal = this.isTravelDeal();
        final long dealId = deal.getId();
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), new Byte((byte) (travelDeal ? 1 : 0))}, this, changeQuickRedirect, false, "e4d274e0f8ffebcf9ce54d32dbbf04e4", 4611686018427387904L, new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Byte((byte) (travelDeal ? 1 : 0))}, this, changeQuickRedirect, false, "e4d274e0f8ffebcf9ce54d32dbbf04e4", new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // This call also sets sortMode through buildSortParams, before the response arrives, so
        // bindMerchantList later sees the mode that matches this query.
        final Map<String, String> buildRequestParams = this.buildRequestParams(travelDeal, 0, 1, true);
        final String dealIdString = String.valueOf(dealId);
        // The merchant-list endpoint is reached through the GROUP Retrofit service with the deal
        // id and params; either step may be redirected through RetrofitFactory's own PatchProxy
        // field.
        final Observable observable = (PatchProxy.isSupport(new Object[]{dealIdString, buildRequestParams}, null, RetrofitFactory.changeQuickRedirect, true, "82d690f11b700560b6d9a30e78afebdb", 4611686018427387904L, new Class[]{String.class, Map.class}, Observable.class)
                ? (Observable) PatchProxy.accessDispatch(new Object[]{dealIdString, buildRequestParams}, null, RetrofitFactory.changeQuickRedirect, true, "82d690f11b700560b6d9a30e78afebdb", new Class[]{String.class, Map.class}, Observable.class)
                : (PatchProxy.isSupport(new Object[0], null, RetrofitFactory.changeQuickRedirect, true, "d551438151e5890c0f0f7146af2c75a0", 4611686018427387904L, new Class[0], ApiService.class)
                        ? (ApiService) PatchProxy.accessDispatch(new Object[0], null, RetrofitFactory.changeQuickRedirect, true, "d551438151e5890c0f0f7146af2c75a0", new Class[0], ApiService.class)
                        : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.GROUP).create(ApiService.class)).getDealInfoMerchantList(dealIdString, buildRequestParams))
                .map(new Func1<JsonElement, MerchantModel>() {
                    // Parsing happens inside map, so it runs on the io thread and not on the main
                    // thread.
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final MerchantModel call(final JsonElement jsonElement) {
                        return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "33825ddd039203a4f655fb2da8b2ff37", 4611686018427387904L, new Class[]{JsonElement.class}, MerchantModel.class) ? ((MerchantModel) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "33825ddd039203a4f655fb2da8b2ff37", new Class[]{JsonElement.class}, MerchantModel.class)) : TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, MerchantModel.class);
                    }
                });
        (observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())).subscribe(new Subscriber<MerchantModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable t) {
                // On a failed request or failed parse the section is hidden instead of showing
                // stale or empty rows.
                DealMerchantBlock.this.setVisibility(View.GONE);
            }

            @Override
            public void onNext(final MerchantModel merchantModel) {
                // A null model is ignored, and bindMerchantList itself ignores an empty data list,
                // so in both cases the block keeps its current visibility.
                if (merchantModel != null) {
                    bindMerchantList(DealMerchantBlock.this, merchantModel.data);
                }
            }
        });
    }

    /**
     * Handles the call button and the three merchant rows; the branch row has its own listener.
     * Every branch reads poi and deal, so a click before the first bind has finished would meet
     * null fields.
     */
    @Override
    public void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c0763545dfaf788f570aca5450b24915", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c0763545dfaf788f570aca5450b24915", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A null view cannot be matched against an id, so it is ignored.
        if (view == null) {
            return;
        }
        final int id = view.getId();
        if (R.id.merchant_call_button == id) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "085440a11f3e1fd88595d47e44058525", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "085440a11f3e1fd88595d47e44058525", new Class[0], Void.TYPE);
                return;
            }
            // The analytics event sends the phone number and the deal id as its last two fields.
            AnalyseUtils.mge(new String[]{"\u56e2\u8d2d\u8be6\u60c5", "\u62e8\u6253\u7535\u8bdd", this.poi.getPhone(), String.valueOf(this.deal.getId())});
            PhoneUtils.callPhone(this.getContext(), this.poi.getPhone());
        } else if (R.id.merchant_info == id || R.id.merchant_name == id || R.id.merchant_address == id) {
            // Only queue status 1 sends the click event, while the icon itself shows for any
            // non-zero status.
            if (this.poi.getQueueStatus() == 1) {
                AnalyseUtils.mge(new String[]{this.getResources().getString(R.string.deal_detail), this.getResources().getString(R.string.click_queue_info_deal_detail), "", String.valueOf(this.poi.getId())});
            }
            // A travel deal always opens the merchant detail with the channel travel, overriding
            // whatever channel the POI carries.
            String s = this.poi.getChannel();
            if (this.isTravelDeal()) {
                s = "travel";
            }
            this.getContext().startActivity(PoiIntentUtils.Detail.buildIntent(this.poi, s));
        }
    }

    /**
     * Opens the branch list screen through an implicit intent action. The extras carry the deal
     * id, the agent and travel flags, the branch count and the same sort pairs used for the
     * merchant query, so both screens agree on order; params may be null when buildSortParams
     * built none.
     */
    public final void openBranchList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4384ac59d48a00252e1d2a98b8e40ed9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4384ac59d48a00252e1d2a98b8e40ed9", new Class[0], Void.TYPE);
            return;
        }
        final Intent intent = new Intent();
        intent.setAction("com.meituan.android.intent.action.TO_BRANCH");
        // Calling this again runs the same branch choice as the fetch and may set sortMode anew,
        // for example if the location has changed since.
        final ArrayList<StringPair> buildSortParams = this.buildSortParams();
        intent.putExtra("dealId", this.deal.getId());
        intent.putExtra("is_travel_supplier", isTravelAgentPoi(this.poi));
        intent.putExtra("is_travel_cate", this.isTravelDeal());
        intent.putExtra("curcityrd_count", this.deal.getCurcityrdCount());
        intent.putParcelableArrayListExtra("params", buildSortParams);
        this.getContext().startActivity(intent);
    }

    /**
     * Turns a list of drawable ids into one drawable: null for an empty list, the resource itself
     * for one id, and a composed bitmap for more. The multi-icon path casts each drawable to
     * BitmapDrawable and sizes every slot from the first icon.
     */
    private Drawable buildQueueIconDrawable(final Resources resources, final int n, final List<Integer> list) {
        if (PatchProxy.isSupport(new Object[]{resources, new Integer(2), list}, this, changeQuickRedirect, false, "2a6d8c1d9889a78792b5e825052ea78b", 4611686018427387904L, new Class[]{Resources.class, Integer.TYPE, List.class}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{resources, new Integer(2), list}, this, changeQuickRedirect, false, "2a6d8c1d9889a78792b5e825052ea78b", new Class[]{Resources.class, Integer.TYPE, List.class}, Drawable.class);
        }
        final int size = list.size();
        if (size == 0) {
            return null;
        }
        if (size == 1) {
            return resources.getDrawable(list.get(0));
        }
        // draw all icons side by side with a gap of 2px
        final Drawable firstDrawable = resources.getDrawable((int) list.get(0));
        // Every icon slot takes the width of the first icon, so icons of other widths will overlap
        // or leave gaps.
        final int intrinsicWidth = firstDrawable.getIntrinsicWidth();
        // Width is size*(w+2)-2, which leaves no gap after the last icon; three icons 20px wide
        // give 3*22-2 = 64px, drawn at offsets 0, 22 and 44.
        final Bitmap bitmap = Bitmap.createBitmap(size * (intrinsicWidth + 2) - 2, firstDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        int offset = 0;
        for (Integer drawableId : list) {
            canvas.drawBitmap(((BitmapDrawable) resources.getDrawable(drawableId)).getBitmap(), (float) offset, 0.0f, null);
            offset += intrinsicWidth + 2;
        }
        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * True only when the deal's category contains 78 or 195 as checked by CategoryAdapter; a null
     * deal gives false, which is why bindDeal sets deal first.
     */
    private boolean isTravelDeal() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3834ca8fb8a8d2ec93540d60870546d", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3834ca8fb8a8d2ec93540d60870546d", new Class[0], Boolean.TYPE)) : (this.deal != null && (CategoryAdapter.containsCategory(this.deal.getCate(), "78") || CategoryAdapter.containsCategory(this.deal.getCate(), "195")));
    }

    /**
     * Checks the comma-separated tags for an exact travelAgent entry, so "hot,travelAgent" matches
     * but "hot, travelAgent" does not, since the space is kept after splitting. A null POI or
     * empty tags give false.
     */
    public static boolean isTravelAgentPoi(final com.sankuai.meituan.model.dao.Poi poi) {
        if (PatchProxy.isSupport(new Object[]{poi}, null, DealMerchantBlock.changeQuickRedirect, true, "e308f084b76f7016575902a7d705f0fd", 4611686018427387904L, new Class[]{com.sankuai.meituan.model.dao.Poi.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{poi}, null, DealMerchantBlock.changeQuickRedirect, true, "e308f084b76f7016575902a7d705f0fd", new Class[]{com.sankuai.meituan.model.dao.Poi.class}, Boolean.TYPE);
        }
        // TextUtils.isEmpty also treats null as empty, so split is never called on null tags.
        if (poi != null && !TextUtils.isEmpty(poi.getTags())) {
            final String[] split = poi.getTags().split(",");
            for (int length = split.length, i = 0; i < length; ++i) {
                if ("travelAgent".equals(split[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the query map for a one-item fetch, always with limit 1 and offset 0. A travel deal
     * also asks only for POIs in the current city, and any sort pairs from buildSortParams are
     * copied in.
     */
    private Map<String, String> buildRequestParams(final boolean b, final int n, final int n2, final boolean b2) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (b ? 1 : 0)), new Integer(0), new Integer(1), new Byte((byte) 1)}, this, changeQuickRedirect, false, "e1787a149e5e670fcbab754b486a3a27", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Map.class)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{new Byte((byte) (b ? 1 : 0)), new Integer(0), new Integer(1), new Byte((byte) 1)}, this, changeQuickRedirect, false, "e1787a149e5e670fcbab754b486a3a27", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Map.class);
        }
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        final ArrayList<StringPair> buildSortParams = this.buildSortParams();
        // Both branches use the same limit and offset; only onlyCurCityPOIs is different for
        // travel deals.
        if (b) {
            hashMap.put("limit", String.valueOf(1));
            hashMap.put("offset", String.valueOf(0));
            hashMap.put("onlyCurCityPOIs", String.valueOf(true));
        }
        else {
            hashMap.put("limit", String.valueOf(1));
            hashMap.put("offset", String.valueOf(0));
        }
        // buildSortParams returns null when the deal's POI list type is 1, in which case only the
        // paging keys are sent.
        if (buildSortParams != null) {
            for (StringPair stringPair : buildSortParams) {
                if ("sort".equals(stringPair.first)) {
                    hashMap.put("sort", stringPair.second);
                }
                if ("mypos".equals(stringPair.first)) {
                    hashMap.put("mypos", stringPair.second);
                }
                // areaId and filter are copied only when non-empty, while sort and mypos are
                // copied as they are; a repeated key overwrites the earlier value in the map.
                if ("areaId".equals(stringPair.first) && !TextUtils.isEmpty(stringPair.second)) {
                    hashMap.put("areaId", stringPair.second);
                }
                if ("filter".equals(stringPair.first) && !TextUtils.isEmpty(stringPair.second)) {
                    hashMap.put("filter", stringPair.second);
                }
            }
        }
        return hashMap;
    }

    /**
     * Chooses the sort for the merchant query and records it in sortMode. An area district comes
     * first (mode 1, rating plus areaId), then distance when the located city matches the selected
     * one (mode 3), and otherwise rating (mode 2). It returns null and leaves sortMode as it was
     * when the deal is null or its POI list type is 1.
     */
    private ArrayList<StringPair> buildSortParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7238d6fa2441cab949315b4925d39d23", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList<StringPair>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7238d6fa2441cab949315b4925d39d23", new Class[0], ArrayList.class);
        }
        ArrayList<StringPair> list = null;
        // A POI list type of 1 skips sorting entirely, and sortMode keeps its earlier value.
        if (this.deal != null && this.deal.getPoiListType() != 1L) {
            list = new ArrayList<StringPair>();
            if (this.areaBundle != null) {
                // Bundle.getLong returns 0 for a missing key and is boxed here, so the null test
                // never fails.
                final Long value = this.areaBundle.getLong("district");
                // A bundle without district reads as 0, which passes this test, so any non-null
                // bundle takes the area branch unless district is negative.
                if (value != null && value >= 0L) {
                    this.sortMode = 1;
                    final StringPair key = new StringPair();
                    key.first = "sort";
                    key.second = "rating";
                    list.add(key);
                    final StringPair key2 = new StringPair();
                    key2.first = "areaId";
                    key2.second = value.toString();
                    list.add(key2);
                    return list;
                }
            }
            final Location location = this.locationProvider.getLocation();
            // Distance sort needs a fix, a known selected city (not -1) and a selected city equal
            // to the located one; browsing another city falls through to the rating sort.
            if (location != null && this.geoLocator.getCityId() != -1L && CollectionUtils2.getLocatedCityId(this.geoLocator) == this.geoLocator.getCityId()) {
                this.sortMode = 3;
                final StringPair key3 = new StringPair();
                key3.first = "sort";
                key3.second = "distance";
                list.add(key3);
                final StringPair key4 = new StringPair();
                key4.first = "mypos";
                // Position is sent as latitude then longitude joined by a comma, for example
                // "12.5,45.25".
                key4.second = location.getLatitude() + "," + location.getLongitude();
                list.add(key4);
                return list;
            }
            // Fallback when there is no usable area or location: plain rating sort, which is what
            // turns on the highest-score badge.
            this.sortMode = 2;
            final StringPair key5 = new StringPair();
            key5.first = "sort";
            key5.second = "rating";
            list.add(key5);
        }
        return list;
    }

    /**
     * A standalone subscriber that forwards each non-null model to bindMerchantList for the block
     * it holds. Unlike the inline subscriber in bindDeal, its onError does nothing, so a failed
     * request leaves the block in its current state.
     */
    public static final class MerchantModelSubscriber extends Subscriber<MerchantModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DealMerchantBlock block;

        public MerchantModelSubscriber(DealMerchantBlock dealMerchantBlock) {
            this.block = dealMerchantBlock;
        }

        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onError(Throwable throwable) {
        }

        @Override
        public final void onNext(MerchantModel merchantModel) {
            // Checks a redirect through the nested class's own static field before falling back to
            // the shared bind.
            if (PatchProxy.isSupport(new Object[]{merchantModel}, this, changeQuickRedirect, false, "9df4e5e5354e19401c5bac0a9f91efd4", 4611686018427387904L, new Class[]{MerchantModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{merchantModel}, this, changeQuickRedirect, false, "9df4e5e5354e19401c5bac0a9f91efd4", new Class[]{MerchantModel.class}, Void.TYPE);
            } else if (merchantModel != null) {
                DealMerchantBlock.bindMerchantList(this.block, merchantModel.data);
            }
        }
    }
}
