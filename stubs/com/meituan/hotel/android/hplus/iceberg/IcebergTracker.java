// Stand-in for the hotel platform's "iceberg" view-statistics library (a statistics host that is not
// rebuilt). Views get a tag, an event configuration (bid, cid, channel) and business data; a
// reported click or exposure is recorded with what its view was given, and the recorded events can
// be read back. Nothing is sent anywhere.
package com.meituan.hotel.android.hplus.iceberg;

import android.app.Activity;
import android.view.View;

import com.meituan.hotel.android.hplus.iceberg.parameter.IcebergParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class IcebergTracker {

    public static final String TYPE_CLICK = "click";
    public static final String TYPE_VIEW = "view";

    private static final Map<View, EventConfig> CONFIGS = new WeakHashMap<>();
    private static final Map<View, IcebergParameters> EXTRAS = new WeakHashMap<>();
    private static final List<Event> EVENTS = new ArrayList<>();
    private static final List<String> TRACKED_URLS = new ArrayList<>();
    private static volatile String queryId = "";
    private static volatile Activity currentPage;

    private IcebergTracker() {
    }

    /** The statistics configuration of one view. */
    public static final class EventConfig {
        String type = TYPE_CLICK;
        String tag;
        String bid;
        String cid;
        String channel;
        boolean aggregated;

        public EventConfig bid(String bid) {
            this.bid = bid;
            return this;
        }

        public EventConfig cid(String cid) {
            this.cid = cid;
            return this;
        }

        public EventConfig channel(String channel) {
            this.channel = channel;
            return this;
        }

        /** Exposures of the view are counted once per page. */
        public EventConfig enableAggregated() {
            this.aggregated = true;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public String getBid() {
            return bid;
        }

        public String getCid() {
            return cid;
        }

        public String getChannel() {
            return channel;
        }
    }

    /** One recorded event. */
    public static final class Event {
        public final String type;
        public final String tag;
        public final String bid;
        public final String cid;
        public final String channel;
        public final Map<String, Object> values;

        Event(String type, String tag, String bid, String cid, String channel, Map<String, Object> values) {
            this.type = type;
            this.tag = tag;
            this.bid = bid;
            this.cid = cid;
            this.channel = channel;
            this.values = values;
        }
    }

    private static synchronized EventConfig configOf(View view) {
        EventConfig config = CONFIGS.get(view);
        if (config == null) {
            config = new EventConfig();
            if (view != null) {
                CONFIGS.put(view, config);
            }
        }
        return config;
    }

    /** Gives the view a tag; its configuration is returned. */
    public static EventConfig bindTag(View view, String tag) {
        EventConfig config = configOf(view);
        config.tag = tag;
        return config;
    }

    /** The configuration of the view's click events. */
    public static EventConfig clickEvent(View view) {
        EventConfig config = configOf(view);
        config.type = TYPE_CLICK;
        return config;
    }

    /** The configuration of the view's exposure events. */
    public static EventConfig viewEvent(View view) {
        EventConfig config = configOf(view);
        config.type = TYPE_VIEW;
        return config;
    }

    /** Ends a view's set-up: a view configured for exposures reports one when it is attached. */
    public static void bind(View view) {
        if (TYPE_VIEW.equals(configOf(view).type)) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    trackExposure(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public static EventConfig setCid(View view, String cid) {
        return configOf(view).cid(cid);
    }

    /** The business data sent with the view's events. */
    public static synchronized IcebergParameters extras(View view) {
        IcebergParameters parameters = EXTRAS.get(view);
        if (parameters == null) {
            parameters = new IcebergParameters();
            if (view != null) {
                EXTRAS.put(view, parameters);
            }
        }
        return parameters;
    }

    private static void record(String type, View view, String bid) {
        EventConfig config = view == null ? null : configOf(view);
        IcebergParameters parameters = view == null ? null : extras(view);
        Event event = new Event(type, config == null ? null : config.tag,
                bid != null ? bid : config == null ? null : config.bid,
                config == null ? null : config.cid, config == null ? null : config.channel,
                parameters == null ? Collections.<String, Object>emptyMap() : parameters.asMap());
        synchronized (EVENTS) {
            EVENTS.add(event);
        }
    }

    public static void reportClick(View view) {
        record(TYPE_CLICK, view, null);
    }

    public static void reportClick(View view, String bid) {
        record(TYPE_CLICK, view, bid == null || bid.length() == 0 ? null : bid);
    }

    public static void reportClick(String bid) {
        record(TYPE_CLICK, null, bid);
    }

    public static void trackExposure(View view) {
        record(TYPE_VIEW, view, null);
    }

    /** The events recorded so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clearEvents() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }

    /** Notes a request URL whose results carry the query id. */
    public static void trackUrl(String url) {
        synchronized (TRACKED_URLS) {
            TRACKED_URLS.add(url);
        }
    }

    public static String getQueryId() {
        return queryId;
    }


    // ---- page lifecycle ----

    public static void onActivityStart(Activity activity) {
        currentPage = activity;
    }

    public static void onActivityResume(Activity activity) {
        currentPage = activity;
    }

    public static void onActivityPause() {
    }

    public static void onActivityStop(Activity activity) {
        if (currentPage == activity) {
            currentPage = null;
        }
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
    }

    public static void onPageFocusChanged() {
    }

    public static void onPageDestroyed() {
        currentPage = null;
    }

    public static void onAttach() {
    }
}
