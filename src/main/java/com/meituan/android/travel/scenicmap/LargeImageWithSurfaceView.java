package com.meituan.android.travel.scenicmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewConfiguration;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.MapElement;
import com.meituan.android.travel.scenicmap.data.MapData;
import com.meituan.android.travel.scenicmap.data.MapRouteState;
import com.meituan.android.travel.scenicmap.data.action.MapAction;
import com.meituan.android.travel.scenicmap.event.CountEvent;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A map drawn from one large picture on a SurfaceView. The picture spans the geographic bounds in
 * bounds; srcBounds is the part of it in view and dstBounds where that part lands on the view.
 * Dragging pans, show()/hide() zoom in and out by a factor of two (from fitting the whole picture
 * to four times that), and a tap goes to the elements, topmost first. Elements post their actions
 * to handler, which publishes them on the model; map data for the elements arrives on uiHandler as
 * message 4. Subclasses create the elements and draw them.
 */
public abstract class LargeImageWithSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final float MAX_ZOOM = 4f;
    protected final ScenicMapProjection.MapBounds bounds = new ScenicMapProjection.MapBounds();
    protected final ScenicMapProjection.MapSize overlay = new ScenicMapProjection.MapSize();
    protected final List<MapElement> elements = new ArrayList<>();
    protected final Rect srcRect = new Rect();
    protected final Rect dstRect = new Rect();
    protected final Rect srcBounds = new Rect();
    protected final Rect dstBounds = new Rect();
    protected final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    protected Canvas surfaceCanvas;
    protected SurfaceHolder surfaceHolder;
    protected Bitmap mapBitmap;
    protected RipperModel model;
    /**
     * Set when a move event waits for the map data; applyScenicData publishes it once.
     */
    protected boolean pendingEvent;
    protected boolean ready;
    protected Handler handler;
    protected Handler uiHandler;
    protected Handler workHandler;
    protected Runnable postRunnable;
    private boolean drawEnabled = true;
    private final List<OnTouchListener> touchListeners = new CopyOnWriteArrayList<>();
    // The viewport: the picture point at the view's centre and the view pixels per picture pixel.
    private float centerX;
    private float centerY;
    private float scale;
    private float minScale;
    private float downX;
    private float downY;
    private boolean dragging;

    public LargeImageWithSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // surfaceHolder is set once the surface exists (surfaceCreated): ScenicView draws only then
        getHolder().addCallback(this);
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message 2 carries an element's action under "data"; it goes on the model under
                // the action's own key.
                Bundle data = msg.getData();
                Object action = data == null ? null : data.getSerializable("data");
                if (msg.what == 2 && action instanceof MapAction && LargeImageWithSurfaceView.this.model != null) {
                    LargeImageWithSurfaceView.this.model.putValue(Event.getKey(action.getClass()), action);
                }
            }
        };
        this.uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Bundle data = msg.getData();
                Object mapData = data == null ? null : data.getSerializable("data");
                if (msg.what == 4 && mapData instanceof MapData) {
                    for (MapElement element : LargeImageWithSurfaceView.this.elements) {
                        if (element != null) {
                            element.bindData((MapData) mapData);
                        }
                    }
                    requestDraw();
                }
            }
        };
        this.postRunnable = new Runnable() {
            @Override
            public void run() {
                drawElements();
            }
        };
        HandlerThread thread = new HandlerThread("scenic-map");
        thread.start();
        this.workHandler = new Handler(thread.getLooper());
        createElements();
    }

    public abstract void createElements();

    public abstract void drawElements();

    /**
     * Loads the map picture from the file in the background, then shows all of it.
     */
    public void setFile(final String path) {
        this.workHandler.post(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                LargeImageWithSurfaceView.this.uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null) {
                            return;
                        }
                        LargeImageWithSurfaceView.this.mapBitmap = bitmap;
                        LargeImageWithSurfaceView.this.overlay.width = bitmap.getWidth();
                        LargeImageWithSurfaceView.this.overlay.height = bitmap.getHeight();
                        resetViewport();
                        requestDraw();
                    }
                });
            }
        });
    }

    public final void setDrawEnabled(boolean enabled) {
        this.drawEnabled = enabled;
    }

    /**
     * Draws on the view's thread at the next turn; repeated requests before then draw once.
     */
    public final void requestDraw() {
        if (!this.drawEnabled) {
            return;
        }
        this.uiHandler.removeCallbacks(this.postRunnable);
        this.uiHandler.post(this.postRunnable);
    }

    public final void refreshMarkers() {
        requestDraw();
    }

    public final void invalidateMap() {
        requestDraw();
    }

    public final void addTouchListener(OnTouchListener listener) {
        if (listener != null) {
            this.touchListeners.add(listener);
        }
    }

    /**
     * Zooms in one step, keeping the centre.
     */
    public final void show() {
        zoomTo(this.scale * 2f);
    }

    /**
     * Zooms out one step, keeping the centre.
     */
    public final void hide() {
        zoomTo(this.scale / 2f);
    }

    public final void destroy() {
        release();
        this.workHandler.getLooper().quit();
    }

    public abstract void release();

    /**
     * Centres the view on the state's coordinates (the middle of the box around them).
     */
    public final void updateRouteState(MapRouteState state, ScenicMapProjection.MapBounds mapBounds) {
        if (state == null || state.coordinates == null || state.coordinates.isEmpty() || mapBounds == null || this.mapBitmap == null) {
            return;
        }
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (TravelLatLng latLng : state.coordinates) {
            if (latLng == null || mapBounds.maxLng == mapBounds.minLng || mapBounds.maxLat == mapBounds.minLat) {
                continue;
            }
            float x = (float) ((latLng.lng - mapBounds.minLng) / (mapBounds.maxLng - mapBounds.minLng) * this.overlay.width);
            float y = (float) ((mapBounds.maxLat - latLng.lat) / (mapBounds.maxLat - mapBounds.minLat) * this.overlay.height);
            left = Math.min(left, x);
            top = Math.min(top, y);
            right = Math.max(right, x);
            bottom = Math.max(bottom, y);
        }
        if (left > right) {
            return;
        }
        this.centerX = (left + right) / 2f;
        this.centerY = (top + bottom) / 2f;
        updateViewport();
        requestDraw();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetViewport();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.surfaceHolder = holder;
        this.ready = true;
        requestDraw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.ready = false;
        this.surfaceHolder = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (OnTouchListener listener : this.touchListeners) {
            listener.onTouch(this, event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                this.dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - this.downX;
                float dy = event.getY() - this.downY;
                if (!this.dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    this.dragging = true;
                }
                if (this.dragging && this.scale > 0) {
                    this.centerX -= dx / this.scale;
                    this.centerY -= dy / this.scale;
                    this.downX = event.getX();
                    this.downY = event.getY();
                    updateViewport();
                    requestDraw();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!this.dragging) {
                    // Elements drawn last lie on top, so they are asked first.
                    for (int i = this.elements.size() - 1; i >= 0; i--) {
                        MapElement element = this.elements.get(i);
                        if (element != null && element.hitTest(event.getX(), event.getY())) {
                            break;
                        }
                    }
                    requestDraw();
                }
                return true;
            default:
                return true;
        }
    }

    private void resetViewport() {
        if (this.mapBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        this.minScale = Math.min(getWidth() / (float) this.overlay.width, getHeight() / (float) this.overlay.height);
        this.scale = this.minScale;
        this.centerX = this.overlay.width / 2f;
        this.centerY = this.overlay.height / 2f;
        updateViewport();
        postZoomCount();
    }

    private void zoomTo(float newScale) {
        if (this.mapBitmap == null || this.minScale <= 0) {
            return;
        }
        this.scale = Math.max(this.minScale, Math.min(this.minScale * MAX_ZOOM, newScale));
        updateViewport();
        postZoomCount();
        requestDraw();
    }

    /**
     * Tells the page where the zoom stands: 1 at the closest zoom, 3 when all the picture shows, 2
     * in between.
     */
    private void postZoomCount() {
        if (this.model == null) {
            return;
        }
        CountEvent countEvent = new CountEvent();
        countEvent.count = this.scale >= this.minScale * MAX_ZOOM ? 1 : this.scale <= this.minScale ? 3 : 2;
        this.model.putValue(Event.getKey(CountEvent.class), countEvent);
    }

    /**
     * Recomputes srcBounds and dstBounds from the centre and scale, keeping the view inside the
     * picture; a picture smaller than the view is centred in it.
     */
    private void updateViewport() {
        if (this.mapBitmap == null || this.scale <= 0) {
            return;
        }
        float halfWidth = getWidth() / this.scale / 2f;
        float halfHeight = getHeight() / this.scale / 2f;
        this.centerX = clamp(this.centerX, halfWidth, this.overlay.width - halfWidth, this.overlay.width / 2f);
        this.centerY = clamp(this.centerY, halfHeight, this.overlay.height - halfHeight, this.overlay.height / 2f);
        int srcLeft = Math.max(0, Math.round(this.centerX - halfWidth));
        int srcTop = Math.max(0, Math.round(this.centerY - halfHeight));
        int srcRight = Math.min(this.overlay.width, Math.round(this.centerX + halfWidth));
        int srcBottom = Math.min(this.overlay.height, Math.round(this.centerY + halfHeight));
        this.srcBounds.set(srcLeft, srcTop, srcRight, srcBottom);
        float dstLeft = getWidth() / 2f - (this.centerX - srcLeft) * this.scale;
        float dstTop = getHeight() / 2f - (this.centerY - srcTop) * this.scale;
        this.dstBounds.set(Math.round(dstLeft), Math.round(dstTop), Math.round(dstLeft + (srcRight - srcLeft) * this.scale), Math.round(dstTop + (srcBottom - srcTop) * this.scale));
    }

    private static float clamp(float value, float min, float max, float whenTooSmall) {
        return min > max ? whenTooSmall : Math.max(min, Math.min(max, value));
    }
}
