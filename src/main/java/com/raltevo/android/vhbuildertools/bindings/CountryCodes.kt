package com.raltevo.android.vhbuildertools.bindings

import java.util.Currency
import java.util.Locale

// Countries offered for a phone number: ISO code and international calling code.
private val callingCodes = listOf(
    "AU" to 61, "NZ" to 64, "US" to 1, "CA" to 1, "GB" to 44, "IE" to 353, "FJ" to 679, "PG" to 675,
    "NC" to 687, "VU" to 678, "WS" to 685, "TO" to 676, "SG" to 65, "MY" to 60, "ID" to 62, "TH" to 66,
    "VN" to 84, "PH" to 63, "HK" to 852, "CN" to 86, "JP" to 81, "KR" to 82, "IN" to 91, "AE" to 971,
    "QA" to 974, "ZA" to 27, "DE" to 49, "FR" to 33, "IT" to 39, "ES" to 34, "NL" to 31, "CH" to 41
)

/**
 * The phone countries as (country name, calling code), in the order above.
 */
fun defaultNotificationTypes(): List<Pair<String, Int>> =
    callingCodes.map { (iso, code) -> Locale("", iso).displayCountry to code }

/**
 * Every ISO country code with the currency code of its locale (AU to AUD); a region without a currency is left out.
 */
fun linkedMap(): LinkedHashMap<String, String> =
    Locale.getISOCountries()
        .mapNotNull { iso -> Currency.getInstance(Locale("", iso))?.let { iso to it.currencyCode } }
        .toMap(LinkedHashMap())
