/*
 * Shared constants for the web view screens: result codes, URL query keys and markers, data-URI
 * prefixes, HTML snippets, intent extra keys and request codes.
 */
package com.renberel.hending.ui.webview;

public interface WebViewConstant {

    int FAILED = 1;
    int SUCCESS = 0;
    String MIME_TYPE = "text/html";
    String ENCODING = "utf-8";
    /**
     * ERROR_URL and EMPTY_URL hold the same value, so pages cannot be told apart by it.
     */
    String ERROR_URL = "about:blank";
    String TOKEN_URL_KEY = "__token";
    String APP_ID_URL_KEY = "_appid";
    String USER_ID_URL_KEY = "__userid";
    String NO_CACHE = "NOCACHE";
    String BASE64_JPG = "data:image/jpeg;base64,";
    String BASE64_PNG = "data:image/png;base64,";
    String BASE64_GIF = "data:image/gif;base64,";
    String BASE64_ICO = "data:image/x-icon;base64,";
    String HEADER_END = "</head>";
    /**
     * Format string with positional arguments: the first is the meta name and the second its
     * content.
     */
    String HEADER_TEMPLATE = "<meta name=\"%1$s\" content=\"%2$s\"/>";
    String EMPTY_URL = "about:blank";
    String ZKTG_BLANK = "_zktg=_blank";
    String ZKTG_SELF = "_zktg=_self";
    String ZKTG_CLOSE_BLANK = "_zktg=_close_blank";
    String CALL_BACK_URL = "call_back_url";
    String SHOW_TYPE = "show_type";
    String WEB_VIEW_BEAN = "content_code_bean";
    String SHOW_BOTTOM = "show_bottom";
    String ZK_NAV = "_zknav=no";
    String YOUZI = "youzi://";
    String ZK_NAV_CUS = "_zknavcus=1";
    String ZK_NAV_COLOR = "_zknavcolor";
    int FILE_SELECT_CODE = 502;
    int FILE_NEW_SELECT_CODE = 503;

    int SCANING = 0;
    int SCAN_SUCCESS = 1;
    int SCAN_FAILED = 2;
    int SCAN_LOAD = 3;
    int SCAN_REQUEST_CODE = 0x79;

}
