/*
 * Turns a stream of app metadata into update decisions that observers receive as LiveData. Each
 * metadata value maps to KILL, FORCE, PROMPT or to no emission. The class also hands out profile,
 * reservation and logout Completables, which SessionActivity chains together when it clears user
 * data.
 */
package com.telmebex.vaapp

import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.observableToFlowableBuffered
import com.raltevo.android.vhbuildertools.metadata.AppMetadata
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyDataProvider
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository2
import io.reactivex.Completable
import io.reactivex.Flowable
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager

class AppUpdateViewModel(
	metadata: AppMetadata,
	private val profileRepository: LoyaltyDataProvider,
	private val reservationRepository: ReservationRepository2,
	private val authManager: AuthManager
) : ViewModel() {
	/**
	 * Nothing in this class writes this flag. SessionActivity posts true to it after a clear
	 * succeeds and observes it in onCreate.
	 */
	val loading = MutableLiveData<Boolean>()
	/**
	 * distinctUntilChanged drops a metadata value equal to the previous one, so observers are not
	 * triggered again for the same state. When resolveUpdateType returns an empty Flowable,
	 * nothing is emitted and the LiveData keeps its last value.
	 */
	val updateState = metadata.subject
		.distinctUntilChanged()
		.observableToFlowableBuffered()
		.flatMap(::resolveUpdateType)
		.toLiveData()

	enum class UpdateType {
		PROMPT,
		FORCE,
		KILL
	}

	fun logout(): Completable = authManager.authCompletable

	fun loadProfile(): Completable = profileRepository.summaryCompletable
	fun loadReservations(): Completable = reservationRepository.refresh()
	fun clearReservations(): Completable = reservationRepository.clearAccountTrips()

	private fun resolveUpdateType(metadata: AppMetadata) =
		when {
			// The checks are ordered by severity. A non-operational app yields KILL even if a
			// forced update is also active. A null operational or promptUpdate does not match.
			metadata.operational == false -> Flowable.just(UpdateType.KILL)
			metadata.isForceUpdateActive() -> Flowable.just(UpdateType.FORCE)
			metadata.promptUpdate == true -> Flowable.just(UpdateType.PROMPT)
			else -> Flowable.empty()
		}
}
