package net.pelnoria.midheaven.ui.settings.profile

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 *Class is responsible for creating models for profile elements
 * @param header - settings heading
 * @param value - value for field
 * @param navScreen - screen the item navigates to
 * @param bundle - bundle for profile item
 * */
data class ProfileModel(
    val header: String,
    var value: String?,
    val navScreen: String,
    var bundle: Bundle = bundleOf()
    )
