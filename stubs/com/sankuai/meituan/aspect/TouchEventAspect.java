// Stand-in for the host app's AspectJ aspect TouchEventAspect. Its advice is woven into the callers' own
// methods (the $advice bodies there); the callers only need the aspect instance, aspectOf().
package com.sankuai.meituan.aspect;

public class TouchEventAspect {
    private static final TouchEventAspect INSTANCE = new TouchEventAspect();

    public static TouchEventAspect aspectOf() {
        return INSTANCE;
    }
}
