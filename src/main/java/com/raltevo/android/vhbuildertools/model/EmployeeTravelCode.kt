package com.raltevo.android.vhbuildertools.model

/**
 * The annotation value matches code so the serialized form and code stay equal.
 */
enum class EmployeeTravelCode(val code: String) {
    @com.raltevo.android.vhbuildertools.t7.c("MM") EMPLOYEE_STANDBY("MM"),
    @com.raltevo.android.vhbuildertools.t7.c("HK") EMPLOYEE_FIRM("HK")
}
