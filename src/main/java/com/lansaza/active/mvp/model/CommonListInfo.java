/*
 * Holds the data for one row of a settings-style list: text given either as Strings or as int
 * values, a checked state, and display flags for a switch, arrow, divider, top gap and right-side
 * text, plus an image value and a picture URL. Through MultiItemEntity, getItemType hands
 * view_type to a multi-item adapter so it can pick a row layout. Each constructor fills only some
 * fields, and the rest keep Java defaults (0, false, null) until a setter changes them. All fields
 * are primitives or Strings, so the object can go through Java serialization as is.
 */
package com.lansaza.active.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CommonListInfo implements Serializable, MultiItemEntity {
    private int id;
    /**
     * Row kind reported by getItemType. Only the constructors that take view_type set it, so rows
     * built by the others report type 0.
     */
    private int view_type;
    private String name;
    private String content;
    /**
     * Kept apart from name and content, and nothing in this class chooses between the String form
     * and the int form.
     */
    private int nameResource;
    private int contentResource;
    private int imageResource;
    private boolean isCheck;
    private boolean showSwBtn; //是否显示开关
    private boolean showArrow; //是否显示右侧箭头
    private boolean showLine;  //是否显示底部线
    private boolean showTopGap;  //是否显示顶部空白块
    private boolean showRightText;  //是否显示显示在右侧的文字
    /**
     * Independent of showRightText: setting the text does not turn the flag on, and turning the
     * flag on with no text leaves rightText null.
     */
    private String rightText;
    private String picUrl;

    public boolean isShowSwBtn() {
        return showSwBtn;
    }

    public void setShowSwBtn(boolean showSwBtn) {
        this.showSwBtn = showSwBtn;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public boolean isShowTopGap() {
        return showTopGap;
    }

    public void setShowTopGap(boolean showTopGap) {
        this.showTopGap = showTopGap;
    }

    public String getRightText() {
        return rightText;
    }

    public boolean isShowRightText() {
        return showRightText;
    }

    public void setShowRightText(boolean showRightText) {
        this.showRightText = showRightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    /**
     * Text row built from Strings. view_type stays 0 and every display flag stays false.
     */
    public CommonListInfo(String name, String content, boolean isCheck,int id) {
        this.name = name;
        this.content = content;
        this.isCheck = isCheck;
        this.id = id;
    }

    public CommonListInfo(int view_type) {
        this.view_type = view_type;
    }

    public CommonListInfo(int id, int view_type, int nameResource) {
        this.id = id;
        this.view_type = view_type;
        this.nameResource = nameResource;
    }

    /**
     * Differs from the next constructor only by the type of its third argument. An int there
     * selects this one, so a call such as (1, true, 2, 3) fills isCheck and both int fields.
     */
    public CommonListInfo(int id, boolean isCheck, int nameResource, int contentResource) {
        this.id = id;
        this.isCheck = isCheck;
        this.nameResource = nameResource;
        this.contentResource = contentResource;
    }

    /**
     * For example, (5, true, false, 7) gives a row with id 5 that shows the arrow, hides the line
     * and has nameResource 7, while isCheck stays false.
     */
    public CommonListInfo(int id, boolean showArrow, boolean showLine, int nameResource) {
        this.id = id;
        this.showArrow = showArrow;
        this.showLine = showLine;
        this.nameResource = nameResource;
    }

    public int getNameResource() {
        return nameResource;
    }

    public void setNameResource(int nameResource) {
        this.nameResource = nameResource;
    }

    public int getContentResource() {
        return contentResource;
    }

    public void setContentResource(int contentResource) {
        this.contentResource = contentResource;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public String toString() {
        // A null String field prints inside its quotes, for example name='null', so the output
        // does not tell a null name from the text null.
        return "CommonListInfo{" +
                "id=" + id +
                ", view_type=" + view_type +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", nameResource=" + nameResource +
                ", contentResource=" + contentResource +
                ", imageResource=" + imageResource +
                ", isCheck=" + isCheck +
                ", showSwBtn=" + showSwBtn +
                ", showArrow=" + showArrow +
                ", showLine=" + showLine +
                ", showTopGap=" + showTopGap +
                ", showRightText=" + showRightText +
                ", rightText='" + rightText + '\'' +
                ", picUrl='" + picUrl + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        return view_type;
    }
}
