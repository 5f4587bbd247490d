// Stand-in for the model library's PoiDao: the Poi entities the app keeps locally, by key.
package com.sankuai.meituan.model.dao;

import android.database.sqlite.SQLiteDatabase;

public class PoiDao extends EntityDao<Poi, Long> {

    public PoiDao(SQLiteDatabase db) {
        super(db, "POI", Poi.class);
    }
}
