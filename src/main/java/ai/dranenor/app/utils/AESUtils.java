/*
 * Opens an encrypted SharedPreferences file named "userDataPrefs". Preference keys are encrypted
 * with AES256-SIV and values with AES256-GCM, under a keystore master key obtained by alias. If
 * the first creation throws, every entry in the plain preferences file of the same name is erased
 * and creation is tried once more. An exception from that second try reaches the caller.
 */
package ai.dranenor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;

public abstract class AESUtils {
    public static SharedPreferences getEncryptedSharedPreferences(Context context)
            throws GeneralSecurityException, IOException {
        // The alias is fetched outside the try, so a failure here is not retried and surfaces as
        // the declared GeneralSecurityException or IOException.
        String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        try {
            return EncryptedSharedPreferences.create(
                    "userDataPrefs",
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (Exception e) {
            // Clear the preferences to avoid using potentially corrupted data
            SharedPreferences sp = context.getSharedPreferences("userDataPrefs", Context.MODE_PRIVATE);
            // clear() removes every stored entry, so all user data in this file is lost. apply()
            // updates memory at once and writes to disk in the background before the second create
            // runs.
            sp.edit().clear().apply();

            // Try to create the encrypted shared preferences again
            return EncryptedSharedPreferences.create(
                    "userDataPrefs",
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        }
    }
}
