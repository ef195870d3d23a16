package testsupport

import net.pelnoria.data.WebRepositoryImpl
import net.pelnoria.midheaven.di.module
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import repository.WebRepository
import java.io.File

/**
 * Starts stubs/server once per test JVM on a free port and points the app at it through the
 * midheaven.server setting; the server stops with the JVM.
 */
object StandInServer {
    const val SETTING = "midheaven.server"

    /** Nothing listens on port 1 of this machine: with the API here, the app is offline. */
    const val NOWHERE = "http://127.0.0.1:1/"

    val url: String by lazy {
        System.getProperty(SETTING) ?: run {
            val process = ProcessBuilder("node", File("stubs/server/server.js").absolutePath, "--port", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val line = process.inputStream.bufferedReader().readLine() ?: error("stand-in server did not start")
            line.removePrefix("listening ").also { System.setProperty(SETTING, it) }
        }
    }

    /**
     * Starts Koin with the app's module, its API hosts at [server], else at the stand-in server.
     */
    fun startData(server: String? = null) {
        pointedAt(server ?: url) {
            startKoin {
                androidContext(RuntimeEnvironment.getApplication())
                modules(module)
            }.koin.get<WebRepository>()
        }
    }

    /** Runs [block] with the API hosts at [server], then points them back at the stand-in server. */
    fun <T> pointedAt(server: String, block: () -> T): T {
        val standIn = url
        System.setProperty(SETTING, server)
        try {
            return block()
        } finally {
            System.setProperty(SETTING, standIn)
        }
    }

    fun stop() {
        val database = (GlobalContext.getOrNull()?.getOrNull<WebRepository>() as WebRepositoryImpl?)?.database
        // Room's close waits for its own threads, which may wait for this (the main) thread: it
        // gets a bounded wait of its own.
        database?.let { Thread { it.close() }.apply { isDaemon = true; start(); join(5_000) } }
        stopKoin()
    }
}
