package testsupport

import android.content.Context
import android.content.SharedPreferences
import birthinfo.BirthInfoProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import net.pelnoria.data.DefaultTimeProvider
import net.pelnoria.data.TimeProvider
import net.pelnoria.data.WebRepositoryImpl
import net.pelnoria.domain.interactors.HoroscopeInteractor
import net.pelnoria.domain.interactors.LocalizedTextInteractor
import net.pelnoria.domain.interactors.RendaLiaInteractor
import net.pelnoria.domain.interactors.SignListInteractor
import net.pelnoria.domain.interactors.TranslationInteractor
import net.pelnoria.domain.interactors.WebDataInteractor
import net.pelnoria.midheaven.PreferencesUserDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import repository.WebRepository
import java.io.File

/**
 * Starts stubs/server once per test JVM on a free port and points the app at it through the
 * midheaven.server setting; the server stops with the JVM.
 */
object StandInServer {
    const val SETTING = "midheaven.server"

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
     * Starts Koin with the data beans of the app's module (di/Module.kt), declared the same way, with
     * the app's API hosts at [server], else at the stand-in server.
     */
    fun startData(server: String? = null) {
        val standIn = url
        System.setProperty(SETTING, server ?: standIn)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<Moshi> { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
                single<WebRepository> { WebRepositoryImpl(androidContext(), get()) }
                single<SharedPreferences> {
                    with(androidContext()) { getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE) }
                }
                single<BirthInfoProvider> { PreferencesUserDataSource(get(), get()) }
                single<TimeProvider> { DefaultTimeProvider() }
                single { HoroscopeInteractor(get()) }
                single { RendaLiaInteractor(get(), get()) }
                single { WebDataInteractor(get()) }
                single { SignListInteractor(get()) }
                single { TranslationInteractor(get()) }
                single { LocalizedTextInteractor(get()) }
            })
        }.koin.get<WebRepository>()
        System.setProperty(SETTING, standIn)
    }

    fun stop() {
        (GlobalContext.getOrNull()?.getOrNull<WebRepository>() as WebRepositoryImpl?)?.database?.close()
        stopKoin()
    }
}
