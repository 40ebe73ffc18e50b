/*
 * Reads and stores username and password pairs through the Android Credential Manager.
 * getSavedPassword asks only for password credentials and turns any retrieval failure into a
 * logged null. savePassword hands failures back to the caller as a Result. Both are suspend
 * functions, and the same context serves to create the manager and to make each request.
 */
package com.raltevo.android.vhbuildertools.ciam

import android.content.Context
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class CredentialHelper(
    private val context: Context
) {
    private val credentialManager = CredentialManager.create(context)

    suspend fun getSavedPassword(): PasswordCredential? {
        return try {
            val getCredentialRequest = GetCredentialRequest(listOf(GetPasswordOption()))
            val result = credentialManager.getCredential(context, getCredentialRequest)
            val credential = result.credential
            // A returned credential of any other type maps to null, the same result a failure
            // gives.
            if (credential is PasswordCredential) credential else null
        } catch (e: GetCredentialException) {
            // Falls back to an empty message when the exception has no localized message.
            LogInstrumentation.e("CredentialManagerHelper", e.localizedMessage ?: "")
            null
        }
    }

    suspend fun savePassword(username: String, password: String): Result<Unit> {
        val createRequest = CreatePasswordRequest(
            id = username,
            password = password
        )
        // Only CreateCredentialException is turned into a failed Result. Any other exception
        // propagates to the caller.
        return try {
            credentialManager.createCredential(context, createRequest)
            Result.success(Unit)
        } catch (e: CreateCredentialException) {
            Result.failure(e)
        }
    }
}
