package com.lansaza.active.mvp.model.response;

import com.lansaza.active.mvp.model.entity.ReportItem;

import java.util.List;

/**
 * Data of the report item queries: the logged foods of a report.
 */
public class NutritionFoodsResponse {
    /**
     * Null when the response has no "items", so check before iterating.
     */
    private List<ReportItem> items;

    public List<ReportItem> getItems() {
        return items;
    }
}
