/*
 * Uploads a list of files to OSS one at a time and reports the collected results once. For the
 * file at index, its name is posted to get a storage path, a second request fetches STS
 * credentials, and OSSUploadUtil then uploads the local file to that path. Each successful step is
 * re-posted on mHandler before the next step starts. A successful upload either moves index to the
 * next file or ends the run. Callers call initMultiData, then setOnUploadMultiFileListener, then
 * start; the first failure ends the run and releases the listener and context.
 */
package com.renberel.hending.manager;

import android.content.Context;
import android.os.Handler;

import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.base.BaseBusiness;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.MultiFileInfo;
import com.renberel.hending.bean.OssFileInfoBean;
import com.renberel.hending.bean.OssStsBean;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.utils.OSSUploadUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadMultiFileManager {

    private final String TAG = UploadMultiFileManager.class.getSimpleName();

    /**
     * There is one shared instance, so one batch is tracked at a time; calling initMultiData
     * during a run changes the list and index that its pending callbacks read.
     */
    private static UploadMultiFileManager instance;

    private List<MultiFileInfo> multiFileInfos;
    /**
     * Results are kept in upload order, one entry per uploaded file, and initMultiData clears them
     * so a previous run's entries are not carried over.
     */
    private List<OssFileInfoBean> ossFileInfoBeans = new ArrayList<>();

    private Context mContext;

    private OnUploadMultiFileListener onUploadMultiFileListener;

    /**
     * Holds the position of the file currently being uploaded; PostUploadHttp and the success
     * callback read it, and it advances only after a successful upload.
     */
    private int index = 0;

    /**
     * The no-argument constructor binds this to the looper of the thread that first calls
     * getInstance, so step transitions and upload results are handled on that thread.
     */
    private Handler mHandler = new Handler();

    public static synchronized UploadMultiFileManager getInstance() {
        if (instance == null) {
            instance = new UploadMultiFileManager();
        }
        return instance;
    }

    private UploadMultiFileManager() {
    }

    //数据初始化
    public UploadMultiFileManager initMultiData(Context mContext, List<MultiFileInfo> multiFileInfos) {
        // The context is held until the run ends; takeListener sets it to null, so start does
        // nothing after a finished run until this method is called again.
        this.mContext = mContext;
        this.multiFileInfos = multiFileInfos;
        // Restarts from the first file; the result list object is reused rather than replaced.
        index = 0;
        if (ossFileInfoBeans != null) {
            ossFileInfoBeans.clear();
        } else {
            ossFileInfoBeans = new ArrayList<>();
        }
        return instance;
    }

    public UploadMultiFileManager setOnUploadMultiFileListener(OnUploadMultiFileListener onUploadMultiFileListener) {
        this.onUploadMultiFileListener = onUploadMultiFileListener;
        return instance;
    }

    public OnUploadMultiFileListener getOnUploadMultiFileListener() {
        return onUploadMultiFileListener;
    }

    /**
     * Hands out the listener and clears it together with the context, so each run reports at most
     * once and keeps no reference to the caller afterwards.
     */
    private OnUploadMultiFileListener takeListener() {
        OnUploadMultiFileListener listener = onUploadMultiFileListener;
        onUploadMultiFileListener = null;
        mContext = null;
        return listener;
    }

    /**
     * 直接开始上传
     */
    public void start() {
        // A null or empty list, or a missing context, is only logged; no listener method is
        // called.
        if (multiFileInfos == null || multiFileInfos.size() == 0 || mContext == null) {
            BaseApplication.Trace("上传文件的参数传入不能为空");
            return;
        }
        // Starts at the current index, which initMultiData resets to 0.
        UploadMultiFile(index);
    }

    /***************************
     * 获取文件上传路径
     **********************************/

    private void UploadMultiFile(int index) {
        // The index parameter only picks the file name here; later steps read the field, which
        // holds the same value when called from start or the success callback.
        BaseBusiness.PostFileNameHttp(mContext, multiFileInfos.get(index).getFileName(), new HDConsumer<String>(mContext, false) {
            @Override
            public void onSuccess(BaseResponseBean<String> response, String oss_filepath) {
                // The storage path the server returns for this file name is carried through to the
                // upload step.
                mHandler.post(() -> PostGetStsHttp(oss_filepath));
            }

            @Override
            public void onFailed(BaseResponseFailedBean failed, int code, String message) {
                super.onFailed(failed, code, message);
                BaseApplication.Trace("获取文件上传路径失败");
                // The run stops here: the remaining files are not attempted and the results
                // collected so far are not reported.
                OnUploadMultiFileListener listener = takeListener();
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
                // The credentials and the path travel together; the upload step takes the local
                // file path from the entry at the current index.
                mHandler.post(() -> PostUploadHttp(bean, oss_filepath));
            }

            @Override
            public void onFailed(BaseResponseFailedBean failed, int code, String message) {
                super.onFailed(failed, code, message);
                BaseApplication.Trace("获取文件上传权限失败");
                OnUploadMultiFileListener listener = takeListener();
                if (listener != null) {
                    listener.onFail("获取文件上传权限失败", code, message);
                }
            }
        });
    }


    private void PostUploadHttp(OssStsBean bean, String oss_filepath) {
        OSSUploadUtil.getInstance().upImage(mContext, bean, oss_filepath, multiFileInfos.get(index).getFilePath(), new OSSUploadUtil.OssUpCallback() {
            @Override
            public void successImg(String imgURl) {
                if (imgURl != null) {
                    mHandler.post(() -> {
                        BaseApplication.Trace("文件上传成功");
                        OssFileInfoBean ossFileInfoBean = new OssFileInfoBean();
                        ossFileInfoBean.setFileName(multiFileInfos.get(UploadMultiFileManager.this.index).getFileName());
                        ossFileInfoBean.setFileType(multiFileInfos.get(UploadMultiFileManager.this.index).getFileType());
                        ossFileInfoBean.setFileUrl(imgURl);
                        ossFileInfoBeans.add(ossFileInfoBean);
                        // For example, with three files, index becomes 1 and then 2 after the
                        // first two uploads; at index 2 the test 2 < 2 is false, so the run ends
                        // and reports.
                        if (UploadMultiFileManager.this.index < multiFileInfos.size() - 1) {
                            UploadMultiFileManager.this.index++;
                            UploadMultiFile(UploadMultiFileManager.this.index);
                        } else {
                            OnUploadMultiFileListener listener = takeListener();
                            if (listener != null) {
                                // The list is reported only when it holds one entry per input
                                // file; otherwise code 1001 is reported instead.
                                if (ossFileInfoBeans.size() == multiFileInfos.size()) {
                                    listener.onSuccess(ossFileInfoBeans);
                                } else {
                                    listener.onFail("文件上传失败", 1001, "oss上传失败");
                                }
                            }
                        }
                    });

                } else {
                    // A null URL from the uploader ends the run with code 1000.
                    mHandler.post(() -> {
                        BaseApplication.Trace("文件上传失败");
                        OnUploadMultiFileListener listener = takeListener();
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
     * Each run that passes the checks in start calls at most one of these methods. onFail receives
     * a step description, the server code or a fixed code, and an error message.
     */
    public interface OnUploadMultiFileListener {
        void onFail(String msg, int status, String error);

        void onSuccess(List<OssFileInfoBean> ossFileInfoBeans);
    }
}
