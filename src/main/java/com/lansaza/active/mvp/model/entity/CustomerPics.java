package com.lansaza.active.mvp.model.entity;

/**
 * Customer image urls of a device brand: splash ("index") and about page ("about").
 */
public class CustomerPics {
    /**
     * There are no setters, so both urls are null unless the server JSON carries them.
     */
    private String index;
    private String about;

    public String getIndex() {
        return index;
    }

    public String getAbout() {
        return about;
    }
}
