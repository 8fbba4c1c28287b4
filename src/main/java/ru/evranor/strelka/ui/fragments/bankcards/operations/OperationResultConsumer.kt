/*
 * Binds an Operation's state to the fragment's view lifecycle, showing or hiding the progress
 * dialog and passing results to onSuccess.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import androidx.lifecycle.Observer

import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.ktx.onError

class OperationResultConsumer<T : Any>(private val fragment: BaseFragment) {

    fun observe(operation: Operation<T>, onSuccess: (T) -> Unit) {
        operation.state.observe(fragment.viewLifecycleOwner, Observer { state ->
            when (state) {
                is OpState.Loading -> showLoading()
                is OpState.Idle -> hideLoading()
                is OpState.Error -> fragment.onError(state.error) { operation.setIdle() }
                is OpState.Success -> {
                    // Resetting to Idle hides the dialog and makes Idle the retained value, so a
                    // later observer does not receive the same result again.
                    operation.setIdle()
                    onSuccess(state.result)
                }
            }
        })
    }

    private fun showLoading() {
        fragment.showProgressDialog()
    }

    private fun hideLoading() {
        fragment.hideProgressDialog()
    }
}
