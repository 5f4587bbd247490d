/*
 * Holds one page of travel search results and merges later pages into the first through the
 * Pageable contract. append copies the other page's pois into this object's own list, then clears
 * cityId and suggestedcity. size reports the count field, not the list length. The constructor and
 * append each first ask PatchProxy whether a replacement is registered on changeQuickRedirect, and
 * if one is, they run it instead of the body below.
 */
package com.meituan.android.travel.model.request;

import com.meituan.android.travel.search.searchresult.bean.CateExtention;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.NoProguard;
import com.sankuai.model.pager.Pageable;

import java.util.List;

@NoProguard
public class TravelSearchResult<E> implements Pageable<TravelSearchResult> {
    public static final int SEARCH_TYPE_DIST = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CateExtention> cateExtension;
    private int count;
    private long cityId;
    private List<E> mRecommendPois;
    private boolean poiredirect;
    private List<E> pois;
    private String recommend;
    private String redirectedurl;
    private String result;
    public String searchTitle;
    public int searchType;
    private boolean showRecommend;
    private String suggestedcity;
    private String template;
    private int totalCount;
    public int recommendDealStartIndex;

    public TravelSearchResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3c9528ac9ef3a4463eaad0505d38f6e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3c9528ac9ef3a4463eaad0505d38f6e", new Class[0], Void.TYPE);
        } else {
            // Starts at -1 instead of the int default 0. When a patch takes over the constructor,
            // this assignment is skipped and the field stays 0.
            this.recommendDealStartIndex = -1;
        }
    }

    @Override
    public int size() {
        // Returns the count field as received, not pois.size(). For example, with count 10 and 20
        // pois after one append, this still returns 10.
        return this.count;
    }

    @Override
    public Pageable<TravelSearchResult> append(Pageable<TravelSearchResult> other) {
        if (PatchProxy.isSupport(new Object[]{other}, this, changeQuickRedirect, false, "561625885db052a707b53cea663ec825", 4611686018427387904L, new Class[]{Pageable.class}, Pageable.class)) {
            return (Pageable) PatchProxy.accessDispatch(new Object[]{other}, this, changeQuickRedirect, false, "561625885db052a707b53cea663ec825", new Class[]{Pageable.class}, Pageable.class);
        }
        // The cast requires other to be a TravelSearchResult, or a ClassCastException is thrown.
        // Its pois are added after this page's pois in order, with no duplicate check.
        List<E> otherPois = ((TravelSearchResult) other).pois;
        // Null or empty pois on the other page leave this list untouched.
        if (!CollectionUtils.isEmpty(otherPois)) {
            this.pois.addAll(otherPois);
        }
        // Resetting the city id goes through its own patchable dispatch
        if (PatchProxy.isSupport(new Object[]{new Long(-1L)}, this, changeQuickRedirect, false, "f08902afee6639008f4530ec6c8d6f44", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(-1L)}, this, changeQuickRedirect, false, "f08902afee6639008f4530ec6c8d6f44", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cityId = -1L;
        }
        // Cleared to an empty string rather than null after every merge.
        this.suggestedcity = "";
        // Returns this same object, mutated in place, not a new result.
        return this;
    }
}
