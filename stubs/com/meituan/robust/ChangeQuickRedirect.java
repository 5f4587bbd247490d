// Stand-in for the hot-patch library's redirect: a patch, when one is loaded, answers for a method.
// This build loads no patch, so no class implements it and every redirect field stays null.
package com.meituan.robust;

public interface ChangeQuickRedirect {

    boolean isSupport(String methodId, Object[] args);

    Object accessDispatch(String methodId, Object[] args);
}
