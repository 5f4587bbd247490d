/*
 * Gives the feed list adapter the current user's id, name and avatar URL, reading them from the
 * shared UserCenter on every call. Each getter returns null when there is no UserCenter or no
 * current user, so callers must handle null for all three values.
 */
package com.meituan.android.travel.mpplus.comment;

import com.dianping.feed.common.FeedListener;
import com.dianping.feed.common.FeedUserProvider;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评论用户提供者
 *
 */
public final class CommentUserProvider implements FeedUserProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 统一登录模块
     */
    protected UserCenter userCenter;

    public CommentUserProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73ec5e963d83be1cbeab47ba3a7a2c10", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73ec5e963d83be1cbeab47ba3a7a2c10", new Class[0], Void.TYPE);
        } else {
            // Taken once at construction; when PatchProxy redirects the constructor this
            // assignment is skipped and the field stays null, which every getter treats as no
            // user.
            this.userCenter = UserCenterProvider.getInstance();
        }
    }

    @Override
    public final boolean isEnabled() {
        // Reports the provider as enabled whether or not a user is present.
        return true;
    }

    /**
     * The listener is ignored and not stored.
     */
    @Override
    public final void setFeedListener(FeedListener listener) {
    }

    @Override
    public final String getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e9a41be914a3eb0f13f8be71099a420", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e9a41be914a3eb0f13f8be71099a420", new Class[0], String.class);
        }
        // getUser() is called again after the check instead of being cached, so each getter reads
        // the user at call time.
        if (this.userCenter == null || this.userCenter.getUser() == null) {
            return null;
        }
        // The numeric id is converted to text, e.g. id 12345 becomes "12345".
        return String.valueOf(this.userCenter.getUser().id);
    }

    @Override
    public final String getUserName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e72957544fa8b7f6a430e018858dbdc", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e72957544fa8b7f6a430e018858dbdc", new Class[0], String.class);
        }
        if (this.userCenter == null || this.userCenter.getUser() == null) {
            return null;
        }
        return this.userCenter.getUser().username;
    }

    @Override
    public final String getAvatarUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "182fe382611c0e0aa6ba979f4a8e50ec", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "182fe382611c0e0aa6ba979f4a8e50ec", new Class[0], String.class);
        }
        if (this.userCenter == null || this.userCenter.getUser() == null) {
            return null;
        }
        return this.userCenter.getUser().avatarurl;
    }
}
