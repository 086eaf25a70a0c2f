// Stand-in for MVPArms (com.jess.arms) IPresenter; own code written from the callers.
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
