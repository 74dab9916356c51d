package library.info;

import android.content.Context;
import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedProvider implements ComponentFactory<Object> {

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
   * the delegate component's factory inside a trace section called name.
   */
  @Override
  public Object create(ComponentContainer container) {
    switch (kind) {
      case 0: {
        // Pairs the name with the version read from the context.
        return new LibraryVersion(
            name, ((VersionSource) delegate).getVersionName(container.get(Context.class)));
      }
      default: {
        Component component = (Component) delegate;
        String name = this.name;
        try {
          Trace.beginSection(name);
          return component.getFactory().create(container);
        } finally {
          Trace.endSection();
        }
      }
    }
  }
}
