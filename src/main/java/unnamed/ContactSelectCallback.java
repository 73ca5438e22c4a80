/*
 * Turns the user's pick from a list into that contact's JSON and hands it to the web page as the
 * getSelectedContacts action result.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BaseWebActivity;

import java.io.IOException;

public class ContactSelectCallback implements ChoiceListener {

    final BaseWebActivity activity;
    final ContactInfo contactQuery;
    final String[] contactIds;

    public ContactSelectCallback(BaseWebActivity activity, ContactInfo contactQuery, String[] contactIds) {
        this.activity = activity;
        this.contactQuery = contactQuery;
        this.contactIds = contactIds;
    }

    @Override
    public void onChoice(int choice) {
        String contactJson = null;
        try
        {
            // choice indexes contactIds, so it must be within that array's bounds. If
            // serialization throws, the trace is printed and null is still reported with success
            // true.
            contactJson = ContactJsonUtils.toJson(contactQuery, contactIds[choice]);
        }
        catch(IOException exception)
        {
            exception.printStackTrace();
        }

        activity.onActionWithData("getSelectedContacts", true, contactJson);
    }

}
