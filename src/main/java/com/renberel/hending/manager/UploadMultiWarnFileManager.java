/*
 * Uploads a list of FileSubmitBean entries to OSS one at a time and writes each resulting URL back
 * into its own entry. For the entry at index, its name is posted to get a storage path, STS
 * credentials are fetched, and OSSUploadUtil uploads the local file. Each successful step is
 * re-posted on mHandler before the next step starts. Callers call initMultiWarnData, then set the
 * listener, then call start; the first failure ends the run.
 */
package com.renberel.hending.manager;

import android.content.Context;
import android.os.Handler;

import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.base.BaseBusiness;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.FileSubmitBean;
import com.renberel.hending.bean.OssStsBean;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.utils.OSSUploadUtil;

import java.util.List;

public class UploadMultiWarnFileManager {

    private final String TAG = UploadMultiWarnFileManager.class.getSimpleName();

    /**
     * There is one shared instance, so a new initMultiWarnData call during a run changes the list
     * and index that its pending callbacks read.
     */
    private static UploadMultiWarnFileManager instance;

    /**
     * This is the caller's own list; the entries are updated in place and the same list is handed
     * back on success.
     */
    private List<FileSubmitBean> fileSubmitBeans;

    private Context mContext;

    private OnUploadMultiWarnFileListener onUploadMultiWarnFileListener;

    /**
     * Holds the position of the entry being uploaded, advanced only after its URL has been stored.
     */
    private int index = 0;

    /**
     * Bound to the looper of the thread that first calls getInstance, where upload results are
     * handled.
     */
    private Handler mHandler = new Handler();

    public static synchronized UploadMultiWarnFileManager getInstance() {
        if (instance == null) {
            instance = new UploadMultiWarnFileManager();
        }
        return instance;
    }

    private UploadMultiWarnFileManager() {
    }

    //数据初始化
    public UploadMultiWarnFileManager initMultiWarnData(Context mContext, List<FileSubmitBean> fileSubmitBeans) {
        // takeListener clears the context, so this method must be called again before each new
        // start.
        this.mContext = mContext;
        this.fileSubmitBeans = fileSubmitBeans;
        index = 0;
        return instance;
    }

    public UploadMultiWarnFileManager setOnUploadMultiWarnFileListener(OnUploadMultiWarnFileListener onUploadMultiWarnFileListener) {
        this.onUploadMultiWarnFileListener = onUploadMultiWarnFileListener;
        return instance;
    }

    public OnUploadMultiWarnFileListener getOnUploadMultiWarnFileListener() {
        return onUploadMultiWarnFileListener;
    }

    /**
     * Returns the listener and clears it and the context, so each run reports at most once.
     */
    private OnUploadMultiWarnFileListener takeListener() {
        OnUploadMultiWarnFileListener listener = onUploadMultiWarnFileListener;
        onUploadMultiWarnFileListener = null;
        mContext = null;
        return listener;
    }

    /**
     * 直接开始上传
     */
    public void start() {
        // Invalid input is only logged; the listener is not called.
        if (fileSubmitBeans == null || fileSubmitBeans.size() == 0 || mContext == null) {
            BaseApplication.Trace("上传文件的参数传入不能为空");
            return;
        }
        UploadMultiFile(index);
    }

    /***************************
     * 获取文件上传路径
     **********************************/

    private void UploadMultiFile(int index) {
        // The parameter only picks the file name; PostUploadHttp reads the index field.
        BaseBusiness.PostFileNameHttp(mContext, fileSubmitBeans.get(index).getFileName(), new HDConsumer<String>(mContext, false) {
            @Override
            public void onSuccess(BaseResponseBean<String> response, String oss_filepath) {
                mHandler.post(() -> PostGetStsHttp(oss_filepath));
            }

            @Override
            public void onFailed(BaseResponseFailedBean failed, int code, String message) {
                super.onFailed(failed, code, message);
                BaseApplication.Trace("获取文件上传路径失败");
                // A path failure stops the run. Entries already uploaded keep the URLs written
                // into them.
                OnUploadMultiWarnFileListener listener = takeListener();
                if (listener != null) {
                    listener.onFail("获取文件上传路径失败", code, message);
                }
            }
        });
    }

    /***************************
     * 获取文件上传令牌
     **********************************/

    private void PostGetStsHttp(String oss_filepath) {
        BaseBusiness.PostOssStsHttp(mContext, new HDConsumer<OssStsBean>(mContext, false) {
            @Override
            public void onSuccess(BaseResponseBean<OssStsBean> response, OssStsBean bean) {
                // The next step takes the local file path from the entry at the current index.
                mHandler.post(() -> PostUploadHttp(bean, oss_filepath));
            }

            @Override
            public void onFailed(BaseResponseFailedBean failed, int code, String message) {
                super.onFailed(failed, code, message);
                BaseApplication.Trace("获取文件上传权限失败");
                OnUploadMultiWarnFileListener listener = takeListener();
                if (listener != null) {
                    listener.onFail("获取文件上传权限失败", code, message);
                }
            }
        });
    }


    private void PostUploadHttp(OssStsBean bean, String oss_filepath) {
        OSSUploadUtil.getInstance().upImage(mContext, bean, oss_filepath, fileSubmitBeans.get(index).getFilePath(), new OSSUploadUtil.OssUpCallback() {
            @Override
            public void successImg(String imgURl) {
                if (imgURl != null) {
                    mHandler.post(() -> {
                        BaseApplication.Trace("文件上传成功");
                        // The URL is stored on the entry itself, so no separate result list is
                        // needed.
                        fileSubmitBeans.get(UploadMultiWarnFileManager.this.index).setOssFileUrl(imgURl);
                        // For example, with two entries, index 0 leads on to index 1; at index 1
                        // the test 1 < 1 is false, so onSuccess receives the list.
                        if (UploadMultiWarnFileManager.this.index < fileSubmitBeans.size() - 1) {
                            UploadMultiWarnFileManager.this.index++;
                            UploadMultiFile(UploadMultiWarnFileManager.this.index);
                        } else {
                            OnUploadMultiWarnFileListener listener = takeListener();
                            if (listener != null) {
                                listener.onSuccess(fileSubmitBeans);
                            }
                        }
                    });

                } else {
                    // A null URL ends the run with code 1000.
                    mHandler.post(() -> {
                        BaseApplication.Trace("文件上传失败");
                        OnUploadMultiWarnFileListener listener = takeListener();
                        if (listener != null) {
                            listener.onFail("文件上传失败", 1000, "oss上传失败");
                        }
                    });
                }
            }

            @Override
            public void successVideo(String videoUrl) {

            }

            @Override
            public void inProgress(long currentSize, long totalSize) {

            }
        });
    }

    /**
     * onSuccess receives the same list passed to initMultiWarnData, with each entry's OSS URL
     * filled in.
     */
    public interface OnUploadMultiWarnFileListener {
        void onFail(String msg, int status, String error);

        void onSuccess(List<FileSubmitBean> fileSubmitBeans);
    }
}
