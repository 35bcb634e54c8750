// Stand-in for io.realm.RealmSchema (Realm Java): schema changes are no-ops in the stand-in.
package io.realm;

public class RealmSchema {

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema();
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }
}
