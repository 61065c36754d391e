/*
 * Downloads a URL asynchronously into a new file through one shared OkHttp client and reports
 * progress, success or failure to an optional listener. download enqueues the request and returns
 * the Call at once. The callback streams the body to disk in 2 KB chunks and calls onDownloading
 * after each chunk. The returned Call can be handed to cancelCall, which ends the transfer with a
 * failure report.
 */
package com.renberel.hending.ui.webview;

import android.support.annotation.NonNull;

import com.renberel.hending.net.OKHttpManager;
import com.renberel.hending.utils.LogUtil;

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

public class SimpleDownloadUtil {
    private static SimpleDownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Synchronized so that concurrent first calls still create a single instance, which is never
     * reset.
     */
    public static synchronized SimpleDownloadUtil getInstance(){
        if (downloadUtil == null){
            downloadUtil = new SimpleDownloadUtil();
        }
        return downloadUtil;
    }

    private SimpleDownloadUtil() {
        okHttpClient = OKHttpManager.getInstance().getOtherClient();
    }

    /**
     * A null call is ignored.
     */
    public void cancelCall(Call call){
        if(call != null){
            call.cancel();
        }
    }

    /**
     * @功能描述 : 下载文件
     * @参数 : url 下载路径, saveDir 下载后保存文件的路径
     */
    public Call download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on its own worker thread, so listener code that touches
        // views must post to the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // 下载失败
                if(listener != null){
                    listener.onDownloadFailed();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    if (response.isSuccessful()){
                        ResponseBody body = response.body();
                        // A successful response without a body counts as a failure.
                        if(body == null){
                            if(listener != null){
                                listener.onDownloadFailed();
                            }
                            return;
                        }
                        is = body.byteStream();
                        // This is -1 when the server sends no length, and progress then comes out
                        // negative.
                        long total = body.contentLength();
                        // The file is named by the current time in milliseconds, so repeated
                        // downloads into one directory give separate files.
                        File file = new File(saveDir, Long.toString(System.currentTimeMillis()));
                        if(!file.exists()){
                            file.createNewFile();
                        }
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // For example, with total 10000 after the first 2048-byte chunk, 2048
                            // / 10000 * 100 = 20.48, truncated to 20.
                            int progress = (int) (sum * 1.0f / total * 100);
                            //下载进度
                            if(listener != null){
                                listener.onDownloading(progress);
                            }
                        }
                        fos.flush();
                        // 下载完成
                        if(listener != null){
                            listener.onDownloadSuccess(file);
                        }
                    }else{
                        // A non-success response is closed here, while the success path releases
                        // the body by closing its stream in finally.
                        response.close();
                        // 下载失败
                        if(listener != null){
                            listener.onDownloadFailed();
                        }
                    }
                } catch (Exception e) {
                    if(listener != null){
                        listener.onDownloadFailed();
                    }
                } finally {
                    // Each stream is closed in its own try, so a failure closing one still closes
                    // the other.
                    try {
                        if (is != null){
                            is.close();
                        }
                    } catch (IOException e) {
                        LogUtil.e(e);
                    }
                    try {
                        if (fos != null){
                            fos.close();
                        }
                    } catch (IOException e) {
                        LogUtil.e(e);
                    }
                }
            }
        });
        return call;
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
