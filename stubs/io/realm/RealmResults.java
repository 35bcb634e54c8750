// Stand-in for io.realm.RealmResults (Realm Java): a snapshot list of the stored objects a query matched.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults() {
    }

    public E first() {
        return get(0);
    }

    public boolean deleteAllFromRealm() {
        for (E object : this) {
            object.deleteFromRealm();
        }
        clear();
        return true;
    }
}
