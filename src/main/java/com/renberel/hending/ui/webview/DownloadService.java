/*
 * mRunning counts downloads in flight. download raises it before handing a url to DownloadUtil,
 * and finished lowers it on success or failure, stopping the service at zero. onStartCommand
 * passes every url of a start intent to download. It then stops at once if nothing is left
 * running, as when every file is already cached or every url is empty. Results leave only through
 * the three broadcast helpers.
 */
package com.renberel.hending.ui.webview;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renberel.hending.utils.DownloadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads the web resources (audio) the JS bridge asks for. Started with
 * download_flag = "download_flag_start" and download_url_list (ArrayList of urls). Each url is
 * fetched through DownloadUtil into the file Downloader picks for it. The result goes out as
 * broadcasts: "download_progress" (download_bean, download_progress), "download_success"
 * (download_bean) and "download_fail" (download_bean, download_error). The service stops once no
 * download is left.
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

    private final AtomicInteger mRunning = new AtomicInteger();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ArrayList<String> urls = null;
        // A null intent, or one without the start flag, starts nothing, and the service then stops
        // below.
        if (intent != null && TextUtils.equals(DOWNLOAD_FLAG_START, intent.getStringExtra(DOWNLOAD_FLAG))) {
            urls = intent.getStringArrayListExtra(DOWNLOAD_URL_LIST);
        }
        if (urls != null) {
            for (String url : urls) {
                download(url);
            }
        }
        if (mRunning.get() == 0) {
            // stopSelf(startId) stops only if no newer start command has arrived, so a later batch
            // is not cut off.
            stopSelf(startId);
        }
        // Not sticky: if the process is killed, the service is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    /**
     * 下载一个文件；已经下载过的直接通知完成
     */
    private void download(String url) {
        final DownloadBean bean = Downloader.selectBeanForUrl(this, url);
        if (bean == null) {
            // Fails with a null bean, so receivers get no url for an empty one.
            sendFail(null, "下载地址为空");
            return;
        }
        // An empty reason means the file exists with nonzero length, so it is reported as done
        // without downloading.
        if (TextUtils.isEmpty(Downloader.checkDownloadFile(bean))) {
            sendSuccess(bean);
            return;
        }
        File file = new File(bean.path);
        // Counted before the download starts so that a quick callback's finished cannot drop the
        // count below the real number.
        mRunning.incrementAndGet();
        DownloadUtil.get().download(url, file.getParent(), file.getName(), new DownloadUtil.OnDownloadListener() {
            // Starts at -1 so the first progress report is always sent; repeats are dropped, e.g.
            // 5, 5, 6 sends 5 and 6.
            private int lastProgress = -1;

            @Override
            public void onDownloadSuccess(File file) {
                sendSuccess(bean);
                finished();
            }

            @Override
            public void onDownloading(int progress) {
                if (progress != lastProgress) {
                    lastProgress = progress;
                    sendProgress(bean, progress);
                }
            }

            @Override
            public void onDownloadFailed(Exception e) {
                sendFail(bean, e.getMessage());
                finished();
            }
        });
    }

    private void finished() {
        // Atomic so the count stays exact if DownloadUtil reports from its own threads; plain
        // stopSelf stops the service outright once the last download ends.
        if (mRunning.decrementAndGet() == 0) {
            stopSelf();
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
