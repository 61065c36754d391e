/*
 * Displays a PDF under a title and offers to share its link. initView reads the link and the name
 * from the intent extras. A link containing a certain API host is first opened in an off-screen
 * WebView with JavaScript enabled, and the URL that page finishes on is taken as the real one; any
 * other link is converted at once. Both paths run the result through Util.fileToAndroidUrl and
 * pass it to displayFromFile1, which shows a progress popup that loadComplete dismisses. The share
 * button shares the link exactly as it arrived, which is kept in oldPdfUrl.
 */
package com.renberel.hending.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.utils.Util;

public class ShowPdfActivity extends BaseActivity implements OnPageChangeListener,
        OnLoadCompleteListener,
        OnDrawListener {

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * pdfurl starts as the extra and, on the direct path, is replaced by its converted form.
     */
    private String pdfurl;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Unconverted copy of the extra; it is used only as the shared link.
     */
    private String oldPdfUrl;
    private String pdfName;
    /**
     * Kept so that onDestroy can stop and destroy the resolving WebView.
     */
    private WebView resolveWebView;


    @Override
    public void addViewIntoContent() {
        addView(R.layout.show_pdf_layout);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        /**设置顶部填充*/
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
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
        pdfurl = getIntent().getStringExtra("PDFURL");
        pdfName = getIntent().getStringExtra("PDFNAME");
        oldPdfUrl = pdfurl;
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Styles the share sheet: title and cancel texts with their colors, circular item
                // backgrounds and no page indicator.
                ShareBoardConfig config = new ShareBoardConfig();
                config.setTitleText("分享给");
                config.setTitleTextColor(Color.parseColor("#202134"));
                config.setCancelButtonText("取消");
                config.setCancelButtonTextColor(Color.parseColor("#34c57d"));
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                config.setIndicatorVisibility(false);
                // Recipients receive the original link, not the converted pdfurl.
                UMWeb web = new UMWeb(oldPdfUrl);
                web.setTitle(pdfName);//标题
                UMImage image = new UMImage(ShowPdfActivity.this, "https://files.oss.appvendor.example/app/logo.png");//远程地址图片
                web.setThumb(image);  //缩略图
                web.setDescription("   ");//描述
                new ShareAction(ShowPdfActivity.this)
                        .withMedia(web)

                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open(config);
            }
        });
        // Links that contain the API host are resolved asynchronously through getRealPdfUrl, and
        // the title is set only after that resolution finishes.
        if (pdfurl.contains("api.appvendor.example")){
            getRealPdfUrl(pdfurl);
        }else {
            pdfurl = Util.fileToAndroidUrl(pdfurl);
            // An empty conversion result stops here with a toast, leaving the title unset and
            // nothing loading.
            if (pdfurl == null || pdfurl.equals("") || pdfurl.length() == 0) {
                Toast.makeText(this, "PDF为空", Toast.LENGTH_SHORT).show();
                return;
            }
            title_tv.setText(pdfName);
            title_tv.setSelected(true);
            // The file name is the text after the last slash: for ".../docs/a.pdf", lastIndexOf
            // gives the slash's index and +1 starts at "a.pdf". With no slash, -1 + 1 = 0 and the
            // whole string is used.
            BaseApplication.Trace("pdfurl=" + pdfurl + "000" + pdfurl.substring(pdfurl.lastIndexOf("/") + 1));
            displayFromFile1(pdfurl, pdfurl.substring(pdfurl.lastIndexOf("/") + 1));
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy so that it stops loading and is released
        // together with the activity.
        if (resolveWebView != null) {
            resolveWebView.stopLoading();
            resolveWebView.destroy();
            resolveWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
    }

    /**
     * Shows an empty progress popup, then has PDFView open the URL under the given file name, with
     * this activity passed for all three listener parameters.
     */
    private void displayFromFile1(String url, String fileName) {
        showProgressPopup("");
        pdfView.fileFromLocalStorage(this,
                this,
                this,
                url, fileName);

    }

    @Override
    public void loadComplete(int nbPages) {
        // This is the only place that dismisses the progress popup opened in displayFromFile1.
        dismissProgressPopup();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    /**
     * Reports the outcome of a share with a toast for success, failure or cancellation; the start
     * callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消分享");
        }
    };


    /**
     * 通过WebView加载获取真实pdf地址
     *
     * @param url 接口返的pdf地址
     */
    private void getRealPdfUrl(String url) {
        // The WebView is never attached to the layout. It exists only to load the link and report
        // the URL the load ends on.
        WebView webView = new WebView(this);
        resolveWebView = webView;
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // s is the URL the page finished on, which after redirects can differ from the
                // requested link. It goes through the same conversion and file-name rule as the
                // direct path.
                String realUrl = Util.fileToAndroidUrl(s);
                if (realUrl == null || realUrl.equals("") || realUrl.length() == 0) {
                    Toast.makeText(ShowPdfActivity.this, "PDF为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                title_tv.setText(pdfName);
                title_tv.setSelected(true);
                BaseApplication.Trace("realUrl=" + realUrl + "000" + realUrl.substring(realUrl.lastIndexOf("/") + 1));
                displayFromFile1(realUrl, realUrl.substring(realUrl.lastIndexOf("/") + 1));
            }
        });
    }


}
