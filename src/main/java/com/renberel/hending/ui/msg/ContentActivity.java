/*
 * Shows a message screen whose title and HTML body come from the "TITLE" and "CONTENT" intent
 * extras, with the body's links rewritten so that taps are handled inside the app.
 * addViewIntoContent inflates the layout and fills both text views, while initView sizes the
 * status-bar spacer and wires the back button; both use the bound view fields. getClickableHtml
 * parses the HTML, and for each URLSpan setLinkClickable puts in a ClickableSpan that routes by
 * the URL's extension: "pdf" goes to the PDF screen, "html" to the web view screen, and anything
 * else shows an error toast.
 */
package com.renberel.hending.ui.msg;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.utils.GotoActivityUtil;

public class ContentActivity extends BaseActivity {

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.content_tv)
    TextView content_tv;

    private String title;
    private String content;

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_content);
        needHeader(false);
        needViewBar(false);

        // Either extra may be absent, and the null checks below then leave the views on blank
        // placeholders.
        title = this.getIntent().getStringExtra("TITLE");
        content = this.getIntent().getStringExtra("CONTENT");

        title_tv.setText(" ");
        if(title!=null){
            title_tv.setText(title);
        }
        title_tv.setSelected(true);
        content_tv.setText("");
        if(content!=null){
            content_tv.setText(getClickableHtml(content));
            content_tv.setClickable(true);
            // Without LinkMovementMethod the ClickableSpans set up by getClickableHtml would never
            // receive taps.
            content_tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void initView() {
        super.initView();
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this); //状态栏高度

        // From API 19 on, the spacer takes the status bar's height; the cast requires
        // statusLayout's parent to be a LinearLayout, or it throws ClassCastException.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            lp.height = statusbarHeight;
            statusLayout.setLayoutParams(lp);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * make links clickable
     *
     * @param builder text holding the link
     * @param span link span
     */
    private void setLinkClickable(final SpannableStringBuilder builder,
                                  final URLSpan span) {
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        int flags = builder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                String url = span.getURL();
                if(url!=null && url.contains(".")){
                    String substring = url.substring(url.lastIndexOf(".")+1);
                    if(substring!=null){
                        if(substring.equalsIgnoreCase("pdf")){
                            GotoActivityUtil.gotoPDFActivity(ContentActivity.this, url,title_tv.getText().toString());
                        }else if(substring.equalsIgnoreCase("html")){

                            // The title shown on this screen is reused as both the web page title
                            // and its share title.
                            WebViewBean bean = new WebViewBean();
                            bean.title = ContentActivity.this.title_tv.getText().toString();
                            bean.url = url;
                            bean.isShare = true;
                            bean.shareTitle = ContentActivity.this.title_tv.getText().toString();
                            bean.openType = 0;
                            bean.isShowClose = true;
                            bean.isBottom = false;
                            GotoActivityUtil.gotoRobotWebViewActivity(ContentActivity.this, bean);

                        }else{
                            showToast("链接非法，无法识别");
                        }
                    }else{
                        showToast("链接非法，无法识别");
                    }
                }else{
                    showToast("链接非法，无法识别");
                }
            }
        };
        // The clickable span reuses the URLSpan's start, end and flags, so it covers exactly the
        // same link text; the URLSpan is removed, or a tap would open it in the browser instead.
        builder.setSpan(clickable, start, end, flags);
        builder.removeSpan(span);
    }

    private CharSequence getClickableHtml(String html) {
        // Html.fromHtml turns anchor tags into URLSpans; copying the result into a
        // SpannableStringBuilder is what lets spans be added and removed.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(
                spannedHtml);
        // getSpans returns an array snapshot, so removing each URLSpan inside the loop does not
        // disturb the iteration; a body without links gives an empty array and comes back
        // unchanged.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(),
                URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }
}
