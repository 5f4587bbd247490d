/*
 * Shows photo albums for a deal, one tab per related place. onCreate reads deal_id from the
 * launching intent and calls loadAlbums, which fetches the related places on an io thread and
 * hands the result to ReviewHeaderAction on the main thread. That action either shows the error
 * view, or builds one HotelTripPoiAlbum per place through buildPoiAlbums and puts the
 * HotelAlbumManager fragment into the content container. Each tab carries an observable from
 * fetchAlbum whose AlbumInfoMapper turns the album response into categories through
 * buildAlbumCategories. showState switches the progress, content and error views for 0, 1 and 2.
 * The single subscription field is cancelled before each new load and in onDestroy, and tapping
 * the error view reloads through TripPackageAlbumClickListener.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.album;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.hotel.album.HotelAlbumImageLoader;
import com.meituan.android.hotel.album.HotelAlbumManager;
import com.meituan.android.hotel.album.bean.HotelTripAlbumCategory;
import com.meituan.android.hotel.album.bean.HotelTripAlbumImage;
import com.meituan.android.hotel.album.bean.HotelTripPoiAlbum;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.hoteltrip.dealdetail.retrofit.TripPackageDealDetailFetcher;
import com.meituan.android.travel.hoteltrip.dealdetail.retrofit.bean.TripPackageAlbumInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.model.ReviewHeaderData;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.model.ReviewPoiInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;
import com.sankuai.common.utils.NumberParser;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class TripPackageAlbumActivity extends TravelBaseActivity {
    /**
     * When PatchProxy reports support for a method, that method hands its arguments to
     * PatchProxy.accessDispatch and skips its own body; this field is what those checks in the
     * outer class consult.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the current related-places request so a reload or onDestroy can unsubscribe it before
     * its result arrives.
     */
    private Subscription subscription;
    /**
     * Stays -1 unless the intent carries a parseable deal_id; ReviewHeaderAction treats any value
     * of 0 or below as an error.
     */
    private long dealId;

    public TripPackageAlbumActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef6350d8aac50ef296d03a4a38491fd4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef6350d8aac50ef296d03a4a38491fd4", new Class[0], Void.TYPE);
        } else {
            // Starts at -1 so a missing deal_id is later seen as invalid rather than as deal 0.
            this.dealId = -1L;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e1703bfff8bf4cc0bcf14265b340092b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e1703bfff8bf4cc0bcf14265b340092b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // This layout must supply the progress, content and error views that showState and
        // initListener look up by id right after this call.
        setContentView(R.layout.trip_travel__hoteltrip_review_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.trip_travel__hoteltrip_album));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Without an intent there is no deal_id to read, so the screen closes instead of loading.
        if (getIntent() == null) {
            finish();
            return;
        }
        // The error view gets its click listener before any load starts, so a failed first load
        // can already be retried.
        initListener();
        showState(0);
        UriUtils.Parser p = new UriUtils.Parser(getIntent());
        // An absent or empty param leaves dealId at -1, and a non-numeric one falls back to -1 as
        // well; for example "42" gives 42 while "abc" gives -1.
        if (!TextUtils.isEmpty(p.getParam("deal_id"))) {
            this.dealId = NumberParser.parseLong(p.getParam("deal_id"), -1L);
        }
        // Loading starts even when dealId is -1; the deal id is only checked in ReviewHeaderAction
        // once the response is back.
        loadAlbums();
    }

    private void loadAlbums() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "772480cd1198d5dc6c8a1c32efff90ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "772480cd1198d5dc6c8a1c32efff90ba", new Class[0], Void.TYPE);
            return;
        }
        // Drops any earlier request so only the newest result updates the views.
        cancelSubscription();
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because ReviewHeaderAction changes views and fragments.
        this.subscription = TripPackageDealDetailFetcher.fetchRelativePois(String.valueOf(this.dealId), getString(R.string.trip_travel__client_source)).onErrorReturn(new rx.functions.Func1<Throwable, ReviewHeaderData>() {
            // A failed request yields null, which leads to the error state
            @Override
            public ReviewHeaderData call(Throwable throwable) {
                return null;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ReviewHeaderAction(this));
    }

    /**
     * Receives the related-places response, or null after an error, on the main thread, and
     * decides between the error view and the album fragment.
     */
    private static final class ReviewHeaderAction implements rx.functions.Action1<ReviewHeaderData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final TripPackageAlbumActivity activity;

        ReviewHeaderAction(TripPackageAlbumActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(ReviewHeaderData reviewHeaderData) {
            if (PatchProxy.isSupport(new Object[]{reviewHeaderData}, this, changeQuickRedirect, false, "467453298c13fcee5a411e3f6f7c4e57", 4611686018427387904L, new Class[]{ReviewHeaderData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{reviewHeaderData}, this, changeQuickRedirect, false, "467453298c13fcee5a411e3f6f7c4e57", new Class[]{ReviewHeaderData.class}, Void.TYPE);
            } else if (reviewHeaderData == null || ListUtils.isEmpty(reviewHeaderData.pois) || activity.getDealId() <= 0) {
                // Null data, an empty place list or a deal id of 0 or less all end in the error
                // view; for example dealId -1 with three places still shows the error.
                activity.showState(2);
            } else {
                // The content container is made visible before the fragment is placed into it.
                activity.showState(1);
                Picasso instance = PicassoHolder.getPicasso();
                // The manager is a shared instance, so the loader set here is the one its fragment
                // uses to draw images; the manager is released in onDestroy.
                HotelAlbumManager.getInstance().setImageLoader(new PicassoAlbumImageLoader(activity, instance));
                Fragment fragment = HotelAlbumManager.getInstance().createFragment(activity.buildPoiAlbums(reviewHeaderData));
                // commitAllowingStateLoss lets the replace go through even if the result arrives
                // after the activity has saved its state, at the cost of that transaction not
                // being kept in the saved state.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Lets the album fragment draw its images through the shared Picasso instance and the
     * activity's application context.
     */
    private static final class PicassoAlbumImageLoader implements HotelAlbumImageLoader {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final TripPackageAlbumActivity activity;
        private final Picasso picasso;

        PicassoAlbumImageLoader(TripPackageAlbumActivity activity, Picasso picasso) {
            this.activity = activity;
            this.picasso = picasso;
        }

        @Override
        public void loadImage(ImageView imageView, int i, String url) {
            if (PatchProxy.isSupport(new Object[]{imageView, new Integer(i), url}, this, changeQuickRedirect, false, "c115e17318b97d50ea4b10185ffb78f2", 4611686018427387904L, new Class[]{ImageView.class, Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{imageView, new Integer(i), url}, this, changeQuickRedirect, false, "c115e17318b97d50ea4b10185ffb78f2", new Class[]{ImageView.class, Integer.TYPE, String.class}, Void.TYPE);
            } else {
                ImageUrlUtils.loadImage(activity.getApplicationContext(), this.picasso, url, i, imageView, false, true);
            }
        }
    }

    public long getDealId() {
        return this.dealId;
    }

    /**
     * Builds one tab per place in the response's order; for example two places give two tabs
     * titled with their titles. Every tab shares the same color selector and indicator color. The
     * caller must pass data with a non-empty pois list, which ReviewHeaderAction checks first.
     */
    public List buildPoiAlbums(ReviewHeaderData reviewHeaderData) {
        if (PatchProxy.isSupport(new Object[]{reviewHeaderData}, this, changeQuickRedirect, false, "733260baeca25e278c5fa92b8e4eeec2", 4611686018427387904L, new Class[]{ReviewHeaderData.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{reviewHeaderData}, this, changeQuickRedirect, false, "733260baeca25e278c5fa92b8e4eeec2", new Class[]{ReviewHeaderData.class}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        List<ReviewPoiInfo> list = reviewHeaderData.pois;
        for (ReviewPoiInfo reviewPoiInfo : list) {
            HotelTripPoiAlbum hotelTripPoiAlbum = new HotelTripPoiAlbum();
            hotelTripPoiAlbum.setTabTitle(reviewPoiInfo.title);
            hotelTripPoiAlbum.setTabColorState(ContextCompat.getColorStateList(this, R.color.trip_travel__hotel_trip_album_tab_selector));
            hotelTripPoiAlbum.setTabIndicatorColor(getResources().getColor(R.color.trip_travel__guesslike_indicator_new));
            // Each tab gets its own album request for that place instead of data fetched up front.
            hotelTripPoiAlbum.setDataObservable(fetchAlbum(reviewPoiInfo));
            arrayList.add(hotelTripPoiAlbum);
        }
        return arrayList;
    }

    /**
     * Combines the deal id with the place's poiId and maps the response through AlbumInfoMapper;
     * no schedulers are set here, so threading is left to whoever subscribes.
     */
    private rx.Observable<List<HotelTripAlbumCategory>> fetchAlbum(ReviewPoiInfo reviewPoiInfo) {
        return PatchProxy.isSupport(new Object[]{reviewPoiInfo}, this, changeQuickRedirect, false, "f09879410c629d81e477b119b11a2e4a", 4611686018427387904L, new Class[]{ReviewPoiInfo.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{reviewPoiInfo}, this, changeQuickRedirect, false, "f09879410c629d81e477b119b11a2e4a", new Class[]{ReviewPoiInfo.class}, rx.Observable.class) : TripPackageDealDetailFetcher.fetchAlbum(this.dealId, reviewPoiInfo.poiId, getString(R.string.trip_travel__client_source)).map(new AlbumInfoMapper(this));
    }

    /**
     * Converts one album response into the category list the album fragment expects by delegating
     * to buildAlbumCategories.
     */
    private static final class AlbumInfoMapper implements rx.functions.Func1<TripPackageAlbumInfo, List<HotelTripAlbumCategory>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final TripPackageAlbumActivity activity;

        AlbumInfoMapper(TripPackageAlbumActivity activity) {
            this.activity = activity;
        }

        @Override
        public List<HotelTripAlbumCategory> call(TripPackageAlbumInfo tripPackageAlbumInfo) {
            if (PatchProxy.isSupport(new Object[]{tripPackageAlbumInfo}, this, changeQuickRedirect, false, "943c94186e7f777056bf876143ad3be2", 4611686018427387904L, new Class[]{TripPackageAlbumInfo.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{tripPackageAlbumInfo}, this, changeQuickRedirect, false, "943c94186e7f777056bf876143ad3be2", new Class[]{TripPackageAlbumInfo.class}, List.class);
            }
            return activity.buildAlbumCategories(tripPackageAlbumInfo);
        }
    }

    /**
     * Returns null rather than an empty list when the response or its albums list is missing or
     * empty. Otherwise each album becomes one category in server order, and each of its images
     * keeps its url and description.
     */
    public List buildAlbumCategories(TripPackageAlbumInfo tripPackageAlbumInfo) {
        if (PatchProxy.isSupport(new Object[]{tripPackageAlbumInfo}, this, changeQuickRedirect, false, "443d7b9cc9b4a088be689f134be24c02", 4611686018427387904L, new Class[]{TripPackageAlbumInfo.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{tripPackageAlbumInfo}, this, changeQuickRedirect, false, "443d7b9cc9b4a088be689f134be24c02", new Class[]{TripPackageAlbumInfo.class}, List.class);
        }
        if (tripPackageAlbumInfo == null || ListUtils.isEmpty(tripPackageAlbumInfo.albums)) {
            return null;
        }
        ArrayList arrayList2 = new ArrayList();
        List<TripPackageAlbumInfo.AlbumsBean> list = tripPackageAlbumInfo.albums;
        for (TripPackageAlbumInfo.AlbumsBean albumsBean : list) {
            HotelTripAlbumCategory hotelTripAlbumCategory = new HotelTripAlbumCategory();
            // Albums without a type name get a fallback label from resources, so no category name
            // is blank.
            if (TextUtils.isEmpty(albumsBean.typeName)) {
                hotelTripAlbumCategory.setTypeName(getString(R.string.trip_travel__hoteltrip_album_typename));
            } else {
                hotelTripAlbumCategory.setTypeName(albumsBean.typeName);
            }
            ArrayList arrayList3 = new ArrayList();
            List<TripPackageAlbumInfo.AlbumsBean.ImgsBean> list2 = albumsBean.imgs;
            for (TripPackageAlbumInfo.AlbumsBean.ImgsBean imgsBean : list2) {
                HotelTripAlbumImage hotelTripAlbumImage = new HotelTripAlbumImage();
                hotelTripAlbumImage.setUrl(imgsBean.url);
                hotelTripAlbumImage.setDescription(imgsBean.imgDesc);
                arrayList3.add(hotelTripAlbumImage);
            }
            hotelTripAlbumCategory.setImages(arrayList3);
            arrayList2.add(hotelTripAlbumCategory);
        }
        return arrayList2;
    }

    /**
     * Static so the error view's click listener can restart loading: the progress view shows again
     * and a new request replaces any old one.
     */
    public static void retryLoad(TripPackageAlbumActivity activity, View view) {
        if (PatchProxy.isSupport(new Object[]{activity, view}, null, changeQuickRedirect, true, "8d969ba563322eec27c2471e7d1955d1", 4611686018427387904L, new Class[]{TripPackageAlbumActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, view}, null, changeQuickRedirect, true, "8d969ba563322eec27c2471e7d1955d1", new Class[]{TripPackageAlbumActivity.class, View.class}, Void.TYPE);
            return;
        }
        activity.showState(0);
        activity.loadAlbums();
    }

    /**
     * Exactly one of the three views is visible for 0, 1 or 2; any other value hides all three.
     */
    public final void showState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "0e0a38ce3b41cf3a9268747b0b3fa996", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "0e0a38ce3b41cf3a9268747b0b3fa996", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        boolean showProgress = false;
        boolean showContent = false;
        boolean showError = false;
        switch (state) {
            case 0:
                showProgress = true;
                break;
            case 1:
                showContent = true;
                break;
            case 2:
                showError = true;
                break;
        }
        findViewById(R.id.progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        findViewById(R.id.content).setVisibility(showContent ? View.VISIBLE : View.GONE);
        findViewById(R.id.error).setVisibility(showError ? View.VISIBLE : View.GONE);
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "feb2ada53101be559dd19c3958f9f4a4", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "feb2ada53101be559dd19c3958f9f4a4", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        switch (item.getItemId()) {
            // The up button closes the screen; the event is still passed on to super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16df0e580252107a0646bb27ad3e7c43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16df0e580252107a0646bb27ad3e7c43", new Class[0], Void.TYPE);
        } else {
            // Tapping the error view retries the load through retryLoad.
            findViewById(R.id.error).setOnClickListener(TripPackageAlbumClickListener.create(this));
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28548f6897d9dce62928e1464ac33083", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28548f6897d9dce62928e1464ac33083", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Stops a pending request so its callback cannot touch the views of a destroyed activity,
        // and releases the shared album manager configured in ReviewHeaderAction.
        cancelSubscription();
        HotelAlbumManager.release();
    }

    private void cancelSubscription() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "138afa0717b5b5a8bbadf092a86ca29a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "138afa0717b5b5a8bbadf092a86ca29a", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            // Only a live subscription is unsubscribed; the field is null before the first load.
            this.subscription.unsubscribe();
        }
    }
}
