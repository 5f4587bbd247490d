// Stand-in for the hplus "ripper" block framework: a page's shared store (its "white board").
// Blocks put keyed values on it and subscribe to keys; every value reaches the key's subscribers on
// the main thread, in the order the values were put, and a new subscriber first gets the key's
// current value. Data models are registered under their keys and asked to load when their key is
// requested, or when a null or a Bundle (their arguments) is put under it. After a subscriber of a
// block has taken a value, the store tells its listener (the page's layouts) to refresh that block.
package com.meituan.android.hplus.ripper.model;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.hplus.ripper.block.RipperBlock2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;

@SuppressWarnings("unchecked")
public class RipperModel {

    public static final int EVENT_REFRESH_ALL = 1;
    public static final int EVENT_REFRESH_BLOCKS = 2;

    private static final Object NO_VALUE = new Object();

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, PublishSubject<Object>> subjects = new HashMap<>();
    private final Map<String, BaseModel> models = new LinkedHashMap<>();
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean dispatching;
    private boolean started;
    private int id;
    private ModelListener listener;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setListener(ModelListener listener) {
        this.listener = listener;
    }

    public ModelListener getListener() {
        return listener;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    // ---- values ----

    /**
     * Puts a value under the key and sends it to the key's subscribers. A null or a Bundle put
     * under the key of a registered model asks that model to load (the Bundle as its arguments).
     */
    public void putValue(String key, Object value) {
        BaseModel model;
        synchronized (this) {
            model = models.get(key);
        }
        putModelValue(key, value);
        if (model != null && (value == null || value instanceof Bundle)) {
            requestData(key, (Bundle) value);
        }
    }

    /** A model's own outcome under its key: stored and sent to the subscribers; asks no load. */
    public void putModelValue(String key, Object value) {
        synchronized (this) {
            values.put(key, value);
            queue.add(new Object[]{key, value});
        }
        drain();
    }

    /** As putValue; the block is the sender. */
    public void putValueFromBlock(String key, Object value, RipperBlock2 block) {
        putValue(key, value);
    }

    /** The key's current value if it is of the type, else null. */
    public <T> T getValue(String key, Class<T> type) {
        return getValue(key, type, null);
    }

    /** The key's current value if it is of the type, else the default. */
    public synchronized <T> T getValue(String key, Class<T> type, Object defaultValue) {
        Object value = values.get(key);
        return value != null && (type == null || type.isInstance(value)) ? (T) value : (T) defaultValue;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    /** Ends every subscription to the key; the key's value stays. */
    public void unsubscribeKey(String key) {
        PublishSubject<Object> subject;
        synchronized (this) {
            subject = subjects.remove(key);
        }
        if (subject != null) {
            subject.onCompleted();
        }
    }

    /** Drops the key's value; subscribers stay. */
    public synchronized void remove(String key) {
        values.remove(key);
    }

    /**
     * The values put under the key from now on (and its current value first, if it has one) that
     * are null or of the type. After each one, the block (when given) is refreshed.
     */
    public <T> Observable<T> getObservable(final String key, final Class<T> type, final RipperBlock2 block) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> child) {
                Object current;
                PublishSubject<Object> subject;
                synchronized (RipperModel.this) {
                    current = values.containsKey(key) ? values.get(key) : NO_VALUE;
                    subject = subjectOf(key);
                }
                Subscriber<Object> inner = new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        child.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        child.onError(e);
                    }

                    @Override
                    public void onNext(Object value) {
                        deliver(child, type, value, block);
                    }
                };
                child.add(inner);
                if (current != NO_VALUE) {
                    deliver(child, type, current, block);
                }
                if (!child.isUnsubscribed()) {
                    subject.subscribe(inner);
                }
            }
        });
    }

    public <T> Observable<T> getObservable(String key, Class<T> type) {
        return getObservable(key, type, null);
    }

    private <T> void deliver(Subscriber<? super T> child, Class<T> type, Object value, RipperBlock2 block) {
        if (child.isUnsubscribed() || (value != null && type != null && !type.isInstance(value))) {
            return;
        }
        child.onNext(type == null ? null : type.cast(value));
        if (block != null) {
            notifyBlockChanged(block);
        }
    }

    private PublishSubject<Object> subjectOf(String key) {
        PublishSubject<Object> subject = subjects.get(key);
        if (subject == null) {
            subject = PublishSubject.create();
            subjects.put(key, subject);
        }
        return subject;
    }

    private void drain() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::drain);
            return;
        }
        if (dispatching) {
            return;
        }
        dispatching = true;
        try {
            while (true) {
                Object[] next;
                PublishSubject<Object> subject;
                synchronized (this) {
                    next = queue.poll();
                    if (next == null) {
                        break;
                    }
                    subject = subjects.get((String) next[0]);
                }
                if (subject != null) {
                    subject.onNext(next[1]);
                }
            }
        } finally {
            dispatching = false;
        }
    }

    // ---- layouts ----

    /** Tells the listener to refresh the given blocks, or every block when none is given. */
    public void notifyBlockChanged(RipperBlock2... blocks) {
        post(EVENT_REFRESH_BLOCKS, (Object[]) blocks);
    }

    public void notifyDataSetChanged() {
        post(EVENT_REFRESH_ALL);
    }

    public void post(int eventId, Object... data) {
        final ModelListener current = listener;
        if (current == null) {
            return;
        }
        final Object[] args = data == null ? new Object[0] : data;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            current.onEvent(eventId, args);
        } else {
            mainHandler.post(() -> current.onEvent(eventId, args));
        }
    }

    // ---- models ----

    /** Registers the model under its key (replacing an earlier one) and attaches it. */
    public void putModel(BaseModel model) {
        if (model == null) {
            return;
        }
        BaseModel old;
        synchronized (this) {
            old = models.put(model.getKey(), model);
        }
        if (old != null && old != model) {
            old.destroy();
        }
        model.setWhiteBoard(this);
        model.onAttach();
    }

    public synchronized BaseModel getModel(String key) {
        return models.get(key);
    }

    public void removeModel(String key) {
        BaseModel model;
        synchronized (this) {
            model = models.remove(key);
        }
        if (model != null) {
            model.destroy();
        }
    }

    /** Asks the model registered under the key to load, unless it answers from the given state. */
    public void requestData(String key, Bundle args) {
        BaseModel model;
        synchronized (this) {
            model = models.get(key);
        }
        if (model != null && !model.restoreState(args)) {
            model.onLoad(args);
            model.lastBundle = args;
        }
    }

    public void requestData(String key) {
        requestData(key, null);
    }

    /** Asks every registered model to load again; with force, even one that could answer from saved state. */
    public void refresh(boolean force) {
        List<BaseModel> all;
        synchronized (this) {
            all = new ArrayList<>(models.values());
        }
        for (BaseModel model : all) {
            if (force || !model.restoreState(null)) {
                model.onLoad(null);
            }
        }
    }

    /** Destroys the registered models and ends every subscription. */
    public void destroy() {
        List<BaseModel> all;
        List<PublishSubject<Object>> all2;
        synchronized (this) {
            all = new ArrayList<>(models.values());
            all2 = new ArrayList<>(subjects.values());
            models.clear();
            subjects.clear();
        }
        for (BaseModel model : all) {
            model.destroy();
        }
        for (PublishSubject<Object> subject : all2) {
            subject.onCompleted();
        }
    }
}
