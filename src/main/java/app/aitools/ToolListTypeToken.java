package app.aitools;

import models.AiKitResponse;

/**
 * Carries the generic AiKitResponse type so the JSON parser can rebuild it from the type token.
 */
public final class ToolListTypeToken extends x7.a_2<AiKitResponse> {
    ToolListTypeToken() {
    }
}
