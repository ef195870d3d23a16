package net.pelnoria.midheaven.ui.settings.profile

/**
 * ProfilePresenter calls this from an IO-dispatcher coroutine with the stored avatar bytes.
 */
interface AvatarView {
    fun setAvatar(bitmap: ByteArray?)
}
