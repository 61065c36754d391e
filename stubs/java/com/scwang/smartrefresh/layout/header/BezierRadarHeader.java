/* Stand-in for SmartRefreshLayout 1.1.x (not served by any registry): only the members this app calls. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Coloured header above the content; SmartRefreshLayout sets its text for each pull state.
 */
public class BezierRadarHeader extends TextView {
    private boolean enableHorizontalDrag;

    public BezierRadarHeader(Context context) {
        this(context, null);
    }

    public BezierRadarHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#3F51B5"));
        setTextColor(Color.WHITE);
        setTextSize(14);
        setText("下拉可以刷新");
    }

    /** Kept for the callers; the stand-in header does not follow horizontal moves. */
    public BezierRadarHeader setEnableHorizontalDrag(boolean enable) {
        enableHorizontalDrag = enable;
        return this;
    }
}
