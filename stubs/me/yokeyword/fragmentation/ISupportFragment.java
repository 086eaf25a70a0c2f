// Stand-in for Fragmentation (me.yokeyword.fragmentation) ISupportFragment; own code.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();
}
