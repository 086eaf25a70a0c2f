/*
 * Holds a theme color as an int plus a visibility flag; both are plain properties with no checks,
 * defaulting to 0 and false.
 */
package com.lansaza.active.mvp.model.entity;

/**
 * @ProjectName: Active
 * @Package: com.lansaza.active.mvp.model.entity
 * @Description: 主题着色实体类
 */
public class ThemeInfo {


    private int color;
    private boolean isVis;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isVis() {
        return isVis;
    }

    public void setVis(boolean vis) {
        isVis = vis;
    }
}
