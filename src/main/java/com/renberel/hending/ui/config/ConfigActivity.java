/*
 * Lists the server address entries the app can switch between, and sends the header buttons to the
 * edit screen, a web-view screen or the system settings. On every resume, getData rebuilds the
 * list from preferences and merges in the built-in entries from getFinalData. When no entry is
 * selected, it marks the one that matches the running host. ConfigAdapter draws the rows and acts
 * on them, and ConfigEditActivity writes back under LIST_DATA, so returning here shows its
 * changes.
 */
package com.renberel.hending.ui.config;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.utils.GsonUtil;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfigActivity extends BaseActivity {
    /**
     * Preference key for the JSON of the chosen entry; written here and by ConfigAdapter when a
     * selection is confirmed.
     */
    public static final String SELECTED = "selected";
    /**
     * Serves both as the preference key for the JSON list of entries and as the Intent extra that
     * carries that list to ConfigEditActivity.
     */
    public static final String LIST_DATA = "list_data";
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private BaseQuickAdapter<ConfigBean, BaseViewHolder> mAdapter;

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_test);
    }

    @Override
    public void initView() {
        super.initView();
        setHeadTitle(R.string.test);
        setRightText(R.string.add);
        setNearRightImg(R.mipmap.icon_google);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is created on the first resume only; later resumes replace its data, so
        // entries added, edited or deleted on other screens appear without a new adapter.
        if (mAdapter == null) {
            mAdapter = new ConfigAdapter(this, R.layout.item_config, getData());
            mAdapter.setEmptyView(new QMUIEmptyView(this));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(getData());
        }
    }

    @OnClick({R.id.iv_head_near_right, R.id.tv_head_center, R.id.tv_head_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_near_right:
                startActivity(new Intent(this, ConfigWebViewActivity.class));
                break;
            case R.id.tv_head_center:
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
            case R.id.tv_head_right:
                // No POSITION extra is sent, so the edit screen reads the -1 default and opens in
                // add mode.
                startActivity(new Intent(this, ConfigEditActivity.class).putExtra(LIST_DATA, (ArrayList) mAdapter.getData()));
                break;
        }
    }

    /**
     * A non-empty stored list wins, and the built-in list fills an empty or unparsable store.
     * Built-ins are also put in front when no stored entry has a non-zero systemEnvironment; only
     * built-ins carry one, because the edit screen saves 0. Example: two stored custom entries
     * give eight rows, the six built-ins followed by the two customs.
     */
    public List<ConfigBean> getData() {
        List<ConfigBean> list = new ArrayList<>();
        String string = SharePreferenceUtil.getString(LIST_DATA, "", true);
        if (!TextUtils.isEmpty(string)) {
            list = GsonUtil.gsonToListBean(string, ConfigBean.class);
        }
        boolean hasDefaultSystemEnvironment = false;
        if (list == null || list.isEmpty()) {
            list = getFinalData();
        } else {
            for (int i = 0; i < list.size(); i++) {
                ConfigBean configBean = list.get(i);
                if (configBean != null) {
                    if (configBean.systemEnvironment != 0) {
                        hasDefaultSystemEnvironment = true;
                        break;
                    }
                }
            }
            if (!hasDefaultSystemEnvironment) {
                List<ConfigBean> finalData = getFinalData();
                finalData.addAll(list);
                list = finalData;
            }
        }
        boolean b = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected) {
                b = false;
                break;
            }
        }
        // The match needs both host and debug flag. Only the SELECTED key is written, and
        // LIST_DATA is left as it was, so this runs again on each load until the user picks an
        // entry. If nothing matches, no row is marked.
        if (b) {
            ConfigBean selectedConfigBean;
            //没有选中项时,自动选中当前使用的地址
            for (int i = 0; i < list.size(); i++) {
                ConfigBean configBean = list.get(i);
                if (TextUtils.equals(configBean.hostName, Constant.mHost) && configBean.isDebug == Constant.isDebug()) {
                    selectedConfigBean = configBean;
                    selectedConfigBean.isSelected = true;
                    SharePreferenceUtil.setValue(SELECTED, GsonUtil.gsonToString(selectedConfigBean), true);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Builds a new mutable list on each call, which getData relies on when it appends the stored
     * entries. These rows are not operable, so the adapter refuses to edit or delete them.
     */
    public List<ConfigBean> getFinalData() {
        List<ConfigBean> list = new ArrayList<>();
        list.add(new ConfigBean("开发服内网", 100, "http://172.16.1.204:8092/", true, false, false));
        list.add(new ConfigBean("开发服外网", 200, "http://203.0.113.10:20170/", true, false, false));
        list.add(new ConfigBean("测试服内网", 300, "http://203.0.113.10:20170/", true, false, false));
        list.add(new ConfigBean("测试服外网", 400, "https://test-api.service.example/", true, false, false));
        list.add(new ConfigBean("预发布", 500, "https://beta-api.service.example/", false, false, false));
        list.add(new ConfigBean("正式服", 600, "https://api.service.example/", false, false, false));
        return list;
    }
}
