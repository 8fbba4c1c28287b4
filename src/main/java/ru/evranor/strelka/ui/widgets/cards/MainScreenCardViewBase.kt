package ru.evranor.strelka.ui.widgets.cards

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.utils.ktx.getActivity

/**
 * A card of the main screen. The main screen calls setup with the current transport card whenever
 * the card or its data changes.
 */
abstract class MainScreenCardViewBase : CardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The hosting MainActivity; throws when the view lives elsewhere.
     */
    protected val activity: MainActivity
        get() = context.getActivity() as MainActivity

    abstract fun setup(currentTransportCard: TransportCard)
}
