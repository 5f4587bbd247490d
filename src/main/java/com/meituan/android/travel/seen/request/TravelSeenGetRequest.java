/*
 * Fetches the user's viewed points of interest from the recentpoi get endpoint, one page at a
 * time, and turns the reply into named groups of TravelPoi. In server mode the server pages by the
 * limit and offset in the URL and reports totalCount. Otherwise getHttpUriRequest reads one page
 * of local views from TravelSeenDao and posts them as the body. A pager sets limit, offset and
 * total before getHttpUriRequest runs, and convert then updates totalCount from the reply.
 */
package com.meituan.android.travel.seen.request;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.base.GsonProvider2;
import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.seen.db.TravelSeenDao;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.DaoSession;
import com.sankuai.meituan.model.dao.Poi;
import com.sankuai.model.BlobRequestBase;
import com.sankuai.model.pager.PageRequest;

import java.io.IOException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;

public final class TravelSeenGetRequest extends BlobRequestBase<List<TravelSeen>> implements PageRequest<List<TravelSeen>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only in local mode, to open TravelSeenDao.
     */
    private Context context;
    protected int limit;
    protected int offset;
    /**
     * Returned by getTotal. convert overwrites it only in server mode and only with a positive
     * value.
     */
    protected int totalCount;
    // true: page on the server; false: post the locally stored history
    private boolean serverMode;
    public String stid;
    /**
     * Lower time bound for the local query; a row's time must be strictly greater than this.
     */
    private long sinceTime;
    public String token;

    public final Object convert(JsonElement jsonElement) throws IOException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "6f9598e03b000185e1491e8375c95f05", 4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "6f9598e03b000185e1491e8375c95f05", new Class[]{JsonElement.class}, List.class);
        }
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        String defaultStid = CollectionUtils2.getStid(jsonElement);
        // A missing totalCount reads as 0, which leaves the current total unchanged. For example,
        // a totalCount of 25 in server mode sets the total to 25, but the same reply in local mode
        // leaves it alone.
        int asInt = asJsonObject.has("totalCount") ? asJsonObject.get("totalCount").getAsInt() : 0;
        if (asInt > 0 && this.serverMode) {
            this.totalCount = asInt;
        }
        // Maps a poi id to its own stid. An id missing from the map falls back to defaultStid, and
        // when the map is null every point gets defaultStid.
        LongSparseArray<String> stidArray = CollectionUtils2.getStidArray(jsonElement);
        // Here data must be an array, whereas the add reply expects an object. Each element is a
        // group with a name string and a list array.
        JsonArray asJsonArray = asJsonObject.get("data").getAsJsonArray();
        ArrayList arrayList = new ArrayList();
        if (asJsonArray != null && asJsonArray.size() > 0) {
            for (int i = 0; i < asJsonArray.size(); i++) {
                JsonObject asJsonObject2 = asJsonArray.get(i).getAsJsonObject();
                TravelSeen travelSeen = new TravelSeen();
                travelSeen.name = asJsonObject2.get("name").getAsString();
                JsonArray asJsonArray2 = asJsonObject2.get("list").getAsJsonArray();
                ArrayList arrayList2 = new ArrayList();
                for (int j = 0; j < asJsonArray2.size(); j++) {
                    // Each entry is mapped to a TravelPoi on its own with the inherited gson, so
                    // its stid and favorite flag can be set afterwards.
                    TravelPoi travelPoi = this.gson.fromJson(asJsonArray2.get(j).getAsJsonObject(), TravelPoi.class);
                    if (stidArray != null) {
                        travelPoi.setStid(stidArray.get(travelPoi.getId(), defaultStid));
                    } else {
                        travelPoi.setStid(defaultStid);
                    }
                    // Looks the id up in the local Poi table. A point found there takes its
                    // favorite flag from that row; any other point keeps the flag the JSON gave
                    // it.
                    Poi load = ((DaoSession) (Object) this.daoSession).getPoiDao().load(Long.valueOf(travelPoi.getId()));
                    if (load != null) {
                        travelPoi.setIsFavorite(load.getIsFavorite());
                    }
                    arrayList2.add(travelPoi);
                }
                travelSeen.list = arrayList2;
                arrayList.add(travelSeen);
            }
        }
        return arrayList;
    }

    /**
     * context and sinceTime are read only when serverMode is false.
     */
    public TravelSeenGetRequest(Context context, long sinceTime, boolean serverMode) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Long(sinceTime), new Byte(serverMode ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9724daa1724ea5af86f4635e967a7da4", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(sinceTime), new Byte(serverMode ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9724daa1724ea5af86f4635e967a7da4", new Class[]{Context.class, Long.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
        this.sinceTime = sinceTime;
        this.serverMode = serverMode;
    }

    /**
     * Does the same as setTotal but returns this, so calls can be chained.
     */
    public final TravelSeenGetRequest setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05b97a8292fc94d17f8227a0ec3505a5", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05b97a8292fc94d17f8227a0ec3505a5", new Class[0], String.class);
        }
        Uri.Builder appendEncodedPath = Uri.parse("https://apitrip.example/volga/api").buildUpon().appendEncodedPath("v1/recentpoi/get");
        // limit is always sent, and is 0 if no pager has set it. offset is sent only in server
        // mode; in local mode it is applied to the local query instead.
        appendEncodedPath.appendQueryParameter("limit", String.valueOf(this.limit));
        if (!TextUtils.isEmpty(this.token)) {
            appendEncodedPath.appendQueryParameter("token", this.token);
        }
        if (!TextUtils.isEmpty(this.stid)) {
            // stid is sent as the ste parameter.
            appendEncodedPath.appendQueryParameter("ste", this.stid);
        }
        if (this.serverMode) {
            appendEncodedPath.appendQueryParameter("offset", String.valueOf(this.offset));
        }
        return appendEncodedPath.build().toString();
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public final void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public final void setTotal(int totalCount) {
        this.totalCount = totalCount;
    }

    public final int getTotal() {
        return this.totalCount;
    }

    @Override
    public final HttpUriRequest getHttpUriRequest() {
        String body = "";
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f5680b01d0cc7f1d03c47f2a6f293f8", 4611686018427387904L, new Class[0], HttpUriRequest.class)) {
            return (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f5680b01d0cc7f1d03c47f2a6f293f8", new Class[0], HttpUriRequest.class);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "593c32764af394b75d398aeb70837c1d", 4611686018427387904L, new Class[0], String.class)) {
            body = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "593c32764af394b75d398aeb70837c1d", new Class[0], String.class);
        } else if (!this.serverMode) {
            // Local mode opens and closes the DAO within this call, so each request reads a fresh
            // page.
            TravelSeenDao travelSeenDao = new TravelSeenDao(this.context);
            long since = this.sinceTime;
            int start = this.offset;
            // The page covers rows offset up to offset+limit. For example, offset 20 and limit 10
            // give end 30, which becomes LIMIT 20,10 below, that is, the 21st to 30th newest rows.
            int end = this.offset + this.limit;
            List loadSince;
            // This redirect check uses TravelSeenDao's changeQuickRedirect, so a redirect
            // registered on the DAO supplies the page instead.
            if (PatchProxy.isSupport(new Object[]{new Long(since), new Integer(start), new Integer(end)}, travelSeenDao, TravelSeenDao.changeQuickRedirect, false, "b5705db99a2e935e751bdbd5ff56cb54", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE}, List.class)) {
                loadSince = (List) PatchProxy.accessDispatch(new Object[]{new Long(since), new Integer(start), new Integer(end)}, travelSeenDao, TravelSeenDao.changeQuickRedirect, false, "b5705db99a2e935e751bdbd5ff56cb54", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
            } else {
                loadSince = new ArrayList();
                // Returns rows newest first, strictly after since, using SQLite's LIMIT
                // offset,count. A count of 0 returns no rows, which leads to the bare POST below.
                Cursor rawQuery = travelSeenDao.database.rawQuery("SELECT * FROM travel_seen WHERE TIME > " + since + " ORDER BY TIME DESC" + " LIMIT " + start + "," + (end - start), null);
                while (rawQuery.moveToNext()) {
                    TravelSeenLocalData travelSeenLocalData = new TravelSeenLocalData();
                    travelSeenLocalData.setTime(rawQuery.getLong(rawQuery.getColumnIndex("time")));
                    travelSeenLocalData.setPoiid(rawQuery.getLong(rawQuery.getColumnIndex("poiId")));
                    loadSince.add(travelSeenLocalData);
                }
                rawQuery.close();
            }
            // The rows are already copied into loadSince, so the handle can be closed before
            // serialising.
            travelSeenDao.close();
            if (!ListUtils.isEmpty(loadSince)) {
                Map hashMap = new HashMap();
                hashMap.put("data", loadSince);
                // Uses the same data-array shape as the add request's body.
                body = GsonProvider2.gson.toJson(hashMap);
            } else {
                body = "";
            }
        }
        // An empty body, which happens in server mode or when there are no local rows, sends a
        // POST with no entity.
        if (TextUtils.isEmpty(body)) {
            return new HttpPost(getUrl());
        }
        return createPost(getUrl(), body);
    }

    /**
     * Shared by all three requests. Builds a POST carrying the body as a UTF-8 string entity.
     * UTF-8 is always available, so the catch is not reached in practice.
     */
    public static HttpUriRequest createPost(String url, String body) {
        if (PatchProxy.isSupport(new Object[]{url, body}, null, changeQuickRedirect, true, "3b678421c8ebd5e03c1bacb251840343", 4611686018427387904L, new Class[]{String.class, String.class}, HttpUriRequest.class)) {
            return (HttpUriRequest) PatchProxy.accessDispatch(new Object[]{url, body}, null, changeQuickRedirect, true, "3b678421c8ebd5e03c1bacb251840343", new Class[]{String.class, String.class}, HttpUriRequest.class);
        }
        HttpPost httpPost = new HttpPost(url);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(body, "UTF-8");
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        httpPost.setEntity(stringEntity);
        return httpPost;
    }

    /**
     * Returns false in both modes, whatever serverMode is.
     */
    public final boolean isLocalValid() {
        return false;
    }
}
