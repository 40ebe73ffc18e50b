/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import java.util.Collections;
import java.util.List;

/** A key layout for KeyLayoutCache: the rows of the keyboard. */
public class KeyLayoutTable extends KeyPositionLookup {
    private static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};

    @Override
    protected List<char[][]> getLayouts() {
        char[][] grid = new char[ROWS.length][];
        for (int i = 0; i < ROWS.length; i++) {
            grid[i] = ROWS[i].toCharArray();
        }
        return Collections.singletonList(grid);
    }
}
