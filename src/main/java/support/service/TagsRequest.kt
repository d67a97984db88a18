/*
 * Contract for one request yielding a list of tag strings, implemented by ChatTagsRepository.
 */
package support.service

import io.reactivex.Single

interface TagsRequest {

    fun execute(): Single<List<String>>
}
