package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Reads the contact that the address book's picker returned.
 */
public final class ContactReader {

    private ContactReader() {
    }

    public static ContactInfo readContact(Activity activity, Uri contactUri) {
        String id = null;
        String name = null;
        Cursor contact = activity.getContentResolver().query(contactUri,
                new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME }, null, null, null);
        if (contact != null) {
            if (contact.moveToFirst()) {
                id = contact.getString(0);
                name = contact.getString(1);
            }
            contact.close();
        }
        ContactInfo info = new ContactInfo(name);
        if (id != null) {
            Cursor phones = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER },
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { id }, null);
            if (phones != null) {
                while (phones.moveToNext()) {
                    info.getPhoneList().add(new PhoneData(phones.getString(0)));
                }
                phones.close();
            }
        }
        return info;
    }
}
