package com.meituan.android.travel.model;

import android.net.Uri;

import com.sankuai.model.RequestBase;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A request of the travel order services: its post data is sent as a JSON body to getUrl(), and
 * the "data" of the answer is read as the type argument the request class was declared with.
 * Nothing is kept locally.
 */
public abstract class OrderInfoRequest<T> extends RequestBase<T> {
    protected Object postData;

    public void setPostData(Object postData) {
        this.postData = postData;
    }

    public Object getPostData() {
        return postData;
    }

    @Override
    public HttpUriRequest getHttpUriRequest() {
        HttpPost post = new HttpPost(getUrl());
        post.setEntity(new StringEntity(postData == null ? "{}" : gson.toJson(postData), ContentType.APPLICATION_JSON));
        return post;
    }

    @Override
    public Type getType() {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class || argument instanceof ParameterizedType) {
                    return argument;
                }
            }
        }
        return Object.class;
    }

    @Override
    public Uri getDataUri() {
        return null;
    }

    @Override
    public boolean isLocalValid() {
        return false;
    }

    @Override
    public Object local() {
        return null;
    }

    @Override
    public void store(T data) {
    }
}
