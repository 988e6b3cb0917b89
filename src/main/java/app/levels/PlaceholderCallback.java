/*
 * Empty implementation of g3.b_2, with no fields or methods of its own.
 */
package app.levels;

public final class PlaceholderCallback implements g3.b_2 {}
