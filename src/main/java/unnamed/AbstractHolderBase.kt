package unnamed

/**
 * Adds no members; subclasses get only what HolderBase provides.
 */
abstract class AbstractHolderBase: HolderBase()
