/*
 * Renders a calendar month's title as centered text in a row. The title string comes from
 * CalendarBuilder's formatting of the given YearMonth, drawn with the theme's onSurface color and
 * titleMedium style.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import com.raltevo.android.vhbuildertools.search.CalendarBuilder
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import java.time.YearMonth

@Composable
fun NFSCalendarMonthHeader(
    yearMonth: YearMonth, modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f makes the text fill the row's width, so TextAlign.Center centers the title
        // across the whole row.
        Text(modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically),
            text = with(CalendarBuilder) { yearMonth.formatMonthTitle() },
            color = MDKTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MDKTheme.defaultTypography.titleMedium
        )
    }
}
