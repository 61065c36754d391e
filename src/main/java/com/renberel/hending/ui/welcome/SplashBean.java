/*
 * Data holder for splash content: an image address and a url, both public strings.
 */
package com.renberel.hending.ui.welcome;

import com.renberel.hending.bean.BaseBean;

public class SplashBean extends BaseBean {
    private static final long serialVersionUID = 7233735313756953191L;
    public String image;
    public String url;


}
