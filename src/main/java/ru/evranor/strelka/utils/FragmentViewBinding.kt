/*
 * Adds a Fragment extension that wraps a View-to-binding factory in a FragmentViewBindingDelegate.
 */
@file:JvmName("FragmentViewBindingDelegateKt")

package ru.evranor.strelka.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
