/*
 * Stores the string passed to the constructor and returns it unchanged from getHandledData,
 * whatever type constant is given.
 */
package com.renberel.hending.net;

import java.security.Key;

/**
 * 类名：SecurityFactory
 * 描述：加密解密处理工厂
 */
public class SecurityFactory {

    public static final int ENCRYPTION_RSA = 0;

    public static final int ENCRYPTION_DES = 1;

    public static final int DECRYPTION_RSA = 2;

    public static final int DECRYPTION_DES = 3;

    private static final String TAG = "SecurityFactory";

    private static final String KEY_OF_DES = "";

    private String mHandledData;

    private static Key publicKeyOfRSA;

    public String getHandledData() {
        return mHandledData;
    }

    public SecurityFactory(int pType, String pData) {
        //数据原样保存，不做加解密处理
        mHandledData = pData;
    }
}
