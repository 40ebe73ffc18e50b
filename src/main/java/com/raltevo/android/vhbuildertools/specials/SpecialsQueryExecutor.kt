package com.raltevo.android.vhbuildertools.specials

/**
 * A SpecialsQueryExecutor executes a query for a list of specials from the specials feed
 */
interface SpecialsQueryExecutor {
    /**
     * Will start to get the list of flights specials (if still not cached) and proceed to process it inside a query
     *
     * When the function completes without error, query and call the completion handler with the Result.Success of type R
     * Else, the completionHandler is called with Result.failure(...)
     *
     * @param Q the SpecialsQuery class that extends a specific type R
     * @param R the type of the generic object that should be returned when the query is executed with SUCCESS
     */
    fun <Q : SpecialsQuery<R>, R> execute(query: Q, completionHandler: (Result<R>) -> Unit)
}
