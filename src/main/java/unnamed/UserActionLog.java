/*
 * MessagePack record of one user action. type and time are required at indexes 0 and 1; the boxed
 * uid and the info string may be null, at indexes 2 and 3.
 */
package unnamed;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;
import org.msgpack.annotation.NotNullable;
import org.msgpack.annotation.Optional;

@Message
public class UserActionLog {
	@Index(0)
	@NotNullable
	public int type;
	@Index(1)
	@NotNullable
	public long time;
	@Index(2)
	@Optional
	public Long uid;
	@Index(3)
	@Optional
	public String info;

	@Override
	public String toString() {
		return "UserActionLog{" +
				"type=" + type +
				", time=" + time +
				", uid=" + uid +
				", info='" + info + '\'' +
				'}';
	}
}
