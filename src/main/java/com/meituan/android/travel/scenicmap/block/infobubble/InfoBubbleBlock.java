/*
 * Shows a floating info bubble over the scenic map for one selected item cell and handles taps on
 * its icons. createView builds the ScenicInfoBubbleView once and attaches a RouteIconListener and
 * a DetailIconListener, which call back into the static sendCoordinateEvent and openDetailUri.
 * onViewReady reads the shared InfoBubbleModel. It either hides the bubble or, when an update is
 * pending, binds the selected cell and sets margins that place the bubble above the anchor point.
 * A touch listener on the scenic view hides the bubble and clears the model's visible flag on
 * every press.
 */
package com.meituan.android.travel.scenicmap.block.infobubble;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.ScenicMapProjection;
import com.meituan.android.travel.scenicmap.ScenicView;
import com.meituan.android.travel.scenicmap.block.infobubble.view.ScenicInfoBubbleView;
import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.android.travel.scenicmap.event.CoordinateEvent;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InfoBubbleBlock extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Scenic map view found through the root view during a pending update. If it is not found, it
     * stays null and is looked up again on the next pending update.
     */
    private ScenicView scenicView;

    public InfoBubbleBlock(Context context) {
        super(context);
        // Apart from the PatchProxy redirect, the constructor adds nothing to the superclass's
        // setup.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "eab1a614e8fbee39064e1daa072edfb9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "eab1a614e8fbee39064e1daa072edfb9", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedState, container}, this, changeQuickRedirect, false, "3b9eddcebd58d4925e0c86ed744cf1b5", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedState, container}, this, changeQuickRedirect, false, "3b9eddcebd58d4925e0c86ed744cf1b5", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The bubble view and its two listeners are created only on the first call. Later calls
        // return the same container, which the rest of this class casts to ScenicInfoBubbleView.
        if (this.container == null) {
            this.container = new ScenicInfoBubbleView(getContext2());
            ((ScenicInfoBubbleView) this.container).setOnClickRouteIconListener(RouteIconListener.createRouteListener(this));
            ((ScenicInfoBubbleView) this.container).setOnClickDetailIconListener(DetailIconListener.createDetailListener(this));
        }
        return this.container;
    }

    @Override
    public final void onViewReady(View view, Bundle savedState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedState, container}, this, changeQuickRedirect, false, "8dcad5428a97082e0e39fa4dd2156802", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedState, container}, this, changeQuickRedirect, false, "8dcad5428a97082e0e39fa4dd2156802", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, savedState, container);
        // A hidden model takes precedence: the bubble goes GONE even if an update is pending. When
        // the model is visible but no update is pending, the view is left as it is.
        if (!((InfoBubbleModel) getModel()).visible) {
            this.container.setVisibility(View.GONE);
        } else if (((InfoBubbleModel) getModel()).pendingUpdate) {
            ((InfoBubbleModel) getModel()).pendingUpdate = false;
            // The pending flag is cleared before any other checks. A missing cell or anchor point
            // therefore drops this update until something sets pendingUpdate again.
            if (this.scenicView == null) {
                this.scenicView = (ScenicView) this.container.getRootView().findViewById(R.id.scenic_view);
                if (this.scenicView != null) {
                    // The listener is added only once, because this branch runs only while
                    // scenicView is still null.
                    this.scenicView.addTouchListener(new View.OnTouchListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.view.View.OnTouchListener
                        public final boolean onTouch(View view2, MotionEvent motionEvent) {
                            if (PatchProxy.isSupport(new Object[]{view2, motionEvent}, this, changeQuickRedirect, false, "a25ef233b9b7b7415aa0535a0e4e6f36", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view2, motionEvent}, this, changeQuickRedirect, false, "a25ef233b9b7b7415aa0535a0e4e6f36", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                            }
                            // Action 0 is MotionEvent.ACTION_DOWN, so the bubble hides as soon as
                            // a finger touches the map. Both paths return false, so the event is
                            // never reported as consumed.
                            if (motionEvent.getAction() == 0) {
                                ((InfoBubbleModel) InfoBubbleBlock.this.getModel()).visible = false;
                                InfoBubbleBlock.getBubbleView(InfoBubbleBlock.this).setVisibility(View.GONE);
                                return false;
                            }
                            return false;
                        }
                    });
                }
            }
            // Only the cell stored under selectedIndex is shown. A null map, an absent key or a
            // null anchorPoint skips the layout and leaves visibility unchanged.
            if (((InfoBubbleModel) getModel()).itemCells != null) {
                int index = ((InfoBubbleModel) getModel()).selectedIndex;
                TravelScenicResponse.Data.ItemCellVOData itemCell = ((InfoBubbleModel) getModel()).itemCells.get(Integer.valueOf(index));
                if (itemCell != null && ((InfoBubbleModel) getModel()).anchorPoint != null) {
                    ((ScenicInfoBubbleView) this.container).bindData(itemCell, ((InfoBubbleModel) getModel()).anchorPoint.x, isWithinBounds());
                    int width = ((ScenicInfoBubbleView) this.container).getRealWidth();
                    int height = ((ScenicInfoBubbleView) this.container).getRealHeight();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.container.getLayoutParams();
                    int displayWidth = DisplayUtils.getScreenWidth(getContext2());
                    // Example with a 1080 px screen and a 400 px bubble: anchor x 800 gives
                    // rightMargin 80 and leftMargin 600, so the bubble spans 600 to 1000. Anchor x
                    // 1000 leaves only 80 px to its right, so leftMargin 680 and rightMargin 0 pin
                    // it to the right edge.
                    int leftMargin = 0;
                    int rightMargin = 0;
                    // Center the bubble on the anchor, clamped to the screen edges
                    if (((InfoBubbleModel) getModel()).anchorPoint.x > displayWidth / 2) {
                        int remainWidth = displayWidth - ((InfoBubbleModel) getModel()).anchorPoint.x;
                        if (remainWidth > width / 2) {
                            rightMargin = remainWidth - (width / 2);
                            leftMargin = (displayWidth - rightMargin) - width;
                        } else {
                            leftMargin = displayWidth - width;
                            rightMargin = 0;
                        }
                    } else {
                        // Left-half example with the same 1080 px screen and 400 px bubble: anchor
                        // x 300 gives leftMargin 100 and rightMargin 0. Anchor x 100 is within
                        // half a bubble width of the edge, so rightMargin 680 and leftMargin 0 pin
                        // the bubble to the left edge.
                        int remainWidth2 = ((InfoBubbleModel) getModel()).anchorPoint.x;
                        if (remainWidth2 > width / 2) {
                            leftMargin = ((InfoBubbleModel) getModel()).anchorPoint.x - (width / 2);
                            rightMargin = 0;
                        } else {
                            rightMargin = displayWidth - width;
                            leftMargin = (displayWidth - rightMargin) - width;
                        }
                    }
                    // Route types 2 and 3 leave a fixed gap of 32 dp plus 18 px between the
                    // bubble's bottom and the anchor. Other types leave bubbleOffset plus 14 px.
                    // Example: anchor y 900, height 200 and bubbleOffset 40 give topMargin 900 -
                    // 200 - 54 = 646.
                    if (((InfoBubbleModel) getModel()).routeType == 2 || ((InfoBubbleModel) getModel()).routeType == 3) {
                        params.topMargin = (((InfoBubbleModel) getModel()).anchorPoint.y - height) - (DisplayUtils.dp2px(getContext2(), 32.0f) + 21 - 3);
                    } else {
                        params.topMargin = (((InfoBubbleModel) getModel()).anchorPoint.y - height) - (((InfoBubbleModel) getModel()).bubbleOffset + 14);
                    }
                    params.leftMargin = leftMargin;
                    params.rightMargin = rightMargin;
                    // The margins take effect only once the params are set back on the container.
                    // Only after that is the bubble made visible.
                    this.container.setLayoutParams(params);
                    this.container.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Reports whether the model's location lies inside ScenicMapProjection bounds. It returns
     * false when no location has been set.
     */
    private boolean isWithinBounds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1a83d01ac4a254eecd1b5d4e18d2b95", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1a83d01ac4a254eecd1b5d4e18d2b95", new Class[0], Boolean.TYPE)).booleanValue();
        }
        Location location = ((InfoBubbleModel) getModel()).location;
        if (location == null) {
            return false;
        }
        return ScenicMapProjection.isWithinBounds(new TravelLatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "244a668ca89211e866ff384eb8fa2c74", 4611686018427387904L, new Class[0], InfoBubbleModel.class) ? (InfoBubbleModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "244a668ca89211e866ff384eb8fa2c74", new Class[0], InfoBubbleModel.class) : new InfoBubbleModel();
    }

    /**
     * Posts the cell's coordinate as a CoordinateEvent to the presenter's white board, keyed by
     * the event class. This happens only when the cell is non-null and the model's location is set
     * and within ScenicMapProjection bounds; otherwise the call has no effect.
     */
    public static void sendCoordinateEvent(InfoBubbleBlock infoBubbleBlock, TravelScenicResponse.Data.ItemCellVOData itemCell) {
        if (PatchProxy.isSupport(new Object[]{infoBubbleBlock, itemCell}, null, changeQuickRedirect, true, "7a5d90b59abb4f2923374c9cccf4f915", 4611686018427387904L, new Class[]{InfoBubbleBlock.class, TravelScenicResponse.Data.ItemCellVOData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoBubbleBlock, itemCell}, null, changeQuickRedirect, true, "7a5d90b59abb4f2923374c9cccf4f915", new Class[]{InfoBubbleBlock.class, TravelScenicResponse.Data.ItemCellVOData.class}, Void.TYPE);
        } else if (itemCell != null && ((InfoBubbleModel) infoBubbleBlock.getModel()).location != null && ScenicMapProjection.isWithinBounds(new TravelLatLng(((InfoBubbleModel) infoBubbleBlock.getModel()).location.getLatitude(), ((InfoBubbleModel) infoBubbleBlock.getModel()).location.getLongitude()))) {
            CoordinateEvent event = new CoordinateEvent();
            event.lat = itemCell.coordinate.lat;
            event.lng = itemCell.coordinate.lng;
            ((InfoBubblePresenter) infoBubbleBlock.getPresenter()).resolveWhiteBoard().putValue(Event.getKey(CoordinateEvent.class), event);
        }
    }

    /**
     * Opens the cell's detail uri through TravelNavigator. Nothing happens if the cell, its detail
     * or the context is null, or if the uri is empty.
     */
    public static void openDetailUri(InfoBubbleBlock infoBubbleBlock, TravelScenicResponse.Data.ItemCellVOData itemCellVO) {
        if (PatchProxy.isSupport(new Object[]{infoBubbleBlock, itemCellVO}, null, changeQuickRedirect, true, "a19823b806f2eeae30df8b6829cfd8fd", 4611686018427387904L, new Class[]{InfoBubbleBlock.class, TravelScenicResponse.Data.ItemCellVOData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoBubbleBlock, itemCellVO}, null, changeQuickRedirect, true, "a19823b806f2eeae30df8b6829cfd8fd", new Class[]{InfoBubbleBlock.class, TravelScenicResponse.Data.ItemCellVOData.class}, Void.TYPE);
        } else if (itemCellVO != null && itemCellVO.detail != null && infoBubbleBlock.getContext2() != null && !TextUtils.isEmpty(itemCellVO.detail.uri)) {
            TravelNavigator.openUrl(infoBubbleBlock.getContext2(), itemCellVO.detail.uri);
        }
    }

    /**
     * Static accessor for the container, used by the anonymous touch listener to hide the bubble.
     */
    public static ViewGroup getBubbleView(InfoBubbleBlock block) {
        return block.container;
    }
}
