/*
 * Packages a food report for one user: a header with the user's suid, report id, height, weight,
 * RNI, birthday, date and time, plus a list of Report entries. One constructor starts a new report
 * from a User and one weighed food, giving it a single entry. The other rebuilds a report from a
 * stored ReportData header and its ReportItem rows. Both set report_date to today's date from
 * TimeUtil rather than to any stored date. Header values are kept as text, so callers must parse
 * them if they need numbers.
 */
package com.lansaza.active.mvp.model.entity;

import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.calc.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @ProjectName: Active
 * @Package: com.lansaza.active.mvp.model.entity
 * @Description: 报告数据封装
 */
public class ReportInfo {


    /**
     * Header values are stored as strings; where a source gives a non-string value, the
     * constructors convert it with String.valueOf.
     */
    private String suid;
    private String RNI;
    private String height;
    private String weight;
    private String birthday;
    private String report_time;
    private String report_date;
    /**
     * The constructors always set this to a fresh ArrayList. setDatas keeps the given list itself,
     * so later changes to that list show through getDatas.
     */
    private List<Report> datas;
    private String report_id;


    /**
     * Starts a new report for mUser holding one food entry; mUser must be non-null because its
     * getters are called at once. The header weight is the user's target weight, while weight_g
     * and the weight argument go into the entry.
     */
    public ReportInfo(String  reportGId,User mUser, String fid, String name, String cid, double weight_g, String weight, long created_time, int unit, String language) {
        setSuid(mUser.getSuid());
        setReport_id(reportGId);
        setHeight(String.valueOf(mUser.getHeight()));
        setWeight(String.valueOf(mUser.getTarget_weight()));
        setRNI(String.valueOf(mUser.getRNI()));
        setBirthday(mUser.getBirthday());
        // report_date is today's date at construction time, while report_time is created_time as
        // text, so 42 gives "42".
        setReport_date(TimeUtil.getCurrentDayYMD());
        setReport_time(String.valueOf(created_time));
        List<Report> l = new ArrayList<>();
        // The single entry reuses this report's id, which setReport_id has already set, and gets
        // "0" for its ml, lb and fl oz weights.
        Report report = new Report(getReport_id(), fid, name, cid, weight_g, weight, "0", "0", "0", created_time, unit, language);
        l.add(report);
        setDatas(l);
    }


    /**
     * Rebuilds a report from a stored header and its item rows. An empty newItems gives an empty
     * entry list, and a null one throws NullPointerException in the loop.
     */
    public ReportInfo(ReportData reportData, List<ReportItem> newItems) {
        setSuid(reportData.getSuid());
        setReport_id(reportData.getReport_id());
        setHeight(reportData.getHeight());
        setWeight(reportData.getWeight());
        setRNI(String.valueOf(reportData.getRNI()));
        setBirthday(reportData.getBirthday());
        // Unlike the other header fields, the date is not copied from reportData but set to today;
        // report_time keeps the stored value.
        setReport_date(TimeUtil.getCurrentDayYMD());
        setReport_time(reportData.getReport_time());
        List<Report> l = new ArrayList<>();
        for (ReportItem item : newItems) {
            Report report = new Report();
            // Each entry keeps the item's own data_id and report_id rather than a new random id or
            // the header's id, so copied entries keep their identity.
            report.setData_id(item.getData_id());
            report.setReport_id(item.getReport_id());
            report.setFood_id(item.getFood_id());
            report.setName(item.getName());
            report.setCid(item.getCid());
            report.setWeight_g(item.getWeight_g());
            report.setWeight(item.getWeight());
            report.setWeight_ml(item.getWeight_ml());
            report.setWeight_lb(item.getWeight_lb());
            // The item's fl oz value goes through setWeight_oz, which writes the weight_fl_oz
            // field; the accessor names differ from the field name.
            report.setWeight_oz(item.getWeight_fl_oz());
            report.setCreated_time(item.getCreated_time());
            report.setUnit(item.getUnit());
            report.setLanguage(item.getLanguage());
            l.add(report);
        }
        setDatas(l);

    }

    public void setSuid(String suid) {
        this.suid = suid;
    }


    public String getSuid() {
        return suid;
    }


    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getReport_id() {
        return report_id;
    }

    public String getRNI() {
        return RNI;
    }

    public void setRNI(String RNI) {
        this.RNI = RNI;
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

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }


    public String getBirthday() {
        return birthday;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setDatas(List<Report> datas) {
        this.datas = datas;
    }

    public List<Report> getDatas() {
        return datas;
    }

    public String getReport_date() {
        return report_date;
    }

    public void setReport_date(String report_date) {
        this.report_date = report_date;
    }


    /**
     * One weighed food within a report, identified by data_id and linked to its report by
     * report_id; weight_g is a number while the other weights are text.
     */
    public static class Report {
        private long created_time;
        private String data_id;
        private String report_id;
        private String cid;
        private String food_id;
        private String name;
        private double weight_g;
        private String weight_ml;
        private String weight_lb;
        private String weight_fl_oz;
        private int unit;
        private String language;
        private String weight;

        public Report(String  reportId, String food_id, String name, String cid, double weight_g, String weight, String weight_ml, String weight_lb, String weight_fl_oz, long created_time, int unit, String language) {
            // data_id is the lowercased MD5 string of a random UUID, so each entry built this way
            // gets a fresh id that does not depend on its contents.
            setData_id(MD5Util.getMD5String(UUID.randomUUID().toString()).toLowerCase());
            setReport_id(reportId);
            setFood_id(food_id);
            setName(name);
            setCid(cid);
            setWeight_g(weight_g);
            setWeight(weight);
            setWeight_ml(weight_ml);
            setWeight_lb(weight_lb);
            setWeight_oz(weight_fl_oz);
            setCreated_time(created_time);
            setUnit(unit);
            setLanguage(language);
            setWeight(weight);

        }

        /**
         * Empty entry used when copying ReportItem rows; every field stays at its default (null, 0
         * or 0.0) until set.
         */
        public Report() {
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public long getCreated_time() {
            return created_time;
        }

        public void setCreated_time(long created_time) {
            this.created_time = created_time;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public String getReport_id() {
            return report_id;
        }

        public void setReport_id(String report_id) {
            this.report_id = report_id;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getFood_id() {
            return food_id;
        }

        public void setFood_id(String food_id) {
            this.food_id = food_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getWeight_g() {
            return weight_g;
        }

        public void setWeight_g(double weight_g) {
            this.weight_g = weight_g;
        }

        public String getWeight_ml() {
            return weight_ml;
        }

        public void setWeight_ml(String weight_ml) {
            this.weight_ml = weight_ml;
        }

        public String getWeight_lb() {
            return weight_lb;
        }

        public void setWeight_lb(String weight_lb) {
            this.weight_lb = weight_lb;
        }

        public String getWeight_oz() {
            return weight_fl_oz;
        }

        public void setWeight_oz(String weight_fl_oz) {
            this.weight_fl_oz = weight_fl_oz;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }
    }

}
