// Stand-in for Fragmentation (me.yokeyword.fragmentation) ISupportActivity; own code.
package me.yokeyword.fragmentation;

public interface ISupportActivity {
    void onBackPressedSupport();
}
