/*
 * Supplies the album grid with one image view per entry of the list it is given, loading each
 * entry's url through the shared Picasso instance into a recycled or newly inflated view. The
 * adapter also records the furthest position it has been asked to draw in maxViewedPosition, which
 * the album activity reads when it is destroyed to report how many thumbnails were seen. The
 * context is held through a weak reference, so the adapter does not keep a destroyed activity
 * reachable.
 */
package com.meituan.android.travel.poi;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.poialbum.PoiClassAlbum;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.sankuai.android.spawn.utils.CollectionUtils2;

import java.lang.ref.WeakReference;
import java.util.List;

public final class AlbumGridAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-visible so the album activity can pass this same list to the full-screen picture
     * screen when a cell is tapped; may be null or empty, which getCount reports as 0 items.
     */
    List<PoiClassAlbum.ImgeUnit> imageList;
    /**
     * Highest position passed to getView so far, starting at -1 when nothing has been drawn; after
     * cells 0 through 7 are shown it holds 7, and the activity reports 7 + 1 = 8 viewed
     * thumbnails.
     */
    public int maxViewedPosition;
    private WeakReference<Context> contextRef;
    private Picasso picasso;

    @Override
    public final Object getItem(int i) {
        return getImageUnit(i);
    }

    public AlbumGridAdapter(Context context, List<PoiClassAlbum.ImgeUnit> list) {
        Object[] objArr = {context, list};
        // When PatchProxy reports a redirect for this constructor, accessDispatch runs instead and
        // none of the fields below are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3ce0aa3ee68be0e7673d833edb17c3fd", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "3ce0aa3ee68be0e7673d833edb17c3fd", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        this.maxViewedPosition = -1;
        this.contextRef = new WeakReference<>(context);
        this.imageList = list;
        this.picasso = PicassoHolder.getInstance();
    }

    @Override
    public final int getCount() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b80597bd3d43ad900990ac8044ee9be", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            // Null and empty lists both yield 0, so the grid shows no cells instead of failing on
            // a null list.
            return CollectionUtils2.isEmpty(this.imageList) ? 0 : this.imageList.size();
        }
        return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b80597bd3d43ad900990ac8044ee9be", new Class[0], Integer.TYPE)).intValue();
    }

    public final PoiClassAlbum.ImgeUnit getImageUnit(int i) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "73d05afdf4d12cb6d21673bfe292513e", 4611686018427387904L, new Class[]{Integer.TYPE}, PoiClassAlbum.ImgeUnit.class)) {
            // The position must lie in 0 to getCount() - 1; the list lookup throws for anything
            // else.
            return this.imageList.get(i);
        }
        return (PoiClassAlbum.ImgeUnit) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "73d05afdf4d12cb6d21673bfe292513e", new Class[]{Integer.TYPE}, PoiClassAlbum.ImgeUnit.class);
    }

    @Override
    public final long getItemId(int i) {
        // Positions double as item ids.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Object[] objArr = {Integer.valueOf(i), view, viewGroup};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3de725b4b3cad7b43300143af56d5353", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "3de725b4b3cad7b43300143af56d5353", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        Object[] objArr2 = {Integer.valueOf(i)};
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "80f3c4240af427bfeef9ff3182a2b156", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "80f3c4240af427bfeef9ff3182a2b156", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Math.max keeps the value from dropping when the user scrolls back up, so it records
            // the furthest position reached, not the last one drawn.
            this.maxViewedPosition = Math.max(i, this.maxViewedPosition);
        }
        // A recycled view is reused as is; inflation happens only for a first-time cell and only
        // while the context is still reachable.
        if (view == null && this.contextRef != null && this.contextRef.get() != null) {
            view = LayoutInflater.from(this.contextRef.get()).inflate(R.layout.trip_travel__layout_album_item, null);
        }
        // Binding is skipped for an empty url or a view that is not an ImageView, so such a view
        // keeps whatever it showed before.
        if (!TextUtils.isEmpty(getImageUnit(i).url) && (view instanceof ImageView)) {
            String m = ImageUrlUtils.formatImageUrl(getImageUnit(i).url);
            ImageView imageView = (ImageView) view;
            // Cancelling first stops an earlier load for the previous position of a recycled view
            // from landing after this one; the gray placeholder shows until the new image arrives.
            this.picasso.cancelRequest(imageView);
            this.picasso.load(m).placeholder(R.color.bg_gray).into(imageView);
        }
        return view;
    }
}
