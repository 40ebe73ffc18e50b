/*
 * Declares exactly two constants, NFS and NFS_MLP, with no further data or behaviour.
 */
package com.raltevo.android.vhbuildertools.nfs

enum class NfsMode {
    NFS,
    NFS_MLP
}
