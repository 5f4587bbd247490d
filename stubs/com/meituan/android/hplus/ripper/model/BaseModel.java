// Stand-in for the hplus "ripper" block framework: a data model registered on a page's store under
// its key. The store asks it to load (onLoad) when its key is requested; whatever it sets as data
// is published under the key to every subscriber.
package com.meituan.android.hplus.ripper.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;

public abstract class BaseModel<T> {

    protected String key;
    protected RipperBlock host;
    public RipperModel whiteBoard;
    protected T data;
    /** The arguments of the last load the store asked for. */
    protected Bundle lastBundle;

    public BaseModel(String key, RipperBlock host) {
        this.key = key;
        this.host = host;
    }

    public String getKey() {
        return key;
    }

    public RipperBlock getHost() {
        return host;
    }

    public RipperModel getWhiteBoard() {
        return whiteBoard;
    }

    public void setWhiteBoard(RipperModel whiteBoard) {
        this.whiteBoard = whiteBoard;
    }

    public T getData() {
        return data;
    }

    /** Keeps the data and publishes it under this model's key. */
    public void setData(T data) {
        this.data = data;
        if (whiteBoard != null) {
            whiteBoard.putModelValue(key, data);
        }
    }

    /** Called once the model is registered on a store. */
    public void onAttach() {
    }

    /** Called when the store is asked for this model's key; args may be null. Loads by default. */
    public void onLoad(Bundle args) {
        loadData();
    }

    /** Loads the model's data; the result goes to setData. */
    public void loadData() {
    }

    /** Lets a model answer a request from saved state; true means no load is needed. */
    public boolean restoreState(Bundle state) {
        return false;
    }

    /** Called when the model is removed or its store is destroyed. */
    public void destroy() {
    }
}
