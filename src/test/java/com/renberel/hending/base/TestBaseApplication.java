package com.renberel.hending.base;

import android.content.Context;

import com.renberel.hending.TestApp;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.ui.config.ConfigActivity;
import com.renberel.hending.ui.config.ConfigBean;
import com.renberel.hending.utils.GsonUtil;
import com.renberel.hending.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The application under Robolectric: before the app's own start runs, the stand-in server's address is
 * stored as the selected server entry, the way the app's server switcher (ConfigAdapter) stores it, so
 * that BaseApplication reads it back; each test gets a new server with the seed state. State that outlives one test in this JVM (the logged-in user, the
 * live activities, EventBus subscribers, the update check, the first back press, ButterKnife's click debounce, FileProvider's roots) is cleared.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        ConfigBean bean = new ConfigBean("stand-in", 0, TestApp.freshServer().getBaseUrl(), true, true, true);
        getSharedPreferences("hending_sp_global", Context.MODE_PRIVATE).edit()
                .putString(ConfigActivity.SELECTED, GsonUtil.gsonToString(bean)).commit();
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
            Field exitPressed = com.renberel.hending.ui.MainActivity.class.getDeclaredField("isExit");
            exitPressed.setAccessible(true);
            exitPressed.set(null, false);
            Field clickEnabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clickEnabled.setAccessible(true);
            clickEnabled.set(null, true);
            // FileProvider keeps the roots it resolved first, under the first test's own files directory.
            Field fileRoots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            fileRoots.setAccessible(true);
            ((java.util.Map<?, ?>) fileRoots.get(null)).clear();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        HDAppActivity.exit();
        com.renberel.hending.manager.StartCheckManager.destroy();
        RetrofitClient.clean();
        super.onCreate();
        UserInfoUtil.setUserInfo(null);
    }
}
