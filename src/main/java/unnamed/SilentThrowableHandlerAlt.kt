package unnamed

// Swallows the throwable without any handling.
object SilentThrowableHandlerAlt : Function1<Throwable, Unit> {
    /**
     * Discards every Throwable; it is neither logged nor rethrown.
     */
    override fun invoke(throwable: Throwable) {
    }
}
