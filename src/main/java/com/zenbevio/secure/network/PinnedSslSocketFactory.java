/*
 * Supplies TLS sockets whose server certificates must pass the platform's default trust check and
 * also carry an issuer whose common name is in a fixed list of certificate authorities. Each
 * createSocket overload hands off to the socket factory of one TLS context, which is set up with
 * PinnedTrustManager. That manager wraps the first default X509 trust manager: client checks and
 * the accepted-issuer list go straight to it, and server checks run it first and then apply the
 * issuer match.
 */
package com.zenbevio.secure.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSLSocketFactory
 */
public class PinnedSslSocketFactory extends SSLSocketFactory {

    /**
     * The context is created as the object is built and is initialised in the constructor, so
     * every socket shares the same trust settings.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public PinnedSslSocketFactory() throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException, CertificateException, IOException {
        super();
        // No key managers are given, so no client certificate is presented, and null asks for the
        // default random source.
        sslContext.init(null, new TrustManager[]{new PinnedTrustManager()}, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        return (SSLSocket) sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(String host, int port)
            throws IOException, UnknownHostException {
        return sslContext.getSocketFactory().createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost,
                               int localPort) throws IOException, UnknownHostException {
        return sslContext.getSocketFactory().createSocket(host, port,
                localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return  sslContext.getSocketFactory().createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port,
                               InetAddress localAddress, int localPort) throws IOException {
        return sslContext.getSocketFactory().createSocket(address, port,
                localAddress, localPort);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port,
                               boolean autoClose) throws IOException, UnknownHostException {
        return sslContext.getSocketFactory().createSocket(socket, host,
                port, autoClose);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return null;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return null;
    }

    static class PinnedTrustManager implements X509TrustManager {

        private X509TrustManager defaultTrustManager = null;
        /**
         * Holds String.hashCode values of "CN=<name>" texts, so an issuer is matched by the hash
         * of its CN component rather than by comparing the text itself.
         */
        private static final int[] pinnedIssuerHashes = new int[] {
            "CN=DigiCert SHA2 Secure Server CA".hashCode(),
            "CN=DigiCert Global Root CA".hashCode(),
            "CN=AddTrust External CA Root".hashCode(),
            "CN=GlobalSign Root CA".hashCode(),
            "CN=Entrust Root Certification Authority".hashCode(),
            "CN=GeoTrust Global CA".hashCode(),
            "CN=thawte Primary Root CA".hashCode(),
            "CN=VeriSign Class 3 Public Primary Certification Authority - G5".hashCode(),
            "CN=Certum Trusted Network CA".hashCode(),
            "CN=DigiCert High Assurance EV Root CA".hashCode(),
            "CN=GlobalSign".hashCode(),
            "CN=GeoTrust Primary Certification Authority".hashCode()
        };

        public PinnedTrustManager() throws NoSuchAlgorithmException, KeyStoreException, CertificateException, IOException {
            // Initialising with a null KeyStore makes the factory use the system's trusted
            // certificates.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // 使用系统默认的受信任证书
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] tms = trustManagerFactory.getTrustManagers();
            // Only the first trust manager returned is kept, and it is cast to X509TrustManager.
            if (tms.length == 0) {
                throw new NoSuchAlgorithmException("no trust manager found");
            } else {
                this.defaultTrustManager  =  (X509TrustManager ) tms[0];
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
            this.defaultTrustManager.checkClientTrusted(x509Certificates, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
            // A null or empty chain is rejected before the default check runs.
            if ((x509Certificates == null) || (x509Certificates.length <= 0)) {
                throw new CertificateException();
            }

            // 先校验证书链，再检查签发者
            this.defaultTrustManager.checkServerTrusted(x509Certificates, authType);

            boolean isValid = false;
            // Every certificate in the chain is examined, including the issuer of the last one,
            // and the loop stops at the first match.
            for (int i = 0; i < x509Certificates.length && !isValid; ++i) {
                //通过IssuerX500Principal对证书提供者进行检测
                String issuerDN = x509Certificates[i].getIssuerX500Principal().getName();
                // getIssuerX500Principal().getName() gives an RFC 2253 name, for example
                // "CN=GeoTrust Global CA,O=GeoTrust Inc.,C=US", whose first comma-separated part
                // "CN=GeoTrust Global CA" hashes to one of the listed values.
                String[] tags = issuerDN.split(",");
                int hashCode = 0;
                for (int nIndex = 0; nIndex < tags.length; ++nIndex) {
                    // Only the first part containing "CN=" is hashed; if there is none, the hash
                    // stays 0 and is compared as is.
                    if (tags[nIndex].contains("CN=")) {
                        hashCode = tags[nIndex].hashCode();
                        break;
                    }
                }

                for (int index : pinnedIssuerHashes) {
                    if (index == hashCode) {
                        isValid = true;
                        break;
                    }
                }
            }

            // A chain that passed the default check is still rejected unless some issuer matched
            // the list.
            if (!isValid) {
                throw new CertificateException();
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return this.defaultTrustManager.getAcceptedIssuers();
        }
    }
}
