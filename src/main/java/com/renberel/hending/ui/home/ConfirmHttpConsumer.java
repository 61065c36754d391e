/*
 * Handles a request whose response body is unused: on success it shows a confirmation toast on the
 * given activity and starts that activity's pull-to-refresh, which reloads its counts and lists.
 */
package com.renberel.hending.ui.home;

import android.content.Context;

import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.utils.ToastUtil;

class ConfirmHttpConsumer extends HDConsumer<Object> {

    /**
     * Supplies the mHandler and refreshLayout that onSuccess reaches as package-private fields.
     */
    final WorkRemindNewActivity activity;

    ConfirmHttpConsumer(WorkRemindNewActivity activity, Context context, boolean isShowLoading) {
        super(context, isShowLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponseBean<Object> response, Object obj) {
        activity.mHandler.post(()->{
            ToastUtil.showCustomToast(activity,"确认成功");
            activity.refreshLayout.autoRefresh();
        });
    }

    @Override
    public void onFailed(BaseResponseFailedBean response, int code, String message) {
        super.onFailed(response, code, message);
    }
}
