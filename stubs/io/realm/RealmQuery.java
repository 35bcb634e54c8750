// Stand-in for io.realm.RealmQuery (Realm Java): matches public fields by name with equals.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final List<E> objects;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new Object[] {fieldName, value});
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        conditions.add(new Object[] {fieldName, value});
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        try {
            for (E object : objects) {
                boolean matches = true;
                for (Object[] c : conditions) {
                    // Only public fields match, and an unknown name fails at findAll; Realm
                    // rejects it in equalTo.
                    matches &= Objects.equals(object.getClass().getField((String) c[0]).get(object), c[1]);
                }
                if (matches) {
                    results.add(object);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
