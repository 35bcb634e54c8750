// Stand-in for the accessor interface Realm Java's annotation processor generates for SettingsDB.
package io.realm;

public interface com_sellator_Realm_SettingsDBRealmProxyInterface {
    boolean realmGet$basicAlpabet();
    boolean realmGet$extendedAlpabet();
    boolean realmGet$isPlaySound();
    void realmSet$basicAlpabet(boolean value);
    void realmSet$extendedAlpabet(boolean value);
    void realmSet$isPlaySound(boolean value);
}
