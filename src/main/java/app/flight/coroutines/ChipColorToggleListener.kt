/*
 * Recolors one of six chips on a FeedbackFragment whenever a chip's checked state changes. The
 * index fixed at construction picks the chip, and every branch works the same way. Checking sets
 * the accent background. Unchecking restores the chip background and a gray text color. The
 * `button` argument is ignored; the chip is always looked up again through `fragment.binding`.
 */
package app.flight.coroutines

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FeedbackFragment
import com.google.android.material.chip.Chip

/**
 * One instance serves one chip. Indices 0 to 4 map to the first through fifth chip, and any other
 * value, including negatives or 6 and above, falls through to the sixth chip.
 */
internal class ChipColorToggleListener(
    private val fragment: FeedbackFragment,
    private val checkIndex: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Each branch casts the binding field to Chip on every call, so a view of another type throws
     * ClassCastException here.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (checkIndex) {
            0 -> {
                // A checked chip gets only a new background. Its text color stays whatever it was,
                // so after one uncheck it remains gray when checked again.
                if (isChecked) {
                    (fragment.binding.firstChip as Chip).setChipBackgroundColorResource(R.color.accent_color)
                } else {
                    (fragment.binding.firstChip as Chip).setChipBackgroundColorResource(R.color.chip_color)
                    (fragment.binding.firstChip as Chip).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_color_gray1_))
                }
            }

            1 -> {
                if (isChecked) {
                    (fragment.binding.secondChip as Chip).setChipBackgroundColorResource(R.color.accent_color)
                } else {
                    (fragment.binding.secondChip as Chip).setChipBackgroundColorResource(R.color.chip_color)
                    (fragment.binding.secondChip as Chip).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_color_gray1_))
                }
            }

            2 -> {
                if (isChecked) {
                    (fragment.binding.thirdChip as Chip).setChipBackgroundColorResource(R.color.accent_color)
                } else {
                    (fragment.binding.thirdChip as Chip).setChipBackgroundColorResource(R.color.chip_color)
                    (fragment.binding.thirdChip as Chip).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_color_gray1_))
                }
            }

            3 -> {
                if (isChecked) {
                    (fragment.binding.fourthChip as Chip).setChipBackgroundColorResource(R.color.accent_color)
                } else {
                    (fragment.binding.fourthChip as Chip).setChipBackgroundColorResource(R.color.chip_color)
                    (fragment.binding.fourthChip as Chip).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_color_gray1_))
                }
            }

            4 -> {
                if (isChecked) {
                    (fragment.binding.fifthChip as Chip).setChipBackgroundColorResource(R.color.accent_color)
                } else {
                    (fragment.binding.fifthChip as Chip).setChipBackgroundColorResource(R.color.chip_color)
                    (fragment.binding.fifthChip as Chip).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_color_gray1_))
                }
            }

            else -> {
                // The unchecked branch calls requireContext, which throws IllegalStateException if
                // this fires while the fragment is detached.
                if (isChecked) {
                    (fragment.binding.sixthChip as Chip).setChipBackgroundColorResource(R.color.accent_color)
                } else {
                    (fragment.binding.sixthChip as Chip).setChipBackgroundColorResource(R.color.chip_color)
                    (fragment.binding.sixthChip as Chip).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_color_gray1_))
                }
            }
        }
    }
}
