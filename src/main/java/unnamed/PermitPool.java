/*
 * Free-permit counter that JobRunnable reads and changes only while holding this object's monitor,
 * which is also where it waits.
 */
package unnamed;

/**
 * A permit pool to help limit the parallelism of running jobs.
 */
class PermitPool {
  public int available;
  public PermitPool(int count) {
    this.available = count;
  }
}
