/*
 * Shows a POI album's pictures full screen in a ViewPager, with a page counter on top and each
 * picture's caption at the bottom, all built in code on a black FrameLayout. Callers reach it
 * through start, or through launch for a photo gallery; both serialize the pictures into a link
 * that onCreate parses back. Position, browse count and source live in private fields that outside
 * code reads and writes through the static accessors, and both page listeners added in onCreate
 * are given this activity. The position survives recreation through the saved state, and finish
 * returns the browse count to the caller.
 */
package com.meituan.android.travel.poi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.travel.destinationhomepage.data.TravelPhotoGalleryData;
import com.meituan.android.travel.poi.poialbum.PoiClassAlbum;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.common.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Full-size pictures of an album (the link's "pics", JSON), one page each, starting at its
 * "position". The page indicator
 * and each picture's text follow the pager. On close it returns (result 1) how many pictures
 * were browsed, as "bigPicBrowseNum".
 */
public class TravelPoiAlbumPicActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int REQUEST_CODE = 1;
    public ViewPager viewPager;
    private TextView indicatorView;
    private TextView descView;
    private List<PoiClassAlbum.ImgeUnit> images;
    private int position;
    /**
     * Starts at 0, changes only through setBrowseCount, and is returned by finish.
     */
    private int browseCount;
    private String source;
    private String poiId;

    /** Opens the pictures of a POI album at the given position, by the album's link. */
    public static void start(Activity activity, List<PoiClassAlbum.ImgeUnit> images, int position, String poiId) {
        // The picture list travels as JSON in the link's "pics" parameter and onCreate parses it
        // back; position and poiId are separate parameters, and no "source" is added here.
        Intent intent = new UriUtils.Builder("travel/poi/picture/album").add("pics", new Gson().toJson(images)).add("position", position).add("poiId", poiId).toIntent();
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Opens the large pictures of a destination's photo gallery at the given index. */
    public static void launch(Activity activity, TravelPhotoGalleryData data, int index, String contactCityOrPoiId) {
        List<PoiClassAlbum.ImgeUnit> images = new ArrayList<>();
        if (data != null) {
            // Each gallery item becomes an album unit, with its image URL as url and getPoiName2
            // as the caption, so both entry points pass start the same kind of list.
            for (TravelPhotoGalleryData.PhotoGalleryItem item : data.getLargePhotoDataList()) {
                PoiClassAlbum.ImgeUnit unit = new PoiClassAlbum.ImgeUnit();
                unit.url = item.getImageUrl();
                unit.imgDesc = item.getPoiName2();
                images.add(unit);
            }
        }
        start(activity, images, index, contactCityOrPoiId);
    }

    /**
     * These static accessors expose the private fields to code outside the activity instance.
     */
    public static void setPosition(TravelPoiAlbumPicActivity activity, int position) {
        activity.position = position;
    }

    public static int getBrowseCount(TravelPoiAlbumPicActivity activity) {
        return activity.browseCount;
    }

    public static void setBrowseCount(TravelPoiAlbumPicActivity activity, int browseCount) {
        activity.browseCount = browseCount;
    }

    public static String getSource(TravelPoiAlbumPicActivity activity) {
        return activity.source;
    }

    public static void setSource(TravelPoiAlbumPicActivity activity, String source) {
        activity.source = source;
    }

    public static String getPoiId(TravelPoiAlbumPicActivity activity) {
        return activity.poiId;
    }

    /** Records that the picture at the current position was seen. */
    public static void trackPage(TravelPoiAlbumPicActivity activity) {
        EventInfo eventInfo = new EventInfo();
        // Writes one event to the "travel" statistics channel, with the POI id and the current
        // position as custom values under fixed cid and action labels.
        eventInfo.val_cid = "相册大图页-旅游";
        eventInfo.val_act = "浏览大图";
        BusinessInfo businessInfo = new BusinessInfo();
        HashMap<String, Object> custom = new HashMap<>();
        custom.put("poiid", activity.poiId);
        custom.put("position", activity.position);
        businessInfo.custom = custom;
        eventInfo.val_val = businessInfo;
        Statistics.getChannel("travel").writeEvent(eventInfo);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        // An empty parameter, or JSON that Gson reads as null, leaves an empty list, so the size
        // checks and the adapter below never see null.
        String json = parser.getParam("pics");
        this.images = TextUtils.isEmpty(json) ? null : (List<PoiClassAlbum.ImgeUnit>) new Gson().fromJson(json, new TypeToken<List<PoiClassAlbum.ImgeUnit>>() {
        }.getType());
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
        this.poiId = parser.getParam("poiId");
        this.source = parser.getParam("source");
        // After recreation the saved position wins over the link's; otherwise NumberUtils.parseInt
        // is given 0 as its default.
        this.position = bundle != null ? bundle.getInt("position") : NumberUtils.parseInt(parser.getParam("position"), 0);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        this.viewPager = new ViewPager(this);
        root.addView(this.viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.indicatorView = new TextView(this);
        this.indicatorView.setTextColor(Color.WHITE);
        root.addView(this.indicatorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        this.descView = new TextView(this);
        this.descView.setTextColor(Color.WHITE);
        root.addView(this.descView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        this.viewPager.setAdapter(new PicAdapter());
        this.viewPager.addOnPageChangeListener(new PicPageTrackListener(this, this.images));
        this.viewPager.addOnPageChangeListener(new PicPageSelectListener(this));
        // Only an index inside the list moves the pager; passing false jumps there without the
        // scroll animation.
        if (this.position >= 0 && this.position < this.images.size()) {
            this.viewPager.setCurrentItem(this.position, false);
        }
        // The indicator is 1-based: position 2 of 4 pictures shows "3/4".
        updatePageIndicator(this.position + 1, this.images.size());
        // Sets the starting page's caption directly rather than waiting for a page change.
        onPictureSelected(this.position);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saving position lets onCreate reopen the same page after recreation instead of the
        // link's start position.
        bundle.putInt("position", this.position);
    }

    public void onPictureSelected(int position) {
        // An index outside the list gives a null caption; a null or empty caption hides the text
        // view.
        String desc = position >= 0 && position < this.images.size() ? this.images.get(position).imgDesc : null;
        this.descView.setText(desc);
        this.descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
    }

    public void updatePageIndicator(int current, int total) {
        // With no pictures the counter is blank; position 0 with 0 pictures would otherwise read
        // "1/0".
        this.indicatorView.setText(total > 0 ? current + "/" + total : "");
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("bigPicBrowseNum", this.browseCount);
        // REQUEST_CODE doubles as the result code, so the caller gets result 1 with the count
        // under "bigPicBrowseNum" on every close that goes through finish.
        setResult(REQUEST_CODE, intent);
        super.finish();
    }

    /**
     * Builds one ImageView per page on demand; the view itself is the page key, so
     * isViewFromObject compares identity.
     */
    private final class PicAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return TravelPoiAlbumPicActivity.this.images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String url = TravelPoiAlbumPicActivity.this.images.get(position).url;
            // A picture without a URL stays an empty page on the black background; the others load
            // through the URL formatted by ImageUrlUtils.
            if (!TextUtils.isEmpty(url)) {
                PicassoSingleton.getInstance().load(ImageUrlUtils.formatImageUrl(url)).into(imageView);
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes each page the pager drops, so pages it has let go do not stay in the
            // container.
            container.removeView((View) object);
        }
    }
}
