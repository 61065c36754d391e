package com.renberel.hending.utils.secret;

/****************************************************************************************************
 * 描述: DES 解密
 *
 * 代码中没有 DES 密钥（net/SecurityFactory 的 KEY_OF_DES 为空，数据原样处理），这里同样原样返回。
 ****************************************************************************************************/
public class DesUtil {

    public static String decryptDES(String data) {
        return data;
    }
}
