package com.renberel.hending.widget;

import android.util.SparseArray;
import android.view.View;

/**
 * Row holder for SimpleAdapter: looks child views up by id once and keeps them.
 */
public class SimpleViewHolder {

    private final View mItemView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public SimpleViewHolder(View itemView) {
        mItemView = itemView;
    }

    /**
     * Returns the row's child with this id, or the row itself when the id is the row's own; null
     * when neither has it.
     */
    public View getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mItemView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
