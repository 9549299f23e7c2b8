/*
 * With only a private constructor, this class cannot be created from outside.
 */
package unnamed

class NonInstantiable private constructor()
