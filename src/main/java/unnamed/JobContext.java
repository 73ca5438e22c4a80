package unnamed;

/**
 * What a running Job is handed by its executor (JobRunnable, or NoopJobContext when run directly).
 */
public interface JobContext {
}
