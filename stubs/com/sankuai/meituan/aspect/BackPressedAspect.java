// Stand-in for the host app's AspectJ aspect BackPressedAspect. Its advice is woven into the callers' own
// methods (the $advice bodies there); the callers only need the aspect instance, aspectOf().
package com.sankuai.meituan.aspect;

public class BackPressedAspect {
    private static final BackPressedAspect INSTANCE = new BackPressedAspect();

    public static BackPressedAspect aspectOf() {
        return INSTANCE;
    }
}
