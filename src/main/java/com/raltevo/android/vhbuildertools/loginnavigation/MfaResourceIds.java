/*
 * Re-exports the login and multi-factor authentication string ids as static ints, each field named
 * like its R.string entry, so screens reach their text through this one class. Being static and
 * not final, the values are read from this class at run time rather than copied into callers at
 * compile time. Each value is an id, not text, and must be resolved through a Context or
 * Resources.
 */
package com.raltevo.android.vhbuildertools.loginnavigation;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class MfaResourceIds {
  private MfaResourceIds() {}

  /**
   * Renaming a field breaks its readers, while renaming a string resource breaks this class at
   * compile time, since each line names its R.string entry.
   */
  public static int cannotLogin = R.string.cannotLogin;
  public static int codeResentMessage = R.string.codeResentMessage;
  public static int contactSupportLabel = R.string.contactSupportLabel;
  /**
   * Countdown texts come in pairs, a minutes-and-seconds form and a seconds-only form;
   * mfaCooldownTime and resendTimer below follow the same pattern.
   */
  public static int cooldownTimerMinutesSeconds = R.string.cooldownTimerMinutesSeconds;
  public static int cooldownTimerSeconds = R.string.cooldownTimerSeconds;
  public static int didNotGetCode = R.string.didNotGetCode;
  public static int dismissButtonLabel = R.string.dismissButtonLabel;
  public static int emailMethodTitle = R.string.emailMethodTitle;
  /**
   * Several button labels overlap in role (errorPopupButton, genericErrorButton, popupButton), yet
   * each points to its own resource, so each can be worded on its own.
   */
  public static int errorPopupButton = R.string.errorPopupButton;
  public static int forgotPasswordLabel = R.string.forgotPasswordLabel;
  public static int forgotVffNumberLabel = R.string.forgotVffNumberLabel;
  public static int genericErrorButton = R.string.genericErrorButton;
  public static int genericErrorMessage = R.string.genericErrorMessage;
  public static int genericErrorTitle = R.string.genericErrorTitle;
  public static int greeting = R.string.greeting;
  public static int helpTitle = R.string.helpTitle;
  /**
   * The two OTP errors are separate ids, so an incomplete code and an invalid code can show
   * different messages.
   */
  public static int incompleteOtpError = R.string.incompleteOtpError;
  public static int introductionDescription = R.string.introductionDescription;
  public static int introductionDone = R.string.introductionDone;
  public static int introductionTitle = R.string.introductionTitle;
  public static int invalidDeviceMessage = R.string.invalidDeviceMessage;
  public static int invalidDeviceTitle = R.string.invalidDeviceTitle;
  public static int invalidOtpError = R.string.invalidOtpError;
  public static int joinButton = R.string.joinButton;
  public static int linkButtonLabel = R.string.linkButtonLabel;
  public static int loginButton = R.string.loginButton;
  public static int loginDescription = R.string.loginDescription;
  public static int loginSuccessButton = R.string.loginSuccessButton;
  public static int memberNumberError = R.string.memberNumberError;
  public static int memberNumberHint = R.string.memberNumberHint;
  public static int memberSupportLabel = R.string.memberSupportLabel;
  public static int mfaContactButton = R.string.mfaContactButton;
  public static int mfaContactDescription = R.string.mfaContactDescription;
  public static int mfaContactTitle = R.string.mfaContactTitle;
  /**
   * The MFA cooldown group holds a title, a message, a timer label, both time formats and a
   * device-selection button, all distinct resources.
   */
  public static int mfaCooldownDeviceSelectionButton = R.string.mfaCooldownDeviceSelectionButton;
  public static int mfaCooldownMessage = R.string.mfaCooldownMessage;
  public static int mfaCooldownTimeMinutesSeconds = R.string.mfaCooldownTimeMinutesSeconds;
  public static int mfaCooldownTimeSeconds = R.string.mfaCooldownTimeSeconds;
  public static int mfaCooldownTimerLabel = R.string.mfaCooldownTimerLabel;
  public static int mfaCooldownTitle = R.string.mfaCooldownTitle;
  public static int mfaMethodTitle = R.string.mfaMethodTitle;
  /**
   * Limit texts come as title and message pairs, for OTP attempts, OTP resends and the general
   * resend limit.
   */
  public static int otpAttemptsLimitMessage = R.string.otpAttemptsLimitMessage;
  public static int otpAttemptsLimitTitle = R.string.otpAttemptsLimitTitle;
  public static int otpResendLimitMessage = R.string.otpResendLimitMessage;
  public static int otpResendLimitTitle = R.string.otpResendLimitTitle;
  public static int otpSentToPrefix = R.string.otpSentToPrefix;
  public static int otpVerificationTitle = R.string.otpVerificationTitle;
  public static int passwordError = R.string.passwordError;
  public static int popupButton = R.string.popupButton;
  public static int privacyPolicy = R.string.privacyPolicy;
  public static int pushLoadingMessage = R.string.pushLoadingMessage;
  public static int resendCode = R.string.resendCode;
  public static int resendLimitMessage = R.string.resendLimitMessage;
  public static int resendLimitTitle = R.string.resendLimitTitle;
  public static int resendTimerMinutesSeconds = R.string.resendTimerMinutesSeconds;
  public static int resendTimerSeconds = R.string.resendTimerSeconds;
  /**
   * resourceNotFound has its own title and message pair, apart from the generic error pair above.
   */
  public static int resourceNotFoundMessage = R.string.resourceNotFoundMessage;
  public static int resourceNotFoundTitle = R.string.resourceNotFoundTitle;
  public static int selectedDefaultLabel = R.string.selectedDefaultLabel;
  public static int setDefaultLabel = R.string.setDefaultLabel;
  public static int smsMethodTitle = R.string.smsMethodTitle;
  public static int termsOfUse = R.string.termsOfUse;
  public static int tryAnotherWay = R.string.tryAnotherWay;
  public static int unusableLabel = R.string.unusableLabel;
  public static int verifyButton = R.string.verifyButton;
}
