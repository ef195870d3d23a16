package net.pelnoria.midheaven.ui.settings.profile

/**
 * ProfilePresenter calls this on the main thread with the stored avatar bytes.
 */
interface AvatarView {
    fun setAvatar(bitmap: ByteArray?)
}
