/*
 * Holds the scene module's icon, link, booth id and scene list, with nested SceneListBean entries
 * carrying each scene's name, front image and labels. The classes expose getters only, and @Keep
 * keeps their members from being stripped or renamed by code shrinking. As a Validator, the bean
 * is accepted by only one kind of block.
 */
package com.meituan.android.travel.homepage.bean;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.block.nearscene.NearScenePresenter;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * The homepage scene module (v2/trip/home/show/scene): its icon and link, and the scenes that
 * switch in turn. sceneType 2 is "where to go", any other value "nearby".
 */
@Keep
public class NearSceneDataBean implements Validator, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int sceneType;
    private long boothResourceId;
    private String icon;
    private String url;
    private List<SceneListBean> sceneList;

    public int getSceneType() {
        return sceneType;
    }

    public long getBoothResourceId() {
        return boothResourceId;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public List<SceneListBean> getSceneList() {
        return sceneList;
    }

    /**
     * Valid for the scene block with at least one scene.
     */
    @Override
    public boolean isValid(RipperBlock2 block) {
        // A null block, any other presenter type, or a null or empty sceneList fails; the entries
        // inside the list are not checked, so null entries still pass.
        return block != null && block.getPresenterLayer() instanceof NearScenePresenter && !TravelCompatUtils.isCollectionEmpty(sceneList);
    }

    @Keep
    public static class SceneListBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        private String frontImage;
        /**
         * Nothing here checks labelList, so callers must handle null.
         */
        private List<String> labelList;

        public String getName() {
            return name;
        }

        public String getFrontImage() {
            return frontImage;
        }

        public List<String> getLabelList() {
            return labelList;
        }
    }
}
