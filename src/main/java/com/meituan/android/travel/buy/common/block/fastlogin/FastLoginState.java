/*
 * Mutable state shared by the fast-login presenter and view.
 */
package com.meituan.android.travel.buy.common.block.fastlogin;

public final class FastLoginState {
    public long dealId;
    public boolean loggedIn = true;
}
