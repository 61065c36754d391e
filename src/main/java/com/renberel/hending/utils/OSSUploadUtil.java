/*
 * Uploads one local file to OSS with STS credentials from OssStsBean and reports through
 * OssUpCallback. upImage checks its inputs and builds a new OSSClient for each call. It then
 * starts an asynchronous put with progress forwarding and, once it finishes, derives the file URL
 * differently for IP and domain endpoints. Input or client errors call successImg(null) at once on
 * the caller's thread.
 */
package com.renberel.hending.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.HttpUtil;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.bean.OssStsBean;

import java.io.File;

/****************************************************************************************************
 * 描述: 上传文件到阿里云 OSS
 *
 * 地址（endpoint）、存储空间（bucket）和临时凭证都来自服务器返回的 OssStsBean。
 * 图片、视频、PDF 等所有文件上传结束都回调 successImg：成功时为文件地址，失败时为 null。
 * 回调在 OSS 的工作线程。
 ****************************************************************************************************/
public class OSSUploadUtil {

    private static OSSUploadUtil mInstance;

    private OSSUploadUtil() {
    }

    public static synchronized OSSUploadUtil getInstance() {
        if (mInstance == null) {
            mInstance = new OSSUploadUtil();
        }
        return mInstance;
    }

    /**
     * @param ossFilePath   文件在 OSS 上的路径（服务器给出）
     * @param localFilePath 本地文件路径
     */
    public void upImage(Context context, OssStsBean bean, String ossFilePath, String localFilePath, final OssUpCallback callback) {
        // A missing bean, empty path or absent local file ends the call here with successImg(null)
        // on the caller's thread.
        if (bean == null || TextUtils.isEmpty(ossFilePath) || TextUtils.isEmpty(localFilePath)
                || !new File(localFilePath).exists()) {
            BaseApplication.Trace("oss上传参数错误");
            callback.successImg(null);
            return;
        }
        final String bucketName = bean.getBucketName();
        // OSS 的对象名不能以 "/" 开头
        final String objectKey = ossFilePath.startsWith("/") ? ossFilePath.substring(1) : ossFilePath;
        final OSSClient oss;
        final boolean ipEndpoint;
        try {
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                    bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());
            // endpoint 为 IP 地址时，SDK 把文件放到 endpoint/对象名，Host 头取自 ipWithHeader（不设置则请求发不出去）
            Uri endpoint = Uri.parse(bean.getEndpoint());
            ipEndpoint = OSSUtils.isValidateIP(endpoint.getHost());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setIpWithHeader(endpoint.getAuthority());
            oss = new OSSClient(context.getApplicationContext(), bean.getEndpoint(), credentialProvider, conf);
        } catch (Exception e) {
            LogUtil.e(e);
            callback.successImg(null);
            return;
        }

        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, localFilePath);
        // Every progress event from the SDK is passed on unchanged.
        put.setProgressCallback((request, currentSize, totalSize) -> callback.inProgress(currentSize, totalSize));
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = null;
                try {
                    // 文件地址即上传地址：IP 时为 endpoint/对象名（presignPublicObjectURL 会丢掉端口），域名时为 bucket.域名/对象名
                    url = ipEndpoint ? bean.getEndpoint().replaceAll("/+$", "") + "/" + HttpUtil.urlEncode(objectKey, "utf-8")
                            : oss.presignPublicObjectURL(bucketName, objectKey);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
                BaseApplication.Trace("oss上传成功：" + url);
                callback.successImg(url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    LogUtil.e(clientException);
                }
                // The SDK may give a client error, a service error or both; each one present is
                // logged before null is reported.
                if (serviceException != null) {
                    LogUtil.e(serviceException);
                }
                BaseApplication.Trace("oss上传失败");
                callback.successImg(null);
            }
        });
    }

    /**
     * Each upImage call reports its end result only through successImg.
     */
    public interface OssUpCallback {
        /**
         * 上传结束：成功时为文件地址，失败时为 null
         */
        void successImg(String url);

        void successVideo(String url);

        /**
         * 上传进度
         */
        void inProgress(long currentSize, long totalSize);
    }
}
