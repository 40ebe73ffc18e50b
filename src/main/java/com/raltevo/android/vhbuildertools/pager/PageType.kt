/*
 * Page categories; Page uses Default when no type is given.
 */
package com.raltevo.android.vhbuildertools.pager

enum class PageType {
    JourneyTracker,
    NFS,
    Default;
}
