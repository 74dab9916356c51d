/*
 * Immutable pair of a library name and a version string, both required non-null, with value
 * equality so that equal pairs collapse into one entry in a set.
 */
package library.info;

/**
 * A library version consisting of a name and a version.
 */
public final class LibraryVersion {
  public final String libraryName;

  public final String version;

  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion) o;
      return libraryName.equals(other.libraryName) && version.equals(other.version);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplication binds before XOR and int overflow wraps, so the name's hash is mixed before
    // the version's hash is folded in; equal pairs always hash equal.
    return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
  }
}
