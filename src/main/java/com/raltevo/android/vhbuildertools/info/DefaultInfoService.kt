/*
 * Declares an empty interface for an info service with no members.
 */
package com.raltevo.android.vhbuildertools.info

interface DefaultInfoService
