// Stand-in for DataFixerUpper's Type (Mojang's library cannot be had here).
package com.mojang.datafixers.types;

/**
 * Declares nothing, unlike DataFixerUpper's Type, which has abstract methods.
 */
public abstract class Type<A> {}
