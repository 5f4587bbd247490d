// Stand-in for the host app's AspectJ aspect FragmentStateAspect. Its advice is woven into the callers' own
// methods (the $advice bodies there); the callers only need the aspect instance, aspectOf().
package com.sankuai.meituan.aspect;

public class FragmentStateAspect {
    private static final FragmentStateAspect INSTANCE = new FragmentStateAspect();

    public static FragmentStateAspect aspectOf() {
        return INSTANCE;
    }
}
