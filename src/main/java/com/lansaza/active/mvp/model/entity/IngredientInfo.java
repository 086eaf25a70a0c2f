/*
 * Represents one item for a multi-item list adapter that can also pass between Android components
 * as a Parcelable. getItemType returns viewType, which starts at 34. The constructors that take a
 * recommended value change it to 36 or to a caller-chosen type, so the adapter's layout follows
 * the constructor used. writeToParcel and the Parcel constructor move every field in one fixed
 * order.
 */
package com.lansaza.active.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Transient;

@Keep
public class IngredientInfo implements MultiItemEntity, Parcelable {
    /**
     * Defaults to 34. This is the item type getItemType reports unless a constructor or
     * setViewType changes it.
     */
    @Transient
    private int viewType = 34;
    @Transient
    private int itemTypeId;

    @Transient
    private String name;
    @Transient
    private double count;
    /**
     * A primitive long, unlike FoodInfo's nullable Long key, so it goes into the Parcel with no
     * null flag and defaults to 0.
     */
    @Transient
    private long keyId;
    @Transient
    private int status;
    @Transient
    private double weight;
    @Transient
    private double kcal;
    @Transient
    private String time;
    @Transient
    private double recommended;
    @Transient
    private double currentValue;
    @Transient
    private double currentDayValue;

    @Transient
    private String nameKey;
    @Transient
    private String icon;
    @Keep
    private double quantity;

    /**
     * Leaves name null and viewType at 34; only the two current values are set.
     */
    public IngredientInfo(double currentValue, double currentDayValue) {
        this.currentValue = currentValue;
        this.currentDayValue = currentDayValue;
    }

    public IngredientInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field in
     * one method but not the other shifts every later read. The stored viewType replaces the 34
     * default.
     */
    protected IngredientInfo(Parcel in) {
        keyId = in.readLong();
        name = in.readString();
        count = in.readDouble();
        itemTypeId=in.readInt();
        viewType = in.readInt();
        status = in.readInt();
        weight = in.readDouble();
        kcal = in.readDouble();
        time = in.readString();
        recommended = in.readDouble();
        currentValue = in.readDouble();
        currentDayValue = in.readDouble();
        nameKey = in.readString();
        icon = in.readString();
        quantity = in.readDouble();
    }

    public static final Creator<IngredientInfo> CREATOR = new Creator<IngredientInfo>() {
        @Override
        public IngredientInfo createFromParcel(Parcel in) {
            return new IngredientInfo(in);
        }

        @Override
        public IngredientInfo[] newArray(int size) {
            return new IngredientInfo[size];
        }
    };

    /**
     * Keeps the default viewType of 34.
     */
    public IngredientInfo(String name, double count) {
        this.name = name;
        this.count = count;
    }

    /**
     * Switches the item to view type 36, so the adapter gives it a different layout from the
     * two-argument form.
     */
    public IngredientInfo(String name, double count, double recommended) {
        this.name = name;
        this.count = count;
        this.recommended = recommended;
        setViewType(36);
    }

    public IngredientInfo(String name, double currentValue, double currentDayValue, double recommended,double quantity) {
        this.name = name;
        this.currentValue = currentValue;
        this.currentDayValue = currentDayValue;
        this.recommended = recommended;
        this.quantity = quantity;
        setViewType(36);
    }

    /**
     * The type argument becomes viewType and therefore the adapter item type; itemTypeId is left
     * at 0.
     */
    public IngredientInfo(String name, double count,double recommended,int type) {
        this.name = name;
        this.count = count;
        this.recommended = recommended;
        setViewType(type);
    }

    public IngredientInfo(String name, double count,String nameKey) {
        this.name = name;
        this.count = count;
        this.nameKey = nameKey;
    }


    /**
     * The order here must match the Parcel constructor. Null strings are allowed because Parcel
     * records a null marker for them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(keyId);
        dest.writeString(name);
        dest.writeDouble(count);
        dest.writeInt(itemTypeId);
        dest.writeInt(viewType);
        dest.writeInt(status);
        dest.writeDouble(weight);
        dest.writeDouble(kcal);
        dest.writeString(time);
        dest.writeDouble(recommended);
        dest.writeDouble(currentValue);
        dest.writeDouble(currentDayValue);
        dest.writeString(nameKey);
        dest.writeString(icon);
        dest.writeDouble(quantity);
    }

    /**
     * Kept apart from viewType; getItemType does not read it.
     */
    public int getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getItemType() {
        return viewType;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getKcal() {
        return kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    /**
     * Maps NaN and zero, including -0.0, to 0. For example, a 0.0/0.0 ratio reads as 0 instead of
     * NaN, while infinities pass through. getCurrentDayValue returns its raw value, NaN included.
     */
    public double getCurrentValue() {
        if(0 == currentValue ||Double.isNaN(currentValue)){
            return 0;
        }
        return currentValue;
    }

    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
    }

    public double getCurrentDayValue() {
        return currentDayValue;
    }

    public void setCurrentDayValue(double currentDayValue) {
        this.currentDayValue = currentDayValue;
    }

    public String getNameKey() {
        return nameKey;
    }

    public void setNameKey(String nameKey) {
        this.nameKey = nameKey;
    }

    public double getRecommended() {
        return recommended;
    }

    public void setRecommended(double recommended) {
        this.recommended = recommended;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }
}
