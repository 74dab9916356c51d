// Stand-in for Firebase Remote Config (not served). The "server" is a local JSON object of keys
// and values in the file that the system property remote.config.file names. fetchAndActivate()
// reads it on the main looper: with no property set, or a file that cannot be read or parsed, the
// fetch fails as the real client does when offline; otherwise the values become the activated
// config.
package nb;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import ob.d_2;

public final class b_2 {
    public static final String SOURCE_PROPERTY = "remote.config.file";

    private static b_2 instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ob.h_2 h = new ob.h_2(mainHandler::post);

    public static synchronized b_2 getInstance() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> task = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            String path = System.getProperty(SOURCE_PROPERTY);
            try {
                if (path == null || path.isEmpty()) {
                    throw new IOException("The client is offline: no config source is set.");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (FileInputStream in = new FileInputStream(path)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
                h.c.put(new d_2(new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()))));
                // The result is always true here, even when the same values were already
                // activated, while Firebase Remote Config's fetchAndActivate gives false when
                // there was nothing new to activate.
                task.setResult(Boolean.TRUE);
            } catch (IOException | JSONException e) {
                task.setException(new IOException("The client is offline: " + e.getMessage(), e));
            }
        });
        return task.getTask();
    }
}
