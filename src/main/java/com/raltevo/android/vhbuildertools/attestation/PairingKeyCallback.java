/*
 * Handles the server reply to the migration pairing key request that MigrationManager sends. On
 * success it parses the JSON reply and stores whichever server and device fields are present into
 * SdkSettings. It then starts pairing with the returned key, passing a PairingCallback that reads
 * this object's context and callback. On an exception or an HTTP failure it builds an error. A
 * retryable error reports TEMPORARILY_FAILED and keeps the v1 key and stored status so migration
 * can run again; any other error persists NOT_NEEDED, deletes the v1 key pair and reports FAILED.
 */
package com.raltevo.android.vhbuildertools.attestation;

import android.content.Context;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.teltatec.pingidsdkv2.PingOne;
import com.teltatec.pingidsdkv2.PingOneSDKError;
import com.teltatec.pingidsdkv2.communication.beans.SDKMigrationPairingKeyResponse;
import com.teltatec.pingidsdkv2.migration.MigrationStatus;

@Instrumented
final class PairingKeyCallback implements CommunicationCallback {
  @Override
  public void onSuccess(String payload) {
    // Parsed through the New Relic Gson wrapper.
    SDKMigrationPairingKeyResponse response =
        GsonInstrumentation.fromJson(new Gson(), payload, SDKMigrationPairingKeyResponse.class);

    // Store the device data returned by the server
    if (response.getServerPublicKey() != null) {
      ((SdkSettings) SdkSettings.Companion.getInstance(context))
          .setServerPublicKey(response.getServerPublicKey());
    }
    // Each field is stored only when present, so a field missing from the reply leaves the stored
    // setting as it was.
    if (response.getMobileDeviceData() != null && response.getMobileDeviceData().getMobileDeviceId() != null) {
      ((SdkSettings) SdkSettings.Companion.getInstance(context))
          .setMobileDeviceId(response.getMobileDeviceData().getMobileDeviceId());
    }
    if (response.getMobileDeviceData() != null && response.getMobileDeviceData().getMarketingName() != null) {
      ((SdkSettings) SdkSettings.Companion.getInstance(context))
          .setMarketingName(response.getMobileDeviceData().getMarketingName());
    }
    // Once the settings are stored, the reply's pairing key is handed to pairing, whose result
    // goes to PairingCallback.
    if (response.getInstalledApplicationModel() != null
        && response.getInstalledApplicationModel().getInstalledApplicationId() != null) {
      ((SdkSettings) SdkSettings.Companion.getInstance(context))
          .setInstalledApplicationId(response.getInstalledApplicationModel().getInstalledApplicationId());
    }

    // Lets pair the device
    new com.teltatec.pingidsdkv2.t().v(context, response.getPairingKey(),
        new PairingCallback(PairingKeyCallback.this));
  }

  @Override
  public void onException(Exception exception) {
    MigrationManager.logger().error(String.format("flow=[CONVERGENCE] message=\"migration pairing process ended-up" +
        " with exception %s\"", exception));

    // Exceptions and HTTP failures go through the same decision, which ErrorRetryHelper makes on
    // the converted error.
    PingOneSDKError error = PingErrors.fromException(exception);

    // A retryable error keeps the v1 key pair and the stored status unchanged, so the next migrate
    // call sends the request again.
    if (ErrorRetryHelper.isRetryable(error)) {
      callback.onComplete(MigrationStatus.TEMPORARILY_FAILED, null, error);
      return;
    }

    // A final failure persists NOT_NEEDED before deleting the key, so migrate stops at its first
    // check from then on.
    SdkPreferences.getInstance().setMigrationStatus(
        context, MigrationStatus.NOT_NEEDED.name());
    KeyStoreHelper.deleteV1KeyPair();

    callback.onComplete(MigrationStatus.FAILED, null, error);
  }

  @Override
  public void onFailure(int statusCode, String payload) {
    MigrationManager.logger().error("flow=[CONVERGENCE] message=\"migration pairing key request failed\"");

    // Wraps the HTTP status and response body in a server error with the error code ErrorCodes
    // gives for 20.
    PingOneSDKError error = PingErrors.fromServerError(
        ErrorCodes.getErrorCode(20), statusCode, payload);

    if (ErrorRetryHelper.isRetryable(error)) {
      callback.onComplete(MigrationStatus.TEMPORARILY_FAILED, null, error);
      return;
    }

    SdkPreferences.getInstance().setMigrationStatus(
        context, MigrationStatus.NOT_NEEDED.name());
    KeyStoreHelper.deleteV1KeyPair();

    callback.onComplete(MigrationStatus.FAILED, null, error);
  }

  /**
   * context and callback are package-visible so that PairingCallback can report through them after
   * pairing.
   */
  PairingKeyCallback(MigrationManager manager,
                     Context context, PingOne.PingOneMigrationStatusCallback callback) {
    this.manager = manager;
    this.context = context;
    this.callback = callback;
  }

  final MigrationManager manager;
  final Context context;
  final PingOne.PingOneMigrationStatusCallback callback;
}
