/*
 * Shows the tables of one item, passed in the intent, as a stack of bordered tables built entirely
 * in code. The extras are read in addViewIntoContent, and initView sets the title from the item
 * and calls initTableLayout. Each table group gets a container with a top margin, and each entry
 * becomes a row with a fixed-width name cell beside a value cell, followed by a divider line. A
 * missing item or an empty table list shows the toast "没有表格信息" (no table data) and builds nothing.
 */
package com.renberel.hending.ui.home;

import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.bean.ZJStyleListDataBean;
import com.renberel.hending.utils.DensityUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.ToastUtil;

public class TableActivity extends BaseActivity {
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.table_layout)
    LinearLayout table_layout;

    private String tradeType;
    /**
     * The only data source for this screen, read from the "ZJDATABEAN" extra; initView and
     * initTableLayout both depend on it.
     */
    private ZJStyleListDataBean zjStyleListDataBean;

    @Override
    public void addViewIntoContent() {
        this.addView(R.layout.activity_table);
        this.needHeader(false);
        this.needViewBar(false);
        tradeType=getIntent().getStringExtra("TRADETYPE");
        zjStyleListDataBean=(ZJStyleListDataBean)getIntent().getSerializableExtra("ZJDATABEAN");
    }

    @Override
    public void initView() {
        super.initView();
        //通知栏
        int statusHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) //4.4或者以上
        {
            //获取到状态栏的高度
            //动态的设置隐藏布局的高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            params.height = statusHeight;
            statusLayout.setLayoutParams(params);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TableActivity.this.finish();
            }
        });
        // Pull-to-refresh is turned off because the screen only shows data taken from the intent
        // and has nothing to reload.
        refreshLayout.setEnableRefresh(false);
        // When the item is missing, the toast is shown and the method returns before the title is
        // set, so the layout's default title stays in place.
        if(zjStyleListDataBean==null){
            ToastUtil.showCustomToast(this,"没有表格信息");
            return;
        }
        tv_title.setText(zjStyleListDataBean.getInfoName());
        tv_title.setSelected(true);
        initTableLayout();
    }

    /**
     * Builds one container per entry of getInfoTable; removeAllViews runs first so that a second
     * call replaces the tables instead of adding copies.
     */
    private void initTableLayout() {
        table_layout.removeAllViews();
        if(zjStyleListDataBean.getInfoTable()==null||zjStyleListDataBean.getInfoTable().size()==0){
            ToastUtil.showCustomToast(this,"没有表格信息");
            return;
        }
        // Each group wraps one table, carries a 20dp top margin to space it from the one above,
        // and centers its content.
        for (int i = 0; i < zjStyleListDataBean.getInfoTable().size(); i++) {//循环表组
            LinearLayout singleTableGroupLayout=new LinearLayout(this);
            LinearLayout.LayoutParams singleTableGroupParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            singleTableGroupParams.setMargins(0,DensityUtil.dp2px(20),0,0);//间距
            singleTableGroupLayout.setGravity(Gravity.CENTER);
            singleTableGroupLayout.setOrientation(LinearLayout.VERTICAL);
            singleTableGroupLayout.setLayoutParams(singleTableGroupParams);
            //具体表
            LinearLayout tableLayout=new LinearLayout(this);
            LinearLayout.LayoutParams tableLayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tableLayout.setOrientation(LinearLayout.VERTICAL);
            // The inner table carries the gsxx_bg drawable as its border and background, and every
            // row is added to it vertically.
            tableLayout.setBackground(ResourcesUtil.getDrawable(R.drawable.gsxx_bg));
            tableLayout.setLayoutParams(tableLayoutParams);
            //循环表列表信息
            for (int j = 0; j < zjStyleListDataBean.getInfoTable().get(i).getTableInfoList().size(); j++) {
                LinearLayout tableRowLayout=new LinearLayout(this);
                LinearLayout.LayoutParams tableRowParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                tableRowLayout.setGravity(Gravity.CENTER_VERTICAL);
                tableRowLayout.setOrientation(LinearLayout.HORIZONTAL);
                tableRowLayout.setLayoutParams(tableRowParams);
                TextView tableRowNameTv=new TextView(this);
                // The name cell is fixed at 100dp wide, and the value cell, set to MATCH_PARENT,
                // fills the rest of the row's width.
                LinearLayout.LayoutParams tableRowParam1 = new LinearLayout.LayoutParams(DensityUtil.dp2px(100), ViewGroup.LayoutParams.MATCH_PARENT);
                tableRowNameTv.setLayoutParams(tableRowParam1);
                tableRowNameTv.setText(zjStyleListDataBean.getInfoTable().get(i).getTableInfoList().get(j).getTableName());
                tableRowNameTv.setGravity(Gravity.CENTER);
                tableRowNameTv.setBackgroundColor(ResourcesUtil.getColor(R.color.discovery_bg));
                tableRowNameTv.setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
                tableRowNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                // Both cells have 20dp of padding above and below, so a row is at least the text
                // height plus 40dp tall.
                tableRowNameTv.setPadding(0,DensityUtil.dp2px(20),0,DensityUtil.dp2px(20));
                tableRowLayout.addView(tableRowNameTv);
                TextView tableRowValueTv=new TextView(this);
                LinearLayout.LayoutParams tableRowParam2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                tableRowValueTv.setLayoutParams(tableRowParam2);
                tableRowValueTv.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
                // The value text is indented 15dp from the name cell and aligned left and centered
                // vertically.
                tableRowValueTv.setPadding(DensityUtil.dp2px(15),DensityUtil.dp2px(20),0,DensityUtil.dp2px(20));
                tableRowValueTv.setText(zjStyleListDataBean.getInfoTable().get(i).getTableInfoList().get(j).getTableValue());
                tableRowValueTv.setTextColor(ResourcesUtil.getColor(R.color.black_font));
                tableRowValueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                tableRowLayout.addView(tableRowValueTv);
                tableLayout.addView(tableRowLayout);
                //分隔线
                View lineView=new View(this);
                // The divider is 0.7dp high, converted to pixels by DensityUtil, and spans the
                // table's full width.
                LinearLayout.LayoutParams lineParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0.7f));
                lineView.setLayoutParams(lineParams);
                lineView.setBackgroundColor(ResourcesUtil.getColor(R.color.list_line_color));
                tableLayout.addView(lineView);
            }
            singleTableGroupLayout.addView(tableLayout);
            table_layout.addView(singleTableGroupLayout);
        }
    }
}
