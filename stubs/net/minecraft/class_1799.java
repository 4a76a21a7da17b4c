// Stand-in: Minecraft's item stack.
package net.minecraft;

public record class_1799(String item) {
    public boolean method_31574(String other) {
        return item.equals(other);
    }
}
