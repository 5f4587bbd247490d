// Stand-in for the hplus "ripper2" page framework: a page's shared model. It holds keyed data
// (observers get each value, on the main thread, in the order put; a new observer of a data key
// first gets its current value), the page's data models (asked to load by key), its services by
// name, and carries task signals (TaskSignal.KEY) to whoever observes them.
package com.meituan.android.hplus.ripper2.model;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.hplus.tendon.list.bean.TaskSignal;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PageModel {

    private static final Object NONE = new Object();

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<Observer>> observers = new HashMap<>();
    private final Map<String, BaseModel> models = new HashMap<>();
    private final Map<String, Object> services = new HashMap<>();
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean dispatching;

    private static final class Observer {
        final Class<?> type;
        final DataObserver observer;

        Observer(Class<?> type, DataObserver observer) {
            this.type = type;
            this.observer = observer;
        }
    }

    // ---- data ----

    public void setData(String key, Object value) {
        synchronized (this) {
            if (!TaskSignal.KEY.equals(key)) {
                values.put(key, value);
            }
            queue.add(new Object[]{key, value});
        }
        drain();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getData(String key) {
        return (T) values.get(key);
    }

    /** Calls the observer with each value put under the key that is null or of the type. */
    @SuppressWarnings("unchecked")
    public <T> void observe(String key, Class<T> type, DataObserver<T> observer) {
        Object current;
        synchronized (this) {
            List<Observer> list = observers.get(key);
            if (list == null) {
                list = new ArrayList<>();
                observers.put(key, list);
            }
            list.add(new Observer(type, observer));
            current = values.containsKey(key) ? values.get(key) : NONE;
        }
        if (current != NONE && (current == null || type == null || type.isInstance(current))) {
            observer.onChanged((T) current);
        }
    }

    /** The values put under the key from now on (and its current value first), as a stream. */
    public <T> Observable<T> getObservable(final String key, final Class<T> type) {
        return Observable.unsafeCreate(subscriber -> {
            final PublishSubject<T> subject = PublishSubject.create();
            subject.subscribe(subscriber);
            observe(key, type, data -> {
                if (!subscriber.isUnsubscribed()) {
                    subject.onNext(data);
                }
            });
        });
    }

    public synchronized void removeObservers(String key) {
        observers.remove(key);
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
                List<Observer> list;
                synchronized (this) {
                    next = queue.poll();
                    if (next == null) {
                        break;
                    }
                    List<Observer> current = observers.get((String) next[0]);
                    list = current == null ? null : new ArrayList<>(current);
                }
                if (list == null) {
                    continue;
                }
                for (Observer o : list) {
                    if (next[1] == null || o.type == null || o.type.isInstance(next[1])) {
                        o.observer.onChanged(next[1]);
                    }
                }
            }
        } finally {
            dispatching = false;
        }
    }

    // ---- signals ----

    public void sendSignal(TaskSignal signal) {
        if (signal != null) {
            setData(signal.key, signal);
        }
    }

    // ---- data models ----

    public void addModel(BaseModel model) {
        if (model == null) {
            return;
        }
        synchronized (this) {
            models.put(model.getKey(), model);
        }
        model.pageModel = this;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends BaseModel> T getModel(String key) {
        return (T) models.get(key);
    }

    /**
     * Asks the model under the key to load with the arguments; when it has loaded before and says
     * its data stands for these arguments (checkArgs and compareArgs), that data is sent again.
     */
    @SuppressWarnings("unchecked")
    public void loadData(String key, Bundle args) {
        BaseModel model;
        synchronized (this) {
            model = models.get(key);
        }
        if (model == null) {
            return;
        }
        if (model.loaded && model.checkArgs(args, model.lastArgs) && model.compareArgs(args, model.lastArgs)) {
            setData(key, model.data);
            return;
        }
        model.cancel();
        model.lastArgs = args;
        model.loadData(args);
    }

    public void trigger(String key) {
        loadData(key, null);
    }

    // ---- services ----

    public synchronized void registerService(String name, Object service) {
        services.put(name, service);
    }

    public synchronized <T> T getService(String name, Class<T> type) {
        Object service = services.get(name);
        return type != null && type.isInstance(service) ? type.cast(service) : null;
    }

    /** Cancels every model's load. */
    public void destroy() {
        List<BaseModel> all;
        synchronized (this) {
            all = new ArrayList<>(models.values());
        }
        for (BaseModel model : all) {
            model.cancel();
        }
    }
}
