/*
 * Debug screen whose buttons each fire one manual test action against the injected services:
 * sign-in, token clearing or expiry, a deliberate crash, a date picker round trip, a progress
 * dialog and a tier option check. Dependencies are injected in onCreate, before onViewCreated
 * wires any button, so every handler can use the lateinit fields. The login subscription lives in
 * one shared CompositeDisposable that a cancel button can clear and onDestroy disposes. The date
 * picker is started with request code 8002, and only onActivityResult reads its dates back.
 * updateTokenExpiry is the one place the token label is written.
 */
package com.telmebex.vaapp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.telmebex.vaapp.reservation.FetchReservationActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.jetbrains.anko.alert
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class DebugFragment : Fragment() {

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var cryptoManager: CryptoManager

    @Inject
    lateinit var profileService: ProfileService

    @Inject
    lateinit var profileStatus: ProfileStatus

    @Inject
    lateinit var profileCard: ProfileCard

    @Inject
    lateinit var flightDao: FlightDao

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate and before any view callback, or reading a
        // lateinit field throws UninitializedPropertyAccessException.
        val app = requireActivity().application as VirginApp
        app.injector.value.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_debug, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val requiredView = requireView()
        requiredView.findViewById<Button>(R.id.reservations_bt)
            .setOnClickListener {

                (requireActivity() as Activity).run {
                    startActivity(createIntent<FetchReservationActivity>())
                }
            }
        requiredView.findViewById<Button>(R.id.login_bt)
            .setOnClickListener {
                (requireActivity() as Activity).run {
                    // The result is delivered through mainScheduler() before updateTokenExpiry
                    // touches views. The empty error lambda swallows a failed sign-in, so the
                    // failure never reaches RxJava's global error handler.
                    disposables += authManager.authenticate(this)
                        .observeOn(mainScheduler())
                        .subscribe({ updateTokenExpiry() }, {})
                }
            }

        requiredView.findViewById<Button>(R.id.clear_bt)
            .setOnClickListener {
                // The label is not refreshed here, so it keeps the last shown expiry until
                // something calls updateTokenExpiry again.
                authManager.authToken = null
            }

        requiredView.findViewById<Button>(R.id.expire_bt)
            .setOnClickListener {
                // Sets the flag on the current token object in place. Nothing happens when no
                // token is stored.
                authManager.authToken?.apply { expired = true }
                updateTokenExpiry()
            }

        requiredView.findViewById<Button>(R.id.feedback_bt)
            .setOnClickListener {
                onHit(it)
            }

        requiredView.findViewById<Button>(R.id.clear_token_bt)
            .setOnClickListener {
                val accessToken = authManager.authToken?.accessToken
                val refreshToken = authManager.authToken?.refreshToken
                requireActivity().alert(
                    "Access Token\n$accessToken\n\nRefresh Token\n$refreshToken"
                ).show()
            }

        // Throws on purpose to test crash reporting
        requiredView.findViewById<MaterialButton>(R.id.notify_bt)
            .setOnClickListener {
                throw CrashlyticsTestException()
            }

        requiredView.findViewById<Button>(R.id.cancel_subs_bt)
            .setOnClickListener {
                // clear() disposes the pending subscriptions but leaves the container usable for
                // later logins. After onDestroy's dispose(), anything added to it is disposed
                // immediately.
                disposables.clear()
            }

        requiredView.findViewById<Button>(R.id.pick_date_bt)
            .setOnClickListener {
                val calendar = Calendar.getInstance()
                // Start is one month from now and end is three days after that. For example, Jan
                // 10 gives Feb 10 to Feb 13. Calendar clamps short months, so Jan 31 gives Feb 28
                // (or 29) to Mar 3 (or 2).
                calendar.add(Calendar.MONTH, 1)
                val startDate = calendar.timeInMillis
                calendar.add(Calendar.DATE, 3)
                val endDate = calendar.timeInMillis
                // Must match the literal checked in onActivityResult, or the picked dates fall
                // through to the unexpected branch.
                val requestCode = 8002
                startActivityForResult(
                    createIntent<DatePickerActivity>(
                        "type" to requestCode,
                        "data" to bundleOf(
                            "START_DATES" to startDate,
                            "END_DATES" to endDate
                        )
                    ),
                    requestCode
                )
            }

        requiredView.findViewById<Button>(R.id.progress_bt)
            .setOnClickListener {
                // A detached fragment has no activity, so the click does nothing.
                val context = this.activity ?: return@setOnClickListener
                val progressView = ProgressView(context)
                progressView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                progressView.setAnimation(R.raw.json_progress)

                showDialog(context)
                    .setView(progressView)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
                    .setOnShowListener {
                        progressView.setProgress(20, 100, 7)
                    }
            }


        // All six arrays hold twelve entries, and index i of each describes one case. For example,
        // index 5 is "gold upgrade 100c 0s": GOLD to PLATINUM, sceneWisdoms true, missionCents
        // 100, centsWisdoms 0.
        val options = arrayOf(
            "gold maintain 0c 0s required",
            "gold maintain 100c 0s required",
            "gold maintain 0c 100s required",
            "gold maintain 100c 100s required",
            "gold upgrade 0c 0s required",
            "gold upgrade 100c 0s required",
            "gold upgrade 0c 100s required",
            "gold upgrade 100c 100s required",
            "red upgrade 0c 0s required",
            "red upgrade 100c 0s required",
            "red upgrade 0c 100s required",
            "red upgrade 100c 100s required"
        )

        // Follows the "s" figure in each option label, while missionCents follows the "c" figure.
        val centsWisdoms = intArrayOf(0, 0, 100, 100, 0, 0, 100, 100, 0, 0, 100, 100)
        val initialTiers = arrayOf(
            Tier.GOLD,
            Tier.GOLD,
            Tier.GOLD,
            Tier.GOLD,
            Tier.GOLD,
            Tier.GOLD,
            Tier.GOLD,
            Tier.GOLD,
            Tier.RED,
            Tier.RED,
            Tier.RED,
            Tier.RED
        )
        val desiredTiers = arrayOf(
            Tier.PLATINUM,
            Tier.PLATINUM,
            Tier.PLATINUM,
            Tier.PLATINUM,
            Tier.PLATINUM,
            Tier.PLATINUM,
            Tier.PLATINUM,
            Tier.PLATINUM,
            Tier.SILVER,
            Tier.SILVER,
            Tier.SILVER,
            Tier.SILVER
        )

        // True exactly for the "upgrade" labels and false for the four "maintain" ones.
        val sceneWisdoms = booleanArrayOf(
            false,
            false,
            false,
            false,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true
        )

        val missionCents = intArrayOf(0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100)

        // centsWisdoms is passed as contextWisdoms. Reordering any single array breaks the
        // alignment of its entries with their labels.
        requiredView.findViewById<Button>(R.id.segment_control_bt)
            .setOnClickListener {

                readOptions(
                    options = options,
                    initialTiers = initialTiers,
                    desiredTiers = desiredTiers,
                    sceneWisdoms = sceneWisdoms,
                    missionCents = missionCents,
                    contextWisdoms = centsWisdoms
                )
            }

        // Fills the label once at view creation. Later updates come only from the login and expire
        // buttons.
        updateTokenExpiry()
    }

    // Intentionally does nothing
    private fun onHit(view: View) {
    }

    override fun onDestroy() {
        // Disposed here rather than in onDestroyView, so a login subscription can outlive the
        // view; updateTokenExpiry then skips the label update if the view is gone.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun updateTokenExpiry() {
        // With no token or no expiry, the label is left as it was.
        val expiry = authManager.authToken?.expiry
        if (expiry != null) {
            val expiryTime = Date(expiry.toLong())
            // The pattern uses a 24-hour clock in the device's default time zone. A token expiring
            // at 3:05:09 pm local time shows 15:05:09.
            val simpleDateFormat: DateFormat = SimpleDateFormat("HH:mm:ss")
            // The view may already be gone when a login result arrives, so the safe calls skip the
            // update instead of crashing.
            view?.findViewById<TextView>(R.id.debug_token)?.text =
                "Access Token Expiry ${simpleDateFormat.format(expiryTime)}"
        }
    }

    class CrashlyticsTestException :
        Exception("Firebase Crashlytics test ${DateTime.now().format(displayFormat())}")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 8002 && resultCode == Activity.RESULT_OK) {
            val startDate =
                (data?.getLongExtra("START_DATES", System.currentTimeMillis())
                    ?: System.currentTimeMillis()).asDateTime
            val endDate =
                (data?.getLongExtra("END_DATES", System.currentTimeMillis())
                    ?: System.currentTimeMillis()).asDateTime
            logMessage("selectedDates = $startDate $endDate")
        } else {
            // A cancelled 8002 result also lands here and is logged as unexpected before being
            // passed to the superclass.
            logMessage("unexpected result = $requestCode $resultCode $data")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
