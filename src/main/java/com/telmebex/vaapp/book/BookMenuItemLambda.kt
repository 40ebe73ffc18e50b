/*
 * Handles one menu entry when invoked and ignores its argument. It either makes the ssoViewModel
 * call or tries to open the entry's url. In both cases it then calls
 * setSwitchMinWidth.getDefaultImpl with the entry's id.
 */
package com.telmebex.vaapp.book

import o.`KeyTrigger$Loader`
import o.`MediaSessionCompat$QueueItem`
import o.`access$900`
import o.ensureMenu
import o.ensureNavButtonView
import o.setIndex
import o.setPathMotionArc
import o.setSwitchMinWidth

internal class BookMenuItemLambda(
    private val menu: ensureMenu,
    private val fragment: BookFragment,
) : setPathMotionArc(1), `KeyTrigger$Loader` {
    override fun invoke(p1: Any): Any {
        // The book-flights menu entry opens the booking screen; other entries open their link
        if (menu.asInterface == 2131886134) {
            fragment.ssoViewModel.onTransact(
                fragment.getString(2131886324),
                ensureNavButtonView.asBinder(
                    fragment.config
                        ?: throw UninitializedPropertyAccessException("lateinit property config has not been initialized"),
                    fragment.targetViewModel.setDefaultImpl_3.value?.onTransact_4,
                ),
            )
        } else {
            // Does nothing when the entry has no url or the fragment has no context; the fallback
            // below also needs a view.
            menu.onTransact?.let { url ->
                fragment.context?.let { context ->
                    if (!`MediaSessionCompat$QueueItem`.asBinder(context, url, null)) {
                        fragment.view?.let { view ->
                            setIndex.asBinder(view)
                        }
                    }
                }
            }
        }
        // Runs after either branch. Throws UninitializedPropertyAccessException if
        // analyticsManager is unset, as the first branch does for config.
        setSwitchMinWidth.getDefaultImpl(
            fragment.analyticsManager
                ?: throw UninitializedPropertyAccessException("lateinit property analyticsManager has not been initialized"),
            2131886207,
            menu.asInterface,
        )
        return `access$900`.getDefaultImpl
    }


}
