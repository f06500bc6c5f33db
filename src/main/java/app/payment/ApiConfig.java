package app.payment;

public final class ApiConfig {

    public static boolean live;

    /**
     * Read on every call, so changing live affects later requests only.
     */
    public static String getBaseUrl() {
        if (live) {
            return "https://payment.brividex.com.np:7979/api/";
        }
        return "https://stg.brividex.com.np:7979/api/";
    }
}
