package com.renberel.hending.db;

/**
 * 内容标志
 */

public class ContentKey {
    /**
     * 启动屏背景图
     */
    public static final String SPLASH_SCREEN_BG_IMAGE = "SplashScreenBgImage";
    /**
     * 主界面背景图
     */
    public static final String MAIN_BG_IMAGE = "MainBgImage";
}
