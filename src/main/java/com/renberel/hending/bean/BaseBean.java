/*
 * Common root that makes every bean in this package Java-serializable.
 */
package com.renberel.hending.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1525551307450136325L;
}
