package com.renberel.hending;

/**
 * Full permission name, prefixed with the app package com.renberel.hending.
 */
public final class Manifest { 
public static final class permission { 
public static final String JPUSH_MESSAGE="com.renberel.hending.permission.JPUSH_MESSAGE";
} 
}
