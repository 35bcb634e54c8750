// Stand-in for io.realm.DynamicRealm (Realm Java): the stand-in keeps no schema on disk, so there is
// nothing to migrate.
package io.realm;

public class DynamicRealm {

    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
