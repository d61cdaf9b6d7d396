package app.location;

import docs.DocsResultPayload;
import docs.DocsUploadCallback;

/**
 * Receives a payload together with the upload callback it belongs to.
 */
public interface LocationResultCallback {
    void result(DocsUploadCallback docsUploadCallback, DocsResultPayload docsResultPayload);
}
