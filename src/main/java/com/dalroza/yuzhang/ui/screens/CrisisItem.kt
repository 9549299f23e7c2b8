/*
 * Shows the active crises as a lazy list item and sends each of the panel's five actions to a
 * different management screen. Every action calls goTo with the shared audio controller,
 * navigation controller, coroutine scope and snackbar host, plus the target screen and a Chinese
 * description of what to handle there.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.dalroza.yuzhang.engine.Crisis
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController

import kotlinx.coroutines.CoroutineScope

class CrisisItem(
    private val activeCrises: State<List<Crisis>>,
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // The lambdas are passed by position, so their order must match CrisisResponsePanel's
        // parameters: inmates, facilities, guards, finance, then schedule.
        CrisisResponsePanel(
            activeCrises.value,
            {
                goTo(sounds, navController, scope, snackbarHostState, Screen.Inmates,
                    "进入犯人管理：处理士气、禁闭、释放和工作分配")
            },
            {
                goTo(sounds, navController, scope, snackbarHostState, Screen.Facilities,
                    "进入设施建设：补牢房、食堂、医务室或维修设施")
            },
            {
                goTo(sounds, navController, scope, snackbarHostState, Screen.Guards,
                    "进入警卫管理：补足人手和安保覆盖")
            },
            {
                goTo(sounds, navController, scope, snackbarHostState, Screen.Finance,
                    "进入财务页：处理现金流和成本压力")
            },
            {
                goTo(sounds, navController, scope, snackbarHostState, Screen.Schedule,
                    "进入日程页：调整吃饭、放风、休息和劳动安排")
            }
        )
    }
}
