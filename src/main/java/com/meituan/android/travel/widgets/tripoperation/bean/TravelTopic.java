/*
 * Models the topic payload. TravelTopic wraps a list of NormalTopic entries under adTopic. The
 * nested TopicEntity holds the ad fields that each entry inherits: ad, booth and booth resource
 * ids, a fee flag, feedback text, impression and click monitoring URLs, and the title and image
 * config lists that TravelHomeTopicBlock turns into a card. Both classes are Serializable. adTopic
 * and boothResourceId have getters but no setters in these classes.
 */
package com.meituan.android.travel.widgets.tripoperation.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.advert.bean.ImageConfig;
import com.meituan.android.travel.widgets.traveladblock.NormalTopic;
import com.meituan.android.travel.advert.bean.TitleConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * Description：圈子实体
 **/
@Keep
public class TravelTopic implements Serializable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<NormalTopic> adTopic;

    public TravelTopic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ff9c14595996a63acec7324c06b4e71", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ff9c14595996a63acec7324c06b4e71", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the stored list itself, not a copy. Callers share it and can change it, and it is
     * null unless assigned.
     */
    public List<NormalTopic> getAdTopic() {
        return adTopic;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcd0c98b8f3206aad6e1f464c1a871a2", 4611686018427387904L, new Class[0], Object.class)) {
            // When a patch applies, its result is returned instead of a copy.
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcd0c98b8f3206aad6e1f464c1a871a2", new Class[0], Object.class);
        }
        // Makes a shallow copy through Object.clone, since the class implements Cloneable. The
        // copy shares the same adTopic list and NormalTopic objects, so changes to entries show in
        // both.
        return super.clone();
    }

    @Keep
    public static class TopicEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int adId;
        private int boothId;
        private int boothResourceId;
        private boolean fee;
        private String feedback;
        /**
         * Public flag that callers read and set directly.
         */
        public boolean isFireBuriedBefore;
        private String monitorClickUrl;
        private String monitorImpUrl;
        private List<TitleConfig> titleConfig;
        private List<ImageConfig> imageConfig;

        public TopicEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97a1a9f53d897c01e8fb3bdb0745a6ad", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97a1a9f53d897c01e8fb3bdb0745a6ad", new Class[0], Void.TYPE);
            } else {
                // When a patch applies, this assignment is skipped. The flag then keeps the Java
                // default, which is also false.
                isFireBuriedBefore = false;
            }
        }

        public int getAdId() {
            return adId;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public int getBoothId() {
            return boothId;
        }

        public void setBoothId(int boothId) {
            this.boothId = boothId;
        }

        public int getBoothResourceId() {
            return boothResourceId;
        }

        public boolean isFee() {
            return fee;
        }

        public void setFee(boolean fee) {
            this.fee = fee;
        }

        public String getFeedback() {
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public String getMonitorImpUrl() {
            return monitorImpUrl;
        }

        public void setMonitorImpUrl(String monitorImpUrl) {
            this.monitorImpUrl = monitorImpUrl;
        }

        public String getMonitorClickUrl() {
            return monitorClickUrl;
        }

        public void setMonitorClickUrl(String monitorClickUrl) {
            this.monitorClickUrl = monitorClickUrl;
        }

        /**
         * Returned without copying and may be null. TravelHomeTopicBlock.createTopicView iterates
         * this list directly and throws on null.
         */
        public List<TitleConfig> getTitleConfig() {
            return titleConfig;
        }

        public void setTitleConfig(List<TitleConfig> titleConfig) {
            this.titleConfig = titleConfig;
        }

        /**
         * Returned without copying and may be null. createTopicView loops over it to pick the card
         * image, so a null list fails there.
         */
        public List<ImageConfig> getImageConfig() {
            return imageConfig;
        }

        public void setImageConfig(List<ImageConfig> imageConfig) {
            this.imageConfig = imageConfig;
        }
    }
}
