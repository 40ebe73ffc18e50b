/*
 * Supplies the ancillary offer repository by combining a ConnectivityManager, the remote offers
 * service and the offer and cart DAOs through ServiceFactory.provideAncillaryOfferRepository.
 * checkNotNullFromProvides throws if that returns null.
 */
package com.raltevo.android.vhbuildertools.di;

import android.net.ConnectivityManager;

import com.raltevo.android.vhbuildertools.ancillaryoffer.AncillaryOfferRepository;
import com.raltevo.android.vhbuildertools.ancillary.AncillaryOffersService;
import com.raltevo.android.vhbuildertools.dao.AncillaryOfferDao;
import com.raltevo.android.vhbuildertools.dao.CartItemDao;

public abstract class OfferServiceProvider implements dagger.internal.Factory {

    /**
     * The two DAO types are the ones that AncillaryDaoProvider and CartDaoProvider build from
     * AppDatabase.
     */
    public static AncillaryOfferRepository provide(
            ServiceFactory instance,
            ConnectivityManager connectivityManager,
            AncillaryOffersService service,
            AncillaryOfferDao ancillaryOfferDao,
            CartItemDao cartItemDao
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAncillaryOfferRepository(
                connectivityManager,
                service,
                ancillaryOfferDao,
                cartItemDao
        ));
    }
}
