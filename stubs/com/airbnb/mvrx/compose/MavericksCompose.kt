// Stand-in for mavericks-compose: collectAsState reads the view model's state; mavericksViewModel keeps one
// view model per composition, built by its no-argument constructor.
package com.airbnb.mvrx.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.airbnb.mvrx.MavericksViewModel

@Composable
fun <S> MavericksViewModel<S>.collectAsState(): State<S> = stateFlow.collectAsState()

@Composable
inline fun <reified VM : MavericksViewModel<*>> mavericksViewModel(): VM =
    remember { VM::class.java.getDeclaredConstructor().newInstance() }
