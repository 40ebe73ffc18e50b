package com.raltevo.android.vhbuildertools.trips2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Renders a full-width spacer 20dp tall; the scope and the changed flags are ignored because the
 * output never depends on them.
 */
internal object SpacerItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        Spacer(modifier = Modifier.height(20.dp).fillMaxWidth(), composer, 6)
    }
}
