/*
 * Binds each address entry to a swipeable row and carries out the row's actions: select, open for
 * editing, and delete. Edit and delete first check isCanOperate, but select does not, so built-in
 * entries can be chosen but not changed. Delete and select both rewrite the whole list under
 * ConfigActivity.LIST_DATA. Select also stores the chosen entry, updates the Constant host fields,
 * and then calls RetrofitClient.clean and UserInfoUtil.exit.
 */
package com.renberel.hending.ui.config;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.GsonUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;
import com.renberel.hending.widget.CommonPopView;
import com.renberel.hending.widget.CommonPopWindow;
import com.renberel.hending.widget.CstSwipeDelMenuViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ConfigAdapter extends BaseQuickAdapter<ConfigBean, BaseViewHolder> {
    /**
     * Must be a BaseActivity, since both pop-ups cast it to one to get the window owner and its
     * root view.
     */
    private Context mContext;

    ConfigAdapter(Context context, int layoutResId, @Nullable List<ConfigBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigBean item) {
        final CstSwipeDelMenuViewGroup swipeMenu = helper.getView(R.id.csdmvg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_host_name = helper.getView(R.id.tv_host_name);
        TextView tv_is_debug = helper.getView(R.id.tv_is_debug);
        TextView tv_select = helper.getView(R.id.tv_select);
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        Button btn_delete = helper.getView(R.id.btn_delete);
        // Read once per bind, and the click handlers below keep this value, so rows whose position
        // shifts must be rebound to act on the right entry.
        int adapterPosition = helper.getAdapterPosition();

        tv_name.setText(item.name);
        tv_host_name.setText(item.hostName);
        if (item.isDebug) {
            tv_is_debug.setText("调试模式");
        } else {
            tv_is_debug.setText("正常模式");
        }
        if (item.isSelected) {
            tv_select.setText(R.string.selected);
            tv_select.setBackgroundColor(ResourcesUtil.getColor(R.color.red_font));
            tv_select.setTextColor(ResourcesUtil.getColor(R.color.white_font));
            // Rows are recycled, so a view last bound to an unselected entry would otherwise keep
            // its listener and still open the select pop-up.
            tv_select.setOnClickListener(null);
        } else {
            tv_select.setText(R.string.select);
            tv_select.setBackgroundResource(R.drawable.base_theme_selector);
            tv_select.setTextColor(ResourcesUtil.getColor(R.color.white_font));
            tv_select.setOnClickListener(v -> {
                showSelectPop(item, adapterPosition);
            });
        }
        ll_root.setOnClickListener(v -> {
            if (checkIsCanOperate(item)) {
                mContext.startActivity(new Intent(mContext, ConfigEditActivity.class)
                        .putExtra(ConfigEditActivity.POSITION, adapterPosition)
                        .putExtra(ConfigActivity.LIST_DATA, (ArrayList) getData()));
            }
        });
        btn_delete.setOnClickListener(v -> {
            // Unlike the row click, this looks the entry up by position in the current data
            // instead of using the bound item.
            if (checkIsCanOperate(getData().get(adapterPosition))) {
                CommonPopWindow commonPopWindow = new CommonPopWindow(((BaseActivity)mContext),"pop_type_one");
                commonPopWindow.setTitleText(ResourcesUtil.getString(R.string.notification));
                commonPopWindow.setContentText("你是否确定删除该自定义服务器地址?");
                commonPopWindow.setOnStateListener(new CommonPopView.OnStateListener() {
                    @Override
                    public void confirm() {
                        swipeMenu.closeCache();
                        List<ConfigBean> data = getData();
                        data.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        //重新绑定后面的条目,使其点击事件使用更新后的位置
                        notifyItemRangeChanged(adapterPosition, data.size() - adapterPosition);
                        // The saved list includes the built-in entries that ConfigActivity merged
                        // in. After the first save they are stored too, and getData no longer puts
                        // them in front.
                        SharePreferenceUtil.setValue(ConfigActivity.LIST_DATA, GsonUtil.gsonToString(data), true);
                    }

                    @Override
                    public void cancelOrClose() {

                    }

                    @Override
                    public void dismiss() {

                    }
                });
                commonPopWindow.showAtLocation(((BaseActivity)mContext).mViewRoot);
            }
        });
    }


    /**
     * Shows a toast and returns false for entries marked not operable, which includes every entry
     * from ConfigActivity.getFinalData.
     */
    private boolean checkIsCanOperate(ConfigBean item) {
        if (!item.isCanOperate) {
            ToastUtil.showCustomToast(mContext,"这个地址不能操作");
        }
        return item.isCanOperate;
    }

    private void showSelectPop(ConfigBean bean, int position) {
        CommonPopWindow commonPopWindow = new CommonPopWindow(((BaseActivity)mContext),"pop_type_one");
        commonPopWindow.setTitleText(ResourcesUtil.getString(R.string.notification));
        commonPopWindow.setContentText("你是否确定选择该服务器地址," +
                "点击确定程序将会重新启动并应用该地址!" +
                "(注意:如果该地址填写有误,你将不能再进入该页面," +
                "解决办法是进入android系统设置找到该应用程序," +
                "清除该应用程序的缓存或者数据!)");
        commonPopWindow.setOnStateListener(new CommonPopView.OnStateListener() {
            @Override
            public void confirm() {
                List<ConfigBean> data2 = getData();
                // Every flag is cleared first, so the previously selected entry does not stay
                // marked in the saved list.
                for (int i = 0; i < data2.size(); i++) {
                    ConfigBean configBean = data2.get(i);
                    configBean.isSelected = false;
                }
                bean.isSelected = true;
                data2.set(position, bean);
                SharePreferenceUtil.setValue(ConfigActivity.LIST_DATA, GsonUtil.gsonToString(data2), true);
                SharePreferenceUtil.setValue(ConfigActivity.SELECTED, GsonUtil.gsonToString(bean), true);
                // The in-memory Constant values are updated along with the stored ones, before
                // RetrofitClient.clean and UserInfoUtil.exit run.
                Constant.mHost = bean.hostName;
                Constant.mSystemEnvironment = bean.systemEnvironment;
                Constant.mIsDebug = bean.isDebug;
                //清除所有缓存
                RetrofitClient.clean();
                UserInfoUtil.exit(mContext);
            }

            @Override
            public void cancelOrClose() {

            }

            @Override
            public void dismiss() {

            }
        });
        commonPopWindow.showAtLocation(((BaseActivity)mContext).mViewRoot);
    }
}
