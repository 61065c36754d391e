/*
 * Payload of BaseApi.registerDevice, which BaseBusiness.PostDeviceHttp delivers to its consumer.
 */
package com.renberel.hending.bean;

/**
 * 设备注册的返回，带版本更新信息
 */
public class DeviceBean extends BaseBean {

    /**
     * 服务器上的最新版本号
     */
    private Integer version;
    /**
     * 安装包地址
     */
    private String url;
    /**
     * 0 普通更新，1 强制更新
     */
    private int status;
    /**
     * 更新说明
     */
    private String content;

    /**
     * Returns null when no version was set, whereas getStatus() falls back to 0, the
     * ordinary-update value, when nothing was set.
     */
    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
