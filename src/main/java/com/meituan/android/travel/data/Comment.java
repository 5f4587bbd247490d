/*
 * Serializable record of one user review. It holds author details, review text and score, merchant
 * reply and times, the linked deal and shop, a picture list, and flags for folding, editing and
 * anonymity. The constructor's only work is setting isAnonymous to false.
 */
package com.meituan.android.travel.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class Comment implements Serializable {
    /**
     * Integer codes 0, 1 and 2 whose names match the int scoreSource field below.
     */
    public static final int TYPE_SCORE_SOURCE_HOTEL = 1;
    public static final int TYPE_SCORE_SOURCE_TRAVEL = 2;
    public static final int TYPE_SCORE_SOURCE_UGC = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String avatar;
    private String bizreply;
    private boolean canFold;
    private boolean canModify;
    private String comment;
    private Long dealid;
    private String dealtitle;
    private String dealurl;
    private String doyeniconurl;
    private String feedbacktime;
    private int growthlevel;
    private Long id;
    /**
     * Boxed fields such as dealid, id, isHighQuality and score start as null, so readers must
     * handle null. isAnonymous is the one set in the constructor.
     */
    private Boolean isAnonymous;
    private Boolean isHighQuality;
    private boolean isFold;
    private Integer isdoyen;
    private int orderType;
    private long orderid;
    private String phrase;
    private List<PicInfo> picinfo;
    private Long poiid;
    private Long readcnt;
    private String replytime;
    private int scoreSource;
    private Integer score;
    private String scoretext;
    private String shopname;
    private String showComment;
    private boolean showdeal;
    private String type;
    private Long useful;
    private int userattr;
    private Long userid;
    private String username;
    private Integer votestatus;

    public Comment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49b45bc88a741e2ac5295fed571c0c69", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49b45bc88a741e2ac5295fed571c0c69", new Class[0], Void.TYPE);
        } else {
            // A review built here reads as non-anonymous rather than null. When a dispatch handles
            // construction, this line does not run.
            this.isAnonymous = false;
        }
    }
}
