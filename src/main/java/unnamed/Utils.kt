/*
 * Declares Utils with a private constructor, so it cannot be instantiated.
 */
package unnamed

class Utils private constructor()
