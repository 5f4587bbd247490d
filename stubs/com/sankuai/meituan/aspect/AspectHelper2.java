// Stand-in for the host app's AspectJ aspect AspectHelper2. Its advice is woven into the callers' own
// methods (the $advice bodies there); the callers only need the aspect instance, aspectOf().
package com.sankuai.meituan.aspect;

public class AspectHelper2 {
    private static final AspectHelper2 INSTANCE = new AspectHelper2();

    public static AspectHelper2 aspectOf() {
        return INSTANCE;
    }
}
