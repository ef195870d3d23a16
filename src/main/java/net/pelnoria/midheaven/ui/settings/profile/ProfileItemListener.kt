package net.pelnoria.midheaven.ui.settings.profile

/**
 * Receives the ProfileModel of the row the user clicked in ProfileAdapter.
 */
fun interface ProfileItemListener{
    fun onProfileItemClick(profileItem: ProfileModel)
}
