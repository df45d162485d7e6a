package unnamed

internal object IndexChecks {
    /**
     * Throws [IndexOutOfBoundsException] when [toIndex] is greater than [size].
     */
    @JvmStatic
    fun checkToIndex(toIndex: Int, size: Int) {
        // A toIndex equal to size passes, since it is an exclusive end.
        if (toIndex > size)
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
