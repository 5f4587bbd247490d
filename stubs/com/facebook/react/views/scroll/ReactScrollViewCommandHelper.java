// Stand-in for React Native's ReactScrollViewCommandHelper (the React Native runtime is a host
// that is not rebuilt): the scroll commands JS sends (scrollTo, scrollToEnd,
// flashScrollIndicators), read from their arguments and handed to a ScrollCommandHandler.
package com.facebook.react.views.scroll;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.PixelUtil;

import java.util.Map;

public final class ReactScrollViewCommandHelper {

    public static final int COMMAND_SCROLL_TO = 1;
    public static final int COMMAND_SCROLL_TO_END = 2;
    public static final int COMMAND_FLASH_SCROLL_INDICATORS = 3;

    private ReactScrollViewCommandHelper() {
    }

    public interface ScrollCommandHandler<T> {
        void scrollTo(T scrollView, ScrollToCommandData data);

        void scrollToEnd(T scrollView, ScrollToEndCommandData data);

        void flashScrollIndicators(T scrollView);
    }

    public static class ScrollToCommandData {
        public final int mDestX;
        public final int mDestY;
        public final boolean mAnimated;

        ScrollToCommandData(int destX, int destY, boolean animated) {
            mDestX = destX;
            mDestY = destY;
            mAnimated = animated;
        }
    }

    public static class ScrollToEndCommandData {
        public final boolean mAnimated;

        ScrollToEndCommandData(boolean animated) {
            mAnimated = animated;
        }
    }

    public static Map<String, Integer> getCommandsMap() {
        Map<String, Integer> map = MapBuilder.newHashMap();
        map.put("scrollTo", COMMAND_SCROLL_TO);
        map.put("scrollToEnd", COMMAND_SCROLL_TO_END);
        map.put("flashScrollIndicators", COMMAND_FLASH_SCROLL_INDICATORS);
        return map;
    }

    /**
     * Only numeric command ids are accepted here; React Native also has an overload that takes the
     * command by its string name.
     */
    public static <T> void receiveCommand(ScrollCommandHandler<T> viewManager, T scrollView, int commandType,
                                          ReadableArray args) {
        switch (commandType) {
            case COMMAND_SCROLL_TO: {
                int destX = Math.round(PixelUtil.toPixelFromDIP(args.getDouble(0)));
                int destY = Math.round(PixelUtil.toPixelFromDIP(args.getDouble(1)));
                viewManager.scrollTo(scrollView, new ScrollToCommandData(destX, destY, args.getBoolean(2)));
                return;
            }
            case COMMAND_SCROLL_TO_END:
                viewManager.scrollToEnd(scrollView, new ScrollToEndCommandData(args.getBoolean(0)));
                return;
            case COMMAND_FLASH_SCROLL_INDICATORS:
                viewManager.flashScrollIndicators(scrollView);
                return;
            default:
                throw new IllegalArgumentException(String.format("Unsupported command %d received by %s.",
                        commandType, viewManager.getClass().getSimpleName()));
        }
    }
}
