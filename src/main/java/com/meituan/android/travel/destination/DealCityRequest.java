/*
 * Builds the GET address for a list of destination cities, which BlobRequestBase parses as
 * List<Place>, reachable from a given departure city. The constructor stores the category,
 * departure city and path choice. getUrl then combines them into one URL made of the fixed API
 * root, one of two endpoint paths, and query parameters.
 */
package com.meituan.android.travel.destination;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.travel.place.Place;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.BlobRequestBase;

import java.util.List;

public final class DealCityRequest extends BlobRequestBase<List<Place>> {
    public static final String dealCityPath = "v3/poi/deal/gat/type/city";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String tripCityPath = "v3/trip/deal/select/tocity";
    private int containAll;
    private long cateId;
    private long fromCityId;
    private String fromCityName;
    /**
     * Selects tripCityPath when true and dealCityPath when false; either one is appended as an
     * already encoded path.
     */
    boolean useTripPath;

    public DealCityRequest(Context context, long cateId, long fromCityId, String fromCityName, boolean useTripPath) {
        super(context);
        // When PatchProxy reports a registered replacement for this constructor, that replacement
        // runs instead and the fields below stay unset.
        if (PatchProxy.isSupport(new Object[]{context, new Long(cateId), new Long(fromCityId), fromCityName, new Byte(useTripPath ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "f29ea9f78e1c0b38b381c05ac2e93ab1", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, Long.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(cateId), new Long(fromCityId), fromCityName, new Byte(useTripPath ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "f29ea9f78e1c0b38b381c05ac2e93ab1", new Class[]{Context.class, Long.TYPE, Long.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.cateId = cateId;
        this.fromCityId = fromCityId;
        this.fromCityName = fromCityName;
        this.useTripPath = useTripPath;
    }

    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a997dbb4a89570462beb4825aab235d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a997dbb4a89570462beb4825aab235d", new Class[0], String.class);
        }
        android.net.Uri.Builder appendEncodedPath = Uri.parse("http://apitrip.example/volga/api").buildUpon().appendEncodedPath(this.useTripPath ? tripCityPath : dealCityPath);
        // Category is sent only when positive, so 0 or a negative id means no category filter.
        // fromCityId is always sent, even as 0, and fromCityName only when non-empty. Example:
        // trip path, cateId 0, fromCityId 10 and an empty name give
        // .../v3/trip/deal/select/tocity?fromCityId=10&containAll=0.
        if (this.cateId > 0) {
            appendEncodedPath.appendQueryParameter("cateId", String.valueOf(this.cateId));
        }
        appendEncodedPath.appendQueryParameter("fromCityId", String.valueOf(this.fromCityId));
        if (!TextUtils.isEmpty(this.fromCityName)) {
            appendEncodedPath.appendQueryParameter("fromCityName", this.fromCityName);
        }
        appendEncodedPath.appendQueryParameter("containAll", String.valueOf(this.containAll));
        return appendEncodedPath.build().toString();
    }
}
