/*
 * Base fragment that wraps each subclass's content view in a shared layout holding a content
 * container, a failure view and an empty view, and switches between those three states.
 * onCreateView builds that layout once and caches it, then calls the subclass hooks
 * getContainerView, initView and initData in that order. A visibility-driven lazy load runs
 * lazyLoad on the first time the fragment becomes visible and lazyLoaded on later times, even when
 * visibility is reported before the view exists. The fragment is registered with the event bus
 * from onCreate to onDestroy so an HDClassEvent aimed at its class name can close the host
 * activity or trigger onNeedRefresh.
 */
package com.renberel.hending.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.renberel.hending.R;
import com.renberel.hending.eventbus.HDClassEvent;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment {


    /**
     * Holds the subclass content view; showNormalView, showFaiedView and showEmptyView make it the
     * only visible state or hide it.
     */
    protected RelativeLayout mContainer;
    public BaseFailedView mBaseFailedView;
    public Context mContext;
    private View mBaseEmptyView;


    /**
     * Set once lazyLoad has run, so later visibility calls go to lazyLoaded instead.
     */
    private boolean    mLazyLoad;
    /**
     * Set when the base layout has been built; together with mView it makes onCreateView build
     * only once.
     */
    private boolean    mIsInit;
    /**
     * Set when visibility arrives before the view exists, so onCreateView runs the pending load
     * after building.
     */
    private boolean    mIsNeedLazyLoad;
    /**
     * Cached root view, returned by every onCreateView call after the first build.
     */
    private View       mView;
    /**
     * 解绑控件
     */
    private Unbinder   mUnbinder;

    /**
     * 当前 Fragment 生命周期函数
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so events reach the
        // fragment across view re-creation.
        Util.eventBusRegister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Util.eventBusUnRegister(this);
        // Wrapped so a failing unbind, for example when onCreateView never ran and mUnbinder is
        // still null, is logged instead of thrown.
        try {
            mUnbinder.unbind();
        } catch ( Exception e ) {
            LogUtil.e(e);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Filled here and in setUserVisibleHint, since either may run first.
        if (mContext == null) {
            mContext = getActivity();
        }
        // Build only on the first call, or if the cached view is gone; later calls just return
        // mView.
        if (!mIsInit || mView == null) {
            mIsInit = true;
            View fragment_base = inflater.inflate(R.layout.fragment_base, null);//不需要 Root
            mView = fragment_base;
            mContainer = fragment_base.findViewById(R.id.base_fragment_container);
            mBaseFailedView = fragment_base.findViewById(R.id.bfv);
            mBaseEmptyView = fragment_base.findViewById(R.id.base_fragment_empty);
            //初始化
            initDefault();


            // The subclass content is created after the base views exist and initDefault has reset
            // the visible state.
            View containerView = getContainerView(inflater, container, savedInstanceState);

            // Binding precedes initView so that bound fields are ready when the subclass sets up
            // its views.
            mUnbinder = ButterKnife.bind(this, containerView);

            initView(containerView);
            //显示
            addContainerView(containerView);

            // initData runs last, after the content is attached to the container.
            initData();

        }

        // Runs a load that onVisible deferred because the view did not exist yet; the flag is
        // cleared first so it fires only once.
        if (mIsNeedLazyLoad) {
            mIsNeedLazyLoad = false;
            if (!mLazyLoad) {
                mLazyLoad = true;
                lazyLoad();
            } else {
                lazyLoaded();
            }

        }
        return mView;
    }


    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState ) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Stretches the failure view and container to fill the parent, which matters because the
     * layout was inflated without a root, then starts in the normal content state.
     */
    private void initDefault() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBaseFailedView.setLayoutParams(layoutParams);
        mContainer.setLayoutParams(layoutParams);
        showNormalView();
    }

    /**
     * 添加到容器
     *
     * @param containerView
     */
    public final void addContainerView( View containerView ) {
        if (containerView != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            containerView.setLayoutParams(layoutParams);
            // Clearing first keeps exactly one content child in the container.
            mContainer.removeAllViews();
            mContainer.addView(containerView);
        }
    }

    @Override
    public void setUserVisibleHint( boolean isVisibleToUser ) {
        super.setUserVisibleHint(isVisibleToUser);
        // This callback can come before onCreateView, so the context is filled here too.
        if (mContext == null) {
            mContext = getActivity();
        }
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * Subclasses that need the inflater or parent can override this overload; by default it
     * delegates to the no-argument version.
     */
    public View getContainerView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        return getContainerView();
    }

    public abstract View getContainerView();

    public void initView( View containerView ) {

    }

    public void initData() {

    }

    protected void onInvisible() {

    }

    /**
     * Example: visible before the view exists sets mIsNeedLazyLoad, so onCreateView calls
     * lazyLoad; the next visible call, with the view built, calls lazyLoaded.
     */
    protected void onVisible() {
        if (mIsInit && mView != null) {
            if (!mLazyLoad) {
                mLazyLoad = true;
                lazyLoad();
            } else {
                lazyLoaded();
            }

        } else {
            mIsNeedLazyLoad = true;
        }
    }


    public void lazyLoad() {

    }

    public void lazyLoaded() {

    }

    /**
     * The failure, empty and normal states are exclusive; each show method hides the other two.
     */
    public final void showNormalView() {
        mBaseFailedView.hide();
        mBaseEmptyView.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
    }

    public final void showFaiedView( View.OnClickListener l ) {
        mBaseFailedView.setLoadingShowing(false);
        mBaseFailedView.setDetailText(ResourcesUtil.getString(R.string.no_network));
        mBaseFailedView.setButton(null, null);

        mBaseFailedView.show();
        mBaseEmptyView.setVisibility(View.GONE);
        mContainer.setVisibility(View.GONE);
    }

    /**
     * Each resource id is shown only when greater than zero; e.g. showEmptyView(img, title, 0)
     * shows the image and title and hides the tip text.
     */
    public final void showEmptyView( int photoRid, int titleRid, int tipRid ) {
        ImageView mEmptyIv = mBaseEmptyView.findViewById(R.id.iv_empty_image);
        TextView mEmptyTitle = mBaseEmptyView.findViewById(R.id.tv_empty_title);
        TextView mEmptyTip = mBaseEmptyView.findViewById(R.id.tv_empty_tip);
        if (photoRid > 0) {
            mEmptyIv.setImageResource(photoRid);
            mEmptyIv.setVisibility(View.VISIBLE);
        } else {
            mEmptyIv.setVisibility(View.GONE);
        }
        if (titleRid > 0) {
            mEmptyTitle.setText(titleRid);
            mEmptyTitle.setVisibility(View.VISIBLE);
        } else {
            mEmptyTitle.setVisibility(View.GONE);
        }
        if (tipRid > 0) {
            mEmptyTip.setText(tipRid);
            mEmptyTip.setVisibility(View.VISIBLE);
        } else {
            mEmptyTip.setVisibility(View.GONE);
        }
        mBaseFailedView.hide();
        mBaseEmptyView.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.GONE);
    }

    public final void showToast( String text ) {
        ToastUtil.showCustomToast(getActivity(), text);
    }

    public final void showToast( int text ) {
        ToastUtil.showToast(getActivity(), text);
    }

    public void onNeedRefresh() {
    }

    /**
     * Only acts when the event names this fragment's runtime class; type 0 finishes the host
     * activity and type 1 calls onNeedRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onYBHClassEvent( HDClassEvent event ) {
        try {
            if (getActivity() != null && !getActivity().isDestroyed() && event != null) {
                if (TextUtils.equals(event.className, getClass().getName())) {
                    // 0: 关闭, 1: 刷新
                    switch (event.type) {
                        case 0:
                            getActivity().finish();
                            break;
                        case 1:
                            onNeedRefresh();
                            break;
                    }
                }
            }
        } catch ( Exception e ) {
            LogUtil.e(e);
        }
    }
}
