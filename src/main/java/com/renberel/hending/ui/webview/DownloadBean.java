package com.renberel.hending.ui.webview;

import com.renberel.hending.bean.BaseBean;

/**
 * One web resource and the local file it is downloaded to. Travels in the DownloadService
 * broadcasts under the extra "download_bean".
 */
public class DownloadBean extends BaseBean {
    private static final long serialVersionUID = 3418862094265081937L;

    // 网络地址
    public String url;
    // 本地路径
    public String path;
}
