/*
 * Holds a process-wide heartbeat string with a default value, read and replaced through static
 * accessors.
 */
package com.renberel.hending.utils;

public class OnlinUtils {

    private static String heartbeat = "youbanhome";

    public static void setHeartbeat(String heartbeat) {
        OnlinUtils.heartbeat = heartbeat;
    }

    public static String getHeartbeat() {
        return heartbeat;
    }

}
