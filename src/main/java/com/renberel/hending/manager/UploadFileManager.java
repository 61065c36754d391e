/*
 * Uploads one local file to Aliyun OSS through a three-step chain that stores its state on a
 * shared singleton. initData sets the file path, name and context, and start() checks them, then
 * asks the backend for the OSS target path, then for STS credentials, and finally calls
 * OSSUploadUtil with both. Each step's result is posted to mHandler before the next step or the
 * final listener call runs. takeListener hands the listener out once and clears it with the
 * context, so each upload reports exactly one result and initData must be called again before the
 * next start().
 */
package com.renberel.hending.manager;

import android.content.Context;
import android.os.Handler;

import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.base.BaseBusiness;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.OssStsBean;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.utils.OSSUploadUtil;

/**
 * 文件上传管理类
 */
public class UploadFileManager {

    private Context mContext;
    private static UploadFileManager instance;
    private final String TAG = UploadFileManager.class.getSimpleName();
    private OnUploadFileListener onUploadFileListener;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that first called
     * getInstance.
     */
    private Handler mHandler = new Handler();
    /**
     * Filled by step one and read in step three; the fields hold the state of a single upload at a
     * time.
     */
    private String oss_filePath;//阿里云oss的文件存放路径
    private String fileName;//文件名(视频、照片、音频)
    private String filePath;//文件的本地路径（视频、照片、音频）

    private UploadFileManager() {
    }

    public static synchronized UploadFileManager getInstance() {
        if (instance == null) {
            instance = new UploadFileManager();
        }
        return instance;
    }

    /**
     * 初始化参数
     * @param context
     * @param filePath 本地文件的路径
     * @param fileName 文件的名称
     * @return
     */
    public UploadFileManager initData(Context context, String filePath, String fileName) {
        // Returns the singleton itself, so calls can be chained into setOnUploadFileListener and
        // start.
        mContext = context;
        this.filePath = filePath;
        this.fileName = fileName;
        return instance;
    }

    /**
     * 添加文件上传结果回调
     * @param onUploadFileListener 监听
     */
    public UploadFileManager setOnUploadFileListener(OnUploadFileListener onUploadFileListener) {
        this.onUploadFileListener = onUploadFileListener;
        return instance;
    }

    public OnUploadFileListener getOnUploadFileListener() {
        return onUploadFileListener;
    }

    /**
     * Clearing mContext makes a later start() fail its null check until initData supplies a new
     * context.
     */
    private OnUploadFileListener takeListener() {
        OnUploadFileListener listener = onUploadFileListener;
        onUploadFileListener = null;
        mContext = null;
        return listener;
    }

    /**
     * 上传音频(需要上传本地文件路径filePath)
     * 上传视频(需要上传本地文件路径filePath)
     * 上传图片(需要上传本地文件路径filePath)
     */
    public void start() {
        // All three values must be set; missing ones are only traced, and the listener gets no
        // callback.
        if (filePath == null || fileName == null || mContext == null) {
            BaseApplication.Trace("上传文件的参数传入不能为空");
            return;
        }
        UploadFile();
    }

    /**
     * 上传文件第一步：获取文件的上传路径
     */
    private void UploadFile() {
        // Step one: the backend returns the OSS path under which fileName will be stored.
        BaseBusiness.PostFileNameHttp(mContext, fileName, new HDConsumer<String>(mContext, false) {
            @Override
            public void onSuccess(BaseResponseBean<String> bean, String path) {
                // Kept for step three, which builds the OSS object location from it.
                oss_filePath = path;
                //回到主线程操作UI
                mHandler.post(() -> PostGetStsHttp());
            }

            @Override
            public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                super.onFailed(bean, code, msg);
                BaseApplication.Trace("获取文件上传路径失败");
                // A failure at any step ends the chain and goes to onFail once, with a
                // step-specific error text plus the server code and message.
                OnUploadFileListener listener = takeListener();
                if (listener != null) {
                    listener.onFail("获取文件上传路径失败", code, msg);
                }
            }
        });

    }

    /**
     * 上传文件第二步：获取用户权限
     */
    private void PostGetStsHttp() {
        // Step two: the credentials in OssStsBean authorize the direct OSS upload.
        BaseBusiness.PostOssStsHttp(mContext, new HDConsumer<OssStsBean>(mContext, false) {
            @Override
            public void onSuccess(BaseResponseBean<OssStsBean> bean, OssStsBean ossStsBean) {
                //回到主线程操作UI
                mHandler.post(() -> PostUploadHttp(ossStsBean));
            }

            @Override
            public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                super.onFailed(bean, code, msg);
                BaseApplication.Trace("获取文件上传权限失败");
                OnUploadFileListener listener = takeListener();
                if (listener != null) {
                    listener.onFail("获取文件上传权限失败", code, msg);
                }
            }
        });
    }

    /**
     * 上传文件第三步：上传文件到oss
     *
     * @param bean
     */
    private void PostUploadHttp(OssStsBean bean) {
        // Step three: the result arrives through successImg; a null URL is treated as a failure
        // with code 1000.
        OSSUploadUtil.getInstance().upImage(mContext, bean, oss_filePath, filePath, new OSSUploadUtil.OssUpCallback() {
            @Override
            public void successVideo(String url) {
                //此处无需处理
            }

            @Override
            public void successImg(String url) {
                //回到主线程操作UI
                if (url != null) {
                    // The result is delivered through the handler, consuming the listener so no
                    // further progress or result reaches it.
                    mHandler.post(() -> {
                        BaseApplication.Trace("文件上传成功");
                        OnUploadFileListener listener = takeListener();
                        if (listener != null) {
                            listener.onSuccess(url);
                        }
                    });
                } else {
                    mHandler.post(() -> {
                        BaseApplication.Trace("文件上传失败");
                        OnUploadFileListener listener = takeListener();
                        if (listener != null) {
                            listener.onFail("文件上传失败", 1000, "oss上传失败");
                        }
                    });

                }

            }

            @Override
            public void inProgress(long progress, long zong) {
                // Progress is passed through as reported; once takeListener has run, the field is
                // null and nothing is forwarded.
                if (onUploadFileListener != null) {
                    onUploadFileListener.onprogess(progress, zong);
                }
            }
        });

    }

    /**
     * 文件上传结果回调接口
     */
    public interface OnUploadFileListener {
        /**
         * 文件上传失败
         * @param error
         * @param code
         * @param msg
         */
        void onFail(String error, int code, String msg);

        /**
         * 文件上传进度
         * @param progress
         * @param zong
         */
        void onprogess(long progress, long zong);

        /**
         * 文件执行上传结果(成功)
         * @param url
         */
        void onSuccess(String url);
    }
}
