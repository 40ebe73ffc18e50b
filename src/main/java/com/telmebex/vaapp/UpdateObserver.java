/*
 * Reacts to the update state that BaseActivity observes. FORCE opens ForceUpdateActivity, PROMPT
 * may show a dialog offering an update, and any other value, null included, is not acted on. The
 * dialog's show, update, later and cancel paths each send an analytics event under
 * TrackingScreen.ALERT_UPGRADE, and the last three each mark the dialog seen in AppConfigStore so
 * that later PROMPT values skip it. All the state read comes from the bound activity's injected
 * fields and its resumed flag, so injection must finish before an update value arrives. The static
 * counters are shared by every instance.
 */
package com.telmebex.vaapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent;
import com.raltevo.android.vhbuildertools.bindings.ActivityDialogsKtKt;
import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen;
import com.telmebex.vaapp.legacy.screens.forceupdate.ForceUpdateActivity;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

final class UpdateObserver<T> implements Observer<T> {
    /**
     * The activity used as the Context for the intents and the dialog. It is also the source of
     * config, urlConfig, analyticsManager and resumed.
     */
    final BaseActivity activity;
    // Counters stepped by the parity checks below, one pair per listener.
    private static int stateB = 1;
    private static int stateA = 0;
    private static int positiveStateB = 1;
    private static int positiveStateA = 0;
    private static int negativeStateB = 1;
    private static int negativeStateA = 0;
    private static int cancelStateB = 1;
    private static int cancelStateA = 0;
    private static int showStateB = 1;
    private static int showStateA = 0;

