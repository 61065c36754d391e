/*
 * Shows a PDF whose address and name arrive as the PDFURL and PDFNAME intent extras, and lets the
 * user share the original address. initView reads the extras and picks a path. Addresses
 * containing a marker host are first resolved by reading a 302 Location header on a worker thread;
 * others go straight through Util.fileToAndroidUrl. Either way DownloadUtil fetches the file into
 * the download cache directory. Posts to the shared main-thread mHandler then update the progress
 * popup and load the saved file into PDFView. onDestroy clears that handler's queue.
 */
package com.renberel.hending.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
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
import com.renberel.hending.utils.DownloadUtil;
import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.Util;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class NewShowPdfActivity extends BaseActivity {
    /**
     * Views looked up by id from new_show_pdf_layout, which addViewIntoContent adds; each id must
     * be present in that layout.
     */
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * Address that is actually downloaded; in the direct branch it is replaced by its converted
     * form.
     */
    private String pdfurl;
    /**
     * Raw intent value kept before any conversion, so sharing offers the address the caller
     * passed.
     */
    private String oldPdfUrl;
    private String pdfName;

    /**
     * Created on the main thread during construction, so every post below runs its UI work on the
     * main thread; onDestroy clears its queue.
     */
    private Handler mHandler=new Handler();

    @Override
    public void addViewIntoContent() {
        addView(R.layout.new_show_pdf_layout);
        needHeader(false);
        needViewBar(false);
    }


    @Override
    public void initView() {
        super.initView();
        // statusLayout is given exactly the status bar height on KitKat and later; the cast means
        // its parent must be a LinearLayout, or this throws ClassCastException.
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(NewShowPdfActivity.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            lp.height = statusBarHeight;
            statusLayout.setLayoutParams(lp);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewShowPdfActivity.this.finish();
            }
        });
        //这一句主要是能够实现跑马灯的效果，要求该TextView必须执行setSelected(!TextView.isSelected())这个动作
        title_tv.setSelected(true);

        // The PDFURL extra is required: the host check below calls contains on it, which throws if
        // the extra is missing.
        pdfurl = getIntent().getStringExtra("PDFURL");

        pdfName = getIntent().getStringExtra("PDFNAME");

        oldPdfUrl = pdfurl;


        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareBoardConfig config = new ShareBoardConfig();
                config.setTitleText("分享给");
                config.setTitleTextColor(Color.parseColor("#202134"));
                config.setCancelButtonText("取消");
                config.setCancelButtonTextColor(Color.parseColor("#34c57d"));
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);//菜单背景形状
                config.setIndicatorVisibility(false);//关闭底部"向右滑动提示";
                // The shared link is the original intent URL, not the resolved or converted one,
                // with the PDF name as its title and a fixed remote logo as its thumbnail.
                UMWeb web = new UMWeb(oldPdfUrl);
                web.setTitle(pdfName);//标题
                UMImage thumb = new UMImage(NewShowPdfActivity.this, "https://files.oss.example/app/logo.png");
                web.setThumb(thumb);  //缩略图
                web.setDescription("   ");//描述

                // Only the two WEIXIN targets are offered, and the outcome goes to shareListener.
                new ShareAction(NewShowPdfActivity.this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open(config);
            }
        });


        // Addresses containing that marker are resolved by reading their redirect target first;
        // any other address is converted and downloaded directly here.
        if (pdfurl.contains("api.example")) {
            getQQWebviewRealPdfUrl(pdfurl);
        } else {
            // Util.fileToAndroidUrl decides the final download address; a null or empty result
            // stops here with a toast, and nothing is downloaded.
            pdfurl = Util.fileToAndroidUrl(pdfurl);
            if (pdfurl == null ||
                    pdfurl.equals("") ||
                    pdfurl.length() == 0) {
                Toast.makeText(this, "PDF为空", Toast.LENGTH_SHORT).show();
                return;
            }

            // The title is set only once the address is accepted, so a rejected address leaves the
            // title as the layout has it.
            title_tv.setText(pdfName);
            //这一句主要是能够实现跑马灯的效果，要求该TextView必须执行setSelected(!TextView.isSelected())这个动作
            title_tv.setSelected(true);

            //下载的文件使用时间戳命名
            BaseApplication.Trace("pdfurl=" + pdfurl + "000" + pdfurl.substring(pdfurl.lastIndexOf("/") + 1));
            //下载并加载
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The file is saved in the download cache directory under a millisecond
                    // timestamp plus .pdf, so two opens get distinct names unless they start in
                    // the same millisecond. DownloadUtil's callbacks may arrive on a worker
                    // thread, so each one hands its work to mHandler.
                    DownloadUtil.get().download(pdfurl,
                            FileUtil.getDownloadCacheDir(),
                            System.currentTimeMillis() + ".pdf", new DownloadUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(final File finalFile) {
                                    mHandler.post(()->{
                                        // This runs on the main thread: it hides the popup, then
                                        // opens the saved file in PDFView from page 0, with pages
                                        // spaced by 10 and horizontal swiping.
                                        dismissProgressPopup();
                                        Uri uri = Uri.fromFile(finalFile);
                                        pdfView
                                                .fromUri(uri)//设置pdf文件地址
                                                .defaultPage(0)//设置默认显示第1页
                                                .enableAnnotationRendering(true)// 渲染注释
                                                .spacing(10)//每页之间的间距
                                                .enableSwipe(true)//是否允许翻页，默认是允许翻转
                                                .swipeHorizontal(true)//左右滑动翻页
                                                .load();
                                    });
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    mHandler.post(()->{
                                        // Posts showProgressPopup with empty text for every
                                        // progress update; the progress value itself is not passed
                                        // on.
                                        showProgressPopup("");
                                    });
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    mHandler.post(()->{
                                        // On failure the popup is hidden and no message is shown,
                                        // so the viewer just stays empty.
                                        dismissProgressPopup();
                                    });
                                }
                            });
                }
            }).start();
        }

    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void onDestroy() {
        // Removes only the posts queued so far; it does not stop download or redirect threads that
        // are already running.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * webview加载原文件地址，获取真实跳转的地址
     *
     * @param url
     */
    private void getRealPdfUrl(String url) {
        WebView webView = new WebView(NewShowPdfActivity.this);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                return super.onRenderProcessGone(view, detail);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                String finalRealUrl = Util.fileToAndroidUrl(url);

                if (finalRealUrl == null ||
                        finalRealUrl.equals("") ||
                        finalRealUrl.length() == 0) {
                    Toast.makeText(NewShowPdfActivity.this, "PDF为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                title_tv.setText(pdfName);
                //这一句主要是能够实现跑马灯的效果，要求该TextView必须执行setSelected(!TextView.isSelected())这个动作
                title_tv.setSelected(true);
                //下载的文件使用时间戳命名
                BaseApplication.Trace("realUrl=" + finalRealUrl + "000" + finalRealUrl.substring(finalRealUrl.lastIndexOf("/") + 1));
                //下载并加载
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DownloadUtil.get().download(finalRealUrl,
                                FileUtil.getDownloadCacheDir(),
                                System.currentTimeMillis() + ".pdf", new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(final File finalFile) {
                                        mHandler.post(()->{
                                            dismissProgressPopup();
                                            Uri uri = Uri.fromFile(finalFile);
                                            pdfView
                                                    .fromUri(uri)//设置pdf文件地址
                                                    .defaultPage(0)//设置默认显示第1页
                                                    .enableAnnotationRendering(true)// 渲染注释
                                                    .enableSwipe(true)//是否允许翻页，默认是允许翻转
                                                    .swipeHorizontal(true)//左右滑动翻页
                                                    .load();
                                        });
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                        mHandler.post(()->{
                                            showProgressPopup("");
                                        });
                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {
                                        mHandler.post(()->{
                                            dismissProgressPopup();
                                        });
                                    }
                                });
                    }
                }).start();


            }
        });
    }

    /********************
     * 通过302重定向获取真实的pdf地址
     *********************/
    private void getQQWebviewRealPdfUrl(String url) {
        // HttpURLConnection blocks, and Android refuses network calls on the main thread, so the
        // redirect lookup runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL oldUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) oldUrl.openConnection();
                    try {
                    // Turning off redirect following makes getResponseCode return the 302 itself,
                    // so its Location header can be read instead of the target's body.
                    connection.setInstanceFollowRedirects(false);

                    String location = "";
                    int httpCode = connection.getResponseCode();
                    // Only a 302 is used: a 200, 301, 307 or any other code leaves location empty,
                    // and the method ends without a toast or a download.
                    if (302 == httpCode) {
                        location = connection.getHeaderField("Location");
                    }
                    // getHeaderField returns null when the header is missing, so both null and
                    // empty are treated as no redirect.
                    if (!(location == null || location.equals(""))) {

                        String finalRealUrl = Util.fileToAndroidUrl(location);

                        if (finalRealUrl == null ||
                                finalRealUrl.equals("") ||
                                finalRealUrl.length() == 0) {
                            // The toast is posted because Toast needs a Looper thread and this
                            // worker has none; returning still runs the finally below, so the
                            // connection is closed.
                            mHandler.post(() -> Toast.makeText(NewShowPdfActivity.this, "PDF为空", Toast.LENGTH_SHORT).show());
                            return;
                        }

                        // Title changes are posted to the main thread because views may only be
                        // touched there; the download below starts without waiting for them.
                        mHandler.post(()->{
                            title_tv.setText(pdfName);
                            //这一句主要是能够实现跑马灯的效果，要求该TextView必须执行setSelected(!TextView.isSelected())这个动作
                            title_tv.setSelected(true);
                        });

                        //下载的文件使用时间戳命名
                        BaseApplication.Trace("realUrl=" + finalRealUrl + "000" + finalRealUrl.substring(finalRealUrl.lastIndexOf("/") + 1));
                        //下载并加载
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // These are the same download and display steps as the direct
                                // branch, started from another new thread; this thread goes on to
                                // finally and disconnects while the download runs.
                                DownloadUtil.get().download(finalRealUrl,
                                        FileUtil.getDownloadCacheDir(),
                                        System.currentTimeMillis() + ".pdf", new DownloadUtil.OnDownloadListener() {
                                            @Override
                                            public void onDownloadSuccess(final File finalFile) {
                                                mHandler.post(()->{
                                                    dismissProgressPopup();
                                                    Uri uri = Uri.fromFile(finalFile);
                                                    pdfView.fromUri(uri)//设置pdf文件地址
                                                            .defaultPage(0)//设置默认显示第1页
                                                            .enableAnnotationRendering(true)// 渲染注释
                                                            .enableSwipe(true)//是否允许翻页，默认是允许翻转
                                                            .swipeHorizontal(true)//左右滑动翻页
                                                            .load();
                                                });
                                            }

                                            @Override
                                            public void onDownloading(int progress) {
                                                mHandler.post(()->{
                                                    showProgressPopup("");
                                                });
                                            }

                                            @Override
                                            public void onDownloadFailed(Exception e) {
                                                mHandler.post(()->{
                                                    dismissProgressPopup();
                                                });
                                            }
                                        });
                            }
                        }).start();
                    }

                    } finally {
                        // This runs on every path out of the try, including the early return, and
                        // releases the redirect connection.
                        connection.disconnect();
                    }
                } catch (MalformedURLException e) {
                    // MalformedURLException is an IOException too, so it must be caught first;
                    // both are only printed, which leaves the screen without a title change, popup
                    // or PDF.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**********************************
     * 分享消息
     **********************************/

    /**
     * 分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        // Each share outcome maps to one toast through showToast, and onStart does nothing.
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消分享");
        }
    };
}
