/*
 * Turns Http's string callbacks into typed callbacks and builds TLS settings. Each request method
 * forwards to the shared Http instance. On success it parses the response with JsonUtil into the
 * given class, or a list of it, and calls onData; on error it passes Http's error string to
 * onError. The SSL methods build an SSLContext whose trust manager accepts server chains the
 * platform trusts or, failing that, chains to the certificate bundled in the asset srca.cer. They
 * apply it either to single connections or as the process default.
 */
package cn.dratator.gtb.android.utils.net;

import cn.dratator.gtb.android.MyApplication;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class NetManage {

    /**
     * Captured once at class load, so setSSL keeps the platform's hostname check even after it
     * replaces the socket factory.
     */
    private static HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    //单个对象回调
    public interface DataBack<T> {
        /**
         * Receives null when the response does not parse; onError receives the string from
         * Http.Back.error, which is empty for empty or failed responses.
         */
        void onData(T object);

        void onError(Object code);
    }

    /**
     * Same contract as DataBack, for responses that hold a JSON array.
     */
    public interface DataListBack<T> {
        void onData(List<T> objects);

        void onError(Object code);
    }

    /**
     * Both callbacks run on Http's handler thread. A null callback is tolerated here, because the
     * Http.Back wrapper passed on is never null.
     */
    public static <T> void POST(String url, Map<String, String> param, Map<String, String> header, final Class<T> classAdaptive, final DataBack callback) {
        Http.getHttp().POST(url, param, header, new Http.Back() {
            @Override
            public void back(String result) {
                if (callback != null) {
                    callback.onData(JsonUtil.processNormalJson(result, classAdaptive));
                }

            }


            @Override
            public void error(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Parses the POST response as a JSON array of classAdaptive.
     */
    public static <T> void POSTList(String url, Map<String, String> param, Map<String, String> header, final Class<T> classAdaptive, final DataListBack callback) {
        Http.getHttp().POST(url, param, header, new Http.Back() {
            @Override
            public void back(String result) {
                if (callback != null) {
                    callback.onData(JsonUtil.processListJson(result, classAdaptive));
                }
            }

            @Override
            public void error(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public static <T> void GET(String url, Map<String, String> param, Map<String, String> header, final Class<T> classAdaptive, final DataBack callback) {
        Http.getHttp().GET(url, param, header, new Http.Back() {
            @Override
            public void back(String result) {
                if (callback != null) {
                    callback.onData(JsonUtil.processNormalJson(result, classAdaptive));
                }
            }

            @Override
            public void error(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Forwards to Http.GET, so it behaves exactly like GET above.
     */
    public static <T> void GETS(String url, Map<String, String> param, Map<String, String> header, final Class<T> classAdaptive, final DataBack callback) {
        Http.getHttp().GET(url, param, header, new Http.Back() {
            @Override
            public void back(String result) {
                if (callback != null) {
                    callback.onData(JsonUtil.processNormalJson(result, classAdaptive));
                }
            }


            @Override
            public void error(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }


    /**
     * Removes every square bracket before parsing, so a reply holding a single-element array can
     * be read as one object; for example, [{"id":1}] becomes {"id":1}. Brackets inside the object
     * are removed as well.
     */
    public static <T> void GETTest(String url, Map<String, String> param, Map<String, String> header, final Class<T> classAdaptive, final DataBack callback) {
        Http.getHttp().GET(url, param, header, new Http.Back() {
            @Override
            public void back(String result) {

                String noOpenBracket = result.replaceAll("\\[", "");
                String noBrackets = noOpenBracket.replaceAll("]", "");
                if (callback != null) {
                    callback.onData(JsonUtil.processNormalJson(noBrackets, classAdaptive));
                }
            }


            @Override
            public void error(String error) {
                if (callback != null) {

                    callback.onError(error);
                }
            }
        });
    }


    /**
     * Typed DataListBack, so onData receives a List<T>, or null when the array does not parse.
     */
    public static <T> void GETList(String url, Map<String, String> param, Map<String, String> header, final Class<T> classAdaptive, final DataListBack<T> callback) {
        Http.getHttp().GET(url, param, header, new Http.Back() {
            @Override
            public void back(String result) {
                if (callback != null) {
                    callback.onData(JsonUtil.processListJson(result, classAdaptive));
                }
            }

            @Override
            public void error(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    //上传
    public static <T> void UPLOAD(String url, Map<String, String> param, Map<String, String> header, Map<String, File> uploadFile, final Class<T> classAdaptive, final DataBack callback) {
        // Sends the files through Http.UPLOAD and parses the reply as one object of classAdaptive.
        Http.getHttp().UPLOAD(url, param, header, uploadFile, new Http.Back() {
            @Override
            public void back(String result) {
                if (callback != null) {
                    callback.onData(JsonUtil.processNormalJson(result, classAdaptive));
                }
            }

            @Override
            public void error(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Only HTTPS connections are changed, and if no context can be built the connection keeps its
     * defaults.
     */
    public static void setSSL(HttpURLConnection urlConn) {

        if (urlConn instanceof HttpsURLConnection) {

            // 设置SSLContext
            SSLContext sslcontext = getSLLContext();

            if (null != sslcontext) {

                // 创建SSLSocketFactory
                SSLSocketFactory socketFactory = sslcontext.getSocketFactory();

                ((HttpsURLConnection) urlConn).setSSLSocketFactory(socketFactory);
                ((HttpsURLConnection) urlConn).setHostnameVerifier(hostnameVerifier);
            }
        }

    }

    /**
     * 为 http请求 设置默认的服务器证书校验（系统证书及内置证书）
     */
    public void setTrustCert() throws NoSuchAlgorithmException, KeyManagementException {
        // 服务器证书按系统证书及内置证书校验。
        SSLContext sslContext = getSLLContext();
        // Replaces the process-wide default socket factory for HttpsURLConnection. Every later
        // HTTPS connection then uses the combined trust manager, not just the connections passed
        // to setSSL.
        if (sslContext != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        }
    }


    /**
     * Builds a TLS context with no key managers, so no client certificate is sent, and with the
     * combined trust manager from createTrustManager. It returns null when no TLS provider is
     * found.
     */
    public static SSLContext getSLLContext() {
        SSLContext sc = null;

        try {
            sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{createTrustManager()}, new SecureRandom());
        } catch (
                Exception e) {
            e.printStackTrace();
        }

        return sc;
    }

    private static X509TrustManager createTrustManager() throws Exception {
        // Passing null selects the platform's default trust store.
        final X509TrustManager platform = findX509TrustManager(null);
        X509TrustManager bundled = null;
        try {
            // Any failure while reading or parsing the bundled certificate is printed and leaves
            // bundled null, so only the platform check applies.
            InputStream ca = MyApplication.getContext().getAssets().open("srca.cer");
            try {
                Certificate c = CertificateFactory.getInstance("X.509").generateCertificate(ca);
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null, null) creates an empty in-memory store, which then holds just the
                // bundled certificate.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("trust", c);
                bundled = findX509TrustManager(keyStore);
            } finally {
                ca.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final X509TrustManager extra = bundled;
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // Client chains are checked only against the platform store.
                platform.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // The platform check runs first. The bundled-certificate manager is consulted only
                // when the platform rejects the chain, and its exception then reaches the caller.
                // Example: a server chain ending in the bundled CA fails the platform check, then
                // passes the bundled one.
                try {
                    platform.checkServerTrusted(chain, authType);
                } catch (CertificateException e) {
                    if (extra == null) {
                        throw e;
                    }
                    extra.checkServerTrusted(chain, authType);
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // Reports only the platform issuers, not the bundled certificate.
                return platform.getAcceptedIssuers();
            }
        };
    }

    /**
     * Returns the first X509TrustManager from a factory seeded with the given store, where null
     * means the platform store. It throws KeyStoreException if the factory offers none.
     */
    private static X509TrustManager findX509TrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    /**
     * Differs from getSLLContext: this context trusts only the bundled certificate, with no
     * fallback to the platform CAs, and it returns null on any failure.
     */
    public static SSLContext getSSLContext() {
        try {
            SSLContext tlContext = null;


            tlContext = SSLContext.getInstance("TLS");

            InputStream ca = MyApplication.getContext().getAssets().open("srca.cer");
            Certificate c;
            try {
                //CertificateFactory可生成 X.509 PublicKey、证书对象和证书撤销列表 (CRL)
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

                //用于生成证书对象
                c = certificateFactory.generateCertificate(ca);
            } finally {
                ca.close();
            }

            //KeyStore可用于保存安全证书（Certificates）
            KeyStore trusedKeyStore = KeyStore.getInstance("PKCS12");
            // The store holds only a certificate entry and no private key, so the key managers
            // built from it have no client key to present.
            trusedKeyStore.load(null, null);
            trusedKeyStore.setCertificateEntry("trust", c);
            KeyManagerFactory kFac = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kFac.init(trusedKeyStore, null);

            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusedKeyStore);
            tlContext.init(kFac.getKeyManagers(), tmf.getTrustManagers(), new SecureRandom());
            return tlContext;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
