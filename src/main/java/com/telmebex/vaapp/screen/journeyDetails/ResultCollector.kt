/*
 * Turns each Result into a Resource for onResult: success gives Success(Unit), and failure gives
 * Error with its exception, so each emit calls onResult once.
 */
package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector(private val onResult: (Resource<Unit>) -> Unit) : FlowCollector<Result<Unit>> {

    override suspend fun emit(result: Result<Unit>) {
        if (result.isSuccess) {
            onResult(Resource.Success(Unit))
        }
        result.exceptionOrNull()?.let { onResult(Resource.Error(it)) }
    }
}
