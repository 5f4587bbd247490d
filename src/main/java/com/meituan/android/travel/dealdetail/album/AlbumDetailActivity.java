/*
 * Shows the photos of a deal's group-tour schedule in a paging viewer, one group of photos at a
 * time, after loading them for the deal id passed in the launch intent and the current city.
 * Loaded groups go through onPhotosLoaded, which posts them to the activity's handler, and
 * showPhotoGroups then drops empty groups, picks the start group and photo, and fills a
 * PhotoPagerAdapter whose first and last pages are blank padding. GroupPageChangeListener records
 * how far a drag reaches into either padding page. Once the pager settles, GroupSwitchRunnable
 * swaps in the next or previous group, while the popup list jumps straight to a chosen group.
 * currentGroupIndex, currentPhotos, the adapter's photos and the indicator buttons are shared by
 * all these paths and are updated together each time the group changes.
 */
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
import android.view.animation.Animation;
import android.widget.AdapterView;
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
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.utils.DarkenedImageTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.android.spawn.utils.AnalyseUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The photos of a group-tour schedule, one group per schedule activity. Each group pages through
 * its photos between two padding pages; dragging past either end moves to the next or previous
 * group, and the group list in the popup jumps to any group. The background shows the current
 * photo, darkened.
 */
public class AlbumDetailActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Intent extra keys written by launch and read back in onCreate, where a missing extra reads
     * as 0.
     */
    private static final String EXTRA_DEAL_ID = "dealId";
    private static final String EXTRA_GROUP = "group";
    private static final String EXTRA_PHOTO = "photo";

    /**
     * Deal whose album is loaded. A value of 0 or less closes the screen in onCreate before any
     * request is made.
     */
    private long dealId;
    /** The schedule activity the album opens at, 0-based, and the index of the photo in it. */
    private int startGroup;
    private int startPhoto;

    /**
     * Main-thread handler that runs the posted photo list and the group-switch check after a drag
     * settles. onDestroy removes whatever is still queued on it.
     */
    private final Handler handler = new Handler();
    private ViewPager viewPager;
    /**
     * Adapter of the group on screen. A drag-driven group switch replaces it with a new one, while
     * a pick from the popup list reuses it with new photos.
     */
    private PhotoPagerAdapter pagerAdapter;
    private RadioGroup indicatorGroup;
    /**
     * The indicator button checked for the current page, kept so the next selection can uncheck
     * just that one. It is null after the indicators are rebuilt and until a photo page is
     * selected.
     */
    private RadioButton checkedIndicator;
    private TextView groupTitleView;
    private ImageView backgroundView;
    /**
     * Loads the background photo into whatever targetView it holds. BackgroundFadeListener points
     * it at backgroundView before each load.
     */
    private BitmapLoader bitmapLoader;
    /**
     * Created once in onCreate and given a fresh group list each time showPopupWindow opens it.
     */
    private PopupWindow popupWindow;
    private View rootView;
    /**
     * The album request, unsubscribed in onDestroy so that a reply arriving later is not delivered
     * to a destroyed screen.
     */
    private Subscription subscription;

    /**
     * Only the non-empty groups of the response, in the order received. It stays null until the
     * photos arrive, which showPopupWindow and updateGroupTitle check.
     */
    private List<List<Photo>> photoGroups;
    /**
     * The photos of the group on screen, kept as the same list as the adapter's photos. Pager
     * position i shows element i - 1.
     */
    private List<Photo> currentPhotos;
    /** 1-based: group N is photoGroups.get(N - 1). */
    private int currentGroupIndex;

    /**
     * Opens the album of a deal's schedule at an activity (0-based) and the photo with the given
     * index in it.
     */
    public static void launch(Context context, long dealId, int group, int photo) {
        // A null context is ignored and nothing is started.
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
        // The action bar is hidden when there is one; the layout brings its own back button and
        // group title.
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
        // Keeps two pages alive on each side of the current one, so the neighbours shrunk by
        // ScalePageTransformer are not rebuilt while paging back and forth.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setPageTransformer(false, new ScalePageTransformer(this));
        // This one listener drives both the per-photo updates (background, indicator) and the
        // switching between groups.
        this.viewPager.addOnPageChangeListener(new GroupPageChangeListener(this));
        findViewById(R.id.album_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.album_groups).setOnClickListener(new GroupsClickListener(this));
        this.bitmapLoader = new BitmapLoader(this, 0);
        this.popupWindow = new PopupWindow(this);
        // Restores the window alpha that showPopupWindow lowers while the list is open.
        this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
        // No request is made for a missing or non-positive deal id; the screen closes instead. The
        // views and listeners above are already set up by then.
        if (this.dealId <= 0) {
            finish();
            return;
        }
        // Loads the album for the deal and the current city, and handles the reply on the main
        // thread. A failed request takes the same path as a reply, with null groups.
        this.subscription = DealDetailRetrofit.getDealAlbum(this.dealId, CollectionUtils2.getCityId(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotosLoadedAction(this), throwable -> onPhotosLoaded(this, null));
    }

    @Override
    public void onDestroy() {
        // Stops the album request so its reply does not reach this destroyed activity.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        // Drops any queued photo-list runnable or group-switch runnable, so neither runs against
        // torn-down views.
        this.handler.removeCallbacksAndMessages(null);
        // A popup still showing is dismissed here, since its window belongs to this activity.
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The photos arrive as one list per group; they are shown once this callback returns.
     */
    public static void onPhotosLoaded(AlbumDetailActivity activity, List<List<Photo>> groups) {
        // Posting defers the work to a later turn of the main loop instead of running it inside
        // the subscriber callback.
        activity.handler.post(PhotoListRunnable.create(activity, groups));
    }

    /**
     * Shows the groups, opening at the group and photo the album was launched with. Empty groups
     * are dropped; with none left there is nothing to show and the screen closes.
     */
    public static void showPhotoGroups(AlbumDetailActivity activity, List groups) {
        // Keeps only entries that are non-empty lists; a null response, a null entry or an empty
        // group is dropped. Every later reader can therefore take get(0) of any group.
        List<List<Photo>> nonEmpty = new ArrayList<>();
        if (groups != null) {
            for (Object group : groups) {
                if (group instanceof List && !((List) group).isEmpty()) {
                    nonEmpty.add((List<Photo>) group);
                }
            }
        }
        // With nothing to show the screen closes, which also covers a failed request that
        // delivered null.
        if (nonEmpty.isEmpty()) {
            activity.finish();
            return;
        }
        activity.photoGroups = nonEmpty;
        // Clamps the 0-based start group to a 1-based index between 1 and the group count. For
        // example, startGroup 0 gives 1, startGroup 5 with 3 groups gives 3, and a negative
        // startGroup gives 1.
        activity.currentGroupIndex = Math.max(1, Math.min(activity.startGroup + 1, nonEmpty.size()));
        activity.currentPhotos = nonEmpty.get(activity.currentGroupIndex - 1);
        // An inner-class adapter, so its pages can call convertToAlbums on this activity.
        activity.pagerAdapter = activity.new PhotoPagerAdapter();
        activity.pagerAdapter.photos = activity.currentPhotos;
        activity.viewPager.setAdapter(activity.pagerAdapter);
        // The indicators are built before the page is selected, because onPageSelected checks the
        // button at the photo's index.
        setupIndicators(activity, activity.currentPhotos.size());
        updateGroupTitle(activity, activity.currentGroupIndex, nonEmpty.size());
        // Pager position i shows photo i - 1; position 0 is the leading padding page.
        int position = 1;
        // Matches photos by their own index, not by list position. With no match the pager opens
        // at position 1, the first photo. Example: photo indexes 4, 5, 6 and startPhoto 5 give
        // position 2.
        for (int i = 0; i < activity.currentPhotos.size(); i++) {
            Photo photo = activity.currentPhotos.get(i);
            if (photo != null && photo.getIndex() == activity.startPhoto) {
                position = i + 1;
                break;
            }
        }
        // A freshly set adapter starts at position 0 and position is at least 1, so this is a real
        // page change. onPageSelected therefore runs, checking the indicator and fading in the
        // background.
        activity.viewPager.setCurrentItem(position);
    }

    /**
     * One radio button per photo of the current group; none is checked until a page is selected.
     */
    public static void setupIndicators(AlbumDetailActivity activity, int count) {
        // Old buttons are removed and the checked reference cleared, since it pointed at one of
        // the removed buttons.
        activity.indicatorGroup.removeAllViews();
        activity.checkedIndicator = null;
        for (int i = 0; i < count; i++) {
            RadioButton button = new RadioButton(activity);
            // Not clickable: the buttons only mirror the pager, and onPageSelected sets their
            // checked state.
            button.setClickable(false);
            activity.indicatorGroup.addView(button);
        }
    }

    /**
     * Shows which group is on screen, e.g. "2/3", after the group's title when it has one.
     */
    public static void updateGroupTitle(AlbumDetailActivity activity, int index, int total) {
        String title = null;
        // An index out of range, or groups not yet loaded, shows only the count.
        if (activity.photoGroups != null && index >= 1 && index <= activity.photoGroups.size()) {
            List<Photo> group = activity.photoGroups.get(index - 1);
            // A group's title is taken from its first photo.
            if (!group.isEmpty() && group.get(0) != null) {
                title = group.get(0).title;
            }
        }
        // Example: index 2 of 3 with title Museum shows "Museum 2/3", while an empty title shows
        // just "2/3".
        String count = index + "/" + total;
        activity.groupTitleView.setText(TextUtils.isEmpty(title) ? count : title + " " + count);
    }

    /**
     * Fades the background out, loads the photo into it and fades it back in.
     */
    public static void showBackgroundImage(AlbumDetailActivity activity, String url) {
        // An empty url is ignored and the current background stays.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The fade-in is built here but started by BackgroundFadeListener when the 300 ms fade-out
        // ends, after the new photo has been requested.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(300L);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(300L);
        fadeOut.setAnimationListener(new BackgroundFadeListener(activity, url, fadeIn));
        activity.backgroundView.startAnimation(fadeOut);
    }

    /**
     * Lists the groups; picking one shows it. The page is dimmed while the list is open.
     */
    public static void showPopupWindow(AlbumDetailActivity activity) {
        // Does nothing before the groups arrive or while the list is already open.
        if (activity.photoGroups == null || activity.popupWindow.isShowing()) {
            return;
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.photoGroups.size(); i++) {
            List<Photo> group = activity.photoGroups.get(i);
            // Every group is non-empty, so get(0) exists. An untitled group is listed by its
            // 1-based number, e.g. "2" for the second.
            String title = group.get(0) != null ? group.get(0).title : null;
            titles.add(TextUtils.isEmpty(title) ? String.valueOf(i + 1) : title);
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new GroupItemClickListener(activity));
        activity.popupWindow.setContentView(listView);
        activity.popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        activity.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the list dismiss the popup.
        activity.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.setOutsideTouchable(true);
        // Dims the activity window to 0.7 alpha; PopupDismissListener sets it back to 1 on any
        // dismissal.
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 0.7f;
        activity.getWindow().setAttributes(attributes);
        // Anchored to the bottom of the screen at full width, with the list's own height.
        activity.popupWindow.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The pictures of a photo's content: every string of each "img" entry, in order.
     */
    public List<DealAlbum> convertToAlbums(List<Photo.ContentEntity> content) {
        // A null content list yields an empty, non-null list, which callers test with isEmpty.
        List<DealAlbum> albums = new ArrayList<>();
        if (content == null) {
            return albums;
        }
        for (Photo.ContentEntity entity : content) {
            // Only entries of the image type count. Null entries, entries without strings and
            // entries of other types are skipped.
            if (entity == null || entity.content == null || !GroupTourScheduleBean.ItineraryBean.TYPE_IMAGE.equals(entity.type)) {
                continue;
            }
            for (String pic : entity.content) {
                if (!TextUtils.isEmpty(pic)) {
                    // Each non-empty string becomes one album, carrying this activity's deal id
                    // and the same url in both picture slots.
                    albums.add(new DealAlbum(null, Long.valueOf(this.dealId), pic, pic, null));
                }
            }
        }
        return albums;
    }

    /**
     * The nested listener and runnable classes below reach the activity's fields through these
     * static accessors. Each setter returns the value it stored.
     */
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

    /**
     * Pre-increment returns the new index, e.g. 2 becomes 3 and 3 is returned. The decrement below
     * works the same way.
     */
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
        /**
         * Set right after the adapter is constructed; until then getCount reports 0.
         */
        public List<Photo> photos;

        @Override
        public int getCount() {
            // Two padding pages frame the photos. For example, 3 photos give 5 pages: positions 0
            // and 4 are blank, and positions 1 to 3 show photos 0 to 2.
            return this.photos == null ? 0 : this.photos.size() + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The padding positions get an empty ImageView; only positions 1 to count - 2 look up
            // a photo.
            if (position > 0 && position < getCount() - 1) {
                Photo photo = this.photos.get(position - 1);
                List<DealAlbum> albums = photo != null ? convertToAlbums(photo.content) : null;
                if (albums != null && !albums.isEmpty()) {
                    // Only the first picture of a photo's image content is loaded. A photo without
                    // one leaves its page blank.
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
            // POSITION_NONE makes notifyDataSetChanged rebuild every page. The popup's group pick
            // relies on this when it swaps the photos of this same adapter.
            return POSITION_NONE;
        }
    }

    public static final class ScalePageTransformer implements ViewPager.PageTransformer {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final AlbumDetailActivity this$0;

        public ScalePageTransformer(AlbumDetailActivity albumDetailActivity) {
            this.this$0 = albumDetailActivity;
        }

        public final void transformPage(View view, float f) {
            // When PatchProxy.isSupport reports a replacement for this method,
            // PatchProxy.accessDispatch runs it instead and the scaling below is skipped.
            if (PatchProxy.isSupport(new Object[]{view, new Float((double) f)}, this, changeQuickRedirect, false, "5bd9f0cebbe60285e5d65eea47ca9bf1", 4611686018427387904L, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Float((double) f)}, this, changeQuickRedirect, false, "5bd9f0cebbe60285e5d65eea47ca9bf1", new Class[]{View.class, Float.TYPE}, Void.TYPE);
            } else if (view != null) {
                // f is the page's offset from the centre. f = 0 gives scale 1, 0.5 gives 0.9, 1 or
                // -1 gives 0.8, and a page two away gives 0.6.
                view.setScaleY((1.0f - Math.abs(f)) * 0.19999999f + 0.8f);
                view.setScaleX((1.0f - Math.abs(f)) * 0.19999999f + 0.8f);
            }
        }
    }

    public static final class GroupPageChangeListener implements ViewPager.OnPageChangeListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * How far the pager is dragged across the leading or trailing padding, taken from
         * ViewPager's position offset. GroupSwitchRunnable reads it after the drag settles, and
         * every page selection resets it to 0.
         */
        private float scrollOffset = 0.0f;
        /**
         * Whether the last scroll callback had the leading padding, or the last photo, as its
         * leftmost page.
         */
        private boolean atFirstPage = false;
        private boolean atLastPage = false;
        public final AlbumDetailActivity this$0;
        /**
         * One runnable is reused for every settle; it reads this listener's fields when it runs.
         */
        private Runnable settleRunnable;

        public GroupPageChangeListener(AlbumDetailActivity albumDetailActivity) {
            this.this$0 = albumDetailActivity;
            this.settleRunnable = new GroupSwitchRunnable(this);
        }

        public static float getScrollOffset(GroupPageChangeListener listener) {
            return listener.scrollOffset;
        }

        public static float resetScrollOffset(GroupPageChangeListener listener, float f) {
            listener.scrollOffset = 0.0f;
            return 0.0f;
        }

        public static boolean clearAtLastPage(GroupPageChangeListener listener, boolean z) {
            listener.atLastPage = false;
            return false;
        }

        public static boolean isAtLastPage(GroupPageChangeListener listener) {
            return listener.atLastPage;
        }

        public static boolean clearAtFirstPage(GroupPageChangeListener listener, boolean z) {
            listener.atFirstPage = false;
            return false;
        }

        public static boolean isAtFirstPage(GroupPageChangeListener listener) {
            return listener.atFirstPage;
        }

        /**
         * ViewPager reports i as the leftmost visible page and f as the fraction by which the
         * following page has come into view.
         */
        public final void onPageScrolled(int i, float f, int i2) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), new Float((double) f), new Integer(i2)}, this, changeQuickRedirect, false, "c4339237c5eaaab7c49db57f89aee95d", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), new Float((double) f), new Integer(i2)}, this, changeQuickRedirect, false, "c4339237c5eaaab7c49db57f89aee95d", new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
            } else if (AlbumDetailActivity.getPagerAdapter(this.this$0).getCount() > 2) {
                // Leftmost page is the last photo, so f is how much of the trailing padding shows,
                // e.g. 0.3 when about a third of it is in view.
                if (i == AlbumDetailActivity.getPagerAdapter(this.this$0).getCount() - 2) {
                    this.scrollOffset = f;
                    this.atLastPage = true;
                } else {
                    this.atLastPage = false;
                }
                // Leftmost page is the leading padding. An f near 1 means the first photo nearly
                // fills the screen; smaller values mean more padding shows.
                if (i == 0) {
                    this.scrollOffset = f;
                    this.atFirstPage = true;
                    return;
                }
                this.atFirstPage = false;
            }
        }

        public final void onPageSelected(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d4fd7bab918d8dd3e858bccc83ecda3d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d4fd7bab918d8dd3e858bccc83ecda3d", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                // Clearing the offset on every selection means only scrolling after this selection
                // can trigger a group switch.
                this.scrollOffset = 0.0f;
                if (AlbumDetailActivity.getPagerAdapter(this.this$0) != null) {
                    // Landing on a padding page bounces back to the nearest photo, so neither
                    // blank page stays on screen. The bounce selects that photo and passes through
                    // this method again.
                    if (i == AlbumDetailActivity.getPagerAdapter(this.this$0).getCount() - 1) {
                        AlbumDetailActivity.getViewPager(this.this$0).setCurrentItem(AlbumDetailActivity.getPagerAdapter(this.this$0).getCount() - 2);
                    } else if (i == 0) {
                        AlbumDetailActivity.getViewPager(this.this$0).setCurrentItem(1);
                    } else if (!CollectionUtils.isEmpty(AlbumDetailActivity.getCurrentPhotos(this.this$0)) && i < AlbumDetailActivity.getCurrentPhotos(this.this$0).size() + 1) {
                        Photo photo = AlbumDetailActivity.getCurrentPhotos(this.this$0).get(i - 1);
                        if (photo != null) {
                            List<DealAlbum> albums = this.this$0.convertToAlbums(photo.content);
                            if (!CollectionUtils.isEmpty(albums)) {
                                DealAlbum dealAlbum = albums.get(0);
                                if (dealAlbum != null) {
                                    AlbumDetailActivity.showBackgroundImage(this.this$0, dealAlbum.getPic());
                                }
                            }
                            // Unchecks the previous button by reference, then checks the button
                            // for this page if it exists.
                            if (AlbumDetailActivity.getCheckedIndicator(this.this$0) != null) {
                                AlbumDetailActivity.getCheckedIndicator(this.this$0).setChecked(false);
                            }
                            AlbumDetailActivity.setCheckedIndicator(this.this$0, (RadioButton) AlbumDetailActivity.getIndicatorGroup(this.this$0).getChildAt(i - 1));
                            if (AlbumDetailActivity.getCheckedIndicator(this.this$0) != null) {
                                AlbumDetailActivity.getCheckedIndicator(this.this$0).setChecked(true);
                            }
                        }
                    }
                }
            }
        }

        public final void onPageScrollStateChanged(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "87371fae656bc984dfb3f2758e732ffd", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "87371fae656bc984dfb3f2758e732ffd", new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (i == 2) {
                AlbumDetailActivity.getHandler(this.this$0).post(this.settleRunnable);
            }
        }
    }

    public static final class GroupSwitchRunnable implements Runnable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final GroupPageChangeListener this$1;

        public GroupSwitchRunnable(GroupPageChangeListener listener) {
            this.this$1 = listener;
        }

        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24035b04ec49151aa04ea41f200477b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24035b04ec49151aa04ea41f200477b9", new Class[0], Void.TYPE);
            } else if (GroupPageChangeListener.getScrollOffset(this.this$1) > 0.15f && GroupPageChangeListener.isAtLastPage(this.this$1)) {
                // The offset is consumed before the bounds check, so at the last group the drag
                // simply bounces back from the padding.
                GroupPageChangeListener.resetScrollOffset(this.this$1, 0.0f);
                // currentGroupIndex is 1-based, so it may grow only while it is below the group
                // count.
                if (AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0) < AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).size()) {
                    AlbumDetailActivity.incrementGroupIndex(this.this$1.this$0);
                    // After the increment the new group is element currentGroupIndex - 1; moving
                    // from 2 to 3 loads photoGroups.get(2).
                    AlbumDetailActivity.setCurrentPhotos(this.this$1.this$0, (List) AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).get(AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0) - 1));
                    // A new adapter takes the new group's photos, and the indicators and title are
                    // rebuilt to match it.
                    AlbumDetailActivity.setPagerAdapter(this.this$1.this$0, this.this$1.this$0.new PhotoPagerAdapter());
                    AlbumDetailActivity.getPagerAdapter(this.this$1.this$0).photos = (List) AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).get(AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0) - 1);
                    AlbumDetailActivity.getViewPager(this.this$1.this$0).setAdapter(AlbumDetailActivity.getPagerAdapter(this.this$1.this$0));
                    AlbumDetailActivity.setupIndicators(this.this$1.this$0, AlbumDetailActivity.getCurrentPhotos(this.this$1.this$0).size());
                    AlbumDetailActivity.updateGroupTitle(this.this$1.this$0, AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0), AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).size());
                    // Opens the next group at its first photo.
                    AlbumDetailActivity.getViewPager(this.this$1.this$0).setCurrentItem(1);
                    GroupPageChangeListener.clearAtLastPage(this.this$1, false);
                }
            } else if (GroupPageChangeListener.getScrollOffset(this.this$1) > 0.0f && GroupPageChangeListener.getScrollOffset(this.this$1) < 0.85f && GroupPageChangeListener.isAtFirstPage(this.this$1)) {
                GroupPageChangeListener.resetScrollOffset(this.this$1, 0.0f);
                // Only above the first group; at group 1 the drag just bounces back to the first
                // photo.
                if (AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0) > 1) {
                    AlbumDetailActivity.decrementGroupIndex(this.this$1.this$0);
                    AlbumDetailActivity.setCurrentPhotos(this.this$1.this$0, (List) AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).get(AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0) - 1));
                    AlbumDetailActivity.setPagerAdapter(this.this$1.this$0, this.this$1.this$0.new PhotoPagerAdapter());
                    AlbumDetailActivity.getPagerAdapter(this.this$1.this$0).photos = (List) AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).get(AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0) - 1);
                    AlbumDetailActivity.getViewPager(this.this$1.this$0).setAdapter(AlbumDetailActivity.getPagerAdapter(this.this$1.this$0));
                    AlbumDetailActivity.setupIndicators(this.this$1.this$0, AlbumDetailActivity.getCurrentPhotos(this.this$1.this$0).size());
                    AlbumDetailActivity.updateGroupTitle(this.this$1.this$0, AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0), AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).size());
                    // Opens the previous group at its last photo. With 4 photos the pager has 6
                    // pages, and position 4 shows photo 3.
                    AlbumDetailActivity.getViewPager(this.this$1.this$0).setCurrentItem(AlbumDetailActivity.getCurrentPhotos(this.this$1.this$0).size());
                    GroupPageChangeListener.clearAtFirstPage(this.this$1, false);
                }
            }
        }
    }

    public static final class BackClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final AlbumDetailActivity this$0;

        public BackClickListener(AlbumDetailActivity albumDetailActivity) {
            this.this$0 = albumDetailActivity;
        }

        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "540e4fa8196848f0d31a341bb497c971", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "540e4fa8196848f0d31a341bb497c971", new Class[]{View.class}, Void.TYPE);
            } else if (AlbumDetailActivity.getPopupWindow(this.this$0).isShowing()) {
                AlbumDetailActivity.getPopupWindow(this.this$0).dismiss();
            } else {
                // Logs the back tap through AnalyseUtils with the deal id as JSON, e.g.
                // {"dealId":42}, before closing.
                AnalyseUtils.bidmge("0102100376", this.this$0.getString(R.string.trip_travel__group_deal_detail_schedule_cid), this.this$0.getString(R.string.trip_travel__group_deal_detail_photo_back_act), null, String.format("{\"dealId\":%d}", new Object[]{Long.valueOf(AlbumDetailActivity.getDealId(this.this$0))}));
                this.this$0.finish();
            }
        }
    }

    public static final class GroupsClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final AlbumDetailActivity this$0;

        public GroupsClickListener(AlbumDetailActivity albumDetailActivity) {
            this.this$0 = albumDetailActivity;
        }

        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "881dac3ba4d3e954dbc02fc5d22f2722", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "881dac3ba4d3e954dbc02fc5d22f2722", new Class[]{View.class}, Void.TYPE);
            } else {
                // Opens the group list; showPopupWindow ignores the tap before photos load or
                // while the list is open.
                AlbumDetailActivity.showPopupWindow(this.this$0);
            }
        }
    }

    public static final class BackgroundFadeListener implements Animation.AnimationListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final AlbumDetailActivity val$d;
        public final String val$b;
        public final AlphaAnimation val$c;

        public BackgroundFadeListener(AlbumDetailActivity albumDetailActivity, String url, AlphaAnimation alphaAnimation) {
            this.val$d = albumDetailActivity;
            this.val$b = url;
            this.val$c = alphaAnimation;
        }

        public final void onAnimationStart(Animation animation) {
        }

        public final void onAnimationEnd(Animation animation) {
            if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "dc1afce245c19d1be81b113c9c22992d", 4611686018427387904L, new Class[]{Animation.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "dc1afce245c19d1be81b113c9c22992d", new Class[]{Animation.class}, Void.TYPE);
                return;
            }
            // The loader draws into its targetView, so it is pointed at the background view before
            // each load.
            AlbumDetailActivity.getBitmapLoader(this.val$d).targetView = AlbumDetailActivity.getBackgroundView(this.val$d);
            BitmapLoader bitmapLoader = AlbumDetailActivity.getBitmapLoader(this.val$d);
            String url = ImageUrlUtils.formatImageUrl(this.val$b);
            // Show the cached drawable if present, otherwise load it asynchronously.
            if (PatchProxy.isSupport(new Object[]{url}, bitmapLoader, BitmapLoader.changeQuickRedirect, false, "361997b01f82f6cdb79533e36abc7376", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url}, bitmapLoader, BitmapLoader.changeQuickRedirect, false, "361997b01f82f6cdb79533e36abc7376", new Class[]{String.class}, Void.TYPE);
            } else if (bitmapLoader.cache.get(url) != null) {
                bitmapLoader.setBackground(bitmapLoader.cache.get(url), 0);
            } else if (PatchProxy.isSupport(new Object[]{url}, bitmapLoader, BitmapLoader.changeQuickRedirect, false, "c5d62036ea13d5857282df03c8a98d1a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url}, bitmapLoader, BitmapLoader.changeQuickRedirect, false, "c5d62036ea13d5857282df03c8a98d1a", new Class[]{String.class}, Void.TYPE);
            } else {
                new DarkenedImageTask(bitmapLoader, url).exe();
            }
            // The fade-in starts right after the load is requested, whether the drawable came from
            // the cache or is still loading.
            AlbumDetailActivity.getBackgroundView(this.val$d).startAnimation(this.val$c);
        }

        public final void onAnimationRepeat(Animation animation) {
        }
    }

    public static final class PopupDismissListener implements PopupWindow.OnDismissListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final AlbumDetailActivity val$b;

        public PopupDismissListener(AlbumDetailActivity albumDetailActivity) {
            this.val$b = albumDetailActivity;
        }

        public final void onDismiss() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5d64e524396a6a5a0790b811f720d5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5d64e524396a6a5a0790b811f720d5c", new Class[0], Void.TYPE);
                return;
            }
            // Undoes the 0.7 dimming set in showPopupWindow, whichever way the popup was closed.
            WindowManager.LayoutParams attributes = this.val$b.getWindow().getAttributes();
            attributes.alpha = 1.0f;
            this.val$b.getWindow().setAttributes(attributes);
        }
    }

    public static final class PhotosLoadedAction implements Action1<List<List<Photo>>> {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final AlbumDetailActivity this$0;

        public PhotosLoadedAction(AlbumDetailActivity albumDetailActivity) {
            this.this$0 = albumDetailActivity;
        }

        public final void call(List<List<Photo>> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "73e0c9af0cd39c47bdb8d2445bc10e17", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "73e0c9af0cd39c47bdb8d2445bc10e17", new Class[]{List.class}, Void.TYPE);
            } else {
                // Runs on the main thread through observeOn and hands the groups to
                // onPhotosLoaded.
                AlbumDetailActivity.onPhotosLoaded(this.this$0, list);
            }
        }
    }

    public static final class GroupItemClickListener implements AdapterView.OnItemClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final AlbumDetailActivity val$b;

        public GroupItemClickListener(AlbumDetailActivity albumDetailActivity) {
            this.val$b = albumDetailActivity;
        }

        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "47903be6023a719a76d60787100aa246", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "47903be6023a719a76d60787100aa246", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            // i is the 0-based row of the popup list, which is the same index as in photoGroups.
            AlbumDetailActivity.getViewPager(this.val$b).setAdapter(null);
            AlbumDetailActivity.getViewPager(this.val$b).setAdapter(AlbumDetailActivity.getPagerAdapter(this.val$b));
            AlbumDetailActivity.setCurrentPhotos(this.val$b, (List) AlbumDetailActivity.getPhotoGroups(this.val$b).get(i));
            // The current adapter is reused with the chosen group's photos. Its POSITION_NONE
            // makes notifyDataSetChanged rebuild every page.
            AlbumDetailActivity.getPagerAdapter(this.val$b).photos = (List) AlbumDetailActivity.getPhotoGroups(this.val$b).get(i);
            AlbumDetailActivity.getPagerAdapter(this.val$b).notifyDataSetChanged();
            AlbumDetailActivity.setupIndicators(this.val$b, AlbumDetailActivity.getCurrentPhotos(this.val$b).size());
            AlbumDetailActivity.updateGroupTitle(this.val$b, i + 1, AlbumDetailActivity.getPhotoGroups(this.val$b).size());
            // Dismissing also restores the window alpha through PopupDismissListener.
            AlbumDetailActivity.getPopupWindow(this.val$b).dismiss();
            // Stored 1-based, so a later drag past either end continues from the picked group.
            AlbumDetailActivity.setCurrentGroupIndex(this.val$b, i + 1);
            // Opens the picked group at its first photo.
            AlbumDetailActivity.getViewPager(this.val$b).setCurrentItem(1);
        }
    }
}
