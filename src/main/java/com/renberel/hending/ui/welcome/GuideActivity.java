/*
 * Runs the first-launch guide as swipeable image pages with a row of indicator dots and a start
 * entry. initView wires the start entry, then builds the pages and then the dots. That order is
 * required because the dot count is taken from the page list. Page changes recolor the dots and
 * show the start entry only on the last page. Tapping it opens the main screen, clears the stored
 * first-launch flag and closes the guide.
 */
package com.renberel.hending.ui.welcome;

import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.bean.NotifyMsgBean;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.utils.DensityUtil;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private ViewPager guideViewPager;
    private List<View> viewList;
    /**
     * The length of this array drives the page count and the loop in onPageSelected; ivPointArray
     * is sized to the same count through viewList.
     */
    private int[] imageIdArray;
    private LinearLayout pointLayout;
    private ImageView iv_point;
    private ImageView[] ivPointArray;
    private Button ib_start;
    private View guide_layout_start;

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_guide);
        needViewBar(false);
        needHeader(false);
    }

    @Override
    public void initView() {
        super.initView();
        guide_layout_start = findViewById(R.id.guide_layout_start);
        guide_layout_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the notification payload this activity received under the "NOFITY"
                // extra key, which may be null.
                GotoActivityUtil.gotoMainActivity(GuideActivity.this, ((NotifyMsgBean) getIntent().getSerializableExtra(
                        "NOFITY")),false);
                // With firstflag false, SplashActivity.handleJump opens the main screen instead of
                // this guide on later launches, until checkVersion sets the flag again.
                SharePreferenceUtil.setValue("firstflag", false, true);
                GuideActivity.this.finish();
            }
        });

        // The pages must exist before initPoint, which reads viewList.size().
        initViewPager();
        initPoint();
    }

    private void initPoint() {
        pointLayout = findViewById(R.id.guide_ll_point);
        ivPointArray = new ImageView[viewList.size()];

        for (int i = 0; i < viewList.size(); i++) {
            iv_point = new ImageView(this);
            // Each dot is 5dp square with 5dp margins on both sides, so neighboring dots sit 10dp
            // apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(5), DensityUtil.dp2px(5));

            params.setMargins(DensityUtil.dp2px(5), 0, DensityUtil.dp2px(5), 0);
            iv_point.setLayoutParams(params);

            ivPointArray[i] = iv_point;

            // Page 0 is shown first, so its dot starts white and the others blue.
            if (i == 0) {
                iv_point.setBackgroundResource(R.mipmap.guide_dot_white);
            } else {
                iv_point.setBackgroundResource(R.mipmap.guide_dot_blue);
            }

            pointLayout.addView(ivPointArray[i]);
        }
    }

    private void initViewPager() {
        guideViewPager = findViewById(R.id.guide_vp);

        imageIdArray = new int[]{R.mipmap.ic_guide_0, R.mipmap.ic_guide_1, R.mipmap.ic_guide_2};
        viewList = new ArrayList<View>();
        // Each page is a full-size LinearLayout that centers a wrap-content image;
        // adjustViewBounds keeps the image's aspect ratio.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams mParamsFF1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < imageIdArray.length; i++) {
            LinearLayout linear = new LinearLayout(this);
            linear.setLayoutParams(mParams);
            linear.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParamsFF1);
            imageView.setAdjustViewBounds(true);
            int imageId = imageIdArray[i];
            try {
                // DiskCacheStrategy.DATA keeps the source data in Glide's disk cache. A load error
                // is logged and leaves the page blank.
                GlideApp.with(this).load(imageId).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
            } catch (Exception e) {
                LogUtil.e(e);
            }
            linear.addView(imageView);
            viewList.add(linear);
        }

        guideViewPager.setAdapter(new GuidePageAdapter(viewList));
        guideViewPager.setOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected dot is set white and every other dot blue. At position 1 of 3, dots 0 and 2
        // turn blue and dot 1 stays white.
        for (int i = 0; i < imageIdArray.length; i++) {
            ivPointArray[position].setBackgroundResource(R.mipmap.guide_dot_white);
            if (position != i) {
                ivPointArray[i].setBackgroundResource(R.mipmap.guide_dot_blue);
            }
        }
        // With three images, only index 2 reveals the start entry; swiping back hides it again.
        if (position == imageIdArray.length - 1) {
            guide_layout_start.setVisibility(View.VISIBLE);
        } else {
            guide_layout_start.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
