package com.renberel.hending.ui.webview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.Md5Util;

import java.io.File;

/**
 * Maps a web resource url to its file in the web cache dir. The file name is the MD5 of the url
 * plus the extension of the url's path, so the same url always lands on the same file and a
 * finished download is found again by selectBeanForUrl.
 */
public class Downloader {

    /**
     * 根据url得到下载信息（url和本地路径）
     */
    public static DownloadBean selectBeanForUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        DownloadBean bean = new DownloadBean();
        bean.url = url;
        bean.path = FileUtil.getWebCacheDir() + getFileName(url);
        return bean;
    }

    /**
     * 检查文件是否已下载：返回空字符串表示本地文件存在，否则为原因
     */
    public static String checkDownloadFile(DownloadBean bean) {
        if (bean == null) {
            return "下载数据为空";
        }
        if (TextUtils.isEmpty(bean.path)) {
            return "文件路径为空";
        }
        File file = new File(bean.path);
        if (!file.isFile() || file.length() == 0) {
            return "文件未下载";
        }
        return "";
    }

    private static String getFileName(String url) {
        String ext = "";
        String lastSegment = Uri.parse(url).getLastPathSegment();
        if (lastSegment != null && lastSegment.lastIndexOf('.') > 0) {
            ext = lastSegment.substring(lastSegment.lastIndexOf('.'));
        }
        return Md5Util.getMD5(url) + ext;
    }
}
