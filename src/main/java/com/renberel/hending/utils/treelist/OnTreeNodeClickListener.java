package com.renberel.hending.utils.treelist;

/****************************************************************************************************
 * 描述: 树形列表的点击
 ****************************************************************************************************/
public interface OnTreeNodeClickListener {
    /**
     * @param position 在当前显示的列表中的位置
     */
    void onClick(Node node, int position);
}
