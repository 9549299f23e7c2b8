/*
 * Lists three possible outcomes of a guard choice: success, failure or unknown.
 */
package com.dalroza.yuzhang.ui.screens

internal enum class GuardChoiceResult {
    SUCCESS,
    FAILURE,
    UNKNOWN,
}
