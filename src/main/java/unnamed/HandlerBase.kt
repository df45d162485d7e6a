package unnamed

/** Base of the completion handlers a job keeps (kotlinx's CompletionHandlerBase, which is internal). */
abstract class HandlerBase
