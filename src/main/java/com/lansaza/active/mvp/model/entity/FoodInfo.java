package com.lansaza.active.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.promeg.pinyinhelper.Pinyin;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

@Entity(
        nameInDb="FOOD_INFO",
        generateConstructors = true
)
public class FoodInfo implements MultiItemEntity, Parcelable {
    @Transient
    private int viewType;
    @Transient
    private int sortIndex = -1;
    @Transient
    private String food_id;
    @Id
    private Long keyId;
    @Property(nameInDb="DATE_ID")
    private String dataId;
    @Property(nameInDb="USER_ID")
    private long uid;

    @Property(nameInDb="COUNT")
    private int count;
    @Property(nameInDb="NAME")
    private String name;
    @Property(nameInDb="TYPE")
    private int type;
    @Transient
    private int localIconResourceId;

    @Transient
    private char firstChart;
    @Transient
    private List<IngredientInfo> foodIngredient;

    public FoodInfo(String name,String food_id ) {
        viewType = 34;
        this.name = name;
        this.food_id = food_id;
    }

    public String getFood_id() {
        return food_id;
    }

    public void setFood_id(String food_id) {
        this.food_id = food_id;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLocalIconResourceId() {
        return localIconResourceId;
    }

    public void setLocalIconResourceId(int localIconResourceId) {
        this.localIconResourceId = localIconResourceId;
    }

    public char getFirstChart() {
        return firstChart;
    }

    public void setFirstChart(char firstChart) {
        this.firstChart = firstChart;
    }

    public List<IngredientInfo> getFoodIngredient() {
        return foodIngredient;
    }

    public void setFoodIngredient(List<IngredientInfo> foodIngredient) {
        this.foodIngredient = foodIngredient;
    }


    /**
     * Index letter of the name: the pinyin initial of a Chinese first character, else the first
     * character, upper-cased; "#" for an empty name.
     */
    public String getFistLetter() {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        return (Pinyin.isChinese(first) ? Pinyin.toPinyin(first) : String.valueOf(first)).substring(0, 1).toUpperCase();
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public FoodInfo(){
        viewType = 34;
        sortIndex = -1;
    }


    protected FoodInfo(Parcel in) {
        viewType = 34;
        sortIndex = -1;
        if (in.readByte() == 0) {
            keyId = null;
        } else {
            keyId = in.readLong();
        }
        dataId = in.readString();
        uid = in.readLong();
        count = in.readInt();
        name = in.readString();
        food_id = in.readString();
        type = in.readInt();
        localIconResourceId = in.readInt();
        firstChart = (char) in.readInt();
        foodIngredient = in.createTypedArrayList(IngredientInfo.CREATOR);
    }

    @Generated(hash = 414660788)
    public FoodInfo(Long keyId, String dataId, long uid, int count, String name, String food_id, int type, int localIconResourceId, int viewType) {
        sortIndex = -1;
        this.keyId = keyId;
        this.dataId = dataId;
        this.uid = uid;
        this.count = count;
        this.name = name;
        this.food_id = food_id;
        this.type = type;
        this.localIconResourceId = localIconResourceId;
        this.viewType = viewType;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    public static final Creator<FoodInfo> CREATOR = new Creator<FoodInfo>() {
        @Override
        public FoodInfo createFromParcel(Parcel in) {
            return new FoodInfo(in);
        }

        @Override
        public FoodInfo[] newArray(int size) {
            return new FoodInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (keyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(keyId);
        }
        dest.writeString(dataId);
        dest.writeLong(uid);
        dest.writeInt(count);
        dest.writeString(name);
        dest.writeString(food_id);
        dest.writeInt(type);
        dest.writeInt(localIconResourceId);
        dest.writeInt(firstChart);
        dest.writeTypedList(foodIngredient);
    }
}
