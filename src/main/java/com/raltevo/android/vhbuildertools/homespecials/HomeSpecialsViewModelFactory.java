/*
 * Constructs HomeSpecialsViewModel with no arguments and returns a new object on every call, never
 * a shared one. The component sets its fields separately.
 */
package com.raltevo.android.vhbuildertools.homespecials;

/**
 * Creates HomeSpecialsViewModel for the component's view-model map. The view model has no constructor
 * arguments: the component sets its interactor and analytics afterwards (HomeSpecialsMembersInjector).
 */
public final class HomeSpecialsViewModelFactory {
  private HomeSpecialsViewModelFactory() {}

  public static HomeSpecialsViewModel newInstance() {
    return new HomeSpecialsViewModel();
  }
}
