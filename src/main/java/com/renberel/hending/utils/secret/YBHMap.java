/*
 * A HashMap subclass with no added behaviour, filled like any map and serializable under a fixed
 * version id.
 */
package com.renberel.hending.utils.secret;

import java.util.HashMap;

/****************************************************************************************************
 * 描述: 请求参数表，作为 Retrofit 的 @QueryMap 传递，参数原样发送（不签名、不加密）
 ****************************************************************************************************/
public class YBHMap<K, V> extends HashMap<K, V> {
    private static final long serialVersionUID = 1L;
}
