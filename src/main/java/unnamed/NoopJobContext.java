/*
 * Empty JobContext that backs JobExecutor.EMPTY_CONTEXT and adds no members of its own.
 */
package unnamed;

class NoopJobContext implements JobContext {
}
