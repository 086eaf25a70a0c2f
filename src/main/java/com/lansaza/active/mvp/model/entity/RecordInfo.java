/*
 * Models one row of a record list for a multi-type RecyclerView adapter. getItemType returns
 * viewType, which selects the row layout. The other fields carry a logged food's name, time,
 * amount, calories and weights, plus checked and edit flags. It has no greenDAO annotations, so it
 * is not stored as a table row.
 */
package com.lansaza.active.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the day's record list: the header (view type 39) or a logged food (view type 40).
 */
public class RecordInfo implements MultiItemEntity {
    private String dataId;
    private String report_id;
    private String cid;
    private String food_name;
    private String time;
    private double quantity;
    private double kcal;
    private int unit;
    private String weight;
    /**
     * weight_g is a double, while the ml, lb and oz weights are strings. Only the gram weight can
     * be used in arithmetic without parsing.
     */
    private double weight_g;
    private String weight_ml;
    private String weight_lb;
    private String weight_oz;
    /**
     * checked and isEdit start false and change only through setChecked and setIsEdit.
     */
    private boolean checked;
    private boolean isEdit;
    /**
     * Defaults to 40, so every row is a food row until setViewType(39) turns it into the header.
     * Any other value is passed to the adapter unchanged.
     */
    private int viewType = 40;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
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

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getKcal() {
        return kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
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
        return weight_oz;
    }

    public void setWeight_oz(String weight_oz) {
        this.weight_oz = weight_oz;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemType() {
        // Returns whatever setViewType last stored, or 40 if it was never called. No getViewType
        // getter exists.
        return viewType;
    }
}
