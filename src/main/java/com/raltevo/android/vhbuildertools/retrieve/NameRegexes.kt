package com.raltevo.android.vhbuildertools.retrieve

/**
 * The star quantifier makes an empty string match, so emptiness needs a separate check.
 */
val lettersOnlyRegex = Regex("^[A-Za-z]*$") // allows empty string
val lettersSpacesRegex = Regex("^[A-Za-z'\\- ]*$") // allows empty string, apostrophes, hyphens and spaces
