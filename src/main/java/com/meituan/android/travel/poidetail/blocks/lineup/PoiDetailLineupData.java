/*
 * Plain data holder for one point of interest's lineup block: a status code, title, content text,
 * polling interval and an optional button, read by PoiDetailLineupView through getters. The nested
 * CommonClickButton holds the button's label, background and click target, and resolves its
 * background image through ImageUrlUtils on each read. The constructors assign nothing, so unset
 * fields keep Java defaults of null, 0 and false.
 */
package com.meituan.android.travel.poidetail.blocks.lineup;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PoiDetailLineupData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String poiId;
    /**
     * PoiDetailLineupView treats 0 as the subtitle style, 1 as the title style and any other value
     * as showing neither heading; the default 0 therefore selects the subtitle style.
     */
    private int lineUpStatus;
    private String title;
    private String content;
    private int pollingSeconds;
    /**
     * When null, the view hides both the button layout and its background.
     */
    private PoiDetailLineupData.CommonClickButton button;

    public PoiDetailLineupData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8116fd30d3ce6f2d64c6be2fd11036df", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8116fd30d3ce6f2d64c6be2fd11036df", new Class[0], Void.TYPE);
        }

    }

    public PoiDetailLineupData.CommonClickButton getButton() {
        return this.button;
    }

    public void setButton(PoiDetailLineupData.CommonClickButton button) {
        this.button = button;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLineUpStatus() {
        return this.lineUpStatus;
    }

    public void setLineUpStatus(int lineUpStatus) {
        this.lineUpStatus = lineUpStatus;
    }

    public String getPoiId() {
        return this.poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public int getPollingSeconds() {
        return this.pollingSeconds;
    }

    public void setPollingSeconds(int pollingSeconds) {
        this.pollingSeconds = pollingSeconds;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reports invalid for every block, whatever the field values, and never reads the block
     * argument.
     */
    @Override
    public boolean isValid(RipperBlock2 block) {
        return false;
    }

    /**
     * Button description nested in the lineup data; canClick is handed to the view's click
     * listener rather than used to disable the button.
     */
    @Keep
    public static class CommonClickButton {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String content;
        private String backGroundImage;
        private String backGroundColor;
        private boolean canClick;
        private String clickUrl;

        public CommonClickButton() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f83003694fe3b1b2f6e10beb7d4c1517", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f83003694fe3b1b2f6e10beb7d4c1517", new Class[0], Void.TYPE);
            }
        }

        public String getBackGroundColor() {
            return this.backGroundColor;
        }

        public String getBackGroundImage() {
            // Converts the stored value through ImageUrlUtils.getImageUrl on every call, without
            // caching, unless a patch supplies the result.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b20ce0f7e13e70d2ae533c14b5e2a48c", 4611686018427387904L, new Class[0], String.class) ? (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b20ce0f7e13e70d2ae533c14b5e2a48c", new Class[0], String.class) : ImageUrlUtils.getImageUrl(this.backGroundImage);
        }

        public boolean isCanClick() {
            return this.canClick;
        }

        public String getClickUrl() {
            return this.clickUrl;
        }

        public String getContent() {
            return this.content;
        }
    }
}
