// Stand-in for the host app's AspectJ aspect AspectHelper. Its advice is woven into the callers' own
// methods (the $advice bodies there); the callers only need the aspect instance, aspectOf().
package com.sankuai.meituan.aspect;

public class AspectHelper {
    private static final AspectHelper INSTANCE = new AspectHelper();

    public static AspectHelper aspectOf() {
        return INSTANCE;
    }
}
