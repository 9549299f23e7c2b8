/*
 * Wraps an Exception as a failed RequestResult. Equality and hash code depend only on the wrapped
 * exception, so two failures match when their exceptions are equal.
 */
package unnamed

class FailureResult(val exception: Exception) : RequestResult<Nothing>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailureResult) return false
        val that = other as FailureResult

        return exception == that.exception
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "Failure(exception=${exception})"
    }
}
