// Stand-in: Minecraft's items.
package net.minecraft;

public interface class_1802 {
    String field_16539 = "lantern";
    String field_22016 = "soul_lantern";
    String field_8077 = "barrier";
}
