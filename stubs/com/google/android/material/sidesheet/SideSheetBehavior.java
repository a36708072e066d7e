// Stand-in for Material's SideSheetBehavior (not in material 1.6): i = drag helper, h = state, w(s) = set state.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public drag.PanelController i;
    public int h = 5;

    public void w(int state) {
        h = state;
    }
}
