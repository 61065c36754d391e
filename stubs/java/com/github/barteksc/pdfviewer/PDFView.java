/* Stand-in for the barteksc PDF viewer view (its PDF engine is not rebuilt, and it is not served as an Android
 * library here): a plain stand-in, only the members this app calls. A view for XML layouts that shows a PDF file
 * with the platform PdfRenderer, one page per screen, swiped sideways; where the platform cannot render a PDF file,
 * it shows the file's name instead. It logs "loaded <uri>" when it shows a file; a file that is no PDF stays blank. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends FrameLayout {

    private static final String TAG = "PDFView";

    private ParcelFileDescriptor mFile;
    private PdfRenderer mRenderer;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    /** The settings for one file, applied by load(). */
    public class Configurator {
        private final Uri mUri;
        private int mDefaultPage;
        private int mSpacing;

        private Configurator(Uri uri) {
            mUri = uri;
        }

        /** The page shown first, counted from 0. */
        public Configurator defaultPage(int page) {
            mDefaultPage = page;
            return this;
        }

        /** The platform renderer draws the annotations meant for display anyway. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        /** The gap between pages, in dp. */
        public Configurator spacing(int spacing) {
            mSpacing = spacing;
            return this;
        }

        /** Pages are always changed by swiping (every caller turns it on). */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        /** Pages always lie side by side (every caller asks for that). */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public void load() {
            show(mUri, mDefaultPage, mSpacing);
        }
    }

    private void show(Uri uri, int defaultPage, int spacing) {
        close();
        removeAllViews();
        try {
            mFile = open(uri);
            mRenderer = new PdfRenderer(mFile);
            if (mRenderer.getPageCount() <= 0) {
                throw new IOException("no pages");
            }
            ViewPager pager = new ViewPager(getContext());
            pager.setPageMargin(dp(spacing));
            pager.setAdapter(new PageAdapter());
            pager.setCurrentItem(defaultPage);
            addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } catch (Throwable e) {
            close();
            if (!isPdf(uri)) {
                // Like the library, a file that is no PDF leaves the view empty.
                Log.w(TAG, "cannot open " + uri, e);
                return;
            }
            // A PDF, but no renderer here (e.g. on the JVM): show which file it is.
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            name.setText(uri.getLastPathSegment());
            addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        Log.i(TAG, "loaded " + uri);
    }

    /** True when the file starts as a PDF file does. */
    private boolean isPdf(Uri uri) {
        byte[] head = new byte[5];
        try (InputStream in = "content".equals(uri.getScheme())
                ? getContext().getContentResolver().openInputStream(uri) : new FileInputStream(uri.getPath())) {
            return in != null && in.read(head) == head.length && "%PDF-".equals(new String(head, "US-ASCII"));
        } catch (Throwable e) {
            return false;
        }
    }

    private ParcelFileDescriptor open(Uri uri) throws IOException {
        if ("content".equals(uri.getScheme())) {
            return getContext().getContentResolver().openFileDescriptor(uri, "r");
        }
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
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

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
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
