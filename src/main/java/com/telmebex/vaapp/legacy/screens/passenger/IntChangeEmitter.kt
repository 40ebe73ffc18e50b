/*
 * A delegated Int? property that, after every assignment, publishes the new value wrapped in an
 * Event to the view model's phone-country subject.
 */
package com.telmebex.vaapp.legacy.screens.passenger

import com.raltevo.android.vhbuildertools.passenger.Event
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class IntChangeEmitter(initialValue: Int?, private val model: PassengerEditViewModel) : ObservableProperty<Int?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        model.phoneCountrySubject.onNext(Event(newValue))
    }
}
