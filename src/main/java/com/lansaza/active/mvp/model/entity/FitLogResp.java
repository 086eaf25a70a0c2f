/*
 * Declares an empty response class with no fields or methods.
 */
package com.lansaza.active.mvp.model.entity;

public class FitLogResp {

}
