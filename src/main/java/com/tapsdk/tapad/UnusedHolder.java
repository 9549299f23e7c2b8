/*
 * Declares an empty final class with no members.
 */
package com.tapsdk.tapad;

public final class UnusedHolder {
}
