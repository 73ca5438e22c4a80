/*
 * MessagePack message with a required int responseCode at index 0 and an optional responseInfo
 * string at index 1; the indices fix the field order in the encoding.
 */
package unnamed;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;
import org.msgpack.annotation.NotNullable;
import org.msgpack.annotation.Optional;

@Message
public class ResponseStatus2 {
	@Index(0)
	@NotNullable
	public int responseCode;
	@Index(1)
	@Optional
	public String responseInfo;

	@Override
	public String toString() {
		return "ResponseStatus{" +
				"responseCode=" + responseCode +
				", responseInfo='" + responseInfo + '\'' +
				'}';
	}
}
