package android.net.http;

/** Stand-in: the class Volley's queue factory names and the JVM's Android jar lacks (never used). */
public abstract class AndroidHttpClient {
}
