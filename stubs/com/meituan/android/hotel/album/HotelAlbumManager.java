// Stand-in for the hotel module's album: makes the album screen's fragment. The fragment shows one
// tab per POI album; the selected tab's categories (loaded once from its observable) are listed
// with their images, drawn by the image loader the host set.
package com.meituan.android.hotel.album;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.hotel.album.bean.HotelTripAlbumCategory;
import com.meituan.android.hotel.album.bean.HotelTripAlbumImage;
import com.meituan.android.hotel.album.bean.HotelTripPoiAlbum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public final class HotelAlbumManager {

    private static HotelAlbumManager instance;

    private HotelAlbumImageLoader imageLoader;

    private HotelAlbumManager() {
    }

    public static synchronized HotelAlbumManager getInstance() {
        if (instance == null) {
            instance = new HotelAlbumManager();
        }
        return instance;
    }

    /** Drops the shared manager and the loader it holds. */
    public static synchronized void release() {
        instance = null;
    }

    public void setImageLoader(HotelAlbumImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public HotelAlbumImageLoader getImageLoader() {
        return imageLoader;
    }

    public Fragment createFragment(List<HotelTripPoiAlbum> albums) {
        AlbumFragment fragment = new AlbumFragment();
        fragment.albums = albums == null ? new ArrayList<HotelTripPoiAlbum>() : new ArrayList<>(albums);
        fragment.imageLoader = imageLoader;
        return fragment;
    }

    /** The album screen: tabs over the list of the selected album's categories. */
    public static final class AlbumFragment extends Fragment {

        List<HotelTripPoiAlbum> albums = new ArrayList<>();
        HotelAlbumImageLoader imageLoader;
        private final Map<Integer, List<HotelTripAlbumCategory>> loaded = new HashMap<>();
        private final List<TextView> tabs = new ArrayList<>();
        private LinearLayout content;
        private Subscription subscription;
        private int selected = -1;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = inflater.getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            HorizontalScrollView tabScroll = new HorizontalScrollView(context);
            LinearLayout tabRow = new LinearLayout(context);
            tabRow.setOrientation(LinearLayout.HORIZONTAL);
            tabScroll.addView(tabRow);
            root.addView(tabScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tabs.clear();
            for (int i = 0; i < albums.size(); i++) {
                HotelTripPoiAlbum album = albums.get(i);
                TextView tab = new TextView(context);
                tab.setText(album.getTabTitle());
                tab.setGravity(Gravity.CENTER);
                int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
                tab.setPadding(pad, pad, pad, pad);
                ColorStateList colors = album.getTabColorState();
                if (colors != null) {
                    tab.setTextColor(colors);
                }
                final int index = i;
                tab.setOnClickListener(v -> select(index));
                tabRow.addView(tab);
                tabs.add(tab);
            }
            tabScroll.setVisibility(albums.size() > 1 ? View.VISIBLE : View.GONE);
            ScrollView scroll = new ScrollView(context);
            content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(content);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (!albums.isEmpty()) {
                select(selected < 0 ? 0 : selected);
            }
        }

        /** The tab now shown. */
        public int getSelectedTab() {
            return selected;
        }

        void select(final int index) {
            selected = index;
            for (int i = 0; i < tabs.size(); i++) {
                TextView tab = tabs.get(i);
                tab.setSelected(i == index);
                // A light tint of the indicator colour, so the selected tab's text (often in that colour) stays readable.
                tab.setBackgroundColor(i == index ? ColorUtils.setAlphaComponent(albums.get(i).getTabIndicatorColor(), 0x26) : Color.TRANSPARENT);
            }
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }
            if (loaded.containsKey(index)) {
                show(loaded.get(index));
                return;
            }
            show(null);
            HotelTripPoiAlbum album = albums.get(index);
            if (album.getDataObservable() == null) {
                return;
            }
            subscription = album.getDataObservable().subscribe(categories -> {
                loaded.put(index, categories);
                if (selected == index) {
                    show(categories);
                }
            }, error -> {
            });
        }

        private void show(List<HotelTripAlbumCategory> categories) {
            if (content == null) {
                return;
            }
            content.removeAllViews();
            if (categories == null) {
                return;
            }
            Context context = content.getContext();
            for (HotelTripAlbumCategory category : categories) {
                TextView title = new TextView(context);
                title.setText(category.getTypeName());
                content.addView(title);
                if (category.getImages() == null) {
                    continue;
                }
                for (HotelTripAlbumImage image : category.getImages()) {
                    ImageView imageView = new ImageView(context);
                    imageView.setAdjustViewBounds(true);
                    imageView.setContentDescription(image.getDescription());
                    content.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (imageLoader != null) {
                        imageLoader.loadImage(imageView, 0, image.getUrl());
                    }
                    if (image.getDescription() != null && image.getDescription().length() > 0) {
                        TextView description = new TextView(context);
                        description.setText(image.getDescription());
                        content.addView(description);
                    }
                }
            }
        }

        @Override
        public void onDestroyView() {
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }
            content = null;
            super.onDestroyView();
        }
    }
}
