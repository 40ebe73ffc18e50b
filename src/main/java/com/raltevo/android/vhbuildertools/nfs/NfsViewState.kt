/*
 * Pairs the screen's view state with the bottom sheet's form state. The `default` starts both in
 * their initial states, and `toString` labels output "NFSViewState".
 */
package com.raltevo.android.vhbuildertools.nfs

data class NfsViewState(
    val screenViewState: ReviewState,
    val sheetViewState: FormState,
) {
    companion object {
        val default = NfsViewState(
            screenViewState = ReviewState.InitialState,
            sheetViewState = FormState.DefaultState,
        )
    }

    override fun toString(): String {
        return "NFSViewState(" +
                "screenViewState=$screenViewState, " +
                "sheetViewState=$sheetViewState" +
                ")"
    }
}
