/*
 * Hosts a PhotoGalleryFragment as the entire content of an activity. onCreate inflates a layout
 * that provides a content container, blanks the title, and then places a new fragment in that
 * container. setTitle only passes through to the base class. Both methods and the constructor can
 * be redirected by a Robust patch, and when one takes the call the body is skipped.
 */
package com.meituan.android.travel.destinationhomepage;

import android.os.Bundle;

import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.destinationphotogallery.PhotoGalleryFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelDestinationPhotoGalleryActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment placed by onCreate. Each call to onCreate creates a new instance.
     */
    private PhotoGalleryFragment photoGalleryFragment;

    public TravelDestinationPhotoGalleryActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cf0fbce8329c8b402d7d15b02d273a8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cf0fbce8329c8b402d7d15b02d273a8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c6d5d74593eec3bf4d443a6ba8bb16bf", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c6d5d74593eec3bf4d443a6ba8bb16bf", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.content, which the transaction below targets.
        setContentView(R.layout.trip_travel__content_activity);
        // An empty title keeps the bar blank. The call goes through the overridden setTitle, so a
        // patch can intercept it.
        setTitle("");
        this.photoGalleryFragment = new PhotoGalleryFragment();
        // replace removes any fragment already in R.id.content, so a recreated activity ends up
        // with only the new fragment rather than two stacked.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, this.photoGalleryFragment).commit();
    }

    @Override
    public void setTitle(CharSequence title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "ab676a20c32671dfcd71a825a30e1e85", 4611686018427387904L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "ab676a20c32671dfcd71a825a30e1e85", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        super.setTitle(title);
    }
}
