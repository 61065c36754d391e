/*
 * Shows a three-item menu screen with a back button, where each item calls
 * GotoActivityUtil.gotoWorkListActivity with a different Constant value. addViewIntoContent()
 * supplies the layout and turns off the base header and view bar. initView() then sizes the
 * status-bar spacer and wires the click listeners. The @BindView fields are filled by
 * WorkListHomeActivity_ViewBinding, so initView() needs those fields already bound.
 */
package com.renberel.hending.ui.home;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.utils.GotoActivityUtil;

public class WorkListHomeActivity extends BaseActivity {

    /**
     * Filled by WorkListHomeActivity_ViewBinding. These fields are null until binding runs and
     * again after unbind.
     */
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.menu0)
    LinearLayout menu0;
    @BindView(R.id.menu1)
    LinearLayout menu1;
    @BindView(R.id.menu2)
    LinearLayout menu2;
    @BindView(R.id.backBtn)
    ImageView backBtn;

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_work_list_home);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        // Gives the spacer the exact status bar height so content starts below the bar. Below
        // KITKAT the spacer keeps the height from its layout.
        int statusbarHeight= QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast assumes statusLayout's parent is a LinearLayout. A different parent would
            // make this throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            layoutParams.height = statusbarHeight;
            statusLayout.setLayoutParams(layoutParams);
        }

        // The three menus differ only in the constant passed: menu0 passes WORK_PLAN_LIST, menu1
        // WORK_TYPE_LIST and menu2 WORK_MANAGE_LIST.
        menu0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoActivityUtil.gotoWorkListActivity(WorkListHomeActivity.this, Constant.WORK_PLAN_LIST);
            }
        });

        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoActivityUtil.gotoWorkListActivity(WorkListHomeActivity.this, Constant.WORK_TYPE_LIST);
            }
        });

        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoActivityUtil.gotoWorkListActivity(WorkListHomeActivity.this, Constant.WORK_MANAGE_LIST);
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen, returning to whatever screen started it.
                finish();
            }
        });
    }



    /**
     * These overrides only call super and add no behaviour of their own.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
