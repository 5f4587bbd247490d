// Stand-in for the hotel platform's "iceberg" view-statistics library: the business data bound to
// a tracked view, sent with each of its events.
package com.meituan.hotel.android.hplus.iceberg.parameter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IcebergParameters {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public synchronized IcebergParameters put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public synchronized Map<String, Object> asMap() {
        return new LinkedHashMap<>(values);
    }

    public synchronized IcebergParameters reset() {
        values.clear();
        return this;
    }

    /** Ends a run of puts; the values are already bound. */
    public IcebergParameters apply() {
        return this;
    }

    public IcebergParameters setId(Object id) {
        return put("id", id);
    }

    public IcebergParameters setIndex(Object index) {
        return put("index", index);
    }

    public IcebergParameters setTitle(Object title) {
        return put("title", title);
    }

    public IcebergParameters setLabel(Object label) {
        return put("label", label);
    }

    public IcebergParameters setPoiId(Object poiId) {
        return put("poi_id", poiId);
    }

    public IcebergParameters setDealId(Object dealId) {
        return put("deal_id", dealId);
    }

    public IcebergParameters setCityId(Object cityId) {
        return put("city_id", cityId);
    }

    public IcebergParameters setItemId(Object itemId) {
        return put("item_id", itemId);
    }

    public IcebergParameters setUri(Object uri) {
        return put("uri", uri);
    }

    public IcebergParameters setCid(Object cid) {
        return put("cid", cid);
    }

    public IcebergParameters setBoothId(Object boothId) {
        return put("booth_id", boothId);
    }

    public IcebergParameters setBoothResourceId(Object boothResourceId) {
        return put("booth_resource_id", boothResourceId);
    }

    public IcebergParameters setResourceId(Object resourceId) {
        return put("resource_id", resourceId);
    }

    public IcebergParameters setRedirectUrl(Object redirectUrl) {
        return put("redirect_url", redirectUrl);
    }

    public IcebergParameters setSourceId(Object sourceId) {
        return put("source_id", sourceId);
    }

    public IcebergParameters setBlockId(Object blockId) {
        return put("block_id", blockId);
    }

    public IcebergParameters setPackageId(Object packageId) {
        return put("package_id", packageId);
    }

    public IcebergParameters setOrderId(Object orderId) {
        return put("order_id", orderId);
    }

    public IcebergParameters setPosition(Object position) {
        return put("position", position);
    }

    public IcebergParameters setDestinationId(Object destinationId) {
        return put("destination_id", destinationId);
    }
}
