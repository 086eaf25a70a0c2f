// Stand-in for AndroidAutoSize (me.jessyan.autosize) CustomAdapt; own code written from the callers.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
