/*
 * Rows run top to bottom, each left to right, so module (x, y) lands at index y * width + x: in a
 * width-3 matrix, (1, 2) is index 7.
 */
package com.raltevo.android.vhbuildertools.bindings

import com.google.zxing.common.BitMatrix

/**
 * The barcode's modules row by row as '1' (dark) and '0' (light), the form that the barcode views draw
 * from together with the column and row counts.
 */
fun BitMatrix.bitMatrixToString(): String = buildString(width * height) {
    for (y in 0 until height) {
        for (x in 0 until width) append(if (get(x, y)) '1' else '0')
    }
}
