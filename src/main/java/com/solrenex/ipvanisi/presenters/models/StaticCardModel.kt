/*
 * Describes a static card by its title resource ID, an optional image resource ID and an optional
 * tag, with value equality over all three fields.
 */
package com.solrenex.ipvanisi.presenters.models

class StaticCardModel(
        val titleResId: Int,
        val imageResId: Int?,
        val tag: Any?
) {

    override fun equals(other: Any?): Boolean {
        return if(this === other){
            true
        }else{
            if(other is StaticCardModel){
                this.titleResId == other.titleResId
                        && this.imageResId == other.imageResId
                        && this.tag == other.tag
            }else{
                false
            }
        }
    }

    override fun hashCode(): Int {
        // Combines the fields in equals order with multipliers of 31, counting nulls as 0;
        // titleResId 5 with no image or tag gives 155, then 4805.
        var result = titleResId
        result = 31 * result + (imageResId?.hashCode()?:0)
        result = 31 * result + (tag?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        return "StaticCardModel(titleText=$titleResId, mainImageView=$imageResId, tag=$tag)"
    }
}
