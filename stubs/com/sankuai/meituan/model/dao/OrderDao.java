// Stand-in for the model library's OrderDao: the Order entities the app keeps locally, by key.
package com.sankuai.meituan.model.dao;

import android.database.sqlite.SQLiteDatabase;

public class OrderDao extends EntityDao<Order, Long> {

    public OrderDao(SQLiteDatabase db) {
        super(db, "ORDERS", Order.class);
    }
}
