/*
 * Click handler that encodes the activity's typed text through a character-to-code map and shows
 * the result along with the start button.
 */
package handlers;

import android.view.View;

import com.solmelin.CustomInputActivity;

import java.util.Locale;
import java.util.Map;

/**
 * Kind 3 (transmit) turns the typed text into Morse with the alphabet map: each character that
 * has a code gives its code, codes are parted by a space (a letter gap), characters without one
 * are left out. The Morse text and the start button then show.
 */
public final class MapClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomInputActivity activity;
    public final Map alphabet;

    public MapClickListener(int kind, CustomInputActivity activity, Map alphabet) {
        this.kind = kind;
        this.activity = activity;
        this.alphabet = alphabet;
    }

    @Override
    public void onClick(View view) {
        // Lowercasing with the root locale lets uppercase input match lowercase keys the same way
        // on every device locale.
        String text = activity.inputText.getText().toString().toLowerCase(Locale.ROOT);
        StringBuilder morse = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // The char is boxed to a Character, so the map's keys must be Characters for a lookup
            // to succeed.
            Object code = alphabet.get(text.charAt(i));
            if (code != null) {
                // A space goes only between codes, never before the first, so three mapped
                // characters give three codes and two spaces; input with no mapped characters
                // shows empty text.
                if (morse.length() > 0) {
                    morse.append(' ');
                }
                morse.append(code);
            }
        }
        activity.morseText.setText(morse.toString());
        activity.morseText.setVisibility(View.VISIBLE);
        activity.startButton.setVisibility(View.VISIBLE);
    }
}
