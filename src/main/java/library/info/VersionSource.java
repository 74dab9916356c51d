/*
 * Yields a version string from a context for TracedProvider kind 0.
 */
package library.info;

import android.content.Context;

public interface VersionSource {

  String getVersionName(Context context);
}
