package com.lansaza.active.mvp.model.response;

/**
 * @ProjectName: Active
 * @Package: com.lansaza.active.mvp.model.response
 * @Description: 体重数据操作类返回封装
 */
public class WeightDataOperatingResponse {
}
