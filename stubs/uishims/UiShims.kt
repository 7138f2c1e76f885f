// Stand-ins for the bank-linking SDK's themed annotated text and the payments SDK's remote image, which shows
// its error content when the loader has no image for the URL.
package uishims

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.emit
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import imageloading.RemoteImageLoader
import textres.StringAnnotation
import textres.TextResource

object ThemedText {
    class Colors(val textDefault: Color)
    class Typography(val body: TextStyle, val bodyEmphasized: TextStyle)

    @Composable
    fun colors() = Colors(Color(0xff0e1117L))

    @Composable
    fun typography() = Typography(TextStyle(), TextStyle(bold = true))

    @Composable
    fun AnnotatedText(text: TextResource, onClickableTextClick: (String) -> Unit, defaultStyle: TextStyle, annotationStyles: Map<StringAnnotation, SpanStyle>) {
        currentComposer.emit("Text", text = text.value, setup = { attrs["bold"] = defaultStyle.bold })
    }
}

object ComposeShims {
    @Composable
    fun RemoteImage(url: String, imageLoader: RemoteImageLoader, contentDescription: String?, contentScale: ContentScale, errorContent: @Composable () -> Unit) {
        if (imageLoader.load(url) != null) currentComposer.emit("Image", text = url) else errorContent()
    }
}
