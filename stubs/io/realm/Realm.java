// Stand-in for io.realm.Realm (Realm Java): objects live in memory and are saved as JSON to the
// configuration's file in the app's files folder at each commit, and read back after init.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    private static final Gson gson = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (d, t, c) -> new JsonPrimitive(d.getTime()))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (j, t, c) -> new Date(j.getAsLong()))
            .create();
    private static Context context;
    private static RealmConfiguration defaultConfig = new RealmConfiguration.Builder().build();
    // class name -> stored objects; null until read from the file
    private static Map<String, List<RealmObject>> store;

    public static void init(Context context) {
        Realm.context = context;
        store = null;
    }

    public static void setDefaultConfiguration(RealmConfiguration config) {
        defaultConfig = config;
        store = null;
    }

    /**
     * Does nothing and reports success; Realm rewrites the file to shrink it.
     */
    public static boolean compactRealm(RealmConfiguration config) {
        return true;
    }

    public static Realm getDefaultInstance() {
        store();
        return new Realm();
    }

    /**
     * Objects stay usable after close here; Realm throws when they are read.
     */
    public void close() {
    }

    /**
     * No write lock or check: writes outside a transaction succeed here, while Realm throws
     * IllegalStateException.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        JsonObject root = new JsonObject();
        for (Map.Entry<String, List<RealmObject>> e : store().entrySet()) {
            JsonArray array = new JsonArray();
            for (RealmObject o : e.getValue()) {
                array.add(gson.toJsonTree(o));
            }
            root.add(e.getKey(), array);
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file()), "UTF-8")) {
            gson.toJson(root, w);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>((List<E>) objects(clazz));
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            // No primary-key check; Realm throws a RealmException when a class with a primary key
            // is created this way.
            E object = clazz.getConstructor().newInstance();
            objects(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = createObject(clazz);
        try {
            // A duplicate key is stored as a second object; Realm throws
            // RealmPrimaryKeyConstraintException.
            primaryKey(clazz).set(object, primaryKeyValue);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return object;
    }

    public void insert(RealmObject object) {
        // Stores the caller's instance itself; Realm copies it and leaves the argument unmanaged.
        objects(object.getClass()).add(object);
    }

    /** An object with the same primary key as a stored one is copied into that stored one. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        Field key = primaryKey(object.getClass());
        try {
            for (RealmObject old : objects(object.getClass())) {
                if (Objects.equals(key.get(old), key.get(object))) {
                    for (Field f : object.getClass().getFields()) {
                        if (!Modifier.isStatic(f.getModifiers())) {
                            f.set(old, f.get(object));
                        }
                    }
                    return (E) old;
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        insert(object);
        return object;
    }

    static List<RealmObject> objects(Class<?> clazz) {
        return store().computeIfAbsent(clazz.getName(), k -> new ArrayList<>());
    }

    private static Map<String, List<RealmObject>> store() {
        if (store == null) {
            store = new LinkedHashMap<>();
            File file = file();
            if (file.exists()) {
                try (Reader r = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                    for (Map.Entry<String, JsonElement> e : gson.fromJson(r, JsonObject.class).entrySet()) {
                        List<RealmObject> list = new ArrayList<>();
                        for (JsonElement j : e.getValue().getAsJsonArray()) {
                            list.add((RealmObject) gson.fromJson(j, Class.forName(e.getKey())));
                        }
                        store.put(e.getKey(), list);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return store;
    }

    private static File file() {
        return new File(context.getFilesDir(), defaultConfig.name);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : clazz.getFields()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " has no primary key");
    }
}
