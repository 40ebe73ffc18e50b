/*
 * Combines the save and dirty state of several PassengerEditViewModel instances into values a
 * screen can observe. saveAll waits for each model's first non-loading update, merges the results
 * and posts NONE with SUCCESS to errorState only if none of them carries an error. observeModels
 * builds submittable from the models' dirty flags and feeds errorState an overall field error and
 * status from their save results. submittable is lateinit, so observeModels must run before
 * anything reads it.
 */
package com.raltevo.android.vhbuildertools.passenger

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.mostFrequent
import com.raltevo.android.vhbuildertools.bindings.nonEmptyOrNull
import com.raltevo.android.vhbuildertools.bindings.observableToFlowableBuffered
import com.raltevo.android.vhbuildertools.bindings.postedValue
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import com.telmebex.vaapp.legacy.screens.passenger.PassengerEditViewModel
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class PassengerSubmitViewModel : ViewModel() {
    /**
     * Holds only the current saveAll subscription; it is replaced on each call and disposed in
     * onCleared.
     */
    private var disposable: Disposable? = null
    /**
     * Written both by saveAll on success and by observeModels' aggregation, so the latest writer
     * wins.
     */
    val errorState = MutableLiveData<Pair<FieldErrorType, Resource.Status?>>()

    /**
     * Reading this before observeModels has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var submittable: LiveData<Boolean>

    /**
     * Disposing the previous pipeline first keeps at most one save run active, so a stale run
     * cannot post a late success.
     */
    fun saveAll(models: List<PassengerEditViewModel>) {
        disposable?.dispose()
        disposable = models
            .map { viewModel ->
                viewModel.updateFlowable
                    .filter { resource ->
                        resource.status != Resource.Status.LOADING
                    }
                    .first(Resource.loading())
                    .flatMap { networkResult ->
                        AppLogger.d(
                            PassengerSubmitViewModel::class.java.simpleName,
                            "===== saveDisposable onErrorReturn ${networkResult.error}"
                        )
                        // Unchanged and UI errors pass through at once. Every other result,
                        // successes included, is held back by the timer before being emitted.
                        if (networkResult.error is PassengerEditViewModel.UnchangedException ||
                            networkResult.error is PassengerEditViewModel.UIException
                        ) {
                            // Early exit
                            Single.just(networkResult)
                        } else {
                            // Emits the same result after a 3500 ms delay on the timer's
                            // scheduler.
                            Single.timer(3500, TimeUnit.MILLISECONDS)
                                .map { networkResult }
                        }
                    }
                    .onErrorReturn { th ->
                        AppLogger.d(
                            PassengerSubmitViewModel::class.java.simpleName,
                            "===== saveDisposable onErrorReturn $th"
                        )
                        // A thrown UnchangedException becomes a loading resource instead of an
                        // error, so that model does not fail the merge.
                        when (th) {
                            is PassengerEditViewModel.UnchangedException -> {
                                Resource.loading()
                            }

                            else -> {
                                // This error resource is rethrown by doOnSuccess below, which
                                // fails the merged stream; doOnComplete is then skipped and the
                                // empty error handler absorbs it.
                                Resource.error(th)
                            }
                        }
                    }
                    .doOnSuccess { networkResult ->
                        networkResult.error?.let { throw it }
                    }
            }
            .let { Single.merge(it) }
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                // Reached only when every model's Single succeeded without carrying an error.
                errorState.postedValue = FieldErrorType.NONE to Resource.Status.SUCCESS
            }
            .subscribe({}, {})
    }

    fun observeModels(models: List<PassengerEditViewModel>) {
        // Each model's dirty flag becomes a Flowable. combineLatest emits only after every source
        // has emitted at least once, then re-evaluates on each change.
        submittable = models.map { viewModel -> viewModel.dirtySubject.observableToFlowableBuffered() }
            .let { sources ->
                Flowable.combineLatest(sources) { changes ->
                    AppLogger.d(
                        PassengerSubmitViewModel::class.java.simpleName,
                        "===== createSubmittable combineLatest ${changes.groupBy { it as Boolean }} "
                    )
                    // True when any model is dirty; for example, [false, true, false] gives true.
                    // Repeats are then dropped, and bursts are debounced by 150 ms.
                    changes.any { it == true }
                }
            }
            .subscribeOn(Schedulers.computation())
            .distinctUntilChanged()
            .debounce(150, TimeUnit.MILLISECONDS)
            .let { it.toLiveData() }

        // Aggregates every model's latest save result into one pair that is posted to errorState.
        models.map { viewModel -> viewModel.saveResultSubject.observableToFlowableBuffered() }
            .let { sources ->
                Flowable.combineLatest(sources) { stateList ->
                    val states = stateList.map {
                        // Each element is assumed to be the Pair emitted by saveResultSubject.
                        @Suppress("UNCHECKED_CAST")
                        it as Pair<FieldErrorType, Resource<*>?>
                    }
                    // resources drops entries whose resource or status is null, while states keeps
                    // them all for the success and connection checks.
                    val resources = states
                        .filter { (_, resource) -> resource?.status != null }

                    AppLogger.d(
                        PassengerSubmitViewModel::class.java.simpleName,
                        "===== createProgressVisible ${resources.groupBy { it.second?.status } }"
                    )

                    // Loading, error or success
                    val status = when {
                        // LOADING beats ERROR, and ERROR beats SUCCESS. SUCCESS requires every
                        // state, including those with a null resource, to be SUCCESS. For example,
                        // [SUCCESS, null] gives null.
                        resources.any { it.second?.status == Resource.Status.LOADING } ->
                            Resource.Status.LOADING
                        resources.any { it.second?.status == Resource.Status.ERROR } ->
                            Resource.Status.ERROR
                        states.all { it.second?.status == Resource.Status.SUCCESS } ->
                            Resource.Status.SUCCESS
                        else -> null
                    }

                    // Saved, general or connection error
                    val fieldError = resources
                        .filter { it.second?.status == Resource.Status.ERROR }
                        .map { it.first }
                        .nonEmptyOrNull()
                        ?.toTypedArray()
                        ?.mostFrequent(
                            defaultValue = FieldErrorType.GENERAL,
                            groupingByComparator = { it },
                            maxByComparator = { a, b ->
                                var result = a.value - b.value
                                if (result == 0) {
                                    // When two error types occur equally often, this comparator
                                    // ranks the one with the lower ordinal higher. With no errors
                                    // at all, the chain falls back to SAVED.
                                    result = b.key.ordinal - a.key.ordinal
                                }
                                result
                            }
                        ) ?: FieldErrorType.SAVED

                    // CONNECTION is kept only if every state's type is CONNECTION. For example,
                    // with three models where two report CONNECTION and one SAVED, the result
                    // becomes GENERAL.
                    fieldError
                        .takeIf {
                            // Show Connection Error only when all fails are also connection fails
                            it != FieldErrorType.CONNECTION ||
                                    states.count { (type, _) -> type == FieldErrorType.CONNECTION } == stateList.size
                        }
                        .let { it ?: FieldErrorType.GENERAL } to status
                }
            }
            .debounce(150, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .doOnNext { errorState.postedValue = it }
            .subscribe()
    }

    /**
     * Disposes only the saveAll subscription.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
