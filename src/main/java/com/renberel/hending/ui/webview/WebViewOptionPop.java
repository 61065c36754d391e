/*
 * Shows a list of right-side buttons in a PopupWindow that drops below an anchor view. The
 * constructor stores the list and image mode, then init builds the popup and its adapter once.
 * After that, setData and setOptionEnable only swap the adapter's data, and show displays the
 * popup. Each row shows the button text and loads either the default or the normal image depending
 * on mIsDefault. A tap on a row is forwarded to the host activity's optionClick before the popup
 * is dismissed.
 */
package com.renberel.hending.ui.webview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renberel.hending.R;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.widget.AdapterListView;
import com.renberel.hending.widget.SimpleAdapter;
import com.renberel.hending.widget.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu of right-side buttons anchored under mParent. Taps reach the host's
 * optionClick (WebViewActivity or TestWebViewActivity), and every tap closes the popup.
 */
public class WebViewOptionPop {

    private Context mContext;

    private PopupWindow mPopupWindow;
    private View mParent;

    private ArrayList<JSHelperBean.RightBtnBean> mRightBtns;

    private SimpleAdapter<JSHelperBean.RightBtnBean> mAdapter;

    private boolean mIsDefault;

    /**
     * Replaces the list and the image mode together; mIsDefault is read in convert, so rows bound
     * after this call use the matching image field.
     */
    public void setData(List<JSHelperBean.RightBtnBean> rightBtns, boolean isDefault) {
        mRightBtns = (ArrayList<JSHelperBean.RightBtnBean>) rightBtns;
        mIsDefault = isDefault;
        if (mAdapter != null) {
            mAdapter.setData(mRightBtns);
        }
    }

    public WebViewOptionPop(Context context, View parent, List<JSHelperBean.RightBtnBean> rightBtns, boolean isDefault) {
        mContext = context;
        mParent = parent;
        mRightBtns = (ArrayList<JSHelperBean.RightBtnBean>) rightBtns;
        mIsDefault = isDefault;
        init();
    }

    private void init() {
        View contentView = View.inflate(mContext, R.layout.layout_web_view_option, null);
        // Width is fixed to the px400 dimension and height wraps the rows; the last argument makes
        // the popup focusable.
        mPopupWindow = new PopupWindow(contentView,
                ResourcesUtil.getDimensionPixelOffset(R.dimen.px400),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();

        AdapterListView adapterListView = contentView.findViewById(R.id.alv);
        mAdapter = new SimpleAdapter<JSHelperBean.RightBtnBean>(mContext, mRightBtns, R.layout.item_web_view_option) {
            @Override
            public void convert(View itemView, SimpleViewHolder holder, int pos, JSHelperBean.RightBtnBean item) {
                if(item == null) {
                    return;
                }
                ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);

                View viewBottomLine = holder.getView(R.id.view_bottom_line);
                // Hides the divider only under the last row. With 3 items, position 2 hides it
                // while positions 0 and 1 show it. Both branches are set because row views are
                // reused.
                if(pos == getCount() - 1){
                    viewBottomLine.setVisibility(View.GONE);
                } else {
                    viewBottomLine.setVisibility(View.VISIBLE);
                }

                tvName.setText(item.text);
                // A failed image load is logged, and the row still shows its text.
                try {
                    if(mIsDefault) {
                        GlideApp.with(mContext).load(item.defaultImg).into(ivImg);
                    } else {
                        GlideApp.with(mContext).load(item.img).into(ivImg);
                    }
                } catch (Exception e) {
                    LogUtil.e(e);
                }

                // The host is found by type; any other Context gets no callback, but the popup
                // still closes.
                holder.setOnClickListener(R.id.ll_root, v -> {
                    if(mContext instanceof WebViewActivity) {
                        ((WebViewActivity) mContext).optionClick(item);
                    } else if(mContext instanceof TestWebViewActivity) {
                        ((TestWebViewActivity) mContext).optionClick(item);
                    }
                    mPopupWindow.dismiss();
                });
            }
        };
        adapterListView.setAdapter(mAdapter);
    }

    public void show() {
        // Anchors at the parent's bottom-left corner, shifted down by the px30 dimension.
        mPopupWindow.showAsDropDown(mParent, 0, ResourcesUtil.getDimensionPixelOffset(R.dimen.px30));
    }

    /**
     * When isEnable is true, entries whose btnType is 1 are dropped from the adapter's current
     * data. When it is false, the adapter gets mRightBtns back.
     */
    void setOptionEnable(boolean isEnable) {
        if(mAdapter != null) {
            if(isEnable) {
                ArrayList<JSHelperBean.RightBtnBean> data = (ArrayList<JSHelperBean.RightBtnBean>) mAdapter.getData();
                if(data != null && !data.isEmpty()) {
                    // Walks backwards so that removing an entry never shifts an index not yet
                    // visited. For [A(1), B(0), C(1)], index 2 removes C, index 1 keeps B and
                    // index 0 removes A, leaving [B].
                    for (int i = data.size() - 1; i >= 0; i--) {
                        JSHelperBean.RightBtnBean bean = data.get(i);
                        if (bean != null && bean.btnType == 1) {
                            data.remove(i);
                        }
                    }
                    mAdapter.setData(data);
                }
            } else {
                mAdapter.setData(mRightBtns);
            }
        }
    }
}
