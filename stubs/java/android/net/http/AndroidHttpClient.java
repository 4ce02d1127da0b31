package android.net.http;

/**
 * Stand-in: an empty class under the name that Volley's request-queue factory refers to and that
 * the Android jar used on the JVM lacks. Volley picks its HttpURLConnection stack; this is never
 * used.
 */
public abstract class AndroidHttpClient {
}
