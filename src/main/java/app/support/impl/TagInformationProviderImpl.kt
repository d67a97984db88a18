/*
 * Supplies tag values as Singles that emit immediately: a fixed text for brand tags, and
 * properties read from android.os.Build for the other two.
 */
package app.support.impl

import support.provider.TagInformationProvider
import io.reactivex.Single

class TagInformationProviderImpl: TagInformationProvider {

    override fun getBrandTags(): Single<String> {
        return Single.just("androidchat")
    }

    override fun getModelTags(): Single<String> {
        return Single.just(android.os.Build.BRAND)
    }

    override fun getOsTags(): Single<String> {
        return Single.just(android.os.Build.MODEL)
    }

}
