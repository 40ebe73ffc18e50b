/*
 * Shows one license: the license's name and path come from the launching intent, the name (through
 * d()) becomes the title, and a URL built from a string resource plus the path is loaded into
 * binding.l0, with an up button that closes the screen.
 */
package com.telmebex.vaapp.legacy.screens.more

import android.os.Bundle
import android.view.MenuItem
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.soltefen.mobile.Glassbox
import com.raltevo.android.vhbuildertools.L5.B
import com.raltevo.android.vhbuildertools.L5.F
import com.raltevo.android.vhbuildertools.W5.d
import com.raltevo.android.vhbuildertools.p6.H1
import com.telmebex.vaapp.BaseActivity
import com.telmebex.vaapp.VirginApp

@StabilityInferred(parameters = 0)
class LicenseDetailsActivity : BaseActivity() {

    private lateinit var binding: H1

    /**
     * No separator is added, so a resource value "P/" with path "mit.html" gives "P/mit.html".
     */
    private fun resolveLicenseUrl(path: String): String {
        return this.getString(F.z4).plus(path)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as VirginApp).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(B.s0)
        binding = DataBindingUtil.setContentView(this, B.s0)

        setSupportActionBar(binding.k0)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Both extras must be present as Strings: a missing bundle throws NullPointerException,
        // and a missing or non-String key fails the cast.
        val extras = intent.extras!!
        val licenseName = extras["licenseName"] as String
        val licensePath = extras["licensePath"] as String
        title = licenseName.d()

        Glassbox.setViewAsSensitive(binding.l0)
        binding.l0.loadUrl(resolveLicenseUrl(licensePath))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isSpecialCase = false
        if (item.itemId == android.R.id.home) {
            finish()
            isSpecialCase = true
        }
        // Home finishes the screen and returns true; every other item goes to the base class.
        return if (isSpecialCase) isSpecialCase else super.onOptionsItemSelected(item)
    }
}
