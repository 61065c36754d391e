/* Stand-in for the Umeng share and sign-in service (not rebuilt, not served by any registry): a plain stand-in,
 * only the members this app calls. How the share board looks. */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int BG_SHAPE_CIRCULAR = 1;

    private String mTitleText = "分享到";
    private int mTitleTextColor = 0xFF333333;
    private String mCancelButtonText = "取消";
    private int mCancelButtonTextColor = 0xFF333333;

    public void setTitleText(String text) {
        mTitleText = text;
    }

    public void setTitleTextColor(int color) {
        mTitleTextColor = color;
    }

    public void setCancelButtonText(String text) {
        mCancelButtonText = text;
    }

    public void setCancelButtonTextColor(int color) {
        mCancelButtonTextColor = color;
    }

    /** The stand-in board is a plain list: item shapes do not apply. */
    public void setMenuItemBackgroundShape(int shape) {
    }

    /** The stand-in board is a plain list with no page indicator. */
    public void setIndicatorVisibility(boolean visible) {
    }

    public String getTitleText() {
        return mTitleText;
    }

    public int getTitleTextColor() {
        return mTitleTextColor;
    }

    public String getCancelButtonText() {
        return mCancelButtonText;
    }

    public int getCancelButtonTextColor() {
        return mCancelButtonTextColor;
    }
}
