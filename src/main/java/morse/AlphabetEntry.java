package morse;

/** A row of the alphabet table: a character and its morse code. */
public final class AlphabetEntry {

  public final char character;

  /**
   * Null when the morse_code column is null.
   */
  public final String morseCode;

  public AlphabetEntry(char character, String morseCode) {
    this.character = character;
    this.morseCode = morseCode;
  }
}
