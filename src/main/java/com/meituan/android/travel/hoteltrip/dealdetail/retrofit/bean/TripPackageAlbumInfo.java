package com.meituan.android.travel.hoteltrip.dealdetail.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Album of one poi of a deal: its albums by type, each with its images.
 */
@Keep
public class TripPackageAlbumInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<AlbumsBean> albums;

    @Keep
    public static class AlbumsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String typeName;
        public List<ImgsBean> imgs;

        @Keep
        public static class ImgsBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String url;
            public String imgDesc;
        }
    }
}
