package unnamed

// 忽略异常的空处理器
val IgnoreThrowableHandler: (Throwable) -> Unit = {}
