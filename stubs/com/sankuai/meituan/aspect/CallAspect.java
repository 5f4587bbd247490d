// Stand-in for the host app's AspectJ aspect CallAspect. Its advice is woven into the callers' own
// methods (the $advice bodies there); the callers only need the aspect instance, aspectOf().
package com.sankuai.meituan.aspect;

public class CallAspect {
    private static final CallAspect INSTANCE = new CallAspect();

    public static CallAspect aspectOf() {
        return INSTANCE;
    }
}
