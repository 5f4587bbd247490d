package com.meituan.android.travel.dealdetail.album;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.meituan.android.travel.dealdetail.bean.DealAlbum;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Tracks drag progress at both ends of the current group and keeps the pager off its two padding
 * pages.
 */
public final class AlbumDetailActivity$2 implements ViewPager.OnPageChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private float scrollOffset = 0.0f;
    private boolean atFirstPage = false;
    private boolean atLastPage = false;
    public final AlbumDetailActivity this$0;
    private Runnable settleRunnable;

    public AlbumDetailActivity$2(AlbumDetailActivity albumDetailActivity) {
        this.this$0 = albumDetailActivity;
        this.settleRunnable = new AlbumDetailActivity$2$1(this);
    }

    public static float getScrollOffset(AlbumDetailActivity$2 albumDetailActivity$2) {
        return albumDetailActivity$2.scrollOffset;
    }

    /**
     * Always stores and returns 0; the argument is ignored.
     */
    public static float resetScrollOffset(AlbumDetailActivity$2 albumDetailActivity$2, float f) {
        albumDetailActivity$2.scrollOffset = 0.0f;
        return 0.0f;
    }

    /**
     * This method and clearAtFirstPage always clear their flag and return false; the argument is
     * ignored.
     */
    public static boolean clearAtLastPage(AlbumDetailActivity$2 albumDetailActivity$2, boolean z) {
        albumDetailActivity$2.atLastPage = false;
        return false;
    }

    public static boolean isAtLastPage(AlbumDetailActivity$2 albumDetailActivity$2) {
        return albumDetailActivity$2.atLastPage;
    }

    public static boolean clearAtFirstPage(AlbumDetailActivity$2 albumDetailActivity$2, boolean z) {
        albumDetailActivity$2.atFirstPage = false;
        return false;
    }

    public static boolean isAtFirstPage(AlbumDetailActivity$2 albumDetailActivity$2) {
        return albumDetailActivity$2.atFirstPage;
    }

    public final void onPageScrolled(int i, float f, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Float((double) f), new Integer(i2)}, this, changeQuickRedirect, false, "c4339237c5eaaab7c49db57f89aee95d", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Float((double) f), new Integer(i2)}, this, changeQuickRedirect, false, "c4339237c5eaaab7c49db57f89aee95d", new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (AlbumDetailActivity.getPagerAdapter(this.this$0).getCount() > 2) {
            // Only pagers with more than the two padding pages are tracked. count - 2 is the last
            // real photo: a count of 7 holds 5 photos, and the last one is at position 5.
            if (i == AlbumDetailActivity.getPagerAdapter(this.this$0).getCount() - 2) {
                this.scrollOffset = f;
                this.atLastPage = true;
            } else {
                this.atLastPage = false;
            }
            // Position 0 covers the span between the leading padding page and the first photo. The
            // settle check reads this offset.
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
            // Any completed page change discards the recorded drag offset.
            this.scrollOffset = 0.0f;
            if (AlbumDetailActivity.getPagerAdapter(this.this$0) != null) {
                // Landing on either padding page bounces back to the nearest real photo.
                if (i == AlbumDetailActivity.getPagerAdapter(this.this$0).getCount() - 1) {
                    AlbumDetailActivity.getViewPager(this.this$0).setCurrentItem(AlbumDetailActivity.getPagerAdapter(this.this$0).getCount() - 2);
                } else if (i == 0) {
                    AlbumDetailActivity.getViewPager(this.this$0).setCurrentItem(1);
                } else if (!CollectionUtils.isEmpty(AlbumDetailActivity.getCurrentPhotos(this.this$0)) && i < AlbumDetailActivity.getCurrentPhotos(this.this$0).size() + 1) {
                    // Pager position i maps to photo i - 1. The size + 1 bound above keeps that
                    // index in range.
                    Photo photo = AlbumDetailActivity.getCurrentPhotos(this.this$0).get(i - 1);
                    if (photo != null) {
                        // Only the first album of the photo's content sets the background. An
                        // empty list or a null entry leaves the old background in place.
                        List<DealAlbum> albums = this.this$0.convertToAlbums(photo.content);
                        if (!CollectionUtils.isEmpty(albums)) {
                            DealAlbum dealAlbum = albums.get(0);
                            if (dealAlbum != null) {
                                AlbumDetailActivity.showBackgroundImage(this.this$0, dealAlbum.getPic());
                            }
                        }
                        // The previous indicator is unchecked before the new one is taken, so only
                        // one radio button shows as checked.
                        if (AlbumDetailActivity.getCheckedIndicator(this.this$0) != null) {
                            AlbumDetailActivity.getCheckedIndicator(this.this$0).setChecked(false);
                        }
                        // Indicator children follow the photo order, hence i - 1. getChildAt
                        // returns null past the last child, and the check below allows for that.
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
            // State 2 is SCROLL_STATE_SETTLING: the finger is up, so the last recorded offset is
            // final. Posting lets this callback return before the groups are swapped.
            AlbumDetailActivity.getHandler(this.this$0).post(this.settleRunnable);
        }
    }
}
