/*
 * Holds the program's runtime switches in one static Properties object loaded from
 * status.properties under the class path: run mode, token type and keys, token parameter, header
 * and cookie names, data source, and the login, single-login and authorization flags. Loading
 * happens during class initialization, when the last field builds an instance whose constructor
 * runs init. If the file cannot be read, defaults are put into the properties and written out as a
 * new file. Getters read the shared properties with a fallback default, and the update methods
 * change memory only until storeProperties is called.
 */
package com.sn.util.status;

import com.sn.util.path.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatusUtil {
    private static final Logger logger = LoggerFactory.getLogger(StatusUtil.class);
    /**
     * Shared state for every static method; the constructor fills it and the update methods change
     * it in place.
     */
    private static final Properties properties = new Properties();

    /**
     * Resolved once at class initialization from PathUtil's class path.
     */
    private static final String cfg = PathUtil.getClassPath() + "/status.properties";

    public static Properties getProperties() {
        return properties;
    }

    /**
     * Each new instance loads the file again into the same shared properties, so entries already
     * present but absent from the file keep their values.
     */
    public StatusUtil() {
        init();
    }

    /**
     * 判断当前系统运行在什么模式下
     */


    public static boolean isDEV() {
        return "DEV".equals(getStatus());
    }


    public static boolean isTEST() {
        return "TEST".equals(getStatus());
    }


    public static boolean isPRO() {
        return "PRO".equals(getStatus());
    }

    /**
     * 获取运行模式
     */
    public static String getStatus() {
        // Defaults to DEV when the key is absent, so a missing key counts as development mode; any
        // other value makes isDEV, isTEST and isPRO all false.
        return properties.getProperty("status", "DEV");
    }

    /**
     * 返回公钥
     */
    public static String getPublicKey() {
        // token_type picks the key source. Example: token_type=STATUS with status=TEST returns
        // public_key_TEST; CUSTOM without token_publicKey returns public_key_local; an
        // unrecognised token_type ends at the final return of the local key.
        if (isLOCAL()) {
            return public_key_local;
        } else if (isSTATUS()) {
            if (isDEV()) {
                return public_key_DEV;
            } else if (isTEST()) {
                return public_key_TEST;
            } else if (isPRO()) {
                return public_key_PRO;
            } else {
                return public_key_local;
            }
        } else if (isCUSTOM()) {
            // CUSTOM reads the key from the properties on each call and keeps it in
            // public_key_custom, falling back to the local key when the entry is missing.
            public_key_custom = properties.getProperty("token_publicKey");
            if (public_key_custom == null) {
                public_key_custom = public_key_local;
            }
            return public_key_custom;
        }
        return public_key_local;
    }

    /**
     * Same selection as getPublicKey, using the private key constants and the token_privateKey
     * entry.
     */
    public static String getPrivate_key() {
        if (isLOCAL()) {
            return private_key_local;
        } else if (isSTATUS()) {
            if (isDEV()) {
                return private_key_DEV;
            } else if (isTEST()) {
                return private_key_TEST;
            } else if (isPRO()) {
                return private_key_PRO;
            } else {
                return private_key_local;
            }
        } else if (isCUSTOM()) {
            private_key_custom = properties.getProperty("token_privateKey");
            if (private_key_custom == null) {
                private_key_custom = private_key_local;
            }
            return private_key_custom;
        } else {
            return private_key_local;
        }
    }


    /**
     * 判断token_type
     */
    public static boolean isLOCAL() {
        return "LOCAL".equals(getToken_type());
    }


    public static boolean isSTATUS() {
        return "STATUS".equals(getToken_type());
    }

    public static boolean isCUSTOM() {
        return "CUSTOM".equals(getToken_type());
    }


    public static String getToken_type() {
        // Defaults to LOCAL, so without this entry the local key pair is used.
        return properties.getProperty("token_type", "LOCAL");
    }

    public static String getDatasource() {
        return properties.getProperty("datasource", "LOCAL");
    }

    public static String getTokenParamName() {
        return properties.getProperty("token_param_name", "token");
    }

    public static String getTokenHeaderName() {
        return properties.getProperty("token_header_name", "token");
    }

    public static String getTokenCookieName() {
        return properties.getProperty("token_cookie_name", "sso_sn_token");
    }

    public static boolean isLogin() {
        // Only the exact lowercase "true" enables the flag; "TRUE" or "yes" read as false.
        return "true".equals(properties.getProperty("login", "false"));
    }


    public static boolean isSingleLogin() {
        return "true".equals(properties.getProperty("singleLogin", "false"));
    }


    public static boolean isAuthorization() {
        return "true".equals(properties.getProperty("authorization", "false"));
    }


    public void init() {
        // checkFile runs first so the parent directory exists before loadProperties may store a
        // default file.
        checkFile();
        loadProperties();
    }

    private static void checkFile() {
        File file = new File(cfg);
        if (!file.exists()) {
            // Only the directory is made; the file itself is created later by FileOutputStream in
            // storeProperties.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
        }
    }


    private static void loadProperties() {
        InputStream fis = null;
        try {
            fis = new FileInputStream(cfg);
            logger.debug("加载配置文件:" + cfg);
            // load merges entries into the existing properties rather than replacing them.
            properties.load(fis);
            fis.close();
        } catch (Exception e) {
            logger.warn("加载配置文件失败，准备默认配置:" + cfg);
            // Status is forced to DEV; the other values are read back through their getters, which
            // return their defaults unless load read some entries before failing, and are set
            // explicitly so the stored file lists every key.
            update_status_DEV();
            update_login(isLogin() + "");
            update_singleLogin(isSingleLogin() + "");
            update_authorization(isAuthorization() + "");
            update_datasource(getDatasource());
            // With the default token type LOCAL, this stores the local key pair as token_publicKey
            // and token_privateKey.
            update_token_type(getToken_type(), getPublicKey(), getPrivate_key());
            update_token_param_name(getTokenParamName());
            update_token_header_name(getTokenHeaderName());
            update_token_cookie_name(getTokenCookieName());
            storeProperties();
        } finally {
            // Closes the stream when the try block left before reaching its own close.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * Writes every entry with the header comment "update"; exceptions are only printed, so a
     * caller cannot tell that the write failed.
     */
    public static void storeProperties() {
        checkFile();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(cfg);
            properties.store(fos, "update");
            logger.info("修改系统状态文件:" + cfg);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Update methods change memory only; call storeProperties to persist the change.
     */
    public static void update_status_DEV() {
        properties.setProperty("status", "DEV");
    }

    public static void update_status_TEST() {
        properties.setProperty("status", "TEST");
    }

    public static void update_status_PRO() {
        properties.setProperty("status", "PRO");
    }


    public static void update_login(String login) {
        properties.setProperty("login", login);
    }


    public static void update_singleLogin(String singleLogin) {
        properties.setProperty("singleLogin", singleLogin);
    }


    private static void update_authorization(String authorization) {
        properties.setProperty("authorization", authorization);
    }

    public static void update_datasource(String datasource) {
        // put is used instead of setProperty here; for String values the stored entry is the same.
        properties.put("datasource", datasource);
    }

    public static void update_token_param_name(String value) {
        properties.put("token_param_name", value);
    }

    public static void update_token_header_name(String value) {
        properties.put("token_header_name", value);
    }

    public static void update_token_cookie_name(String value) {
        properties.put("token_cookie_name", value);
    }


    public static void update_token_type(String token_type, String public_key, String private_key) {

        properties.setProperty("token_type", token_type);
        // A null key argument throws NullPointerException, because Properties rejects null values.
        properties.setProperty("token_publicKey", public_key);
        properties.setProperty("token_privateKey", private_key);
    }


    public static String getProperty(String key) {
        // A missing key yields an empty string rather than null.
        return properties.getProperty(key, "");
    }

    public static void put(String key, String value) {
        properties.put(key, value);
    }


    public static String getDesc() {
        // Each label is padded on the right to 30 characters and the padding spaces become dashes;
        // for example "STATUS_isLogin" (14 characters) is followed by 16 dashes and then its
        // value.
        String mess = "================加载状态信息================\n" +
                "==" + String.format("%1$-30s", "STATUS_isLogin").replace(" ", "-") + isLogin() + "\n" +
                "==" + String.format("%1$-30s", "STATUS_isSingleLogin").replace(" ", "-") + isSingleLogin() + "\n" +
                "==" + String.format("%1$-30s", "STATUS_getStatus").replace(" ", "-") + getStatus() + "\n" +
                "==" + String.format("%1$-30s", "STATUS_getDatasource").replace(" ", "-") + getDatasource() + "\n" +
                "==" + String.format("%1$-30s", "STATUS_getToken_type").replace(" ", "-") + getToken_type() + "\n" +
                "==" + String.format("%1$-30s", "STATUS_getPublicKey").replace(" ", "-") + getPublicKey() + "\n";
        return mess;
    }


    private static final String private_key_local = "YOUR_LOCAL_PRIVATE_KEY";

    /**
     * Public key returned by getPublicKey for LOCAL mode, for unknown modes, and as the CUSTOM
     * fallback.
     */
    private static final String public_key_local = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDNtM2bfSImgJGe5In7QAu9V58Cx2UBPamwCHCK0RybIxTLl4O1f4ax/ZwcC/D30J41D4Uouhgot1lhffU0KtMM/FGVTV6deVrs6/mQZCXFOSD1diOJlsNgUNtrdm+XVFaAXxSmiHTD+2+sYD4F9EvevNntrz7GT2sEr5Ot6GP5gwIDAQAB";


    private static final String private_key_DEV = "YOUR_DEV_PRIVATE_KEY";

    /**
     * Returned by getPublicKey when token_type is STATUS and status is DEV.
     */
    private static final String public_key_DEV = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCC0H3nKQBAul0wy/UkhAHI" +
            "d8AJhnLLBZQ9hoca2wXvcA/AiIMYdM0dKRv321vpa7bRvOTQT5yL2GFK" +
            "0n2kBYK0JItfaGnU7ej5nTJiNjGVbz2K1AcMx+5scieH+2P8cOyTGUca" +
            "M34deIzG6wPW64DVJmsA2S24dEJjJz0Q1OhZGQIDAQAB";


    private static final String private_key_TEST = "YOUR_TEST_PRIVATE_KEY";

    /**
     * Returned by getPublicKey when token_type is STATUS and status is TEST.
     */
    private static final String public_key_TEST = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3XTiHDg2XBPQ9jWMm" +
            "SdI9AMJ4Ts95P6tIEHZeHGZGvCJxQDfoFOqCLwLQ3biWBJLex8Cz" +
            "WU6hUDDmtByQX9n9FLxCPShBaFpwhk+DCtq7PxpTiwQNBKLQGF4B" +
            "UGv1AiWp8HKUxLV+OOAPlYifjQiqC0O4Rir+8cc8M+4BsdbrnwID" +
            "AQAB";


    private static final String private_key_PRO = "YOUR_PRO_PRIVATE_KEY";


    /**
     * Returned by getPublicKey when token_type is STATUS and status is PRO.
     */
    private static final String public_key_PRO = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDRoRklmqI9AgF7i4AO" +
            "yDQJB9klVxQe5BzYgnadOUntAjjiJUy0pIT7YyochEB+caS4gGIj" +
            "dY6NtrSz7fSqIrP3SlQwxbmq2JKTZRAHUoT1+gG1kOkliuKoeLvS" +
            "Lipc7ynStV6nxMW7TjrwxO5Jskk2Nl3vsJENQnB7nmg/bDfq1wID" +
            "AQAB";
    /**
     * Holds the last key read in CUSTOM mode; both custom fields start with the same values as the
     * local keys.
     */
    private static String private_key_custom = "YOUR_LOCAL_PRIVATE_KEY";
    private static String public_key_custom = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDNtM2bfSImgJGe5In7QAu9V58Cx2UBPamwCHCK0RybIxTLl4O1f4ax/ZwcC/D30J41D4Uouhgot1lhffU0KtMM/FGVTV6deVrs6/mQZCXFOSD1diOJlsNgUNtrdm+XVFaAXxSmiHTD+2+sYD4F9EvevNntrz7GT2sEr5Ot6GP5gwIDAQAB";

    /**
     * Must stay the last field: its constructor runs init during class initialization, which needs
     * logger, properties, cfg and the custom key fields above to be set already.
     */
    private static final StatusUtil STATUS_UTIL = new StatusUtil();
}
