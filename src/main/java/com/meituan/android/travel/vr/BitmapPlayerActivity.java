/*
 * The picture and the VR surface arrive separately, in no fixed order: Picasso delivers the bitmap
 * to the held target, and the VR library hands over the surface through its ready callback. Each
 * arrival stores its value and calls drawBitmap, which draws only once both fields are set.
 * showState gets 1 before a load starts, 2 after it succeeds, and 3 when it fails or there is no
 * uri. A tap on the error view goes through loadBitmap again.
 */
package com.meituan.android.travel.vr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;

import com.asha.vrlib.MDVRLibrary;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Shows one panorama picture, the intent's data uri, in the VR view. The picture is loaded with
 * Picasso and drawn into the surface the VR library renders from; the error view retries the load.
 */
public class BitmapPlayerActivity extends AbstractVrActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Surface surface;
    private Bitmap bitmap;
    /**
     * Held here because Picasso keeps targets only weakly.
     */
    private final Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap loaded, Picasso.LoadedFrom from) {
            BitmapPlayerActivity.this.bitmap = loaded;
            drawBitmap();
            showState(2);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            showState(3);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadBitmap();
    }

    @Override
    public final MDVRLibrary createVrLibrary() {
        return MDVRLibrary.with(this).displayMode(101).interactiveMode(3).asVideo(new MDVRLibrary.IOnSurfaceReadyCallback() {
            @Override
            public void onSurfaceReady(Surface readySurface) {
                // The picture may already be loaded when the surface comes, so the draw is
                // attempted here as well.
                BitmapPlayerActivity.this.surface = readySurface;
                drawBitmap();
            }
        }).pinchEnabled(true).build(findViewById(R.id.gl_view));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.error) {
            loadBitmap();
        }
    }

    private void loadBitmap() {
        Uri uri = getDataUri();
        // With no data uri nothing can load, so the failure state is shown at once and no request
        // is made.
        if (uri == null) {
            showState(3);
            return;
        }
        showState(1);
        Picasso.with(this).load(uri).into(this.target);
    }

    /**
     * Draws the picture over the whole surface once both are there.
     */
    private void drawBitmap() {
        // Whichever of the two callbacks runs first returns here, and the second one does the
        // draw.
        if (this.surface == null || this.bitmap == null) {
            return;
        }
        Canvas canvas = this.surface.lockCanvas(null);
        // A null source rectangle draws the entire bitmap into a destination of the bitmap's own
        // width and height, starting at the surface's top-left corner.
        canvas.drawBitmap(this.bitmap, null, new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight()), null);
        this.surface.unlockCanvasAndPost(canvas);
        if (this.vrManager != null) {
            // Passes the picture's pixel size to the VR manager after each draw; for example, a
            // 4096×2048 picture reports 4096 and 2048.
            this.vrManager.onTextureResize(this.bitmap.getWidth(), this.bitmap.getHeight());
        }
    }
}
