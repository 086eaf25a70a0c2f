/*
 * Holds a language's code and display name plus a selection flag. With no declared constructor, a
 * new instance has null strings and choose false until the setters run.
 */
package com.lansaza.active.mvp.model.entity;

/**
 * A row of the language list; choose marks the current language.
 */
public class LanguageInfo {
    private String code;
    private String name;
    private boolean choose;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
