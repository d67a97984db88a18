/*
 * Builds chat tags by prefixing each device tag from TagInformationProvider with chatTagBase. The
 * model, OS and brand Singles are merged into one stream and collected into a list of three.
 */
package support.service

import io.reactivex.Single
import support.provider.TagInformationProvider

class ChatTagsRepository(
        private val tagInformationProvider: TagInformationProvider,
        private val chatTagBase: String
) : TagsRequest {

    override fun execute(): Single<List<String>> {
        // mergeWith subscribes to all three at once, so list order follows which Single succeeds
        // first, not call order; an error from any one fails the whole result.
        return tagInformationProvider
                .getModelTags()
                .map { it.prefixTag() }
                .mergeWith(tagInformationProvider.getOsTags().map { it.prefixTag() })
                .mergeWith(tagInformationProvider.getBrandTags().map { it.prefixTag() })
                .toList()
    }

    /**
     * Plain concatenation with no separator: base "chat_" and tag "x1" give "chat_x1".
     */
    private fun String.prefixTag() = "$chatTagBase$this"
}
