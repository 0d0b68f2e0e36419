// Stand-in for Cloud Firestore's Query (not served here): reads the collection from the JSON file
// of FirebaseFirestore, orders it, then limits it, whatever order orderBy and limit were called in.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Query {
    final String path;
    private final String orderField;
    private final long limit;

    Query(String path, String orderField, long limit) {
        this.path = path;
        this.orderField = orderField;
        this.limit = limit;
    }

    public Query orderBy(String field) {
        return new Query(path, field, limit);
    }

    public Query limit(long limit) {
        return new Query(path, orderField, limit);
    }

    public Task<QuerySnapshot> get() {
        List<JSONObject> documents = new ArrayList<>();
        try {
            String file = System.getProperty("firestore.json");
            if (file != null && new File(file).exists()) {
                JSONArray array = new JSONObject(new String(Files.readAllBytes(new File(file).toPath()),
                        StandardCharsets.UTF_8)).optJSONArray(path);
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject document = array.getJSONObject(i);
                    // Like Firestore, ordering by a field leaves out the documents without it.
                    if (orderField == null || document.has(orderField)) documents.add(document);
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        if (orderField != null) {
            Collections.sort(documents, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    // Values are compared as strings, so the numbers 10 and 9 sort as "10" before
                    // "9", unlike Firestore, which orders numbers by value.
                    return a.optString(orderField).compareTo(b.optString(orderField));
                }
            });
        }
        if (limit >= 0 && documents.size() > limit) documents = documents.subList(0, (int) limit);
        List<DocumentSnapshot> snapshots = new ArrayList<>();
        for (JSONObject document : documents) snapshots.add(new DocumentSnapshot(document));
        // The task is already complete when returned, unlike Firestore, which completes it after
        // the read finishes.
        return Tasks.forResult(new QuerySnapshot(snapshots));
    }
}
