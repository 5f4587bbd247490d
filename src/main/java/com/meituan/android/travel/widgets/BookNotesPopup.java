/*
 * Shows booking notes, optionally beneath a horizontally paged strip of header images.
 * setBookNotesWithTitle, or setBookNotes, which passes no title and no images, rebuilds the scroll
 * body only when handed a different list instance. A rebuild clears scrollView, adds either a
 * BookNotesLayout alone or an image block holding the pager above it, then picks a title style or
 * hides the whole content. initImagePager builds one ImageView per URL. The inner adapter and page
 * listener share currentIndex with the popup, so the position label and the album opened on tap
 * follow the visible page. A parallel V2 path does the same for WeakDealV2 notes using the v2
 * BookNotesLayout.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.TourDealImageAlbumActivity;
import com.meituan.android.travel.dealdetail.bean.DealAlbum;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDeal;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.dealdetail.weak.block.booknotes.BookNotesLayout;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.widget.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BookNotesPopup extends BasePopup<List<WeakDeal.BookNote>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header image URLs from the last call; read by initImagePager, the page listener and the tap
     * handler, and null or empty when no image strip is wanted.
     */
    private List<String> picUrls;
    private TextView albumInfoView;
    private ViewPager imagePager;
    /**
     * Zero-based index of the visible image page, written by initImagePager and the page listener
     * and read by updateAlbumInfo and the tap handler.
     */
    private int currentIndex;
    /**
     * Last note lists applied, compared by reference: passing the same list instance again leaves
     * the built views untouched even if its contents changed.
     */
    private List<WeakDealV2.BookNote> bookNotesV2;
    private List<WeakDeal.BookNote> bookNotes;
    public BookNotesPopup(Context context) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cb47e4a860e7dfa7372f99cb55f393ee", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cb47e4a860e7dfa7372f99cb55f393ee", new Class[]{Context.class}, Void.TYPE);
        } else {
            currentIndex = 0;
        }
    }

    /**
     * Shows the notes with the default centred heading and no header images.
     */
    public final void setBookNotes(List<WeakDeal.BookNote> bookNotes) {
        if (PatchProxy.isSupport(new Object[]{bookNotes}, this, changeQuickRedirect, false, "b43c6ca0c2d6818373c95eab219f325d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bookNotes}, this, changeQuickRedirect, false, "b43c6ca0c2d6818373c95eab219f325d", new Class[]{List.class}, Void.TYPE);
        } else {
            setBookNotesWithTitle(null, null, bookNotes);
        }
    }

    /**
     * A null or empty title selects the default heading; a null or empty list skips the image
     * strip. Nothing is rebuilt unless context2 is set and bookNotes is a different reference from
     * the last one stored.
     */
    public final void setBookNotesWithTitle(String title, List<String> list, List<WeakDeal.BookNote> bookNotes) {
        if (PatchProxy.isSupport(new Object[]{title, list, bookNotes}, this, changeQuickRedirect, false, "f903721f580ec83b3e5ec2f98a0612ea", 4611686018427387904L, new Class[]{String.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, list, bookNotes}, this, changeQuickRedirect, false, "f903721f580ec83b3e5ec2f98a0612ea", new Class[]{String.class, List.class, List.class}, Void.TYPE);
        } else {
            this.picUrls = list;
            if (context2 != null && this.bookNotes != bookNotes) {
                // A ScrollView may host only one direct child, so whatever an earlier call built
                // is removed before the new body is added.
                scrollView.removeAllViews();
                BookNotesLayout bookNotesLayout;
                // With images, the inflated top-image layout becomes the single scroll child, and
                // the notes layout is appended inside it below the pager.
                if (!TravelCompatUtils.isCollectionEmpty(picUrls)) {
                    LinearLayout contentNew = (LinearLayout) LayoutInflater.from(context2).inflate(R.layout.trip_travel__brief_book_info_popupwindow_top_image, null);
                    albumInfoView = (TextView) contentNew.findViewById(R.id.album_info);
                    imagePager = (ViewPager) contentNew.findViewById(R.id.imagePager);
                    initImagePager();
                    bookNotesLayout = new BookNotesLayout(context2);
                    contentNew.addView(bookNotesLayout);
                    scrollView.addView(contentNew);
                } else {
                    bookNotesLayout = new BookNotesLayout(context2);
                    scrollView.addView(bookNotesLayout);
                }
                // Stored before the visibility choice, so an empty or null list is remembered too
                // and a repeat call with that same reference returns early.
                this.bookNotes = bookNotes;
                // Custom title branch needs both a non-empty title and notes; it applies 15 dp
                // side padding and 8 dp top and bottom padding, 16 sp text, and left, vertically
                // centred alignment.
                if (!TextUtils.isEmpty(title) && !TravelCompatUtils.isCollectionEmpty(bookNotes)) {
                    titleView.setPadding(DensityUtils.dpToPx(context2, 15.0f), DensityUtils.dpToPx(context2, 8.0f), DensityUtils.dpToPx(context2, 15.0f), DensityUtils.dpToPx(context2, 8.0f));
                    titleView.setTextSize(16.0f);
                    titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    titleView.setText(title);
                    bookNotesLayout.setData(bookNotes);
                    contentView2.setVisibility(View.VISIBLE);
                } else if (!TravelCompatUtils.isCollectionEmpty(bookNotes)) {
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setText("购买须知");
                    bookNotesLayout.setData(bookNotes);
                    contentView2.setVisibility(View.VISIBLE);
                } else {
                    contentView2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * V2 counterpart of setBookNotes, delegating with no title and no image list.
     */
    public final void setBookNotesV2(List<WeakDealV2.BookNote> bookNotesV2) {


        if (PatchProxy.isSupport(new Object[]{bookNotesV2}, this, changeQuickRedirect, false, "d7798480f7d44817317058f821d32d95", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bookNotesV2}, this, changeQuickRedirect, false, "d7798480f7d44817317058f821d32d95", new Class[]{List.class}, Void.TYPE);
        } else {
            setBookNotesWithTitleV2(null, null, bookNotesV2);
        }
    }

    /**
     * Follows the same rebuild rules as setBookNotesWithTitle, keyed on the bookNotesV2 reference
     * and building the v2 BookNotesLayout; picUrls is cleared first.
     */
    private void setBookNotesWithTitleV2(String title, List<String> list, List<WeakDealV2.BookNote> bookNotesV2) {
        if (PatchProxy.isSupport(new Object[]{title, list, bookNotesV2}, this, changeQuickRedirect, false, "a82368b2af08007e4198fd37363b0044", 4611686018427387904L, new Class[]{String.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, list, bookNotesV2}, this, changeQuickRedirect, false, "a82368b2af08007e4198fd37363b0044", new Class[]{String.class, List.class, List.class}, Void.TYPE);
        } else {
            this.picUrls = null;
            if (context2 != null && this.bookNotesV2 != bookNotesV2) {
                scrollView.removeAllViews();
                com.meituan.android.travel.dealdetail.weak.block.booknotesv2.BookNotesLayout bookNotesLayout;
                if (!TravelCompatUtils.isCollectionEmpty(picUrls)) {
                    LinearLayout contentNew = (LinearLayout) LayoutInflater.from(context2).inflate(R.layout.trip_travel__brief_book_info_popupwindow_top_image, null);
                    albumInfoView = (TextView) contentNew.findViewById(R.id.album_info);
                    imagePager = (ViewPager) contentNew.findViewById(R.id.imagePager);
                    initImagePager();
                    bookNotesLayout = new com.meituan.android.travel.dealdetail.weak.block.booknotesv2.BookNotesLayout(context2);
                    contentNew.addView(bookNotesLayout);
                    scrollView.addView(contentNew);
                } else {
                    bookNotesLayout = new com.meituan.android.travel.dealdetail.weak.block.booknotesv2.BookNotesLayout(context2);
                    scrollView.addView(bookNotesLayout);
                }
                this.bookNotesV2 = bookNotesV2;
                // The custom title here sets 16 sp text and top-left gravity, but leaves the
                // title's padding as it was.
                if (!TextUtils.isEmpty(title) && !TravelCompatUtils.isCollectionEmpty(bookNotesV2)) {

                    titleView.setTextSize(16.0f);
                    titleView.setGravity(Gravity.TOP | Gravity.LEFT);
                    titleView.setText(title);
                    bookNotesLayout.setData(bookNotesV2);
                    contentView2.setVisibility(View.VISIBLE);
                } else if (!TravelCompatUtils.isCollectionEmpty(bookNotesV2)) {
                    titleView.setTextSize(17.0f);
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setText("购买须知");
                    bookNotesLayout.setData(bookNotesV2);
                    contentView2.setVisibility(View.VISIBLE);
                } else {
                    contentView2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Needs picUrls non-null and imagePager already looked up; both callers invoke it only after
     * inflating the image layout for a non-empty list.
     */
    private void initImagePager() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b757b576abff2c5a7724c6bc845c706", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b757b576abff2c5a7724c6bc845c706", new Class[0], Void.TYPE);
        } else {
            List<ImageView> imageViews = new ArrayList<>();
            // Read once outside the loop and applied to every URL: quality 80 when true, 50
            // otherwise.
            boolean isHighPic = CollectionUtils2.useHighQualityImage(context2);
            for (String img : picUrls) {
                ImageView imageView = new ImageView(context2);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Picasso picasso = Picasso.with(context2);
                ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(img);
                // Each URL asks for an image at the screen width and the head-picture height
                // dimension, the size every page is shown at.
                urlBuilder.width = DisplayUtils.getScreenWidth(context2);
                urlBuilder.height = context2.getResources()
                        .getDimensionPixelSize(R.dimen.trip_travel__travel_order_book_note_head_pic_height);
                urlBuilder.quality = isHighPic ? 80 : 50;
                // Picasso loads asynchronously into the view; the same default drawable shows
                // while loading and when loading fails.
                picasso.load(urlBuilder.buildUrl())
                        .placeholder(R.drawable.trip_travel__poi_detail_topimg_default)
                        .error(R.drawable.trip_travel__poi_detail_topimg_default)
                        .into(imageView);
                imageViews.add(imageView);
            }
            // Reset so the label starts at the first image; with three URLs, updateAlbumInfo
            // formats 1 and 3.
            currentIndex = 0;
            imagePager.setAdapter(new ImagePagerAdapter(imageViews));
            // Each rebuild inflates a fresh pager, so this listener is the only one added to that
            // instance.
            imagePager.addOnPageChangeListener(new PageChangeListener());
            imagePager.setCurrentItem(0);
            updateAlbumInfo();
        }
    }

    /**
     * Formats the label with a one-based position and the URL count, e.g. currentIndex 2 with 5
     * images gives 3 and 5; it does nothing without images or without the label view.
     */
    private void updateAlbumInfo() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb4eacca85ebb0363a50917d9b838b6f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb4eacca85ebb0363a50917d9b838b6f", new Class[0], Void.TYPE);
        } else if (!TravelCompatUtils.isCollectionEmpty(picUrls) && albumInfoView != null) {
            albumInfoView.setText(String.format(context2.getString(R.string.trip_travel__poidetail_albuminfo), currentIndex + 1, picUrls.size()));
        }
    }

    @Override
    public final void show(View anchor, Animation inAnim, Animation outAnim) {
        if (PatchProxy.isSupport(new Object[]{anchor, inAnim, outAnim}, this, changeQuickRedirect, false, "1f98fb2915edf78064aaa1cb21fd3a37", 4611686018427387904L, new Class[]{View.class, Animation.class, Animation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{anchor, inAnim, outAnim}, this, changeQuickRedirect, false, "1f98fb2915edf78064aaa1cb21fd3a37", new Class[]{View.class, Animation.class, Animation.class}, Void.TYPE);
        } else {
            // Jumps back to the first image before showing, so a reopened popup starts on page
            // one; the child-count check skips a pager that has no pages attached yet.
            if (imagePager != null && imagePager.getChildCount() > 0 && imagePager.getCurrentItem() != 0) {
                imagePager.setCurrentItem(0);
            }
            super.show(anchor, inAnim, outAnim);
        }
    }

    /**
     * Adapter over the prebuilt ImageViews: pages are attached and detached, never recreated, so
     * each view keeps the image it already loaded.
     */
    public final class ImagePagerAdapter extends PagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        public List<ImageView> imageViews;

        public ImagePagerAdapter(List<ImageView> imageViews) {
            if (PatchProxy.isSupport(new Object[]{BookNotesPopup.this, imageViews}, this, changeQuickRedirect, false, "85001e00fdc6bb95b1b9db3ad50b0020", 6917529027641081856L, new Class[]{BookNotesPopup.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BookNotesPopup.this, imageViews}, this, changeQuickRedirect, false, "85001e00fdc6bb95b1b9db3ad50b0020", new Class[]{BookNotesPopup.class, List.class}, Void.TYPE);
            } else {
                this.imageViews = imageViews;
            }
        }

        @Override
        public final boolean isViewFromObject(View view, Object o) {
            // Works because instantiateItem returns the ImageView itself as the page key.
            return view == o;
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "758cc8479e2f3871fd7c274239c1bbe2", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "758cc8479e2f3871fd7c274239c1bbe2", new Class[0], Integer.TYPE)).intValue();
            } else {
                return imageViews.size();
            }
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "583788bf4eaf694abce8f5e8f7708c52", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "583788bf4eaf694abce8f5e8f7708c52", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            } else {
                ViewPager viewPager = (ViewPager) container;
                ImageView imageView = imageViews.get(position);
                // Re-set each time the page is attached; on tap it wraps every URL in a DealAlbum
                // and opens the album screen at currentIndex, the page most recently recorded.
                imageView.setOnClickListener(new View.OnClickListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "78c85eb64a995f3f5702b27341f0dd71", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "78c85eb64a995f3f5702b27341f0dd71", new Class[]{View.class}, Void.TYPE);
                        } else if (!TravelCompatUtils.isCollectionEmpty(BookNotesPopup.this.picUrls)) {
                            List<DealAlbum> albums = new ArrayList<>();
                            for (String pic : BookNotesPopup.this.picUrls) {
                                DealAlbum album = new DealAlbum();
                                album.setPic(pic);
                                albums.add(album);
                            }
                            TourDealImageAlbumActivity.start(BookNotesPopup.this.context2, albums, BookNotesPopup.this.currentIndex);
                        }
                    }
                });
                viewPager.addView(imageView);
                return imageViews.get(position);
            }
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "c7304c33593a1f2a0a7e22ca2ef53368", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "c7304c33593a1f2a0a7e22ca2ef53368", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                ViewPager viewPager = (ViewPager) container;
                // Only detaches the view; it stays in imageViews so it can be added back when the
                // user pages to it again.
                viewPager.removeView(imageViews.get(position));
            }
        }
    }

    /**
     * Keeps currentIndex and the position label in step with the selected page.
     */
    public final class PageChangeListener implements ViewPager.OnPageChangeListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        public PageChangeListener() {
            if (PatchProxy.isSupport(new Object[]{BookNotesPopup.this}, this, changeQuickRedirect, false, "db893870315a2880c15794c9990a4063", 6917529027641081856L, new Class[]{BookNotesPopup.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BookNotesPopup.this}, this, changeQuickRedirect, false, "db893870315a2880c15794c9990a4063", new Class[]{BookNotesPopup.class}, Void.TYPE);
            }
        }

        @Override
        public final void onPageSelected(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "293fcf8d157c2230214edcd850c74564", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "293fcf8d157c2230214edcd850c74564", new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (position != currentIndex) {
                if (!TravelCompatUtils.isCollectionEmpty(picUrls)) {
                    currentIndex = position % picUrls.size();
                } else {
                    currentIndex = position;
                }
                updateAlbumInfo();
            }
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }
    }
}
