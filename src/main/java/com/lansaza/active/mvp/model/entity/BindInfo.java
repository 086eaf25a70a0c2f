/*
 * Keeps one device binding per row of table BIND_INFO, shaped like the server's bind_device JSON
 * plus three device fields filled in locally. Getters and setters pass values straight through;
 * the only tie to an account is the uid string, which nothing here checks.
 */
package com.lansaza.active.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A device bound to the account (server JSON "bind_device"). mac, type and communicationType are
 * copied from the matching DeviceInfo before it is stored.
 */
@Entity(nameInDb = "BIND_INFO")
public class BindInfo {
    /** The server's binding id, so saving a binding again replaces its row. */
    @Id(autoincrement = true)
    @SerializedName("id")
    private Long keyId;
    /**
     * uid of the account the binding belongs to; nothing here checks that it matches a stored
     * AccountInfo.
     */
    private String uid;
    private String device_id;
    private String name;
    private String remark;
    private String remark_name;
    private String mac;
    /**
     * type and communicationType take DeviceInfo's device_type and communication_type; the names
     * differ between the two classes, so a search for one spelling misses the other.
     */
    private int type;
    private int communicationType;
    /**
     * is_deleted is an int flag kept as the server sends it, not a boolean, so a value other than
     * 0 or 1 is kept too.
     */
    private int is_deleted;
    /**
     * created_at and updated_at stay as the server's text, so ordering or comparing them needs
     * parsing first.
     */
    private String created_at;
    private String updated_at;

    /**
     * Arguments follow field order; keyId may be null, which lets the database assign the key on
     * insert.
     */
    public BindInfo(Long keyId, String uid, String device_id, String name, String remark, String remark_name,
            String mac, int type, int communicationType, int is_deleted, String created_at,
            String updated_at) {
        this.keyId = keyId;
        this.uid = uid;
        this.device_id = device_id;
        this.name = name;
        this.remark = remark;
        this.remark_name = remark_name;
        this.mac = mac;
        this.type = type;
        this.communicationType = communicationType;
        this.is_deleted = is_deleted;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    /**
     * Leaves keyId and the strings null and the ints 0.
     */
    public BindInfo() {
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(int communicationType) {
        this.communicationType = communicationType;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
