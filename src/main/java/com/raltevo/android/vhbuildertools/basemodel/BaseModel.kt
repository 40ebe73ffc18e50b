/*
 * Declares an empty abstract base class with no members or state.
 */
package com.raltevo.android.vhbuildertools.basemodel

abstract class BaseModel
