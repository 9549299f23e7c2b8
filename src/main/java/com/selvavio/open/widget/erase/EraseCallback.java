/*
 * Marker type with no methods; EraseHandler casts the callback to EraseTextHolder.
 */
package com.selvavio.open.widget.erase;

public interface EraseCallback {
}
