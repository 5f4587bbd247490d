/*
 * A fragment that shows a destination's hot scenic spots and sends taps to spot detail pages or to
 * a full ticket list. onCreate reads the fragment arguments: it turns a JSON list of TravelPoi
 * into ShowPoi entries, reads the destination Place, and creates a tracker keyed by the city.
 * onCreateView then builds one of two layouts. With four or more spots, the first four become
 * sized image cards made through the inner HotScenicAdapter; with fewer, each spot becomes a
 * single-column PoiListAdapter row. Taps on cards or rows go to openPoi, which logs the tap and
 * opens the detail page. Every method first asks PatchProxy whether to run a replacement through
 * accessDispatch instead of its own body.
 */
package com.meituan.android.travel.destination;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageLoadHelper;
import com.meituan.android.singleton.PicassoProvider;
import com.meituan.android.travel.R;
import com.meituan.android.base.GsonProvider2;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.trip.list.poilist.PoiListAdapter;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.utils.DestinationTracker;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.meituan.aspect.AspectHelper2;
import com.sankuai.meituan.model.datarequest.Query;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HotScenicV2Fragment extends BaseFragment {
    /**
     * Passed to PatchProxy.isSupport in each method of this class. When that call returns true,
     * the method's own body is skipped and PatchProxy.accessDispatch handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled in onCreate in argument order, so a list index here is also the click position passed
     * to openPoi and the number used in tracker events.
     */
    private List<ShowPoi> showPois;
    /**
     * Comes from the "to_place" argument; its cityId names the tracker, feeds PoiListAdapter and
     * is passed on by the "more" button.
     */
    private Place place;
    private DestinationTracker tracker;
    private Picasso picasso;

    public HotScenicV2Fragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e39985901b47bc5fd13222b70ef00a80", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e39985901b47bc5fd13222b70ef00a80", new Class[0], Void.TYPE);
        } else {
            // The shared Picasso instance is fetched once at construction and reused for every
            // card image load and cancel.
            this.picasso = PicassoProvider.getInstance();
        }
    }

    /**
     * Static accessor that the anonymous "more" click listener uses to reach the private tracker.
     */
    public static DestinationTracker getTracker(HotScenicV2Fragment fragment) {
        return fragment.tracker;
    }

    public static Place getPlace(HotScenicV2Fragment fragment) {
        return fragment.place;
    }

    /**
     * Relies on onCreate having set showPois and place from the arguments; both are read here
     * without a null check.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d982ab6977141f2780f9d163bf631b41", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d982ab6977141f2780f9d163bf631b41", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            View view = inflater.inflate(R.layout.trip_travel__fragment_hot_scenic_spot_v2, container, false);
            GridLayout gridLayout = (GridLayout) view.findViewById(R.id.gridview);
            // Four or more spots give the card layout, which shows only the first four; any
            // smaller count falls to the list layout below.
            if (this.showPois.size() >= 4) {
                // subList is a view of the first four entries, so index i in the adapter is the
                // same as index i in showPois.
                HotScenicAdapter adapter = new HotScenicAdapter(getActivity(), this.showPois.subList(0, 4));
                for (int i = 0; i < 4; i++) {
                    View item;
                    // The adapter has its own redirect field; if PatchProxy takes over, the cell
                    // view comes from accessDispatch and the local sizing below is skipped.
                    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, adapter, HotScenicAdapter.changeQuickRedirect, false, "ca9c0560071975cce8ec9c409fdee1ce", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                        item = (View) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, adapter, HotScenicAdapter.changeQuickRedirect, false, "ca9c0560071975cce8ec9c409fdee1ce", new Class[]{Integer.TYPE}, View.class);
                    } else {
                        // Two cells per row, image height at 60% of the cell width
                        int itemWidth = (BaseConfig.width - 64 - 8) / 2;
                        // For example, a BaseConfig.width of 1080 gives (1080 - 72) / 2 = 504 for
                        // the width, and 504 * 0.6 = 302.4, which truncates to 302 for the height.
                        int itemHeight = (int) (itemWidth * 0.6F);
                        // The item is inflated with no parent, so it has no layout params until
                        // the GridLayout.LayoutParams below are set on it.
                        item = adapter.inflater.inflate(R.layout.trip_travel__gridview_item_scenic_v2, null);
                        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                        params.width = itemWidth;
                        params.height = itemHeight;
                        params.leftMargin = BaseConfig.dp2px(8);
                        params.topMargin = BaseConfig.dp2px(8);
                        item.setLayoutParams(params);
                        ImageView imageView = (ImageView) item.findViewById(R.id.image);
                        TextView priceView = (TextView) item.findViewById(R.id.price);
                        TextView nameView = (TextView) item.findViewById(R.id.name);
                        TextView levelView = (TextView) item.findViewById(R.id.scenic_level);
                        String name = adapter.pois.get(i).name;
                        // Names longer than seven characters are cut. A ten-character name keeps
                        // its first seven characters and gains "...", while a name of seven or
                        // fewer is shown unchanged.
                        if (!TextUtils.isEmpty(name) && name.length() > 7) {
                            name = name.substring(0, 7) + "...";
                        }
                        nameView.setText(name);
                        // The string resource is used as a format pattern and filled with the
                        // spot's lowestPrice.
                        priceView.setText(String.format(getResources().getString(R.string.trip_travel__hot_scenic_price), adapter.pois.get(i).lowestPrice));
                        levelView.setText(adapter.pois.get(i).scenicLevel);
                        // The image URL is sized to the computed cell dimensions, and the default
                        // topic drawable serves as the placeholder.
                        if (!TextUtils.isEmpty(adapter.pois.get(i).imageUrl)) {
                            String url = ImageLoadHelper.buildImageUrl(adapter.pois.get(i).imageUrl, TravelUtils.getImageSizeSpec(item.getContext(), itemWidth, itemHeight));
                            ImageLoadHelper.loadImage(item.getContext(), this.picasso, url, R.drawable.trip_travel__index_topic_default, imageView, itemWidth, itemHeight, true);
                        } else {
                            // With no image URL, any pending Picasso request for this ImageView is
                            // cancelled so a late result cannot replace the default drawable.
                            this.picasso.cancelRequest(imageView);
                            imageView.setImageResource(R.drawable.trip_travel__index_topic_default);
                        }
                    }
                    item.setClickable(true);
                    // The loop index is copied into a final local so each listener opens its own
                    // spot.
                    final int position = i;
                    item.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cad5b9c67c8e3f6479ecc9e65304b844", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cad5b9c67c8e3f6479ecc9e65304b844", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            HotScenicV2Fragment.this.openPoi(position);
                        }
                    });
                    gridLayout.addView(item);
                }
                // Exactly four spots hides "more", because all of them are already shown; more
                // than four shows it.
                if (this.showPois.size() == 4) {
                    view.findViewById(R.id.more).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.more).setVisibility(View.VISIBLE);
                }
            } else {
                // The list rows get zero top and bottom padding, while the left and right padding
                // are kept.
                gridLayout.setPadding(gridLayout.getPaddingLeft(), 0, gridLayout.getPaddingRight(), 0);
                // Unlike the card branch, this adapter receives the whole list, so every spot gets
                // a row.
                PoiListAdapter adapter2 = new PoiListAdapter(view.getContext(), this.showPois, this.place.cityId);
                for (int i2 = 0; i2 < this.showPois.size(); i2++) {
                    // A null convertView and a null parent make the adapter build a fresh row for
                    // each index.
                    View item2 = adapter2.getView(i2, null, null);
                    item2.setClickable(true);
                    int position2 = i2;
                    item2.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a608e9e96af18f520743abd2b03a4be7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a608e9e96af18f520743abd2b03a4be7", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            HotScenicV2Fragment.this.openPoi(position2);
                        }
                    });
                    // A single column stacks the rows vertically.
                    gridLayout.setColumnCount(1);
                    gridLayout.addView(item2);
                }
                // With fewer than four spots every spot is already listed, so "more" is hidden.
                view.findViewById(R.id.more).setVisibility(View.GONE);
            }
            // The listener is attached in both branches, but "more" can only be tapped when the
            // card branch left it visible.
            view.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f4d1b83a578ea586b1e6efe2f44c0f0f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f4d1b83a578ea586b1e6efe2f44c0f0f", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Sends an AnalyseUtils.mge event built from two string resources before
                    // recording "hotpoimore" on the tracker.
                    AnalyseUtils.mge(new String[]{HotScenicV2Fragment.this.getString(R.string.trip_travel__dest_cid_dest), HotScenicV2Fragment.this.getString(R.string.trip_travel__dest_act_all_hot_scenic_spot)});
                    HotScenicV2Fragment.getTracker(HotScenicV2Fragment.this).track("hotpoimore");
                    // Opens the ticket list for the same city. It uses a fixed category id and
                    // sorts by scenic level, with sorting left enabled.
                    TravelNavigator.Builder builder = new TravelNavigator.Builder();
                    builder.activity = HotScenicV2Fragment.this.getActivity();
                    builder.setCategoryId(162L);
                    builder.title = "景点门票";
                    builder.channel = "travel";
                    builder.setCityId(HotScenicV2Fragment.getPlace(HotScenicV2Fragment.this).cityId);
                    builder.cityName = HotScenicV2Fragment.getPlace(HotScenicV2Fragment.this).cityName;
                    builder.place = HotScenicV2Fragment.getPlace(HotScenicV2Fragment.this);
                    builder.sort = Query.Sort.sceniclevel.name();
                    builder.sortEnabled = true;
                    TravelNavigator.launch(builder);
                }
            });
            return view;
        }
    }

    /**
     * Handles a tap on a card or row. The position indexes showPois, and it gives both the tracker
     * event number and the spot opened.
     */
    public final void openPoi(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "3e53b06c9819be57e984730e53f01e8e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "3e53b06c9819be57e984730e53f01e8e", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (position >= 0) {
            AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__dest_cid_dest), getString(R.string.trip_travel__dest_act_hot_scenic_spot)});
            // The event number is one-based. Position 0 records "hotpoi1", and position 3 records
            // "hotpoi4".
            this.tracker.track(String.format("hotpoi%d", new Object[]{Integer.valueOf(position + 1)}));
            ShowPoi poi = (ShowPoi) this.showPois.get(position);
            // The detail page is opened with the id and stid of the spot's underlying TravelPoi.
            TravelNavigator.openPoiDetail(getContext(), poi.travelPoi.getId(), poi.travelPoi.getStid());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c92f0bb1c93953ee2748889b04b57aac", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c92f0bb1c93953ee2748889b04b57aac", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The superclass onCreate runs before the arguments are read, as the Fragment lifecycle
        // requires.
        super.onCreate(savedInstanceState);
        // Without arguments, showPois, place and tracker all stay null, which onCreateView and
        // openPoi then depend on.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // An anonymous TypeToken subclass keeps the generic List<TravelPoi> type, so Gson
            // builds TravelPoi elements.
            List<TravelPoi> pois = (List) GsonProvider2.getGson().fromJson(bundle.getString("showPoi"), new TypeToken<List<TravelPoi>>() {
            }.getType());
            this.showPois = new ArrayList();
            for (TravelPoi travelPoi : pois) {
                // Each TravelPoi is wrapped in a ShowPoi with a null second argument, and input
                // order is preserved.
                ShowPoi showPoi = TravelUtils.buildShowPoi(travelPoi, null);
                this.showPois.add(showPoi);
            }
            this.place = (Place) bundle.getSerializable("to_place");
            // The tracker name joins "newdestination" with the city id; for example, cityId 10
            // gives "newdestination10".
            this.tracker = DestinationTracker.create(String.format("%s%d", new Object[]{"newdestination", Long.valueOf(this.place.cityId)}));
        }
    }

    /**
     * Holds the four spots shown as cards and the inflater used to build them; onCreateView reads
     * both fields directly.
     */
    private class HotScenicAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Describes the getSystemService call that the constructor routes through
         * getSystemService_aroundBody1$advice; it is set once in the static initializer.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        List<ShowPoi> pois;
        LayoutInflater inflater;

        static {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b102806764636b1d27d75c2ab317d5e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b102806764636b1d27d75c2ab317d5e0", new Class[0], Void.TYPE);
            } else {
                // Fills ajc$tjp_0 before any constructor can build a join point from it.
                ajc$preClinit();
            }
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("HotScenicV2Fragment.java", HotScenicAdapter.class);
            // The signature describes Context.getSystemService(String), which returns Object.
            ajc$tjp_0 = factory.makeSJP("method-call",
                    factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String",
                    "arg0", "", "java.lang.Object"), 163);
        }

        // Connectivity and wifi services are taken from the application context
        private static final Object getSystemService_aroundBody1$advice(HotScenicAdapter adapter, Context context, String name,
                JoinPoint joinPoint, AspectHelper2 aspect, ProceedingJoinPoint proceedingJoinPoint) {
            Object service;
            // Calls whose target is an Application, or that have no join point, skip the
            // service-name check and go straight to the plain call below.
            if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
                Object[] args = proceedingJoinPoint.getArgs();
                if (args != null && args.length > 0 && args[0] instanceof String) {
                    String serviceName = (String) args[0];
                    // Only "connectivity" and "wifi" take this path, so the "layout_inflater"
                    // lookup from the constructor always reaches the plain call.
                    if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                        service = null;
                        try {
                            Context target = (Context) proceedingJoinPoint.getTarget();
                            if (target != null && target.getApplicationContext() != null) {
                                return target.getApplicationContext().getSystemService(serviceName);
                            }
                        } catch (Exception e) {
                            // If the application-context lookup throws, the result is null. If the
                            // application context is null, control falls through to the plain
                            // lookup.
                            return service;
                        }
                    }
                }
            }
            service = null;
            try {
                // Falls back to a direct context.getSystemService(name) through
                // getSystemService_aroundBody0.
                service = getSystemService_aroundBody0(adapter, context, name, proceedingJoinPoint);
            } catch (Throwable e) {}
            return service;
        }

        /**
         * The constructor stores the spots, then gets a LayoutInflater by routing
         * context.getSystemService("layout_inflater") through the advice method above.
         */
        public HotScenicAdapter(Context context, List<ShowPoi> pois) {
            if (PatchProxy.isSupport(new Object[]{HotScenicV2Fragment.this, context, pois}, this, changeQuickRedirect, false, "110bdfb6ec31306475b883e1951caf57", 6917529027641081856L, new Class[]{HotScenicV2Fragment.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{HotScenicV2Fragment.this, context, pois}, this, changeQuickRedirect, false, "110bdfb6ec31306475b883e1951caf57", new Class[]{HotScenicV2Fragment.class, Context.class, List.class}, Void.TYPE);
            } else {
                this.pois = pois;
                // The join point carries this adapter, the context as target and the service name
                // as its only argument. The advice reads these to choose its path.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, context, "layout_inflater");
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService_aroundBody1$advice(this, context,
                        "layout_inflater", joinPoint, AspectHelper2.aspectOf(), (ProceedingJoinPoint) joinPoint);
                // The inflater is passed to Transformer.collectInflater under this adapter's class
                // name before it is kept for inflating cards.
                Transformer.collectInflater("com.meituan.android.travel.destination.HotScenicV2Fragment$HotScenicAdapter", layoutInflater);
                this.inflater = layoutInflater;
            }
        }

        /**
         * The plain service lookup that the advice method ends in when it does not use the
         * application context.
         */
        private static final Object getSystemService_aroundBody0(HotScenicAdapter adapter, Context context, String name, JoinPoint joinPoint) {
            return context.getSystemService(name);
        }
    }
}
