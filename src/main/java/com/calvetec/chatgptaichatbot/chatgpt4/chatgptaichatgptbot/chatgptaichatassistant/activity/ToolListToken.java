package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import models.AiKitResponse;

import com.google.gson.reflect.TypeToken;

// Carries the generic type of the tool list response for JSON parsing
public final class ToolListToken extends TypeToken<AiKitResponse> {
    /**
     * The type it carries lets the JSON parser build an AiKitResponse.
     */
    ToolListToken() {}
}
