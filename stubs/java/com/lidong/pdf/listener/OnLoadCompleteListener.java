/* Stand-in for the lidong PDF viewer (its PDF engine is not rebuilt, and it is not served by any registry): a plain
 * stand-in, only the members this app calls. */
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
