/*
 * Wraps one final reference to a SettingsFragment.
 */
package app.listeners;

public final class FieldHolder {
    public final SettingsFragment value;

    public FieldHolder(SettingsFragment value) {
        this.value = value;
    }
}
