/*
 * Sealed root type for request results, covariant in T.
 */
package unnamed

sealed class RequestResult<out T>
