/* Stand-in for the lidong PDF viewer view (its PDF engine is not rebuilt, and it is not served by any registry): a
 * plain stand-in, only the members this app calls. A view for XML layouts that fetches the file (an http(s) address
 * is downloaded into the app's cache under the given name, anything else is a local path), shows it with the
 * platform PdfRenderer, one page per screen, swiped sideways, and reports through the listeners; where the platform
 * cannot render the file, it shows the file's name as its one page instead. */
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PDFView extends FrameLayout {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ParcelFileDescriptor mFile;
    private PdfRenderer mRenderer;
    private OnPageChangeListener mOnPageChangeListener;
    private OnDrawListener mOnDrawListener;
    private int mPageCount;
    private int mCurrentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fileFromLocalStorage(final OnPageChangeListener onPageChangeListener,
                                     final OnLoadCompleteListener onLoadCompleteListener,
                                     final OnDrawListener onDrawListener, final String url, final String fileName) {
        mOnPageChangeListener = onPageChangeListener;
        mOnDrawListener = onDrawListener;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            new Thread(() -> {
                final File file = new File(getContext().getCacheDir(), fileName);
                try {
                    if (!file.exists()) {
                        download(url, file);
                    }
                    mMainHandler.post(() -> show(file, onLoadCompleteListener));
                } catch (IOException e) {
                    file.delete();
                    mMainHandler.post(() -> showText("文件下载失败：" + fileName));
                }
            }).start();
        } else {
            String path = url.startsWith("file://") ? Uri.parse(url).getPath() : url;
            show(new File(path), onLoadCompleteListener);
        }
    }

    private static void download(String url, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(20000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    private void show(File file, OnLoadCompleteListener onLoadCompleteListener) {
        close();
        removeAllViews();
        try {
            mFile = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mFile);
            if (mRenderer.getPageCount() <= 0) {
                throw new IOException("no pages");
            }
            mPageCount = mRenderer.getPageCount();
            ViewPager pager = new ViewPager(getContext());
            pager.setAdapter(new PageAdapter());
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    pageChanged(position);
                }
            });
            addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } catch (Throwable e) {
            // No renderer for this file here: its name is the one page shown.
            close();
            mPageCount = 1;
            showText(file.getName());
        }
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.loadComplete(mPageCount);
        }
        pageChanged(0);
    }

    private void showText(String text) {
        removeAllViews();
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void pageChanged(int position) {
        mCurrentPage = position;
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageChanged(position + 1, mPageCount);
        }
    }

    private Bitmap render(int index) {
        PdfRenderer.Page page = mRenderer.openPage(index);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bitmap;
    }

    private void close() {
        try {
            if (mRenderer != null) {
                mRenderer.close();
            }
            if (mFile != null) {
                mFile.close();
            }
        } catch (Throwable ignored) {
            // already closed
        }
        mRenderer = null;
        mFile = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mOnDrawListener != null && mPageCount > 0) {
            // The stub passes the whole view's width and height as pageWidth and pageHeight, and
            // calls this once per frame after the children are drawn. In the AndroidPdfViewer line
            // this library follows, these arguments are the scaled size of the shown page.
            mOnDrawListener.onLayerDrawn(canvas, getWidth(), getHeight(), mCurrentPage + 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeAllViews();
        close();
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mRenderer == null ? 0 : mRenderer.getPageCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.setBackgroundColor(Color.WHITE);
            if (mRenderer != null) {
                page.setImageBitmap(render(position));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
