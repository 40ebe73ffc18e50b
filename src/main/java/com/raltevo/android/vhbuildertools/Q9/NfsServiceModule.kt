/*
 * Wraps each API service, together with the shared RemoteLogger, in a repository implementation
 * and returns it as its interface type. Callers therefore depend only on AirportRepository or
 * FareWireRepository. Each call builds a new instance, and neither method caches one.
 */
package com.raltevo.android.vhbuildertools.Q9

import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.airport.AirportRepository
import com.raltevo.android.vhbuildertools.airport.AirportSearchService
import com.raltevo.android.vhbuildertools.airport.AirportService
import com.raltevo.android.vhbuildertools.farewire.FareWireApi
import com.raltevo.android.vhbuildertools.farewire.FareWireRepository
import com.raltevo.android.vhbuildertools.farewire.FareWireRepositoryImpl

class NfsServiceModule {

    fun createNfsRepository(nfsApiService: AirportService, remoteLogger: RemoteLogger): AirportRepository {
        return AirportSearchService(nfsApiService,remoteLogger)
    }

    fun createFareWireRepository(fareWireApiService: FareWireApi, remoteLogger: RemoteLogger): FareWireRepository {
        return FareWireRepositoryImpl(fareWireApiService,remoteLogger)
    }
}
