package com.raltevo.android.vhbuildertools.attestation;

import com.teltatec.pingidsdkv2.PingOne;
import com.teltatec.pingidsdkv2.PingOneSDKError;
import com.teltatec.pingidsdkv2.migration.MigrationStatus;
import com.teltatec.pingidsdkv2.types.PairingInfo;

final class PairingCallback implements PingOne.PingOneSDKPairingCallback {
  PairingCallback(PairingKeyCallback paringCallback) {
    owner = paringCallback;
  }

  /**
   * Called by PingOne SDK when the pairing process completes.
   *
   * @param result pairing information.
   *               {@see PairingInfo}
   * @param error  error of the pairing process, or null on success
   */
  @Override
  public void onComplete(PairingInfo result, PingOneSDKError error) {
    // On success the stored status becomes NOT_NEEDED, so later migrate calls return early, while
    // this caller is told DONE.
    if (error == null) {
      SdkPreferences.getInstance().setMigrationStatus(
          owner.context, MigrationStatus.NOT_NEEDED.name());
      owner.callback.onComplete(MigrationStatus.DONE, result, null);
    } else {
      onComplete(error);
    }
  }

  /**
   * Called by PingOne SDK on pairing process error.
   *
   * @param error encapsulated error including type and optional message
   *              {@see PingOneSDKError}
   */
  @Override
  public void onComplete(PingOneSDKError error) {
    MigrationManager.logger().error("flow=[CONVERGENCE] message=\"migration pairing process failed\"");

    // Retryable errors leave the stored status unchanged, so the next migrate call tries again.
    if (ErrorRetryHelper.isRetryable(error)) {
      owner.callback.onComplete(MigrationStatus.TEMPORARILY_FAILED, null, error);
      return;
    }

    // A non-retryable error ends migration for good: the status is marked NOT_NEEDED and the v1
    // key pair is deleted.
    SdkPreferences.getInstance().setMigrationStatus(
        owner.context, MigrationStatus.NOT_NEEDED.name());
    KeyStoreHelper.deleteV1KeyPair();

    owner.callback.onComplete(MigrationStatus.FAILED, null, error);
  }

  private final PairingKeyCallback owner;
}
