/*
 * Sort directions; each label has one space on either side.
 */
package app.sort

enum class SortOrder(val label: String) {
    ASC(" ASC "), DESC(" DESC ")
}
