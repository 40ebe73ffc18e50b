/*
 * Three load phases: idle, in progress, or succeeded, with no failure value.
 */
package com.raltevo.android.vhbuildertools.login2

enum class LoadState {
    NONE,
    LOADING,
    SUCCESS
}
