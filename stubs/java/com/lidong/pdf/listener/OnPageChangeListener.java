/* Stand-in for the lidong PDF viewer (its PDF engine is not rebuilt, and it is not served by any registry): a plain
 * stand-in, only the members this app calls. */
package com.lidong.pdf.listener;

public interface OnPageChangeListener {
    /** @param page the page shown, counted from 1 */
    void onPageChanged(int page, int pageCount);
}
