// Stand-in for DataFixerUpper's JsonOps: a marker for the gson JSON format, written from its callers.
package com.mojang.serialization;

public final class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();
}
