// Stand-in for the larger app's network configuration. Its union id (the device's id for the
// push channel) comes from the system property "travel.unionId"; there is none by default. Its
// app id comes from "travel.appId".
package com.dianping.nvnetwork;

public final class NvNetworkConfig {

    private NvNetworkConfig() {
    }

    public static String getUnionId() {
        return System.getProperty("travel.unionId");
    }

    /** The host app's id in the network layer (system property travel.appId, 0 when unset). */
    public static int appId() {
        return Integer.getInteger("travel.appId", 0);
    }
}
