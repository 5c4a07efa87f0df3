/*
 * Carries device details on top of the base request: a user id, an IP address, an OS type that
 * stays "android" unless set, and a device model read from DeviceUtils.
 */
package com.evvotia.cheftalk.bean;

import com.jess.arms.utils.DeviceUtils;
import com.evvotia.cheftalk.request.base.BaseRequest;

/*
 * 备注 ：用于获取设备信息（ipad 手机...）
 */
public class DeviceIMEI extends BaseRequest {
    private String muid;//用户id
    private String ip;//设备IP
    private String device_os_type="android";//类型
    /**
     * Read once when each instance is created; a later setDevice_number call replaces it.
     */
    private String device_number= DeviceUtils.getPhoneType();//设备型号

    public String getMuid() {
        return muid;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDevice_os_type() {
        return device_os_type;
    }

    public void setDevice_os_type(String device_os_type) {
        this.device_os_type = device_os_type;
    }

    public String getDevice_number() {
        return device_number;
    }

    public void setDevice_number(String device_number) {
        this.device_number = device_number;
    }
}
