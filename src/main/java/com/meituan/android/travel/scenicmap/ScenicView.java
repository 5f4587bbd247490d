/*
 * Shows a scenic map on a surface. A base map bitmap is cropped by srcBounds and scaled into
 * dstBounds, then route, line, info-marker, my-location and panorama layers are painted over it.
 * Layers are built once in createElements from the inherited bounds and overlay. Each data setter
 * hands a layer the current overlay, bounds, model and handler, then queues the data on uiHandler
 * as message code 4. drawElements paints the full stack, postDraw queues a lighter redraw of
 * markers and location, and the surface callbacks paint only the base map, while most methods
 * first ask PatchProxy whether a redirect exists for their key and, if so, let accessDispatch run
 * instead of their own body.
 */
package com.meituan.android.travel.scenicmap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.MapElement;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.MyLocationElement;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.PanoramaElement;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.RouteElement;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.ScenicLineLayer;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.ScenicMarkerLayer;
import com.meituan.android.travel.scenicmap.data.LocationMapData;
import com.meituan.android.travel.scenicmap.data.MapData;
import com.meituan.android.travel.scenicmap.data.MapRouteState;
import com.meituan.android.travel.scenicmap.data.MarkerInfoData;
import com.meituan.android.travel.scenicmap.data.RouteData;
import com.meituan.android.travel.scenicmap.data.ScenicLine;
import com.meituan.android.travel.scenicmap.data.SimpleMapData;
import com.meituan.android.travel.scenicmap.event.MapMoveEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Extends LargeImageWithSurfaceView and reads and writes its fields directly rather than through
 * accessors: bounds, overlay, elements, model, the handlers, srcBounds, dstBounds, mapBitmap,
 * surfaceHolder, surfaceCanvas and paint.
 */
public class ScenicView extends LargeImageWithSurfaceView {

    /**
     * Redirect handle passed to each PatchProxy.isSupport and accessDispatch call in this class;
     * the anonymous Runnable in postDraw declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Info marker layer; it gets the view's handler in createElements, and postDraw's runnable
     * reads it through infoMarkerOf.
     */
    private ScenicMarkerLayer infoMarkerElement;
    /**
     * Panorama marker layer, painted last in drawElements so it sits above every other layer.
     */
    private PanoramaElement vrInfoMarkerElement;
    /**
     * Line layer; setLineData uses it without a null check, so createElements must have run before
     * that call.
     */
    private ScenicLineLayer lineElement;
    /**
     * My-location layer, painted by both drawElements and postDraw's runnable.
     */
    private MyLocationElement locationElement;
    /**
     * Shared decode options set once in the static initializer; RGB_565 stores each pixel in 2
     * bytes with no alpha, half the memory of ARGB_8888.
     */
    private static BitmapFactory.Options bitmapOptions;
    /**
     * Route layer, painted first over the base map in drawElements, so lines and markers cover it.
     */
    private RouteElement routeElement;


