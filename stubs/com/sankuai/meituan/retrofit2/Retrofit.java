// Stand-in for the retrofit2 fork's Retrofit: create() makes an annotated service interface whose
// methods run as HTTP requests (built by ServiceMethod), through the interceptors and then the
// call factory (okhttp 3 by default, see raw.OkHttpCallFactory), returning Call<T> or
// rx.Observable<T> as the method declares, bodies converted by the converter factories added.
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class Retrofit {
    private final String baseUrl;
    private final RawCall.Factory callFactory;
    private final List<Interceptor> interceptors;
    private final List<Converter.Factory> converterFactories;
    private final Executor callbackExecutor;
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    private Retrofit(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.callFactory = builder.callFactory != null ? builder.callFactory : OkHttpCallFactory.create();
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.converterFactories = Collections.unmodifiableList(new ArrayList<>(builder.converterFactories));
        this.callbackExecutor = builder.callbackExecutor != null ? builder.callbackExecutor : MainThreadExecutor.get();
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (!service.isInterface()) throw new IllegalArgumentException("API declarations must be interfaces.");
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return service.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    }
                }
                // Default interface methods also reach this point and fail for want of an HTTP
                // annotation, whereas Retrofit runs their own bodies.
                ServiceMethod serviceMethod = loadServiceMethod(method);
                return serviceMethod.adapt(new ServiceCall<>(Retrofit.this, serviceMethod, args));
            }
        });
    }

    private ServiceMethod loadServiceMethod(Method method) {
        ServiceMethod result = serviceMethods.get(method);
        if (result == null) {
            result = new ServiceMethod(this, method);
            serviceMethods.put(method, result);
        }
        return result;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public RawCall.Factory callFactory() {
        return callFactory;
    }

    public List<Interceptor> interceptors() {
        return interceptors;
    }

    public List<Converter.Factory> converterFactories() {
        return converterFactories;
    }

    public Executor callbackExecutor() {
        return callbackExecutor;
    }

    /** The converter of response bodies to type: ResponseBody and Void are built in, then the factories in order. */
    @SuppressWarnings("unchecked")
    public <T> Converter<ResponseBody, T> responseBodyConverter(Type type, Annotation[] annotations) {
        if (type == ResponseBody.class) {
            return (Converter<ResponseBody, T>) (Converter<ResponseBody, ResponseBody>) value -> value;
        }
        if (type == Void.class) {
            return (Converter<ResponseBody, T>) (Converter<ResponseBody, Void>) value -> {
                value.close();
                return null;
            };
        }
        for (Converter.Factory factory : converterFactories) {
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) return (Converter<ResponseBody, T>) converter;
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
    }

    /** The converter of type to request bodies: RequestBody is built in, then the factories in order. */
    @SuppressWarnings("unchecked")
    public <T> Converter<T, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations) {
        if (type instanceof Class && RequestBody.class.isAssignableFrom((Class<?>) type)) {
            return (Converter<T, RequestBody>) (Converter<RequestBody, RequestBody>) value -> value;
        }
        for (Converter.Factory factory : converterFactories) {
            Converter<?, RequestBody> converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) return (Converter<T, RequestBody>) converter;
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type);
    }

    /** The converter of type to strings, from the factories in order, else String.valueOf. */
    @SuppressWarnings("unchecked")
    public <T> Converter<T, String> stringConverter(Type type, Annotation[] annotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<?, String> converter = factory.stringConverter(type, annotations, this);
            if (converter != null) return (Converter<T, String>) converter;
        }
        return value -> String.valueOf(value);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.baseUrl = baseUrl;
        builder.callFactory = callFactory;
        builder.interceptors.addAll(interceptors);
        builder.converterFactories.addAll(converterFactories);
        builder.callbackExecutor = callbackExecutor;
        return builder;
    }

    public static final class Builder {
        private String baseUrl;
        private RawCall.Factory callFactory;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private Executor callbackExecutor;

        public Builder() {
        }

        /** The URL that relative service paths resolve against; a missing final "/" is added. */
        public Builder baseUrl(String baseUrl) {
            if (baseUrl == null) throw new NullPointerException("baseUrl == null");
            // Retrofit parses the URL at this point and rejects one whose path does not end in
            // "/"; this stub appends the slash and leaves parsing to the first request.
            this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
            return this;
        }

        public Builder callFactory(RawCall.Factory factory) {
            this.callFactory = factory;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            if (interceptor == null) throw new NullPointerException("interceptor == null");
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder addInterceptors(List<? extends Interceptor> interceptors) {
            for (Interceptor interceptor : interceptors) addInterceptor(interceptor);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            if (factory == null) throw new NullPointerException("factory == null");
            this.converterFactories.add(factory);
            return this;
        }

        /** Where enqueued calls answer; by default the Android main thread. */
        public Builder callbackExecutor(Executor executor) {
            this.callbackExecutor = executor;
            return this;
        }

        public Retrofit build() {
            if (baseUrl == null) throw new IllegalStateException("Base URL required.");
            return new Retrofit(this);
        }
    }

    /** Runs callbacks on the Android main looper when there is one, else on the calling thread. */
    static final class MainThreadExecutor implements Executor {
        private final android.os.Handler handler;

        private MainThreadExecutor(android.os.Handler handler) {
            this.handler = handler;
        }

        static Executor get() {
            try {
                android.os.Looper looper = android.os.Looper.getMainLooper();
                if (looper != null) return new MainThreadExecutor(new android.os.Handler(looper));
            } catch (Throwable ignored) {
                // no Android runtime: answer on the calling thread
            }
            return Runnable::run;
        }

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
