/*
 * Assembles the LoyaltyDataProvider from a ConnectivityManager, the LoyaltyApi and five
 * ProfilePreferences stores for member summary, card, status, transaction history and tier
 * upgrade, via AppModule.provideTripSummaryRepository.
 */
package com.raltevo.android.vhbuildertools.di;

import android.net.ConnectivityManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.CardPreferences;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.MemberPreferences;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.StatusPreferences;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.TierUpgradePreferences;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.TransactionHistoryPreferences;
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi;
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyDataProvider;

public abstract class VelocityDataProviderFactory implements Provider {
    /**
     * The seven arguments pass straight through in declared order, with the LoyaltyApi arriving
     * under the name profileService; checkNotNull throws NullPointerException when the module
     * returns null, so no null provider is injected.
     */
    public static LoyaltyDataProvider provideVelocityDataProvider(AppModule instance, ConnectivityManager connectivityManager, LoyaltyApi profileService, MemberPreferences summary, CardPreferences card, StatusPreferences status, TransactionHistoryPreferences history, TierUpgradePreferences tierUpgrade) {
        return Preconditions.checkNotNull(instance.provideTripSummaryRepository(connectivityManager, profileService, summary, card, status, history, tierUpgrade));
    }
}
