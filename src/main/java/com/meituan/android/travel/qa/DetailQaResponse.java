/*
 * Gson-shaped model for the QA entrance response: a wrapper whose data holds a title, a click uri,
 * a display flag and a list of question entries. DetailQaData also serves as header data for
 * IconTitleArrowView, supplying only a title and a click uri with the arrow shown. It is also a
 * Validator that accepts a block only when the block's view layer is a QaBlockView and the data
 * passes isValided. @Keep keeps these classes and fields through code shrinking, which the
 * reflective field mapping relies on.
 */
package com.meituan.android.travel.qa;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.poidetail.blocks.qa.QaBlockView;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.UtilsHolder;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.io.Serializable;
import java.util.List;

@Keep
public class DetailQaResponse implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public DetailQaData data;

    @Keep
    public static class DetailQaData implements Validator, IconTitleArrowView.ArrowViewData, Serializable
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String                     title;
        public String                     uri;

        /**
         * Gson fills this from either a "content" or a "contents" key.
         */
        @SerializedName(alternate = "contents", value = "content")
        public List<DetailQaContent>      content;

        /**
         * Non-zero means display; see isValided.
         */
        public int                        isDisplay;

        public DetailQaData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3255d60f587b20b024ca4914f81c0224", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3255d60f587b20b024ca4914f81c0224", new Class[0], Void.TYPE);
                return;
            }
            // Gson builds the object through this no-argument constructor, so a response without
            // isDisplay keeps the default of 1 and stays displayable.
            isDisplay = 1;
        }

        public boolean isValided()
        {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b45e7dd8099775ac40969bafa9d42976", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b45e7dd8099775ac40969bafa9d42976", new Class[0], Boolean.TYPE)).booleanValue();
            }
            // Both conditions are needed: two entries with isDisplay 0 give false, and so does
            // isDisplay 1 with null or empty content.
            return !CollectionUtils.isEmpty(content) && isDisplay != 0;
        }

        public Object getTag() {
            return this;
        }

        @Override
        public boolean isValid(RipperBlock2 ripperBlock) {
            if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "f16c1d879adc78567749ad740d386c0b", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "f16c1d879adc78567749ad740d386c0b", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
            }
            // A missing block or view layer rejects the data before any type check.
            if (ripperBlock == null || ripperBlock.getViewLayer() == null) {
                return false;
            }
            // the block only counts when its view layer is the QA block view
            boolean isQaBlockView;
            // Repeats the null checks above and adds an instanceof QaBlockView test, unless a
            // PatchProxy redirect supplies the answer.
            if (PatchProxy.isSupport(new Object[]{ripperBlock}, null, UtilsHolder.changeQuickRedirect, true, "5dd0e11337cff20b97cc628140c18027", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
                isQaBlockView = ((Boolean) PatchProxy.accessDispatch(new Object[]{ripperBlock}, null, UtilsHolder.changeQuickRedirect, true, "5dd0e11337cff20b97cc628140c18027", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
            } else {
                isQaBlockView = ripperBlock != null && ripperBlock.getViewLayer() != null && ripperBlock.getViewLayer() instanceof QaBlockView;
            }
            return isQaBlockView && isValided();
        }

        /**
         * The header shows no icon, subtitle or more text; only the title, the arrow and the uri
         * as click target are supplied.
         */
        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public CharSequence getTitle() {
            return title;
        }

        @Override
        public CharSequence getSubTitle() {
            return null;
        }

        @Override
        public boolean isArrowVisible() {
            return true;
        }

        public MgeEventBuilder getBuriedPoint() {
            return null;
        }

        @Override
        public CharSequence getMore() {
            return null;
        }

        @Override
        public String getClickUri() {
            return uri;
        }
    }

    /**
     * One entry holds an icon URL, a question and its answer; DetailQAView loads the icon only
     * when it is non-empty.
     */
    @Keep
    public static class DetailQaContent implements Serializable
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String                     icon;
        public String                     question;
        public String                     answer;
    }
}
