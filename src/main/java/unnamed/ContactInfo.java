package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact picked from the address book: its name and phone numbers.
 */
public class ContactInfo {
    private final String name;
    private final List<PhoneData> phoneList = new ArrayList<PhoneData>();

    public ContactInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<PhoneData> getPhoneList() {
        return phoneList;
    }
}
