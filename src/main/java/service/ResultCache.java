package service;

import java.util.HashMap;
import java.util.Map;

/** Requests under way, by key. */
public final class ResultCache {
    public final Map<String, Object> entries = new HashMap<>();
}
