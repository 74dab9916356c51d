package library.info;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Formats library versions as space separated {@code name/version} pairs.
 */
public final class LibraryVersions {

  public final String versionString;

  public final TypedHolder holder;

  /**
   * The holder's value must be a Set, since describe casts it and locks on it.
   */
  public LibraryVersions(Set libraryVersions, TypedHolder holder) {
    this.versionString = formatLibraryVersions(libraryVersions);
    this.holder = holder;
  }

  /**
   * Joins pairs in the set's iteration order with single spaces and no trailing space: {a/1, b/2}
   * gives "a/1 b/2", and an empty set gives "".
   */
  public static String formatLibraryVersions(Set<LibraryVersion> libraryVersions) {
    StringBuilder formattedVersion = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion version = iterator.next();
      formattedVersion.append(version.libraryName).append('/').append(version.version);
      if (iterator.hasNext()) {
        formattedVersion.append(' ');
      }
    }
    return formattedVersion.toString();
  }

  /**
   * String describing all relevant library versions, followed by those held in the holder's set.
   */
  public final String describe() {
    TypedHolder holder = this.holder;
    Set registered;
    synchronized ((Set) holder.value) {
      registered = Collections.unmodifiableSet((Set) holder.value);
    }
    // With nothing registered, the base string is returned alone, so no trailing space is added.
    if (registered.isEmpty()) {
      return versionString;
    }
    StringBuilder builder = new StringBuilder().append(versionString).append(' ');
    Set current;
    synchronized ((Set) holder.value) {
      // A copy taken under the lock, so no registration can change it while it is formatted.
      current = new LinkedHashSet((Set) holder.value);
    }
    return builder.append(formatLibraryVersions(current)).toString();
  }

}
