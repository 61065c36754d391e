package com.renberel.hending.ui.webview;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renberel.hending.net.OKHttpManager;
import com.renberel.hending.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the web resources (audio) the JS bridge asks for. Started with
 * download_flag = "download_flag_start" and download_url_list (ArrayList of urls). Each url is
 * fetched on one background thread, in order, into the file Downloader picks for it. The result
 * goes out as broadcasts: "download_progress" (download_bean, download_progress),
 * "download_success" (download_bean) and "download_fail" (download_bean, download_error).
 */
public class DownloadService extends Service {
    private static final String DOWNLOAD_FLAG = "download_flag";
    private static final String DOWNLOAD_FLAG_START = "download_flag_start";
    private static final String DOWNLOAD_URL_LIST = "download_url_list";

    private static final String ACTION_PROGRESS = "download_progress";
    private static final String ACTION_SUCCESS = "download_success";
    private static final String ACTION_FAIL = "download_fail";

    private static final String EXTRA_BEAN = "download_bean";
    private static final String EXTRA_PROGRESS = "download_progress";
    private static final String EXTRA_ERROR = "download_error";

    private ExecutorService mExecutor;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ArrayList<String> urlList = null;
        if (intent != null && TextUtils.equals(DOWNLOAD_FLAG_START, intent.getStringExtra(DOWNLOAD_FLAG))) {
            urlList = intent.getStringArrayListExtra(DOWNLOAD_URL_LIST);
        }
        final ArrayList<String> urls = urlList;
        mExecutor.execute(() -> {
            if (urls != null) {
                for (String url : urls) {
                    download(url);
                }
            }
            // 只有最后一次启动的任务完成后才会真正停止
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    /**
     * 下载一个文件（后台线程）
     */
    private void download(String url) {
        DownloadBean bean = Downloader.selectBeanForUrl(this, url);
        if (bean == null) {
            sendFail(null, "下载地址为空");
            return;
        }
        // 已经下载过的直接通知完成
        if (TextUtils.isEmpty(Downloader.checkDownloadFile(bean))) {
            sendSuccess(bean);
            return;
        }
        File file = new File(bean.path);
        File tempFile = new File(bean.path + ".tmp");
        Response response = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            Request request = new Request.Builder().url(url).build();
            response = OKHttpManager.getInstance().getOtherClient().newCall(request).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                sendFail(bean, "服务器返回" + response.code());
                return;
            }
            long total = body.contentLength();
            is = body.byteStream();
            fos = new FileOutputStream(tempFile);
            byte[] buf = new byte[4096];
            long sum = 0;
            int lastProgress = -1;
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                if (total > 0) {
                    int progress = (int) (sum * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        sendProgress(bean, progress);
                    }
                }
            }
            fos.flush();
            fos.close();
            fos = null;
            if (file.exists()) {
                file.delete();
            }
            if (!tempFile.renameTo(file)) {
                sendFail(bean, "保存文件失败");
                return;
            }
            sendSuccess(bean);
        } catch (Exception e) {
            LogUtil.e(e);
            sendFail(bean, e.getMessage());
        } finally {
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
            if (response != null) {
                response.close();
            }
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    private void sendProgress(DownloadBean bean, int progress) {
        Intent intent = new Intent(ACTION_PROGRESS);
        intent.putExtra(EXTRA_BEAN, bean);
        intent.putExtra(EXTRA_PROGRESS, progress);
        sendBroadcast(intent);
    }

    private void sendSuccess(DownloadBean bean) {
        Intent intent = new Intent(ACTION_SUCCESS);
        intent.putExtra(EXTRA_BEAN, bean);
        sendBroadcast(intent);
    }

    private void sendFail(DownloadBean bean, String error) {
        Intent intent = new Intent(ACTION_FAIL);
        intent.putExtra(EXTRA_BEAN, bean);
        intent.putExtra(EXTRA_ERROR, error);
        sendBroadcast(intent);
    }
}
