/*
 * Holds one contact phone number as a raw string in the public field data, taken as given with no
 * check.
 */
package unnamed;

/**
 * One phone number of a contact.
 */
public class PhoneData {
    public String data;

    public PhoneData(String data) {
        this.data = data;
    }
}
