/*
 * Holds one location result in public mutable fields: coordinates, address parts, an error code
 * and text, a long time and a float accuracy. It has no methods, so readers and writers use the
 * fields directly.
 */
package com.renberel.hending.bean;

public class MapBean extends BaseBean {

    private static final long serialVersionUID = 3918353958008219373L;
    public String adCode;
    public String aoiName;
    public String city;
    public String cityCode;
    public String country;
    public String district;
    public String districtCode;
    public int errorCode;
    public String errorInfo;
    public double latitude;
    public String locationDetail;
    public int locationType;
    public double longitude;
    public String poiName;
    public String province;
    public String provinceCode;
    public String street;
    public String streetNum;
    public long time;


    public String address;

    public String road;
    public float accuracy;
}
