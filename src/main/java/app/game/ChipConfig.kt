/*
 * Builds a fixed catalogue of betting chips once, when the class is constructed, and exposes it
 * through two public mutable collections. The constructor reads the session's language a single
 * time and uses it to pick the display names of the "min" and "max" chips. chipMap holds every
 * chip under a string key: four special entries, then one entry per numeric denomination. chipList
 * repeats only the numeric denominations, with their flat sprites, from largest to smallest.
 * Nothing is recomputed after init, so a language change shows up only in a newly constructed
 * instance.
 */
package app.game

import android.annotation.SuppressLint
import android.content.res.Resources
import app.table.SessionRepository
import com.rd7.xbb_game.R

@SuppressLint("DefaultLocale")
class ChipConfig(resources: Resources) {
    /**
     * Numeric chips are keyed by their plain digits ("1000"), while the name field may carry
     * grouping commas ("1,000"), so lookups must use the comma-free form; put replaces any earlier
     * entry with the same key, so each key holds one chip.
     */
    val chipMap = mutableMapOf<String, Chip>()
    /**
     * Holds only the numeric denominations, with no min, max or custom entries; a caller reading
     * from the front meets 100000000 first and 1 last.
     */
    val chipList = mutableListOf<ChipPicture>()

    init {
        // The language is read once here; only the exact strings "zh_tw" and "zh_cn" select the
        // localized resource below, and every other value, null included, falls to the English
        // literals.
        val lang = SessionRepository.instance.nameText

        // The values -1 here and -2 for "max" are negative, so they stay apart from every positive
        // denomination in the map and from each other.
        chipMap.put(
            "min",
            Chip(
                value = -1,
                name = if(lang == "zh_tw" || lang == "zh_cn"){
                    // Only this branch touches resources, so for any other language the Resources
                    // argument goes unused.
                    resources.getString(R.string.common_min)
                } else {
                    "min"
                },
                sprite = R.drawable.btn_chipside_min,
                flatSprite = R.drawable.pic_chipflat_min
            )
        )
        chipMap.put(
            "max",
            Chip(
                value = -2,
                name = if(lang == "zh_tw" || lang == "zh_cn"){
                    resources.getString(R.string.common_max)
                } else {
                    "max"
                },
                sprite = R.drawable.btn_chipside_max,
                flatSprite = R.drawable.pic_chipflat_max
            )
        )
        // Both custom chips start at value 0 and share the same half-chip sprites, so only their
        // key and name tell them apart here.
        chipMap.put(
            "custom1",
            Chip(
                value = 0,
                name = "custom1",
                sprite = R.drawable.btn_chipside_half,
                flatSprite = R.drawable.pic_chipflat_half
            )
        )
        chipMap.put(
            "custom2",
            Chip(
                value = 0,
                name = "custom2",
                sprite = R.drawable.btn_chipside_half,
                flatSprite = R.drawable.pic_chipflat_half
            )
        )

        // From here to the end of the map, each key is the chip's value written as digits; name
        // matches the key until 1000, where grouping commas begin.
        chipMap.put(
            "1",
            Chip(
                value = 1,
                name = "1",
                sprite = R.drawable.btn_chipside_1,
                flatSprite = R.drawable.pic_chipflat_1
            )
        )
        chipMap.put(
            "5",
            Chip(
                value = 5,
                name = "5",
                sprite = R.drawable.btn_chipside_5,
                flatSprite = R.drawable.pic_chipflat_5
            )
        )
        chipMap.put(
            "10",
            Chip(
                value = 10,
                name = "10",
                sprite = R.drawable.btn_chipside_10,
                flatSprite = R.drawable.pic_chipflat_10
            )
        )
        chipMap.put(
            "20",
            Chip(
                value = 20,
                name = "20",
                sprite = R.drawable.btn_chipside_20,
                flatSprite = R.drawable.pic_chipflat_20
            )
        )
        chipMap.put(
            "50",
            Chip(
                value = 50,
                name = "50",
                sprite = R.drawable.btn_chipside_50,
                flatSprite = R.drawable.pic_chipflat_50
            )
        )
        chipMap.put(
            "100",
            Chip(
                value = 100,
                name = "100",
                sprite = R.drawable.btn_chipside_100,
                flatSprite = R.drawable.pic_chipflat_100
            )
        )
        chipMap.put(
            "500",
            Chip(
                value = 500,
                name = "500",
                sprite = R.drawable.btn_chipside_500,
                flatSprite = R.drawable.pic_chipflat_500
            )
        )
        // The name "1,000" differs from the key "1000"; this holds for every later entry, for
        // example key "10000000" with name "10,000,000".
        chipMap.put(
            "1000",
            Chip(
                value = 1000,
                name = "1,000",
                sprite = R.drawable.btn_chipside_1000,
                flatSprite = R.drawable.pic_chipflat_1000
            )
        )
        chipMap.put(
            "5000",
            Chip(
                value = 5000,
                name = "5,000",
                sprite = R.drawable.btn_chipside_5000,
                flatSprite = R.drawable.pic_chipflat_5000
            )
        )
        chipMap.put(
            "10000",
            Chip(
                value = 10000,
                name = "10,000",
                sprite = R.drawable.btn_chipside_10000,
                flatSprite = R.drawable.pic_chipflat_10000
            )
        )
        chipMap.put(
            "50000",
            Chip(
                value = 50000,
                name = "50,000",
                sprite = R.drawable.btn_chipside_50000,
                flatSprite = R.drawable.pic_chipflat_50000
            )
        )
        chipMap.put(
            "100000",
            Chip(
                value = 100000,
                name = "100,000",
                sprite = R.drawable.btn_chipside_100000,
                flatSprite = R.drawable.pic_chipflat_100000
            )
        )
        chipMap.put(
            "500000",
            Chip(
                value = 500000,
                name = "500,000",
                sprite = R.drawable.btn_chipside_500000,
                flatSprite = R.drawable.pic_chipflat_500000
            )
        )
        // From one million up, the drawable names switch to a "k" suffix (1000000 uses the 1000k
        // sprites), while keys and values keep the full digits.
        chipMap.put(
            "1000000",
            Chip(
                value = 1000000,
                name = "1,000,000",
                sprite = R.drawable.btn_chipside_1000k,
                flatSprite = R.drawable.pic_chipflat_1000k
            )
        )
        chipMap.put(
            "5000000",
            Chip(
                value = 5000000,
                name = "5,000,000",
                sprite = R.drawable.btn_chipside_5000k,
                flatSprite = R.drawable.pic_chipflat_5000k
            )
        )
        chipMap.put(
            "10000000",
            Chip(
                value = 10000000,
                name = "10,000,000",
                sprite = R.drawable.btn_chipside_10000k,
                flatSprite = R.drawable.pic_chipflat_10000k
            )
        )
        chipMap.put(
            "50000000",
            Chip(
                value = 50000000,
                name = "50,000,000",
                sprite = R.drawable.btn_chipside_50000k,
                flatSprite = R.drawable.pic_chipflat_50000k
            )
        )
        // The largest value, 100000000, is still well inside Int's range of about 2.1 billion, so
        // no value in this map overflows.
        chipMap.put(
            "100000000",
            Chip(
                value = 100000000,
                name = "100,000,000",
                sprite = R.drawable.btn_chipside_100000k,
                flatSprite = R.drawable.pic_chipflat_100000k
            )
        )
        // These pairs repeat the flat sprites already set in chipMap for the same values; adding a
        // denomination means updating both collections, and keeping the descending order here.
        chipList.add(ChipPicture(100000000, R.drawable.pic_chipflat_100000k))
        chipList.add(ChipPicture(50000000, R.drawable.pic_chipflat_50000k))
        chipList.add(ChipPicture(10000000, R.drawable.pic_chipflat_10000k))
        chipList.add(ChipPicture(5000000, R.drawable.pic_chipflat_5000k))
        chipList.add(ChipPicture(1000000, R.drawable.pic_chipflat_1000k))
        chipList.add(ChipPicture(500000, R.drawable.pic_chipflat_500000))
        chipList.add(ChipPicture(100000, R.drawable.pic_chipflat_100000))
        chipList.add(ChipPicture(50000, R.drawable.pic_chipflat_50000))
        chipList.add(ChipPicture(10000, R.drawable.pic_chipflat_10000))
        chipList.add(ChipPicture(5000, R.drawable.pic_chipflat_5000))
        chipList.add(ChipPicture(1000, R.drawable.pic_chipflat_1000))
        chipList.add(ChipPicture(500, R.drawable.pic_chipflat_500))
        chipList.add(ChipPicture(100, R.drawable.pic_chipflat_100))
        chipList.add(ChipPicture(50, R.drawable.pic_chipflat_50))
        chipList.add(ChipPicture(20, R.drawable.pic_chipflat_20))
        chipList.add(ChipPicture(10, R.drawable.pic_chipflat_10))
        chipList.add(ChipPicture(5, R.drawable.pic_chipflat_5))
        chipList.add(ChipPicture(1, R.drawable.pic_chipflat_1))

    }
}
