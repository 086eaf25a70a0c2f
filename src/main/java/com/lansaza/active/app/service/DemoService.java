/*
 * Service subclass whose init hook does nothing when called.
 */
package com.lansaza.active.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {

    }

}
