/*
 * Manages a floating widget over the trip list that shows either an ad image or, by default, a
 * "seen" entry icon. The constructor wraps the given FrameLayout in a FloatingViewAnimator, shows
 * the icon at once, then subscribes to three dispatcher streams. "poi_float_ad" swaps in an ad or
 * restores the icon, "is_poi_float_show" shows or hides the top view, and "list_pageConfig" keeps
 * cityId up to date for the icon's navigation. FloatAdClickListener reads host from this block
 * when the ad is tapped, and the icon's listener reads host, context and cityId at click time.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.hplus.ripper2.service.IntentRouterService;
import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.travel.R;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.seen.FloatingViewAnimator;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.ad.AdTracker;
import com.meituan.android.travel.widgets.ad.FloatAdVisitTracker;
import com.meituan.android.travel.widgets.ad.bean.AdImageConfig;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class TripListFloatAdBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the query's time field by the "list_pageConfig" stream. It stays zero until a
     * non-null query arrives and is read when the seen icon is tapped.
     */
    long cityId;
    Context context;
    /**
     * Source of the dispatcher streams and of the data hub whose "intent" service performs
     * navigation.
     */
    TendonListHub host;
    /**
     * Created lazily by showSeenIcon and reused on every later call.
     */
    private ImageView seenIcon;
    public FloatingViewAnimator seenWidget;

    public TripListFloatAdBlock(TendonListHub tendonListHub, Context context, FrameLayout frameLayout) {
        if (PatchProxy.isSupport(new Object[]{tendonListHub, context, frameLayout}, this, changeQuickRedirect, false, "00e2453ceeca4459124222895bcf3c2c", 6917529027641081856L, new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tendonListHub, context, frameLayout}, this, changeQuickRedirect, false, "00e2453ceeca4459124222895bcf3c2c", new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE);
        } else if (context != null && tendonListHub != null && frameLayout != null) {
            // context must be set before showSeenIcon runs, because that method uses it to build
            // the icon.
            this.context = context;
            this.host = tendonListHub;
            if (PatchProxy.isSupport(new Object[]{frameLayout}, this, changeQuickRedirect, false, "a2e0e49ee3a7b6ad8eda75f9059bb2fc", 4611686018427387904L, new Class[]{FrameLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{frameLayout}, this, changeQuickRedirect, false, "a2e0e49ee3a7b6ad8eda75f9059bb2fc", new Class[]{FrameLayout.class}, Void.TYPE);
            } else {
                this.seenWidget = new FloatingViewAnimator(frameLayout);
                // The icon is shown immediately, before any ad data can arrive, so the widget has
                // content from the start.
                showSeenIcon();
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c99ccdd381e1c2443ce06e77742f36d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c99ccdd381e1c2443ce06e77742f36d6", new Class[0], Void.TYPE);
            } else if (this.host != null && this.host.getDispatcher() != null) {
                this.host.getDispatcher().getObservable("poi_float_ad", List.class).subscribe(new Action1<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(Object obj) {
                        List list = (List) obj;
                        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "03e912341b806d0c5c49189ed642bc73", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "03e912341b806d0c5c49189ed642bc73", new Class[]{List.class}, Void.TYPE);
                        } else if (!TravelCompatUtils.isCollectionEmpty(list)) {
                            final TripListFloatAdBlock tripListFloatAdBlock = TripListFloatAdBlock.this;
                            if (PatchProxy.isSupport(new Object[]{list}, tripListFloatAdBlock, TripListFloatAdBlock.changeQuickRedirect, false, "50161461e508bbb4bd49c1969f98e64c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{list}, tripListFloatAdBlock, TripListFloatAdBlock.changeQuickRedirect, false, "50161461e508bbb4bd49c1969f98e64c", new Class[]{List.class}, Void.TYPE);
                                return;
                            }
                            // selectByLevel chooses one config from the list. A null result leaves
                            // the widget showing whatever it had.
                            FloatAdConfig selectByLevel = FloatAdVisitTracker.selectByLevel(list);
                            if (selectByLevel != null) {
                                FloatAdVisitTracker create = FloatAdVisitTracker.create(tripListFloatAdBlock.context, selectByLevel);
                                // When no tracker is created or it reports the ad as not
                                // displayable, the widget also keeps its current content.
                                if (create != null && create.isDisplayable()) {
                                    String boothResourceId = selectByLevel.getBoothResourceId();
                                    // Only the first image config of the selected ad supplies the
                                    // picture.
                                    AdImageConfig adImageConfig = selectByLevel.getImageConfig().get(0);
                                    ImageView imageView = new ImageView(tripListFloatAdBlock.context);
                                    CollectionUtils2.loadImage(tripListFloatAdBlock.context, adImageConfig.getImageUrl(), imageView);
                                    // The listener receives the whole list and the tracker so the
                                    // click is counted and reported against the same data used for
                                    // the view.
                                    imageView.setOnClickListener(new FloatAdClickListener(tripListFloatAdBlock, selectByLevel, create, list, boothResourceId));
                                    tripListFloatAdBlock.seenWidget.setTopView(imageView);
                                    // The ad uses a 96 by 96 size with scaleOffset 60 and no right
                                    // margin, against 42 by 42, offset 0 and margin 21 for the
                                    // seen icon.
                                    tripListFloatAdBlock.seenWidget.setSize(96, 96);
                                    tripListFloatAdBlock.seenWidget.scaleOffset = 60;
                                    tripListFloatAdBlock.seenWidget.rightMargin = 0;
                                    tripListFloatAdBlock.seenWidget.show();
                                    // Browse and view tracking happen only on the branch that
                                    // actually shows the ad.
                                    create.recordBrowse();
                                    TravelReport.reportSidebarView(list);
                                    AdTracker.logEvent(boothResourceId);
                                }
                            }
                        } else {
                            // No float ad: fall back to the "seen" entry icon
                            TripListFloatAdBlock.this.showSeenIcon();
                        }
                    }
                });
                this.host.getDispatcher().getObservable("is_poi_float_show", Boolean.class).subscribe(new Action1<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(Object obj) {
                        Boolean bool = (Boolean) obj;
                        if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "62699f831866f0dda5ce0f1bac574408", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "62699f831866f0dda5ce0f1bac574408", new Class[]{Boolean.class}, Void.TYPE);
                        } else if (bool == null || !bool.booleanValue()) {
                            TripListFloatAdBlock.this.seenWidget.hideTopView();
                        } else {
                            TripListFloatAdBlock.this.seenWidget.show();
                        }
                    }
                });
                this.host.getDispatcher().getObservable("list_pageConfig", TripListQuery.class).subscribe(new Action1<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(Object obj) {
                        TripListQuery tripListQuery = (TripListQuery) obj;
                        if (PatchProxy.isSupport(new Object[]{tripListQuery}, this, changeQuickRedirect, false, "0f37b7cf1b3c978cd7e2dde5f79246b5", 4611686018427387904L, new Class[]{TripListQuery.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{tripListQuery}, this, changeQuickRedirect, false, "0f37b7cf1b3c978cd7e2dde5f79246b5", new Class[]{TripListQuery.class}, Void.TYPE);
                        } else if (tripListQuery != null) {
                            // Uses the same time-to-cityId mapping as the adapter applies to its
                            // POI cell block.
                            TripListFloatAdBlock.this.cityId = tripListQuery.time;
                        }
                    }
                });
            }
        }
    }

    /**
     * Requires seenWidget and context, which the constructor sets before its first call. Each call
     * resets the widget to the icon's size and margins and shows it.
     */
    void showSeenIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50b657fadcdc050fae9701e60ee0d6de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50b657fadcdc050fae9701e60ee0d6de", new Class[0], Void.TYPE);
            return;
        }
        if (this.seenIcon == null) {
            this.seenIcon = new ImageView(this.context);
            this.seenIcon.setImageResource(R.drawable.trip_travel__seen_blue_icon_selector);
            this.seenIcon.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "37d94969d1af1d4b4ca609400a3e55e8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "37d94969d1af1d4b4ca609400a3e55e8", new Class[]{View.class}, Void.TYPE);
                    } else if (TripListFloatAdBlock.this.host != null && TripListFloatAdBlock.this.host.getDataHub() != null) {
                        // When no city has been received yet, ensureCity is called on the context
                        // first. The value passed below is whatever cityId holds at that moment.
                        if (TripListFloatAdBlock.this.cityId == 0) {
                            CollectionUtils2.ensureCity(TripListFloatAdBlock.this.context);
                        }
                        UriUtils.Builder builder = new UriUtils.Builder("travel/seen");
                        builder.appendParam("ste", "_bviewedpoilist");
                        // key_city_id carries cityId as a long, while ste is a fixed value.
                        builder.appendParam("key_city_id", TripListFloatAdBlock.this.cityId);
                        TripListFloatAdBlock.this.host.getDataHub().getService("intent", IntentRouterService.class).handle(builder.toIntent());
                    }
                }
            });
        }
        // Size, offset and margin are set again on every call because showing an ad changes all
        // three.
        this.seenWidget.setTopView(this.seenIcon);
        this.seenWidget.setSize(42, 42);
        this.seenWidget.scaleOffset = 0;
        this.seenWidget.rightMargin = 21;
        this.seenWidget.show();
    }
}
