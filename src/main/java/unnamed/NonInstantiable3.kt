/*
 * Declares a class whose only constructor is private, so no code outside it can create an
 * instance.
 */
package unnamed

class NonInstantiable3 private constructor()
