/*
 * Shows destination photos as a pull-to-refresh paged list with a floating back-to-top button. The
 * base list fragment drives paging through pager, whose load callbacks call loadPhotoGalleryData.
 * That request hands its page or its error back to pager.onDataLoaded on the main thread, and
 * buildItems then gives the page's photo list to the adapter. onCreate must set destinationCityId
 * and the adapter before the view callbacks and loads use them. Each photo tap opens the full
 * gallery and records a click event.
 */
package com.meituan.android.travel.destinationphotogallery;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.destinationhomepage.data.TravelPhotoGalleryData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.hotel.android.compat.template.base.ListAdapter2;
import com.meituan.hotel.android.compat.template.base.PagedDataSource;
import com.meituan.hotel.android.compat.template.base.PullToRefreshPagedListFragment;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PhotoGalleryFragment extends PullToRefreshPagedListFragment<TravelPhotoGalleryData,
        TravelPhotoGalleryData.PhotoGalleryBean, Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This value is sent as cityId on every page request and is also passed to the gallery and to
     * click tracking. It is set once in onCreate.
     */
    private String destinationCityId;
    private ListView listView;
    private ImageButton backToTopButton;

    private TravelPhotoGalleryData photoGalleryData = new TravelPhotoGalleryData();
    /**
     * First-page loads and further-page loads use the same request with whatever offset and limit
     * the base data source supplies, so the paging position is kept by PagedDataSource.
     */
    private PagedDataSource<TravelPhotoGalleryData> pager = new PagedDataSource<TravelPhotoGalleryData>(
            photoGalleryData, 0, 20) {
        @Override
        public void loadData(final int offset, final int limit) {
            loadPhotoGalleryData(destinationCityId, offset, limit);
        }

        @Override
        public void loadMoreData(final int offset, final int limit) {
            loadPhotoGalleryData(destinationCityId, offset, limit);
        }

        @Override
        public int getTotalCount(TravelPhotoGalleryData pagedData) {
            // A null page counts as zero total items.
            return pagedData == null ? 0 : pagedData.getTotalCount();
        }
    };

    private PhotoGalleryAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoGalleryData.init();

        // The city comes from the destinationcityid query parameter of the launching intent's URI.
        // A missing URI or an empty value, such as ?destinationcityid=, falls back to the current
        // city from CollectionUtils2.
        Uri data = null;
        if (getActivity().getIntent() != null) {
            data = getActivity().getIntent().getData();
        }

        if (data != null) {
            destinationCityId = data.getQueryParameter("destinationcityid");
            if (TextUtils.isEmpty(destinationCityId)) {
                destinationCityId = String.valueOf(CollectionUtils2.getCityId(getContext()));
            }
        } else {
            destinationCityId = String.valueOf(CollectionUtils2.getCityId(getContext()));
        }

        adapter = new PhotoGalleryAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base layout must contain a ListView with id android.R.id.list; otherwise the cast
        // throws, or listView stays null and scrollToTop cannot work.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        listView = (ListView) view.findViewById(android.R.id.list);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(view);
        // The button only exists after initBackToTopButton runs, so that call must come before
        // addView. Adding the button after the list draws it on top of the list.
        initBackToTopButton();
        frame.addView(backToTopButton);
        return frame;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three listeners open the gallery at the tapped index, treat the clicked view as an
        // ImageView, and then record the click.
        adapter.firstListener = new PhotoGalleryAdapter.OnFirstPhotoClickListener() {
            @Override
            public void onClick(View v, int index) {
                TravelHelper.openPhotoGallery(getActivity(),
                        photoGalleryData, index, (ImageView) v,
                        String.valueOf(destinationCityId));
                trackMoreClick();
            }
        };
        adapter.secondListener = new PhotoGalleryAdapter.OnSecondPhotoClickListener() {
            @Override
            public void onClick(View v, int index) {
                TravelHelper.openPhotoGallery(getActivity(),
                        photoGalleryData, index, (ImageView) v,
                        String.valueOf(destinationCityId));
                trackMoreClick();
            }
        };
        adapter.thirdListener = new PhotoGalleryAdapter.OnThirdPhotoClickListener() {
            @Override
            public void onClick(View v, int index) {
                TravelHelper.openPhotoGallery(getActivity(),
                        photoGalleryData, index, (ImageView) v,
                        String.valueOf(destinationCityId));
                trackMoreClick();
            }
        };

    }

    private void initBackToTopButton() {
        // The button is 42dp square and pinned bottom-right, with a 15dp right margin and a 25dp
        // bottom margin. paddingRightAndTop is applied only to the right margin; the top margin is
        // 0.
        FrameLayout.LayoutParams backToTopLayoutParams = new FrameLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 42f), DisplayUtils.dip2px(getContext(), 42f));
        backToTopLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        int paddingBottom = DisplayUtils.dip2px(getContext(), 25f);
        int paddingRightAndTop = DisplayUtils.dip2px(getContext(), 15f);

        backToTopLayoutParams.setMargins(0, 0, paddingRightAndTop, paddingBottom);
        backToTopButton = new ImageButton(getContext());
        backToTopButton.setBackgroundResource(R.drawable.trip_travel__top_arrow);
        backToTopButton.setLayoutParams(backToTopLayoutParams);
        backToTopButton.setScaleType(ImageView.ScaleType.FIT_XY);
        // The button starts hidden, and onScroll shows it once the list leaves its first row.
        backToTopButton.setVisibility(View.GONE);
        backToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop(0);
            }
        });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // For example, a firstVisibleItem of 3 shows the button, and scrolling back until row 0 is
        // first hides it again.
        if (firstVisibleItem != 0) {
            backToTopButton.setVisibility(View.VISIBLE);
        } else {
            backToTopButton.setVisibility(View.GONE);
        }
    }

    private void scrollToTop(int y) {
        // setSelection jumps straight to position y without animation; the button always passes 0.
        listView.setSelection(y);
    }

    @Override
    public final List buildItems(Object data) {
        // The page passed in must be a non-null TravelPhotoGalleryData, or the cast or the getList
        // call throws.
        TravelPhotoGalleryData packet = (TravelPhotoGalleryData) data;
        return packet.getList();
    }

    @Override
    public final PagedDataSource<TravelPhotoGalleryData> createDataSource() {
        // The same pager instance is returned every time, so the load callbacks below report into
        // the data source the base fragment uses.
        return pager;
    }

    @Override
    public final ListAdapter2<TravelPhotoGalleryData.PhotoGalleryBean> createAdapter() {
        return adapter;
    }

    private void loadPhotoGalleryData(String destinationCityId, int offset, int limit) {
        // Offset and limit are sent as strings, so an offset of 20 becomes "20". The call runs on
        // Schedulers.io(), and both callbacks run on the main thread, where pager and the title
        // can be touched.
        PhotoGalleryDataLoader.requestPhotoGalleryData(getContext(),
                destinationCityId,
                String.valueOf(offset),
                String.valueOf(limit))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TravelPhotoGalleryData>() {
                    @Override
                    public void call(TravelPhotoGalleryData travelPhotoGalleryData) {
                        if (pager != null && pager != null) {
                            pager.onDataLoaded(travelPhotoGalleryData, null);
                        }

                        // A response can arrive after the fragment has left its activity, so the
                        // title is set only while getActivity() is non-null.
                        if (travelPhotoGalleryData != null && getActivity() != null) {
                            getActivity().setTitle(travelPhotoGalleryData.getTitlebar());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (pager != null && pager != null) {
                            // On failure the pager receives null data together with the throwable
                            // instead of a page.
                            pager.onDataLoaded(null, throwable);
                        }
                    }
                });
    }

    private void trackMoreClick() {
        // The click event carries fixed business, element, action and type identifiers, plus the
        // destination city as a custom field.
        MgeEventBuilder builder = new MgeEventBuilder();
        builder.valBid = "b_kXoKh";
        builder.elementId = "photo_sets";
        builder.valAct = "photo_more";
        builder.eventType = "click";
        builder.addCustom("destination_city", destinationCityId).send();
    }
}
