/*
 * Card that prompts the user to set up the app for NFC. Tapping its button swaps the container for
 * the virtual card setup fragment given by an injected provider.
 */
package ru.evranor.strelka.ui.widgets.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import javax.inject.Inject
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.WidgetVirtualCardSetupAppForNfcBinding
import ru.evranor.strelka.ui.fragments.SetupFragmentProvider

class SetupAppForNfcCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    @Inject
    lateinit var setupFragmentProvider: SetupFragmentProvider

    private lateinit var binding: WidgetVirtualCardSetupAppForNfcBinding

    /**
     * Looked up lazily in the layout inflated by init.
     */
    private val btn by lazy { findViewById<Button>(R.id.btn) }

    init {
        binding = WidgetVirtualCardSetupAppForNfcBinding.inflate(LayoutInflater.from(context), this, true)

        (context.applicationContext as ApplicationWrapper).applicationComponent.inject(this)

        setupBtn()
    }

    private fun setupBtn() {
        btn.setOnClickListener {
            // Taps do nothing unless the view's context is an AppCompatActivity.
            if(context is AppCompatActivity) {
                // The fragment's class name is used as the back-stack entry name, so Back returns
                // to the previous screen.
                val fragment = setupFragmentProvider.provideVirtualCardSetupFragment()
                (context as AppCompatActivity).supportFragmentManager.beginTransaction().replace(
                    R.id.container,
                    fragment
                ).addToBackStack(fragment.javaClass.name).commit()
            }
        }
    }
}
