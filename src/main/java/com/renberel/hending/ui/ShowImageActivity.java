/*
 * Shows one zoomable image from a URL under a title, with a status-bar spacer and a back button.
 * initView reads the title and URL from the intent extras, then loads the URL through Glide into a
 * PhotoView. If either extra is absent it returns before setting the title or loading anything.
 * onDestroy clears the main-thread handler.
 */
package com.renberel.hending.ui;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.image.GlideApp;

import uk.co.senab.photoview.PhotoView;

public class ShowImageActivity extends BaseActivity {

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.scaleView)
    PhotoView scaleView;
    private Handler mHandler = new Handler();// 主线程的实例
    private String imageTitle;
    private String imageUrl;


    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_show_image_layout);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        /**设置顶部填充*/
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Requires statusLayout's parent to be a LinearLayout. On API 19 and above the
            // spacer's height is set to the status-bar height.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            linearParams.height = statusbarHeight;//这里直接使用沉浸式状态栏高度
            statusLayout.setLayoutParams(linearParams);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imageTitle = getIntent().getStringExtra("IMAGETITLE");
        imageUrl = getIntent().getStringExtra("IMAGEURL");
        if (imageUrl == null) {
            return;
        }
        // A missing title on its own also leaves the image unloaded, because this check comes
        // before the Glide call.
        if (imageTitle == null) {
            return;
        }
        try {
            title_tv.setText(imageTitle);
            // Lets the user zoom the PhotoView up to a scale of 50.
            scaleView.setMaximumScale(50);//最大放大比例
            GlideApp.with(this)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)//缓存原始数据，不管是什么样式的图片，大图小图都会被缓存
                    .placeholder(R.mipmap.ic_small_default)//缺省图
                    .fallback(R.mipmap.ic_small_default)//地址为空时显示的图片
                    .error(R.mipmap.ic_small_default)//设置图片loading的错误图
                    .into(scaleView);
        } catch (Exception e) {
            BaseApplication.Trace("头像地址异常");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除mHandler中的消息并置空
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }


}
