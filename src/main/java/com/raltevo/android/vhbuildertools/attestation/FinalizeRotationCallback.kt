/*
 * Handles the result of the finalize-rotation request that KeyRotationManager sends. Each outcome
 * logs and then clears the manager's inProgress flag, so the next rotateKeys call can start again.
 */
package com.raltevo.android.vhbuildertools.attestation

/**
 * The logic that is being executed after the call to the server has ended.
 *
 */
internal class FinalizeRotationCallback(private val manager: KeyRotationManager) :
    CommunicationCallback {

    override fun onSuccess(response: String) {
        manager.logger.info("flow=[KEY_ROTATION] message=\"finalizeRotation request completed successfully\"")
        // Without this reset, compareAndSet in rotateKeys would fail and every later rotation
        // order would be ignored.
        manager.inProgress.set(false)
    }

    override fun onException(throwable: Exception) {
        manager.logger.error("flow=[KEY_ROTATION] message=\"Exception in finalizeRotation network call : \"$throwable")
        manager.inProgress.set(false)
    }

    override fun onFailure(statusCode: Int, response: String?) {
        manager.logger.error("flow=[KEY_ROTATION] message=\"Error in finalizeRotation network call with statusCode=$statusCode and response=$response\"")
        manager.inProgress.set(false)
    }
}
