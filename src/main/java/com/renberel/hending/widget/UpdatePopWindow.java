/*
 * Shows a full-screen blurred popup with a device's latest version number and update notes, plus
 * cancel and confirm buttons that report to an OnStateListener. The constructor inflates the
 * layout, binds its views with ButterKnife, fills in the texts and wraps the root in a
 * BlurPopupWindow. After that, show or showAtLocation displays it. Clicks do nothing until
 * setOnStateListener has supplied a listener. The popup never dismisses itself, so the listener or
 * caller must call dismiss.
 */
package com.renberel.hending.widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.bean.DeviceBean;
import com.renberel.hending.utils.Util;

public class UpdatePopWindow {

    public BaseActivity getActivity() {
        return mActivity;
    }

    private BaseActivity mActivity;
    private BlurPopupWindow pop;
    @BindView(R.id.fl_content_root)
    FrameLayout flContentRoot;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.tv_version_content)
    TextView tvVersionContent;

    public UpdatePopWindow(BaseActivity activity,DeviceBean deviceBean) {
        // Inflated without a parent, so the popup size comes from the MATCH_PARENT values passed
        // to BlurPopupWindow below.
        View root= LayoutInflater.from(activity).inflate(R.layout.pop_updata, null, false);
        // Must run before the setText calls, because the bound fields stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this,root);
        tvVersionCode.setText("最新版本：V"+deviceBean.getVersion());
        tvVersionContent.setText(deviceBean.getContent());
        // Status 0 labels the button "取消" (cancel), and any other status labels it "退出" (exit).
        // Both labels still lead to cancelOrClose.
        if(deviceBean.getStatus() ==0 ){
            tvCancel.setText("取消");
        }else {
            tvCancel.setText("退出");
        }
        pop = new BlurPopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Util.hideNavigationBar(pop.getContentView());
        // show depends on this activity to reach mViewRoot and to set the blur source.
        this.mActivity = activity;
    }

    public UpdatePopWindow show() {
        return showAtLocation(mActivity.mViewRoot);
    }

    public boolean isShow() {
        return pop.isShowing();
    }


    public UpdatePopWindow showAtLocation(View view) {
        // The blur target is set again on every show, before the window appears. Gravity.FILL with
        // zero offsets makes the popup cover the whole anchor window.
        pop.setBlurView(mActivity, flContentRoot);
        pop.showAtLocation(view, Gravity.FILL, 0, 0);
        return this;
    }

    public void dismiss() {
        pop.dismiss();
    }


    /**
     * Both buttons land here and are told apart by view id. A click with no listener set is
     * silently ignored.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if(mOnStateListener!=null){
                mOnStateListener.cancelOrClose();
            }
        } else if (id == R.id.tv_confirm) {
            if(mOnStateListener!=null){
                mOnStateListener.confirm();
            }
        }

    }

    private OnStateListener mOnStateListener;

    public void setOnStateListener(OnStateListener onStateListener) {
        mOnStateListener = onStateListener;
    }

    public interface OnStateListener{
        void cancelOrClose();
        void confirm();
    }
}
