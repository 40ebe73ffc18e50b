/*
 * Shows a range-mode calendar that runs from today to a set number of days ahead, and reports
 * selection changes to the listener. The view builds the calendar's fluent initializer in
 * onCreateView. The base onViewCreated then applies the restored or passed-in selection to it
 * before listeners are attached. Selections travel as two epoch-millisecond longs under
 * "START_DATES" and "END_DATES", both in saved state and in the result intent.
 */
package com.raltevo.android.vhbuildertools.Rc

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.bindings.gbLocale
import com.raltevo.android.vhbuildertools.bindings.nonEmptyOrNull
import com.raltevo.android.vhbuildertools.Xa.LayoutIds
import com.raltevo.android.vhbuildertools.strings.ViewIds
import com.raltevo.android.vhbuildertools.strings.FontIds
import com.raltevo.android.vhbuildertools.databinding.BaseInclusionBinding
import com.squareup.timessquare.CalendarPickerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class RangeCalendarFragment : BaseRangeFragment() {

    private lateinit var binding: BaseInclusionBinding
    private lateinit var fluentInitializer: CalendarPickerView.FluentInitializer
    private lateinit var dateRange: Pair<Date, Date>
    /**
     * Uses 3650 days when there are no arguments or the key is absent, so the calendar reaches
     * about ten years ahead.
     */
    private val maxDays by lazy { arguments?.getInt("MAX_DAYS", 3650) ?: 3650 }

    companion object {
        fun newInstance(bundle: Bundle): RangeCalendarFragment {
            return RangeCalendarFragment().apply { arguments = bundle }
        }
    }

    /**
     * Returns 0 both for a null bundle and for a missing key, so callers treat 0 as "no date".
     */
    private fun Bundle?.getLongOrZero(key: String): Long = this?.getLong(key, 0L) ?: 0L


    private fun Bundle?.toDateList(): List<Date> {
        val startDate = getLongOrZero("START_DATES")
        val endDate = getLongOrZero("END_DATES")
        // A zero start gives no selection. Otherwise both dates are returned, so a start with a
        // zero end yields [start, Date(0)].
        return if (startDate == 0L) emptyList() else listOf(startDate, endDate).map { Date(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val now: Calendar = Calendar.getInstance()

        val rootView: View = inflater.inflate(LayoutIds.layout_calendar, container, false)
        binding = BaseInclusionBinding.bind(rootView)
        // The first element is read before the run block moves the calendar, so the pair is (now,
        // now + maxDays).
        dateRange = now.time to run {
            now.add(Calendar.DATE, maxDays)
            now.time
        }
        // Must run here because the base onViewCreated calls restoreSelection, which reads
        // fluentInitializer.
        fluentInitializer = (rootView.findViewById<View>(ViewIds.vhil_calendar) as CalendarPickerView)
            .initRange()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.calendarView.setTypeface(ResourcesCompat.getFont(view.context, FontIds.calendar_font))

        binding.calendarView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date?) {
                notifySelectionChanged()
            }

            override fun onDateUnselected(date: Date?) {
                // deferred to the view's message queue
                view.post { notifySelectionChanged() }
            }
        })

        // Sends the starting state once, after the listeners are set.
        notifySelectionChanged()
    }

    private fun notifySelectionChanged() {
        listener?.onSelectionChanged(hasChanged(), hasSelection())
    }

    override fun restoreSelection(savedInstanceState: Bundle?) {
        fluentInitializer.withSelectedDates(
            (savedInstanceState?.takeIf { it.containsKey("START_DATES") } ?: arguments).toDateList()
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving can happen before the view exists; binding is then unset and nothing is written.
        if (!::binding.isInitialized) return
        val selected = binding.calendarView.selectedDates
        // In range mode the first and last selected dates are the range ends; an empty selection
        // stores 0 for both.
        outState.putLong("START_DATES", selected.firstOrNull()?.time ?: 0L)
        outState.putLong("END_DATES", selected.lastOrNull()?.time ?: 0L)
    }

    // times-square 1.6.5 has no call that clears the selection; initialising the same range again does.
    override fun clearSelection() {
        // Any selection is dropped, but the listener is not told.
        fluentInitializer = binding.calendarView.initRange()
    }

    private fun CalendarPickerView.initRange(): CalendarPickerView.FluentInitializer =
        init(dateRange.first, dateRange.second, gbLocale)
            .run { inMode(CalendarPickerView.SelectionMode.RANGE) }

    override fun buildResultIntent(): Intent? =
        binding.calendarView.selectedDates?.nonEmptyOrNull()?.let {
            Intent()
                .putExtra("START_DATES", it.first().time)
                .putExtra("END_DATES", it.last().time)
        }

    /**
     * Compares only the endpoints. For example, initial [A, B] against a selection A..B gives [A,
     * B] and false. A selection of A alone gives size 1 against 2, so true.
     */
    protected fun hasChanged(): Boolean {
        val selected = binding.calendarView.selectedDates.nonEmptyOrNull()?.let {
            listOf(it.first(), it.last())
        } ?: emptyList()
        // Drops zero timestamps, so an argument end of 0 does not count as a date.
        val initial = arguments.toDateList().filter { d -> d.time != 0L }.nonEmptyOrNull() ?: emptyList<Date>()
        return selected.size != initial.size || !selected.containsAll(initial) || !initial.containsAll(selected)
    }

    protected fun hasSelection(): Boolean {
        return binding.calendarView.selectedDates.isNotEmpty()
    }
}
