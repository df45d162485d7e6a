package unnamed

import unnamed.JobScopedDisposable as HolderBase

/**
 * Adds no members; subclasses get only what HolderBase provides.
 */
abstract class AbstractHolderBase: HolderBase()
