/*
 * Stores one translated text as a greenDAO row of table TRANSLATION_INFO, found by its key and
 * language, and built either through the full constructor or through the empty one and its
 * setters.
 */
package com.lansaza.active.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One translated text of a downloaded language file.
 */
@Entity(nameInDb = "TRANSLATION_INFO")
public class TranslationInfo {
    /**
     * Boxed so that a new row can leave it null, which lets greenDAO assign the next key on
     * insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String key;
    private String value;
    private String language;

    /**
     * Pass null as id for a row that is not yet stored.
     */
    public TranslationInfo(Long id, String key, String value, String language) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.language = language;
    }

    public TranslationInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
