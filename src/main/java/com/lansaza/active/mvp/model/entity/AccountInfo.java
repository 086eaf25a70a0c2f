/*
 * Holds one account's identity and unit settings as a greenDAO entity in table ACCOUNT_INFO, keyed
 * by uid. The getters and setters pass values straight through with no checks, so any value, null
 * included, is kept as given.
 */
package com.lansaza.active.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in account (server JSON "account") with its unit settings; fitbitBound is set
 * locally from the "FitbitSetting" user setting.
 */
@Entity(nameInDb = "ACCOUNT_INFO")
public class AccountInfo {
    /**
     * uid is the row key, so two AccountInfo objects with the same uid describe the same row.
     */
    @Id
    private String uid;
    private String email;
    private String active_suid;
    private String msuid;
    /**
     * unit, weight_unit, ruler_unit and bfa_type are stored as plain ints with no range check, and
     * this class does not interpret the codes they hold.
     */
    private int unit;
    private int weight_unit;
    private int ruler_unit;
    private int bfa_type;
    private boolean fitbitBound;

    /**
     * Arguments follow field order; the four int settings sit side by side, so swapping two of
     * them still compiles but stores each value in the other's field.
     */
    public AccountInfo(String uid, String email, String active_suid, String msuid, int unit, int weight_unit,
            int ruler_unit, int bfa_type, boolean fitbitBound) {
        this.uid = uid;
        this.email = email;
        this.active_suid = active_suid;
        this.msuid = msuid;
        this.unit = unit;
        this.weight_unit = weight_unit;
        this.ruler_unit = ruler_unit;
        this.bfa_type = bfa_type;
        this.fitbitBound = fitbitBound;
    }

    /**
     * Leaves the strings null, the ints 0 and fitbitBound false until the setters run.
     */
    public AccountInfo() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getActive_suid() {
        return active_suid;
    }

    public void setActive_suid(String active_suid) {
        this.active_suid = active_suid;
    }

    public String getMsuid() {
        return msuid;
    }

    public void setMsuid(String msuid) {
        this.msuid = msuid;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(int weight_unit) {
        this.weight_unit = weight_unit;
    }

    public int getRuler_unit() {
        return ruler_unit;
    }

    public void setRuler_unit(int ruler_unit) {
        this.ruler_unit = ruler_unit;
    }

    public int getBfa_type() {
        return bfa_type;
    }

    public void setBfa_type(int bfa_type) {
        this.bfa_type = bfa_type;
    }

    public boolean isFitbitBound() {
        return fitbitBound;
    }

    public void setFitbitBound(boolean fitbitBound) {
        this.fitbitBound = fitbitBound;
    }
}
