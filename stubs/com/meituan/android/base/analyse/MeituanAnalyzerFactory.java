// Stand-in for the larger app's analytics factory: its launch interceptor keeps the session id of
// this app run.
package com.meituan.android.base.analyse;

import java.util.UUID;

public final class MeituanAnalyzerFactory {

    private MeituanAnalyzerFactory() {
    }

    public static class LaunchInterceptor {

        private final String sessionId = UUID.randomUUID().toString();

        public String getSessionId() {
            return sessionId;
        }
    }
}
