package com.meituan.android.travel.mrn.component.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.meituan.android.react.common.viewmanager.ViewEvent;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The menu icon behind RCTCommonMenuView. It draws the drawable that resName names, centred, and
 * reports every tap to JS as a click event on this view.
 */
public class TravelCommonMenuItemView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Bitmap mBitmap;
    private String pageName;
    private int pageType;

    public TravelCommonMenuItemView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The manager builds this view with a ThemedReactContext, so the cast holds.
                ((ReactContext) getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent(ViewEvent.create(getId(), ViewEvent.EventType.CLICK));
            }
        });
    }

    /**
     * The page this menu belongs to, and its type.
     */
    public void setPageName(String pageName, int pageType) {
        this.pageName = pageName;
        this.pageType = pageType;
    }

    /**
     * Loads the icon from a drawable id; 0 (a name that was not found) clears it.
     */
    public void setmBitmap(int resId) {
        this.mBitmap = resId != 0 ? BitmapFactory.decodeResource(getResources(), resId) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.mBitmap != null) {
            canvas.drawBitmap(this.mBitmap, (getWidth() - this.mBitmap.getWidth()) / 2f, (getHeight() - this.mBitmap.getHeight()) / 2f, null);
        }
    }
}
