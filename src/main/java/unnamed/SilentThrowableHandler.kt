package unnamed

// Swallows the throwable without any handling.
object SilentThrowableHandler : Function1<Throwable, Unit> {
    /**
     * Returns Unit for every input, so the caller carries on as if nothing failed.
     */
    override fun invoke(throwable: Throwable) {
    }
}
