/*
 * Lets a transaction replace by fragment class, leaving creation to the manager's FragmentFactory,
 * and installs a Koin factory: one bound to the given scope, otherwise whichever FragmentFactory
 * global Koin resolves.
 */
package app.fragments

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import org.koin.android.ext.android.getKoin
import org.koin.core.scope.Scope

inline fun <reified F : Fragment> FragmentTransaction.replaceFragment(
    @IdRes containerViewId: Int,
    args: Bundle? = null,
    tag: String? = null
) = replace(containerViewId, F::class.java, args, tag)

fun FragmentActivity.setupKoinFragmentFactory(scope: Scope? = null) {
    supportFragmentManager.fragmentFactory =
        scope?.let { KoinFragmentFactory(it) } ?: getKoin().get()
}
