/*
 * Click handler bound to one choice index, which it passes to onChoice.
 */
package com.dalroza.yuzhang.ui.screens

class WardenAlertChoiceLambda(
    private val onChoice: (Int) -> Unit,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() = onChoice(index)
}
