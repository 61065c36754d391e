/*
 * Adds a new address entry, or replaces one, in the list handed over by ConfigActivity or
 * ConfigAdapter. It then stores the whole list under ConfigActivity.LIST_DATA and closes. The
 * position extra sets the mode: -1 or absent means add, and any other value is the index to
 * replace. initView must run before initData, which reads the list and the mode that initView
 * sets.
 */
package com.renberel.hending.ui.config;

import android.text.TextUtils;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.utils.GsonUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;
import com.renberel.hending.widget.EditTextDel;

import java.util.ArrayList;

public class ConfigEditActivity extends BaseActivity {
    public static final String POSITION = "position";
    @BindView(R.id.etd_name)
    EditTextDel mEtdName;
    @BindView(R.id.etd_host_name)
    EditTextDel mEtdHostName;
    @BindView(R.id.tb_is_debug)
    ToggleButton mTbIsDebug;
    private ArrayList<ConfigBean> mList;
    private int mPosition;
    private boolean mIsEdit;

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_config_edit);
    }

    @Override
    public void initView() {
        super.initView();
        try {
            // The literal equals POSITION, the key ConfigAdapter uses; ConfigActivity's add button
            // sends no position, which gives the -1 default.
            mPosition = getIntent().getIntExtra("position", -1);
            mList = (ArrayList<ConfigBean>) getIntent().getSerializableExtra(ConfigActivity.LIST_DATA);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        if (mPosition == -1) {
            setHeadTitle(R.string.add);
            mIsEdit = false;
        } else {
            setHeadTitle(R.string.edit);
            mIsEdit = true;
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (mIsEdit) {
            ConfigBean configBean = mList.get(mPosition);
            mEtdName.setText(configBean.name);
            mEtdHostName.setText(configBean.hostName);
            mTbIsDebug.setChecked(configBean.isDebug);
        } else {
            // New entries start with a prefilled host and debug turned on, both of which the user
            // can change.
            mEtdHostName.setText("http://203.0.113.10:20170/");
            mTbIsDebug.setChecked(true);
        }
    }

    @OnClick({R.id.btn_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        String name = mEtdName.getText().toString().trim();
        String hostName = mEtdHostName.getText().toString().trim();
        boolean isDebug = mTbIsDebug.isChecked();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showCustomToast(this, mEtdName.getHint().toString().trim());
            return;
        }
        if (TextUtils.isEmpty(hostName)) {
            showToast(mEtdHostName.getHint().toString().trim());
            return;
        }
        // Saved entries always get systemEnvironment 0 and isCanOperate true, so they stay
        // editable and ConfigActivity.getData never counts them as built-ins.
        ConfigBean configBean = new ConfigBean(name, 0, hostName, isDebug, true, false);
        if (mIsEdit) {
            // Keeps the replaced entry's selection flag, so editing the selected entry does not
            // leave the list with none marked.
            configBean.isSelected = mList.get(mPosition).isSelected;
            mList.set(mPosition, configBean);
        } else {
            mList.add(configBean);
        }
        SharePreferenceUtil.setValue(ConfigActivity.LIST_DATA, GsonUtil.gsonToString(mList), true);
        if (mPosition == -1) {
            showToast("新增成功!");
            mIsEdit = false;
        } else {
            showToast("修改成功!");
            mIsEdit = true;
        }
        // Closing returns to ConfigActivity, whose onResume reloads the stored list.
        finish();
    }
}
