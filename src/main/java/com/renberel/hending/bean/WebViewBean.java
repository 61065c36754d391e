/*
 * Carries the settings and data for a web page view as public fields that are read and written
 * directly, with no methods. Unset flags are false, except canGoBack, isNeedZKBack, isNeedFinish
 * and isShare, which start true.
 */
package com.renberel.hending.bean;

public class WebViewBean extends BaseBean {
    /**
     * Java serialization compares this value when reading a stored instance back, so changing it
     * makes previously serialized copies fail to load.
     */
    private static final long serialVersionUID = -1452687008833927907L;

    //网址
    public String url;
    //标题
    public String title;
    //内容
    public String content;

    //密文需要解密
    public String contentCode;
    // 是否需要解密
    public boolean isNeedDecryption;
    //是否显示关闭按钮，默认不显示
    public boolean isShowClose;
    //是否可以回退
    public boolean canGoBack = true;
    //是否可以缓存
    public boolean isNeedCache;
    //是否需要支持webview加载中的缩放按钮图
    public boolean isSupportZoom;
    //是否需要执行旧的退出逻辑（跳转back键）
    public boolean isNeedZKBack = true;
    //自身页面没有返回必须finishBack
    public boolean isNeedFinish = true;
    //底部导航
    public boolean isBottom = false;
    //打开类型
    public int openType;

    //是否收藏此信息
    public boolean infoFavorite = false;
    //是否点赞此信息
    public boolean infoLike = false;
    //被收藏次数
    public String infoFavoriteCount;
    //被点赞次数
    public String infoLikeCount;
    //支持第三方打开页面
    public boolean thirdPartyPage;
    //默认是显示分享
    public boolean isShare = true;
    //分享背景地址
    public String shareBgUrl = "https://files.oss.example/app/logo.png";
    //分享标题内容
    public String shareTitle;
    //分享副标题内容
    public String shareContent;

    //信息供/求id
    public String infoId;
    //是否完成了任务
    public boolean finishFlag;
}
