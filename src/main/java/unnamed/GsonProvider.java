package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Builds the Gson that decodes the message center's JSON answers.
 */
public class GsonProvider {

    public Gson create() {
        return new GsonBuilder().create();
    }
}
