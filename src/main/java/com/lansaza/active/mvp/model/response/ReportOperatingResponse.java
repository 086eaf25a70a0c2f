package com.lansaza.active.mvp.model.response;

import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.ReportItem;

import java.util.List;

/**
 * Data of the food and report endpoints: food lists with their total (items, totalCount), a
 * created custom food (food) and the report items deleted on the server (ids). reportItem is not
 * sent by the server; the presenter sets the locally saved item after an upload.
 */
public class ReportOperatingResponse {
    private List<Food> items;
    /**
     * The server's total, which can exceed items.size() when only part of the list is returned.
     */
    private int totalCount;
    private Food food;
    /**
     * Holds ReportItem objects despite the name "ids".
     */
    private List<ReportItem> ids;
    private ReportItem reportItem;

    public List<Food> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public Food getFood() {
        return food;
    }

    public List<ReportItem> getIds() {
        return ids;
    }

    public ReportItem getReportItem() {
        return reportItem;
    }

    /**
     * The only setter, since reportItem is filled locally rather than parsed.
     */
    public void setReportItem(ReportItem reportItem) {
        this.reportItem = reportItem;
    }
}
