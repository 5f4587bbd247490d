/*
 * Exposes to React Native, under the name "RCTPullToRefreshScrollView", a native scroll view
 * wrapped in a pull-to-refresh container, and reports its scrolling and refreshing back to JS.
 * createViewInstance stores the UI manager's event dispatcher in a field shared by the manager,
 * and the listeners installed in addEventEmitters read that field when a scroll or refresh
 * happens, to post ScrollEvent and RefreshEvent. Most props and the scroll commands are applied to
 * the inner scroll view from getScrollView(), while the refresh mode and the endRefresh command
 * act on the wrapper. Every method body starts by asking PatchProxy.isSupport and, when it returns
 * true, hands the call to PatchProxy.accessDispatch instead of running the code that follows.
 */
package com.meituan.android.travel.mrn.component.ptr;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.annotations.ReactPropGroup;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.views.scroll.FpsListener;
import com.facebook.react.views.scroll.ReactScrollView;
import com.facebook.react.views.scroll.ReactScrollViewCommandHelper;
import com.facebook.react.views.scroll.ReactScrollViewHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * View manager for a scroll view with pull-to-refresh support.
 */
public class PullToRefreshScrollViewManager extends ViewGroupManager<PullToRefreshScrollView>
        implements ReactScrollViewCommandHelper.ScrollCommandHandler<ReactScrollView> {

    /**
     * Carries one vertical offset for a view tag to JS. Neither event class overrides canCoalesce,
     * so the dispatcher's default coalescing rules for Event apply to both.
     */
    static final class ScrollEvent extends Event<ScrollEvent> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Raw pixel offset as handed over by the scroll listener. It is converted to DIP only when
         * dispatched, not when stored.
         */
        private int scrollY;

        /**
         * super(viewTag) runs before the PatchProxy check, so the tag is set on both paths. The
         * scrollY assignment runs only when isSupport returns false.
         */
        public ScrollEvent(int viewTag, int scrollY) {
            super(viewTag);
            if (PatchProxy.isSupport(new Object[]{viewTag, scrollY}, this, changeQuickRedirect, false, "3cf92f939caae722405373ea4057db26", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewTag, scrollY}, this, changeQuickRedirect, false, "3cf92f939caae722405373ea4057db26", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.scrollY = scrollY;
        }

        /**
         * Also passed as the event name to receiveEvent in dispatch, so JS sees the same string
         * under which the event type is exported.
         */
        @Override
        public final String getEventName() {
            return "onScroll";
        }

        @Override
        public final void dispatch(RCTEventEmitter rctEventEmitter) {
            if (PatchProxy.isSupport(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "83a64bcb211a651b3ffe384f8155b65e", 4611686018427387904L, new Class[]{RCTEventEmitter.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "83a64bcb211a651b3ffe384f8155b65e", new Class[]{RCTEventEmitter.class}, Void.TYPE);
                return;
            }
            // A new map is built on each dispatch, so no payload is shared between events.
            WritableMap event = com.facebook.react.bridge.Arguments.createMap();
            // The raw offset passes through PixelUtil.toDIPFromPixel before it goes into the payload under the key
            // scrollY.
            event.putDouble("scrollY", PixelUtil.toDIPFromPixel(scrollY));
            // getViewTag() is the tag given to the constructor, which is the id of the view that
            // scrolled. It routes the event to the JS component mounted on that view.
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), event);
        }
    }

    /**
     * Signals that the user pulled far enough to start a refresh. It carries only the view tag and
     * sends an empty payload.
     */
    static final class RefreshEvent extends Event<RefreshEvent> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Like ScrollEvent, the tag is set by super before the PatchProxy check. The class has no
         * other state to initialise.
         */
        public RefreshEvent(int viewTag) {
            super(viewTag);
            if (PatchProxy.isSupport(new Object[]{viewTag}, this, changeQuickRedirect, false, "374362d7ec42dc9897f06896306abe46", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewTag}, this, changeQuickRedirect, false, "374362d7ec42dc9897f06896306abe46", new Class[]{Integer.TYPE}, Void.TYPE);
            }
        }


        @Override
        public final String getEventName() {
            return "onRefresh";
        }

        @Override
        public final void dispatch(RCTEventEmitter rctEventEmitter) {
            if (PatchProxy.isSupport(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "1fce2f201898e8b73270f26bdc975639", 4611686018427387904L, new Class[]{RCTEventEmitter.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, "1fce2f201898e8b73270f26bdc975639", new Class[]{RCTEventEmitter.class}, Void.TYPE);
                return;
            }

            // The map stays empty, so the JS onRefresh handler receives an event object with no
            // custom fields.
            WritableMap event = com.facebook.react.bridge.Arguments.createMap();
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), event);
        }
    }

    /**
     * Checked by every PatchProxy.isSupport call in the manager's own methods. ScrollEvent,
     * RefreshEvent, the anonymous scroll listener and ScrollViewRefreshListener each declare a
     * field of their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first createViewInstance call. Each later call overwrites it with the
     * dispatcher of that call's context. The listeners read it at event time, not when they are
     * installed.
     */
    private EventDispatcher eventDispatcher;
    @Nullable
    private FpsListener scrollViewConfig = null;
    /**
     * Indexed by the position of the prop name in the setBorderWidth and setBorderColor groups.
     * Those groups list all, left, right, top and bottom in that order, matching the entries here.
     * Example: borderTopWidth is index 3, so spacingTypes[3] = 1, the entry marked top, is passed
     * on.
     */
    private static final int[] spacingTypes = {
            8, /* all */
            0, /* left */
            2, /* right */
            1, /* top */
            3, /* bottom */
    };

    /**
     * Delegates with a null FpsListener, so views built by this manager receive no FpsListener.
     */
    public PullToRefreshScrollViewManager() {
        this(null);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c7569fd9b01f3d5d2a5a0bb74e2f7fe", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c7569fd9b01f3d5d2a5a0bb74e2f7fe", new Class[0], Void.TYPE);
        }
    }

    /**
     * Only stores the listener. The listener reaches views through createViewInstance.
     */
    public PullToRefreshScrollViewManager(@Nullable FpsListener scrollViewConfig) {
        if (PatchProxy.isSupport(new Object[]{scrollViewConfig}, this, changeQuickRedirect, false, "777f8b353528c603ec4159d36e11d580", 6917529027641081856L, new Class[]{FpsListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrollViewConfig}, this, changeQuickRedirect, false, "777f8b353528c603ec4159d36e11d580", new Class[]{FpsListener.class}, Void.TYPE);
            return;
        }
        this.scrollViewConfig = scrollViewConfig;
    }

    /**
     * JS looks the native component up by this string, so both sides must use exactly this name.
     */
    @Override
    public String getName() {
        return "RCTPullToRefreshScrollView";
    }

    @Override
    public PullToRefreshScrollView createViewInstance(ThemedReactContext reactContext) {
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "cb1d2dd0737f9fd753056bf69fec8ea5", 4611686018427387904L, new Class[]{ThemedReactContext.class}, PullToRefreshScrollView.class)) {
            return (PullToRefreshScrollView) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "cb1d2dd0737f9fd753056bf69fec8ea5", new Class[]{ThemedReactContext.class}, PullToRefreshScrollView.class);
        }
        // Assumes the context has a UIManagerModule. The dispatcher it returns is shared by every
        // view this manager creates.
        this.eventDispatcher = reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher();

        PullToRefreshScrollView pullToRefreshScrollView = new PullToRefreshScrollView(reactContext, this.scrollViewConfig);
        // Passing false leaves the content scrollable while the refresh indicator is showing.
        pullToRefreshScrollView.setDisableScrollingWhileRefreshing(false);
        return pullToRefreshScrollView;
    }

    /**
     * When JS omits or removes the prop, defaultBoolean = true applies, so scrolling falls back to
     * enabled.
     */
    @ReactProp(name = "scrollEnabled", defaultBoolean = true)
    public void setScrollEnabled(PullToRefreshScrollView view, boolean value) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "50675b30587bc5090a730af39e621efd", 4611686018427387904L, new Class[]{PullToRefreshScrollView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "50675b30587bc5090a730af39e621efd", new Class[]{PullToRefreshScrollView.class, Boolean.TYPE}, Void.TYPE);
        } else {
            view.getScrollView().setScrollEnabled(value);
        }
    }

    /**
     * No defaultBoolean is given, so removing the prop applies false and hides the vertical scroll
     * bar.
     */
    @ReactProp(name = "showsVerticalScrollIndicator")
    public void setShowsVerticalScrollIndicator(PullToRefreshScrollView view, boolean value) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e4ce6070a82c72dd93c5a4bb89e32722", 4611686018427387904L, new Class[]{PullToRefreshScrollView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e4ce6070a82c72dd93c5a4bb89e32722", new Class[]{PullToRefreshScrollView.class, Boolean.TYPE}, Void.TYPE);
        } else {
            view.getScrollView().setVerticalScrollBarEnabled(value);
        }
    }

    /**
     * Forwarded as is to the inner scroll view. The wrapper itself does not clip children.
     */
    @ReactProp(name = "removeClippedSubviews")
    public void setRemoveClippedSubviews(PullToRefreshScrollView view, boolean value) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "69f2c41ef6f44e5b0031c128b4e42464", 4611686018427387904L, new Class[]{PullToRefreshScrollView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "69f2c41ef6f44e5b0031c128b4e42464", new Class[]{PullToRefreshScrollView.class, Boolean.TYPE}, Void.TYPE);
        } else {
            view.getScrollView().setRemoveClippedSubviews(value);
        }
    }

    /**
     * Forwarded to the inner scroll view. It governs that view's momentum events, not the onScroll
     * events this manager emits.
     */
    @ReactProp(name = "sendMomentumEvents")
    public void setSendMomentumEvents(PullToRefreshScrollView view, boolean value) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6f6fab561c6a55b9b99191b361be28a5", 4611686018427387904L, new Class[]{PullToRefreshScrollView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6f6fab561c6a55b9b99191b361be28a5", new Class[]{PullToRefreshScrollView.class, Boolean.TYPE}, Void.TYPE);
        } else {
            view.getScrollView().setSendMomentumEvents(value);
        }
    }

    /**
     * A null value is passed through unchanged.
     */
    @ReactProp(name = "scrollPerfTag")
    public void setScrollPerfTag(PullToRefreshScrollView view, @Nullable String value) {
        if (PatchProxy.isSupport(new Object[]{view, value}, this, changeQuickRedirect, false, "7de3e583811fcf28afcee0efa7806793", 4611686018427387904L, new Class[]{PullToRefreshScrollView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, value}, this, changeQuickRedirect, false, "7de3e583811fcf28afcee0efa7806793", new Class[]{PullToRefreshScrollView.class, String.class}, Void.TYPE);
        } else {
            view.getScrollView().setScrollPerfTag(value);
        }
    }

    /**
     * customType "Color" has JS convert the color to an int. The default 0 is applied when the
     * prop is removed.
     */
    @ReactProp(name = "endFillColor", customType = "Color", defaultInt = 0)
    public void setBottomFillColor(PullToRefreshScrollView view, int endFillColor) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(endFillColor)}, this, changeQuickRedirect, false, "aa2d69543600ab321a63f2b5502ddfc3", 4611686018427387904L, new Class[]{PullToRefreshScrollView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(endFillColor)}, this, changeQuickRedirect, false, "aa2d69543600ab321a63f2b5502ddfc3", new Class[]{PullToRefreshScrollView.class, Integer.TYPE}, Void.TYPE);
        } else {
            view.getScrollView().setEndFillColor(endFillColor);
        }
    }

    /**
     * ReactScrollViewHelper.parseOverScrollMode turns the JS string into the Android over-scroll
     * constant before it is applied.
     */
    @ReactProp(name = "overScrollMode")
    public void setOverScrollMode(PullToRefreshScrollView view, String value) {
        if (PatchProxy.isSupport(new Object[]{view, value}, this, changeQuickRedirect, false, "f8ae324d04756b34ef52cc11f923659c", 4611686018427387904L, new Class[]{PullToRefreshScrollView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, value}, this, changeQuickRedirect, false, "f8ae324d04756b34ef52cc11f923659c", new Class[]{PullToRefreshScrollView.class, String.class}, Void.TYPE);
        } else {
            view.getScrollView().setOverScrollMode(ReactScrollViewHelper.parseOverScrollMode(value));
        }
    }

    /**
     * Installs two listeners. The scroll listener reports each offset change as ScrollEvent, and
     * the refresh listener reports a completed pull as RefreshEvent. Both use view.getId(), the
     * React tag, as the event's view tag. Both fetch the dispatcher through getEventDispatcher at
     * the moment they fire.
     */
    @Override
    public void addEventEmitters(ThemedReactContext reactContext, final PullToRefreshScrollView view) {
        if (PatchProxy.isSupport(new Object[]{reactContext, view}, this, changeQuickRedirect, false, "17ef62fe7f2835c4ea7d57f5022191bb", 4611686018427387904L, new Class[]{ThemedReactContext.class, PullToRefreshScrollView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reactContext, view}, this, changeQuickRedirect, false, "17ef62fe7f2835c4ea7d57f5022191bb", new Class[]{ThemedReactContext.class, PullToRefreshScrollView.class}, Void.TYPE);
            return;
        }
        // The base implementation runs first, so any emitters it sets up stay in place.
        super.addEventEmitters(reactContext, view);
        view.setOnScrollListener(new PullToRefreshScrollView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScroll(int scrollY) {
                if (PatchProxy.isSupport(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, false, "c597b21da0bdde73b9ed919e22db907b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, false, "c597b21da0bdde73b9ed919e22db907b", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    // scrollY is the raw pixel offset. ScrollEvent.dispatch converts it to DIP for
                    // JS.
                    getEventDispatcher(PullToRefreshScrollViewManager.this).dispatchEvent((Event) new PullToRefreshScrollViewManager.ScrollEvent(view.getId(), scrollY));
                }
            }
        });
        // Forward pull-to-refresh to JS as an onRefresh event
        view.setOnRefreshListener(refreshView ->
                getEventDispatcher(PullToRefreshScrollViewManager.this).dispatchEvent(new RefreshEvent(view.getId())));
    }

    /**
     * registrationName gives the JS prop that receives each direct event. Example: a RefreshEvent
     * reaches the component's onRefresh prop.
     */
    @javax.annotation.Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "278026994dc990b14854c7b5301e34f7", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "278026994dc990b14854c7b5301e34f7", new Class[0], Map.class);
        }

        // Each key is the event name that ScrollEvent.getEventName() and RefreshEvent.getEventName() return. Renaming
        // one side without the other stops that event from reaching its JS handler.
        return com.facebook.react.common.MapBuilder.<String, Object>builder()
                .put("onScroll",
                        com.facebook.react.common.MapBuilder.of("registrationName", "onScroll")).put("onRefresh",
                        com.facebook.react.common.MapBuilder.of("registrationName", "onRefresh"))
                .build();
    }

    /**
     * Called back by ReactScrollViewCommandHelper.receiveCommand with the inner scroll view that
     * receiveCommand passes it, not the wrapper.
     */
    @Override
    public void flashScrollIndicators(ReactScrollView scrollView) {
        if (PatchProxy.isSupport(new Object[]{scrollView}, this, changeQuickRedirect, false, "684953913b705a5f51112ded9834e883", 4611686018427387904L, new Class[]{ReactScrollView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrollView}, this, changeQuickRedirect, false, "684953913b705a5f51112ded9834e883", new Class[]{ReactScrollView.class}, Void.TYPE);
        } else {
            scrollView.flashScrollIndicators();
        }
    }

    /**
     * Coordinates are used exactly as they arrive in the command data from
     * ReactScrollViewCommandHelper. No conversion is done here.
     */
    @Override
    public void scrollTo(ReactScrollView scrollView, ReactScrollViewCommandHelper.ScrollToCommandData scrollToCommandData) {
        if (PatchProxy.isSupport(new Object[]{scrollView, scrollToCommandData}, this, changeQuickRedirect, false, "781de55551c2d15408b84a4ebff370fd", 4611686018427387904L, new Class[]{ReactScrollView.class, ReactScrollViewCommandHelper.ScrollToCommandData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrollView, scrollToCommandData}, this, changeQuickRedirect, false, "781de55551c2d15408b84a4ebff370fd", new Class[]{ReactScrollView.class, ReactScrollViewCommandHelper.ScrollToCommandData.class}, Void.TYPE);
            return;
        }

        // The animated flag picks smoothScrollTo. Otherwise the view jumps at once with scrollTo.
        if (scrollToCommandData.mAnimated) {
            scrollView
                    .smoothScrollTo(scrollToCommandData.mDestX, scrollToCommandData.mDestY);
        } else {
            scrollView.scrollTo(scrollToCommandData.mDestX, scrollToCommandData.mDestY);
        }
    }

    @Override
    public void scrollToEnd(ReactScrollView scrollView, ReactScrollViewCommandHelper.ScrollToEndCommandData scrollToEndCommandData) {
        if (PatchProxy.isSupport(new Object[]{scrollView, scrollToEndCommandData}, this, changeQuickRedirect, false, "53bc5a1eb39ab9c84f7a126e39a522d5", 4611686018427387904L, new Class[]{ReactScrollView.class, ReactScrollViewCommandHelper.ScrollToEndCommandData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrollView, scrollToEndCommandData}, this, changeQuickRedirect, false, "53bc5a1eb39ab9c84f7a126e39a522d5", new Class[]{ReactScrollView.class, ReactScrollViewCommandHelper.ScrollToEndCommandData.class}, Void.TYPE);
            return;
        }

        // Assumes the content sits as the child at index 0 of the scroll view.
        View contentView = scrollView.getChildAt(0);
        // Target = content height plus bottom padding. Example: content 2000 px and padding 40 px
        // give 2040. Android's ScrollView clamps the offset to its scroll range, so a target past
        // the end stops at the last position. The horizontal offset is kept as it is.
        int bottom =
                contentView.getHeight() + scrollView.getPaddingBottom();

        if (scrollToEndCommandData.mAnimated) {
            scrollView
                    .smoothScrollTo(scrollView.getScrollX(), bottom);
        } else {
            scrollView
                    .scrollTo(scrollView.getScrollX(), bottom);
        }
    }

    /**
     * Extends the scroll command map from ReactScrollViewCommandHelper by calling put on the
     * returned map, so JS can call the standard scroll commands plus endRefresh by name.
     */
    @javax.annotation.Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2aa7f4d0846133394591e4c05aeda25", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2aa7f4d0846133394591e4c05aeda25", new Class[0], Map.class);
        }

        Map<String, Integer> map = ReactScrollViewCommandHelper.getCommandsMap();
        // Id 100 is added to the map that getCommandsMap() returns. It must differ from every id already in
        // that map, or the switch in receiveCommand would take that scroll command as endRefresh.
        map.put("endRefresh", 100);
        return map;
    }


    @Override
    public void receiveCommand(PullToRefreshScrollView root, int commandId, @javax.annotation.Nullable ReadableArray args) {
        if (PatchProxy.isSupport(new Object[]{root, commandId, args}, this, changeQuickRedirect, false, "aa65a1eb984c3b3bb5a9110b9e9cd598", 4611686018427387904L, new Class[]{PullToRefreshScrollView.class, Integer.TYPE, ReadableArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root, commandId, args}, this, changeQuickRedirect, false, "aa65a1eb984c3b3bb5a9110b9e9cd598", new Class[]{PullToRefreshScrollView.class, Integer.TYPE, ReadableArray.class}, Void.TYPE);
            return;
        }
        // endRefresh is handled on the pull-to-refresh wrapper itself. Every other command id goes
        // to receiveCommand with the inner scroll view, which calls back into the scroll methods below.
        switch (commandId) {
            case 100:
                // Ends the refreshing state of the pull-to-refresh wrapper. JS sends endRefresh
                // after handling onRefresh so that the wrapper can be pulled again.
                root.onRefreshComplete();
                break;
            default:
                // args are passed through unchanged. The helper decodes them and calls scrollTo,
                // scrollToEnd or flashScrollIndicators on this manager.
                ReactScrollViewCommandHelper.receiveCommand(this, root.getScrollView(), commandId, args);

        }
    }

    /**
     * Index is the position of the prop name in the group, 0 for borderRadius through 4 for
     * borderBottomLeftRadius.
     */
    @ReactPropGroup(
            names = {"borderRadius", "borderTopLeftRadius", "borderTopRightRadius", "borderBottomRightRadius",
                    "borderBottomLeftRadius"},
            defaultFloat = Float.NaN
    )
    public void setBorderRadius(PullToRefreshScrollView view, int index, float borderRadius) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(index), new Float(borderRadius)}, this, changeQuickRedirect, false, "67d155b73abe0be542fb62d4046e9cea", 4611686018427387904L, new Class[]{PullToRefreshScrollView.class, Integer.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(index), new Float(borderRadius)}, this, changeQuickRedirect, false, "67d155b73abe0be542fb62d4046e9cea", new Class[]{PullToRefreshScrollView.class, Integer.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
        // NaN is the group default. Only values for which the check returns false are passed
        // through PixelUtil.toPixelFromDIP before they are applied.
        if (!com.facebook.yoga.YogaConstants.isUndefined(borderRadius)) {
            borderRadius = PixelUtil.toPixelFromDIP(borderRadius);
        }

        // Index 0, the plain borderRadius, sets all corners. Corner props shift down by one.
        // Example: borderBottomRightRadius has index 3 and is applied at corner position 2.
        if (index == 0) {
            view.getScrollView().setBorderRadius(borderRadius);
        } else {
            view.getScrollView().setBorderRadius(borderRadius, index - 1);
        }
    }

    @ReactProp(name = "borderStyle")
    public void setBorderStyle(PullToRefreshScrollView view, @javax.annotation.Nullable String borderStyle) {
        if (PatchProxy.isSupport(new Object[]{view, borderStyle}, this, changeQuickRedirect, false, "f038e0b40f3a28a5890b26a9ff7a14b6", 4611686018427387904L, new Class[]{PullToRefreshScrollView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, borderStyle}, this, changeQuickRedirect, false, "f038e0b40f3a28a5890b26a9ff7a14b6", new Class[]{PullToRefreshScrollView.class, String.class}, Void.TYPE);
        } else {
            view.getScrollView().setBorderStyle(borderStyle);
        }
    }

    /**
     * Same DIP-to-pixel handling as setBorderRadius. The side is then chosen through spacingTypes.
     * Example: borderLeftWidth 2 on a density-3 screen becomes 6 px, applied to spacingTypes[1] =
     * 0, the left entry.
     */
    @ReactPropGroup(
            names = {
                    "borderWidth",
                    "borderLeftWidth",
                    "borderRightWidth",
                    "borderTopWidth",
                    "borderBottomWidth"
            },
            defaultFloat = Float.NaN
    )
    public void setBorderWidth(PullToRefreshScrollView view, int index, float width) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(index), new Float(width)}, this, changeQuickRedirect, false, "13829d036b0d85e11e3a1a215aa9ece7", 4611686018427387904L, new Class[]{PullToRefreshScrollView.class, Integer.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(index), new Float(width)}, this, changeQuickRedirect, false, "13829d036b0d85e11e3a1a215aa9ece7", new Class[]{PullToRefreshScrollView.class, Integer.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
        // A NaN width, the group default, skips conversion and is passed on as NaN.
        if (!com.facebook.yoga.YogaConstants.isUndefined(width)) {
            width = PixelUtil.toPixelFromDIP(width);
        }
        view.getScrollView().setBorderWidth(spacingTypes[index], width);
    }

    /**
     * color arrives as a boxed Integer because the group has no default, and null means the prop
     * was removed.
     */
    @ReactPropGroup(
            names = {
                    "borderColor",
                    "borderLeftColor",
                    "borderRightColor",
                    "borderTopColor",
                    "borderBottomColor"
            },
            customType = "Color"
    )
    public void setBorderColor(PullToRefreshScrollView view, int index, Integer color) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(index), color}, this, changeQuickRedirect, false, "2dbf253e3e8709152964c2cf0a0357b6", 4611686018427387904L, new Class[]{PullToRefreshScrollView.class, Integer.TYPE, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(index), color}, this, changeQuickRedirect, false, "2dbf253e3e8709152964c2cf0a0357b6", new Class[]{PullToRefreshScrollView.class, Integer.TYPE, Integer.class}, Void.TYPE);
            return;
        }
        // The color is split into its 24 low RGB bits and its 8 alpha bits. The unsigned shift
        // keeps alpha in 0..255. Example: 0x80FF0000 gives rgb 16711680 and alpha 128. Both fit a
        // float exactly, since 24 bits fit its mantissa.
        float rgbComponent = color == null ? Float.NaN : (float) (color & 0x00FFFFFF);
        float alphaComponent = color == null ? Float.NaN : (float) (color >>> 24);
        // A null color sends NaN for both parts to the chosen side.
        view.getScrollView().setBorderColor(spacingTypes[index], rgbComponent, alphaComponent);
    }

    /**
     * The parameter is a boxed Boolean, so it can be null. A null is treated as enabled, the same
     * as the declared default.
     */
    @ReactProp(name = "pullToRefreshEnabled", defaultBoolean = true)
    public void setPullToRefreshEnabled(PullToRefreshScrollView view, Boolean value) {
        if (PatchProxy.isSupport(new Object[]{view, value}, this, changeQuickRedirect, false, "dbf16290e6b5df1843d6faeaf210c0db", 4611686018427387904L, new Class[]{PullToRefreshScrollView.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, value}, this, changeQuickRedirect, false, "dbf16290e6b5df1843d6faeaf210c0db", new Class[]{PullToRefreshScrollView.class, Boolean.class}, Void.TYPE);
        } else {
            // PullToRefreshBase.Mode.b is used when enabled and PullToRefreshBase.Mode.a when disabled. Because the value is a boxed
            // Boolean, it is unboxed here.
            view.setMode(value == null || value ? PullToRefreshBase.Mode.b
                    : PullToRefreshBase.Mode.a);
        }
    }

    /**
     * Static accessor the listeners use to reach the manager's dispatcher. It returns null if
     * createViewInstance has not yet run on this manager.
     */
    static EventDispatcher getEventDispatcher(PullToRefreshScrollViewManager manager) {
        return manager.eventDispatcher;
    }

    /**
     * Does the same as the lambda set in addEventEmitters: on refresh it posts a RefreshEvent
     * through the owner's dispatcher.
     */
    public static final class ScrollViewRefreshListener implements PullToRefreshBase.OnRefreshListener<ReactScrollView> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Both fields are fixed at construction. The dispatcher is looked up through owner each
         * time a refresh fires.
         */
        public final PullToRefreshScrollViewManager owner;
        public final PullToRefreshScrollView val$view;

        public ScrollViewRefreshListener(PullToRefreshScrollViewManager owner, PullToRefreshScrollView view) {
            this.owner = owner;
            this.val$view = view;
        }

        /**
         * The refreshView argument is ignored. The event tag always comes from the stored view's
         * id.
         */
        public final void onRefresh(PullToRefreshBase<ReactScrollView> refreshView) {
            if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, "088ed75cd8f8758818ae2b7952663b92", 4611686018427387904L, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, "088ed75cd8f8758818ae2b7952663b92", new Class[]{PullToRefreshBase.class}, Void.TYPE);
                return;
            }
            PullToRefreshScrollViewManager.getEventDispatcher(this.owner).dispatchEvent(new PullToRefreshScrollViewManager.RefreshEvent(this.val$view.getId()));
        }
    }
}
