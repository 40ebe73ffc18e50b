/*
 * Click handler that calls onTransact with a fixed string resource and a value built from the
 * fragment's config and the target view model's current value.
 */
package com.telmebex.vaapp.book

import android.view.View
import o.ensureNavButtonView

internal class BookClickListener(private val impl: BookFragment.setDefaultImpl) : View.OnClickListener {
    override fun onClick(view: View) {
        // Throws UninitializedPropertyAccessException if config is still unset at click time.
        BookFragment.getDefaultImpl(impl.`this$0`).onTransact(
            impl.`this$0`.getString(2131886324),
            ensureNavButtonView.asBinder(
                impl.`this$0`.config
                    ?: throw UninitializedPropertyAccessException("lateinit property config has not been initialized"),
                BookFragment.onTransact(impl.`this$0`).setDefaultImpl_3.value?.onTransact_4,
            ),
        )
    }
}
