/*
 * Keeps a local store of sales in step with a remote specials feed. refreshSales either reads the
 * stored sales or runs a chain: it may clear the sale rows, then waits on the connectivity
 * Completable, fetches the feed, replaces the stored sales and travel periods, and stamps the last
 * update time in config. loadSales only reads the store. Both return only sales with an active
 * period and subscribe on the io scheduler.
 */
package com.raltevo.android.vhbuildertools.repository

import android.net.ConnectivityManager
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.connected
import com.raltevo.android.vhbuildertools.baggage.SpecialsFeedApi
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.dao.SaleDao2
import com.raltevo.android.vhbuildertools.dao.TravelPeriodDao
import com.raltevo.android.vhbuildertools.specials.SpecialsResponse
import io.reactivex.Completable
import io.reactivex.Single
import com.raltevo.android.vhbuildertools.model.SaleInfo
import com.raltevo.android.vhbuildertools.model.SaleItem
import com.raltevo.android.vhbuildertools.model.TravelPeriod

class SalesRepository(
    private val connectivityManager: ConnectivityManager,
    private val config: AppConfigStore,
    private val service: SpecialsFeedApi,
    private val saleDao: SaleDao2,
    private val travelPeriodDao: TravelPeriodDao
) {


    /**
     * Deletion sits inside fromAction, so it runs only when subscribed and in chain order, before
     * the connectivity check. Only sale rows are deleted here, and travel periods are not touched.
     */
    private fun clearDatabase(): Completable {
        return Completable.fromAction { clearSaleDao() }
    }

    private fun clearSaleDao() {
        saleDao.deleteAllSales()
    }

    /**
     * storeSales runs inside map, so the database write belongs to this Single. A feed error also
     * passes the later doOnError, so it is logged under both messages.
     */
    private fun fetchSales(): Single<List<SaleInfo>> {
        return service.getSpecialsFeed()
            .doOnSuccess { response ->
                AppLogger.d(SalesRepository::class.java.simpleName, "Sales fetch successful")
            }
            .doOnError { error ->
                AppLogger.error(SalesRepository::class.java.simpleName, "Sales fetch error", error)
            }
            .map(::storeSales)
            .doOnSuccess {
                AppLogger.d(SalesRepository::class.java.simpleName, "Sales stored in DB successful")
            }
            .doOnError { error ->
                AppLogger.error(SalesRepository::class.java.simpleName, "Sales DB error", error)
            }
    }

    private fun storeSales(response: SpecialsResponse): List<SaleInfo> {
        // Every item is mapped before anything is deleted. A missing required field therefore
        // fails the Single while the stored sales are still intact.
        val saleInfos = response.sales
            .filter { it.isOnSale() }
            .map { mapToSaleInfo(it) }

        // an empty result does not wipe out the database
        if (saleInfos.isNotEmpty()) {
            // Deleting before saving leaves exactly this response's sales in the store.
            saleDao.deleteAllSales()
            saleDao.saveSales(saleInfos)
            // Periods are replaced one sale at a time. This only happens for sales that have an
            // item and at least one current period.
            saleInfos.forEach { saleInfo ->
                if (saleInfo.saleItem != null && saleInfo.travelPeriods.isNotEmpty()) {
                    travelPeriodDao.replaceTravelPeriods(saleInfo.travelPeriods)
                }
            }
        }
        return saleInfos
    }

    /**
     * If both flags are false, the cached sales are returned without any network call. If
     * clearData is false and swipeRefresh is true, the deletion is skipped but the fetch still
     * runs.
     */
    fun refreshSales(clearData: Boolean, swipeRefresh: Boolean): Single<List<SaleInfo>> {

        return if (!clearData && !swipeRefresh) {

            saleDao.getAllSales()
        } else {
            val clear = if (clearData) clearDatabase() else Completable.complete()

            clear
                .andThen(connectivityManager.connected())
                .toSingleDefault(Unit)
                .flatMap { fetchSales() }
                .doOnSuccess {
                    AppLogger.d(
                        SalesRepository::class.java.simpleName,
                        "===== Specials repository refresh $clearData"
                    )
                    // The timestamp is set only after both the fetch and the store succeed.
                    config.specialsLastUpdate = System.currentTimeMillis()
                }
                .doOnError {
                    AppLogger.d(
                        SalesRepository::class.java.simpleName,
                        "===== Specials repository cannot refresh"
                    )
                }
        }
            .map(::filterSelected)
            .subscribeOn(Schedulers.io())
    }

    private fun filterSelected(saleInfoList: List<SaleInfo>): List<SaleInfo> {
        return saleInfoList.filter { it.hasActivePeriod() }
    }

    fun loadSales(clearData: Boolean): Single<List<SaleInfo>> {

        // A clearData value of true returns an empty list without reading or deleting anything.
        return if (clearData) {
            Single.just(emptyList<SaleInfo>())
        } else {
            saleDao.getAllSales()
                .onErrorReturnItem(emptyList())
                .map { filterSaleInfos(it) }
        }.subscribeOn(Schedulers.io())
    }


    private fun filterSaleInfos(saleInfoList: List<SaleInfo>): List<SaleInfo> {
        return saleInfoList.filter {
            it.hasActivePeriod()
        }
    }

    private fun mapToSaleInfo(item: SpecialsResponse.SpecialsResponseItem): SaleInfo {

        // Each !! here and below throws on a null field. Inside storeSales, that failure turns
        // into the fetch Single's error.
        val id = item.id!!

        val saleItem = SaleItem(
            id = id,
            baggage = item.baggage,
            beverage = item.beverage,
            displayedDiscount = item.displayedDiscount,
            entertain = item.entertain,
            food = item.food,
            refreshment = item.refreshment,
            seat = item.seat,
            cabin = item.cabin!!.name,
            category = item.category,
            connectionCode = item.connectionCode,
            connectionNames = item.connectionNames,
            destinationCode = item.destinationCode!!,
            destinationName = item.destinationName!!,
            direction = item.direction!!,
            originCode = item.originCode!!,
            originName = item.originName!!,
            priceSort = item.priceSort,
            promoCode = item.promoCode,
            title = item.title,
            type = item.type,
            startTime = item.saleStart!! * 1000,
            endTime = item.saleEndTime!! * 1000,
            saleTitle = item.saleEnd ?: "",
            happyHour = item.happyHour ?: false,
            posRegion = item.posRegion ?: "",
            currency = config.countryNames[item.posRegion] ?: ""
        )

        // Only current periods are kept. A null list gives an empty list, and that empty list
        // means storeSales skips replacing periods for this sale.
        val travelPeriods: List<TravelPeriod> = item.travelPeriods
            ?.filter { it.isCurrent() }
            ?.map { travelPeriod ->
                TravelPeriod(
                    saleId = id,
                    startDate = travelPeriod.startDate!! * 1000,
                    endDate = travelPeriod.endDate!! * 1000,
                    fromPrice = travelPeriod.fromPrice!!,
                    fareBrand = travelPeriod.fareBrand?.name
                )
            } ?: emptyList()
        return SaleInfo(saleItem, travelPeriods)
    }
}
