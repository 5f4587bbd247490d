/*
 * Renders the destination banner: city name, weather, a gallery link and an optional calendar
 * entry, all inflated once from one layout and bound from the BannerRipper model. createView
 * builds or reuses the container and leaves it hidden. onViewCreated rebinds only when it consumes
 * the model's changed flag, and shows the container when banner or calendar data exists. The click
 * listeners read the current model, record the jump in jumpMonitor when it is set, and send a
 * CityNameAction to BannerPresenter, which opens the URL. onScroll fades the container as the page
 * scrolls.
 */
package com.meituan.android.travel.destinationhomepage.block.banner;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.android.travel.destinationhomepage.action.CityNameAction;
import com.meituan.android.travel.destinationhomepage.data.TravelBannerData;
import com.meituan.android.travel.destinationhomepage.data.TravelCalendarData;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper.JumpInfo;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class BannerView extends BaseRipperView implements BannerBlock.ScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional. When non-null, each click records its target URL here before the jump is sent.
     */
    public JumpInfo jumpMonitor;
    public int listType;
    public int photoType;
    private TextView cityNameView;
    private ImageView weatherIconView;
    private TextView weatherTextView;
    private TextView galleryTextView;
    private LinearLayout calendarLayout;
    private ImageView calendarDateView;
    private TextView calendarTextView;
    private TravelDestinationHomepageBaseFragment.BlockEventListener listener;
    /**
     * True until onItemExposed has been reported once. It is cleared only by a bind that has both
     * banner data and a listener.
     */
    private boolean firstBind;

    /**
     * Static accessors used by the anonymous click listeners. The three presenter variants all
     * return the same getPresenter() result.
     */
    public static JumpInfo access$getJumpMonitor(BannerView bannerView) {
        return bannerView.jumpMonitor;
    }

    public static BasePresenter access$getJumpPresenter(BannerView bannerView) {
        return bannerView.getPresenter();
    }

    public static BasePresenter access$getTitlePresenter(BannerView bannerView) {
        return bannerView.getPresenter();
    }

    public static TravelDestinationHomepageBaseFragment.BlockEventListener access$getListener(BannerView bannerView) {
        return bannerView.listener;
    }

    public static BasePresenter access$getPhotoPresenter(BannerView bannerView) {
        return bannerView.getPresenter();
    }

    /**
     * Each call builds a fresh BannerRipper around an empty BannerModel, so banner and calendar
     * data start null and dataLoaded starts false.
     */
    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50265936eaf9a4dccbaac856840ba07f", 4611686018427387904L, new Class[0], BannerRipper.class)) {
            return (BannerRipper) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50265936eaf9a4dccbaac856840ba07f", new Class[0], BannerRipper.class);
        }
        return new BannerRipper(new BannerModel());
    }

    /**
     * The listener may be null, and every use of it in this class checks for that first.
     */
    public BannerView(Context context, TravelDestinationHomepageBaseFragment.BlockEventListener blockEventListener) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, blockEventListener}, this, changeQuickRedirect, false, "17a2bf2aa363475739d4df83aae9d3b2", 6917529027641081856L, new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, blockEventListener}, this, changeQuickRedirect, false, "17a2bf2aa363475739d4df83aae9d3b2", new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE);
            return;
        }
        this.firstBind = true;
        this.listType = 0;
        this.photoType = 2;
        this.listener = blockEventListener;
    }

    /**
     * The layout is inflated and wired only while container is null, so later calls return the
     * same views with the same listeners attached.
     */
    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "61e1db8759052bd898b1f9bed6bb374d", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "61e1db8759052bd898b1f9bed6bb374d", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        if (this.container == null) {
            // attachToRoot is false, so the inflated view is returned to the caller rather than
            // added to viewGroup here.
            this.container = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__destination_weather_block, viewGroup, false);
            this.cityNameView = (TextView) this.container.findViewById(R.id.city_name);
            this.weatherIconView = (ImageView) this.container.findViewById(R.id.city_weather_icon);
            this.weatherTextView = (TextView) this.container.findViewById(R.id.city_weather_text);
            this.galleryTextView = (TextView) this.container.findViewById(R.id.gallery_text);
            this.calendarLayout = (LinearLayout) this.container.findViewById(R.id.travel_calendar);
            this.calendarDateView = (ImageView) this.container.findViewById(R.id.travel_calendar_date);
            this.calendarTextView = (TextView) this.container.findViewById(R.id.travel_calendar_text);
            // Reads the jump URL from the current calendar data and records it in the monitor. It
            // then routes the URL to the presenter, and tags and logs a click on the travel
            // statistics channel.
            this.calendarLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "42251618815c5c19a5ff28fddf92909c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "42251618815c5c19a5ff28fddf92909c", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    String str = ((BannerRipper) BannerView.this.getModel()).getValue().calendarState.calendarData.jumpUrl;
                    if (BannerView.access$getJumpMonitor(BannerView.this) != null) {
                        JumpMonitorHelper.setClickJumpMonitor(BannerView.access$getJumpMonitor(BannerView.this), str);
                    }
                    ((BannerPresenter) BannerView.access$getJumpPresenter(BannerView.this)).onEvent(new CityNameAction(str));
                    // The same bid is attached twice: as a tag nested under the cid key, and on
                    // the click event written below.
                    Map hashMap = new HashMap();
                    hashMap.put("bid", "b_bdrd6xqb");
                    Map hashMap2 = new HashMap();
                    hashMap2.put("channelhomepage_travel_zby", hashMap);
                    Statistics.getChannel("travel").updateTag("travel", hashMap2);
                    EventInfo eventInfo = new EventInfo();
                    eventInfo.val_bid = "b_bdrd6xqb";
                    eventInfo.val_cid = "channelhomepage_travel_zby";
                    eventInfo.nm = EventName.CLICK;
                    Statistics.getChannel("travel").writeEvent(eventInfo);
                }
            });
            // Does nothing until banner data exists. Otherwise it jumps to the destination-list
            // URI and also reports that URI to the listener as a click at position 0.
            this.cityNameView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0effee7d811153a59e39ceb93e4d0535", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0effee7d811153a59e39ceb93e4d0535", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    TravelBannerData travelBannerData = ((BannerRipper) BannerView.this.getModel()).getValue().bannerState.bannerData;
                    if (travelBannerData != null) {
                        String uri = travelBannerData.getDestListInfo().getUri();
                        if (BannerView.access$getJumpMonitor(BannerView.this) != null) {
                            JumpMonitorHelper.setClickJumpMonitor(BannerView.access$getJumpMonitor(BannerView.this), uri);
                        }
                        ((BannerPresenter) BannerView.access$getTitlePresenter(BannerView.this)).onEvent(new CityNameAction(uri));
                        if (BannerView.access$getListener(BannerView.this) != null) {
                            BannerView.access$getListener(BannerView.this).onItemClick(uri, 0);
                        }
                    }
                }
            });
            // photoInfo may be null. In that case str stays null and the monitor is still given
            // null. No jump is sent, but the listener still receives onItemClick(null, 2).
            this.galleryTextView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    String str = null;
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b637d342292969d0d48bcc8f5a6102e0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b637d342292969d0d48bcc8f5a6102e0", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    TravelBannerData travelBannerData = ((BannerRipper) BannerView.this.getModel()).getValue().bannerState.bannerData;
                    if (travelBannerData != null) {
                        TravelBannerData.PhotoInfoData photoInfo = travelBannerData.getPhotoInfo();
                        if (photoInfo != null) {
                            str = photoInfo.getUri();
                        }
                        if (BannerView.access$getJumpMonitor(BannerView.this) != null) {
                            JumpMonitorHelper.setClickJumpMonitor(BannerView.access$getJumpMonitor(BannerView.this), str);
                        }
                        if (photoInfo != null) {
                            ((BannerPresenter) BannerView.access$getPhotoPresenter(BannerView.this)).onEvent(new CityNameAction(str));
                        }
                        if (BannerView.access$getListener(BannerView.this) != null) {
                            BannerView.access$getListener(BannerView.this).onItemClick(photoInfo, 2);
                        }
                    }
                }
            });
        }
        // Hidden on every call; onViewCreated shows it once the model reports a change and holds
        // data.
        this.container.setVisibility(View.GONE);
        View view = this.container;
        return view;
    }

    /**
     * Binding happens only when consumeChanged reports a pending change, so an unchanged model
     * leaves every view as it was. super.onViewCreated runs after binding unless the calendar
     * branch returns early.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "b015f6dbd74ee3416724a61a6aaf5dd2", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "b015f6dbd74ee3416724a61a6aaf5dd2", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        if (((BannerRipper) getModel()).consumeChanged()) {
            // Here isCacheable means banner or calendar data exists. With neither, the container
            // is set GONE.
            if (isCacheable()) {
                this.container.setVisibility(View.VISIBLE);
                BannerModel bannerModel = ((BannerRipper) getModel()).getValue();
                if (hasBannerData(bannerModel)) {
                    TravelBannerData travelBannerData = bannerModel.bannerState.bannerData;
                    this.cityNameView.setText(travelBannerData.getCityName());
                    // Weather is optional. Without it, the icon and text keep whatever they showed
                    // before.
                    if (travelBannerData.getWeather() != null) {
                        CollectionUtils2.loadImage(getContext2(), travelBannerData.getWeather().headerIcon, this.weatherIconView);
                        this.weatherTextView.setText(travelBannerData.getWeather().text);
                    }
                    // The gallery text needs both photo info and dataLoaded. INVISIBLE, unlike
                    // GONE, keeps the text's space in the layout.
                    if (travelBannerData.getPhotoInfo() == null || !bannerModel.bannerState.dataLoaded) {
                        this.galleryTextView.setVisibility(View.INVISIBLE);
                    } else {
                        this.galleryTextView.setText(travelBannerData.getPhotoInfo().getText());
                        this.galleryTextView.setVisibility(View.VISIBLE);
                    }
                    // onItemExposed needs both banner data and a listener. If either is missing,
                    // firstBind stays true so a later bind can still report.
                    if (this.listener != null && this.firstBind) {
                        this.listener.onItemExposed(travelBannerData, 0);
                        this.firstBind = false;
                    }
                }
                // Calendar binding does not depend on banner data, so a calendar-only model still
                // shows the container with just this entry.
                if (hasCalendarData(bannerModel)) {
                    TravelCalendarData travelCalendarData = bannerModel.calendarState.calendarData;
                    // An empty title leaves the calendar layout as it was and returns at once.
                    // This also skips super.onViewCreated for this call.
                    if (TextUtils.isEmpty(travelCalendarData.title)) {
                        return;
                    }
                    this.calendarLayout.setVisibility(View.VISIBLE);
                    // Picasso fetches the icon asynchronously and sets it on calendarDateView when
                    // it arrives.
                    Picasso.with(getContext2()).load(travelCalendarData.icon).into(this.calendarDateView);
                    this.calendarTextView.setText(travelCalendarData.title);
                    // The view event is written on every rebind that shows the calendar, not only
                    // the first.
                    EventInfo eventInfo = new EventInfo();
                    eventInfo.val_cid = "channelhomepage_travel_zby";
                    eventInfo.val_bid = "b_12wsqo9h";
                    eventInfo.nm = EventName.MODEL_VIEW;
                    Statistics.getChannel("travel").writeEvent(eventInfo);
                }
            } else {
                this.container.setVisibility(View.GONE);
            }
        }
        super.onViewCreated(view, bundle, viewGroup);
    }

    /**
     * bannerState is a public field that can be reassigned, so both it and bannerData are checked.
     */
    private boolean hasBannerData(BannerModel bannerModel) {
        return (bannerModel.bannerState == null || bannerModel.bannerState.bannerData == null) ? false : true;
    }

    private boolean hasCalendarData(BannerModel bannerModel) {
        if (PatchProxy.isSupport(new Object[]{bannerModel}, this, changeQuickRedirect, false, "3d44954289b434a826830fc8d584d30a", 4611686018427387904L, new Class[]{BannerModel.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bannerModel}, this, changeQuickRedirect, false, "3d44954289b434a826830fc8d584d30a", new Class[]{BannerModel.class}, Boolean.TYPE)).booleanValue();
        }
        return (bannerModel.calendarState == null || bannerModel.calendarState.calendarData == null) ? false : true;
    }

    /**
     * True when banner or calendar data is present. onViewCreated uses this to choose between
     * showing and hiding the container.
     */
    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06c13645ebf9d100c502a914d708750a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06c13645ebf9d100c502a914d708750a", new Class[0], Boolean.TYPE)).booleanValue();
        }
        BannerModel bannerModel = ((BannerRipper) getModel()).getValue();
        return hasBannerData(bannerModel) || hasCalendarData(bannerModel);
    }

    // Fades the block out as the list scrolls (offset 0..20).
    @Override
    public final void onScroll(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "4a87334da7deafb94e88e667cbcd6ab8", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "4a87334da7deafb94e88e667cbcd6ab8", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // Alpha falls linearly with the offset: 0 gives 1.0, 10 gives 0.5 and 20 gives 0.0. The
        // value is not clamped, so it stays within 0..1 only while the offset stays in that range.
        float f2 = 1.0f - (f / 20.0f);
        // container is null until createView runs, so scroll callbacks before then have no effect.
        if (this.container != null) {
            this.container.setAlpha(f2);
        }
    }
}
