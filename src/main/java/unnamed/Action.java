/*
 * Immutable pair of a type string and an arbitrary payload, both fixed in the constructor;
 * toString prints both values on one line.
 */
package unnamed;

public class Action {
    private final String type;
    private final Object data;

    public Action(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Action{" +
                "type='" + type + '\'' +
                ", data=" + data +
                '}';
    }
}
