/*
 * Serializable row model for one review item. It holds author, review, reply, deal and shop fields
 * plus image URL and description arrays. The constructor sets two display flags: mShowLongComment
 * off and mShowBizReply on.
 */
package com.meituan.android.travel.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class CommentItemBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String avatar;
    private String bizreply;
    private boolean canModify;
    private String comment;
    private Long dealId;
    private String dealTitle;
    private String doyenUrl;
    public String feedbacktime;
    private int growthlevel;
    private long id;
    public String[] imageDescriptions;
    public String[] imageUrls;
    /**
     * Unlike Comment, isAnonymous is not initialized here and stays null until set.
     */
    private Boolean isAnonymous;
    private boolean isHighQuality;
    private int isdoyen;
    private int orderType;
    private long orderid;
    private String phrase;
    private Long poiid;
    private Long readcnt;
    private String replytime;
    private int score;
    private String scoretext;
    private String shopName;
    private boolean showdeal;
    private String type;
    private Long useful;
    private int userattr;
    private long userid;
    public String username;
    private Integer votestatus;
    private boolean mShowLongComment;
    private boolean mShowBizReply;

    public CommentItemBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dea5030fb1b6973784e30643d9339ce9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dea5030fb1b6973784e30643d9339ce9", new Class[0], Void.TYPE);
        } else {
            // mShowLongComment false matches the boolean default anyway. mShowBizReply is the flag
            // that actually changes from its default, starting true.
            this.mShowLongComment = false;
            this.mShowBizReply = true;
        }
    }
}
