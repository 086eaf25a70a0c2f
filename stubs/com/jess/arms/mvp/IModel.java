// Stand-in for MVPArms (com.jess.arms) IModel; own code written from the callers.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
