package com.meituan.android.travel.review;

import android.content.Context;

import com.meituan.android.singleton.CallFactoryProvider;
import com.meituan.android.singleton.DaoSessionSingleton;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.dao.DaoSession;
import com.sankuai.meituan.model.dao.Order;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;

import java.io.IOException;
import java.util.List;

/**
 * Loads the signed-in user's orders that still wait for a review ("needfeedback") and keeps each
 * order in the local order store. The request is built at once so its URL can be saved as state;
 * nobody signed in means no request.
 */
public class ReviewOrderLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String BASE_URL = "https://api.travel.example/common/api/";
    private static final String FILTER = "needfeedback";
    public final DaoSession daoSession;
    /** The user whose order list this is; the refresh flags of the list are kept under it. */
    public final long orderId;
    public final Call<List<Order>> requestCall;

    public ReviewOrderLoader(Context context) {
        this.daoSession = DaoSessionSingleton.getInstance();
        UserCenter userCenter = UserCenter.getInstance(context);
        this.orderId = userCenter.isLogin() ? userCenter.getUserId() : -1L;
        if (this.orderId > 0) {
            OrderService service = new Retrofit.Builder().baseUrl(BASE_URL)
                    .callFactory(CallFactoryProvider.getInstance("defaultokhttp"))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(OrderService.class);
            this.requestCall = service.getOrders(this.orderId, FILTER, userCenter.getToken());
        } else {
            this.requestCall = null;
        }
    }

    /** The key the ids of this order list are kept under in the local store. */
    public String getRequestId() {
        return FILTER + "_" + this.orderId;
    }

    /** Fetches the list and keeps every order locally; null when nobody is signed in. */
    public List<Order> loadOrders() throws IOException {
        if (this.requestCall == null) {
            return null;
        }
        Response<List<Order>> response = this.requestCall.clone().execute();
        List<Order> orders = response == null ? null : response.body();
        if (orders != null && this.daoSession != null) {
            for (Order order : orders) {
                if (order != null && order.getId() != null) {
                    this.daoSession.getOrderDao().insertOrReplace(order.getId(), order);
                }
            }
        }
        return orders;
    }

    interface OrderService {
        @GET("v1/user/{userId}/orders")
        Call<List<Order>> getOrders(@Path("userId") long userId, @Query("filter") String filter, @Query("token") String token);
    }
}
