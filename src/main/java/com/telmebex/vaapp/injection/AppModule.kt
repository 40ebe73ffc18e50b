package com.telmebex.vaapp.injection

import o.Dimension
import o.createRowDimensionPercent

abstract class AppModule {

    object HttpLogger : createRowDimensionPercent.onTransact {
        /**
         * Every HTTP log message is written under the "HTTP" tag.
         */
        override fun onTransact(message: String) {
            Dimension.Type.asInterface("HTTP").onTransact(message)
        }
    }
}
