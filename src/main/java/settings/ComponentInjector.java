/*
 * The fragment's component implements this; InjectableFragment calls inject once to fill a
 * SettingsFragment's fields.
 */
package settings;

public interface ComponentInjector {
	void inject(SettingsFragment fragment);
}
