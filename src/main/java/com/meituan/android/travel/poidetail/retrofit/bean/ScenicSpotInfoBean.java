/*
 * Holds a scenic-spot section: a title, a list of titled description entries with icons, and a
 * link to more descriptions. isValid checks only that the block's view layer is a ScenicSpotBlock,
 * so a bean with a null or empty descInfos still passes.
 */
package com.meituan.android.travel.poidetail.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.poidetail.block.scenicspot.ScenicSpotBlock;

import java.util.List;

@Keep
public class ScenicSpotInfoBean implements Validator {


    private String title;
    private List<DescInfosBean> descInfos;
    /**
     * Null when absent; holds only a uri.
     */
    private MoreDescInfoBean moreDescInfo;

    public MoreDescInfoBean getMoreDescInfo() {
        return moreDescInfo;
    }

    public void setMoreDescInfo(MoreDescInfoBean moreDescInfo) {
        this.moreDescInfo = moreDescInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DescInfosBean> getDescInfos() {
        return descInfos;
    }

    public void setDescInfos(List<DescInfosBean> descInfos) {
        this.descInfos = descInfos;
    }

    @Override
    public boolean isValid(RipperBlock2 ripperBlock) {
        // A null block returns false before getViewLayer is called.
        if (ripperBlock == null || ripperBlock.getViewLayer() == null) {
            return false;
        }

        // No field is inspected here, unlike the header and recommend beans' checks.
        return ripperBlock.getViewLayer() instanceof ScenicSpotBlock;
    }

    @Keep
    public static class MoreDescInfoBean {
        private String uri;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }

    /**
     * One description entry: content under a title with an icon, all plain strings that stay null
     * until set.
     */
    @Keep
    public static class DescInfosBean {
        private String content;
        private String title;
        private String icon;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
