/*
 * Marker type for load callbacks; SplashLoadListener casts these to PairCallbackAdapter to report
 * results.
 */
package unnamed;

public interface AdLoadCallback {
}
