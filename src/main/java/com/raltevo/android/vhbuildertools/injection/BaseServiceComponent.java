package com.raltevo.android.vhbuildertools.injection;

/**
 * Service-scoped component that joins the Firebase service component and the service scope under
 * one Hilt marker.
 */
public abstract class BaseServiceComponent
        implements com.raltevo.android.vhbuildertools.notification2.FirebaseServiceComponent,
                   com.raltevo.android.vhbuildertools.components.ServiceScopeComponent,
                   com.raltevo.android.vhbuildertools.hiltcomponent.HiltMarker {}
