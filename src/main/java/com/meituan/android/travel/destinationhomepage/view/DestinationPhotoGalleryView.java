/*
 * Shows a point of interest as a vertical gallery card: the name, an optional star text, a
 * description and exactly three photo slots, inflated from a layout in init. setData fills these
 * views from a GalleryData and stores it. The stored data is later handed to
 * ShowPhotoAlbumListener when the right-hand info area is tapped. Each photo tap goes to its own
 * DisplayLargePhotoListener callback. Listeners are read from fields at click time through the
 * static accessors, so they can be set before or after the views are built.
 */
package com.meituan.android.travel.destinationhomepage.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DestinationPhotoGalleryView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ShowPhotoAlbumListener showPhotoAlbumListener;
    private DisplayLargePhotoListener displayLargePhotoListener;
    private GalleryData galleryData;
    private LinearLayout rightInfoContainer;
    private TextView textDescriptionView;
    private ImageView rightArrowView;
    private ImageView photo1View;
    private ImageView photo2View;
    private ImageView photo3View;
    private TextView poiNameView;
    private TextView poiStarView;

    /**
     * One callback per photo slot. Each receives the ImageView that was tapped.
     */
    public interface DisplayLargePhotoListener {
        void onPhoto1Click(View view);

        void onPhoto2Click(View view);

        void onPhoto3Click(View view);
    }

    /**
     * Source of everything setData shows. getPhotoUrls may return null or a list of any length;
     * only the first three entries are used.
     */
    public interface GalleryData {
        String getPoiName();

        String getPoiStar();

        String getTextDescription();

        String getUrl();

        List<String> getPhotoUrls();
    }

    /**
     * Receives the tapped view together with the current gallery data, which is null if setData
     * has not been called yet.
     */
    public interface ShowPhotoAlbumListener {
        void onClick(View view, GalleryData galleryData);
    }

    /**
     * These static accessors let the anonymous click listeners read private fields. Each click
     * reads the current value, not the value at the time the listener was attached.
     */
    public static ShowPhotoAlbumListener getShowPhotoAlbumListener(DestinationPhotoGalleryView view) {
        return view.showPhotoAlbumListener;
    }

    public static GalleryData getGalleryData(DestinationPhotoGalleryView view) {
        return view.galleryData;
    }

    public static DisplayLargePhotoListener getDisplayLargePhotoListener(DestinationPhotoGalleryView view) {
        return view.displayLargePhotoListener;
    }

    /**
     * The child views are inflated and looked up only in init. When a patch dispatch takes over
     * this constructor, init is not called from here.
     */
    public DestinationPhotoGalleryView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b9f5e5c145f328099cc495498a6ede22", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b9f5e5c145f328099cc495498a6ede22", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2ee47a121e56d6055a9e012719b415c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2ee47a121e56d6055a9e012719b415c", new Class[0], Void.TYPE);
            return;
        }
        // inflate must come before the findViewById calls. Inflating with this view as the root
        // adds the layout's children directly under it, so the lookups below can find them.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(getContext(), R.layout.trip_travel__destination_photo_gallery_view, this);
        this.poiNameView = (TextView) findViewById(R.id.gallery_poi_name);
        this.poiStarView = (TextView) findViewById(R.id.gallery_poi_star);
        this.rightInfoContainer = (LinearLayout) findViewById(R.id.gallery_right_info);
        this.textDescriptionView = (TextView) findViewById(R.id.gallery_text);
        this.rightArrowView = (ImageView) findViewById(R.id.gallery_right_arrow);
        this.photo1View = (ImageView) findViewById(R.id.gallery_photo1);
        this.photo2View = (ImageView) findViewById(R.id.gallery_photo2);
        this.photo3View = (ImageView) findViewById(R.id.gallery_photo3);
        // Each click checks for a null listener, so taps before a listener is set are ignored. A
        // later setter call replaces the target for all following clicks.
        this.rightInfoContainer.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c109862272c4ffa2ef5e5f64919016bc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c109862272c4ffa2ef5e5f64919016bc", new Class[]{View.class}, Void.TYPE);
                } else if (DestinationPhotoGalleryView.getShowPhotoAlbumListener(DestinationPhotoGalleryView.this) != null) {
                    DestinationPhotoGalleryView.getShowPhotoAlbumListener(DestinationPhotoGalleryView.this).onClick(view, DestinationPhotoGalleryView.getGalleryData(DestinationPhotoGalleryView.this));
                }
            }
        });
        // Photo slots 1 to 3 each forward only to their matching DisplayLargePhotoListener method,
        // with no URL or index attached.
        this.photo1View.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7b5a97edb60f5acd2484bc39e46ff225", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7b5a97edb60f5acd2484bc39e46ff225", new Class[]{View.class}, Void.TYPE);
                } else if (DestinationPhotoGalleryView.getDisplayLargePhotoListener(DestinationPhotoGalleryView.this) != null) {
                    DestinationPhotoGalleryView.getDisplayLargePhotoListener(DestinationPhotoGalleryView.this).onPhoto1Click(view);
                }
            }
        });
        this.photo2View.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "36bb320cee7a1c7284a3c61facc9c065", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "36bb320cee7a1c7284a3c61facc9c065", new Class[]{View.class}, Void.TYPE);
                } else if (DestinationPhotoGalleryView.getDisplayLargePhotoListener(DestinationPhotoGalleryView.this) != null) {
                    DestinationPhotoGalleryView.getDisplayLargePhotoListener(DestinationPhotoGalleryView.this).onPhoto2Click(view);
                }
            }
        });
        this.photo3View.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "40521e4b5aa5f7a5d9fd5ef1d2be0219", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "40521e4b5aa5f7a5d9fd5ef1d2be0219", new Class[]{View.class}, Void.TYPE);
                } else if (DestinationPhotoGalleryView.getDisplayLargePhotoListener(DestinationPhotoGalleryView.this) != null) {
                    DestinationPhotoGalleryView.getDisplayLargePhotoListener(DestinationPhotoGalleryView.this).onPhoto3Click(view);
                }
            }
        });
    }

    public void setShowPhotoAlbumListener(ShowPhotoAlbumListener listener) {
        this.showPhotoAlbumListener = listener;
    }

    public void setDisplayLargePhotoListener(DisplayLargePhotoListener listener) {
        this.displayLargePhotoListener = listener;
    }

    /**
     * data is used without a null check, so passing null throws on getPoiName. The same instance
     * passed again is skipped by reference comparison, leaving the views untouched.
     */
    public void setData(@NonNull GalleryData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e6b91b00e8d67711e22bcf5791b6c28f", 4611686018427387904L, new Class[]{GalleryData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e6b91b00e8d67711e22bcf5791b6c28f", new Class[]{GalleryData.class}, Void.TYPE);
        } else if (this.galleryData != data) {
            this.galleryData = data;
            Context context = getContext();
            String poiName = data.getPoiName();
            this.poiNameView.setText(poiName);
            this.poiNameView.requestLayout();
            String poiStar = data.getPoiStar();
            // A null or empty star text hides the star view entirely, instead of showing an empty
            // line.
            if (TextUtils.isEmpty(poiStar)) {
                this.poiStarView.setVisibility(View.GONE);
            } else {
                this.poiStarView.setText(poiStar);
                this.poiStarView.setVisibility(View.VISIBLE);
            }
            String textDescription = data.getTextDescription();
            this.textDescriptionView.setText(textDescription);
            List<String> photos = data.getPhotoUrls();
            // Always fills the three photo slots; missing photos get an empty url
            for (int i = 0; i < 3; i++) {
                String urlOrEmpty = "";
                // For example, with photos [a, b], slot 0 gets a, slot 1 gets b, and slot 2 keeps
                // the empty url. A list of five uses only the first three entries. A null list
                // gives all three slots the empty url. Every url, including the empty one, goes
                // through ImageUrlUtils.getImageUrl before loading.
                if (photos != null && i < photos.size()) {
                    urlOrEmpty = photos.get(i);
                }
                String url = ImageUrlUtils.getImageUrl(urlOrEmpty);
                // Maps the loop index to its slot: 0 is photo1View, 1 is photo2View and 2 is
                // photo3View.
                switch (i) {
                    case 0:
                        CollectionUtils2.loadImage(context, url, this.photo1View);
                        break;
                    case 1:
                        CollectionUtils2.loadImage(context, url, this.photo2View);
                        break;
                    case 2:
                        CollectionUtils2.loadImage(context, url, this.photo3View);
                        break;
                }
            }
        }
    }
}
