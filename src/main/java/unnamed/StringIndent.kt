/*
 * Strips the shared leading whitespace from a multi-line string and prefixes each line with a new
 * indent.
 */
package unnamed

/**
 * Returns the index of the first non-whitespace character; a line made only of whitespace counts
 * its whole length.
 */
private fun indentWidth(s: String): Int {
    var idx = -1

    for (i in s.indices) {
        if (!s[i].isWhitespace()) {
            idx = i
            break
        }
    }

    return if (idx == -1) s.length else idx
}

fun String.replaceIndent(newIndent: String): String {
    val lines = lines()
    val nonBlankLines = ArrayList<String>()
    for (element in lines) if (!element.isBlank()) nonBlankLines.add(element)

    // Only non-blank lines set the shared indent, which is 0 when there are none; lines "  a" and
    // "    b" give 2, leaving "a" and "  b".
    val minCommonIndent = nonBlankLines.map { indentWidth(it) }.minOrNull() ?: 0

    val indentAddFunction = indentPrefixer(newIndent)

    // Blank first and last lines are dropped
    val lastIndex = lines.lastIndex
    val dataList = ArrayList<String?>()
    for ((index, value) in lines.withIndex()) {
        val result = if ((index == 0 || index == lastIndex) && value.isBlank()) {
            null
        } else {
            // Blank middle lines shorter than the shared indent become empty before the prefix is
            // added.
            value.drop(minCommonIndent)?.let(indentAddFunction) ?: value
        }
        if (result != null) dataList.add(result)
    }
    return dataList.joinTo(StringBuilder(length + newIndent.length * lines.size), separator = "\n").toString()
}


fun String.trimIndent(): String = replaceIndent("")

private fun indentPrefixer(indent: String): (String) -> String {
    // An empty indent returns lines unchanged instead of concatenating.
    if (indent.isEmpty()) return { line: String -> line }
    return { line: String -> indent + line }
}
