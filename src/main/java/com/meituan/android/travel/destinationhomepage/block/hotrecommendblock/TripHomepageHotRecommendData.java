/*
 * Holds the hot-recommend payload: a list of operation entries, each with an int id, two image
 * strings, a uri, and a title and subtitle that each carry text plus colour, background colour,
 * border colour and icon strings. The presenter subscribes to this type under its data key and
 * passes each instance to the view's model through setData. The tracker reads only each entry's
 * title text and id. isValid accepts only HotRecommendBlock instances, and the static sample
 * methods build a fixed payload, creating new objects on each call.
 */
package com.meituan.android.travel.destinationhomepage.block.hotrecommendblock;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class TripHomepageHotRecommendData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null when never set; reportView treats a null list as nothing to report.
     */
    private List<OperationInfoEntity> operationInfo;

    public List<OperationInfoEntity> getOperationInfo() {
        return this.operationInfo;
    }

    /**
     * Stores the given list reference as is; getTestData passes a freshly built ArrayList.
     */
    public void setOperationInfo(List<OperationInfoEntity> operationInfo) {
        this.operationInfo = operationInfo;
    }

    @Keep
    public static class OperationInfoEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A primitive int, so an entry whose id was never set reads as 0 rather than null.
         */
        private int id;
        private String imageUrl;
        /**
         * Second image string for the entry; the sample sets it equal to imageUrl.
         */
        private String subImageUrl;
        private SubTitleEntity subTitle;
        /**
         * May be null; both tracker methods check for a null title before reading its text.
         */
        private TitleEntity title;
        private String uri;

        @Keep
        public static class SubTitleEntity {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String bgColor;
            private String borderColor;
            private String color;
            private String icon;
            private String text;

            /**
             * If a patch is registered the constructor forwards to it, but the object is still
             * created with all of its fields null.
             */
            public SubTitleEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd3d5ec1c0da652ae2eed4040cd05bf0", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd3d5ec1c0da652ae2eed4040cd05bf0", new Class[0], Void.TYPE);
                }
            }

            public String getBgColor() {
                return this.bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public String getBorderColor() {
                return this.borderColor;
            }

            public void setBorderColor(String borderColor) {
                this.borderColor = borderColor;
            }

            public String getColor() {
                return this.color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getIcon() {
                return this.icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getText() {
                return this.text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        @Keep
        public static class TitleEntity {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String bgColor;
            private String borderColor;
            private String color;
            private String icon;
            /**
             * Title text is the only field the tracker reads; it feeds title_text in both click
             * and view events.
             */
            private String text;

            /**
             * Like SubTitleEntity's constructor, this one only checks for a patch and leaves every
             * field null.
             */
            public TitleEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71a6574253fd610f8697f6f24befbe21", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71a6574253fd610f8697f6f24befbe21", new Class[0], Void.TYPE);
                }
            }

            public String getBgColor() {
                return this.bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public String getBorderColor() {
                return this.borderColor;
            }

            public void setBorderColor(String borderColor) {
                this.borderColor = borderColor;
            }

            public String getColor() {
                return this.color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getIcon() {
                return this.icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getText() {
                return this.text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public OperationInfoEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9acfe0235ecc6a04325fea3de29e605", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9acfe0235ecc6a04325fea3de29e605", new Class[0], Void.TYPE);
            }
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSubImageUrl() {
            return this.subImageUrl;
        }

        public void setSubImageUrl(String subImageUrl) {
            this.subImageUrl = subImageUrl;
        }

        public SubTitleEntity getSubTitle() {
            return this.subTitle;
        }

        public void setSubTitle(SubTitleEntity subTitle) {
            this.subTitle = subTitle;
        }

        public TitleEntity getTitle() {
            return this.title;
        }

        public void setTitle(TitleEntity title) {
            this.title = title;
        }

        public String getUri() {
            return this.uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }

    public TripHomepageHotRecommendData() {
        // A patched constructor still leaves operationInfo null, just as the unpatched one does.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a7d8add61db789f3dedad786c37ffd4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a7d8add61db789f3dedad786c37ffd4", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        // Only a HotRecommendBlock passes; any other block yields false, and so does null, because
        // instanceof is false for null.
        return block instanceof HotRecommendBlock;
    }

    public static TripHomepageHotRecommendData getTestData() {
        // If a patch is registered, its returned object is used and none of the sample entries
        // below are built.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "06e98bb69c62fe89d0d7dcec893b008c", 4611686018427387904L, new Class[0], TripHomepageHotRecommendData.class)) {
            return (TripHomepageHotRecommendData) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "06e98bb69c62fe89d0d7dcec893b008c", new Class[0], TripHomepageHotRecommendData.class);
        }
        // The sample has two entries with equal content; passed to reportView it yields title_text
        // "text,text" and ad_group_id "0,0".
        TripHomepageHotRecommendData data = new TripHomepageHotRecommendData();
        List<OperationInfoEntity> list = new ArrayList();
        // Calling getOper twice, rather than adding one instance twice, keeps the two list entries
        // independent, so changing one does not change the other.
        list.add(getOper());
        list.add(getOper());
        data.setOperationInfo(list);
        return data;
    }

    public static OperationInfoEntity getOper() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b5b6ee833f16274508c0dfb7c5883714", 4611686018427387904L, new Class[0], OperationInfoEntity.class)) {
            return (OperationInfoEntity) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b5b6ee833f16274508c0dfb7c5883714", new Class[0], OperationInfoEntity.class);
        }
        // Every sample entry gets id 0, the same string for both image fields, and a new title and
        // subtitle from the methods below; uri stays null.
        OperationInfoEntity oper = new OperationInfoEntity();
        oper.setId(0);
        oper.setImageUrl("http://p1.cdn.example/w.h/deal/42113251c06db3ba7ebeb9d876d4fe1e135865.jpg");
        oper.setSubImageUrl("http://p1.cdn.example/w.h/deal/42113251c06db3ba7ebeb9d876d4fe1e135865.jpg");
        oper.setTitle(getTitle());
        oper.setSubTitle(getSubTitle());
        return oper;
    }

    public static OperationInfoEntity.TitleEntity getTitle() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f8acb4b605e63785a40741a6f3aa88d1", 4611686018427387904L, new Class[0], OperationInfoEntity.TitleEntity.class)) {
            return (OperationInfoEntity.TitleEntity) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f8acb4b605e63785a40741a6f3aa88d1", new Class[0], OperationInfoEntity.TitleEntity.class);
        }
        // Only the background colour, text and colour are set; borderColor and icon remain null.
        OperationInfoEntity.TitleEntity entity = new OperationInfoEntity.TitleEntity();
        entity.setBgColor("#ffffff");
        entity.setText("text");
        entity.setColor("#ffbbcc");
        return entity;
    }

    public static OperationInfoEntity.SubTitleEntity getSubTitle() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "27bb3e4420690fc09566de864212bacb", 4611686018427387904L, new Class[0], OperationInfoEntity.SubTitleEntity.class)) {
            return (OperationInfoEntity.SubTitleEntity) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "27bb3e4420690fc09566de864212bacb", new Class[0], OperationInfoEntity.SubTitleEntity.class);
        }
        // Mirrors getTitle with the text "subtitle" in place of "text"; borderColor and icon are
        // again left null.
        OperationInfoEntity.SubTitleEntity entity = new OperationInfoEntity.SubTitleEntity();
        entity.setBgColor("#ffffff");
        entity.setText("subtitle");
        entity.setColor("#ffbbcc");
        return entity;
    }
}
