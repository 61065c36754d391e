package com.renberel.hending.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list, inflating one item layout per row and leaving the binding to
 * convert(). The list passed in is kept as it is (not copied), so getData() returns that same
 * list.
 */
public abstract class SimpleAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final int mItemLayoutId;
    private List<T> mData;

    public SimpleAdapter(Context context, List<T> data, int itemLayoutId) {
        mContext = context;
        mData = data;
        mItemLayoutId = itemLayoutId;
    }

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            holder = new SimpleViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SimpleViewHolder) convertView.getTag();
        }
        convert(convertView, holder, position, getItem(position));
        return convertView;
    }

    public abstract void convert(View itemView, SimpleViewHolder holder, int pos, T item);
}
