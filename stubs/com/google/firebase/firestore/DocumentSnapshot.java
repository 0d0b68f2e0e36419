// Stand-in for Cloud Firestore's DocumentSnapshot (not served here): one JSON document, turned
// into a bean by filling the bean's fields of the same names.
package com.google.firebase.firestore;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DocumentSnapshot {
    private final JSONObject data;

    DocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    public <T> T toObject(Class<T> valueType) {
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !data.has(field.getName())) continue;
                field.setAccessible(true);
                field.set(object, field.getType() == String.class
                        ? data.optString(field.getName()) : data.get(field.getName()));
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException("Could not map the document to " + valueType.getName(), e);
        }
    }
}
