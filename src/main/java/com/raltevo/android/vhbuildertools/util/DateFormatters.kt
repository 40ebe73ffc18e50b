/*
 * Shared date formatters built from fixed patterns; the weekday formatter is created on first
 * access instead of at load.
 */
package com.raltevo.android.vhbuildertools.util

import java.time.format.DateTimeFormatter

public val dayMonthFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("dd MMM")
public val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd")
/**
 * Built on the first read of weekdayFormatter, so its month and weekday text use the default
 * locale at that moment.
 */
private val weekdayFormatterLazy: Lazy<DateTimeFormatter> = lazy { createWeekdayFormatter() }
public val weekdayFormatter: DateTimeFormatter
    get() = weekdayFormatterLazy.value
public val yearMonthFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyyMM")
public val isoDateFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd")

private fun createWeekdayFormatter(): DateTimeFormatter =
    DateTimeFormatter.ofPattern("EEE dd MMM")
