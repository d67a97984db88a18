package app.cache.update

/**
 * Top level class to reference any comparators we use for sorting search results.
 */
class SearchComparators {

    companion object {

        /**
         * Compares two strings to a search term and returns a sort value. Returns a negative value if the left
         * string should be sorted above the right string, a positive value if the right string should be sorted
         * higher, or 0 if they sort equally.
         *
         * Logic flow is:
         *
         * 1: Does the string start with the search term ?
         *        YES: Is it sorted above all strings that don't start with search term
         *
         * 2: Does either string contain the search term ?
         *        YES: They are ordered by how each compares to the search term
         */
        @JvmStatic
        fun compareForQuery(left: String, right: String, query: String): Int {
            // Matching is case-sensitive.
            val leftStartsMatch = left.startsWith(query)
            val rightStartsMatch = right.startsWith(query)
            return if (leftStartsMatch && !rightStartsMatch) {
                -1
            } else if (!leftStartsMatch && rightStartsMatch) {
                1
            } else if (leftStartsMatch && rightStartsMatch) {
                // When both strings start with the query, they sort in plain lexicographic order.
                // For example, with query "D", "Den" sorts before "Dub".
                left.compareTo(right)
            } else if (left.contains(query) || right.contains(query)) {
                // Neither string starts with the query but at least one contains it. The result is
                // the difference of each string's compareTo against the query.
                left.compareTo(query) - right.compareTo(query)
            } else {
                // When neither string contains the query, the two are reported as equal.
                0
            }
        }

    }



}
