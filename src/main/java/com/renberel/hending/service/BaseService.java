/*
 * Base for started services. On creation each one records its class name as a tag, joins the
 * EventBus and runs the init hook. On destruction it leaves the bus and disposes any Rx
 * subscriptions it collected. A ServiceEvent on the bus that carries this class's name and type 0
 * makes the service stop itself.
 */
package com.renberel.hending.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renberel.hending.eventbus.ServiceEvent;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.Util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseService extends Service {

    public String mTag;
    protected CompositeDisposable mCompositeDisposable;

    @Override
    public void onCreate() {
        super.onCreate();
        mTag = this.getClass().getName();
        Util.eventBusRegister(this);
        init();
    }

    public void init() {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so these services can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe
    public void onServiceEvent(ServiceEvent event) {
        try {
            // The name is compared with getClass().getName(), so a subclass is matched by its own
            // fully qualified name, not BaseService's, and any type other than 0 is ignored.
            if (event != null && TextUtils.equals(event.serviceName, this.getClass().getName())) {
                if (event.type == 0) {
                    this.stopSelf();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Util.eventBusUnRegister(this);
        unDispose();
    }

    /**
     * The container is created lazily, so after unDispose a later add starts a fresh one.
     */
    protected void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(disposable);
    }

    protected void unDispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    public String getTag() {
        return mTag;
    }
}
