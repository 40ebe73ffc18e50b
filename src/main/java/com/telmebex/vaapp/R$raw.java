/*
 * Maps each raw resource of the app to its integer ID as a static field; the private constructor
 * keeps the class from being instantiated.
 */
package com.telmebex.vaapp;

public final class R$raw {
  public static int development_flags_configuration = 2131951616;
  public static int feature_promotions = 2131951618;
  public static int feature_toggles = 2131951619;
  public static int payment_loading_animation = 2131951622;
  public static int push_notifications = 2131951623;
  public static int third_party_license_metadata = 2131951624;
  public static int third_party_licenses = 2131951625;

  private R$raw() {
  }
}
