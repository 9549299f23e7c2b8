package unnamed

/**
 * Represents the successful outcome of an operation.
 *
 * @property data The data held by this result.
 */
data class SuccessResult<out T>(val data: T) : RequestResult<T>() {
    /**
     * Overrides the data class default so it prints as Success(data=...).
     */
    override fun toString() = "Success(data=$data)"
}
