/*
 * Builds the app's Koin dependency graph. Each entry is a single, so Koin creates it once, on
 * first request, and returns that instance to every later lookup. Entries reach each other only
 * through get(), which Koin resolves by the parameter type, so declaration order does not matter.
 * Entries with an explicit type, such as WebRepository or TimeProvider, are looked up only by that
 * type, not by the implementing class.
 */
package net.pelnoria.midheaven.di

import android.content.Context
import android.content.SharedPreferences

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
import net.pelnoria.midheaven.providers.AdsProvider
import net.pelnoria.midheaven.providers.BillingProvider
import net.pelnoria.midheaven.providers.ShareImageProvider
import net.pelnoria.midheaven.service.UpdateFlow
import app.zodiac2.ZodiacPreferences
import birthinfo.BirthInfoProvider
import repository.WebRepository

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val module = module {

    // KotlinJsonAdapterFactory lets Moshi handle Kotlin classes by reflection, honouring
    // constructor defaults and non-null types.
    single<Moshi> {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    single<WebRepository> {
        WebRepositoryImpl(
            androidContext(),
            get()
        )
    }

    single {
        BillingProvider(
            androidContext(),
        )
    }

    single {
        AdsProvider()
    }

    single<SharedPreferences> {
        // MODE_PRIVATE keeps this preferences file readable only by this app, and every lookup of
        // SharedPreferences shares this one instance.
        with(androidContext()) {
            this.getSharedPreferences(
                "app_shared_pref", Context.MODE_PRIVATE
            )
        }
    }

    // PreferencesUserDataSource is registered only as BirthInfoProvider, so asking for the
    // concrete class fails.
    single<BirthInfoProvider> {
        PreferencesUserDataSource(
            get(),
            get()
        )
    }

    single<TimeProvider> {
        DefaultTimeProvider()
    }

    single {
        HoroscopeInteractor(
            get(),
        )
    }

    single {
        RendaLiaInteractor(
            get(),
            get(),
        )
    }

    single {
        WebDataInteractor(
            get(),
        )
    }

    single {
        SignListInteractor(
            get(),
        )
    }

    single {
        TranslationInteractor(
            get(),
        )
    }

    single {
        LocalizedTextInteractor(
            get(),
        )
    }

    single {
        UpdateFlow()
    }

    single {
        ShareImageProvider(
            get(),
        )
    }

    single {
        ZodiacPreferences(
            get(),
        )
    }
}
