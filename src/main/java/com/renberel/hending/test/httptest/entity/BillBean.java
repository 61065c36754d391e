/*
 * Holds the five string fields of the bill detail test response; toString prints each of them
 * quoted, for logging.
 */
package com.renberel.hending.test.httptest.entity;

import com.renberel.hending.bean.BaseBean;

public class BillBean extends BaseBean {

    public String hpcontent_id;
    public String hp_title;
    public String hp_img_url;
    public String hp_author;
    public String hp_content;

    @Override
    public String toString() {
        return "BillBean{" +
                "hpcontent_id='" + hpcontent_id + '\'' +
                ", hp_title='" + hp_title + '\'' +
                ", hp_img_url='" + hp_img_url + '\'' +
                ", hp_author='" + hp_author + '\'' +
                ", hp_content='" + hp_content + '\'' +
                '}';
    }
}
