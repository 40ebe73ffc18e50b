/*
 * Adapts a Jetpack Navigation NavHostController to the TextStore interface. The constructor casts
 * the untyped controller. register keeps one TextConsumer and subscribes to destination changes,
 * and each change hands the destination's route to that consumer. clear unsubscribes and drops
 * both references, so a cleared instance refuses any later register.
 */
package com.raltevo.android.tools.navhost

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import com.soltefen.mobile.logging.LogFactory
import com.soltefen.mobile.logging.Logger
import com.raltevo.android.tools.listener.TextConsumer

class NavControllerListener(navHostController: Any) : TextStore, NavController.OnDestinationChangedListener {
    private var navHostController: NavHostController? = null
    private var listener: TextConsumer? = null

    private val logger: Logger = LogFactory.getLogger(NavControllerListener::class.java)
    init {
        try {
            // A failed cast is caught and logged and leaves the controller null, so register later
            // declines to subscribe.
            this.navHostController = navHostController as NavHostController
        }catch (e: Throwable){
            logger.log('e', "error initializing NavHost", e)
        }
    }

    override fun register(navigationListener: TextConsumer) {
        if(navHostController == null) {
            logger.log('e', "Something went wrong, couldn't registered Navigation listener")
            return
        }
        // The consumer is stored before subscribing, so the first destination event already has
        // somewhere to go.
        this.listener = navigationListener
        navHostController?.addOnDestinationChangedListener(this)
        logger.log('d', "successfully registered Navigation listener")
    }

    override fun clear() {
        navHostController?.removeOnDestinationChangedListener(this)
        this.navHostController = null
        this.listener = null
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (listener == null) {
            logger.log('e', "ERROR, attempting to send navigation event on Null listener! ")
        }
        // route can be null for destinations without one, and the consumer receives it unchanged.
        listener?.accept(destination.route)
    }

}
