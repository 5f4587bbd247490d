/*
 * Binds each list row to a DestinationPhotoGalleryView and wires up its clicks. getView takes the
 * row item, reuses or builds the row view, and installs an album listener that opens the photo
 * detail screen for the tapped entry's URL. It also installs a large-photo listener that forwards
 * each of the three photo slots to the matching first, second or third listener with a flat photo
 * index, then pushes the item into the view. Each method first offers its call to PatchProxy; when
 * a redirect is reported, accessDispatch runs instead of the local body.
 */
package com.meituan.android.travel.destinationphotogallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.destinationhomepage.data.TravelPhotoGalleryData;
import com.meituan.android.travel.destinationhomepage.view.DestinationPhotoGalleryView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.template.base.ListAdapter2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoGalleryAdapter extends ListAdapter2<TravelPhotoGalleryData.PhotoGalleryBean> {

    /**
     * Redirect hook that PatchProxy checks at the top of each method here; the local body runs
     * only when PatchProxy.isSupport reports no redirect for that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both to build new row views and to launch the photo detail screen from the album click.
     */
    private Context context;

    /**
     * One single-method interface per photo slot in a row; each receives the tapped view and the
     * flat photo index as its tag.
     */
    public interface OnFirstPhotoClickListener {
        void onClick(View view, int tag);
    }

    public interface OnSecondPhotoClickListener {
        void onClick(View view, int tag);
    }

    public interface OnThirdPhotoClickListener {
        void onClick(View view, int tag);
    }

    /**
     * Read at tap time, not when getView runs, so each must hold a listener by the time its
     * matching slot is tapped.
     */
    OnFirstPhotoClickListener firstListener;
    OnSecondPhotoClickListener secondListener;
    OnThirdPhotoClickListener thirdListener;

    public PhotoGalleryAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "93f98edd890dac8a42a44d576f59fa32", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "93f98edd890dac8a42a44d576f59fa32", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    /**
     * The position argument is captured by both anonymous listeners below, so new listeners are
     * built on every call.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "4ee94448e5947ce3599b98b63a2f4128", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "4ee94448e5947ce3599b98b63a2f4128", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }

        // The item is cast to GalleryData, so every element in the list must be one; any other
        // element type throws ClassCastException here.
        DestinationPhotoGalleryView.GalleryData item = (DestinationPhotoGalleryView.GalleryData) getItem(position);
        // A recycled convertView is cast without checking, which holds as long as this adapter
        // only ever produces DestinationPhotoGalleryView rows.
        DestinationPhotoGalleryView view = convertView == null
                ? new DestinationPhotoGalleryView(context)
                : (DestinationPhotoGalleryView) convertView;
        // Both listeners are set again on every bind and replace those from the row the recycled
        // view showed before; without this a reused view would report its old position.
        view.setShowPhotoAlbumListener(new DestinationPhotoGalleryView.ShowPhotoAlbumListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view, DestinationPhotoGalleryView.GalleryData data) {
                if (PatchProxy.isSupport(new Object[]{view, data}, this, changeQuickRedirect, false, "e7ecd77f1b5bf79df8551d0e9cfef4d4", 4611686018427387904L, new Class[]{View.class, DestinationPhotoGalleryView.GalleryData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, data}, this, changeQuickRedirect, false, "e7ecd77f1b5bf79df8551d0e9cfef4d4", new Class[]{View.class, DestinationPhotoGalleryView.GalleryData.class}, Void.TYPE);
                } else {
                    // Uses the URL of the GalleryData handed to the callback, not the item
                    // captured in getView.
                    CollectionUtils2.gotoContentDetailPhotos(context, data.getUrl());
                }
            }
        });
        // Each row shows three photos, so the photo index is derived from the row position.
        view.setDisplayLargePhotoListener(new DestinationPhotoGalleryView.DisplayLargePhotoListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The tag for slot k is position * 3 + k; for the row at position 4, taps on the
            // first, second and third photo report 12, 13 and 14.
            @Override
            public void onPhoto1Click(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "42138631fff71c5b5a00100d3d545e79", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "42138631fff71c5b5a00100d3d545e79", new Class[]{View.class}, Void.TYPE);
                } else {
                    firstListener.onClick(view, position * 3 + 0);
                }
            }

            @Override
            public void onPhoto2Click(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f1fc92a921f1c2efc0ce0aea6adcbcda", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f1fc92a921f1c2efc0ce0aea6adcbcda", new Class[]{View.class}, Void.TYPE);
                } else {
                    secondListener.onClick(view, position * 3 + 1);
                }
            }

            @Override
            public void onPhoto3Click(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "74f2de5365dfef1655de773f85b9abbb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "74f2de5365dfef1655de773f85b9abbb", new Class[]{View.class}, Void.TYPE);
                } else {
                    thirdListener.onClick(view, position * 3 + 2);
                }
            }
        });
        // The data is applied last, after the handlers for this position are already in place.
        view.setData(item);
        return view;
    }
}
