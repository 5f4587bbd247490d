// Stand-in for the model library's Query: what a list is asked for (city, category, area or
// subway, range, sort, filters and the user's position).
package com.sankuai.meituan.model.datarequest;

import java.io.Serializable;

public class Query implements Serializable, Cloneable {

    /** The orders a list can be sorted in; the name is sent as "sort". */
    public enum Sort {
        smart, defaults, distance, avgscore, price, priceDesc, solds, start, starttime, sceniclevel, tourstar;

        /** The value a list request sends for the sort: its name. */
        public String getKey() {
            return name();
        }
    }

    /** The distance a list is limited to around the user; the key is sent in metres. */
    public enum Range {
        one("1000"), three("3000"), five("5000"), ten("10000"), all("-1");

        private final String key;

        Range(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /** The range with this name or key, or null. */
        public static Range instanceFromString(String text) {
            for (Range range : values()) {
                if (range.name().equals(text) || range.key.equals(text)) return range;
            }
            return null;
        }
    }

    private long cityId;
    private Long cate;
    private Long parentCate;
    private Long area;
    private Long subwayLine;
    private Long subwayStation;
    private Range range;
    private Sort sort;
    private QueryFilter filter;
    /** The user's position, "lat,lng". */
    private String latlng;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public Long getCate() {
        return cate;
    }

    public void setCate(Long cate) {
        this.cate = cate;
    }

    public Long getCateId() {
        return cate;
    }

    public Long getCategoryId() {
        return cate;
    }

    public Long getParentCate() {
        return parentCate;
    }

    public void setParentCate(Long parentCate) {
        this.parentCate = parentCate;
    }

    public Long getArea() {
        return area;
    }

    public Long getAreaId() {
        return area;
    }

    public void setArea(Long area) {
        this.area = area;
    }

    public Long getSubwayLine() {
        return subwayLine;
    }

    public Long getSubwayStation() {
        return subwayStation;
    }

    public Range getRange() {
        return range;
    }

    public void setRange(Range range) {
        this.range = range;
    }

    public Sort getSort() {
        return sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public QueryFilter getFilter() {
        return filter;
    }

    public void setFilter(QueryFilter filter) {
        this.filter = filter;
    }

    public String getMyPosition() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    /** A copy of this query (its filter copied too). */
    @Override
    public Query clone() {
        try {
            Query copy = (Query) super.clone();
            if (filter != null) {
                copy.filter = new QueryFilter();
                copy.filter.putAll(filter);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
