/*
 * Stores the header of one daily nutrition report as a greenDAO row in the REPORT_DATA table,
 * keyed by report_id. It holds the user ids, the report's date and time, and the user's birthday,
 * height, weight and RNI at report time. All of these are Strings, so any number must be parsed by
 * the reader.
 */
package com.lansaza.active.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Header of a daily nutrition report (server JSON "reports"): the user's data at report time.
 * synchronize 1 means created locally and not yet uploaded.
 */
@Entity(nameInDb = "REPORT_DATA")
public class ReportData {
    /**
     * report_id is a String primary key, so each id has one header row. ReportItem rows carry a
     * report_id field of the same name.
     */
    @Id
    private String report_id;
    private String uid;
    private String suid;
    private String report_date;
    private String report_time;
    private String birthday;
    private String height;
    private String weight;
    private String RNI;
    private int synchronize;
    /**
     * is_deleted is only a stored int. No method here removes rows or reads the flag.
     */
    private int is_deleted;

    /**
     * Fills all 11 fields in declaration order. Nine String parameters sit side by side, so a
     * swapped argument compiles without error.
     */
    public ReportData(String report_id, String uid, String suid, String report_date, String report_time,
            String birthday, String height, String weight, String RNI, int synchronize, int is_deleted) {
        this.report_id = report_id;
        this.uid = uid;
        this.suid = suid;
        this.report_date = report_date;
        this.report_time = report_time;
        this.birthday = birthday;
        this.height = height;
        this.weight = weight;
        this.RNI = RNI;
        this.synchronize = synchronize;
        this.is_deleted = is_deleted;
    }

    public ReportData() {
    }

    /**
     * Builds a minimal header with only the id and date. The other strings stay null, and
     * synchronize and is_deleted stay 0.
     */
    public ReportData(String report_id, String report_date) {
        this.report_id = report_id;
        this.report_date = report_date;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getReport_date() {
        return report_date;
    }

    public void setReport_date(String report_date) {
        this.report_date = report_date;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getRNI() {
        return RNI;
    }

    public void setRNI(String RNI) {
        this.RNI = RNI;
    }

    public int getSynchronize() {
        return synchronize;
    }

    public void setSynchronize(int synchronize) {
        this.synchronize = synchronize;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }
}
