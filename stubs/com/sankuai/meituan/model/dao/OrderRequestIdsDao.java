// Stand-in for the model library's OrderRequestIdsDao: the OrderRequestIds entities the app keeps locally, by key.
package com.sankuai.meituan.model.dao;

import android.database.sqlite.SQLiteDatabase;

public class OrderRequestIdsDao extends EntityDao<OrderRequestIds, String> {

    public OrderRequestIdsDao(SQLiteDatabase db) {
        super(db, "ORDER_REQUEST_IDS", OrderRequestIds.class);
    }
}
