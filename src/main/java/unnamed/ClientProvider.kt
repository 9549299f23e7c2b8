/*
 * Supplies a new ServerConfig on every invocation.
 */
package unnamed

object ClientProvider :
    Function0<ServerConfig> {
    override fun invoke(): ServerConfig = ServerConfig()
}
