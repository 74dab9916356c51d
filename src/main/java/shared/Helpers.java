/*
 * Static helpers for building maps and morse table rows; the private constructor prevents
 * instances.
 */
package shared;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import morse.AlphabetEntry;

/** Small helpers shared by the encoders and the morse seeder. */
public final class Helpers {

  private Helpers() {}

  /** A new mutable property map holding one property under its type. */
  public static HashMap propertyMap(Class type, Object property) {
    // A plain HashMap is returned so the caller can add more properties under other types.
    HashMap properties = new HashMap();
    properties.put(type, property);
    return properties;
  }

  /** A read-only copy of the map, unaffected by later changes to it. */
  public static Map unmodifiableCopy(Map map) {
    return Collections.unmodifiableMap(new HashMap(map));
  }

  /** Appends a row pairing the character with its morse code. */
  public static void addEntry(char character, String morseCode, List<AlphabetEntry> entries) {
    // Rows keep call order, and nothing checks for a repeated character.
    entries.add(new AlphabetEntry(character, morseCode));
  }
}
