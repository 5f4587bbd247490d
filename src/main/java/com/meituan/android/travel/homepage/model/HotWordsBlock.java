/*
 * Requests hot search words from the URL given to the constructor and wraps a non-empty word list
 * in a SearchTitle for the base model. loadData first resets the cached searchTitle. It then
 * subscribes through ThreadSwitchFunc combined with the host's avoidStateLoss, and publishes the
 * result from the next callback; the completion callback publishes the cached value again. A
 * missing or empty list yields null data and an empty state. An error clears the data and passes
 * the throwable along.
 */
package com.meituan.android.travel.homepage.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.model.request.SearchTitle;
import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData;
import com.meituan.android.travel.search.search.rx.SearchRequests;
import com.meituan.android.travel.utils.ThreadSwitchFunc;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索数据
 */
public final class HotWordsBlock extends BaseLoadModel<SearchTitle> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Hot-word endpoint, fixed at construction and reused by every loadData call.
     */
    private String url;
    /**
     * Result of the current load, shared by the next and completion callbacks.
     */
    private SearchTitle searchTitle;

    public HotWordsBlock(String str, String url, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{str, url, ripperBlock}, this, changeQuickRedirect, false, "a604590b0fa539ad243b4b2eb409dfa1", 6917529027641081856L, new Class[]{String.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, url, ripperBlock}, this, changeQuickRedirect, false, "a604590b0fa539ad243b4b2eb409dfa1", new Class[]{String.class, String.class, RipperBlock.class}, Void.TYPE);
        } else {
            // The url is stored only when PatchProxy does not redirect the constructor.
            this.url = url;
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69e7962e4fd51dd2f1761db28d4f4c54", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69e7962e4fd51dd2f1761db28d4f4c54", new Class[0], Void.TYPE);
            return;
        }
        // Resetting first means a stream that completes without an item publishes null rather than
        // the previous load's words.
        this.searchTitle = null;
        // host is used here without a null test, so loadData needs a host attached.
        SearchRequests.requestHotWord(this.url).compose(new ThreadSwitchFunc(this.host.avoidStateLoss())).subscribe(new rx.functions.Action1<TravelSearchHotWordResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelSearchHotWordResponseData data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a10e956ca780b64f5152af04862f4934", 4611686018427387904L, new Class[]{TravelSearchHotWordResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a10e956ca780b64f5152af04862f4934", new Class[]{TravelSearchHotWordResponseData.class}, Void.TYPE);
                    return;
                }
                // A null response is treated the same as an empty list.
                List list = data != null ? data.hotWorlds : null;
                if (TravelCompatUtils.isCollectionEmpty(list)) {
                    HotWordsBlock.this.searchTitle = null;
                } else {
                    // The words are copied into a new ArrayList, so the SearchTitle does not hold
                    // the response's own list object.
                    HotWordsBlock.this.searchTitle = new SearchTitle(new ArrayList(list));
                }
                HotWordsBlock.this.setData(HotWordsBlock.this.searchTitle);
                HotWordsBlock.this.postLoadState(HotWordsBlock.this.searchTitle == null, null);
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "c13365012176780c56f3332e5a593a2d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "c13365012176780c56f3332e5a593a2d", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // In RxJava an error ends the stream, so the completion callback below does not
                // run after this one.
                HotWordsBlock.this.setData(null);
                HotWordsBlock.this.postLoadState(true, throwable);
            }
        }, new rx.functions.Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ad182efd6592c585268efe5d31524c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ad182efd6592c585268efe5d31524c5", new Class[0], Void.TYPE);
                    return;
                }
                // After a normal item, the same SearchTitle goes to setData a second time here. If
                // no item arrived, this publishes the null set at the start of loadData.
                HotWordsBlock.this.setData(HotWordsBlock.this.searchTitle);
                HotWordsBlock.this.postLoadState(HotWordsBlock.this.searchTitle == null, null);
            }
        });
        // refresh is called without waiting for any callback.
        refresh();
    }
}
