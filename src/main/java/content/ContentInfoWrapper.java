/*
 * Turns wrapped content back into android.view.ContentInfo, a platform class from API 31.
 */
package content;

import android.view.ContentInfo;

/**
 * Content that can give its platform ContentInfo.
 */
public interface ContentInfoWrapper {
    ContentInfo toContentInfo();
}
