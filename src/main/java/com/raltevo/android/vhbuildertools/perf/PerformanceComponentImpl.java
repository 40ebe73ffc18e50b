/*
 * Assembles a performance controller from one module and returns the result of a single provider
 * on each request. The Builder stores the module; build passes it and its class to gg.e.a, then
 * constructs the component, whose constructor runs initialize once. initialize obtains seven
 * providers from static factories fed by the module, combines them through U6.g.a and wraps the
 * result with gg.b.b. getPerformanceController then returns that provider's get().
 */
package com.raltevo.android.vhbuildertools.perf;

import com.raltevo.android.vhbuildertools.L6.e;
import com.raltevo.android.vhbuildertools.Y6.d;
import com.raltevo.android.vhbuildertools.Y6.g;
import com.raltevo.android.vhbuildertools.Y6.h;
import com.raltevo.android.vhbuildertools.h4.i;
import com.raltevo.android.vhbuildertools.h6.f;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c;

public final class PerformanceComponentImpl implements PerformanceComponent {
  private com.raltevo.android.vhbuildertools.Jg.a<f> firebasePerfProvider;

  private com.raltevo.android.vhbuildertools.Jg.a<com.raltevo.android.vhbuildertools.K6.b<c>> remoteConfigProvider;

  private com.raltevo.android.vhbuildertools.Jg.a<e> performanceProvider;

  private com.raltevo.android.vhbuildertools.Jg.a<com.raltevo.android.vhbuildertools.K6.b<i>> remoteConfigInstanceProvider;

  private com.raltevo.android.vhbuildertools.Jg.a<RemoteConfigManager> remoteConfigManagerProvider;

  private com.raltevo.android.vhbuildertools.Jg.a<com.google.firebase.perf.config.a> perfConfigProvider;

  private com.raltevo.android.vhbuildertools.Jg.a<SessionManager> sessionManagerProvider;

  private com.raltevo.android.vhbuildertools.Jg.a<com.raltevo.android.vhbuildertools.U6.e> performanceController;

  private PerformanceComponentImpl(com.raltevo.android.vhbuildertools.Y6.a appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is cast through the raw Jg.a type to its generic field type. Java cannot check
   * such a cast, hence the suppressed unchecked warning, so a wrong type argument would only
   * surface where a value is later used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final com.raltevo.android.vhbuildertools.Y6.a appModuleParam) {

    this.firebasePerfProvider = (com.raltevo.android.vhbuildertools.Jg.a<f>)(com.raltevo.android.vhbuildertools.Jg.a)com.raltevo.android.vhbuildertools.Y6.c.a(appModuleParam);
    this.remoteConfigProvider = (com.raltevo.android.vhbuildertools.Jg.a<com.raltevo.android.vhbuildertools.K6.b<c>>)(com.raltevo.android.vhbuildertools.Jg.a)com.raltevo.android.vhbuildertools.Y6.e.a(appModuleParam);
    this.performanceProvider = (com.raltevo.android.vhbuildertools.Jg.a<e>)(com.raltevo.android.vhbuildertools.Jg.a)d.a(appModuleParam);
    this.remoteConfigInstanceProvider = (com.raltevo.android.vhbuildertools.Jg.a<com.raltevo.android.vhbuildertools.K6.b<i>>)(com.raltevo.android.vhbuildertools.Jg.a)h.a(appModuleParam);
    this.remoteConfigManagerProvider = (com.raltevo.android.vhbuildertools.Jg.a<RemoteConfigManager>)(com.raltevo.android.vhbuildertools.Jg.a)com.raltevo.android.vhbuildertools.Y6.f.a(appModuleParam);
    this.perfConfigProvider = (com.raltevo.android.vhbuildertools.Jg.a<com.google.firebase.perf.config.a>)(com.raltevo.android.vhbuildertools.Jg.a)com.raltevo.android.vhbuildertools.Y6.b.a(appModuleParam);
    this.sessionManagerProvider = (com.raltevo.android.vhbuildertools.Jg.a<SessionManager>)(com.raltevo.android.vhbuildertools.Jg.a)g.a(appModuleParam);
    // Must run last because it reads all seven provider fields; placed earlier, it would receive
    // nulls. The arguments follow the order in which the fields are declared.
    this.performanceController = com.raltevo.android.vhbuildertools.gg.b.b(com.raltevo.android.vhbuildertools.U6.g.a(firebasePerfProvider, remoteConfigProvider, performanceProvider, remoteConfigInstanceProvider, remoteConfigManagerProvider, perfConfigProvider, sessionManagerProvider));
  }

  /**
   * The return type U6.e narrows the interface's FirebasePerformance, which Java allows only when
   * U6.e is a subtype of it.
   */
  @Override
  public com.raltevo.android.vhbuildertools.U6.e getPerformanceController() {
    return performanceController.get();
  }

  public static final class Builder {
    private com.raltevo.android.vhbuildertools.Y6.a appModule;

    private Builder() {
    }

    /**
     * If appModule(...) was never called, appModule is still null when it reaches gg.e.a and the
     * constructor.
     */
    public PerformanceComponent build() {
      com.raltevo.android.vhbuildertools.gg.e.a(appModule, com.raltevo.android.vhbuildertools.Y6.a.class);
      return new PerformanceComponentImpl(appModule);
    }

    public Builder appModule(com.raltevo.android.vhbuildertools.Y6.a appModule) {
      this.appModule = com.raltevo.android.vhbuildertools.gg.e.b(appModule);
      return this;
    }
  }
}
