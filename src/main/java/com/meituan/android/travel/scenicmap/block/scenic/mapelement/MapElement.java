/*
 * Abstract base for a drawable, touchable item on the scenic map that carries data of type T.
 * Subclasses supply bindData, hitTest and draw. The owner injects a Handler, a RipperModel and two
 * projection objects through the setters, and switches visibility and clickability on or off.
 * postAction is how an element sends a MapAction back to whoever owns the handler.
 */
package com.meituan.android.travel.scenicmap.block.scenic.mapelement;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.scenicmap.ScenicMapProjection;
import com.meituan.android.travel.scenicmap.data.MapData;
import com.meituan.android.travel.scenicmap.data.action.MapAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class MapElement<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T elementData;
    protected Handler handler;
    protected Paint labelPaint;
    protected ScenicMapProjection.MapBounds listener;
    protected RipperModel model;
    protected ScenicMapProjection.MapSize overlay;
    /**
     * bounds and tempBounds are created once in the constructor and never reassigned in this
     * class, so subclasses can rely on them being non-null.
     */
    protected Rect bounds;
    protected Rect tempBounds;
    /**
     * Both flags start false, so a new element is hidden and not clickable until setVisible or
     * setClickable is called.
     */
    protected boolean visible;
    protected boolean clickable;

    public abstract boolean bindData(MapData mapData);

    public abstract boolean hitTest(float f, float f2);

    public abstract void draw(Canvas canvas, Rect srcRect, Rect dstRect);

    public final void setVisible(boolean z) {
        this.visible = z;
    }

    public final void setClickable(boolean z) {
        this.clickable = z;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final void setModel(RipperModel ripperModel) {
        this.model = ripperModel;
    }

    public final void setListener(ScenicMapProjection.MapBounds mapBounds) {
        this.listener = mapBounds;
    }

    public final void setOverlay(ScenicMapProjection.MapSize mapSize) {
        this.overlay = mapSize;
    }

    public MapElement() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1713ba4779ce5b2234f60883ff3b022", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1713ba4779ce5b2234f60883ff3b022", new Class[0], Void.TYPE);
            return;
        }
        this.bounds = new Rect();
        this.tempBounds = new Rect();
        this.visible = false;
        this.clickable = false;
    }

    /**
     * Wraps the action in a Bundle under the key "data" and sends it as a message with what set to
     * 2. The handler's looper processes it later on that handler's thread, not within this call,
     * and with no handler set the action is dropped. The receiver reads it back with
     * getSerializable("data"), which Bundle.putSerializable allows because MapAction must be
     * Serializable to compile here.
     */
    public final void postAction(MapAction mapAction) {
        if (PatchProxy.isSupport(new Object[]{mapAction}, this, changeQuickRedirect, false, "db17544ad4fd0cc2c191bc1f8b1c804e", 4611686018427387904L, new Class[]{MapAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mapAction}, this, changeQuickRedirect, false, "db17544ad4fd0cc2c191bc1f8b1c804e", new Class[]{MapAction.class}, Void.TYPE);
        } else if (this.handler != null) {
            Message obtainMessage = this.handler.obtainMessage(2);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mapAction);
            obtainMessage.setData(bundle);
            this.handler.sendMessage(obtainMessage);
        }
    }
}
