/*
 * Defines a Room database type with ten abstract accessors, each returning one DAO type; a
 * concrete subclass supplies them, and callers use the returned objects to reach stored data.
 */
package com.telmebex.vaapp.storage;

import androidx.room.RoomDatabase;

import o.ArrayMap$1;
import o.allocArrays;
import o.arrayMapOf;
import o.arraySetOf;
import o.colClear;
import o.colGetMap;
import o.colPut;
import o.colRemoveAt;
import o.removeAt;
import o.valueAt;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * The accessors take no arguments, so the implementing subclass decides whether repeated calls
     * share an instance.
     */
    public abstract valueAt valueAtDao();
    public abstract arrayMapOf arrayMapOfDao();
    public abstract ArrayMap$1 arrayMap1Dao();
    public abstract colClear colClearDao();
    public abstract colPut colPutDao();
    public abstract removeAt removeAtDao();
    public abstract arraySetOf arraySetOfDao();
    public abstract colRemoveAt colRemoveAtDao();
    public abstract allocArrays allocArraysDao();
    public abstract colGetMap colGetMapDao();

}
