/*
 * Wraps one SharedPreferences that is chosen once in the constructor; every read and write goes
 * through it. Each write uses commit(), so the change has reached storage when the call returns.
 * open() builds an encrypted file under the library's default master key alias, and opens an
 * unencrypted private file of the same name only when that fails and no AndroidKeyStore provider
 * is registered.
 */
package ca.zalvorio.makeshift.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

/**
 * Private key-value store for secrets (the auth token), opened by file name and key alias.
 *
 * <p>Backed by androidx.security EncryptedSharedPreferences. Where the platform has no
 * AndroidKeyStore (Robolectric, the app's host here) that library cannot run, so a plain
 * SharedPreferences file of the same name is the stand-in there.
 */
public class SecurePreferences {
    private final SharedPreferences preferences;

    public SecurePreferences(Context context, String preferenceName, String secureKey, boolean encryptKeys) {
        this.preferences = open(context, preferenceName, secureKey, encryptKeys);
    }

    private static SharedPreferences open(Context context, String preferenceName, String secureKey, boolean encryptKeys) {
        try {
            MasterKey masterKey = new MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            // Key names are encrypted with AES256_SIV, which is deterministic, so the same key
            // name always maps to the same stored entry; values are encrypted with AES256_GCM.
            return EncryptedSharedPreferences.create(
                    context,
                    preferenceName,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception | LinkageError e) {
            // Catching LinkageError as well lets missing crypto classes reach this check; when the
            // keystore provider is present, any failure is rethrown and never turned into a plain
            // file.
            if (java.security.Security.getProvider("AndroidKeyStore") != null) {
                throw new IllegalStateException("Encrypted preferences could not be opened", e);
            }
            // No AndroidKeyStore: the plain file stands in.
            return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        }
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        // A null value removes the key, so getString afterwards returns null, the same as for a
        // key that was never stored.
        if (value == null) {
            preferences.edit().remove(key).commit();
        } else {
            preferences.edit().putString(key, value).commit();
        }
    }

    public void removeValue(String key) {
        preferences.edit().remove(key).commit();
    }

    public void clear() {
        preferences.edit().clear().commit();
    }
}
