// Stand-in for the model library's DaoSession: the app's local store of places, orders and order
// id lists, on one SQLite database.
package com.sankuai.meituan.model.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoSession;

public class DaoSession extends AbstractDaoSession {
    private final PoiDao poiDao;
    private final OrderDao orderDao;
    private final OrderRequestIdsDao orderRequestIdsDao;

    public DaoSession(SQLiteDatabase db) {
        super(db);
        this.poiDao = new PoiDao(db);
        this.orderDao = new OrderDao(db);
        this.orderRequestIdsDao = new OrderRequestIdsDao(db);
    }

    public PoiDao getPoiDao() {
        return poiDao;
    }

    public OrderDao getOrderDao() {
        return orderDao;
    }

    public OrderRequestIdsDao getOrderRequestIdsDao() {
        return orderRequestIdsDao;
    }
}
