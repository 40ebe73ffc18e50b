/*
 * Turns navigation destination changes into Glassbox screen starts. attach gets a TextStore for
 * the controller from ReflectionProbe and registers this reporter as its consumer. accept then
 * passes each non-null route to Glassbox.startScreen with the stored delay. attach clears any
 * earlier store first, so a repeated attach leaves only the newest store holding this reporter.
 */
package com.raltevo.android.tools.listener

import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.logging.LogFactory
import com.soltefen.mobile.logging.Logger
import com.raltevo.android.tools.navhost.TextStore
import com.raltevo.android.tools.probe.ReflectionProbe

class NavigationReporter : TextConsumer {

    private val logger: Logger = LogFactory.getLogger(NavigationReporter::class.java)

    private var navHostListener: TextStore? = null

    /**
     * The delay stays at 100 until an attach succeeds, because a failed attach returns before
     * assigning it.
     */
    private var delay: Int = 100

    fun clear() {
        navHostListener?.let {
            it.clear()
            navHostListener = null
        }
    }

    override fun accept(screen: String?) {
        if(screen == null){
            logger.log('s', "Error occured screen name from navHost returned as NULL!")
        }else {
            Glassbox.startScreen(screen, delay)
        }
    }

    fun attach(navController: Any?, delay: Int): Boolean {
        clear()
        navHostListener = ReflectionProbe.findStoreFor(navController)
        if (navHostListener == null) {
            logger.log('e', "Couldn't initialize the NavHost listener due to library not being implemented")
            return false
        }
        this.delay = delay
        navHostListener!!.register(this)
        return true
    }

}
