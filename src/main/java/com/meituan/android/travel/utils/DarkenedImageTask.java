/*
 * Downloads an image by URL on a background thread, crops a strip clipSize wide from it, runs
 * BitmapProcessor.process on the strip and paints a translucent colour over a copy of the result.
 * The loader supplies Picasso, the context, the clip size and maxCount. onPostExecute stores the
 * drawable in the loader's cache under the unformatted url and sets it as the loader's background.
 * A null result leaves both the cache and the background untouched.
 */
package com.meituan.android.travel.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.task.BackgroundTask;

public final class DarkenedImageTask extends BackgroundTask<Bitmap> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final BitmapLoader loader;

    public final String url;

    private Bitmap darkenedBitmap;

    public DarkenedImageTask(BitmapLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public final void setResult(Object obj) {
        this.darkenedBitmap = (Bitmap) obj;
    }

    public final Object doInBackground() throws Exception {
        return createDarkenedBitmap();
    }

    public final Bitmap createDarkenedBitmap() throws Exception {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20cbe7be0524e160b96b90361e89b350", 4611686018427387904L, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20cbe7be0524e160b96b90361e89b350", new Class[0], Bitmap.class);
        }
        // Picasso's get() loads synchronously, so this must stay off the main thread; an exception
        // it throws is not caught here and propagates out of doInBackground.
        Bitmap tempBitmap = BitmapLoader.getPicasso(this.loader).load(ImageUrlUtils.formatUrl(this.url)).get();
        // With a 300-pixel-tall image and a clipSize of 180 (60 dp at density 3), offsetX is (300
        // − 180) / 2 = 60. The offset is taken from the height but is applied along x.
        int offsetX = tempBitmap != null ? (tempBitmap.getHeight() - BitmapLoader.getClipSize(this.loader)) / 2 : 0;
        // An image no taller than clipSize gives an offsetX of 0 or less and returns null. A
        // failed load or a missing context also returns null.
        if (tempBitmap == null || offsetX <= 0 || BitmapLoader.getContext(this.loader) == null) {
            return null;
        }
        try {
            // Crop width is clipSize, starting at offsetX, e.g. x 60 to 240 for the
            // numbers above. A source narrower than that throws and yields null.
            Bitmap result = new BitmapProcessor(BitmapLoader.getContext(this.loader).getApplicationContext(), Bitmap.createBitmap(tempBitmap, offsetX, 0, BitmapLoader.getClipSize(this.loader), tempBitmap.getHeight())).process(BitmapLoader.getMaxCount());
            Bitmap result2 = Bitmap.createBitmap(result.copy(Bitmap.Config.ARGB_8888, true));
            // Dark translucent overlay on top of the processed image
            Canvas canvas = new Canvas(result2);
            Paint paint = new Paint();
            paint.setColor(BitmapLoader.getContext(this.loader).getResources().getColor(R.color.trip_travel__tour_deal_detail_color_8c000000));
            canvas.drawRect(0.0f, 0.0f, (float) result.getWidth(), (float) result.getHeight(), paint);
            canvas.save(31);
            canvas.restore();
            return result2;
        } catch (Exception e) {
            // Any failure in cropping, processing, copying or drawing gives null, so no background
            // is set.
            return null;
        }
    }

    public final void onPostExecute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28693fb9ae3b578783a1cf1e1caf389e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28693fb9ae3b578783a1cf1e1caf389e", new Class[0], Void.TYPE);
        } else if (this.darkenedBitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(BitmapLoader.getContext(this.loader).getResources(), this.darkenedBitmap);
            // The key is the url as given, not the formatted URL that was loaded.
            BitmapLoader.getCache(this.loader).put(this.url, drawable);
            BitmapLoader.applyBackground(this.loader, drawable, 0);
        }
    }
}
