/*
 * Plays a single video. initView sizes a status-bar spacer, wires the back button, sets the title
 * and hands the url to the JzvdStd player. The lifecycle methods forward resume, pause, back and
 * destroy to Jzvd's static controls.
 */
package com.renberel.hending.ui.home;

import android.os.Build;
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

/**
 * Plays one video from the "VIDEOURL" extra and titles it with the "VIDEOTITLE" extra.
 */
public class ShowVideoActivity extends BaseActivity {

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView tv_title;
    @BindView(R.id.jz_video)
    JzvdStd jz_video;

    @Override
    public void addViewIntoContent() {
        // Shows only the video layout, without the base activity's header or view bar.
        addView(R.layout.activity_show_video);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        // The spacer gets the status bar's exact height so the content starts below it.
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        // statusLayout's parent must be a LinearLayout for this cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            linearParams.height = statusbarHeight;
            statusLayout.setLayoutParams(linearParams);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String videoUrl = getIntent().getStringExtra("VIDEOURL");
        String videoTitle = getIntent().getStringExtra("VIDEOTITLE");
        if (videoTitle != null) {
            tv_title.setText(videoTitle);
            // The selected state is what lets a marquee-ellipsized TextView scroll a long title.
            tv_title.setSelected(true);
        }
        // A null or empty url only shows a toast, and the player is left without a source.
        if (videoUrl == null || videoUrl.length() == 0) {
            ToastUtil.showCustomToast(this, "视频地址为空");
        } else {
            jz_video.setUp(videoUrl, "", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Static Jzvd calls resume and pause playback in step with the activity.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself it returns true, and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player; SAVE_PROGRESS is a static flag, so it stays off for all later
        // players too.
        JzvdStd.releaseAllVideos();
        // 禁止保存播放记录
        Jzvd.SAVE_PROGRESS = false;
    }
}
