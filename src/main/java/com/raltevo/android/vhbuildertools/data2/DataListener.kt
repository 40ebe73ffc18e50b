package com.raltevo.android.vhbuildertools.data2

/**
 * Interface for listening to data events.
 *
 * Implement this interface to receive data updates.
 */
interface DataListener {

    /**
     * Called when new data is available.
     *
     * @param data The data payload.
     */
    @Throws(IllegalArgumentException::class)
    fun onData(data: Payload)
}
