/*
 * Callback interface receiving a document upload callback together with its result payload.
 */
package app.location;

import app.model.DocsResultPayload;
import app.model.DocsUploadCallback;

public interface LocationResultCallback {
    void onResult(DocsUploadCallback docsUploadCallback, DocsResultPayload docsResultPayload);
}
