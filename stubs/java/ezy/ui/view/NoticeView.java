/* Stand-in for czy1121 NoticeView (not served by any registry): only the members this app calls. */
package ezy.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice that shows the given lines in turn, one every few seconds; getIndex() tells
 * which line is showing.
 */
public class NoticeView extends TextView {
    private static final int INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> lines = new ArrayList<>();
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (lines.size() > 1) {
                index = (index + 1) % lines.size();
                setText(lines.get(index));
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Shows the first line and then the others in turn, replacing any earlier lines. */
    public void start(List<String> notices) {
        handler.removeCallbacks(next);
        lines.clear();
        if (notices != null) {
            lines.addAll(notices);
        }
        index = 0;
        setText(lines.isEmpty() ? "" : lines.get(0));
        schedule();
    }

    /** Index of the line showing now. */
    public int getIndex() {
        return index;
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (lines.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
