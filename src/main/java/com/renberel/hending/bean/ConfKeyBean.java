/*
 * Carries a confKey string and an int version in public fields.
 */
package com.renberel.hending.bean;

public class ConfKeyBean extends BaseBean{

    private static final long serialVersionUID = -2147346879304398340L;
    public  String confKey;
    public  int version;
}
