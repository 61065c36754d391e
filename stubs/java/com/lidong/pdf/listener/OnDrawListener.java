/* Stand-in for the lidong PDF viewer (its PDF engine is not rebuilt, and it is not served by any registry): a plain
 * stand-in, only the members this app calls. */
package com.lidong.pdf.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
