package start

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import net.pelnoria.midheaven.ui.ScreenProbe
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.Program

/**
 * The README's start command: the host's part of running the program. Robolectric creates App from
 * the manifest and launches LaunchActivity against the stand-in server; the screen it reaches is
 * saved as target/start/screen.png and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val activity = Program.launch().get()
        Program.idleUntil(5_000) { false }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/screen.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
        ScreenProbe.texts(root).forEach { println("text: $it") }
        Program.stop()
    }
}
