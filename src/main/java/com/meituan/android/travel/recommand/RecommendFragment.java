/*
 * Shows a recommendation panel built from one network response: a destination card, train and air
 * ticket links, and lists of hotel and sight pois. newInstance packs the order parameters and an
 * origin code into the arguments. onCreate reads them back and adds the current latitude and
 * longitude, then onActivityCreated starts loader 0, whose onCreateLoader turns those parameters
 * into a request. onLoadFinished shows or hides the whole panel and passes the response to
 * processViews, which fills each section and stores URLs or city data in view tags that onClick
 * later reads. Each method first asks PatchProxy whether a redirect is registered; if one is, the
 * call goes to accessDispatch and the method's own body is skipped.
 */
package com.meituan.android.travel.recommand;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.EntranceConfig;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.sankuai.model.Request;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own loader callback and as the click listener for the five fixed panel buttons; poi
 * rows instead use the two listeners created in the constructor.
 */
public class RecommendFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<RecommendResponse>, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Picasso picasso;
    /**
     * Analytics code sent first in every click event; onCreate picks it from the origin argument.
     */
    private String originCid;
    /**
     * Location source, read once in onCreate to add coordinates to inputParam.
     */
    private LocationProvider locator;
    /**
     * Request parameters taken from the arguments. onCreate writes coordinates into it before the
     * loader reads it, and every click handler reads its orderId, so it must be non-null once
     * onCreate has run.
     */
    private CrossRecommendParams inputParam;
    /**
     * Set only when the parent fragment implements ScrollCallback; while it is null, the two
     * layout-change handlers report nothing.
     */
    private ScrollCallback scrollCallback;
    /**
     * Entrance tracker whose prefix holds the global entrance value captured in onCreate and
     * written back in onStart and onDestroy.
     */
    private EntranceConfig tracker;
    private int maxPoiCount;

    /**
     * Listener for sight rows; createPoiView picks it when the row type is travel.
     */
    public View.OnClickListener travelPoiClickListener;

    /**
     * Listener for rows of every other type, which processViews uses for hotel rows.
     */
    public View.OnClickListener hotelPoiClickListener;

    /**
     * City opened by the destination card. It is set only from a response whose destination has a
     * nonzero city id and a non-empty name, and is otherwise left unchanged, so a click before
     * such a response does nothing.
     */
    private Place destinationPlace;

    public RecommendFragment() {
        // When a redirect is registered for the constructor, it runs instead and none of the
        // fields below are set here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa537f4db8ff3d2bedae2b403ef0171f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa537f4db8ff3d2bedae2b403ef0171f", new Class[0], Void.TYPE);
            return;
        }
        this.picasso = PicassoHolder.get();
        this.locator = LocationHolder.get();
        this.tracker = EntranceConfig.getInstance("tripcrorec");
        this.maxPoiCount = 3;
        // Each row listener comes from its factory's redirect when one is registered, otherwise
        // from a new instance bound to this fragment.
        this.travelPoiClickListener = PatchProxy.isSupport(new Object[]{this}, null, RecommendFragmentClickListener.changeQuickRedirect, true, "37fb7c061b10dab7c707833971928d7b", 4611686018427387904L, new Class[]{RecommendFragment.class}, View.OnClickListener.class)
                ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{this}, null, RecommendFragmentClickListener.changeQuickRedirect, true, "37fb7c061b10dab7c707833971928d7b", new Class[]{RecommendFragment.class}, View.OnClickListener.class)
                : new RecommendFragmentClickListener(this);
        this.hotelPoiClickListener = PatchProxy.isSupport(new Object[]{this}, null, RecommendFragmentTapListener.changeQuickRedirect, true, "fff8e0239b8d10d921dbefcd3e0fb740", 4611686018427387904L, new Class[]{RecommendFragment.class}, View.OnClickListener.class)
                ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{this}, null, RecommendFragmentTapListener.changeQuickRedirect, true, "fff8e0239b8d10d921dbefcd3e0fb740", new Class[]{RecommendFragment.class}, View.OnClickListener.class)
                : new RecommendFragmentTapListener(this);
    }

    @Override
    public Loader<RecommendResponse> onCreateLoader(int id, Bundle args) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "b8b42b74f956f9000168761ac7e41ce9", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader<RecommendResponse>) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "b8b42b74f956f9000168761ac7e41ce9", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        // Reads inputParam as onCreate left it; onCreate runs before onActivityCreated starts this
        // loader, so the coordinates are already present whenever a location was known.
        CrossRecommendRequest request = new CrossRecommendRequest(getActivity(), inputParam);
        return new RequestLoader<>(getActivity(), request, Request.Origin.NET);
    }

    @Override
    public void onLoadFinished(Loader<RecommendResponse> loader, RecommendResponse data) {
        if (PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, "460139a111beb57bf74a2dfa25f4b5f6", 4611686018427387904L, new Class[]{Loader.class, RecommendResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, data}, this, changeQuickRedirect, false, "460139a111beb57bf74a2dfa25f4b5f6", new Class[]{Loader.class, RecommendResponse.class}, Void.TYPE);
            return;
        }
        // The view can be gone by the time results arrive, so every view lookup here is
        // null-guarded.
        LinearLayout recommendLayout = null;
        if (getView() != null) {
            recommendLayout = (LinearLayout)getView().findViewById(R.id.travel__recommend);
        }
        // A null response hides the panel. A non-null one shows it first, and processViews may
        // hide it again when no section has usable content.
        if (data != null) {
            if (recommendLayout != null) {
                recommendLayout.setVisibility(View.VISIBLE);
            }
            processViews(data);
            // Example: a city id of 10 with a name builds a Place. A city id of 0 or an empty name
            // keeps the earlier destinationPlace.
            if (data.destination != null && data.destination.cityId != 0
                    && !TextUtils.isEmpty(data.destination.cityName)) {
                destinationPlace = new Place(data.destination.cityId, data.destination.cityName);
            }
        } else {
            if (recommendLayout != null) {
                recommendLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fills four sections in a fixed order: destination, traffic, hotels and sights. Each section
     * is shown only when its data passes its own check, and the whole container is hidden when
     * none does.
     */
    private void processViews(RecommendResponse data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0d4062b1e85851b9f297b2d2f8c1b36b", 4611686018427387904L, new Class[]{RecommendResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0d4062b1e85851b9f297b2d2f8c1b36b", new Class[]{RecommendResponse.class}, Void.TYPE);
            return;
        }
        RecommendDestination destinationRec = data.destination;
        // Needs only a non-empty city name. A click on the card still depends on destinationPlace,
        // which also requires a nonzero city id.
        boolean showDestination = destinationRec != null && !TextUtils.isEmpty(destinationRec.cityName);
        // Returns before touching any section when the fragment has no view.
        if (getView() == null) {
            return;
        }
        if (showDestination) {
            getView().findViewById(R.id.destination).setVisibility(View.VISIBLE);
            ((TextView)getView().findViewById(R.id.name)).setText(destinationRec.cityName);
            ((TextView)getView().findViewById(R.id.spot__num)).
                    setText(String.format("%s", destinationRec.hotSightNum));
            ((TextView)getView().findViewById(R.id.route__num)).
                    setText(String.format("%s", destinationRec.recLineNum));
            ImageView image = (ImageView)getView().findViewById(R.id.recommend__image);
            if (!TextUtils.isEmpty(destinationRec.image)) {
                // The target size is 146 by 78 dp, converted to pixels and passed through
                // getImageSize before it goes into the resized image URL.
                int width = BaseConfig.dp2px(146), height = BaseConfig.dp2px(78);
                String url = ImageUrlUtils.resizeUrl(destinationRec.image,
                        com.meituan.android.travel.utils.CollectionUtils2.getImageSize(getActivity(), width, height));
                ImageUrlUtils.loadImage(getActivity(), picasso, url, 0, image);
            } else {
                // With no image URL, cancelRequest drops any pending Picasso load into this
                // ImageView, so an earlier request cannot complete into it.
                picasso.cancelRequest(image);
            }
        } else {
            getView().findViewById(R.id.destination).setVisibility(View.GONE);
        }

        // Both URLs must be non-empty; if only one is present, the whole traffic block stays
        // hidden.
        boolean showTraffic =
                data.traffic != null && !TextUtils.isEmpty(data.traffic.airUrl) &&
                        !TextUtils.isEmpty(data.traffic.trainUrl);
        if (showTraffic) {
            getView().findViewById(R.id.traffic).setVisibility(View.VISIBLE);
            ((TextView)getView().findViewById(R.id.train)).setText(data.traffic.trainTitle);
            ((TextView)getView().findViewById(R.id.air)).setText(data.traffic.airTitle);
            // The URLs are stored as the button tags. onClick turns each tag back into a string
            // and opens it with an ACTION_VIEW intent.
            getView().findViewById(R.id.ticket_train).setTag(data.traffic.trainUrl);
            getView().findViewById(R.id.ticket_air).setTag(data.traffic.airUrl);
        } else {
            getView().findViewById(R.id.traffic).setVisibility(View.GONE);
        }

        // Needs a non-empty hotel list; the title may still be null.
        boolean showHotel = data.hotel != null && !CollectionUtils2.isEmpty(data.hotel.data);
        if (showHotel) {
            getView().findViewById(R.id.hotelContent).setVisibility(View.VISIBLE);
            TextView hotelListTitle = (TextView)getView().findViewById(R.id.hotel_list_title);
            LinearLayout hotelListLayout =
                    (LinearLayout)getView().findViewById(R.id.recommend_hotel_list);
            hotelListTitle.setText(data.hotel.title);
            List<RecommendPoi> hotelPoiList = data.hotel.data;
            // Clears rows left from an earlier response before adding the new ones, so a reload
            // does not stack duplicates.
            hotelListLayout.removeAllViews();

            int hotelCount = hotelPoiList.size();
            for (int i = 0; i < hotelCount; ++i) {
                RecommendPoi poiRec = hotelPoiList.get(i);

                // The layout-change listener is attached to the list layout, not to a row, and
                // only while the second row is added. A list with a single hotel therefore reports
                // no position.
                if (i == 1) {
                    hotelListLayout.addOnLayoutChangeListener(HotelLayoutChangeListener.create(this));
                }
                hotelListLayout.addView(createPoiView(poiRec, R.layout.trip_travel__recommend__hotel__poi, "hotel"));
            }

            if (data.destination != null) {
                // The tag carries the destination city id and name for the more-hotels button.
                // Without a destination, no new tag is set here, and onClick ignores a null tag.
                getView().findViewById(R.id.more__hotel_recommend).setTag(new PoiStidPair(data.destination.cityId, data.destination.cityName));
            }

        } else {
            getView().findViewById(R.id.hotelContent).setVisibility(View.GONE);
        }

        // Needs a non-empty sight list, checked the same way as the hotel list.
        boolean showSpot = data.scene != null && !CollectionUtils2.isEmpty(data.scene.data);
        if (showSpot) {
            getView().findViewById(R.id.spotContent).setVisibility(View.VISIBLE);
            TextView spotListTitle = (TextView)getView().findViewById(R.id.spot_list_title);
            spotListTitle.setText(data.scene.title);
            LinearLayout spotListLayout =
                    (LinearLayout)getView().findViewById(R.id.recommend_spot_list);
            List<RecommendPoi> spotPoiList = data.scene.data;
            // Same clearing step as the hotel list, for the same reason.
            spotListLayout.removeAllViews();

            int spotCount = spotPoiList.size();
            for (int i = 0; i < spotCount; ++i) {
                RecommendPoi poiRec = spotPoiList.get(i);
                // Only report the position from the spot list when no hotel list is shown above it
                if (i == 1 && !showHotel) {
                    spotListLayout.addOnLayoutChangeListener(SpotLayoutChangeListener.create(this));
                }
                // The type travel makes createPoiView pick travelPoiClickListener for these rows.
                spotListLayout.addView(createPoiView(poiRec, R.layout.trip_travel__recommend__spot__poi, "travel"));
            }

            if (data.destination != null) {
                // Same city tag as the more-hotels button, read by the spot branch of onClick.
                getView().findViewById(R.id.more__spot_recommend).setTag(new PoiStidPair(data.destination.cityId, data.destination.cityName));
            }

        } else {
            getView().findViewById(R.id.spotContent).setVisibility(View.GONE);
        }

        // Hides the container that onLoadFinished has just shown when the response has no usable
        // section at all.
        if (!showDestination && !showTraffic && !showHotel && !showSpot) {
            getView().findViewById(R.id.travel__recommend).setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is released here; the panel keeps the views it has already built.
     */
    @Override
    public void onLoaderReset(Loader<RecommendResponse> loader) {
    }

    /**
     * Builds the fragment with the two arguments that onCreate reads back, so the fragment should
     * be created through this factory.
     */
    public static RecommendFragment newInstance(String cid, CrossRecommendParams inputParam) {
        if (PatchProxy.isSupport(new Object[]{cid, inputParam}, null, changeQuickRedirect, true, "92a32f973acdf889c14ed63e05f5d4ea", 4611686018427387904L, new Class[]{String.class, CrossRecommendParams.class}, RecommendFragment.class)) {
            return (RecommendFragment) PatchProxy.accessDispatch(new Object[]{cid, inputParam}, null, changeQuickRedirect, true, "92a32f973acdf889c14ed63e05f5d4ea", new Class[]{String.class, CrossRecommendParams.class}, RecommendFragment.class);
        }
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        // inputParam travels through the Bundle as a Serializable, so after a restore the fragment
        // works on the object read back from the arguments.
        args.putSerializable("recommendInputParam", inputParam);
        args.putString("origin", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "6071b14e2fd38e8f4da55223be709401", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "6071b14e2fd38e8f4da55223be709401", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // The parent is checked once, at attach time; if it does not implement ScrollCallback, no
        // positions are ever reported.
        if (getParentFragment() instanceof ScrollCallback) {
            scrollCallback = (ScrollCallback)getParentFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5684fb71d6a41578d978c1246eea1e50", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5684fb71d6a41578d978c1246eea1e50", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        String cid = args.getString("origin");
        // Example: the origin mtp selects the mtp cid string. Any other value, null included,
        // selects the book cid string.
        originCid =
                "mtp".equals(cid) ? getString(R.string.trip_travel__pay_result_mtp_cid)
                        : getString(R.string.trip_travel__pay_result_book_cid);
        inputParam = (CrossRecommendParams)args.getSerializable("recommendInputParam");
        // With no known location, whatever coordinates inputParam already holds are kept.
        Location location = locator.getLocation();
        if (location != null) {
            double latitude = location.getLatitude();
            // Each coordinate write can also be redirected; the direct field write runs only when
            // no redirect is registered.
            if (PatchProxy.isSupport(new Object[]{new Double(latitude)}, inputParam, CrossRecommendParams.changeQuickRedirect, false, "94f527cdb625bf00af33bd5ae593d925", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(latitude)}, inputParam, CrossRecommendParams.changeQuickRedirect, false, "94f527cdb625bf00af33bd5ae593d925", new Class[]{Double.TYPE}, Void.TYPE);
            } else {
                inputParam.latitude = latitude;
            }
            double longitude = location.getLongitude();
            if (PatchProxy.isSupport(new Object[]{new Double(longitude)}, inputParam, CrossRecommendParams.changeQuickRedirect, false, "da1284e05f7752bbdeb00cb2e51d7c05", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(longitude)}, inputParam, CrossRecommendParams.changeQuickRedirect, false, "da1284e05f7752bbdeb00cb2e51d7c05", new Class[]{Double.TYPE}, Void.TYPE);
            } else {
                inputParam.longitude = longitude;
            }
        }
        // Captures the current global entrance value into the tracker so that onStart and
        // onDestroy can write it back.
        tracker.prefix = BaseConfig.entrance;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "860ff6f1bd058c09c0df19020d4ab9c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "860ff6f1bd058c09c0df19020d4ab9c1", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Writes tracker.prefix back into the global entrance value each time the fragment starts.
        BaseConfig.entrance = tracker.prefix;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ebe08561f83629e06c6ee8155eeb46b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ebe08561f83629e06c6ee8155eeb46b", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Repeats the same write-back on destroy, so the global value is left as tracker.prefix
        // when the fragment goes away.
        BaseConfig.entrance = tracker.prefix;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0a089dc38e36ac6ed7ea1df2793b698c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0a089dc38e36ac6ed7ea1df2793b698c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Starts loader id 0 with no args; onCreateLoader ignores both and builds its request from
        // inputParam. On recreation, LoaderManager reattaches an existing loader with id 0 instead
        // of creating a new one.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "0944a8e7ce9357a9f24adc2f67916051", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "0944a8e7ce9357a9f24adc2f67916051", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.trip_travel__recommend__trigger, container, false);
        // The panel starts hidden and stays hidden until onLoadFinished receives a non-null
        // response.
        view.findViewById(R.id.travel__recommend).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b30698abf062131b3a97b4814f41b5ce", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b30698abf062131b3a97b4814f41b5ce", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // A second redirect check, for the listener wiring step, can skip all five
        // setOnClickListener calls below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c05af71090d33212a0092d3639e5e04", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c05af71090d33212a0092d3639e5e04", new Class[0], Void.TYPE);
            return;
        }
        // These five buttons route to onClick; poi rows get their own listeners in createPoiView.
        getView().findViewById(R.id.ticket_train).setOnClickListener(this);
        getView().findViewById(R.id.ticket_air).setOnClickListener(this);
        getView().findViewById(R.id.destination).setOnClickListener(this);
        getView().findViewById(R.id.more__hotel_recommend).setOnClickListener(this);
        getView().findViewById(R.id.more__spot_recommend).setOnClickListener(this);
    }

    /**
     * Static so that a listener holding the fragment can call it. It reports the list's screen y
     * position plus its new top. Example: a screen y of 800 and a top of 40 give onScrolled(840).
     */
    public static void onHotelLayoutChanged(RecommendFragment instance, View v, int left, int top,
            int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (PatchProxy.isSupport(new Object[]{instance, v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "7d9f4fe8a1acc4652b5f35f5d22680c7", 4611686018427387904L, new Class[]{RecommendFragment.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "7d9f4fe8a1acc4652b5f35f5d22680c7", new Class[]{RecommendFragment.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (instance.scrollCallback != null) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            instance.scrollCallback.onScrolled(location[1] + top);
        }
    }

    /**
     * Makes the same report as onHotelLayoutChanged, for the sight list; processViews attaches it
     * only when no hotel list is shown.
     */
    public static void onSpotLayoutChanged(RecommendFragment instance, View v, int left, int top,
            int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (PatchProxy.isSupport(new Object[]{instance, v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "3bf2caac3c7d9d5c4cf70567cc39d661", 4611686018427387904L, new Class[]{RecommendFragment.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "3bf2caac3c7d9d5c4cf70567cc39d661", new Class[]{RecommendFragment.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (instance.scrollCallback != null) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            instance.scrollCallback.onScrolled(location[1] + top);
        }
    }

    /**
     * Builds one poi row from poiLayout; the caller adds the row to a list layout.
     */
    public final View createPoiView(RecommendPoi poiRec, int poiLayout, String type) {
        if (PatchProxy.isSupport(new Object[]{poiRec, new Integer(poiLayout), type}, this, changeQuickRedirect, false, "e8235b6bef6e2e10f242660fe53cd4db", 4611686018427387904L, new Class[]{RecommendPoi.class, Integer.TYPE, String.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{poiRec, new Integer(poiLayout), type}, this, changeQuickRedirect, false, "e8235b6bef6e2e10f242660fe53cd4db", new Class[]{RecommendPoi.class, Integer.TYPE, String.class}, View.class);
        }

        // With a null root, the layout params of the row's XML root are not applied here;
        // LinearLayout.addView later gives the row default params.
        View poiView = LayoutInflater.from(getActivity()).inflate(poiLayout, null);
        // The image URL comes from getImageUrl on frontImg. The text fields below format the sold
        // count and the price with %d, so both must be integral values; for example, a lowestPrice
        // of 58 shows ¥58.
        ImageUrlUtils.loadImage(getActivity(), picasso,
                ImageUrlUtils.getImageUrl(poiRec.frontImg), 0,
                (ImageView)poiView.findViewById(R.id.image));
        ((TextView)poiView.findViewById(R.id.recommend_name)).setText(poiRec.name);
        ((TextView)poiView.findViewById(R.id.solds)).
                setText(String.format("%d人消费", poiRec.historyCouponCount));
        ((TextView)poiView.findViewById(R.id.price)).
                setText(String.format("¥%d", poiRec.lowestPrice));
        ((TextView)poiView.findViewById(R.id.address)).
                setText(poiRec.addr);

            // A positive score fills the rating bar and the score text (4.5 shows 4.5 followed by
            // the score unit) and hides the no-score label. A score of zero or below hides the bar
            // and the text and leaves the no-score label as the layout sets it.
            if (poiRec.avgScore > 0) {
                poiView.findViewById(R.id.noScore).setVisibility(View.INVISIBLE);
                ((RatingBar)poiView.findViewById(R.id.rating)).
                        setRating(poiRec.avgScore);
                ((TextView)poiView.findViewById(R.id.score)).
                        setText(String.format("%s分", String.valueOf(poiRec.avgScore)));
            } else {
                poiView.findViewById(R.id.rating).setVisibility(View.INVISIBLE);
                poiView.findViewById(R.id.score).setVisibility(View.INVISIBLE);
            }

            // Both decorators only add icons; because every row is freshly inflated, nothing from
            // a previous row carries over.
            decorateLabelIcon(poiRec, poiView);
            ImageView noAppointment = (ImageView) poiView.findViewById(R.id.no_appointment);

            decorateNoAppointmentIcon(poiRec, noAppointment);

            // The row's tag is the poi itself, which openTravelPoi and openHotelPoi cast back to
            // RecommendPoi.
            poiView.setTag(poiRec);
            // Any type other than travel, including null, gets the hotel listener.
            poiView.setOnClickListener("travel".equals(type) ? travelPoiClickListener
                    : hotelPoiClickListener);


        return poiView;
    }

    // Shows the icons for the comma separated poi tags behind the poi name
    private void decorateLabelIcon(RecommendPoi poiRec, View poiView) {
        if (PatchProxy.isSupport(new Object[]{poiRec, poiView}, this, changeQuickRedirect, false, "990ea59e28be734ada0ba5e82369939e", 4611686018427387904L, new Class[]{RecommendPoi.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiRec, poiView}, this, changeQuickRedirect, false, "990ea59e28be734ada0ba5e82369939e", new Class[]{RecommendPoi.class, View.class}, Void.TYPE);
            return;
        }
        // Null or empty tags leave the name without a compound drawable.
        if (TextUtils.isEmpty(poiRec.poiTags)) {
            return;
        }
        // Tags are upper-cased, split on commas and matched as whole elements. For mp,tc the list
        // is MP and TC, which gives the ticket icon and the TC icon. ZTC does not match TC, and a
        // tag with a leading space such as " MP" matches nothing.
        List<String> tags = Arrays.asList(poiRec.poiTags.toUpperCase().split(","));
        ArrayList<Integer> iconIds = new ArrayList<>();
        if (tags.contains("MP")) {
            iconIds.add(R.drawable.trip_travel__ic_global_list_lable_ticket);
        }
        if (tags.contains("ZTC")) {
            iconIds.add(R.drawable.trip_travel__icon_poi_deal_ztc);
        }
        if (tags.contains("TC")) {
            iconIds.add(R.drawable.trip_travel__icon_poi_deal_tc);
        }
        if (tags.contains("LINE")) {
            iconIds.add(R.drawable.trip_travel__ic_global_list_lable_line_trip);
        }
        if (tags.contains("GROUP")) {
            iconIds.add(R.drawable.ic_group);
        }
        // Icons are added in the fixed order MP, ZTC, TC, LINE, GROUP, whatever their order in
        // poiTags, and the merged drawable is placed to the right of the name.
        Drawable labelDrawable = TravelUtils.mergeDrawables(getContext().getResources(), 3, iconIds);
        ((TextView)poiView.findViewById(R.id.recommend_name))
                .setCompoundDrawablesWithIntrinsicBounds(null, null, labelDrawable, null);
    }

    /**
     * Sets the no-booking image only when the tags contain MYY after upper-casing and splitting,
     * as in abc,myy. Otherwise the ImageView keeps whatever the layout gives it.
     */
    private void decorateNoAppointmentIcon(RecommendPoi poiRec, ImageView noAppointment) {
        if (PatchProxy.isSupport(new Object[]{poiRec, noAppointment}, this, changeQuickRedirect, false, "294f124db7c6d5c76f4c4edae7c97463", 4611686018427387904L, new Class[]{RecommendPoi.class, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiRec, noAppointment}, this, changeQuickRedirect, false, "294f124db7c6d5c76f4c4edae7c97463", new Class[]{RecommendPoi.class, ImageView.class}, Void.TYPE);
            return;
        }
        if (poiRec.poiTags != null && Arrays.asList(poiRec.poiTags.toUpperCase().split(",")).contains("MYY")) {
            noAppointment.setImageResource(R.drawable.ic_nobooking_list);
        }
    }


    /**
     * Static entry that takes the fragment explicitly. It reads the RecommendPoi from the tapped
     * row's tag, opens the travel poi page with id and ct_poi taken from poiid and stid, and then
     * logs the tap with originCid and the order id. A row without a tag does nothing.
     */
    public static void openTravelPoi( RecommendFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[]{fragment, view}, null, changeQuickRedirect, true, "20c31a155e31d85e5664f27f6688c292", 4611686018427387904L, new Class[]{RecommendFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, view}, null, changeQuickRedirect, true, "20c31a155e31d85e5664f27f6688c292", new Class[]{RecommendFragment.class, View.class}, Void.TYPE);
            return;
        }
        Object tag = view.getTag();
        if (tag != null) {
            RecommendPoi poiRec = (RecommendPoi)tag;
            fragment.startActivity(new UriUtils.Builder("travel/poi").appendParam("id", poiRec.poiid).appendParam("ct_poi", poiRec.stid).toIntent());
            AnalyseUtils.mge(new String[]{fragment.originCid, fragment.getString(R.string.trip_travel__pay_result_act_travelpoi), "", String.valueOf(fragment.inputParam.orderId)});
        }
    }

    /**
     * Same flow as openTravelPoi, but it opens the hotel poi page and logs the hotel action
     * string.
     */
    public static void openHotelPoi(RecommendFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[]{fragment, view}, null, changeQuickRedirect, true, "b1fb27f141c6e4acbe736d8e38e66286", 4611686018427387904L, new Class[]{RecommendFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, view}, null, changeQuickRedirect, true, "b1fb27f141c6e4acbe736d8e38e66286", new Class[]{RecommendFragment.class, View.class}, Void.TYPE);
            return;
        }

        Object tag = view.getTag();
        if (tag != null) {
            RecommendPoi poiRec = (RecommendPoi)tag;
            // Unlike the travel page, the id is added through appendId rather than as a named id
            // parameter.
            fragment.startActivity(new UriUtils.Builder("hotel/poi").appendId(poiRec.poiid).appendParam("ct_poi", poiRec.stid).toIntent());
            AnalyseUtils.mge(new String[]{fragment.originCid, fragment.getString(R.string.trip_travel__pay_result_act_hotelpoi), "", String.valueOf(fragment.inputParam.orderId)});
        }

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e7af7ca2656cb05a27182283e32726a4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e7af7ca2656cb05a27182283e32726a4", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Buttons that carry tags are handled first. The destination card gets no tag in this
        // class, so it is handled after the tag check.
        int id = v.getId();
        Object tag = v.getTag();
        if (tag != null) {
            if (id == R.id.ticket_train) {
                tracker.updateEntrance("left", "train");
                AnalyseUtils.mge(new String[]{originCid, getString(R.string.trip_travel__pay_result_act_train), "", String.valueOf(inputParam.orderId)});
                // The tag is the train URL string set in processViews.
                String urlTrain = String.valueOf(tag);
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urlTrain)));
            } else if (id == R.id.ticket_air) {
                tracker.updateEntrance("right", "air");
                AnalyseUtils.mge(new String[]{originCid, getString(R.string.trip_travel__pay_result_act_fly), "", String.valueOf(inputParam.orderId)});
                String urlAir = String.valueOf(tag);
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urlAir)));
            } else if (id == R.id.more__hotel_recommend) {
                AnalyseUtils.mge(new String[]{originCid, getString(R.string.trip_travel__pay_result_act_morehotel), "", String.valueOf(inputParam.orderId)});
                // The tag is the PoiStidPair set in processViews: poiId holds the destination city
                // id and stid holds the city name.
                PoiStidPair poiStidPair = (PoiStidPair)tag;

                UriUtils.Builder builder = new UriUtils.Builder("hotel/search");

                // Example: a city id of 0 opens hotel search without a city_id parameter.
                if (poiStidPair.poiId > 0L) {
                    builder.appendParam("city_id", poiStidPair.poiId);
                }
                startActivity(builder.toIntent());

            } else if (id == R.id.more__spot_recommend) {
                AnalyseUtils.mge(new String[]{originCid, getString(R.string.trip_travel__pay_result_act_moretravel), "", String.valueOf(inputParam.orderId)});
                PoiStidPair poiStidPair = (PoiStidPair)tag;

                UriUtils.Builder builder = new UriUtils.Builder("trip/list");

                if (poiStidPair.poiId > 0L) {
                    builder.appendParam("cityId", poiStidPair.poiId);
                }
                // The sight list always carries this fixed category id; cityId and cityName are
                // added only when the id is positive and the name is non-empty.
                builder.appendParam("cateId", 296L);
                if (!TextUtils.isEmpty(poiStidPair.stid)) {
                    builder.appendParam("cityName", poiStidPair.stid);
                }

                startActivity(builder.toIntent());
            }
        }

        // Runs only after a response has supplied a valid destination; clicks before that are
        // ignored.
        if (id == R.id.destination && destinationPlace != null) {
            tracker.updateEntrance("up", String.valueOf(destinationPlace.cityId));
            AnalyseUtils.mge(new String[]{originCid, getString(R.string.trip_travel__pay_result_act_destination), "", String.valueOf(inputParam.orderId)});
            TravelNavigator.openDestination(getActivity(), destinationPlace, "g");
        }
    }

    /**
     * Implemented by a parent fragment to receive the screen y position of the recommendation list
     * after layout; onAttach picks it up.
     */
    public interface ScrollCallback {

        /**
         * The int sum computed by the layout handlers arrives here widened to float.
         */
        public void onScrolled(float value);
    }
}
