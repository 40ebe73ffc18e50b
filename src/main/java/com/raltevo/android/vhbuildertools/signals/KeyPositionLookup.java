/*
 * Finds where a lowercased character sits on a keyboard layout as fractions of grid width and
 * height, searching the subclass's grids in list order.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.graphics.PointF;

import java.util.List;

public abstract class KeyPositionLookup {
    private PointF findInLayouts(char c, List<char[][]> layouts) {

        for (char[][] layout : layouts) {
            PointF found = findInGrid(layout, c);
            if (found != null)
                return found;
        }

        // (-1, -1) marks a character found in no grid; null grids are skipped.
        return new PointF(-1, -1);
    }

    private PointF findInGrid(char[][] grid, char c) {
        if (grid == null)
            return null;

        for (int y = 0; y < grid.length; y++) {
            for (int x = 0; x < grid[y].length; x++) {
                // Column divides by this row's length and row by the row count: row 1, column 4 of
                // a 10-key row in a 3-row grid gives (0.4, 0.333).
                if (c == grid[y][x])
                    return new PointF(((float) x) / ((float) grid[y].length), ((float) y) / ((float) grid.length));
            }
        }

        return null;
    }

    public PointF getPosition(char c) {
        return findInLayouts(Character.toLowerCase(c), getLayouts());
    }

    protected abstract List<char[][]> getLayouts();
}
