// Stand-in for io.realm.RealmObject (Realm Java): base of the stored classes.
package io.realm;

public abstract class RealmObject {

    public final void deleteFromRealm() {
        Realm.objects(getClass()).remove(this);
    }
}
