/*
 * Compares an adapter's old and new item lists for DiffUtil, with diffType choosing which item
 * kinds to expect. Identity uses hashCode for selectable, theme, ad and language items, and
 * equality for strings, lists and welcome items. Contents use the id or code where there is one.
 * getChangePayload returns a list of string keys that the view holders read to update part of a
 * row, or null when none of the tracked fields changed. The top-level function of the same name
 * lets callers pass lists of non-null items.
 */
package app.gallery

import androidx.recyclerview.widget.DiffUtil
import app.gallery.model.SelectableItem
import vn.fenvomex.battery5.domain.model.AdsInfo
import vn.fenvomex.battery5.domain.model.LanguageInfo
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.domain.model.WelcomeInfo

/**
 * diffType 0 expects SelectableItem, 1 a mix of ThemeInfo, AdsInfo, String and List, 2
 * LanguageInfo, and any other value WelcomeInfo.
 */
class GalleryDiffCallback(
    private val oldData: ArrayList<Any?>,
    private val newData: ArrayList<Any?>,
    private val diffType: Int, // 0: SelectableItem, 1: ThemeInfo/AdsInfo/String/List, 2: LanguageInfo, other: WelcomeInfo
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldData.size

    override fun getNewListSize(): Int = newData.size
    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean =
        when (diffType) {
            0 -> {
                val oldItem = oldData[oldPos] as? SelectableItem
                val newItem = newData[newPos] as? SelectableItem
                // The safe casts turn an item of another type into null. Two such items give null
                // == null, so they count as the same item.
                oldItem?.hashCode() == newItem?.hashCode()
            }

            1 -> {
                val oldItem = oldData[oldPos]
                val newItem = newData[newPos]
                when {
                    oldItem is ThemeInfo && newItem is ThemeInfo -> {
                        oldItem.hashCode() == newItem.hashCode()
                    }

                    oldItem is AdsInfo && newItem is AdsInfo -> {
                        oldItem.hashCode() == newItem.hashCode()
                    }

                    // Items of different kinds, such as a String next to an AdsInfo, are never the
                    // same item.
                    oldItem is String && newItem is String -> oldItem == newItem
                    oldItem is List<*> && newItem is List<*> -> oldItem == newItem
                    else -> false
                }
            }

            2 -> {
                val oldItem = oldData[oldPos] as? LanguageInfo
                val newItem = newData[newPos] as? LanguageInfo
                oldItem?.hashCode() == newItem?.hashCode()
            }

            else -> {
                // The hard casts throw if a row in either list is not a WelcomeInfo.
                val oldItem = oldData[oldPos] as WelcomeInfo
                val newItem = newData[newPos] as WelcomeInfo
                oldItem == newItem
            }
        }

    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean =
        when (diffType) {
            0 -> {
                val oldItem = oldData[oldPos] as? SelectableItem
                val newItem = newData[newPos] as? SelectableItem
                // Contents match when the theme ids are equal, whatever else differs. DiffUtil
                // only asks for a payload when items are the same and their contents differ.
                oldItem?.themeInfo?.id == newItem?.themeInfo?.id
            }

            1 -> {
                val oldItem = oldData[oldPos]
                val newItem = newData[newPos]
                when {
                    oldItem is ThemeInfo && newItem is ThemeInfo -> {
                        // For these kinds the contents test repeats the identity test, so a pair
                        // that passed areItemsTheSame also passes here.
                        oldItem.hashCode() == newItem.hashCode()
                    }

                    oldItem is AdsInfo && newItem is AdsInfo -> {
                        oldItem.hashCode() == newItem.hashCode()
                    }

                    oldItem is String && newItem is String -> oldItem == newItem
                    oldItem is List<*> && newItem is List<*> -> oldItem == newItem
                    else -> false
                }
            }

            2 -> {
                val oldItem = oldData[oldPos] as? LanguageInfo
                val newItem = newData[newPos] as? LanguageInfo
                oldItem?.code == newItem?.code
            }

            else -> {
                val oldItem = oldData[oldPos] as WelcomeInfo
                val newItem = newData[newPos] as WelcomeInfo
                oldItem.id == newItem.id
            }
        }

    /**
     * Each case returns a one-element key list or null. For example, with diffType 2, isChoose
     * going from false to true gives ["SELECTED_PAYLOAD_KEY"], and an unchanged isChoose gives
     * null.
     */
    override fun getChangePayload(oldPos: Int, newPos: Int): Any? {
        return when (diffType) {
            0 -> {
                val changes = mutableListOf<Any>()
                val oldItem = oldData[oldPos] as? SelectableItem
                val newItem = newData[newPos] as? SelectableItem
                // The key is added when the selection state changed, including a change from or to
                // null.
                if (oldItem?.selectionState != newItem?.selectionState) {
                    changes.add("SELECTED_PAYLOAD_KEY")
                }
                if (changes.isEmpty()) null else changes
            }

            1 -> {
                val changes = mutableListOf<Any>()
                val oldItem = oldData[oldPos]
                val newItem = newData[newPos]
                // An ad key is added only when both rows are AdsInfo and their state differs.
                if (oldItem is AdsInfo && newItem is AdsInfo && oldItem.state != newItem.state) {
                    changes.add("CHANGE_ADS_PAYLOAD")
                }
                if (changes.isEmpty()) null else changes
            }

            2 -> {
                val changes = mutableListOf<Any>()
                val oldItem = oldData[oldPos] as? LanguageInfo
                val newItem = newData[newPos] as? LanguageInfo
                if (oldItem?.isChoose != newItem?.isChoose) {
                    changes.add("SELECTED_PAYLOAD_KEY")
                }
                if (changes.isEmpty()) null else changes
            }

            else -> {
                val changes = mutableListOf<Any>()
                val oldItem = oldData[oldPos] as WelcomeInfo
                val newItem = newData[newPos] as WelcomeInfo
                if (oldItem.isSelected != newItem.isSelected) {
                    changes.add("IS_SELECTED")
                }
                if (changes.isEmpty()) null else changes
            }
        }
    }
}

/** The diff of the adapters' item lists, which BaseAdapter hands over as lists of non-null items. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun GalleryDiffCallback(oldData: ArrayList<Any>, newData: ArrayList<Any>, diffType: Int) =
    GalleryDiffCallback(oldData as ArrayList<Any?>, newData as ArrayList<Any?>, diffType)
