/*
 * Plays one video in a full-screen page with its own status-bar spacer, title and back button.
 * initView reads the URL and title from the intent extras and hands the URL to the JzvdStd player,
 * or shows a toast when the URL is missing. The lifecycle overrides then pause and resume the
 * player with the activity, let the player take back presses first, and release every video on
 * destroy.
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

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.utils.ToastUtil;

public class NewShowVideoActivity extends BaseActivity {

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.jzPlayer)
    JzvdStd jzPlayer;
    private String videoFileUrl;
    private String videoTitle;
    /**
     * Main-thread handler whose pending messages are all removed in onDestroy before the reference
     * is dropped.
     */
    private Handler mHandler = new Handler();// 主线程的实例

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_show_video_layout);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        /**设置顶部填充*/
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast requires statusLayout's parent to be a LinearLayout. Its height becomes the
            // status-bar height so the header starts below the immersive status bar on API 19 and
            // above.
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
        videoFileUrl = getIntent().getStringExtra("VIDEOURL");
        videoTitle = getIntent().getStringExtra("VIDEOTITLE");
        if (videoTitle != null) {
            title_tv.setText(videoTitle);
            // Selecting the TextView lets a long title scroll when the layout gives it marquee
            // ellipsizing.
            title_tv.setSelected(true);
        }
        if (videoFileUrl == null || videoFileUrl.equals("") || videoFileUrl.length() == 0) {
            ToastUtil.showCustomToast(this, "视频地址为空");
        } else {
            SetPlayVideo();
        }
    }

    private void SetPlayVideo() {
        jzPlayer.setUp(videoFileUrl, "", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player has handled the key itself, and in that case the
        // activity must not also finish.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JzvdStd.releaseAllVideos();
        // 禁止保存播放记录
        Jzvd.SAVE_PROGRESS = false;
        // 清除mHandler中的消息并置空
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }


}
