// Part of the retrofit2 fork stand-in: the Call of one service method invocation. It builds the
// request, passes it through the Retrofit's interceptors to its call factory, and converts the
// response: the body of a 2xx answer through the converters, any other answer kept as errorBody.
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ServiceCall<T> implements Call<T> {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "retrofit-call");
        thread.setDaemon(true);
        return thread;
    });

    private final Retrofit retrofit;
    private final ServiceMethod serviceMethod;
    private final Object[] args;
    private Request request;
    private volatile boolean canceled;
    private boolean executed;
    private RawCall rawCall;

    ServiceCall(Retrofit retrofit, ServiceMethod serviceMethod, Object[] args) {
        this.retrofit = retrofit;
        this.serviceMethod = serviceMethod;
        this.args = args;
    }

    @Override
    public synchronized Request request() {
        if (request == null) {
            try {
                request = serviceMethod.toRequest(args);
            } catch (IOException e) {
                throw new RuntimeException("Unable to create request.", e);
            }
        }
        return request;
    }

    @Override
    public Response<T> execute() throws IOException {
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
        }
        Request first;
        try {
            first = request();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
            throw e;
        }
        if (canceled) throw new IOException("Canceled");
        return parse(new Chain(0, first).proceed(first));
    }

    @SuppressWarnings("unchecked")
    private Response<T> parse(RawResponse raw) throws IOException {
        ResponseBody body = raw.body();
        int code = raw.code();
        if (code < 200 || code >= 300) {
            ResponseBody errorBody = null;
            if (body != null) errorBody = ResponseBody.create(body.bytes(), body.contentType());
            return Response.error(errorBody, raw);
        }
        if (code == 204 || code == 205 || body == null) {
            if (body != null) body.close();
            return Response.success(null, raw);
        }
        try {
            return Response.success((T) serviceMethod.convertResponse(body), raw);
        } finally {
            body.close();
        }
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        if (callback == null) throw new NullPointerException("callback == null");
        // Unlike Retrofit, enqueue only reads the flag and leaves setting it to execute() on the
        // background thread, so two quick enqueues both pass and whichever runs second reports
        // IllegalStateException through onFailure.
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
        }
        BACKGROUND.execute(() -> {
            Response<T> response;
            try {
                response = execute();
            } catch (final Throwable t) {
                retrofit.callbackExecutor().execute(() -> callback.onFailure(ServiceCall.this, t));
                return;
            }
            final Response<T> answer = response;
            retrofit.callbackExecutor().execute(() -> {
                if (canceled) callback.onFailure(ServiceCall.this, new IOException("Canceled"));
                else callback.onResponse(ServiceCall.this, answer);
            });
        });
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
        RawCall call;
        synchronized (this) {
            call = rawCall;
        }
        if (call != null) call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Call<T> clone() {
        return new ServiceCall<>(retrofit, serviceMethod, args);
    }

    /** The interceptors in order, then the network through the call factory. */
    private final class Chain implements Interceptor.Chain {
        private final int index;
        private final Request request;

        Chain(int index, Request request) {
            this.index = index;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public RawResponse proceed(Request next) throws IOException {
            List<Interceptor> interceptors = retrofit.interceptors();
            if (index < interceptors.size()) {
                RawResponse response = interceptors.get(index).intercept(new Chain(index + 1, next));
                if (response == null) throw new NullPointerException("interceptor " + interceptors.get(index) + " returned null");
                return response;
            }
            RawCall call = retrofit.callFactory().get(next);
            synchronized (ServiceCall.this) {
                rawCall = call;
            }
            if (canceled) call.cancel();
            return call.execute();
        }
    }
}