    UpdateObserver(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onChanged(T value) {
        // The cast assumes the observed LiveData carries AppUpdateViewModel.UpdateType values. Any
        // other type throws ClassCastException.
        AppUpdateViewModel.UpdateType updateState = (AppUpdateViewModel.UpdateType) value;
        // Values are compared by identity against the enum constants, so null matches neither
        // branch.
        if (updateState == AppUpdateViewModel.UpdateType.FORCE) {
            // FORCE starts ForceUpdateActivity and returns; this activity is not finished here.
            Intent intent = new Intent(this.activity, ForceUpdateActivity.class);
            // setFlags replaces any flags the Intent had with this combined value.
            intent.setFlags(268468224);
            this.activity.startActivity(intent);
            return;
        }
        if (updateState == AppUpdateViewModel.UpdateType.PROMPT) {
            int step = stateA + 103;
            stateB = step % 128;
            // config is read only on the PROMPT path. A null config throws
            // UninitializedPropertyAccessException naming it before the dialog is considered.
            AppConfigStore config = this.activity.config;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (config == null) {
                int step2 = stateB + 115;
                stateA = step2 % 128;
                Intrinsics.throwUninitializedPropertyAccessException("config");
                if (step2 % 2 != 0) {
                    int crash = 68 / 0;
                }
            }
            // The prompt needs both an unseen dialog and a resumed activity. A PROMPT delivered
            // between onStart() and onResume(), or at any other time resumed is false, is not
            // shown for that value, because LiveData does not hand the same value to this observer
            // again.
            if (!config.isUpdateDialogSeen() && this.activity.resumed) {
                // Update sends PROMPT_UPDATE_CONTINUE, then opens urlConfig.getPackageUrl() with
                // an ACTION_VIEW intent, and then marks the dialog seen.
                AlertDialog create = ActivityDialogsKtKt.createDialogBuilder(this.activity).setTitle((int) R.string.new_update_dialog_title).setMessage((int) R.string.new_update_dialog_body).setPositiveButton((int) R.string.update, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        int clickStep = positiveStateA + 119;
                        positiveStateB = clickStep % 128;
                        // Each listener reads the activity's fields when it fires, not when the
                        // dialog is built, so it sees their values at click time.
                        AnalyticsEventListener analyticsManager = activity.analyticsManager;
                        if (analyticsManager == null) {
                            int nullStep = positiveStateB + 125;
                            positiveStateA = nullStep % 128;
                            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                            if (nullStep % 2 != 0) {
                                int length = ((Object[]) null).length;
                            }
                        }
                        // The analytics event is sent before navigation, so it is recorded even if
                        // opening the store fails.
                        analyticsManager.onEvent(new TrackingEvent.StandardEvent(TrackingScreen.ALERT_UPGRADE, AnalyticsEvent.PROMPT_UPDATE_CONTINUE, Collections.emptyMap(), Collections.emptyMap()));
                        NavigationLinks urlConfig = activity.urlConfig;
                        if (urlConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("urlConfig");
                        }
                        Uri storeUri = urlConfig.getPackageUrl();
                        // If no app handles the URL, startActivity throws
                        // ActivityNotFoundException before the next step, and the dialog is not
                        // marked seen.
                        activity.startActivity(new Intent("android.intent.action.VIEW", storeUri));
                        AppConfigStore seenConfig = activity.config;
                        if (seenConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("config");
                        }
                        seenConfig.setUpdateDialogSeen(true);
                    }
                }).setNegativeButton((int) R.string.later, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        AnalyticsEventListener analyticsManager = activity.analyticsManager;
                        if (analyticsManager == null) {
                            int nullStep = negativeStateB + 111;
                            negativeStateA = nullStep % 128;
                            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                        }
                        analyticsManager.onEvent(new TrackingEvent.StandardEvent(TrackingScreen.ALERT_UPGRADE, AnalyticsEvent.PROMPT_UPDATE_CANCEL, Collections.emptyMap(), Collections.emptyMap()));
                        AppConfigStore seenConfig = activity.config;
                        if (seenConfig == null) {
                            int nullStep = negativeStateB + 5;
                            negativeStateA = nullStep % 128;
                            Intrinsics.throwUninitializedPropertyAccessException("config");
                            if (nullStep % 2 != 0) {
                                int crash = 62 / 0;
                            }
                        }
                        seenConfig.setUpdateDialogSeen(true);
                    }
                }).setOnCancelListener((DialogInterface.OnCancelListener) new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialogInterface) {
                        int cancelStep = cancelStateA + 17;
                        cancelStateB = cancelStep % 128;
                        AnalyticsEventListener analyticsManager = activity.analyticsManager;
                        if (cancelStep % 2 == 0) {
                            int crash = 4 / 0;
                        }
                        if (analyticsManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                        }
                        analyticsManager.onEvent(new TrackingEvent.StandardEvent(TrackingScreen.ALERT_UPGRADE, AnalyticsEvent.PROMPT_UPDATE_CANCEL, Collections.emptyMap(), Collections.emptyMap()));
                        AppConfigStore seenConfig = activity.config;
                        if (seenConfig == null) {
                            int nullStep = cancelStateB + 63;
                            cancelStateA = nullStep % 128;
                            Intrinsics.throwUninitializedPropertyAccessException("config");
                        }
                        seenConfig.setUpdateDialogSeen(true);
                        int endStep = cancelStateB + 43;
                        cancelStateA = endStep % 128;
                    }
                }).create();
                Intrinsics.checkNotNullExpressionValue(create, "dialogBuilder()\n        …                .create()");
                // The show listener is attached to the built dialog before show(), so the
                // ViewEvent is sent once the dialog appears on screen.
                create.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public final void onShow(DialogInterface dialogInterface) {
                        int showStep = showStateB + 75;
                        showStateA = showStep % 128;
                        AnalyticsEventListener analyticsManager = activity.analyticsManager;
                        if (analyticsManager == null) {
                            int nullStep = showStateA + 11;
                            showStateB = nullStep % 128;
                            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                        }
                        // A ViewEvent carries no action, unlike the StandardEvent each button
                        // sends.
                        analyticsManager.onEvent(new TrackingEvent.ViewEvent(TrackingScreen.ALERT_UPGRADE, Collections.emptyMap(), Collections.emptyMap()));
                    }
                });
                // show() runs on the thread that delivers the LiveData value, which is the main
                // thread, as dialogs require.
                create.show();
            }
        }
        int endStep = stateA + 115;
        stateB = endStep % 128;
        if (endStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
