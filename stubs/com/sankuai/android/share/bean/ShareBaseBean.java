// Stand-in for the share library's ShareBaseBean: what is shared to a channel (title, text, link,
// image), who shares it (business line, group, type...) and its statistics events.
package com.sankuai.android.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareBaseBean implements Parcelable {
    private String title;
    private String content;
    private String url;
    private String imageUrl;
    private String appletId;
    private String appletUri;
    private String appletUrl;
    private String businessGroup;
    private String businessLine;
    private String businessType;
    private String category;
    private String subBusiness;
    private ShareMgeParams mgeParams;

    public ShareBaseBean(String title, String content, String url) {
        this(title, content, url, null);
    }

    public ShareBaseBean(String title, String content, String url, String imageUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAppletId(String appletId) {
        this.appletId = appletId;
    }

    public void setAppletUri(String appletUri) {
        this.appletUri = appletUri;
    }

    public void setAppletUrl(String appletUrl) {
        this.appletUrl = appletUrl;
    }

    public void setBusinessGroup(String businessGroup) {
        this.businessGroup = businessGroup;
    }

    public void setBusinessLine(String businessLine) {
        this.businessLine = businessLine;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubBusiness(String subBusiness) {
        this.subBusiness = subBusiness;
    }

    public ShareMgeParams getMgeParams() {
        return mgeParams;
    }

    public void setMgeParams(ShareMgeParams mgeParams) {
        this.mgeParams = mgeParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        for (String s : new String[]{title, content, url, imageUrl, appletId, appletUri, appletUrl, businessGroup,
                businessLine, businessType, category, subBusiness}) {
            out.writeString(s);
        }
        out.writeSerializable(mgeParams);
    }

    public static final Creator<ShareBaseBean> CREATOR = new Creator<ShareBaseBean>() {
        @Override
        public ShareBaseBean createFromParcel(Parcel in) {
            ShareBaseBean bean = new ShareBaseBean(in.readString(), in.readString(), in.readString(), in.readString());
            bean.appletId = in.readString();
            bean.appletUri = in.readString();
            bean.appletUrl = in.readString();
            bean.businessGroup = in.readString();
            bean.businessLine = in.readString();
            bean.businessType = in.readString();
            bean.category = in.readString();
            bean.subBusiness = in.readString();
            bean.mgeParams = (ShareMgeParams) in.readSerializable();
            return bean;
        }

        @Override
        public ShareBaseBean[] newArray(int size) {
            return new ShareBaseBean[size];
        }
    };
}
