/*
 * Subclasses Gson's TypeToken so that parseAiKits can obtain the AiKitResponse type.
 */
package app.aitools;

import models.AiKitResponse;

public final class ToolListTypeToken extends com.google.gson.reflect.TypeToken<AiKitResponse> {
    ToolListTypeToken() {
    }
}
