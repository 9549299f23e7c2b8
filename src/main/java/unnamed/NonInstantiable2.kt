/*
 * Declares a class whose private constructor prevents creating instances from outside it.
 */
package unnamed

class NonInstantiable2 private constructor()
