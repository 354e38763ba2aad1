/*
 * Builds the fixed list of eight welcome categories, each with a title from string resources, a
 * drawable id and isSelected false.
 */
@file:JvmName("WelcomeInfoKt")

package vn.fenvomex.battery5.domain.model

import android.content.Context
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R

/**
 * Each id matches its list index, so element 3 has id 3 and the energy title. Titles are read with
 * the given context when this runs, so calling it again after a language change gives the new
 * strings. The list and its items are mutable, so a caller can flip isSelected in place.
 */
fun mockDataWelcomeInfo(context: Context): MutableList<WelcomeInfo?> {
    return mutableListOf<WelcomeInfo?>(
        WelcomeInfo(
            0,
            AppUtils.getStringOrEmpty(R.string.cutie,context),
            R.drawable.ic_welcome_cutie,
            false
        ),
        WelcomeInfo(
            1,
            AppUtils.getStringOrEmpty(R.string.funny,context),
            R.drawable.ic_welcome_funny,
            false
        ),
        WelcomeInfo(
            2,
            AppUtils.getStringOrEmpty(R.string.simple,context),
            R.drawable.ic_welcome_battery,
            false
        ),
        WelcomeInfo(
            3,
            AppUtils.getStringOrEmpty(R.string.energy,context),
            R.drawable.ic_welcome_energy,
            false
        ),
        WelcomeInfo(
            4,
            AppUtils.getStringOrEmpty(R.string.anime,context),
            R.drawable.ic_welcome_anime,
            false
        ),
        WelcomeInfo(
            5,
            AppUtils.getStringOrEmpty(R.string.game,context),
            R.drawable.ic_welcome_game,
            false
        ),
        WelcomeInfo(
            6,
            AppUtils.getStringOrEmpty(R.string.animal,context),
            R.drawable.ic_welcome_animal,
            false
        ),
        WelcomeInfo(
            7,
            AppUtils.getStringOrEmpty(R.string.girl,context),
            R.drawable.ic_welcome_girl,
            false
        )
    )
}