    static {
        // Runs once per class load; if PatchProxy reports a redirect, the options are never
        // created and bitmapOptions stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5a4259528306bd1aa20d708ea712187b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5a4259528306bd1aa20d708ea712187b", new Class[0], Void.TYPE);
        } else {
            bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        }
    }

    /**
     * Delegates to the two-argument constructor with no attributes, then runs init unless a
     * redirect handles it.
     */
    public ScenicView(Context context) {
        this(context, (AttributeSet) null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e452f1c34c51d2b0ac2d5c5b7f3a4712", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e452f1c34c51d2b0ac2d5c5b7f3a4712", new Class[]{Context.class}, Void.TYPE);
        } else {
            init();
        }
    }

    /**
     * The superclass is built first, then init turns off normal view drawing.
     */
    public ScenicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1a6a32abe457186c3bcc1d8da467af31", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1a6a32abe457186c3bcc1d8da467af31", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            init();
        }
    }

    public final void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "835cafe36d3e8e58fac67e0f24107bd9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "835cafe36d3e8e58fac67e0f24107bd9", new Class[0], Void.TYPE);
        } else {
            // Tells the view system not to call onDraw; all map pixels reach the screen through
            // the SurfaceHolder locks in this class.
            setWillNotDraw(true);
        }
    }

    /**
     * Builds the five layers, all bound to the same inherited bounds and overlay so they share one
     * projection. Only the two marker layers get the handler here; the line, route and location
     * layers receive it in setLineData, setRouteLineData and setLocationData.
     */
    @Override
    public final void createElements() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdccb836dd65bd03cd98bdb839610fdd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdccb836dd65bd03cd98bdb839610fdd", new Class[0], Void.TYPE);
            return;
        }
        locationElement = new MyLocationElement(getContext(), bounds, overlay);
        infoMarkerElement = new ScenicMarkerLayer(getContext(), bounds, overlay);
        infoMarkerElement.setHandler(handler);
        vrInfoMarkerElement = new PanoramaElement(getContext(), bounds, overlay);
        vrInfoMarkerElement.setHandler(handler);
        lineElement = new ScenicLineLayer(getContext(), bounds, overlay);
        routeElement = new RouteElement(getContext(), bounds, overlay);
        // List order is line, route, info marker, location, panorama; drawElements uses the list
        // only to hide layers and paints them in its own fixed order.
        elements.add(lineElement);
        elements.add(routeElement);
        elements.add(infoMarkerElement);
        elements.add(locationElement);
        elements.add(vrInfoMarkerElement);
    }

    /**
     * Measures exactly as the superclass does; the override only adds the PatchProxy check.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "ee9fb3c0162bc29a90af18319c58365a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "ee9fb3c0162bc29a90af18319c58365a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Paints only the base map into a local canvas rather than the surfaceCanvas field, so overlay
     * layers are not part of this frame.
     */
    private void drawToSurface(SurfaceHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "d6101b39a3cdac312306bc3afa8408b5", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "d6101b39a3cdac312306bc3afa8408b5", new Class[]{SurfaceHolder.class}, Void.TYPE);
            return;
        }
        Canvas canvas;
        // lockHardwareCanvas exists only from API 26 (O); older releases fall back to the software
        // lockCanvas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas = holder.lockHardwareCanvas();
        } else {
            canvas = holder.lockCanvas();
        }
        // lockCanvas can return null when the surface isn't available, and unlockCanvasAndPost
        // must only follow a successful lock, so both stay inside this check.
        if (canvas != null) {
            // With no bitmap loaded yet, the locked canvas is posted unchanged.
            if (this.mapBitmap != null) {
                // srcRect picks the region of the bitmap and dstRect where it lands; drawBitmap
                // scales one to the other, so src 0,0,1000,800 into dst 0,0,500,400 draws the map
                // at half size.
                this.srcRect.set(this.srcBounds.left, this.srcBounds.top, this.srcBounds.right, this.srcBounds.bottom);
                this.dstRect.set(this.dstBounds.left, this.dstBounds.top, this.dstBounds.right, this.dstBounds.bottom);
                // The white fill clears the previous frame and shows wherever the bitmap does not
                // cover the surface.
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(this.mapBitmap, this.srcRect, this.dstRect, this.paint);

            }
            holder.unlockCanvasAndPost(canvas);
        }

    }

    /**
     * Paints the base map as soon as the surface exists.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "057c6927121460d87da9913ccb04ff80", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "057c6927121460d87da9913ccb04ff80", new Class[]{SurfaceHolder.class}, Void.TYPE);
            return;
        }
        this.drawToSurface(holder);

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(format), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "2531da9547e32e06ce227f1d21bdee4e", 4611686018427387904L, new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(format), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "2531da9547e32e06ce227f1d21bdee4e", new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Repaints the base map for the new size before passing the change on to the superclass.
        this.drawToSurface(holder);
        super.surfaceChanged(holder, format, width, height);
    }


    /**
     * Full redraw of the base map and every overlay layer.
     */
    @Override
    public final void drawElements() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abb241c5a714b9f57c4ec25fff5f35b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abb241c5a714b9f57c4ec25fff5f35b6", new Class[0], Void.TYPE);
            return;
        }
        // Precondition: the context must be an Activity, or the cast throws ClassCastException.
        // Drawing is skipped while that Activity finishes, before a surface holder is set, or
        // before a bitmap is loaded.
        if (((Activity) getContext()).isFinishing() || this.surfaceHolder == null || this.mapBitmap == null) {
            return;
        }

        // This step and each layer block below have their own redirect key, so a dispatch replaces
        // only that step and the rest of the frame still draws.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a660a35bab97da2b47b88810b78a7b4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a660a35bab97da2b47b88810b78a7b4", new Class[0], Void.TYPE);
        } else {
            // Marks every non-null layer invisible and skips null entries; the draw calls below
            // are made whatever this flag is.
            for (MapElement element : elements) {
                if (element != null) {
                    element.setVisible(false);
                }
            }
        }
        // Copied into the reusable Rect fields each frame, so the latest inherited srcBounds and
        // dstBounds are used without allocating new Rects.
        this.srcRect.set(this.srcBounds.left, this.srcBounds.top, this.srcBounds.right, this.srcBounds.bottom);
        this.dstRect.set(this.dstBounds.left, this.dstBounds.top, this.dstBounds.right, this.dstBounds.bottom);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.surfaceCanvas = this.surfaceHolder.lockHardwareCanvas();
        } else {
            this.surfaceCanvas = this.surfaceHolder.lockCanvas();
        }
        // Paint order sets the stacking: base map, route, lines, info markers, my location, then
        // panorama markers, each painting over the ones before.
        if (this.surfaceCanvas != null) {
            this.surfaceCanvas.drawColor(Color.WHITE);
            this.surfaceCanvas.drawBitmap(this.mapBitmap, this.srcRect, this.dstRect, this.paint);//先绘制底图

            if (PatchProxy.isSupport(new Object[]{this.surfaceCanvas, this.srcRect, this.dstRect}, this, changeQuickRedirect, false, "b524cd231bbde0dcda58422df86095dc", 4611686018427387904L, new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{this.surfaceCanvas, this.srcRect, this.dstRect}, this, changeQuickRedirect, false, "b524cd231bbde0dcda58422df86095dc", new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE);
            } else if (routeElement != null) {
                routeElement.draw(this.surfaceCanvas, this.srcRect, this.dstRect);
            }

            if (PatchProxy.isSupport(new Object[]{this.surfaceCanvas, this.srcRect, this.dstRect}, this, changeQuickRedirect, false, "d8a51dc2053f223d439255dc7d00f5de", 4611686018427387904L, new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{this.surfaceCanvas, this.srcRect, this.dstRect}, this, changeQuickRedirect, false, "d8a51dc2053f223d439255dc7d00f5de", new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE);
            } else if (lineElement != null) {
                lineElement.draw(this.surfaceCanvas, this.srcRect, this.dstRect);//绘制线路
            }


            if (PatchProxy.isSupport(new Object[]{this.surfaceCanvas, this.srcRect, this.dstRect}, this, changeQuickRedirect, false, "4f0e2b7c61a5f824fc4fcb274724b4ce", 4611686018427387904L, new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{this.surfaceCanvas, this.srcRect, this.dstRect}, this, changeQuickRedirect, false, "4f0e2b7c61a5f824fc4fcb274724b4ce", new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE);
            } else {
                // Info markers receive the current overlay and bounds listener on every frame
                // before they draw.
                infoMarkerElement.setOverlay(overlay);
                infoMarkerElement.setListener(bounds);
                if (infoMarkerElement != null) {
                    infoMarkerElement.draw(this.surfaceCanvas, this.srcRect, this.dstRect);
                }
            }
            if (PatchProxy.isSupport(new Object[]{this.surfaceCanvas, this.srcRect, this.dstRect}, this, changeQuickRedirect, false, "aa3f0e5d3122804118333108f79ef15c", 4611686018427387904L, new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{this.surfaceCanvas, this.srcRect, this.dstRect}, this, changeQuickRedirect, false, "aa3f0e5d3122804118333108f79ef15c", new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE);
            } else if (locationElement != null) {
                locationElement.draw(this.surfaceCanvas, this.srcRect, this.dstRect);//绘制我的位置
            }
            if (PatchProxy.isSupport(new Object[]{this.surfaceCanvas, this.srcRect, this.dstRect}, this, changeQuickRedirect, false, "88323ca06bfde6069c8f4ae845b2cd73", 4611686018427387904L, new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{this.surfaceCanvas, this.srcRect, this.dstRect}, this, changeQuickRedirect, false, "88323ca06bfde6069c8f4ae845b2cd73", new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE);
            } else {
                vrInfoMarkerElement.setOverlay(overlay);
                vrInfoMarkerElement.setListener(bounds);
                if (vrInfoMarkerElement != null) {
                    vrInfoMarkerElement.draw(this.surfaceCanvas, this.srcRect, this.dstRect);
                }
            }
            // Posting releases the lock and shows the frame; it happens only when the lock
            // succeeded.
            this.surfaceHolder.unlockCanvasAndPost(this.surfaceCanvas);

        }
    }

    /**
     * Loads a new base map, copying the four geographic bounds into the inherited bounds first so
     * that setFile and requestDraw both see the new extent.
     */
    public final void applyScenicData(String file, ScenicMapProjection.MapBounds mapBounds) {
        if (PatchProxy.isSupport(new Object[]{file, mapBounds}, this, changeQuickRedirect, false, "5699d66b4f8e5c64c90ea4739d6f721c", 4611686018427387904L, new Class[]{String.class, ScenicMapProjection.MapBounds.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, mapBounds}, this, changeQuickRedirect, false, "5699d66b4f8e5c64c90ea4739d6f721c", new Class[]{String.class, ScenicMapProjection.MapBounds.class}, Void.TYPE);
            return;
        }
        this.bounds.setMinLng(mapBounds.minLng);
        this.bounds.setMaxLat(mapBounds.maxLat);
        this.bounds.setMaxLng(mapBounds.maxLng);
        this.bounds.setMinLat(mapBounds.minLat);
        super.setFile(file);
        this.requestDraw();
        // A pending map-move flag is cleared first, and then null is written under the
        // MapMoveEvent key of the model. If pendingEvent is set while model is still null, this
        // line throws NullPointerException, so setWhiteBoard must come first.
        if (this.pendingEvent) {
            this.pendingEvent = false;
            this.model.putValue(Event.getKey(MapMoveEvent.class), (Object) null);
        }

    }


    /**
     * Configures the line layer with the current model, handler, overlay and bounds, queues the
     * line on uiHandler, then marks the layer visible; unlike setRouteLineData it requests no
     * redraw.
     */
    public void setLineData(ScenicLine line) {
        if (PatchProxy.isSupport(new Object[]{line}, this, changeQuickRedirect, false, "121502dc0b5042273ba3ca152ed59f21", 4611686018427387904L, new Class[]{ScenicLine.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{line}, this, changeQuickRedirect, false, "121502dc0b5042273ba3ca152ed59f21", new Class[]{ScenicLine.class}, Void.TYPE);
            return;
        }
        lineElement.setModel(model);
        lineElement.setHandler(handler);
        lineElement.setOverlay(overlay);
        lineElement.setListener(bounds);
        postMapData(line);
        lineElement.setVisible(true);
    }

    /**
     * Hands layer data to uiHandler as message code 4, with the payload stored as a Serializable
     * under the key "data"; release removes code 4, so messages still queued at teardown are
     * dropped.
     */
    private void postMapData(MapData line) {
        if (PatchProxy.isSupport(new Object[]{line}, this, changeQuickRedirect, false, "16d811c4e1d13ada184edd0250883cb5", 4611686018427387904L, new Class[]{MapData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{line}, this, changeQuickRedirect, false, "16d811c4e1d13ada184edd0250883cb5", new Class[]{MapData.class}, Void.TYPE);
            return;
        }
        Message msg = new Message();
        msg.what = 4;
        Bundle bundle = new Bundle();
        // MapData must be Serializable for this call to compile.
        bundle.putSerializable("data", line);
        msg.setData(bundle);
        uiHandler.sendMessage(msg);

    }


    /**
     * Sets only the line layer's clickable flag to v and requests no redraw; a null layer makes
     * this a no-op.
     */
    public void setLineVisibility(boolean v) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(v ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0f7244f4874b831f76e6405830dd7848", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(v ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0f7244f4874b831f76e6405830dd7848", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (lineElement != null) {
            lineElement.setClickable(v);
        }

    }


    /**
     * Sets the route layer's clickable flag to v and requests a redraw so the change shows; a null
     * layer skips both.
     */
    public void setRountVisiblity(boolean v) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(v ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9ff66359c23ac7339ab9518f0c23f7ff", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(v ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9ff66359c23ac7339ab9518f0c23f7ff", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (routeElement != null) {
            routeElement.setClickable(v);
            requestDraw();
        }
    }

    /**
     * Configures and shows the route layer, queues the route data and requests a redraw; nothing
     * happens before createElements has built the layer.
     */
    public void setRouteLineData(RouteData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "126bffd3707e7c5fd01588896bfca9e7", 4611686018427387904L, new Class[]{RouteData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "126bffd3707e7c5fd01588896bfca9e7", new Class[]{RouteData.class}, Void.TYPE);
            return;
        }
        if (routeElement != null) {
            routeElement.setOverlay(overlay);
            routeElement.setListener(bounds);
            routeElement.setModel(model);
            routeElement.setHandler(handler);
            postMapData(data);
            routeElement.setVisible(true);
            requestDraw();
        }
    }


    /**
     * Null location data is ignored; otherwise the location layer gets overlay, bounds, model and
     * handler before the data is queued, and its visibility is left as it was.
     */
    public void setLocationData(LocationMapData locationData) {
        if (PatchProxy.isSupport(new Object[]{locationData}, this, changeQuickRedirect, false, "c989134b3c2c42e1771ebc80979c4c0d", 4611686018427387904L, new Class[]{LocationMapData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{locationData}, this, changeQuickRedirect, false, "c989134b3c2c42e1771ebc80979c4c0d", new Class[]{LocationMapData.class}, Void.TYPE);
            return;
        }
        if (locationData != null) {
            locationElement.setOverlay(overlay);
            locationElement.setListener(bounds);
            locationElement.setModel(model);
            locationElement.setHandler(handler);
            postMapData(locationData);
        }
    }

    /**
     * Queues marker data after refreshing the layer's overlay, bounds and model; its handler was
     * set in createElements, and no redraw is requested.
     */
    public void setInfoMarkerData(MarkerInfoData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "3e3a8e5c1b7d3d9c1423db118a80860a", 4611686018427387904L, new Class[]{MarkerInfoData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "3e3a8e5c1b7d3d9c1423db118a80860a", new Class[]{MarkerInfoData.class}, Void.TYPE);
            return;
        }
        if (infoMarkerElement != null) {
            infoMarkerElement.setOverlay(overlay);
            infoMarkerElement.setListener(bounds);
            infoMarkerElement.setModel(model);
            postMapData(data);
        }
    }

    /**
     * Static accessor that lets postDraw's anonymous Runnable reach the private marker layer; it
     * yields null before createElements runs.
     */
    public static ScenicMarkerLayer infoMarkerOf(ScenicView scenicView) {
        return scenicView.infoMarkerElement;
    }

    public static MyLocationElement locationOf(ScenicView scenicView) {
        return scenicView.locationElement;
    }

    /**
     * Built once on the first postDraw and then reused, so release can remove it from uiHandler by
     * the same reference.
     */
    private Runnable drawRunnable;

    /**
     * Queues a lighter redraw on uiHandler that paints the base map, info markers and my location
     * only; route, line and panorama layers are not painted in that frame.
     */
    public final void postDraw() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31a555532617be0cf665d165588263a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31a555532617be0cf665d165588263a8", new Class[0], Void.TYPE);
            return;
        }
        // Same Activity cast as in drawElements; nothing is queued while the Activity finishes.
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        if (drawRunnable == null) {
            drawRunnable = new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7184e6ae507f2cba3dfd06dd40941df1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7184e6ae507f2cba3dfd06dd40941df1", new Class[0], Void.TYPE);
                        return;
                    }
                    // Checked when the task runs rather than when it was queued, so the surface
                    // holder and bitmap are tested in their state at paint time.
                    if (surfaceHolder == null || mapBitmap == null) {
                        return;
                    }

                    srcRect.set(srcBounds.left, srcBounds.top, srcBounds.right, srcBounds.bottom);
                    dstRect.set(dstBounds.left, dstBounds.top, dstBounds.right, dstBounds.bottom);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        surfaceCanvas = surfaceHolder.lockHardwareCanvas();
                    } else {
                        surfaceCanvas = surfaceHolder.lockCanvas();
                    }
                    if (surfaceCanvas != null) {
                        surfaceCanvas.drawColor(Color.WHITE);
                        surfaceCanvas.drawBitmap(mapBitmap, srcRect, dstRect, paint);//先绘制底图
                        // The marker layer receives overlay, bounds and model again on each run so
                        // it draws with the values current at that moment.
                        infoMarkerOf(ScenicView.this).setOverlay(overlay);
                        infoMarkerOf(ScenicView.this).setListener(bounds);
                        infoMarkerOf(ScenicView.this).setModel(model);
                        if (infoMarkerOf(ScenicView.this) != null) {
                            infoMarkerOf(ScenicView.this).draw(surfaceCanvas, srcRect, dstRect);
                        }
                        if (locationOf(ScenicView.this) != null) {
                            locationOf(ScenicView.this).draw(surfaceCanvas, srcRect, dstRect);//绘制我的位置
                        }
                        surfaceHolder.unlockCanvasAndPost(surfaceCanvas);
                    }
                }
            };
        }
        // Posting the same Runnable while it is still queued adds another run, and each run
        // repaints the whole frame.
        uiHandler.post(drawRunnable);
    }


    /**
     * Queues panorama marker data after refreshing the layer's overlay, bounds and model; the
     * handler comes from createElements.
     */
    public void setVRInfoMarkerData(SimpleMapData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0c184a9b2cf60ecf70143c1a7af812b5", 4611686018427387904L, new Class[]{SimpleMapData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0c184a9b2cf60ecf70143c1a7af812b5", new Class[]{SimpleMapData.class}, Void.TYPE);
            return;
        }
        if (vrInfoMarkerElement != null) {
            vrInfoMarkerElement.setOverlay(overlay);
            vrInfoMarkerElement.setListener(bounds);
            vrInfoMarkerElement.setModel(model);
            postMapData(data);
        }
    }

    /**
     * Turns the superclass drawing flag on; disableDraw below turns it off.
     */
    public final void enableDraw() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de4b5e3528a5bc72834dd04ba3ea3001", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de4b5e3528a5bc72834dd04ba3ea3001", new Class[0], Void.TYPE);
        } else {
            super.setDrawEnabled(true);
        }
    }

    public final void disableDraw() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6967f69a1f98f4014acee7d6f270fec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6967f69a1f98f4014acee7d6f270fec", new Class[0], Void.TYPE);
        } else {
            super.setDrawEnabled(false);
        }
    }

    public TravelLatLng getCenterLatLng() {
        return null;

    }


    /**
     * These getters return the layer references directly; each is null until createElements runs.
     */
    public MyLocationElement getElementLocation() {
        return locationElement;
    }

    public ScenicMarkerLayer getElementInfoMarker() {
        return infoMarkerElement;
    }

    public PanoramaElement getElementVRInfoMarker() {
        return vrInfoMarkerElement;
    }

    /**
     * Forwards the route state, together with this view's bounds, to the superclass.
     */
    public final void applyRouteState(MapRouteState state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "451b657c8325d8f9532dab4ea4b46582", 4611686018427387904L, new Class[]{MapRouteState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "451b657c8325d8f9532dab4ea4b46582", new Class[]{MapRouteState.class}, Void.TYPE);
        } else {
            super.updateRouteState(state, bounds);
        }
    }

    /**
     * Setters and postDraw's runnable read this field when they run, so a layer picks up the new
     * model at its next such call.
     */
    public void setWhiteBoard(RipperModel model) {
        this.model = model;
    }

    /**
     * Teardown: recycles the base bitmap, drops queued work on all three handlers and clears
     * ready.
     */
    public final void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af7082705a5534a2163b33e3e64b435a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af7082705a5534a2163b33e3e64b435a", new Class[0], Void.TYPE);
            return;
        }
        // Recycling frees the bitmap's pixels, while the field still refers to the recycled
        // object.
        if (mapBitmap != null) {
            mapBitmap.recycle();
        }
        // Removes codes 2, 3 and 4, postRunnable and drawRunnable from uiHandler, then clears
        // everything queued on handler and workHandler.
        if (uiHandler != null) {
            uiHandler.removeMessages(2);
            uiHandler.removeMessages(3);
            uiHandler.removeMessages(4);
            uiHandler.removeCallbacks(postRunnable);
            uiHandler.removeCallbacks(drawRunnable);
        }


        ready = false;
        if (handler != null) {
            // A null token removes every callback and message queued on the handler.
            handler.removeCallbacksAndMessages(null);
        }
        if (workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
        }

    }

}
