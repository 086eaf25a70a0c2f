// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting) Highlight; own code (type only).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
