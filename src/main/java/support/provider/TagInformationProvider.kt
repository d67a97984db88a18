/*
 * Supplies brand, model and OS tags, each as one String in its own Single.
 */
package support.provider

import io.reactivex.Single

interface TagInformationProvider {

    fun getBrandTags(): Single<String>

    fun getModelTags(): Single<String>

    fun getOsTags(): Single<String>
}
