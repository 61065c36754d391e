/*
 * Downloads a URL into saveDir/fileName through one shared OkHttp client taken from OKHttpManager,
 * and reports through OnDownloadListener. download() builds the request on the caller's thread and
 * enqueues it. The response is streamed to disk in 2048-byte chunks, with a progress call after
 * each chunk. Each call ends in either onDownloadSuccess with the file or onDownloadFailed with
 * the exception.
 */
package com.renberel.hending.utils;

import android.support.annotation.NonNull;

import com.renberel.hending.net.OKHttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/****************************************************************************************************
 * 描述: 文件下载（使用 OKHttpManager 的 other 客户端），回调在 OkHttp 的工作线程
 ****************************************************************************************************/
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        // Reuses OKHttpManager's other client, so its timeouts and interceptors apply to every
        // download.
        okHttpClient = OKHttpManager.getInstance().getOtherClient();
    }

    /**
     * @param url      下载地址
     * @param saveDir  保存目录
     * @param fileName 保存的文件名
     */
    public void download(final String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request;
        try {
            // Request.Builder.url throws on a null or malformed address; that failure is reported
            // synchronously on the caller's thread, before anything is enqueued.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            // 地址不合法
            listener.onDownloadFailed(e);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                InputStream is = null;
                FileOutputStream fos = null;
                File file = null;
                try {
                    ResponseBody body = response.body();
                    // A non-2xx status or a missing body becomes an IOException, so it takes the
                    // same cleanup path as a read or write error.
                    if (!response.isSuccessful() || body == null) {
                        if (body != null) {
                            body.close();
                        }
                        throw new IOException("下载失败：" + response.code());
                    }
                    File dir = new File(saveDir);
                    if (!dir.exists()) {
                        // The result of mkdirs is not checked; if the directory still can't be
                        // made, the FileOutputStream constructor throws and the download fails.
                        dir.mkdirs();
                    }
                    file = new File(dir, fileName);
                    is = body.byteStream();
                    fos = new FileOutputStream(file);
                    // OkHttp reports -1 when the length is unknown.
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[2048];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // 长度未知时进度为 0
                        int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                } catch (Exception e) {
                    // On any failure the streams are closed and the partially written file is
                    // removed, so a failed download leaves no truncated file behind.
                    close(is, fos);
                    if (file != null) {
                        file.delete();
                    }
                    listener.onDownloadFailed(e);
                    return;
                }
                close(is, fos);
                // Success is reported only after both streams are closed, so the file is complete
                // when the listener gets it.
                listener.onDownloadSuccess(file);
            }
        });
    }

    /**
     * Each stream is closed in its own try, so an error closing the input still lets the output
     * close.
     */
    private static void close(InputStream is, FileOutputStream fos) {
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            LogUtil.e(e);
        }
        try {
            if (fos != null) {
                fos.close();
            }
        } catch (IOException e) {
            LogUtil.e(e);
        }
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度（百分比）
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
