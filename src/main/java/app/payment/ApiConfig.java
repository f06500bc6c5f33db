package app.payment;

public final class ApiConfig {

    public static boolean live;

    /**
     * The test environment's base URL when the app sets one (its payment_base_url setting).
     */
    public static String testBaseUrl;

    /**
     * Read on every call, so changing live affects later requests only.
     */
    public static String getBaseUrl() {
        if (live) {
            return "https://payment.brividex.com.np:7979/api/";
        }
        if (testBaseUrl != null) {
            return testBaseUrl;
        }
        return "https://stg.brividex.com.np:7979/api/";
    }
}
