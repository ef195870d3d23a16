// Stand-in for AppMetrica's user profile API (mobmetricalib; see com.yandex.metrica.YandexMetrica):
// the profile is built as the app builds it and sent nowhere.
package com.yandex.metrica.profile

class UserProfileUpdate(val key: String, val value: Any?)

class UserProfile private constructor(val updates: List<UserProfileUpdate>) {
    class Builder {
        private val updates = mutableListOf<UserProfileUpdate>()
        fun apply(update: UserProfileUpdate) = apply { updates += update }
        fun build() = UserProfile(updates)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class Attribute private constructor(private val key: String) {
    fun withValue(value: Any) = UserProfileUpdate(key, value)
    fun withAge(age: Int) = UserProfileUpdate(key, age)

    companion object {
        @JvmStatic fun name() = Attribute("name")
        @JvmStatic fun birthDate() = Attribute("birth_date")
        @JvmStatic fun notificationsEnabled() = Attribute("notifications_enabled")
        @JvmStatic fun customBoolean(key: String) = Attribute(key)
    }
}
