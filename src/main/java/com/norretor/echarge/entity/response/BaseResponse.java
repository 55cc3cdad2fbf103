/*
 * Generic envelope for a server reply that holds a message, a status id and a payload whose type
 * is set by the caller.
 */
package com.norretor.echarge.entity.response;

/**
 * @filename BaseResponse.java
 * @description 基类响应实体类
 */
public class BaseResponse<T> {

    private String remsg;       // 返回信息
    private String reid;       // 返回状态id
    /**
     * The contracts pick the type per call, for example List<ECabinetBean> for lists,
     * DeviceSystemStatusInfoBean for one object, or String for a plain message.
     */
    private T redata;           // 返回数据

    public String getRemsg() {
        return remsg;
    }

    public void setRemsg(String remsg) {
        this.remsg = remsg;
    }

    public String getReid() {
        return reid;
    }

    public void setReid(String reid) {
        this.reid = reid;
    }

    public T getRedata() {
        return redata;
    }

    public void setRedata(T redata) {
        this.redata = redata;
    }

}
