/*
 * Maps a server response code to one callback on an HttpResp, after logging the message and code.
 * Codes inside three million-wide bands are first collapsed into one negative flag per band. A
 * switch then picks onFailed, onIntercept, onSuccess or onInterceptDataHandle. Success-like codes
 * pass null for both arguments, so no response body reaches callers through this path. A 401 code
 * also changes the user account on the given context. An exception during dispatch is logged and
 * reported through onFailed, with the stack trace in debug builds or a localized network error
 * otherwise.
 */
package com.renberel.hending.net;

import android.content.Context;

import com.renberel.hending.R;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.UserInfoUtil;

/**
 * 文件名：HttpUtil
 * 描述：网络请求统一处理
 */
public final class HttpUtil {

    public static final int ERROR = -1;//程序内部错误
    public static final int SUCCESS = 200;//接口正常返回
    public static final int SINGALPOINT = 401;//单点登陆

    //干预项
    public static final int NOT_CERTIFIED_FLAG = -11;//未认证
    public static final int CERTIFICATION_FLAG = -22;//认证中
    public static final int AUTHENTICATION_FAILED_FLAG = -33;//已认证失败

    /**
     * Band bounds are inclusive: for example, 1_500_000 falls in 1_000_001..1_999_999 and becomes
     * -11 before the switch. Values such as 1_000_000 or 2_000_000 lie outside every band and
     * reach the default branch.
     */
    public static final int NOT_CERTIFIED_START = 1_000_001;//未认证
    public static final int NOT_CERTIFIED_END = 1_999_999;
    public static final int CERTIFICATION_START = 2_000_001;//认证中
    public static final int CERTIFICATION_END = 2_999_999;
    public static final int AUTHENTICATION_FAILED_START = 3_000_001;//已认证失败
    public static final int AUTHENTICATION_FAILED_END = 3_999_999;

    public static final int SETPASSWORD = 1000;//初次登陆需修改密码
    public static final int CONTRACTEXPIRE = 1002;//合同已到期
    public static final int HOMEMSGNULL = 9999;
    public static final int ERRORMSG = 403;
    public static final int NOROBOTPERMISSION = 14000;//没有机器人权限
    public static final int CHECKVERSION = 3;//是否版本更新

    /**
     * The band collapse reassigns the local parameter. So onFailed, and the catch block, receive
     * the flag (-11, -22 or -33), not the raw server code.
     */
    static void judgeStatus(Context pContext, String pMsg, int pCode, HttpResp pHttpResp) {
        try {
            BaseApplication.Trace("网路返回数据：msg:" + pMsg + "，code:" + pCode);
            if (pCode >= NOT_CERTIFIED_START && pCode <= NOT_CERTIFIED_END) {
                pCode = NOT_CERTIFIED_FLAG;
            } else if (pCode >= CERTIFICATION_START && pCode <= CERTIFICATION_END) {
                pCode = CERTIFICATION_FLAG;
            } else if (pCode >= AUTHENTICATION_FAILED_START && pCode <= AUTHENTICATION_FAILED_END) {
                pCode = AUTHENTICATION_FAILED_FLAG;
            }

            switch (pCode) {
                case NOT_CERTIFIED_FLAG://未认证
                case CERTIFICATION_FLAG://认证中
                case AUTHENTICATION_FAILED_FLAG://已认证失败
                case ERRORMSG:
                case ERROR:// 程序内部错误
                    pHttpResp.onFailed(pCode, pMsg);
                    break;
                // The server message is replaced by an empty string here, and also for
                // NOROBOTPERMISSION.
                case CHECKVERSION://是否版本更新
                    pHttpResp.onIntercept(pCode, "");
                    break;
                case SUCCESS:// 接口正常返回
                    pHttpResp.onSuccess(null, null);
                    break;

                case SETPASSWORD://初次登陆需修改密码
                    pHttpResp.onInterceptDataHandle(null, null);
                    break;
                // An expired contract and code 9999 are both routed exactly like SUCCESS.
                case CONTRACTEXPIRE://合同已到期
                    pHttpResp.onSuccess(null, null);
                    break;
                case HOMEMSGNULL:
                    pHttpResp.onSuccess(null, null);
                    break;
                // The failure is reported before the account change runs, so the caller's onFailed
                // fires first.
                case SINGALPOINT:// 单点登陆
                    pHttpResp.onFailed(pCode, pMsg);
                    UserInfoUtil.changeUserAccount(pContext);
                    break;
                case NOROBOTPERMISSION://没有机器人权限
                    pHttpResp.onIntercept(pCode, "");
                    break;

                // Any code without a case, such as 404 or 500, fails with the server's own
                // message.
                default:
                    pHttpResp.onFailed(pCode, pMsg);
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(e);
            pHttpResp.onFailed(pCode, Constant.mIsDebug ? "judgeStatusError errorMsg="
                    + LogUtil.getStackTraceString(e) : ResourcesUtil.getString(R.string.http_internet_exception));
        }
    }

}
