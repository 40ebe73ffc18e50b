/*
 * Lists the six kinds of value a JSON document can hold.
 */
package com.raltevo.android.vhbuildertools.json;

public enum JsonType {
  NULL,
  BOOLEAN,
  NUMBER,
  STRING,
  ARRAY,
  OBJECT;
}
