package com.lansaza.active.mvp.model.entity;

/**
 * Unit of a Fitbit logged food, e.g. {"id":133,"name":"serving","plural":"servings"}.
 */
public class Unit {
    /**
     * There are no accessors, so these fields are reachable only through reflection, such as JSON
     * mapping.
     */
    private Long id;
    private String name;
    private String plural;
}
