// Stand-in for Compose UI's resource readers (androidx.compose.ui.res), reading through LocalContext.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int): String = LocalContext.current.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any?): String = LocalContext.current.getString(id, *formatArgs)

/**
 * Loads no image and keeps only the id and entry name.
 */
@Composable
fun painterResource(id: Int): Painter = ResourcePainter(id, LocalContext.current.resources.getResourceEntryName(id))
