/*
 * Holds a titled block of destination entries plus a "more" link, and decides through isValid
 * whether a page block may show it. isValid accepts a block only when its presenter layer is an
 * OptimizationStrategyPresenter and CollectionUtils2 reports the content list as non-empty. The
 * nested MoreInfoBean and StrategyBean are plain holders for the link and for each entry. The Keep
 * annotations stop code-shrinking tools from removing or renaming these classes.
 */
package com.meituan.android.travel.homepage.bean;

import android.support.annotation.Keep;
import com.meituan.android.travel.utils.CollectionUtils2;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.block.optimizationstrategy.OptimizationStrategyPresenter;
import com.meituan.android.travel.monitor.BlockValidator;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class OptimizationStrategyDataBean implements BlockValidator {

    public static ChangeQuickRedirect changeQuickRedirect;
    private MoreInfoBean moreInfo;
    private String title;//区块标题
    /**
     * The list is set and returned by reference with no copy, so a caller that clears the list
     * from getContent makes a later isValid call return false.
     */
    private List<StrategyBean> content;

    public OptimizationStrategyDataBean() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f085a7224a00c0406c826e2bcaad2d90", 6917529027641081856L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f085a7224a00c0406c826e2bcaad2d90", new Class[0], Void.TYPE);
            return;
        }
    }

    public MoreInfoBean getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(MoreInfoBean moreInfo) {
        this.moreInfo = moreInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<StrategyBean> getContent() {
        return content;
    }

    /**
     * Stores the given list as is, with no defensive copy and no null check.
     */
    public void setContent(List<StrategyBean> content) {
        this.content = content;
    }

    @Override
    public boolean isValid(RipperBlock2 block) {

        // When a redirect is registered, the result comes from accessDispatch and the check below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "4acd6b2b908272bd4edbcc293667f4ba", 4611686018427387904L, new Class[]{RipperBlock2.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "4acd6b2b908272bd4edbcc293667f4ba", new Class[]{RipperBlock2.class}, boolean.class);
        }
        // The presenter type is tested first, so CollectionUtils2 is consulted only for a matching
        // presenter. For example, a matching presenter with a two-entry list gives true, and with
        // an empty list gives false. A null block throws NullPointerException at
        // getPresenterLayer.
        return block.getPresenterLayer() instanceof OptimizationStrategyPresenter && !CollectionUtils2.isEmpty(content);
    }

    @Keep
    public static class MoreInfoBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        private String url;

        public MoreInfoBean() {

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "399c3fde6a30d3b2798d1f7a35a83591", 6917529027641081856L,
                    new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "399c3fde6a30d3b2798d1f7a35a83591", new Class[0], Void.TYPE);
                return;
            }
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    @Keep
    public static class StrategyBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private int level;//目的地级别
        private String name;//目的地名字
        private int pageView;//浏览量
        private String showImg;//目的地图片
        private int topicId;//目的地id
        private String url;//目的地跳转链接
        private int boothResourceId;

        public StrategyBean() {

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "9e2c093b7a989e149221d12306643289", 6917529027641081856L,
                    new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "9e2c093b7a989e149221d12306643289", new Class[0], Void.TYPE);
                return;
            }
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPageView() {
            return pageView;
        }

        public void setPageView(int pageView) {
            this.pageView = pageView;
        }

        public String getShowImg() {
            return showImg;
        }

        public void setShowImg(String showImg) {
            this.showImg = showImg;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getBoothResourceId() {
            return boothResourceId;
        }

        public void setBoothResourceId(int boothResourceId) {
            this.boothResourceId = boothResourceId;
        }
    }
}
