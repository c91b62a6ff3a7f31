/*
 * Holds four shared, mutable catalogues of image addresses, grouped by kind: art, backgrounds,
 * patterns and stickers. Every entry has the same shape, a Google Drive file page address that
 * differs from its neighbours only in the identifier segment between "/file/d/" and "/view".
 * Nothing here fetches, parses or validates the entries. Callers read the arrays by index through
 * the companion object of Utils, without creating an instance. Each list is a var holding a
 * mutable array, so reassigning a whole list or writing one element changes what every later
 * reader in the process sees.
 */
package com.veldara.photo.editor

/**
 * Utils declares no instance fields or methods, and all of its data sits in the companion object.
 * Constructing a Utils therefore gives a caller nothing that the class name alone does not already
 * reach.
 */
class Utils {

    companion object {

        /**
         * The art list has 40 entries at indices 0 to 39, and the entry at index i carries the
         * numbered suffix i + 1, so index 0 ends in 01 and index 39 ends in 40. Its type is
         * inferred as Array<String>. It is the only list left at Kotlin's default public
         * visibility, so it is the only one that code outside this module can read or replace. A
         * reassignment swaps the reference for later readers, but a caller that already holds the
         * old array keeps seeing the old contents.
         */
        var artImageUrls = arrayOf(
            "https://drive.google.com/file/d/ART_IMAGE_ID_01/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_02/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_03/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_04/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_05/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_06/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_07/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_08/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_09/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_10/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_11/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_12/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_13/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_14/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_15/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_16/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_17/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_18/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_19/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_20/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_21/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_22/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_23/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_24/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_25/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_26/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_27/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_28/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_29/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_30/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_31/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_32/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_33/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_34/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_35/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_36/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_37/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_38/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_39/view?usp=sharing",
            "https://drive.google.com/file/d/ART_IMAGE_ID_40/view?usp=sharing"
        )

        /**
         * The background list has 40 entries, the same length as the art list, so indices 0 to 39
         * line up between the two. Internal visibility limits reads and reassignment to this
         * module. The explicit Array<String> type means any replacement must also be a String
         * array. An empty array would be accepted, and after that any indexed read throws
         * ArrayIndexOutOfBoundsException.
         */
        internal var backgroundImageUrls: Array<String> = arrayOf(
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_01/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_02/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_03/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_04/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_05/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_06/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_07/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_08/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_09/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_10/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_11/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_12/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_13/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_14/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_15/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_16/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_17/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_18/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_19/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_20/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_21/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_22/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_23/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_24/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_25/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_26/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_27/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_28/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_29/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_30/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_31/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_32/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_33/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_34/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_35/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_36/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_37/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_38/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_39/view?usp=sharing",
            "https://drive.google.com/file/d/BACKGROUND_IMAGE_ID_40/view?usp=sharing"
        )

        /**
         * The pattern list has 39 entries, so its lastIndex is 38, one shorter than the art and
         * background lists. For example, index 39 is valid in artImageUrls but throws
         * ArrayIndexOutOfBoundsException here. Code that picks or loops over patterns therefore
         * has to bound its index by patternImageUrls.size rather than by another list's size.
         * Writing an element in place, as in patternImageUrls[0] = value, changes the shared array
         * for every holder of this reference, not just for the caller.
         */
        internal var patternImageUrls: Array<String> = arrayOf(
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_01/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_02/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_03/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_04/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_05/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_06/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_07/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_08/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_09/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_10/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_11/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_12/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_13/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_14/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_15/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_16/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_17/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_18/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_19/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_20/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_21/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_22/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_23/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_24/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_25/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_26/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_27/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_28/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_29/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_30/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_31/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_32/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_33/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_34/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_35/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_36/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_37/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_38/view?usp=sharing",
            "https://drive.google.com/file/d/PATTERN_IMAGE_ID_39/view?usp=sharing"
        )

        /**
         * The sticker list has 19 entries at indices 0 to 18, making it the shortest of the four.
         * Its type is inferred as Array<String> from the literals, and like the background and
         * pattern lists it is internal. A random or positional pick must stay below
         * stickersImageUrls.size. For example, index 19 is out of range here even though it is
         * valid in each of the other three lists.
         */
        internal var stickersImageUrls = arrayOf(
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_01/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_02/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_03/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_04/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_05/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_06/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_07/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_08/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_09/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_10/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_11/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_12/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_13/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_14/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_15/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_16/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_17/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_18/view?usp=sharing",
            "https://drive.google.com/file/d/STICKER_IMAGE_ID_19/view?usp=sharing"
        )

    }


}
