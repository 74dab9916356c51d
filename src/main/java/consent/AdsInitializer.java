/*
 * Wraps the consent status store for the given context. The constructor never sets instance, so it
 * stays null until a caller assigns it.
 */
package consent;

import android.content.Context;

import consentcore.ConsentStatusStore;

/**
 * The app's one consent manager: it holds the consent SDK's consent information, through which
 * the splash screen asks for consent and learns whether ads may be requested.
 */
public final class AdsInitializer {
    public static AdsInitializer instance;

    public final Object consentInfo;

    public AdsInitializer(Context context) {
        this.consentInfo = ConsentStatusStore.getInstance(context);
    }
}
