/*
 * Serializable list entry for a scene, extending ListBaseBean with a name, image, uri, tags,
 * recommend booths and a nested count record. SceneCountVO keeps its two values private behind
 * getters and setters. Its Keep annotation stops the class from being removed or renamed when the
 * app is shrunk.
 */
package com.meituan.android.travel.trip.list.poilist.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.poi.retrofit.PoiRecommendBoothVO;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class ListPoiScene extends ListBaseBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String consumers;
    public String frontImg;
    private int[] hangPois;
    public String name;
    public List<NewPoiTag> newPoiTags;
    public List<PoiRecommendBoothVO> recommandBoothVOs;
    /**
     * Holds the nested count record; its values are reached only through the getters of
     * SceneCountVO.
     */
    public SceneCountVO sceneCount;
    public int sceneId;
    public String uri;

    @Keep
    public static class SceneCountVO {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String description;
        /**
         * Stays 0 until it is set, so getPoiCount returns the same value for a zero count as for a
         * missing one.
         */
        private int poiCount;

        public SceneCountVO() {
            // A PatchProxy redirect takes the place of this otherwise empty constructor.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a801d650b4ef4704a6d7f0e4872a4da", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a801d650b4ef4704a6d7f0e4872a4da", new Class[0], Void.TYPE);
            }
        }

        public String getDescription() {
            return this.description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getPoiCount() {
            return this.poiCount;
        }

        public void setPoiCount(int poiCount) {
            this.poiCount = poiCount;
        }
    }

    public ListPoiScene() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "538b66ae18796dfa52023ca6e7298dd9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "538b66ae18796dfa52023ca6e7298dd9", new Class[0], Void.TYPE);
        }
    }
}
