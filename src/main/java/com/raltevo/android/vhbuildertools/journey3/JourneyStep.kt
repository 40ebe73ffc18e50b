package com.raltevo.android.vhbuildertools.journey3

/**
 * Journey steps reported to callbacks as the pager advances, such as NFS_FIRST_PAGE and TRACK.
 */
enum class JourneyStep {
    MAKE, MANAGE, TRACK, READY, NFS_FIRST_PAGE, NFS_SECOND_PAGE, NFS_THIRD_PAGE
}
