/*
 * Login request body whose Gson-annotated fields carry the phone, code, uuid and an optional union
 * id, while device details and login source and channel codes come preset. Field initialisers run
 * before the constructor body, so every new instance reads its device model from
 * DeviceUtils.getPhoneType and then has its loginChannel changed by the constructor. Callers fill
 * in the credentials through setters before the object is sent.
 */
package com.evvotia.cheftalk.request;

import com.google.gson.annotations.SerializedName;
import com.jess.arms.utils.DeviceUtils;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.util.Logger;

public class LoginRequest extends BaseRequest {

    /**
     * Sent under the JSON key channel, with the string "2" unless setChannel replaces it.
     */
    @SerializedName("channel")
    private String mChannel = "2";

    private String device_os_type = "android";//设备系统类型 android,ios
    private String device_number = DeviceUtils.getPhoneType();//设备型号
    private int loginSource = 2;//登录来源
    private int loginChannel = 2;//设备渠道
    /**
     * These start as empty strings rather than null, so Gson writes them even when no caller sets
     * them, whereas it leaves null fields out by default.
     */
    private String hugeAmentId = "";
    private String channelCode = "";

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getHugeAmentId() {

        return hugeAmentId;
    }

    public void setHugeAmentId(String hugeAmentId) {
        this.hugeAmentId = hugeAmentId;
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

    public int getLoginSource() {
        return loginSource;
    }

    public void setLoginSource(int loginSource) {
        this.loginSource = loginSource;
    }

    public int getLoginChannel() {
        return loginChannel;
    }

    public void setLoginChannel(int loginChannel) {
        this.loginChannel = loginChannel;
    }

    /**
     * Runs after the field initialisers, so the 3 set here replaces the initialiser value of 2,
     * and a new instance sends 3 unless setLoginChannel is called afterwards.
     */
    public LoginRequest() {
        Logger.d("channel " + "oppo");
        setLoginChannel(3);
    }

    /**
     * The Gson keys code and phone map onto the m-prefixed fields; uuid and unionId go out under
     * their own names.
     */
    @SerializedName("code")
    private String mCode;

    @SerializedName("phone")
    private String mPhone;

    private String uuid;

    private String unionId;//如果是微信登陆传递

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
