package com.meituan.android.travel.monitor;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Types shared by the monitors: how a network answer came back, the message builder of a report,
 * and the debug log of the monitors.
 */
public final class MonitorTypes {

    private MonitorTypes() {
    }

    public enum NetDataStatus {
        SUCCESS,
        EMPTY,
        LINK_EXCEPTION,
        PARSE_EXCEPTION
    }

    /**
     * Builds the message of a report as JSON from the fields that were set; null fields are left
     * out.
     */
    public static class Builder {
        public boolean enabled;
        public String coreModulesValue;
        public String url;
        public String responseBody;
        public String pageTag;
        public String netDataStatus;
        public String request;
        public String response;
        private Map<String, String> params;

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public String build() {
            JsonObject json = new JsonObject();
            if (enabled) {
                json.addProperty("enabled", true);
            }
            add(json, "coreModulesValue", coreModulesValue);
            add(json, "url", url);
            add(json, "responseBody", responseBody);
            add(json, "pageTag", pageTag);
            add(json, "netDataStatus", netDataStatus);
            add(json, "request", request);
            add(json, "response", response);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    add(json, entry.getKey(), entry.getValue());
                }
            }
            return json.toString();
        }

        private static void add(JsonObject json, String key, String value) {
            if (key != null && value != null) {
                json.addProperty(key, value);
            }
        }
    }

    /**
     * Collects debug lines of a monitor until reset; toString gives them, one a line.
     */
    public static class DefaultMonitorConfig {
        private final StringBuilder log = new StringBuilder();

        public synchronized void append(String line) {
            log.append(line).append('\n');
        }

        public synchronized void reset() {
            log.setLength(0);
        }

        @Override
        public synchronized String toString() {
            return log.toString();
        }
    }
}
