/*
 * Signs a member in through AuthRepositoryImpl against a local BackendServer. It then builds
 * LoyaltyInfoStore on a Retrofit LoyaltyApi whose OkHttp client adds the bearer token, and checks
 * what the store writes into the profile preference stores. Loading is an RxJava Completable that
 * the tests block on. The history is a stream of Resource values, and its first non-loading value
 * is the outcome. A second test sends no token and expects nothing stored and an error in the
 * history.
 */
package com.raltevo.android.vhbuildertools.loyalty

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.auth.Either
import com.raltevo.android.vhbuildertools.auth3.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.authentication.AuthenticationStatus
import com.raltevo.android.vhbuildertools.authentication.ClientAuthenticationConfig
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.testing.TestBackend
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.telmebex.vaapp.testing.online

/**
 * The loyalty account's data: a member signs in through the sign-in API, then LoyaltyInfoStore fetches the
 * profile, card, tier upgrade and points history from the LoyaltyApi of the backend stand-in into the
 * profile stores that the account screens read.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyInfoStoreTest {
    private lateinit var server: BackendServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The store writes into these same preference objects, so the assertions read back what it
     * saved.
     */
    private val member = ProfilePreferences.MemberPreferences(context)
    private val card = ProfilePreferences.CardPreferences(context)
    private val status = ProfilePreferences.StatusPreferences(context)
    private val history = ProfilePreferences.TransactionHistoryPreferences(context)
    private val tierUpgrade = ProfilePreferences.TierUpgradePreferences(context)

    @Before
    fun start() {
        // Sam's activity happened 13 days ago (the history asks for the last three years)
        server = TestBackend.start { _, data -> File(data, "members.json").run { writeText(readText().replace("2026-12-02", "${LocalDate.now().minusDays(13)}")) } }
    }

    @After
    fun stop() = server.stop()

    /** The sign-in flow of a member without MFA: flow, credentials, code, token. */
    private fun signIn(username: String, password: String): String = runBlocking {
        // Each step must succeed, because the casts to Either.Right throw on a Left and fail the
        // test at the step that went wrong.
        val repository = AuthRepositoryImpl(ClientAuthenticationConfig(clientId = "app", baseUrl = server.url()))
        val flow = (repository.getFlowId("app", "mobile_group_scopes", true) as Either.Right).value
        val done = (repository.submitCredentials(UserCredentials(username, password), flow.flowId,
            AuthenticationStatus.USERNAME_PASSWORD_REQUIRED) as Either.Right).value
        // The authorize code from the credentials step is exchanged for the token, and the !!
        // fails the test if either value is missing.
        val token = (repository.exchangeCodeForToken("app", done.authorizeCode!!, "mobile_group_scopes") as Either.Right).value
        token.accessToken!!
    }

    private fun store(accessToken: String?): LoyaltyInfoStore {
        // With a null token, requests go out with no Authorization header at all.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            accessToken?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        val api = Retrofit.Builder().baseUrl(server.url()).client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(LoyaltyApi::class.java)
        online(context)
        // The store gets the platform's ConnectivityManager along with the API and the five
        // preference stores.
        return LoyaltyInfoStore(context.getSystemService(ConnectivityManager::class.java)!!, api, member, card, status, history, tierUpgrade)
    }

    @Test
    fun signedInMemberSeesPointsTierCardAndHistory() {
        val loyalty = store(signIn("2345678901", "Sunshine2!"))
        // Blocks until loading finishes, so the assertions below see the store's writes.
        loyalty.loadCompletable.blockingAwait()

        assertEquals("2345678901", member.velocityNumber)
        assertEquals("Sam", member.givenName())
        // The expected tier is found by its short code 'R' rather than by its name.
        assertEquals(VelocityTier.values().first { it.shortCode == 'R' }, member.tierKindAtEnd)
        assertTrue((member.pointsBalance ?: 0L) > 0L)
        // The same points balance is written to both the member and the status preferences.
        assertEquals(member.pointsBalance, status.pointsBalance)
        assertEquals("2345678901", card.velocityNumber)
        assertTrue(card.barcode!!.isNotEmpty())

        // Skips LOADING values and takes the first settled one. If it is not SUCCESS, its error
        // text becomes the assertion message.
        val activities = loyalty.transactionHistory.filter { it.status != Resource.Status.LOADING }.blockingFirst()
        assertEquals(activities.error.toString(), Resource.Status.SUCCESS, activities.status)
        val entries = activities.data!!.data!!.history
        assertTrue(entries.isNotEmpty())
        // kept for the next visit of the history screen
        assertEquals(entries, history.transactionHistory!!.data!!.history)
    }

    @Test
    fun withoutSignInNothingIsStoredAndTheHistoryReportsTheError() {
        val loyalty = store(null)
        // Loading completes even though every request lacks a token, since blockingAwait returns
        // here instead of throwing.
        loyalty.loadCompletable.blockingAwait()

        assertNull(member.velocityNumber)
        assertNull(card.velocityNumber)
        val activities = loyalty.transactionHistory.filter { it.status != Resource.Status.LOADING }.blockingFirst()
        assertEquals(Resource.Status.ERROR, activities.status)
    }
}
