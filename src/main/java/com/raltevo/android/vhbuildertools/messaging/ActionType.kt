/*
 * Lists the five kinds of action a message can carry, including NONE.
 */
package com.raltevo.android.vhbuildertools.messaging

enum class ActionType {
    DEEPLINK, WEBURL, DISMISS, OPENAPP,NONE
}
