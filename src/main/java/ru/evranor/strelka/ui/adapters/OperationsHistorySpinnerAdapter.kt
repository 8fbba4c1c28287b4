package ru.evranor.strelka.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import ru.evranor.strelka.databinding.ToolbarSpinnerItemActionbarBinding
import ru.evranor.strelka.databinding.ToolbarSpinnerItemDropdownBinding

/**
 * The operations filter shown in the toolbar spinner: the closed spinner and the dropdown rows
 * show the same titles, each in its own row layout. Positions are the filter modes.
 */
class OperationsHistorySpinnerAdapter(private val values: Array<String>) : BaseAdapter() {

    override fun getCount(): Int = values.size

    override fun getItem(position: Int): Any = values[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ToolbarSpinnerItemActionbarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.text1.text = values[position]
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ToolbarSpinnerItemDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.text1.text = values[position]
        return binding.root
    }
}
