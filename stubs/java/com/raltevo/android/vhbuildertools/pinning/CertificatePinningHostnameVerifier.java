package com.raltevo.android.vhbuildertools.pinning;

import com.raltevo.android.vhbuildertools.attestation.DCWhitelist;
import com.raltevo.android.vhbuildertools.clientcert.ClientCertVerificationHandler;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Stand-in for the MFA sign-in SDK's pinning hostname verifier, which the tree names and does not hold
 * (sign-in services are not rebuilt): a host passes when the platform's verifier accepts it, the
 * data-center white-list holds it and the client-certificate check accepts the session. No pins are
 * shipped here.
 */
public final class CertificatePinningHostnameVerifier {

    private final HostnameVerifier platform;
    private ClientCertVerificationHandler clientCert;
    private DCWhitelist whitelist;

    public CertificatePinningHostnameVerifier(HostnameVerifier platform) {
        this.platform = platform;
    }

    public CertificatePinningHostnameVerifier addClientCertVerification(ClientCertVerificationHandler clientCert) {
        this.clientCert = clientCert;
        return this;
    }

    public CertificatePinningHostnameVerifier addDataCenterWhitelist(DCWhitelist whitelist) {
        this.whitelist = whitelist;
        return this;
    }

    public HostnameVerifier build() {
        return (String host, SSLSession session) -> platform.verify(host, session)
                && (whitelist == null || whitelist.contains(host))
                && (clientCert == null || clientCert.verify(session));
    }
}
