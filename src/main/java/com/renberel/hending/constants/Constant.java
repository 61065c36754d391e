package com.renberel.hending.constants;

import android.os.Build;

/****************************************************************************************************
 * 描述: 全局常量
 *
 * mHost、mIsDebug、mSystemEnvironment 是当前使用的服务器设置：启动时由 BaseApplication 从全局存储的
 * "selected"（ConfigAdapter 写入的 ConfigBean）恢复；没有存储时为 ConfigActivity.getFinalData()
 * 中的正式服一项（600, https://api.service.example/, 非调试）。
 ****************************************************************************************************/
public class Constant {

    /**
     * 服务器地址，以 "/" 结尾（Retrofit 的 baseUrl 与 OKHttpManager.post 的拼接都需要）
     */
    public static String mHost = "https://api.service.example/";
    /**
     * 当前服务器是否为调试模式
     */
    public static boolean mIsDebug = false;
    /**
     * 服务器环境编号：内置项为 100~600，用户自己添加的为 0
     */
    public static int mSystemEnvironment = 600;

    /**
     * 系统版本（API level）
     */
    public static final int SYSTEM_LEAVEL = Build.VERSION.SDK_INT;

    public static boolean isDebug() {
        return mIsDebug;
    }

    /*登录与密码页面的类型，作为 int 类型的 "TYPE" 传递*/
    /**
     * 验证码登录
     */
    public static final int CODELOGIN = 1;
    /**
     * 密码登录
     */
    public static final int PWDLOGIN = 2;
    /**
     * 忘记密码
     */
    public static final int FINDPWD = 3;
    /**
     * 设置密码（首次登录）
     */
    public static final int SETPWD = 4;
    /**
     * 修改密码
     */
    public static final int MODIFYPWD = 5;

    /*首页菜单按钮的页面风格（按钮的 displayStyle）*/
    /**
     * 证据库
     */
    public static final String HAZR_STYLE = "menuGroupList";
    /**
     * 公示信息
     */
    public static final String GSXX_STYLE = "menuHeadList";
    /**
     * 警钟长鸣、利好政策
     */
    public static final String JZCM_STYLE = "menuInfo";
    /**
     * 知识百科
     */
    public static final String ZSBK_STYLE = "menuGroupTagList";
    /**
     * 档案室
     */
    public static final String DAS_STYLE = "dossierGroupTagList";

    /**
     * 首页菜单按钮的业务类型（按钮的 tradeType）：文档，游客也可以打开
     */
    public static final String TRADE_TYPE_DOCUMENT = "document";

    /*工作清单的类型，作为 int 类型的 "TYPE" 传递*/
    /**
     * 工作计划
     */
    public static final int WORK_PLAN_LIST = 1;
    /**
     * 工作类型
     */
    public static final int WORK_TYPE_LIST = 2;
    /**
     * 巡检管理
     */
    public static final int WORK_MANAGE_LIST = 3;
}
