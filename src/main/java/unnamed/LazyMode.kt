/*
 * Three constants with no fields or behavior of their own.
 */
package unnamed

enum class LazyMode {

    SYNCHRONIZED,

    PUBLICATION,

    NONE
}
