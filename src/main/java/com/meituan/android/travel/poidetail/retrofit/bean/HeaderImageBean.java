/*
 * Holds the media for a POI header: an image set with URLs, count and description, a video, a
 * front image, a scenic-map link and a list of order strings. isValid accepts the bean only for a
 * HeaderImageBlock view layer, and only when there is something to show: a non-empty image URL
 * list or a video whose videoUrl is non-empty. For example, a null imgInfo with a video URL
 * passes, while an empty urls list with no video fails.
 */
package com.meituan.android.travel.poidetail.retrofit.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.header.TravelVideoData;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.poidetail.blocks.headerimage.HeaderImageBlock;
import com.meituan.android.travel.utils.CollectionUtils2;

import java.util.List;

@Keep
public class HeaderImageBean implements Validator {

    /**
     * Read by isValid; frontImage, scenicMapInfo and orders are not checked there.
     */
    private ImgInfoBean imgInfo;
    private TravelVideoData video;
    private String frontImage;
    private ScenicMapInfoBean scenicMapInfo;
    private List<String> orders;

    public HeaderImageBean() {
    }

    public ImgInfoBean getImgInfo() {
        return imgInfo;
    }

    public void setImgInfo(ImgInfoBean imgInfo) {
        this.imgInfo = imgInfo;
    }

    public TravelVideoData getVideo() {
        return video;
    }

    public void setVideo(TravelVideoData video) {
        this.video = video;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    /**
     * The accessor names end in Bean, though the field is scenicMapInfo.
     */
    public ScenicMapInfoBean getScenicMapInfoBean() {
        return scenicMapInfo;
    }

    public void setScenicMapInfoBean(ScenicMapInfoBean scenicMapInfoBean) {
        this.scenicMapInfo = scenicMapInfoBean;
    }

    public List<String> getOrders() {
        return orders;
    }

    public void setOrders(List<String> orders) {
        this.orders = orders;
    }

    @Override
    public boolean isValid(RipperBlock2 ripperBlock) {
        if (ripperBlock == null || ripperBlock.getViewLayer() == null) {
            return false;
        }
        // Either media source is enough. TextUtils.isEmpty treats null and empty strings alike, so
        // a video with a null URL counts as absent.
        return ripperBlock.getViewLayer() instanceof HeaderImageBlock && ((getImgInfo() != null && !CollectionUtils2.isEmpty(getImgInfo().getUrls()))
                || (getVideo() != null && (!TextUtils.isEmpty(getVideo().videoUrl))));
    }

    @Keep
    public static class ImgInfoBean {

        private List<String> urls;
        /**
         * Set separately from urls; nothing here keeps it equal to urls.size().
         */
        private int count;
        private String imgDesc;

        public ImgInfoBean() {
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getImgDesc() {
            return imgDesc;
        }

        public void setImgDesc(String imgDesc) {
            this.imgDesc = imgDesc;
        }
    }

    /**
     * A text and uri pair; both stay null when never set.
     */
    @Keep
    public static class ScenicMapInfoBean {
        private String text;
        private String uri;

        public ScenicMapInfoBean() {
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
