// Stand-in for the hot-patch library's guard. With no redirect set (no patch is ever loaded here),
// isSupport answers false and every original method body runs.
package com.meituan.robust;

public final class PatchProxy {

    private PatchProxy() {
    }

    public static boolean isSupport(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            String methodId, long flags, Class[] paramTypes, Class returnType) {
        return redirect != null && redirect.isSupport(methodId, args);
    }

    public static Object accessDispatch(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic,
            String methodId, Class[] paramTypes, Class returnType) {
        return redirect == null ? null : redirect.accessDispatch(methodId, args);
    }
}
