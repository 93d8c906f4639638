/*
 * Wraps the first X509 trust manager of the platform's default TrustManagerFactory, initialised
 * with a null KeyStore so the system trust store is used, and forwards every client and server
 * check to it.
 */
package com.fm.openinstall.http;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that delegates to the platform's default trust store, so certificates are checked
 * exactly as the system checks them.
 */
public final class HttpsTrustManager implements X509TrustManager {

    /**
     * Stays null when the factory throws or offers no X509 manager, and then every check below
     * rejects the chain.
     */
    private X509TrustManager defaultManager;

    public HttpsTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Only the first X509TrustManager is kept, since the factory may also return other
            // kinds of manager.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    defaultManager = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Without a delegate the chain is refused with an exception rather than accepted.
        if (defaultManager == null) {
            throw new CertificateException("no default trust manager");
        }
        defaultManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (defaultManager == null) {
            throw new CertificateException("no default trust manager");
        }
        defaultManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // With no delegate no issuer is accepted, so an empty array is returned rather than null.
        return defaultManager == null ? new X509Certificate[0] : defaultManager.getAcceptedIssuers();
    }
}
