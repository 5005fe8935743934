/*
 * Builds a TLS SSLSocketFactory backed by the platform's default X509 trust manager, and offers a
 * HostnameVerifier that defers to HttpsURLConnection's default verifier. Exceptions are caught
 * without logging, so either factory method can return null and callers must check for it.
 */
package app.teltetec.utils;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketFactoryUtils {
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            // Any exception thrown in this block leaves ssfFactory null.
            SSLContext sc = SSLContext.getInstance("TLS");
            // Uses the manager returned by createDefaultTrustManager, which comes from the default
            // TrustManagerFactory initialised with a null KeyStore.
            sc.init(null, new TrustManager[]{createDefaultTrustManager()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return ssfFactory;
    }

    /**
     * 返回系统默认的证书校验管理器
     */
    public static X509TrustManager createDefaultTrustManager() {
        X509TrustManager tm = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates.
            factory.init((KeyStore) null);
            // Takes the first X509TrustManager among those returned; tm stays null if there is
            // none.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    tm = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return tm;
    }

    /**
     *  使用系统默认的主机名校验
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            // Returns whatever the default verifier decides for this host and session.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }

}
