package unnamed

/** The outcome of a position-config request (PositionManager) or any call run by SuspendHelper. */
sealed class PositionResult

/** data: the server's still-encrypted position config. */
class PositionSuccessResult(val data: String) : PositionResult()

class PositionFailureResult(val exception: Exception) : PositionResult()
