/*
 * Pins TLS servers. The chain must first pass the platform's default trust managers, and then its
 * leaf certificate must match a pinned public key or a pinned whole certificate. The constructor
 * parses each Base64 string as an X.509 certificate and stores either its encoded public key or
 * its full encoding as bytes. checkServerTrusted compares the first certificate in the chain
 * against those two lists.
 */
package com.tapsdk.tapad;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PublicKeyTrustManager implements X509TrustManager {
    /**
     * Each entry is the X.509 SubjectPublicKeyInfo encoding taken from a supplied certificate, not
     * a raw key string.
     */
    public final ArrayList<byte[]> publicKeys;
    public final ArrayList<byte[]> certificates;

    public PublicKeyTrustManager(List<String> publicKeyList, List<String> certificateList) throws CertificateException {
        // At least one list must be non-empty; an empty key list with a non-empty certificate list
        // is accepted.
        if ((publicKeyList == null || publicKeyList.size() == 0) && (certificateList == null || certificateList.size() == 0)) {
            throw new IllegalArgumentException("You must specify non-empty keys list or certs list");
        } else {
            this.publicKeys = new ArrayList<>();

            if (publicKeyList != null) {
                for (String keyStr : publicKeyList) {
                    // A malformed Base64 string or certificate throws, so one bad entry fails the
                    // whole construction.
                    byte[] certificateBytes = Base64.decode(keyStr, 0);
                    this.publicKeys.add(CertificateFactory
                            .getInstance("X.509")
                            .generateCertificate(new ByteArrayInputStream(certificateBytes))
                            .getPublicKey().getEncoded());
                }
            }

            this.certificates = new ArrayList<>();
            if (certificateList != null) {
                for (String keyStr : certificateList) {
                    byte[] certificateBytes = Base64.decode(keyStr, 0);
                    this.certificates.add(CertificateFactory
                            .getInstance("X.509")
                            .generateCertificate(new ByteArrayInputStream(certificateBytes))
                            .getEncoded());
                }
            }

        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null) {
            throw new IllegalArgumentException("PublicKeyManager: X509Certificate array is null");
        } else if (chain.length <= 0) {
            throw new IllegalArgumentException("PublicKeyManager: X509Certificate is empty");
        } else if (authType != null && authType.contains("RSA")) {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                tmf.init((KeyStore) null);
                TrustManager[] trustManagers = tmf.getTrustManagers();

                // Every default manager must accept the chain, and any failure is rethrown as a
                // CertificateException before pinning is checked.
                for (TrustManager manager : trustManagers) {
                    ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                }
            } catch (Exception ex) {
                throw new CertificateException(ex);
            }

            // Only the leaf, chain[0], is compared; intermediate and root certificates are never
            // matched against the pins.
            byte[] pubKey = chain[0].getPublicKey().getEncoded();
            byte[] certData = chain[0].getEncoded();

            // A public-key match is tried first, so a reissued certificate with the same key still
            // passes.
            for (byte[] certs : this.publicKeys) {
                if (Arrays.equals(certs, pubKey)) {
                    return;
                }
            }

            for (byte[] certs : this.certificates) {
                if (Arrays.equals(certs, certData)) {
                    return;
                }
            }

            throw new CertificateException("Public keys didn't pass checks");
        } else {
            throw new CertificateException("PublicKeyManager: AuthType is not RSA");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
