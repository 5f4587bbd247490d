/*
 * Turns a JSON response into the data for a collapsible list block made of a header, a tail and a
 * list of cells. getData expects the root to hold a "data" object. It maps that object's
 * "headerInfo" to an ExpandListTitle, its "tail" to a Tail and its "picasso" array to CellData
 * items, and also keeps that array as raw JSON. The raw copy backs getExpandIdListStr, and the
 * typed cells have the shape CellAdapter displays. ExpandListTitle serves the header through the
 * ArrowViewData interface and reads its more text and click URI from a nested MoreInfo.
 */
package com.meituan.android.travel.widgets.picasso;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 列表收起类型bean, 给picasso使用,使用gson解析
 */
@Keep
public class ExpandListBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same "picasso" array as cellData, left as raw JSON; getExpandIdListStr reads museumId
     * values from it.
     */
    private JsonArray picassoData;
    private List<CellData> cellData;
    /**
     * Declared as the interface type; getData fills it with an ExpandListTitle.
     */
    private IconTitleArrowView.ArrowViewData title;
    private Tail tail;

    /**
     * Does nothing beyond the patch check; getData creates the bean with new and fills it through
     * the setters.
     */
    public ExpandListBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21b8aaf520650d8af212d79084da6414", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21b8aaf520650d8af212d79084da6414", new Class[0], Void.TYPE);
        }
    }

    public JsonArray getPicassoData() {
        return this.picassoData;
    }

    public List<CellData> getCellData() {
        return this.cellData;
    }

    public void setPicassoData(JsonArray jsonArray) {
        this.picassoData = jsonArray;
    }

    public void setCellData(List<CellData> list) {
        this.cellData = list;
    }

    public IconTitleArrowView.ArrowViewData getTitle() {
        return this.title;
    }

    public void setTitle(IconTitleArrowView.ArrowViewData arrowViewData) {
        this.title = arrowViewData;
    }

    public Tail getTail() {
        return this.tail;
    }

    public void setTail(Tail tail) {
        this.tail = tail;
    }

    /**
     * Filled by Gson from the "tail" object.
     */
    @Keep
    public class Tail {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;
        private String uri;

        public Tail() {
            if (PatchProxy.isSupport(new Object[]{ExpandListBean.this}, this, changeQuickRedirect, false, "9dd0cf21aa348ab154b20cbae6d0595d", 6917529027641081856L, new Class[]{ExpandListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ExpandListBean.this}, this, changeQuickRedirect, false, "9dd0cf21aa348ab154b20cbae6d0595d", new Class[]{ExpandListBean.class}, Void.TYPE);
            }
        }

        public String getText() {
            return this.text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUri() {
            return this.uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }

    @Keep
    public class CellData {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String imageUrl;
        private String museumId;
        private String name;
        private String time;
        private String title;
        private String uri;

        public CellData() {
            if (PatchProxy.isSupport(new Object[]{ExpandListBean.this}, this, changeQuickRedirect, false, "86485e159073eaf30444cb3fd373b537", 6917529027641081856L, new Class[]{ExpandListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ExpandListBean.this}, this, changeQuickRedirect, false, "86485e159073eaf30444cb3fd373b537", new Class[]{ExpandListBean.class}, Void.TYPE);
            }
        }

        public String getMuseumId() {
            return this.museumId;
        }

        public void setMuseumId(String str) {
            this.museumId = str;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public void setImageUrl(String str) {
            this.imageUrl = str;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String str) {
            this.name = str;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        public String getTime() {
            return this.time;
        }

        public void setTime(String str) {
            this.time = str;
        }

        public String getUri() {
            return this.uri;
        }

        public void setUri(String str) {
            this.uri = str;
        }
    }

    @Keep
    public class ExpandListTitle implements IconTitleArrowView.ArrowViewData {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String iconUrl;
        private MoreInfo moreInfo;
        private String title;

        public ExpandListTitle() {
            if (PatchProxy.isSupport(new Object[]{ExpandListBean.this}, this, changeQuickRedirect, false, "9fbf935791619014723364eb8b02aa25", 6917529027641081856L, new Class[]{ExpandListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ExpandListBean.this}, this, changeQuickRedirect, false, "9fbf935791619014723364eb8b02aa25", new Class[]{ExpandListBean.class}, Void.TYPE);
            }
        }

        public void setIconUrl(String str) {
            this.iconUrl = str;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public String getIconUrl() {
            return this.iconUrl;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public CharSequence getTitle() {
            return this.title;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public CharSequence getSubTitle() {
            return null;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public boolean isArrowVisible() {
            return false;
        }

        public Object getTag() {
            return null;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public CharSequence getMore() {
            // Null when the header JSON has no moreInfo, so the header then shows no more text.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11493a9c200a403e483a01a8928bc5cf", 4611686018427387904L, new Class[0], CharSequence.class) ? (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11493a9c200a403e483a01a8928bc5cf", new Class[0], CharSequence.class) : this.moreInfo != null ? this.moreInfo.getText() : null;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public String getClickUri() {
            // Like getMore, this returns null when moreInfo is absent.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10d715e214598793baa167108b45fc22", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10d715e214598793baa167108b45fc22", new Class[0], String.class) : this.moreInfo != null ? this.moreInfo.getUri() : null;
        }

        public MgeEventBuilder getBuriedPoint() {
            return null;
        }

        public MoreInfo getMoreInfo() {
            return this.moreInfo;
        }

        public void setMoreInfo(MoreInfo moreInfo) {
            this.moreInfo = moreInfo;
        }
    }

    @Keep
    public class MoreInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String imageUrl;
        private String text;
        private String uri;

        public MoreInfo() {
            if (PatchProxy.isSupport(new Object[]{ExpandListBean.this}, this, changeQuickRedirect, false, "5954b0535baab78330cbbd6c710caf00", 6917529027641081856L, new Class[]{ExpandListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ExpandListBean.this}, this, changeQuickRedirect, false, "5954b0535baab78330cbbd6c710caf00", new Class[]{ExpandListBean.class}, Void.TYPE);
            }
        }

        public String getText() {
            return this.text;
        }

        public void setText(String str) {
            this.text = str;
        }

        public String getUri() {
            return this.uri;
        }

        public void setUri(String str) {
            this.uri = str;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public void setImageUrl(String str) {
            this.imageUrl = str;
        }
    }

    /**
     * Returns null for null input and for any parse failure, never a partly filled bean.
     */
    public static ExpandListBean getData(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, null, changeQuickRedirect, true, "99c4b005295a1f34772521d53ededcc5", 4611686018427387904L, new Class[]{JsonElement.class}, ExpandListBean.class)) {
            return (ExpandListBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, null, changeQuickRedirect, true, "99c4b005295a1f34772521d53ededcc5", new Class[]{JsonElement.class}, ExpandListBean.class);
        }
        if (jsonElement != null) {
            Gson gson = TravelGsonHelper.getGson();
            try {
                ExpandListBean expandListBean = new ExpandListBean();
                // Throws if the root is not an object or has no "data" object; the catch below
                // turns that into a null result.
                JsonObject asJsonObject = jsonElement.getAsJsonObject().get("data").getAsJsonObject();
                // Gson returns null for a null JsonElement, so a response without headerInfo or
                // tail still parses and leaves those fields null.
                expandListBean.setTitle((IconTitleArrowView.ArrowViewData) gson.fromJson(asJsonObject.get("headerInfo"), new TypeToken<ExpandListTitle>() {
                }.getType()));
                expandListBean.setTail((Tail) gson.fromJson(asJsonObject.get("tail"), new TypeToken<Tail>() {
                }.getType()));
                // Unlike headerInfo and tail, "picasso" is required: when it is missing, get
                // returns null and getAsJsonArray throws, failing the whole parse. Calling
                // getAsJsonObject on an object returns that same object.
                expandListBean.setPicassoData(asJsonObject.getAsJsonObject().get("picasso").getAsJsonArray());
                // The same array is parsed a second time into typed cells, so the raw and typed
                // views come from one element and list the same items.
                expandListBean.setCellData((List) gson.fromJson(asJsonObject.get("picasso"), new TypeToken<List<CellData>>() {
                }.getType()));
                return expandListBean;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Joins the museumId values of the picasso items with ";".
     */
    public String getExpandIdListStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efa5fc7f50aad2df96977b0f16ea9ae0", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efa5fc7f50aad2df96977b0f16ea9ae0", new Class[0], String.class);
        }
        // Null when no picasso array was set; an empty array gives an empty string.
        if (this.picassoData != null) {
            int size = this.picassoData.size();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                // getAsJsonObject throws for an element that is not an object, so the array must
                // hold only objects.
                JsonObject asJsonObject = this.picassoData.get(i).getAsJsonObject();
                // Items without a museumId key add nothing, not even a separator.
                if (asJsonObject != null && asJsonObject.get("museumId") != null) {
                    // The separator goes before each matched item other than the one at index 0,
                    // so ids a, missing and b give "a;b".
                    if (i != 0) {
                        sb.append(";");
                    }
                    JsonElement jsonElement = asJsonObject.get("museumId");
                    // A museumId that is JSON null still gets its separator but adds no text,
                    // leaving an empty slot between semicolons.
                    if (jsonElement != null && !jsonElement.isJsonNull()) {
                        sb.append(jsonElement.getAsString());
                    }
                }
            }
            return sb.toString();
        }
        return null;
    }
}
