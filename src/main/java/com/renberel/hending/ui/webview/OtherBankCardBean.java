/*
 * Plain holder with public string fields for one bank card: number, bank name, CVV2, validity and
 * type.
 */
package com.renberel.hending.ui.webview;

import com.renberel.hending.bean.BaseBean;

public class OtherBankCardBean extends BaseBean {
    private static final long serialVersionUID = 2367794557153297025L;

    public String bankCardNo;
    public String bankName;
    public String bankCardCvv2;
    public String bankCardValid;
    public String bankCardType;
}
