/*
 * Wraps a CollectPageBean as a list item whose view type follows the bean's icon position text.
 */
package com.renberel.hending.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CollectPageEntity implements MultiItemEntity {
    public static final int LEFTIMAGE = 1;
    public static final int RIGHTIMAGE = 2;
    public static final int MIDIMAGE = 3;

    /**
     * Must be set before getItemType is called, because getItemType reads it without a null check.
     */
    private CollectPageBean collectPageBean;
    public CollectPageBean getCollectPageBean() {
        return collectPageBean;
    }

    public void setCollectPageBean(CollectPageBean collectPageBean) {
        this.collectPageBean = collectPageBean;
    }

    @Override
    public int getItemType() {

        // Matching is exact and case-sensitive. "left" gives 1 and "center" gives 3. "right",
        // null, or any other text such as "Left" gives RIGHTIMAGE (2).
        if(collectPageBean.getInfoIconAddress()!=null){
            if (collectPageBean.getInfoIconAddress().equals("left"))
                return LEFTIMAGE;
            else if(collectPageBean.getInfoIconAddress().equals("right"))
                return RIGHTIMAGE;
            else if(collectPageBean.getInfoIconAddress().equals("center"))
                return MIDIMAGE;
        }
        return RIGHTIMAGE;
    }
}
