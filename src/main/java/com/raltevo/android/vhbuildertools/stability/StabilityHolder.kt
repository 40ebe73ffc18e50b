/*
 * Declares StabilityHolder as an empty class with no members or behavior.
 */
package com.raltevo.android.vhbuildertools.stability

class StabilityHolder
