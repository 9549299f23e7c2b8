/*
 * Fills the map screen's lazy list with four items in order: status panel, live map, legend and
 * risk panel. Each item reads the game through State, so it recomposes when the state changes. A
 * tap on the map stores its inspection result in the shared selection state, which the action
 * callbacks later reset to null.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalroza.yuzhang.data.GameState

class PrisonMapListContent(
    private val state: State<GameState>,
    private val selectedInfo: MutableState<MapInspectInfo?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { MapStatusPanel(state.value) }
        lazyColumn.item {
            PrisonLiveMap(
                state = state.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(520.dp),
                onInspect = remember {
                    { info: MapInspectInfo ->
                        selectedInfo.value = info
                    }
                }
            )
        }
        lazyColumn.item { MapLegendPanel() }
        lazyColumn.item { MapRiskPanel(state.value) }
    }
}
