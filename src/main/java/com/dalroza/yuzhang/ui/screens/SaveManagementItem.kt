/*
 * Offers save and load buttons for the current game in a card inside a lazy list item, and each
 * tap calls straight into GameViewModel. The two buttons share full width and the small theme
 * shape. They differ only in their action, their colour pair and their label.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.ui.components.GameCard
import com.dalroza.yuzhang.ui.theme.primaryBlue
import com.dalroza.yuzhang.ui.theme.primaryBlueDark
import com.dalroza.yuzhang.ui.theme.successGreen
import com.dalroza.yuzhang.ui.theme.successGreenDark
import com.dalroza.yuzhang.viewmodel.GameViewModel

@Composable
fun LazyItemScope.SaveManagementItem(viewModel: GameViewModel) {
    GameCard("存档管理") {
        Spacer(Modifier.height(8.dp))
        // The click lambda runs only on tap, never during composition, so composing this item does
        // not trigger a save.
        Button(
            onClick = { viewModel.saveGame() },
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(
                containerColor = successGreenDark,
            ),
            border = BorderStroke(2.dp, successGreen),
        ) { SaveButtonLabel() }
        // Keeps an 8dp gap between the two buttons.
        Spacer(Modifier.height(8.dp))
        Button(
            onClick = { viewModel.loadGame() },
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(
                containerColor = primaryBlueDark,
            ),
            border = BorderStroke(2.dp, primaryBlue),
        ) { LoadButtonLabel() }
    }
}
