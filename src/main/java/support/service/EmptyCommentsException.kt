/*
 * Support error that CommentsSupportServiceImpl returns when the comment is blank.
 */
package support.service

import support.error.SupportException

class EmptyCommentsException : SupportException("User comments are empty")
