package unnamed

/**
 * Adds no members; subclasses get only what JobScopedDisposable provides.
 */
abstract class AbstractHolderBase: JobScopedDisposable()
