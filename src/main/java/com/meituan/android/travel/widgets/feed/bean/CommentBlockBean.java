/*
 * Builds a comment block model from a DPObject response: titles, record count, an optional score,
 * the review entries converted to FeedItemModel, and the tag objects kept as they are.
 * fromDPObject is the only code that fills the private query id and start index, and it leaves id
 * unset.
 */
package com.meituan.android.travel.widgets.feed.bean;

import com.dianping.archive.DPObject;
import com.dianping.feed.model.adapter.a;
import com.dianping.feed.model.FeedItemModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CommentBlockBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String topTitle;
    public String bottomTitle;
    public int totalCount;
    private String queryID;
    private int startIndex;
    public double score;
    public List<FeedItemModel> feedModelList;
    public List<DPObject> tagList;

    /**
     * A null input returns null rather than an empty bean; without a Score key the score stays
     * 0.0.
     */
    public static CommentBlockBean fromDPObject(DPObject dpObject) {
        if (PatchProxy.isSupport(new Object[]{dpObject}, (Object) null, changeQuickRedirect, true, "899dfdb42679b28d39f6f476231fa4fa", 4611686018427387904L, new Class[]{DPObject.class}, CommentBlockBean.class)) {
            return (CommentBlockBean) PatchProxy.accessDispatch(new Object[]{dpObject}, (Object) null, changeQuickRedirect, true, "899dfdb42679b28d39f6f476231fa4fa", new Class[]{DPObject.class}, CommentBlockBean.class);
        } else if (dpObject == null) {
            return null;
        } else {
            CommentBlockBean commentBlockItem = new CommentBlockBean();
            commentBlockItem.topTitle = dpObject.getString("TopTitle");
            commentBlockItem.bottomTitle = dpObject.getString("BottomTitle");
            commentBlockItem.totalCount = dpObject.getInt("RecordCount");
            DPObject[] list = dpObject.getArray("List");
            DPObject[] dpObjects = dpObject.getArray("ReviewAbstractList");
            commentBlockItem.queryID = dpObject.getString("QueryID");
            commentBlockItem.startIndex = dpObject.getInt("StartIndex");
            if (dpObject.contains("Score")) {
                commentBlockItem.score = dpObject.getDouble("Score");
            }
            // feedModelList stays null, not empty, when List is missing or empty; entries the
            // adapter turns into null are dropped, so its size can be below list.length.
            if (list != null && list.length > 0) {
                commentBlockItem.feedModelList = new ArrayList();
                for (int i = 0; i < list.length; i++) {
                    FeedItemModel feedModel = a.a(null, list[i]);
                    if (feedModel != null) {
                        commentBlockItem.feedModelList.add(feedModel);
                    }
                }
            }
            // Arrays.asList wraps the array as a fixed-size list backed by it, so add or remove on
            // tagList throws UnsupportedOperationException.
            if (dpObjects != null) {
                commentBlockItem.tagList = Arrays.asList(dpObjects);
            }
            return commentBlockItem;
        }
    }

    /**
     * Apart from the PatchProxy check this does nothing; fields keep Java defaults until
     * fromDPObject fills them.
     */
    public CommentBlockBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4723c5bfe5eaf815ce88c8e6a6fc4ed2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4723c5bfe5eaf815ce88c8e6a6fc4ed2", new Class[0], Void.TYPE);
        }
    }
}
