/*
 * Serializable user review of a package deal: author name and avatar, the reviewed place, body
 * text, time added, a review count, a star rating and attached pictures. The nested CommentStar
 * and ReviewPic types hold the rating and each picture, and of their fields only star and url are
 * public.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TripPackageDealCommentData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long addTime;
    public String avatarurl;
    public String poiName;
    public String reviewBody;
    public int reviewCount;
    public List<ReviewPic> reviewPics;
    public CommentStar star;
    public String userName;
    private boolean anonymous;
    private long dealId;

    @NoProguard
    public class CommentStar implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String desc;
        public int star;
        private String title;
    }

    @NoProguard
    public class ReviewPic implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int picId;
        private int status;
        public String url;
    }

    public TripPackageDealCommentData() {
        // When PatchProxy.isSupport accepts this call it is routed to accessDispatch; otherwise
        // nothing runs beyond the field defaults.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad65cbd8a01ee13881a0243eb93a032c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad65cbd8a01ee13881a0243eb93a032c", new Class[0], Void.TYPE);
        }
    }
}
