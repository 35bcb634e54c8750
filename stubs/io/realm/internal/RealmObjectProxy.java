// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java's generated-proxy interface); the
// stand-in Realm makes no proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
