package com.belvelix.realtor_core.javalib.model

import java.io.Serializable

/**
 * One moving-size option of the moving quote form: the label shown in the dropdown and the
 * move size sent with the lead.
 */
class MovingDataOptionViewModel(
    val text: String?,
    val value: Int?,
) : Serializable {

    companion object {
        /** The dropdown opens on "2-3 Bedroom". */
        const val initialMovingSizePosition = 3

        /** The sizes offered, smallest first, as the rental moving lead form offers them. */
        fun getAll(): List<MovingDataOptionViewModel> = listOf(
            MovingDataOptionViewModel("Studio", 1500),
            MovingDataOptionViewModel("1 Bedroom", 2000),
            MovingDataOptionViewModel("2 Bedroom", 5000),
            MovingDataOptionViewModel("2-3 Bedroom", 7500),
            MovingDataOptionViewModel("3 Bedroom", 10000),
            MovingDataOptionViewModel("4 Bedroom", 15000),
            MovingDataOptionViewModel("5 Bedroom", 20000),
        )
    }
}
