package unnamed

/**
 * Handler that ignores the given [Throwable].
 */
private object NoOpThrowableLambda : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}

/**
 * Shared handler that discards any Throwable without logging.
 */
internal val NOOP_THROWABLE_LAMBDA: (Throwable) -> Unit = NoOpThrowableLambda
