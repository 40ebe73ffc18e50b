/*
 * Hosts a Fragment inside Compose by having AndroidView build a FragmentContainerView with the
 * given id and, in the same step, ask the supplied FragmentManager to add the fragment into that
 * id. The fragment is tagged with its class's simple name.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.airportsearch.IdRes

@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    id: Int = IdRes.fragment_container,
    fragment: Fragment,
    fragmentManager: FragmentManager
) {
    // AndroidView runs the factory only when it first creates the view, so the fragment is added
    // once rather than on every recomposition.
    AndroidView(factory = { context -> createContainerView(fragmentManager, id, fragment, context) },
        modifier = modifier)
}

private fun createContainerView(
    manager: FragmentManager,
    id: Int,
    fragment: Fragment,
    context: Context
): FragmentContainerView {
    val view = FragmentContainerView(context).apply {
        this.id = id
    }
    // The id given to add matches the view's id set above, which is how the fragment lands in this
    // container; commit schedules the transaction rather than running it immediately.
    with(manager.beginTransaction()) {
        setReorderingAllowed(true)
        add(id, fragment, fragment.javaClass.simpleName)
        commit()
    }
    return view
}
