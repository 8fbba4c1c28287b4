/*
 * Lets the user choose Russian, English or the default language. On view creation, the radio
 * button for the stored language is checked first, and only then is a listener attached that
 * passes each new choice to LanguageManager.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.os.Bundle
import android.view.View
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentLanguageSettingsBinding
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.LanguageManager
import ru.evranor.strelka.utils.viewBinding

class LanguageSettingsFragment : BaseFragment(R.layout.fragment_language_settings) {

    private val binding by viewBinding(FragmentLanguageSettingsBinding::bind)

    override fun onStart() {
        super.onStart()
        toolBar.setTitle(R.string.settings_language)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checking the current choice before the listener is attached keeps that initial check
        // from calling changeLanguage.
        setCurrentChoice()
        setOnCheckedListener()
    }

    private fun setCurrentChoice() {
        binding.apply {
            // Only "ru", "en" and null are matched. Any other stored value leaves the buttons as
            // the layout sets them.
            when(LanguageManager.getAppLanguage()) {
                "ru" -> russian.isChecked = true
                "en" -> english.isChecked = true
                null -> defaultLanguage.isChecked = true
            }
        }
    }

    private fun setOnCheckedListener() {
        binding.apply {
            languageGroup.setOnCheckedChangeListener { _, checkedId ->
                LanguageManager.changeLanguage(getChosenLanguage(checkedId))
            }
        }
    }

    /**
     * Any id other than the two language buttons maps to null, which selects the default language.
     */
    private fun getChosenLanguage(checkedId: Int): String? {
        return when(checkedId) {
            R.id.english -> "en"
            R.id.russian -> "ru"
            else -> null
        }
    }
}
