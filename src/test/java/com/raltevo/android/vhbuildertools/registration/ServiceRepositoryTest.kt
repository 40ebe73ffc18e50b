package com.raltevo.android.vhbuildertools.registration

import com.raltevo.android.vhbuildertools.baggage.LoyaltyApi
import com.raltevo.android.vhbuildertools.baggage.MarketingApi
import com.raltevo.android.vhbuildertools.booking3.PassengerDetails
import com.raltevo.android.vhbuildertools.liteaccount.LiteAccountRegistration
import com.telmebex.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The MSL entry's sign-up and campaign calls through the app's ServiceRepository, against the backend stand-in. */
class ServiceRepositoryTest {
    private lateinit var server: BackendServer
    private lateinit var repository: ServiceRepository

    @Before
    fun start() {
        server = BackendServer.start(0, BackendServer.dataDir())
        val retrofit = Retrofit.Builder().baseUrl(server.url())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
        repository = ServiceRepository(retrofit.create(MarketingApi::class.java), retrofit.create(LoyaltyApi::class.java))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun liteSignUpThenCampaignEntry() {
        val registration = LiteAccountRegistration("Jane", "Citizen", "MS", "jane.lite@example.com", null, bookingReferenceNumber = "ABC123")
        val membershipId = repository.register(registration).blockingGet().account.membershipId
        assertTrue(membershipId, membershipId.matches(Regex("\\d{10}")))
        // the same e-mail is refused the second time
        val again = runCatching { repository.register(registration).blockingGet() }.exceptionOrNull()
        assertEquals(409, (again as HttpException).code())

        val entry = PassengerDetails("MS", "Jane", "Citizen", "ABC123", "2027-01-15T10:00:00+11:00", "VA812", "12A",
            "", "jane.lite@example.com", membershipId)
        repository.fetchEntry(entry).blockingAwait()
        val unknown = runCatching { repository.fetchEntry(entry.copy(pnr = "ZZZ999")).blockingAwait() }.exceptionOrNull()
        assertEquals(404, (unknown as HttpException).code())
    }
}
