/*
 * Process-wide singleton that counts overlapping loading requests for one context, creating a
 * loading dialog on the first request and dismissing it when the count returns to zero.
 */
package com.renberel.hending.net;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.renberel.hending.utils.LogUtil;

/**
 * 用单列模式缓存HttpLoadingDialog
 */
public class HttpLoadingDialog {
    private static HttpLoadingDialog loadingDialog;
    private QMUITipDialog mLoadingDialog;
    private int loadingQueue;
    private Context mBackupContext;

    private HttpLoadingDialog() {
    }

    public synchronized static HttpLoadingDialog getInstance() {
        if (HttpLoadingDialog.loadingDialog == null) {
            HttpLoadingDialog.loadingDialog = new HttpLoadingDialog();
        }
        return HttpLoadingDialog.loadingDialog;
    }

    public void addLoading(Context context) {
        // Contexts are matched by hashCode; a different context resets the count to 1, so a new
        // dialog is built for it.
        if (mBackupContext != null && mBackupContext.hashCode() == context.hashCode()) {
            this.loadingQueue++;
        } else {
            this.loadingQueue = 1;
            mBackupContext = context;
        }

        if (loadingQueue == 1) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(context);
            builder.setTipWord("正在加载");
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            mLoadingDialog = builder.create();
        }

        // Reshows the dialog if it was closed while requests were still counted.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.show();
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    public void removeLoading() {

        if (mLoadingDialog == null) {
            return;
        }

        loadingQueue--;
        // Clamping keeps extra removes from pushing the count below zero; two adds and three
        // removes end at 0 rather than -1.
        if (loadingQueue < 0) {
            loadingQueue = 0;
        }

        if (loadingQueue == 0) {
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    public void removeAllLoading() {
        // Dismisses regardless of how many requests are still counted.
        loadingQueue = 0;
        try {
            mLoadingDialog.dismiss();
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

}
