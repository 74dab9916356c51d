package library.info;

import android.content.Context;
import android.os.Trace;

import m.g3_2;

public final class TracedProvider implements ta.e_2 {

  public final String name;
  public final Object delegate;
  public final int kind;

  public TracedProvider(int kind, Object delegate, String name) {
    this.kind = kind;
    this.name = name;
    this.delegate = delegate;
  }

  /**
   * Kind 0 builds a LibraryVersion from name and the delegate's VersionSource. Other kinds run
   * injector.f inside a trace section called name.
   */
  @Override
  public Object e(g3_2 event) {
    switch (kind) {
      case 0: {
        // Pairs the name with the version read from the context.
        return new LibraryVersion(
            name, ((VersionSource) delegate).getVersionName((Context) event.a(Context.class)));
      }
      default: {
        ta.b_2 injector = (ta.b_2) delegate;
        String name = this.name;
        try {
          Trace.beginSection(name);
          return injector.f.e(event);
        } finally {
          Trace.endSection();
        }
      }
    }
  }
}
