// Stand-in: Minecraft's click event.
package net.minecraft;

public interface class_2558 {
    record class_10609(String comp_3506) implements class_2558 {
    }
}
