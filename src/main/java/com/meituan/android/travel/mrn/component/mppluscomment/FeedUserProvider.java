/*
 * Gives the feed adapter the current user's id, name and avatar by reading the shared user center
 * each time a getter is called, rather than caching them. Each getter returns null when the user
 * center is missing or has no user, so a logged-out state appears as null values. Commenting is
 * always reported as enabled. The status listener is accepted but never stored, so login or logout
 * changes are never pushed to the feed.
 */
package com.meituan.android.travel.mrn.component.mppluscomment;

import com.dianping.feed.common.UserInfoProvider;
import com.dianping.feed.common.UserStatusListener;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FeedUserProvider implements UserInfoProvider {
    /**
     * Looked up once in the constructor. The getters treat null here the same as having no
     * logged-in user.
     */
    protected UserCenter userCenter;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FeedUserProvider() {
        // If a redirect is reported, accessDispatch replaces the constructor body and userCenter
        // stays null, so every getter then returns null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ac662204e6898b333de2ed2075fb5db", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ac662204e6898b333de2ed2075fb5db", new Class[0], Void.TYPE);
            return;
        }
        this.userCenter = UserCenterProvider.getInstance();
    }

    public final boolean isCommentEnabled() {
        return true;
    }

    /**
     * Intentionally empty: the listener is dropped, and callers must re-read the getters to see
     * user changes.
     */
    public final void setListener(UserStatusListener listener) {
    }

    public final String getUserId() {
        // getUser() is called again for each field read. The numeric id is turned into its decimal
        // string, so id 42 gives "42".
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e0a118b62aaaa811f45d0c4878bfa81", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e0a118b62aaaa811f45d0c4878bfa81", new Class[0], String.class) : (this.userCenter == null || this.userCenter.getUser() == null) ? null : String.valueOf(this.userCenter.getUser().id);
    }

    public final String getUserName() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88d41c581556738dbbca9b74137151dd", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88d41c581556738dbbca9b74137151dd", new Class[0], String.class) : (this.userCenter == null || this.userCenter.getUser() == null) ? null : this.userCenter.getUser().username;
    }

    public final String getAvatarUrl() {
        // Returns the avatar URL of the current user as stored on the user object, or null under
        // the same conditions as the other getters.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfd586d5dc5b9eb45ac6b82e74dd585f", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfd586d5dc5b9eb45ac6b82e74dd585f", new Class[0], String.class) : (this.userCenter == null || this.userCenter.getUser() == null) ? null : this.userCenter.getUser().avatarurl;
    }
}
