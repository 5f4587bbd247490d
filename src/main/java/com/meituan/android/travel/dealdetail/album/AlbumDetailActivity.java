package com.meituan.android.travel.dealdetail.album;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.bean.DealAlbum;
import com.meituan.android.travel.dealdetail.rx.DealDetailRetrofit;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;
import com.meituan.android.travel.utils.BitmapLoader;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.spawn.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The photos of a group-tour schedule, one group per schedule activity. Each group pages through
 * its photos between two padding pages; dragging past either end moves to the next or previous
 * group, and the group list in the popup jumps to any group. The background shows the current
 * photo, darkened.
 */
public class AlbumDetailActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String EXTRA_DEAL_ID = "dealId";
    private static final String EXTRA_GROUP = "group";
    private static final String EXTRA_PHOTO = "photo";

    private long dealId;
    /** The schedule activity the album opens at, 0-based, and the index of the photo in it. */
    private int startGroup;
    private int startPhoto;

    private final Handler handler = new Handler();
    private ViewPager viewPager;
    private PhotoPagerAdapter pagerAdapter;
    private RadioGroup indicatorGroup;
    private RadioButton checkedIndicator;
    private TextView groupTitleView;
    private ImageView backgroundView;
    private BitmapLoader bitmapLoader;
    private PopupWindow popupWindow;
    private View rootView;
    private Subscription subscription;

    private List<List<Photo>> photoGroups;
    private List<Photo> currentPhotos;
    /** 1-based: group N is photoGroups.get(N - 1). */
    private int currentGroupIndex;

    /**
     * Opens the album of a deal's schedule at an activity (0-based) and the photo with the given
     * index in it.
     */
    public static void launch(Context context, long dealId, int group, int photo) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        intent.putExtra(EXTRA_DEAL_ID, dealId);
        intent.putExtra(EXTRA_GROUP, group);
        intent.putExtra(EXTRA_PHOTO, photo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.trip_travel__activity_album_detail);
        this.dealId = getIntent().getLongExtra(EXTRA_DEAL_ID, 0L);
        this.startGroup = getIntent().getIntExtra(EXTRA_GROUP, 0);
        this.startPhoto = getIntent().getIntExtra(EXTRA_PHOTO, 0);
        this.rootView = findViewById(R.id.album_root);
        this.backgroundView = (ImageView) findViewById(R.id.album_background);
        this.groupTitleView = (TextView) findViewById(R.id.album_group_title);
        this.indicatorGroup = (RadioGroup) findViewById(R.id.album_indicator);
        this.viewPager = (ViewPager) findViewById(R.id.album_pager);
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setPageTransformer(false, new AlbumDetailActivity$1(this));
        this.viewPager.addOnPageChangeListener(new AlbumDetailActivity$2(this));
        findViewById(R.id.album_back).setOnClickListener(new AlbumDetailActivity$3(this));
        findViewById(R.id.album_groups).setOnClickListener(new AlbumDetailActivity$4(this));
        this.bitmapLoader = new BitmapLoader(this, 0);
        this.popupWindow = new PopupWindow(this);
        this.popupWindow.setOnDismissListener(new AlbumDetailActivity$6(this));
        if (this.dealId <= 0) {
            finish();
            return;
        }
        this.subscription = DealDetailRetrofit.getDealAlbum(this.dealId, CollectionUtils2.getCityId(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlbumDetailActivity$7(this), throwable -> onPhotosLoaded(this, null));
    }

    @Override
    public void onDestroy() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        this.handler.removeCallbacksAndMessages(null);
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The photos arrive as one list per group; they are shown once this callback returns.
     */
    public static void onPhotosLoaded(AlbumDetailActivity activity, List<List<Photo>> groups) {
        activity.handler.post(PhotoListRunnable.create(activity, groups));
    }

    /**
     * Shows the groups, opening at the group and photo the album was launched with. Empty groups
     * are dropped; with none left there is nothing to show and the screen closes.
     */
    public static void showPhotoGroups(AlbumDetailActivity activity, List groups) {
        List<List<Photo>> nonEmpty = new ArrayList<>();
        if (groups != null) {
            for (Object group : groups) {
                if (group instanceof List && !((List) group).isEmpty()) {
                    nonEmpty.add((List<Photo>) group);
                }
            }
        }
        if (nonEmpty.isEmpty()) {
            activity.finish();
            return;
        }
        activity.photoGroups = nonEmpty;
        activity.currentGroupIndex = Math.max(1, Math.min(activity.startGroup + 1, nonEmpty.size()));
        activity.currentPhotos = nonEmpty.get(activity.currentGroupIndex - 1);
        activity.pagerAdapter = activity.new PhotoPagerAdapter();
        activity.pagerAdapter.photos = activity.currentPhotos;
        activity.viewPager.setAdapter(activity.pagerAdapter);
        setupIndicators(activity, activity.currentPhotos.size());
        updateGroupTitle(activity, activity.currentGroupIndex, nonEmpty.size());
        // Pager position i shows photo i - 1; position 0 is the leading padding page.
        int position = 1;
        for (int i = 0; i < activity.currentPhotos.size(); i++) {
            Photo photo = activity.currentPhotos.get(i);
            if (photo != null && photo.getIndex() == activity.startPhoto) {
                position = i + 1;
                break;
            }
        }
        activity.viewPager.setCurrentItem(position);
    }

    /**
     * One radio button per photo of the current group; none is checked until a page is selected.
     */
    public static void setupIndicators(AlbumDetailActivity activity, int count) {
        activity.indicatorGroup.removeAllViews();
        activity.checkedIndicator = null;
        for (int i = 0; i < count; i++) {
            RadioButton button = new RadioButton(activity);
            button.setClickable(false);
            activity.indicatorGroup.addView(button);
        }
    }

    /**
     * Shows which group is on screen, e.g. "2/3", after the group's title when it has one.
     */
    public static void updateGroupTitle(AlbumDetailActivity activity, int index, int total) {
        String title = null;
        if (activity.photoGroups != null && index >= 1 && index <= activity.photoGroups.size()) {
            List<Photo> group = activity.photoGroups.get(index - 1);
            if (!group.isEmpty() && group.get(0) != null) {
                title = group.get(0).title;
            }
        }
        String count = index + "/" + total;
        activity.groupTitleView.setText(TextUtils.isEmpty(title) ? count : title + " " + count);
    }

    /**
     * Fades the background out, loads the photo into it and fades it back in.
     */
    public static void showBackgroundImage(AlbumDetailActivity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(300L);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(300L);
        fadeOut.setAnimationListener(new AlbumDetailActivity$5(activity, url, fadeIn));
        activity.backgroundView.startAnimation(fadeOut);
    }

    /**
     * Lists the groups; picking one shows it. The page is dimmed while the list is open.
     */
    public static void showPopupWindow(AlbumDetailActivity activity) {
        if (activity.photoGroups == null || activity.popupWindow.isShowing()) {
            return;
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.photoGroups.size(); i++) {
            List<Photo> group = activity.photoGroups.get(i);
            String title = group.get(0) != null ? group.get(0).title : null;
            titles.add(TextUtils.isEmpty(title) ? String.valueOf(i + 1) : title);
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AlbumDetailActivity$8(activity));
        activity.popupWindow.setContentView(listView);
        activity.popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        activity.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.setOutsideTouchable(true);
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 0.7f;
        activity.getWindow().setAttributes(attributes);
        activity.popupWindow.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The pictures of a photo's content: every string of each "img" entry, in order.
     */
    public List<DealAlbum> convertToAlbums(List<Photo.ContentEntity> content) {
        List<DealAlbum> albums = new ArrayList<>();
        if (content == null) {
            return albums;
        }
        for (Photo.ContentEntity entity : content) {
            if (entity == null || entity.content == null || !GroupTourScheduleBean.ItineraryBean.TYPE_IMAGE.equals(entity.type)) {
                continue;
            }
            for (String pic : entity.content) {
                if (!TextUtils.isEmpty(pic)) {
                    albums.add(new DealAlbum(null, Long.valueOf(this.dealId), pic, pic, null));
                }
            }
        }
        return albums;
    }

    public static long getDealId(AlbumDetailActivity activity) {
        return activity.dealId;
    }

    public static Handler getHandler(AlbumDetailActivity activity) {
        return activity.handler;
    }

    public static ViewPager getViewPager(AlbumDetailActivity activity) {
        return activity.viewPager;
    }

    public static PhotoPagerAdapter getPagerAdapter(AlbumDetailActivity activity) {
        return activity.pagerAdapter;
    }

    public static PhotoPagerAdapter setPagerAdapter(AlbumDetailActivity activity, PhotoPagerAdapter adapter) {
        activity.pagerAdapter = adapter;
        return adapter;
    }

    public static List<List<Photo>> getPhotoGroups(AlbumDetailActivity activity) {
        return activity.photoGroups;
    }

    public static List<Photo> getCurrentPhotos(AlbumDetailActivity activity) {
        return activity.currentPhotos;
    }

    public static List<Photo> setCurrentPhotos(AlbumDetailActivity activity, List<Photo> photos) {
        activity.currentPhotos = photos;
        return photos;
    }

    public static int getCurrentGroupIndex(AlbumDetailActivity activity) {
        return activity.currentGroupIndex;
    }

    public static int setCurrentGroupIndex(AlbumDetailActivity activity, int index) {
        activity.currentGroupIndex = index;
        return index;
    }

    public static int incrementGroupIndex(AlbumDetailActivity activity) {
        return ++activity.currentGroupIndex;
    }

    public static int decrementGroupIndex(AlbumDetailActivity activity) {
        return --activity.currentGroupIndex;
    }

    public static RadioGroup getIndicatorGroup(AlbumDetailActivity activity) {
        return activity.indicatorGroup;
    }

    public static RadioButton getCheckedIndicator(AlbumDetailActivity activity) {
        return activity.checkedIndicator;
    }

    public static RadioButton setCheckedIndicator(AlbumDetailActivity activity, RadioButton button) {
        activity.checkedIndicator = button;
        return button;
    }

    public static PopupWindow getPopupWindow(AlbumDetailActivity activity) {
        return activity.popupWindow;
    }

    public static BitmapLoader getBitmapLoader(AlbumDetailActivity activity) {
        return activity.bitmapLoader;
    }

    public static ImageView getBackgroundView(AlbumDetailActivity activity) {
        return activity.backgroundView;
    }

    /**
     * The photos of one group, framed by a padding page at each end so that a drag past the first
     * or last photo can be told apart.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        public List<Photo> photos;

        @Override
        public int getCount() {
            return this.photos == null ? 0 : this.photos.size() + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (position > 0 && position < getCount() - 1) {
                Photo photo = this.photos.get(position - 1);
                List<DealAlbum> albums = photo != null ? convertToAlbums(photo.content) : null;
                if (albums != null && !albums.isEmpty()) {
                    PicassoHolder.getInstance().load(ImageUrlUtils.formatImageUrl(albums.get(0).getPic())).into(imageView);
                }
            }
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
