// Stand-in for io.realm.DynamicRealmObject (Realm Java): field values by name.
package io.realm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {

    private final Map<String, Object> values = new HashMap<>();

    public boolean getBoolean(String fieldName) {
        // An unset field gives false; Realm throws for a field the schema lacks.
        return Boolean.TRUE.equals(values.get(fieldName));
    }

    public void setBoolean(String fieldName, boolean value) {
        values.put(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        values.put(fieldName, value);
    }

    public void setDate(String fieldName, Date value) {
        values.put(fieldName, value);
    }
}
