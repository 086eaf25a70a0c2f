/*
 * Holds the paging state of one search keyword as a greenDAO row in the KeyWord table: the
 * keyword, its language, a page index and a total page count, keyed by keyId.
 */
package com.lansaza.active.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Paging state of a search keyword (dao.KeyWordInfoDao).
 */
@Entity(nameInDb = "KeyWord")
public class KeyWordInfo {
    @Id
    private Long keyId;
    private String key;
    /**
     * pageIndex and totalPage are not checked against each other here, so keeping the index within
     * the total is up to callers.
     */
    private int pageIndex;
    private int totalPage;
    private String language;

    public KeyWordInfo(Long keyId, String key, int pageIndex, int totalPage, String language) {
        this.keyId = keyId;
        this.key = key;
        this.pageIndex = pageIndex;
        this.totalPage = totalPage;
        this.language = language;
    }

    public KeyWordInfo() {
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
