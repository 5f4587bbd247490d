// Stand-in for the larger app's network configuration. Its union id (the device's id for the
// push channel) comes from the system property "travel.unionId"; there is none by default.
package com.dianping.nvnetwork;

public final class NvNetworkConfig {

    private NvNetworkConfig() {
    }

    public static String getUnionId() {
        return System.getProperty("travel.unionId");
    }
}
